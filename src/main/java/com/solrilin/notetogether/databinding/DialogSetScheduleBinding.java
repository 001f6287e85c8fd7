/*
 * Binds the schedule dialog's date picker, time picker, guideline, date container, two text views
 * and an included toolbar to typed fields. bind looks up each child in order and, for the toolbar,
 * wraps the found view in its own LayoutToolbarBinding so the toolbar's children are reached
 * through that nested object. A missing child stops bind with a NullPointerException naming its
 * id; otherwise the private constructor receives every reference.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class DialogSetScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker dpSendNote;

  @NonNull
  public final Guideline gl70;

  @NonNull
  public final ConstraintLayout layoutDate;

  /**
   * Holds a nested binding rather than the raw view found under the layoutToolbar id.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TimePicker tpSendNote;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtTime;

  private DialogSetScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker dpSendNote, @NonNull Guideline gl70,
      @NonNull ConstraintLayout layoutDate, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull TimePicker tpSendNote, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtTime) {
    this.rootView = rootView;
    this.dpSendNote = dpSendNote;
    this.gl70 = gl70;
    this.layoutDate = layoutDate;
    this.layoutToolbar = layoutToolbar;
    this.tpSendNote = tpSendNote;
    this.txtDate = txtDate;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_set_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it names the first missing view in this
    // order.
    missingId: {
      id = R.id.dpSendNote;
      DatePicker dpSendNote = ViewBindings.findChildViewById(rootView, id);
      if (dpSendNote == null) {
        break missingId;
      }

      id = R.id.gl70;
      Guideline gl70 = ViewBindings.findChildViewById(rootView, id);
      if (gl70 == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // handed to LayoutToolbarBinding.bind on the next step.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built before tpSendNote is checked, so if tpSendNote is missing this
      // binding is created and then dropped when the exception is thrown.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tpSendNote;
      TimePicker tpSendNote = ViewBindings.findChildViewById(rootView, id);
      if (tpSendNote == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogSetScheduleBinding((ConstraintLayout) rootView, dpSendNote, gl70, layoutDate,
          binding_layoutToolbar, tpSendNote, txtDate, txtTime);
    }
    // For example, a layout lacking txtTime reaches here after six successful lookups and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
