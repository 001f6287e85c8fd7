/*
 * Binds the item_direct_store_app layout to typed view fields as a plain ViewBinding. Inflating
 * goes through bind, which looks up each of the nine required views by id under the root and
 * builds the binding only when every lookup succeeds. The first missing view ends the search with
 * a NullPointerException that names its resource. The root ConstraintLayout is kept privately and
 * returned by getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

public final class ItemDirectStoreAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTrial;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatTextView tvBestOffer;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTrial;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ConstraintLayout viewTrial;

  /**
   * Private, so bind is the only way to create an instance, which guarantees every field was found
   * and is non-null.
   */
  private ItemDirectStoreAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTrial, @NonNull AppCompatImageView ivLine,
      @NonNull AppCompatTextView tvBestOffer, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTrial, @NonNull View viewBackground,
      @NonNull ConstraintLayout viewTrial) {
    this.rootView = rootView;
    this.btnTrial = btnTrial;
    this.ivLine = ivLine;
    this.tvBestOffer = tvBestOffer;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTrial = tvTrial;
    this.viewBackground = viewBackground;
    this.viewTrial = viewTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectStoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectStoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root, which is what bind
    // needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.item_direct_store_app, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectStoreAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A break from any check skips the return and falls through to the exception code below, with
    // id still holding the id of the failed lookup.
    missingId: {
      id = R.id.btnTrial;
      MaterialButton btnTrial = rootView.findViewById(id);
      if (btnTrial == null) {
        break missingId;
      }

      id = R.id.ivLine;
      AppCompatImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tvBestOffer;
      AppCompatTextView tvBestOffer = rootView.findViewById(id);
      if (tvBestOffer == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTrial;
      AppCompatTextView tvTrial = rootView.findViewById(id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewTrial;
      ConstraintLayout viewTrial = rootView.findViewById(id);
      if (viewTrial == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemDirectStoreAppBinding((ConstraintLayout) rootView, btnTrial, ivLine, tvBestOffer,
          tvDescription, tvName, tvPrice, tvTrial, viewBackground, viewTrial);
    }
    // Turns the numeric id into its full resource name for the message. Lookups run in field
    // order, so if tvName and tvPrice were both absent, only tvName would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
