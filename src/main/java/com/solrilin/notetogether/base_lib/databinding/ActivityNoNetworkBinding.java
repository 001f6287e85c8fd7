/*
 * Binding for a layout whose root is a ConstraintLayout: inflate builds the view tree and hands it
 * to bind, which wraps the root.
 */
package com.solrilin.notetogether.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrilin.notetogether.base_lib.R;

/**
 * Holds the views of activity_no_network: only its root, since the screen reads none of its
 * children.
 */
public final class ActivityNoNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private: instances come only from bind.
   */
  private ActivityNoNetworkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterward, so both paths reach bind with the same
    // root.
    View root = inflater.inflate(R.layout.activity_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoNetworkBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null passed from Java fails here with a named
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityNoNetworkBinding((ConstraintLayout) rootView);
  }
}
