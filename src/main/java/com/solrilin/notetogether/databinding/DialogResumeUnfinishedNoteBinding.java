/*
 * Binds the dialog_resume_unfinished_note layout to six typed fields: four text views, a
 * RoundedImageView stored under tvCancel, and an inner ConstraintLayout. The inflate overloads
 * inflate the layout and pass it to bind. bind finds each child in declaration order and, if any
 * is absent, throws naming the first missing ID. An instance therefore always carries six non-null
 * child references plus the root.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;

public final class DialogResumeUnfinishedNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBody;

  /**
   * Typed as RoundedImageView, unlike the AppCompatTextView fields around it, so text methods such
   * as setText are not available on it.
   */
  @NonNull
  public final RoundedImageView tvCancel;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvResume;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A nested container found by ID beneath the root, distinct from the root ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private DialogResumeUnfinishedNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBody, @NonNull RoundedImageView tvCancel,
      @NonNull AppCompatTextView tvNew, @NonNull AppCompatTextView tvResume,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvCancel = tvCancel;
    this.tvNew = tvNew;
    this.tvResume = tvResume;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeUnfinishedNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeUnfinishedNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. A true attachToParent adds the root afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_resume_unfinished_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeUnfinishedNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out with id set to that view's ID. For example, a
    // missing tvResume stops the search after tvBody, tvCancel and tvNew, leaving tvTitle and
    // viewContent unchecked.
    missingId: {
      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundedImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvResume;
      AppCompatTextView tvResume = ViewBindings.findChildViewById(rootView, id);
      if (tvResume == null) {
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

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new DialogResumeUnfinishedNoteBinding((ConstraintLayout) rootView, tvBody, tvCancel,
          tvNew, tvResume, tvTitle, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
