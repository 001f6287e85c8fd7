/*
 * Wraps the item_native_ads layout, whose root is a FrameLayout. The layout's only bound view is
 * that root, so bind does no lookups: it casts the root and stores it twice, as rootView and as
 * layoutNativeAds. The inflate methods inflate the layout and pass the result to bind.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrilin.notetogether.R;

public final class ItemNativeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout layoutNativeAds;

  private ItemNativeAdsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutNativeAds) {
    this.rootView = rootView;
    this.layoutNativeAds = layoutNativeAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ads, parent, false);
    // parent must not be null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, an explicit check is what turns a null argument into a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout layoutNativeAds = (FrameLayout) rootView;

    return new ItemNativeAdsBinding((FrameLayout) rootView, layoutNativeAds);
  }
}
