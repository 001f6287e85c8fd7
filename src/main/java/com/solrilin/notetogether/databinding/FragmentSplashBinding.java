/*
 * Wraps the fragment_splash layout, whose only required child is a LottieAnimationView. inflate
 * creates the tree and passes it to bind. bind either returns a binding holding that view and the
 * ConstraintLayout root, or throws a NullPointerException naming the missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.notetogether.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieSendingLove;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieSendingLove) {
    this.rootView = rootView;
    this.lottieSendingLove = lottieSendingLove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate returns the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the null check throws directly with the id's
    // resource name.
    int id = R.id.lottieSendingLove;
    LottieAnimationView lottieSendingLove = ViewBindings.findChildViewById(rootView, id);
    if (lottieSendingLove == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root of the bound tree to be a ConstraintLayout, otherwise a
    // ClassCastException is thrown.
    return new FragmentSplashBinding((ConstraintLayout) rootView, lottieSendingLove);
  }
}
