/*
 * Binds the views of the item_option layout to typed, non-null fields so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from R.layout.item_option
 * and hand its root to bind. bind resolves thirteen child views by id and only then calls the
 * private constructor. If any id is absent from the tree, bind stops at the first one and throws,
 * so a returned instance has every field set. The root is exposed through getRoot as a
 * ConstraintLayout.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

/**
 * ViewBinding-класс макета {@code layout/item_option.xml}.
 *
 * <p>Содержит ссылки на UI-элементы макета.</p>
 */
public final class ItemOptionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the public fields below are children found beneath it,
   * not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDoubleLove;

  @NonNull
  public final ConstraintLayout layoutDoubleLove;

  @NonNull
  public final FrameLayout layoutFriend;

  @NonNull
  public final FrameLayout layoutNext;

  @NonNull
  public final FrameLayout layoutNoLink;

  @NonNull
  public final FrameLayout layoutPartner;

  @NonNull
  public final LinearLayout layoutSelection;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNextBackground;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTap;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vTemp;

  /**
   * Private so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDoubleLove, @NonNull ConstraintLayout layoutDoubleLove,
      @NonNull FrameLayout layoutFriend, @NonNull FrameLayout layoutNext,
      @NonNull FrameLayout layoutNoLink, @NonNull FrameLayout layoutPartner,
      @NonNull LinearLayout layoutSelection, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvNextBackground, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvTap, @NonNull AppCompatTextView tvTitle, @NonNull View vTemp) {
    this.rootView = rootView;
    this.ivDoubleLove = ivDoubleLove;
    this.layoutDoubleLove = layoutDoubleLove;
    this.layoutFriend = layoutFriend;
    this.layoutNext = layoutNext;
    this.layoutNoLink = layoutNoLink;
    this.layoutPartner = layoutPartner;
    this.layoutSelection = layoutSelection;
    this.tvDescription = tvDescription;
    this.tvNextBackground = tvNextBackground;
    this.tvOk = tvOk;
    this.tvTap = tvTap;
    this.tvTitle = tvTitle;
    this.vTemp = vTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; use the three-argument form inside a list or other ViewGroup.
   */
  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false) but still receives parent, so the root's layout
    // params are generated from that parent; attaching is done manually below.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error path below knows which view was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on null; reaching the return at its end means
    // all thirteen views were found, checked in the order written here.
    missingId: {
      id = R.id.ivDoubleLove;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // rather than throwing when the id is absent.
      AppCompatImageView ivDoubleLove = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleLove == null) {
        break missingId;
      }

      id = R.id.layoutDoubleLove;
      ConstraintLayout layoutDoubleLove = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleLove == null) {
        break missingId;
      }

      id = R.id.layoutFriend;
      FrameLayout layoutFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriend == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      FrameLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutNoLink;
      FrameLayout layoutNoLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLink == null) {
        break missingId;
      }

      id = R.id.layoutPartner;
      FrameLayout layoutPartner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartner == null) {
        break missingId;
      }

      id = R.id.layoutSelection;
      LinearLayout layoutSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelection == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNextBackground;
      AppCompatTextView tvNextBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBackground == null) {
        break missingId;
      }

      id = R.id.tvOk;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTap;
      AppCompatTextView tvTap = ViewBindings.findChildViewById(rootView, id);
      if (tvTap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTemp;
      View vTemp = ViewBindings.findChildViewById(rootView, id);
      if (vTemp == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ItemOptionBinding((ConstraintLayout) rootView, ivDoubleLove, layoutDoubleLove,
          layoutFriend, layoutNext, layoutNoLink, layoutPartner, layoutSelection, tvDescription,
          tvNextBackground, tvOk, tvTap, tvTitle, vTemp);
    }
    // Only reached by a break: id still holds the first missing id, e.g. if layoutNext is absent
    // this names R.id.layoutNext and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
