/*
 * Holds typed references to the four text views of a promoted store item: promotion, name,
 * description and trial. They sit inside a ConstraintLayout root. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind. bind looks up the four ids in a fixed
 * order and throws with the resource name of the first one it cannot find.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ItemContentPromotedDirectStoreArtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The prefixes differ: this field starts with tv while the other three start with txt. Each
   * field name follows its own id.
   */
  @NonNull
  public final AppCompatTextView tvPromotion;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtTrial;

  private ItemContentPromotedDirectStoreArtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPromotion, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtTrial) {
    this.rootView = rootView;
    this.tvPromotion = tvPromotion;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtTrial = txtTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentPromotedDirectStoreArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentPromotedDirectStoreArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so that the value passed to bind is the layout
    // root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_content_promoted_direct_store_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentPromotedDirectStoreArtBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the missing view.
    int id;
    missingId: {
      // The checks run in field order, and only the first missing view is reported. If txtName and
      // txtTrial are both absent, the message names txtName.
      id = R.id.tvPromotion;
      AppCompatTextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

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

      id = R.id.txtTrial;
      AppCompatTextView txtTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtTrial == null) {
        break missingId;
      }

      // Every view here has been found, and the root is cast to ConstraintLayout for getRoot.
      return new ItemContentPromotedDirectStoreArtBinding((ConstraintLayout) rootView, tvPromotion,
          txtDescription, txtName, txtTrial);
    }
    // Reached only by a break from the block above. The numeric id becomes its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
