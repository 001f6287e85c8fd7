/*
 * View binding for the longer store layout: bind fetches each required child by id, in order, and
 * builds one object that exposes them as public final fields. The root itself carries the id
 * rootView, so it appears twice: as the private rootLayout that getRoot returns, and as the public
 * rootView field. A missing child aborts binding with its resource name rather than leaving a
 * field null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

/**
 * View binding for activity_direct_store_long_v2: the premium features, the products and the
 * subscription terms. The root carries the id rootView.
 */
public final class ActivityDirectStoreLongV2Binding implements ViewBinding {
  /**
   * Named rootLayout so it doesn't collide with the public field for the root's own id; both hold
   * the same view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView ivAds;

  @NonNull
  public final AppCompatImageView ivCrown;

  @NonNull
  public final AppCompatImageView ivLoveIt;

  @NonNull
  public final AppCompatImageView ivUnlimitedAccess;

  @NonNull
  public final AppCompatImageView ivUpdate;

  /**
   * The same object that getRoot returns; it is not looked up among the children, because
   * findChildViewById never matches the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPurchase;

  @NonNull
  public final AppCompatTextView tvConditions;

  @NonNull
  public final AppCompatTextView tvDynamic1;

  @NonNull
  public final AppCompatTextView tvDynamic2;

  @NonNull
  public final AppCompatTextView tvPolicy;

  /**
   * Private: bind is the only caller, and it passes every view non-null.
   */
  private ActivityDirectStoreLongV2Binding(@NonNull ConstraintLayout rootLayout,
        @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView ivAds,
        @NonNull AppCompatImageView ivCrown, @NonNull AppCompatImageView ivLoveIt,
        @NonNull AppCompatImageView ivUnlimitedAccess, @NonNull AppCompatImageView ivUpdate,
        @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPurchase,
        @NonNull AppCompatTextView tvConditions, @NonNull AppCompatTextView tvDynamic1,
        @NonNull AppCompatTextView tvDynamic2, @NonNull AppCompatTextView tvPolicy) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.ivAds = ivAds;
    this.ivCrown = ivCrown;
    this.ivLoveIt = ivLoveIt;
    this.ivUnlimitedAccess = ivUnlimitedAccess;
    this.ivUpdate = ivUpdate;
    this.rootView = rootView;
    this.rvPurchase = rvPurchase;
    this.tvConditions = tvConditions;
    this.tvDynamic1 = tvDynamic1;
    this.tvDynamic2 = tvDynamic2;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, the very view the public rootView field holds.
    return rootLayout;
  }

  @NonNull
  public static ActivityDirectStoreLongV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreLongV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached here: with attachToRoot true, inflate would return the parent, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_direct_store_long_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreLongV2Binding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      // The order of these lookups decides which id is reported when several are missing: with
      // ivAds and tvPolicy both gone, ivAds is named.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAds;
      AppCompatImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.ivLoveIt;
      AppCompatImageView ivLoveIt = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveIt == null) {
        break missingId;
      }

      id = R.id.ivUnlimitedAccess;
      AppCompatImageView ivUnlimitedAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimitedAccess == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      AppCompatImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.rvPurchase;
      // The product list, under a different id from rvDirectProduct in the shorter store layout.
      RecyclerView rvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchase == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      AppCompatTextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tvDynamic1;
      AppCompatTextView tvDynamic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic1 == null) {
        break missingId;
      }

      id = R.id.tvDynamic2;
      AppCompatTextView tvDynamic2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic2 == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root carries the id rootView itself, so that field is the root.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // rootView is passed twice: cast once for rootLayout, and as rootView1 for the public
      // rootView field.
      return new ActivityDirectStoreLongV2Binding((ConstraintLayout) rootView, btnClose, ivAds,
            ivCrown, ivLoveIt, ivUnlimitedAccess, ivUpdate, rootView1, rvPurchase, tvConditions,
            tvDynamic1, tvDynamic2, tvPolicy);
    }
    // Reached only through a break, so id holds the missing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; the message names the view,
    // for example package:id/tvDynamic1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
