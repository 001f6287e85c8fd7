/*
 * Holds direct references to the two images and two description texts of the item_onboarding
 * layout, plus its root ConstraintLayout. Callers either inflate the layout or pass in an existing
 * view, and both routes end in bind. bind looks up each child by id in a fixed order and builds an
 * instance only when all four are found. A missing child stops the search and raises a
 * NullPointerException naming that id, so a layout edit that drops one of these views fails at
 * bind time rather than at first use.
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

public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivIntroOne;

  @NonNull
  public final AppCompatImageView ivIntroTwo;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvIntroDescriptionOne;

  @NonNull
  public final AppCompatTextView tvIntroDescriptionTwo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private ItemOnboardingBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivIntroOne, @NonNull AppCompatImageView ivIntroTwo,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvIntroDescriptionOne,
      @NonNull AppCompatTextView tvIntroDescriptionTwo) {
    this.rootView_ = rootView_;
    this.ivIntroOne = ivIntroOne;
    this.ivIntroTwo = ivIntroTwo;
    this.rootView = rootView;
    this.tvIntroDescriptionOne = tvIntroDescriptionOne;
    this.tvIntroDescriptionTwo = tvIntroDescriptionTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent in the role of supplying layout params only. The view is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findChildViewById searches the root's descendants, never the root itself.
    missingId: {
      id = R.id.ivIntroOne;
      AppCompatImageView ivIntroOne = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroOne == null) {
        break missingId;
      }

      id = R.id.ivIntroTwo;
      AppCompatImageView ivIntroTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This happens before the
      // two text lookups, so a wrong root type is reported even if those texts are missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvIntroDescriptionOne;
      AppCompatTextView tvIntroDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDescriptionOne == null) {
        break missingId;
      }

      id = R.id.tvIntroDescriptionTwo;
      AppCompatTextView tvIntroDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDescriptionTwo == null) {
        break missingId;
      }

      return new ItemOnboardingBinding((ConstraintLayout) rootView, ivIntroOne, ivIntroTwo,
          rootView_, tvIntroDescriptionOne, tvIntroDescriptionTwo);
    }
    // id still holds the last id tried. For example, if ivIntroOne is found but ivIntroTwo is not,
    // R.id.ivIntroTwo's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
