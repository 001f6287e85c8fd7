/*
 * Holds typed references to each view with an id in the reward-ads dialog layout, so callers use
 * fields instead of lookups. Both inflate methods build the tree and pass its root to bind, which
 * looks up every required child in a fixed order and only then calls the private constructor. If
 * any child is absent, bind throws a NullPointerException naming the first missing id, so a
 * returned instance never holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public final class DialogRewardAdsBinding implements ViewBinding {
  /**
   * The outer layout passed to bind and returned by getRoot, which is not the same view as the
   * public rootView field below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnUnlock;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final RoundedImageView ivFrame;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final LottieAnimationView lavActionView;

  /**
   * A child found by the id rootView, not the root of the tree; getRoot returns rootView_, so code
   * that needs the whole dialog must not use this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout shadowPremium;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries the spaceView id.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleType;

  @NonNull
  public final View viewLine;

  private DialogRewardAdsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnUnlock, @NonNull AppCompatImageView ivBackground,
      @NonNull RoundedImageView ivFrame, @NonNull AppCompatImageView ivPremium,
      @NonNull AppCompatImageView ivType, @NonNull LottieAnimationView lavActionView,
      @NonNull ConstraintLayout rootView, @NonNull ShadowLayout shadowPremium,
      @NonNull View spaceView, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleType, @NonNull View viewLine) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnUnlock = btnUnlock;
    this.ivBackground = ivBackground;
    this.ivFrame = ivFrame;
    this.ivPremium = ivPremium;
    this.ivType = ivType;
    this.lavActionView = lavActionView;
    this.rootView = rootView;
    this.shadowPremium = shadowPremium;
    this.spaceView = spaceView;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogRewardAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout
    // attributes on the root element are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the inflated view itself; with true it would
    // return parent and bind would search the wrong tree, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_reward_ads, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardAdsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step stores its id before searching and breaks on null, so the first missing view in
    // this order is reported: if btnClose and btnConfirm are found but btnUnlock is not, id equals
    // R.id.btnUnlock at the break.
    missingId: {
      id = R.id.btnClose;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException here.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      MaterialButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      RoundedImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lavActionView;
      LottieAnimationView lavActionView = ViewBindings.findChildViewById(rootView, id);
      if (lavActionView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootViewLayout because the parameter already uses the name rootView; it fills the
      // rootView field.
      ConstraintLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.shadowPremium;
      ShadowLayout shadowPremium = ViewBindings.findChildViewById(rootView, id);
      if (shadowPremium == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleType;
      AppCompatTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogRewardAdsBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          btnUnlock, ivBackground, ivFrame, ivPremium, ivType, lavActionView, rootViewLayout,
          shadowPremium, spaceView, tvTitle, tvTitleType, viewLine);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; the
    // method throws rather than return a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
