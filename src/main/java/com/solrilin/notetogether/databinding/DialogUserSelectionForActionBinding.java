/*
 * Inflates the dialog_user_selection_for_action layout and holds its root and three child views in
 * typed final fields. Both inflate overloads end in bind. It looks up each child by id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find. A holder
 * that exists therefore always has every field set.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class DialogUserSelectionForActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final LinearLayoutCompat viewContent;

  /**
   * Private, so bind is the only way in, and its null checks guard every field.
   */
  private DialogUserSelectionForActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyView, @NonNull RecyclerView rvUser,
      @NonNull LinearLayoutCompat viewContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvUser = rvUser;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSelectionForActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSelectionForActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate, because with attach set inflate returns the parent
    // rather than the new root that bind needs. The parent is still passed so the root's layout
    // params are built from it.
    View root = inflater.inflate(R.layout.dialog_user_selection_for_action, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSelectionForActionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayoutCompat viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogUserSelectionForActionBinding((ConstraintLayout) rootView, emptyView, rvUser,
          viewContent);
    }
    // id still holds the id that failed, which getResourceName turns into a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
