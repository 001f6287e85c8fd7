/*
 * Gives typed access to the views of the item_direct_store_art layout so callers reach them
 * without repeated id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds each required child by id, binds the promoted child through its own
 * ItemContentPromotedDirectStoreArtBinding, and then builds the immutable binding. A missing child
 * stops binding with a NullPointerException that names the absent id. The root ConstraintLayout is
 * kept twice: privately as root, which getRoot returns, and publicly as rootView.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ItemDirectStoreArtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat layoutItemNormal;

  @NonNull
  public final ItemContentPromotedDirectStoreArtBinding layoutItemPromoted;

  /**
   * The same ConstraintLayout instance as root, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtPrice;

  private ItemDirectStoreArtBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat layoutItemNormal,
      @NonNull ItemContentPromotedDirectStoreArtBinding layoutItemPromoted,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtPrice) {
    this.root = root;
    this.layoutItemNormal = layoutItemNormal;
    this.layoutItemPromoted = layoutItemPromoted;
    this.rootView = rootView;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDirectStoreArtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectStoreArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and it makes inflate return the
    // layout root instead of parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_direct_store_art, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectStoreArtBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in a fixed order, so the first absent id in that order is the one reported; if
    // both txtName and txtPrice are absent, txtName is named.
    missingId: {
      id = R.id.layoutItemNormal;
      LinearLayoutCompat layoutItemNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemNormal == null) {
        break missingId;
      }

      id = R.id.layoutItemPromoted;
      View layoutItemPromoted = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPromoted == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside the promoted child
      // throws from there before txtDescription is checked.
      ItemContentPromotedDirectStoreArtBinding binding_layoutItemPromoted = ItemContentPromotedDirectStoreArtBinding.bind(layoutItemPromoted);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      AppCompatTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new ItemDirectStoreArtBinding((ConstraintLayout) rootView, layoutItemNormal,
          binding_layoutItemPromoted, rootView_, txtDescription, txtName, txtPrice);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
