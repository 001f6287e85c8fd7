/*
 * Gives typed access to layout_action_hug, whose two id views, viewHoldStart and viewHoldEnd, are
 * both SlideToActView. The inflate overloads inflate R.layout.layout_action_hug through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an already inflated root of that
 * layout. Either way both fields are final and set once, in the constructor.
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
 * Binding for layout_action_hug, which declares no variables; its members are the views with ids
 * (viewHoldStart, viewHoldEnd).
 */
public abstract class LayoutActionHugBinding extends ViewDataBinding {
  @NonNull
  public final SlideToActView viewHoldEnd;

  @NonNull
  public final SlideToActView viewHoldStart;

  /**
   * The constructor takes viewHoldEnd before viewHoldStart, so callers pass views in this order,
   * not in slot order.
   */
  protected LayoutActionHugBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SlideToActView viewHoldEnd, SlideToActView viewHoldStart) {
    // The local field count sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHoldEnd = viewHoldEnd;
    this.viewHoldStart = viewHoldStart;
  }

  @NonNull
  public static LayoutActionHugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionHugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; a non-null root supplies layout params either
    // way.
    return ViewDataBinding.<LayoutActionHugBinding>inflateInternal(inflater,
          R.layout.layout_action_hug, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionHugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionHugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned tree is detached.
    return ViewDataBinding.<LayoutActionHugBinding>inflateInternal(inflater,
          R.layout.layout_action_hug, null, false, component);
  }

  public static LayoutActionHugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionHugBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of layout_action_hug, because the layout id selects the binding class
    // built over it.
    return (LayoutActionHugBinding)bind(component, view, R.layout.layout_action_hug);
  }
}
