/*
 * Gives typed access to the two children of the item_footer layout: the btnSeeMore
 * ConstraintLayout and an image view. The inflate overloads inflate that layout, optionally add it
 * to a parent, and pass the root to bind. bind looks up btnSeeMore and then imageView, and builds
 * the binding only when both exist. If one is missing, it throws a NullPointerException naming
 * that id. getRoot returns the root ConstraintLayout.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSeeMore;

  @NonNull
  public final AppCompatImageView imageView;

  private ItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSeeMore, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root; parent only provides layout
    // params before the optional addView below.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // btnSeeMore is checked first, so when both children are missing, the message names
    // btnSeeMore.
    missingId: {
      id = R.id.btnSeeMore;
      ConstraintLayout btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a ConstraintLayout throws ClassCastException
      // after both lookups succeed.
      return new ItemFooterBinding((ConstraintLayout) rootView, btnSeeMore, imageView);
    }
    // id holds whichever lookup broke out, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
