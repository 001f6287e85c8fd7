/*
 * Defines the data-binding type for the item_font layout, with typed fields for the item
 * container, its text view and a divider view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_font, and the bind overloads go through
 * ViewDataBinding.bind with the same layout. The library uses that layout id to produce the
 * concrete instance, such as ItemFontBindingImpl. The shorter overloads fill in DataBindingUtil's
 * default component, while the deprecated ones take the component explicitly.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public abstract class ItemFontBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutFontItem;

  @NonNull
  public final AppCompatTextView tvFontItem;

  @NonNull
  public final View vLine;

  /**
   * _localFieldCount is the number of observable local fields the binding tracks;
   * ItemFontBindingImpl passes 0.
   */
  protected ItemFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFontItem, AppCompatTextView tvFontItem, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFontItem = layoutFontItem;
    this.tvFontItem = tvFontItem;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return ViewDataBinding.<ItemFontBinding>inflateInternal(inflater, R.layout.item_font, null, false, component);
  }

  public static ItemFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_font, since the binding is resolved by that
    // layout id.
    return (ItemFontBinding)bind(component, view, R.layout.item_font);
  }
}
