/*
 * Binds the view_useful_premium layout to typed fields as a plain ViewBinding: a ConstraintLayout
 * root, four image views, four text views and four LinearLayouts. inflate always inflates
 * detached, optionally adds the view to the parent, then calls bind, which looks up all twelve
 * views by id under the root. The binding is built only if every lookup succeeds. Otherwise the
 * first missing view, in the order checked, is reported through a NullPointerException.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrilin.notetogether.R;

public final class ViewUsefulPremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHd;

  @NonNull
  public final AppCompatImageView ivNoAds;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final AppCompatImageView ivUnlockSticker;

  @NonNull
  public final AppCompatTextView tvHd;

  @NonNull
  public final AppCompatTextView tvNoAds;

  @NonNull
  public final AppCompatTextView tvPremium;

  @NonNull
  public final AppCompatTextView tvUnlockSticker;

  @NonNull
  public final LinearLayout viewFullPremium;

  @NonNull
  public final LinearLayout viewHdPhoto;

  @NonNull
  public final LinearLayout viewNoAds;

  @NonNull
  public final LinearLayout viewSticker;

  /**
   * Private, so every instance comes from bind with all twelve views found.
   */
  private ViewUsefulPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHd, @NonNull AppCompatImageView ivNoAds,
      @NonNull AppCompatImageView ivPremium, @NonNull AppCompatImageView ivUnlockSticker,
      @NonNull AppCompatTextView tvHd, @NonNull AppCompatTextView tvNoAds,
      @NonNull AppCompatTextView tvPremium, @NonNull AppCompatTextView tvUnlockSticker,
      @NonNull LinearLayout viewFullPremium, @NonNull LinearLayout viewHdPhoto,
      @NonNull LinearLayout viewNoAds, @NonNull LinearLayout viewSticker) {
    this.rootView = rootView;
    this.ivHd = ivHd;
    this.ivNoAds = ivNoAds;
    this.ivPremium = ivPremium;
    this.ivUnlockSticker = ivUnlockSticker;
    this.tvHd = tvHd;
    this.tvNoAds = tvNoAds;
    this.tvPremium = tvPremium;
    this.tvUnlockSticker = tvUnlockSticker;
    this.viewFullPremium = viewFullPremium;
    this.viewHdPhoto = viewHdPhoto;
    this.viewNoAds = viewNoAds;
    this.viewSticker = viewSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsefulPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsefulPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and that
    // root is the view bind must receive.
    View root = inflater.inflate(R.layout.view_useful_premium, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsefulPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Any failed check breaks out of this block, skipping the return and reaching the throw with
    // id set to the view that was not found.
    missingId: {
      id = R.id.ivHd;
      // findViewById searches rootView and its descendants, and returns null when no view carries
      // the id.
      AppCompatImageView ivHd = rootView.findViewById(id);
      if (ivHd == null) {
        break missingId;
      }

      id = R.id.ivNoAds;
      AppCompatImageView ivNoAds = rootView.findViewById(id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      AppCompatImageView ivPremium = rootView.findViewById(id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivUnlockSticker;
      AppCompatImageView ivUnlockSticker = rootView.findViewById(id);
      if (ivUnlockSticker == null) {
        break missingId;
      }

      id = R.id.tvHd;
      AppCompatTextView tvHd = rootView.findViewById(id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tvNoAds;
      AppCompatTextView tvNoAds = rootView.findViewById(id);
      if (tvNoAds == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      AppCompatTextView tvPremium = rootView.findViewById(id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvUnlockSticker;
      AppCompatTextView tvUnlockSticker = rootView.findViewById(id);
      if (tvUnlockSticker == null) {
        break missingId;
      }

      id = R.id.viewFullPremium;
      LinearLayout viewFullPremium = rootView.findViewById(id);
      if (viewFullPremium == null) {
        break missingId;
      }

      id = R.id.viewHdPhoto;
      LinearLayout viewHdPhoto = rootView.findViewById(id);
      if (viewHdPhoto == null) {
        break missingId;
      }

      id = R.id.viewNoAds;
      LinearLayout viewNoAds = rootView.findViewById(id);
      if (viewNoAds == null) {
        break missingId;
      }

      id = R.id.viewSticker;
      LinearLayout viewSticker = rootView.findViewById(id);
      if (viewSticker == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewUsefulPremiumBinding((ConstraintLayout) rootView, ivHd, ivNoAds, ivPremium,
          ivUnlockSticker, tvHd, tvNoAds, tvPremium, tvUnlockSticker, viewFullPremium, viewHdPhoto,
          viewNoAds, viewSticker);
    }
    // Checks run in field order from ivHd to viewSticker, so if ivNoAds and viewSticker were both
    // missing, only ivNoAds would be named. getResourceName turns the numeric id into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
