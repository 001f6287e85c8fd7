/*
 * Binds the item_onboarding_cartoon layout: a Lottie animation view plus a title and a description
 * text under a root ConstraintLayout. inflate always finishes in bind. bind resolves the three
 * children by id in the order iv, tvDescription, tvTitle and throws a NullPointerException naming
 * the first one absent. The single root object serves as both getRoot's result and the public
 * rootView field.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.notetogether.R;

public final class ItemOnboardingCartoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LottieAnimationView iv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind after all three views were found, so every field is non-null.
   */
  private ItemOnboardingCartoonBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LottieAnimationView iv, @NonNull ConstraintLayout rootView,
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
  public static ItemOnboardingCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when present, only shapes the layout params. Attaching happens on the next
    // lines and would fail with a null parent.
    View root = inflater.inflate(R.layout.item_onboarding_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingCartoonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      // The view with this id must be a LottieAnimationView; the lookup's generic return is
      // assigned straight to that type.
      LottieAnimationView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Comes before the text lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if later children are missing.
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

      return new ItemOnboardingCartoonBinding((ConstraintLayout) rootView, iv, rootView_,
          tvDescription, tvTitle);
    }
    // For example, if iv and tvDescription are found but tvTitle is not, id equals R.id.tvTitle
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
