/*
 * Gives typed access to the image view of the item_new_feature layout and routes every way of
 * getting a binding through the data binding runtime. Each inflate overload that takes no
 * component fills in DataBindingUtil.getDefaultComponent(). Every inflate path ends in
 * inflateInternal with the same layout id, and bind casts whatever the runtime builds for that
 * view.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;

public abstract class ItemNewFeatureBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from the view the subclass looked up, then kept for the
   * binding's whole life.
   */
  @NonNull
  public final RoundedImageView img;

  protected ItemNewFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ItemNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what lets the runtime pick the concrete binding class to
    // return.
    return ViewDataBinding.<ItemNewFeatureBinding>inflateInternal(inflater, R.layout.item_new_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root gets no layout params from a parent, so the
    // caller must add it somewhere itself.
    return ViewDataBinding.<ItemNewFeatureBinding>inflateInternal(inflater, R.layout.item_new_feature, null, false, component);
  }

  public static ItemNewFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_new_feature, since the runtime
    // chooses the binding type by that layout id.
    return (ItemNewFeatureBinding)bind(component, view, R.layout.item_new_feature);
  }
}
