/*
 * Gives typed access to the views of the item_direct_store_long_v2 layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind casts the root, then
 * finds five text views by id and returns a binding holding them. A missing child throws a
 * NullPointerException naming the first absent id. The root is kept as private root, which getRoot
 * returns, and also as the public rootView field.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ItemDirectStoreLongV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same LinearLayout as root, exposed as a public field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFreeDays;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPromotion;

  @NonNull
  public final AppCompatTextView txtDescription;

  private ItemDirectStoreLongV2Binding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFreeDays, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPromotion,
      @NonNull AppCompatTextView txtDescription) {
    this.root = root;
    this.rootView = rootView;
    this.tvFreeDays = tvFreeDays;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPromotion = tvPromotion;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDirectStoreLongV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectStoreLongV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent, if given, only supplies layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.item_direct_store_long_v2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectStoreLongV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before missing children are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new ItemDirectStoreLongV2Binding((LinearLayout) rootView, rootView_, tvFreeDays,
          tvName, tvPrice, tvPromotion, txtDescription);
    }
    // id holds the lookup that failed, such as tvPromotion when only that view is missing; it is
    // converted to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
