/*
 * Gives a typed handle to tvViewAll, the one id-bearing view of item_view_all, and creates it
 * through the data binding runtime. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_view_all, and bind overloads in ViewDataBinding.bind; both produce the concrete
 * subclass for that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

/**
 * Binding for item_view_all, which declares no variables: the "view all" tile at the end of the
 * recent notes.
 */
public abstract class ItemViewAllBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvViewAll;

  /**
   * Called by the subclass with 0 local fields and the tvViewAll it found.
   */
  protected ItemViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewAllBinding>inflateInternal(inflater, R.layout.item_view_all,
          root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters in the root's XML are not applied, and the view is not
    // attached.
    return ViewDataBinding.<ItemViewAllBinding>inflateInternal(inflater, R.layout.item_view_all,
          null, false, component);
  }

  public static ItemViewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from item_view_all; a view that already carries a binding
    // returns that binding.
    return (ItemViewAllBinding)bind(component, view, R.layout.item_view_all);
  }
}
