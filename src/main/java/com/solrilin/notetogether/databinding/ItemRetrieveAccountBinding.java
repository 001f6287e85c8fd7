/*
 * Wraps the item_retrieve_account layout, whose root is a RetrieveAccountLayout and which has no
 * child views bound. bind only checks and casts the root, then stores it both in the private field
 * behind getRoot and in the public rootView field.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.RetrieveAccountLayout;

/**
 * ViewBinding-класс макета {@code layout/item_retrieve_account.xml}.
 *
 * @see RetrieveAccountLayout
 */
public final class ItemRetrieveAccountBinding implements ViewBinding {
  @NonNull
  private final RetrieveAccountLayout rootLayout;

  @NonNull
  public final RetrieveAccountLayout rootView;

  private ItemRetrieveAccountBinding(@NonNull RetrieveAccountLayout rootLayout,
      @NonNull RetrieveAccountLayout rootView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RetrieveAccountLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_retrieve_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetrieveAccountBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView; no child lookups follow, so
    // the only other failure is the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated or passed root is not a RetrieveAccountLayout.
    RetrieveAccountLayout rootView1 = (RetrieveAccountLayout) rootView;

    // Both constructor arguments are the same object, so getRoot() and rootView are identical.
    return new ItemRetrieveAccountBinding((RetrieveAccountLayout) rootView, rootView1);
  }
}
