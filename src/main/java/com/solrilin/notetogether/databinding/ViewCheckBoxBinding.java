/*
 * Inflates or wraps the view_check_box tree and keeps final references to two plain View children,
 * vConnectionSelectArea and vConnectionSelected. bind finds both by id under a ConstraintLayout
 * root and throws, naming whichever id is missing first.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ViewCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vConnectionSelectArea;

  @NonNull
  public final View vConnectionSelected;

  private ViewCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vConnectionSelectArea, @NonNull View vConnectionSelected) {
    this.rootView = rootView;
    this.vConnectionSelectArea = vConnectionSelectArea;
    this.vConnectionSelected = vConnectionSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // then needs a non-null parent; otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckBoxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.vConnectionSelectArea;
      // If this first lookup fails, the second is never tried, so only vConnectionSelectArea is
      // reported even when both are absent.
      View vConnectionSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (vConnectionSelectArea == null) {
        break missingId;
      }

      id = R.id.vConnectionSelected;
      View vConnectionSelected = ViewBindings.findChildViewById(rootView, id);
      if (vConnectionSelected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCheckBoxBinding((ConstraintLayout) rootView, vConnectionSelectArea,
          vConnectionSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
