/*
 * Binds the eight required views of the received-notes layout to typed fields. inflate builds the
 * tree from R.layout.fragment_received_notes and hands it to bind. bind resolves each id below the
 * root and builds the instance through the private constructor, or throws a NullPointerException
 * naming the first id it could not find. The retrieve-account include is exposed as its own
 * ItemRetrieveAccountBinding.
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

public final class FragmentReceivedNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final AppCompatImageView ivPlus;

  /**
   * A nested binding over the included item, distinct from layoutRetrieveAccount below, which is a
   * plain FrameLayout found by its own id.
   */
  @NonNull
  public final ItemRetrieveAccountBinding layoutItemRetrieveAccount;

  @NonNull
  public final FrameLayout layoutRetrieveAccount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final AppCompatTextView tvSendFirstNote;

  @NonNull
  public final RelativeLayout viewEmptyNote;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentReceivedNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frLoading, @NonNull AppCompatImageView ivPlus,
      @NonNull ItemRetrieveAccountBinding layoutItemRetrieveAccount,
      @NonNull FrameLayout layoutRetrieveAccount, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvNotes, @NonNull AppCompatTextView tvSendFirstNote,
      @NonNull RelativeLayout viewEmptyNote) {
    this.rootView = rootView;
    this.frLoading = frLoading;
    this.ivPlus = ivPlus;
    this.layoutItemRetrieveAccount = layoutItemRetrieveAccount;
    this.layoutRetrieveAccount = layoutRetrieveAccount;
    this.progressBar = progressBar;
    this.rvNotes = rvNotes;
    this.tvSendFirstNote = tvSendFirstNote;
    this.viewEmptyNote = viewEmptyNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceivedNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied; use the three-argument form
    // when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceivedNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; attaching by
    // hand afterwards means bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_received_notes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceivedNotesBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, frLoading first and viewEmptyNote last. The first failing lookup
    // breaks out with id still set to that view's id, and only a full pass reaches the
    // constructor.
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

      id = R.id.layoutItemRetrieveAccount;
      View layoutItemRetrieveAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemRetrieveAccount == null) {
        break missingId;
      }
      // The found include is wrapped before the remaining lookups run, and the nested binding is
      // rooted at that view rather than at rootView.
      ItemRetrieveAccountBinding binding_layoutItemRetrieveAccount = ItemRetrieveAccountBinding.bind(layoutItemRetrieveAccount);

      id = R.id.layoutRetrieveAccount;
      FrameLayout layoutRetrieveAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetrieveAccount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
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

      // Fails with a ClassCastException if the layout's top-level element is not a
      // ConstraintLayout, even though every child lookup passed.
      return new FragmentReceivedNotesBinding((ConstraintLayout) rootView, frLoading, ivPlus,
          binding_layoutItemRetrieveAccount, layoutRetrieveAccount, progressBar, rvNotes,
          tvSendFirstNote, viewEmptyNote);
    }
    // The name has the package:type/entry form, so a missing notes list is reported as ending in
    // ":id/rvNotes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
