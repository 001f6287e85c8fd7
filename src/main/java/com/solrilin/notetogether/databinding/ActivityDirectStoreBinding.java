/*
 * View binding for the direct-store layout: inflate builds the tree, and bind looks up each
 * required child by id and wraps them in one object whose public final fields screens use
 * directly. Children are looked up in declaration order, and the first one missing aborts binding
 * with its resource name. A layout edit that drops an id therefore fails at bind, not later with a
 * null.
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
 * View binding for activity_direct_store: close button, animation, the products, and the
 * subscription terms with their links.
 */
public final class ActivityDirectStoreBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView ivSendLove;

  @NonNull
  public final RecyclerView rvDirectProduct;

  @NonNull
  public final AppCompatTextView tvConditions;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvTermAndCondition;

  /**
   * Private: only bind constructs it, after every view is found, so no field is ever null.
   */
  private ActivityDirectStoreBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView ivSendLove,
        @NonNull RecyclerView rvDirectProduct, @NonNull AppCompatTextView tvConditions,
        @NonNull AppCompatTextView tvPolicy, @NonNull AppCompatTextView tvTermAndCondition) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivSendLove = ivSendLove;
    this.rvDirectProduct = rvDirectProduct;
    this.tvConditions = tvConditions;
    this.tvPolicy = tvPolicy;
    this.tvTermAndCondition = tvTermAndCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, for use with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so bind always sees the
    // inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_direct_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    // A labeled block lets each null check jump past the return straight to the throw, with id
    // still holding the missing view's id.
    missingId: {
      id = R.id.btnClose;
      // Looks among the root's children and their descendants, not at the root itself.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivSendLove;
      AppCompatImageView ivSendLove = ViewBindings.findChildViewById(rootView, id);
      if (ivSendLove == null) {
        break missingId;
      }

      id = R.id.rvDirectProduct;
      RecyclerView rvDirectProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectProduct == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      AppCompatTextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDirectStoreBinding((ConstraintLayout) rootView, btnClose, ivSendLove,
            rvDirectProduct, tvConditions, tvPolicy, tvTermAndCondition);
    }
    // Gives the qualified name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
