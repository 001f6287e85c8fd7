/*
 * Gives typed handles to the two id-bearing views of item_tools and creates them through the data
 * binding runtime. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.item_tools, and every bind overload goes into ViewDataBinding.bind; both build the
 * concrete subclass for that layout. The short overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. The view fields are final and are filled
 * once by the protected constructor.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

/**
 * Binding for item_tools, which declares no variables: the tool label with its icon, and the lock
 * mark.
 */
public abstract class ItemToolsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLocked;

  @NonNull
  public final AppCompatTextView tvTool;

  /**
   * The concrete subclass calls this with 0 local fields and the views it has already found, in
   * the order imgLocked, tvTool.
   */
  protected ItemToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView imgLocked, AppCompatTextView tvTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLocked = imgLocked;
    this.tvTool = tvTool;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false yields a view that is not attached; a root with true
    // also adds the view to that root.
    return ViewDataBinding.<ItemToolsBinding>inflateInternal(inflater, R.layout.item_tools, root,
          attachToRoot, component);
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemToolsBinding>inflateInternal(inflater, R.layout.item_tools, null,
          false, component);
  }

  public static ItemToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to come from item_tools; if the view already carries a binding, that
    // binding is returned.
    return (ItemToolsBinding)bind(component, view, R.layout.item_tools);
  }
}
