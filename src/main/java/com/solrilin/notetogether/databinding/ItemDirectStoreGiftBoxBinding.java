/*
 * Gives typed access to the views of the item_direct_store_gift_box layout. The inflate overloads
 * inflate that layout, optionally add it to a parent, and hand the root to bind. bind resolves six
 * children by id in a fixed order: the container, a background image and four text views. It
 * returns an immutable binding only when all six are found. Otherwise it throws a
 * NullPointerException naming the first absent id. getRoot returns the root ConstraintLayout that
 * bind was given.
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

public final class ItemDirectStoreGiftBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivPurchaseBackground;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPromotedPrice;

  @NonNull
  public final AppCompatTextView tvPromotedPriceDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDirectStoreGiftBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivPurchaseBackground,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull AppCompatTextView tvPromotedPrice,
      @NonNull AppCompatTextView tvPromotedPriceDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivPurchaseBackground = ivPurchaseBackground;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPromotedPrice = tvPromotedPrice;
    this.tvPromotedPriceDescription = tvPromotedPriceDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectStoreGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectStoreGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params while inflate still returns the layout root;
    // the root is attached manually afterwards.
    View root = inflater.inflate(R.layout.item_direct_store_gift_box, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectStoreGiftBoxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // The first failed lookup breaks out with id set to that view's id; for example, a layout
    // lacking tvPromotedPrice reports it even if tvTitle is also absent.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivPurchaseBackground;
      AppCompatImageView ivPurchaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseBackground == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotedPrice;
      AppCompatTextView tvPromotedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotedPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotedPriceDescription;
      AppCompatTextView tvPromotedPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotedPriceDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemDirectStoreGiftBoxBinding((ConstraintLayout) rootView, container,
          ivPurchaseBackground, tvOriginalPrice, tvPromotedPrice, tvPromotedPriceDescription,
          tvTitle);
    }
    // id holds the failed lookup, and getResourceName turns it into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
