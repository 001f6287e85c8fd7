/*
 * Gives callers a typed binding for view_sticker, a layout whose root is the only view. inflate
 * creates the view tree and bind wraps one that exists. The overloads without a component fill in
 * DataBindingUtil's default and forward to their deprecated twins. Only those twins reach
 * ViewDataBinding with R.layout.view_sticker.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

/**
 * Binding for view_sticker, which declares no variables and has no view with an id: only the root.
 */
public abstract class ViewStickerBinding extends ViewDataBinding {
  /**
   * No fields of its own; the root, through getRoot, is all a caller can reach.
   */
  protected ViewStickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. With attachToRoot false, root gives layout params only and the view is
    // not added to it.
    return ViewDataBinding.<ViewStickerBinding>inflateInternal(inflater, R.layout.view_sticker,
          root, attachToRoot, component);
  }

  @NonNull
  public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root comes back detached and the caller attaches it.
    return ViewDataBinding.<ViewStickerBinding>inflateInternal(inflater, R.layout.view_sticker,
          null, false, component);
  }

  public static ViewStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ViewStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for the view, and the cast narrows it to this
    // type.
    return (ViewStickerBinding)bind(component, view, R.layout.view_sticker);
  }
}
