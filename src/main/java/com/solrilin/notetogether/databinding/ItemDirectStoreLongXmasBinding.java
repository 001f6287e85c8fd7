/*
 * Gives typed access to the views of the item_direct_store_long_xmas layout, whose root is a
 * LinearLayout. inflate creates the layout and hands its root to bind. bind resolves nine children
 * by id in a fixed order: a ConstraintLayout container, three plain views used as spacers, and
 * five text views. It builds the binding only after all of them are found. A missing child raises
 * a NullPointerException naming the first absent id, and getRoot returns the root LinearLayout
 * given to bind.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ItemDirectStoreLongXmasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed only as View, so any widget class under this id satisfies the lookup; the same applies
   * to vAboveSpace and vBelowSpace.
   */
  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView tvFreeDays;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPromotion;

  @NonNull
  public final AppCompatTextView tvUserQuantity;

  @NonNull
  public final View vAboveSpace;

  @NonNull
  public final View vBelowSpace;

  private ItemDirectStoreLongXmasBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View space,
      @NonNull AppCompatTextView tvFreeDays, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPromotion,
      @NonNull AppCompatTextView tvUserQuantity, @NonNull View vAboveSpace,
      @NonNull View vBelowSpace) {
    this.rootView = rootView;
    this.container = container;
    this.space = space;
    this.tvFreeDays = tvFreeDays;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPromotion = tvPromotion;
    this.tvUserQuantity = tvUserQuantity;
    this.vAboveSpace = vAboveSpace;
    this.vBelowSpace = vBelowSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectStoreLongXmasBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectStoreLongXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; parent only supplies layout params until
    // the optional addView below.
    View root = inflater.inflate(R.layout.item_direct_store_long_xmas, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectStoreLongXmasBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Checks run from container down to vBelowSpace; the first missing one breaks out, so a layout
    // lacking both space and tvName reports space.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvFreeDays;
      AppCompatTextView tvFreeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDays == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      AppCompatTextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvUserQuantity;
      AppCompatTextView tvUserQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserQuantity == null) {
        break missingId;
      }

      id = R.id.vAboveSpace;
      View vAboveSpace = ViewBindings.findChildViewById(rootView, id);
      if (vAboveSpace == null) {
        break missingId;
      }

      id = R.id.vBelowSpace;
      View vBelowSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBelowSpace == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups; a root that is not a LinearLayout throws
      // ClassCastException only at this point.
      return new ItemDirectStoreLongXmasBinding((LinearLayout) rootView, container, space,
          tvFreeDays, tvName, tvPrice, tvPromotion, tvUserQuantity, vAboveSpace, vBelowSpace);
    }
    // Only reached after a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
