/*
 * Inflates or wraps the view_drawing_done tree and keeps final references to its done button, undo
 * and redo image views, reference text view and template description text view. Both inflate
 * overloads end in bind. bind looks up the five children in field order under a ConstraintLayout
 * root. It returns the binding only if all exist; otherwise it throws with the first missing id's
 * name.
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

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

public final class ViewDrawingDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final AppCompatImageView btnRedo;

  @NonNull
  public final AppCompatTextView btnReference;

  @NonNull
  public final AppCompatImageView btnUndo;

  @NonNull
  public final AppCompatTextView tvTemplateDescription;

  private ViewDrawingDoneBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull AppCompatImageView btnRedo, @NonNull AppCompatTextView btnReference,
      @NonNull AppCompatImageView btnUndo, @NonNull AppCompatTextView tvTemplateDescription) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnRedo = btnRedo;
    this.btnReference = btnReference;
    this.btnUndo = btnUndo;
    this.tvTemplateDescription = tvTemplateDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawingDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawingDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so attachment happens only through the explicit addView
    // below. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_drawing_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawingDoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      // Lookups go in field order and stop at the first null. For example, if both btnDone and
      // btnUndo are missing, only btnDone is reported.
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      AppCompatImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnReference;
      // The view under btnReference must be an AppCompatTextView or a subclass; a different type
      // fails the cast at this assignment with ClassCastException.
      AppCompatTextView btnReference = ViewBindings.findChildViewById(rootView, id);
      if (btnReference == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      AppCompatImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.tvTemplateDescription;
      AppCompatTextView tvTemplateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewDrawingDoneBinding((ConstraintLayout) rootView, btnDone, btnRedo, btnReference,
          btnUndo, tvTemplateDescription);
    }
    // Reached only through a break; the resource name, not the raw integer, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
