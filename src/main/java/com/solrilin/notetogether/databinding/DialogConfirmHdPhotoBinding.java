/*
 * Binds the R.layout.dialog_confirm_hd_photo tree: an image view, three text views and a nested
 * ConstraintLayout, plus the root exposed a second time as containerView. inflate parses the
 * layout and delegates to bind. bind resolves the children by id in a fixed order and stops at the
 * first one that is missing. A returned instance therefore has all six public fields set.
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

public final class DialogConfirmHdPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very same object as rootView, so changes made through containerView show up on
   * the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvKeepNormal;

  @NonNull
  public final ConstraintLayout viewContent;

  private DialogConfirmHdPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvKeepNormal, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.image = image;
    this.tvConfirm = tvConfirm;
    this.tvDescription = tvDescription;
    this.tvKeepNormal = tvKeepNormal;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmHdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmHdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params during inflation, even though attaching
    // waits for the addView call below.
    View root = inflater.inflate(R.layout.dialog_confirm_hd_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmHdPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvKeepNormal;
      AppCompatTextView tvKeepNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepNormal == null) {
        break missingId;
      }

      // Lookups run in the listed order. If both tvKeepNormal and viewContent were absent, the
      // break at tvKeepNormal means only its name would be reported.
      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new DialogConfirmHdPhotoBinding((ConstraintLayout) rootView, containerView, image,
          tvConfirm, tvDescription, tvKeepNormal, viewContent);
    }
    // getResourceName gives a name in package:type/entry form, so a missing image view yields a
    // message ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
