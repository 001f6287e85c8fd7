/*
 * Holds typed references to a color picker item: a color swatch view and a selection marker inside
 * a RelativeLayout root. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind checks both ids in order and throws with the name of the first one missing.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ItemColorPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers work through generic View methods such as changing the
   * background.
   */
  @NonNull
  public final View colorPickerView;

  @NonNull
  public final View vSelected;

  private ItemColorPickerBinding(@NonNull RelativeLayout rootView, @NonNull View colorPickerView,
      @NonNull View vSelected) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind receives the item root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are written in snake case, color_picker_view and v_selected, while the fields are
      // camelCase.
      id = R.id.color_picker_view;
      View colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.v_selected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws instead of the missing-view error.
      return new ItemColorPickerBinding((RelativeLayout) rootView, colorPickerView, vSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
