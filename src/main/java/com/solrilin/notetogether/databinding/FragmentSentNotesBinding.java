/*
 * Binds the fragment_sent_notes layout to typed fields. inflate builds the tree, and bind looks up
 * eight required children in a fixed order. Along the way it wraps the included view under
 * layoutItemRetrieveAccount in an ItemRetrieveAccountBinding before continuing. If any lookup
 * returns null, binding stops at that id and a NullPointerException names it; otherwise the
 * constructor stores every reference once.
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

public final class FragmentSentNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final AppCompatImageView ivPlus;

  /**
   * This is a nested binding for the included item layout, not a view; the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ItemRetrieveAccountBinding layoutItemRetrieveAccount;

  /**
   * A separate FrameLayout with its own id, looked up independently of layoutItemRetrieveAccount.
   */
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
   * Private, so the only way to obtain an instance is through bind or inflate.
   */
  private FragmentSentNotesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the layout root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_sent_notes, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentNotesBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break it identifies the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; a full match returns
    // from within.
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
      // The included view is wrapped as soon as it is found, so this nested binding exists before
      // the later lookups; what ItemRetrieveAccountBinding.bind itself requires is decided inside
      // that class.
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

      // Reached only after all eight lookups succeed; casting rootView requires the layout root to
      // be a ConstraintLayout.
      return new FragmentSentNotesBinding((ConstraintLayout) rootView, frLoading, ivPlus,
          binding_layoutItemRetrieveAccount, layoutRetrieveAccount, progressBar, rvNotes,
          tvSendFirstNote, viewEmptyNote);
    }
    // For example, with rvNotes missing, the five lookups before it pass, id equals R.id.rvNotes,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
