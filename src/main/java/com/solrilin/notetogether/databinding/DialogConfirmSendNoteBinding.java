/*
 * Gives typed access to the root of R.layout.dialog_confirm_send_note and to four views under it:
 * three AppCompatTextViews and the ConstraintLayout viewContent. Both inflate overloads build the
 * view tree and delegate to bind, and bind can also wrap a root inflated elsewhere. The holder
 * stores only references and keeps no other state.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class DialogConfirmSendNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHoldUp;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final ConstraintLayout viewContent;

  private DialogConfirmSendNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvHoldUp,
      @NonNull AppCompatTextView tvSure, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvHoldUp = tvHoldUp;
    this.tvSure = tvSure;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmSendNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no container to build LayoutParams from. As a
    // result, the layout_width and layout_height of the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmSendNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_send_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSendNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each missing view breaks here with id left at that view's id. For example, a layout lacking
    // tvSure leaves id equal to R.id.tvSure, and the message names it.
    missingId: {
      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHoldUp;
      AppCompatTextView tvHoldUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldUp == null) {
        break missingId;
      }

      id = R.id.tvSure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The constructor receives rootView already cast to ConstraintLayout, so getRoot can return
      // it without another cast.
      return new DialogConfirmSendNoteBinding((ConstraintLayout) rootView, tvDescription, tvHoldUp,
          tvSure, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this class shows up here at bind time, rather than later
    // when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
