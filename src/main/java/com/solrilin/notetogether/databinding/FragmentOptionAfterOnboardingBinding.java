/*
 * Wraps fragment_option_after_onboarding's inflated tree and keeps a direct reference to its
 * ViewPager2. Both inflate overloads build the tree and pass it to bind. bind finds the pager by
 * id and casts the root. If the pager is absent, the labelled block exits and bind throws, naming
 * the viewPager id.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilin.notetogether.R;

/**
 * View binding for fragment_option_after_onboarding: the pager of options.
 */
public final class FragmentOptionAfterOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentOptionAfterOnboardingBinding(@NonNull ConstraintLayout rootView,
        @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionAfterOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionAfterOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add below throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_option_after_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionAfterOnboardingBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    missingId: {
      // viewPager is the single lookup, so it is the only id the exception can ever name.
      id = R.id.viewPager;
      // A view with this id that is not a ViewPager2 throws ClassCastException on assignment
      // instead of reaching the null check.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentOptionAfterOnboardingBinding((ConstraintLayout) rootView, viewPager);
    }
    // Reached only after the break; id still holds R.id.viewPager for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
