/*
 * Binds item_onboarding_real_people: an image, a title and a description text under a root
 * ConstraintLayout. It uses the same child ids as the cartoon binding, but here iv is typed as
 * AppCompatImageView. inflate always funnels into bind, which resolves iv, tvDescription and
 * tvTitle in that order and throws a NullPointerException naming the first one missing.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ItemOnboardingRealPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Must be an AppCompatImageView in this layout, because the lookup result is assigned straight
   * to that type.
   */
  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind after each lookup succeeded. The root is passed twice, so rootView_ and
   * rootView are the same object.
   */
  private ItemOnboardingRealPeopleBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView iv, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.iv = iv;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemOnboardingRealPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingRealPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here. It must be non-null when attachToParent
    // is true, since it is used on the next line.
    View root = inflater.inflate(R.layout.item_onboarding_real_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingRealPeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException before the text lookups run.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOnboardingRealPeopleBinding((ConstraintLayout) rootView, iv, rootView_,
          tvDescription, tvTitle);
    }
    // For example, if iv is found but tvDescription is not, the message carries
    // R.id.tvDescription's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
