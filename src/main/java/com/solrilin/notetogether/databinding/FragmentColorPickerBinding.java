/*
 * Inflates fragment_color_picker and holds its ConstraintLayout root, an image view and a
 * ColorPickerView in final fields. bind checks both children by id and throws naming the first
 * absent one, so a holder exists only with both fields set.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

import top.defaults.colorpicker.ColorPickerView;

public final class FragmentColorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ColorPickerView cpvColor;

  /**
   * Private; bind is the only caller.
   */
  private FragmentColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull ColorPickerView cpvColor) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cpvColor = cpvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, which would then return parent instead of the root. parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_color_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorPickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // btnClose is checked first, so if both views are missing, the message names btnClose.
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cpvColor;
      ColorPickerView cpvColor = ViewBindings.findChildViewById(rootView, id);
      if (cpvColor == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root element is not a ConstraintLayout.
      return new FragmentColorPickerBinding((ConstraintLayout) rootView, btnClose, cpvColor);
    }
    // getResourceName gives a package:type/name string for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
