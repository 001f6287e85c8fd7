/*
 * Gives typed access to the views of layout_action_cuddle. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.layout_action_cuddle. The bind overloads wrap an
 * already inflated root through the base bind with the same layout id. In both paths viewHold is
 * set once, in the constructor. Overloads with no component argument fill in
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
 * Binding for layout_action_cuddle, which declares no variables; its members are the views with ids
 * (viewHold).
 */
public abstract class LayoutActionCuddleBinding extends ViewDataBinding {
  @NonNull
  public final SlideToActView viewHold;

  protected LayoutActionCuddleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SlideToActView viewHold) {
    // The local field count sets how many observables the base class can watch for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHold = viewHold;
  }

  @NonNull
  public static LayoutActionCuddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; a non-null root also supplies its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionCuddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActionCuddleBinding>inflateInternal(inflater,
          R.layout.layout_action_cuddle, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionCuddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionCuddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned tree has no parent and no layout params from one.
    return ViewDataBinding.<LayoutActionCuddleBinding>inflateInternal(inflater,
          R.layout.layout_action_cuddle, null, false, component);
  }

  public static LayoutActionCuddleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionCuddleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of layout_action_cuddle, since the layout id selects which binding class
    // is built over it.
    return (LayoutActionCuddleBinding)bind(component, view, R.layout.layout_action_cuddle);
  }
}
