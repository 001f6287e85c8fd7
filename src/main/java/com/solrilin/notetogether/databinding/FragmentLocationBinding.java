/*
 * Wraps fragment_location's inflated tree and exposes the snapshot button, the toolbar include as
 * its own binding, and the map view as final fields. inflate builds the tree and passes it to
 * bind. bind looks up btnSnapShot, then the toolbar, then mapView, and returns a binding only if
 * all three are found; otherwise it throws naming the first id it could not find. Only view
 * references are held, and nothing here drives the map's own lifecycle.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

/**
 * View binding for fragment_location: the toolbar, the map, and the button that sends a snapshot of
 * it.
 */
public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSnapShot;

  /**
   * Binding of the included toolbar, built from the include's view by LayoutToolbarBinding.bind.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final MapView mapView;

  private FragmentLocationBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton btnSnapShot, @NonNull LayoutToolbarBinding layoutToolbar,
        @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btnSnapShot = btnSnapShot;
    this.layoutToolbar = layoutToolbar;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching happens in
    // the next step, and that step throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several are absent: a layout
      // lacking both btnSnapShot and mapView reports btnSnapShot.
      id = R.id.btnSnapShot;
      MaterialButton btnSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapShot == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the toolbar fails before mapView is
      // searched.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Casting the root requires fragment_location's root to be a ConstraintLayout; otherwise
      // this throws ClassCastException.
      return new FragmentLocationBinding((ConstraintLayout) rootView, btnSnapShot,
            binding_layoutToolbar, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
