/*
 * Inflates fragment_capture_detail and holds its root and fourteen children in typed final fields.
 * The children include two RoundedImageViews, a RecyclerView, a MaterialButton and a nested
 * toolbar holder. Both inflate overloads end in bind, which checks each id in field order, stops
 * at the first missing one and throws naming it, so a returned holder has every field non-null.
 * The toolbar child is passed to LayoutToolbarBinding.bind, and only that result is kept. The
 * holder keeps no state beyond these references.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

/**
 * Final; the only constructor is private and reached through bind.
 */
public final class FragmentCaptureDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSendNote;

  @NonNull
  public final RoundedImageView ivNote;

  @NonNull
  public final RoundedImageView ivSwap;

  @NonNull
  public final AppCompatImageView ivWatermark;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutNote;

  /**
   * Holds the toolbar's binding, not its view; reach the toolbar's children through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutUserSelection;

  @NonNull
  public final RecyclerView rvUserSelection;

  @NonNull
  public final ShadowLayout shadowSend;

  @NonNull
  public final AppCompatTextView tvAllSelection;

  @NonNull
  public final AppCompatTextView tvTitleUserSelection;

  /**
   * vBottomLine and vLine are typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vLine;

  /**
   * Fifteen references, stored as given. No checks happen here because bind has already made them.
   */
  private FragmentCaptureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSendNote, @NonNull RoundedImageView ivNote,
      @NonNull RoundedImageView ivSwap, @NonNull AppCompatImageView ivWatermark,
      @NonNull ConstraintLayout layoutBottom, @NonNull FrameLayout layoutNote,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull ConstraintLayout layoutUserSelection,
      @NonNull RecyclerView rvUserSelection, @NonNull ShadowLayout shadowSend,
      @NonNull AppCompatTextView tvAllSelection, @NonNull AppCompatTextView tvTitleUserSelection,
      @NonNull View vBottomLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnSendNote = btnSendNote;
    this.ivNote = ivNote;
    this.ivSwap = ivSwap;
    this.ivWatermark = ivWatermark;
    this.layoutBottom = layoutBottom;
    this.layoutNote = layoutNote;
    this.layoutToolbar = layoutToolbar;
    this.layoutUserSelection = layoutUserSelection;
    this.rvUserSelection = rvUserSelection;
    this.shadowSend = shadowSend;
    this.tvAllSelection = tvAllSelection;
    this.tvTitleUserSelection = tvTitleUserSelection;
    this.vBottomLine = vBottomLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, because it would then return parent rather than the root
    // that bind must receive. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_capture_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks run in field order, so with both ivSwap and vLine missing, the message names
      // ivSwap.
      id = R.id.btnSendNote;
      MaterialButton btnSendNote = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNote == null) {
        break missingId;
      }

      id = R.id.ivNote;
      RoundedImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      RoundedImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      // The resource id is iv_watermark, underscored, while the field is ivWatermark. Lookups by
      // id must use the underscored name.
      id = R.id.iv_watermark;
      AppCompatImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      FrameLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Found as a plain View, then wrapped by LayoutToolbarBinding.bind before the lookups
      // continue.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Created before the seven remaining lookups, so it is thrown away if any of them fails.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.layoutUserSelection;
      ConstraintLayout layoutUserSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserSelection == null) {
        break missingId;
      }

      id = R.id.rvUserSelection;
      RecyclerView rvUserSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvUserSelection == null) {
        break missingId;
      }

      id = R.id.shadowSend;
      ShadowLayout shadowSend = ViewBindings.findChildViewById(rootView, id);
      if (shadowSend == null) {
        break missingId;
      }

      id = R.id.tvAllSelection;
      AppCompatTextView tvAllSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelection == null) {
        break missingId;
      }

      id = R.id.tvTitleUserSelection;
      AppCompatTextView tvTitleUserSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUserSelection == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentCaptureDetailBinding((ConstraintLayout) rootView, btnSendNote, ivNote,
          ivSwap, ivWatermark, layoutBottom, layoutNote, binding_layoutToolbar, layoutUserSelection,
          rvUserSelection, shadowSend, tvAllSelection, tvTitleUserSelection, vBottomLine, vLine);
    }
    // id holds the last id tried, the missing one, and is turned into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
