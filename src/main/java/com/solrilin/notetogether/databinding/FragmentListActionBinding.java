/*
 * Wraps the inflated fragment_list_action tree and keeps direct references to its toolbar include
 * and its RecyclerView, so callers skip repeated findViewById calls. Both inflate overloads build
 * the tree and hand it to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all of them are present. bind can also wrap a tree inflated elsewhere, and its
 * fields are final, so one binding always refers to the tree it was made from.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

/**
 * View binding for fragment_list_action: the toolbar over the grid of actions.
 */
public final class FragmentListActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the toolbar include as its own binding, built by LayoutToolbarBinding.bind from the
   * include's view rather than as the raw view.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvAction;

  private FragmentListActionBinding(@NonNull ConstraintLayout rootView,
        @NonNull LayoutToolbarBinding layoutToolbar, @NonNull RecyclerView rvAction) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rvAction = rvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while the attach stays
    // under this method's control. With attachToParent true and a null parent, the addView below
    // throws.
    View root = inflater.inflate(R.layout.fragment_list_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListActionBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The include is bound at once, so a view missing inside the toolbar fails here, before
      // rvAction is looked up.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rvAction;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentListActionBinding((ConstraintLayout) rootView, binding_layoutToolbar,
            rvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
