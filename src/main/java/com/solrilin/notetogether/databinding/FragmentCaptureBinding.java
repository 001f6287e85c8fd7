/*
 * Inflates fragment_capture and holds its root and eight children in typed final fields. Both
 * inflate overloads end in bind, which looks up the children by id in a fixed order. It throws
 * naming the first absent child, so a returned holder has every field set. The toolbar is the one
 * child not stored as a view: its root is handed to LayoutToolbarBinding.bind and that result is
 * kept in layoutToolbar. Callers reach the toolbar's inner views through that holder and use
 * getRoot to place the whole layout.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.otaliastudios.cameraview.CameraView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public final class FragmentCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ShapeableImageView ivCapture;

  @NonNull
  public final AppCompatImageView ivFlash;

  @NonNull
  public final AppCompatImageView ivSwap;

  @NonNull
  public final LinearLayout layoutSend;

  /**
   * Holds the result of LayoutToolbarBinding.bind, not the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final ShadowLayout shadowLayoutSend;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Private, so bind is the only way in, and its null checks guard every field.
   */
  private FragmentCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull ShapeableImageView ivCapture,
      @NonNull AppCompatImageView ivFlash, @NonNull AppCompatImageView ivSwap,
      @NonNull LinearLayout layoutSend, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull ShadowLayout shadowLayoutSend, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivCapture = ivCapture;
    this.ivFlash = ivFlash;
    this.ivSwap = ivSwap;
    this.layoutSend = layoutSend;
    this.layoutToolbar = layoutToolbar;
    this.shadowLayoutSend = shadowLayoutSend;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, since it would then return parent instead of the new root.
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_capture, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. With ivFlash and
      // tvDescription both absent, the message names ivFlash.
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      ShapeableImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      AppCompatImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      AppCompatImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.layoutSend;
      LinearLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Looked up as a plain View because it is only passed on to LayoutToolbarBinding.bind.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built before the last two lookups, so it is dropped if shadowLayoutSend or tvDescription
      // is missing.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.shadowLayoutSend;
      ShadowLayout shadowLayoutSend = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutSend == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root element; any other type fails with ClassCastException.
      return new FragmentCaptureBinding((ConstraintLayout) rootView, cameraView, ivCapture, ivFlash,
          ivSwap, layoutSend, binding_layoutToolbar, shadowLayoutSend, tvDescription);
    }
    // id still holds the failed id, which getResourceName turns into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
