/*
 * Gives typed access to the views of fragment_schedule_notes: a FrameLayout, a ProgressBar, a
 * RecyclerView, a RelativeLayout, a text view and an image view, all of them plain views with no
 * nested bindings. inflate creates the tree and forwards it to bind. bind requires all six ids to
 * be present and returns a binding whose fields never change afterwards, and a missing id raises a
 * NullPointerException naming it.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class FragmentScheduleNotesBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvScheduledNotes;

  @NonNull
  public final AppCompatTextView tvSendFirstNote;

  @NonNull
  public final RelativeLayout viewEmptyNote;

  /**
   * Only bind calls this, after it has checked every lookup for null.
   */
  private FragmentScheduleNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frLoading, @NonNull AppCompatImageView ivPlus,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvScheduledNotes,
      @NonNull AppCompatTextView tvSendFirstNote, @NonNull RelativeLayout viewEmptyNote) {
    this.rootView = rootView;
    this.frLoading = frLoading;
    this.ivPlus = ivPlus;
    this.progressBar = progressBar;
    this.rvScheduledNotes = rvScheduledNotes;
    this.tvSendFirstNote = tvSendFirstNote;
    this.viewEmptyNote = viewEmptyNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned view is the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_schedule_notes, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleNotesBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it names the view that was not found.
    int id;
    // A break leaves this block for the error path, while success returns from inside it.
    missingId: {
      id = R.id.frLoading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvScheduledNotes;
      RecyclerView rvScheduledNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduledNotes == null) {
        break missingId;
      }

      id = R.id.tvSendFirstNote;
      AppCompatTextView tvSendFirstNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFirstNote == null) {
        break missingId;
      }

      id = R.id.viewEmptyNote;
      RelativeLayout viewEmptyNote = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyNote == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new FragmentScheduleNotesBinding((ConstraintLayout) rootView, frLoading, ivPlus,
          progressBar, rvScheduledNotes, tvSendFirstNote, viewEmptyNote);
    }
    // For example, if progressBar is absent, frLoading and ivPlus pass, id is R.id.progressBar,
    // and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
