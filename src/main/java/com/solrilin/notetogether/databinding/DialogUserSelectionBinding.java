/*
 * Binds the user-selection dialog's confirm button, user list, shadow wrapper, spacer, title and
 * viewUser container to typed fields. bind checks the six children in a fixed order and throws a
 * NullPointerException naming the first one absent, so the private constructor only ever receives
 * non-null views. The list is only referenced here; this class attaches no adapter or layout
 * manager to it.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public final class DialogUserSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final ShadowLayout shadowConfirm;

  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewUser;

  private DialogUserSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull RecyclerView rvUser,
      @NonNull ShadowLayout shadowConfirm, @NonNull View spaceView,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout viewUser) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvUser = rvUser;
    this.shadowConfirm = shadowConfirm;
    this.spaceView = spaceView;
    this.tvTitle = tvTitle;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes do not become LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching afterwards needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_user_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; if btnConfirm and rvUser exist but shadowConfirm does not, the
    // break leaves id at R.id.shadowConfirm.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.shadowConfirm;
      ShadowLayout shadowConfirm = ViewBindings.findChildViewById(rootView, id);
      if (shadowConfirm == null) {
        break missingId;
      }

      id = R.id.spaceView;
      // Typed as plain View, so any view class under spaceView is accepted, unlike the typed
      // lookups around it whose implicit cast throws on a mismatch.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewUser;
      ConstraintLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogUserSelectionBinding((ConstraintLayout) rootView, btnConfirm, rvUser,
          shadowConfirm, spaceView, tvTitle, viewUser);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
