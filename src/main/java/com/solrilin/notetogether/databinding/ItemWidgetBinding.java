/*
 * Wraps item_widget with typed fields for its title, its select button and the included user row.
 * bind looks up btnSelect, then layoutUser, the root of the include, which it binds as a nested
 * ItemUserBinding, and then tvTitle. It throws on the first view not found. The inflate overloads
 * inflate unattached, attach to parent on request, and delegate to bind.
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

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

/**
 * View binding for item_widget, one widget setting: its title, and either the linked user (the
 * included item_user) or a select button.
 */
public final class ItemWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSelect;

  /**
   * A full ItemUserBinding, so the row's avatar, name and icons are reached through it.
   */
  @NonNull
  public final ItemUserBinding layoutUser;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSelect,
        @NonNull ItemUserBinding layoutUser, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.layoutUser = layoutUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the new root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    missingId: {
      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      // Fetched as a plain View; ItemUserBinding.bind resolves its children.
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      // If a child of the included row is missing, the exception comes from ItemUserBinding.bind
      // and names that child's id, not layoutUser; tvTitle is then never looked up.
      ItemUserBinding binding_layoutUser = ItemUserBinding.bind(layoutUser);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ItemWidgetBinding((ConstraintLayout) rootView, btnSelect, binding_layoutUser,
            tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
