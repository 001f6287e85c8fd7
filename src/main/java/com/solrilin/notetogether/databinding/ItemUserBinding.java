/*
 * Wraps item_user, a friend row, with typed fields for its six child views and its root. Every
 * inflate overload inflates the layout unattached and then calls bind. bind looks up each child by
 * id in a fixed order and throws on the first one missing. The root view is held twice: as
 * rootLayout, which getRoot returns, and as the public rootView field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.solrilin.notetogether.R;

/**
 * View binding for item_user, a friend row: avatar, name, heart and unlink icons, and a selection
 * box. The root carries the id rootView.
 */
public final class ItemUserBinding implements ViewBinding {
  /**
   * The same object as rootView; this is the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivUnlink;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vUserSelectArea;

  @NonNull
  public final AppCompatImageView vUserSelected;

  private ItemUserBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivHeart,
        @NonNull AppCompatImageView ivUnlink, @NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView tvUserName, @NonNull View vUserSelectArea,
        @NonNull AppCompatImageView vUserSelected) {
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.ivHeart = ivHeart;
    this.ivUnlink = ivUnlink;
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.vUserSelectArea = vUserSelectArea;
    this.vUserSelected = vUserSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the row itself; parent, if any,
    // supplies layout parameters, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Lookups run in the order avatar, heart, unlink, name, select area, selected mark; if
      // several views are missing, only the first in this order is reported.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivUnlink;
      AppCompatImageView ivUnlink = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlink == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vUserSelectArea;
      View vUserSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (vUserSelectArea == null) {
        break missingId;
      }

      id = R.id.vUserSelected;
      AppCompatImageView vUserSelected = ViewBindings.findChildViewById(rootView, id);
      if (vUserSelected == null) {
        break missingId;
      }

      // The root carries the id rootView itself, so that field is the root.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // Both root parameters receive the same cast root, so rootLayout and rootView are identical;
      // the cast needs a ConstraintLayout root.
      return new ItemUserBinding((ConstraintLayout) rootView, ivAvatar, ivHeart, ivUnlink,
            rootView1, tvUserName, vUserSelectArea, vUserSelected);
    }
    // id still holds the id whose lookup returned null, for example R.id.tvUserName if the first
    // three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
