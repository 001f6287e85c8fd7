/*
 * Gives typed access to the views of layout_action_caress. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_action_caress. Both bind overloads go
 * through the base bind with the same layout id. Either way viewHold is set once, in the
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ncorti.slidetoact.SlideToActView;
import com.solrilin.notetogether.R;

/**
 * Binding for layout_action_caress, which declares no variables; its members are the views with ids
 * (viewHold).
 */
public abstract class LayoutActionCaressBinding extends ViewDataBinding {
  @NonNull
  public final SlideToActView viewHold;

  protected LayoutActionCaressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SlideToActView viewHold) {
    // The base class sizes its table of watched observables from the local field count passed
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHold = viewHold;
  }

  @NonNull
  public static LayoutActionCaressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; a non-null root also supplies
    // the layout params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionCaressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActionCaressBinding>inflateInternal(inflater,
          R.layout.layout_action_caress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionCaressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionCaressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, with no parent layout
    // params applied.
    return ViewDataBinding.<LayoutActionCaressBinding>inflateInternal(inflater,
          R.layout.layout_action_caress, null, false, component);
  }

  public static LayoutActionCaressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionCaressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_action_caress, because the layout id picks which
    // binding class is built over it.
    return (LayoutActionCaressBinding)bind(component, view, R.layout.layout_action_caress);
  }
}
