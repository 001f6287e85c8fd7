/*
 * Binds the views of the activity_direct_store_art layout to typed, final fields so callers get
 * each view without looking it up again. Either inflate method builds the layout and hands its
 * root to bind; a caller that already has the inflated root calls bind directly. bind finds every
 * required id in a fixed order and builds the instance only when all are present. If one is absent
 * it throws a NullPointerException naming that id. getRoot returns the root ConstraintLayout,
 * which is also exposed as the public rootView field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ActivityDirectStoreArtBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same ConstraintLayout here and in the public rootView
   * field, so both names reach one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivFeature;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by id: bind fills it from the cast root itself, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDirectStore;

  @NonNull
  public final AppCompatTextView subscriptionTermsTextView;

  @NonNull
  public final AppCompatTextView tvConditions;

  @NonNull
  public final AppCompatTextView tvContinueLimitedVersion;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvTermAndCondition;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the fields are final and never change afterwards.
   */
  private ActivityDirectStoreArtBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivFeature,
      @NonNull AppCompatImageView ivHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDirectStore,
      @NonNull AppCompatTextView subscriptionTermsTextView, @NonNull AppCompatTextView tvConditions,
      @NonNull AppCompatTextView tvContinueLimitedVersion, @NonNull AppCompatTextView tvPolicy,
      @NonNull AppCompatTextView tvTermAndCondition) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.container = container;
    this.ivBackground = ivBackground;
    this.ivFeature = ivFeature;
    this.ivHeader = ivHeader;
    this.nestedScrollView = nestedScrollView;
    this.rootView = rootView;
    this.rvDirectStore = rvDirectStore;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.tvConditions = tvConditions;
    this.tvContinueLimitedVersion = tvContinueLimitedVersion;
    this.tvPolicy = tvPolicy;
    this.tvTermAndCondition = tvTermAndCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityDirectStoreArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater still builds layout params from
    // the parent yet returns the layout root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_direct_store_art, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a bind failure still leaves the root added to the
    // parent.
    return bind(root);
  }

  /**
   * The rootView must be a ConstraintLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static ActivityDirectStoreArtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in `id`.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivFeature;
      AppCompatImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast runs only after the first six lookups succeed. A wrong-typed root that also lacks
      // btnClose therefore fails with the missing-id message, not ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvDirectStore;
      RecyclerView rvDirectStore = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectStore == null) {
        break missingId;
      }

      id = R.id.subscriptionTermsTextView;
      AppCompatTextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      AppCompatTextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tvContinueLimitedVersion;
      AppCompatTextView tvContinueLimitedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLimitedVersion == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      AppCompatTextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      // The root goes in twice: first as the private root, then as rootView_, the value for the
      // public rootView field.
      return new ActivityDirectStoreArtBinding((ConstraintLayout) rootView, btnClose, container,
          ivBackground, ivFeature, ivHeader, nestedScrollView, rootView_, rvDirectStore,
          subscriptionTermsTextView, tvConditions, tvContinueLimitedVersion, tvPolicy,
          tvTermAndCondition);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, so a
    // missing tvPolicy gives a message ending in the form package:id/tvPolicy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
