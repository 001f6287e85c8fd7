/*
 * Gives typed access to the views of layout_action_lick. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.layout_action_lick. The bind overloads go through
 * the base bind with the same layout id. In both paths viewHold, a SlideToActView, is set once, in
 * the constructor. Overloads without a component argument use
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
 * Binding for layout_action_lick, which declares no variables; its members are the views with ids
 * (viewHold).
 */
public abstract class LayoutActionLickBinding extends ViewDataBinding {
  @NonNull
  public final SlideToActView viewHold;

  protected LayoutActionLickBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SlideToActView viewHold) {
    // The base class sizes its table of watched observables from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHold = viewHold;
  }

  @NonNull
  public static LayoutActionLickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; a non-null root also supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionLickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActionLickBinding>inflateInternal(inflater,
          R.layout.layout_action_lick, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionLickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionLickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the tree detached, with no parent layout params.
    return ViewDataBinding.<LayoutActionLickBinding>inflateInternal(inflater,
          R.layout.layout_action_lick, null, false, component);
  }

  public static LayoutActionLickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionLickBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of layout_action_lick, since the layout id decides which binding class
    // is built over it.
    return (LayoutActionLickBinding)bind(component, view, R.layout.layout_action_lick);
  }
}
