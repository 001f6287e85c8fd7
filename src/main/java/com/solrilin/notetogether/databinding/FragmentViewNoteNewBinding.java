/*
 * Holds typed references to the reply button, the note image and the included toolbar of the newer
 * note-view layout. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind checks the three ids in that order and throws with the name of the first one missing.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

public final class FragmentViewNoteNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReplyNote;

  @NonNull
  public final AppCompatImageView ivNote;

  /**
   * A nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  private FragmentViewNoteNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReplyNote, @NonNull AppCompatImageView ivNote,
      @NonNull LayoutToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnReplyNote = btnReplyNote;
    this.ivNote = ivNote;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewNoteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewNoteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so that the value passed to bind is the layout
    // root and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_view_note_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewNoteNewBinding bind(@NonNull View rootView) {
    // Keeps the last id checked, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.btnReplyNote;
      MaterialButton btnReplyNote = ViewBindings.findChildViewById(rootView, id);
      if (btnReplyNote == null) {
        break missingId;
      }

      id = R.id.ivNote;
      AppCompatImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created only after the include is found.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentViewNoteNewBinding((ConstraintLayout) rootView, btnReplyNote, ivNote,
          binding_layoutToolbar);
    }
    // The message uses the id's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
