/*
 * Holds typed references into the R.layout.dialog_confirm_save_draft tree: five AppCompatTextView
 * children, an inner ConstraintLayout named viewContent, and the root itself. inflate turns the
 * layout into views and passes the root to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind either returns a holder with every field set or throws, so callers need
 * no null checks on the public fields.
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

/**
 * Each field is final and is assigned once, in the private constructor, from views that bind has
 * already checked.
 */
public final class DialogConfirmSaveDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDiscard;

  @NonNull
  public final AppCompatTextView tvSaveDraft;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  private DialogConfirmSaveDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDiscard, @NonNull AppCompatTextView tvSaveDraft,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvCancel = tvCancel;
    this.tvDiscard = tvDiscard;
    this.tvSaveDraft = tvSaveDraft;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation, so the caller must add getRoot to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater; attaching happens only after inflation
    // completes and before bind runs.
    View root = inflater.inflate(R.layout.dialog_confirm_save_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSaveDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // tvBody is checked first, so when several views are missing the message names tvBody
      // whenever it is among them.
      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDiscard;
      AppCompatTextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscard == null) {
        break missingId;
      }

      id = R.id.tvSaveDraft;
      AppCompatTextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast still requires a
      // ConstraintLayout at the top of the layout.
      return new DialogConfirmSaveDraftBinding((ConstraintLayout) rootView, tvBody, tvCancel,
          tvDiscard, tvSaveDraft, tvTitle, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
