/*
 * Holds typed references to a grid action item: an animated Lottie icon and a text label inside a
 * LinearLayoutCompat root. inflate builds the tree, optionally adds it to a parent, and passes it
 * to bind. bind checks the icon and label ids and also exposes the root itself through the public
 * rootView field.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.notetogether.R;

public final class GridItemActionBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same root object to both this field and the public rootView
   * field.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final LottieAnimationView imgActionIcon;

  /**
   * The item's root, so callers can use it directly, for example to set a click listener on the
   * whole item.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtActionName;

  private GridItemActionBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull LottieAnimationView imgActionIcon, @NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtActionName) {
    this.rootView_ = rootView_;
    this.imgActionIcon = imgActionIcon;
    this.rootView = rootView;
    this.txtActionName = txtActionName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static GridItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind gets the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.grid_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgActionIcon;
      LottieAnimationView imgActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgActionIcon == null) {
        break missingId;
      }

      // The root is used as is, with no lookup and no missing-id check. The cast runs before
      // txtActionName is checked, so a wrong root type fails with ClassCastException first.
      LinearLayoutCompat rootView1 = (LinearLayoutCompat) rootView;

      id = R.id.txtActionName;
      AppCompatTextView txtActionName = ViewBindings.findChildViewById(rootView, id);
      if (txtActionName == null) {
        break missingId;
      }

      // The same root is passed twice: once for getRoot and once for the public rootView field.
      return new GridItemActionBinding((LinearLayoutCompat) rootView, imgActionIcon, rootView1,
          txtActionName);
    }
    // id still names the last view that was checked, which is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
