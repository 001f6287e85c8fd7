/*
 * Exposes two SlideToActView views, viewHoldTop and viewHoldBottom, from layout_action_pinch, plus
 * the static factory methods for that layout. Every inflate overload calls inflateInternal with
 * this layout's id, and the overloads without a component fill in the default
 * DataBindingComponent. bind wraps a view that was already inflated. The protected constructor
 * takes the two sliders from a subclass and stores them once, bottom first.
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
 * Binding for layout_action_pinch, which declares no variables; its members are the views with ids
 * (viewHoldTop, viewHoldBottom).
 */
public abstract class LayoutActionPinchBinding extends ViewDataBinding {
  /**
   * Final, set only in the constructor; the bottom slider of the pair.
   */
  @NonNull
  public final SlideToActView viewHoldBottom;

  @NonNull
  public final SlideToActView viewHoldTop;

  /**
   * Parameter order is viewHoldBottom then viewHoldTop, and a subclass must pass them in that
   * order or the fields are swapped.
   */
  protected LayoutActionPinchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SlideToActView viewHoldBottom, SlideToActView viewHoldTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHoldBottom = viewHoldBottom;
    this.viewHoldTop = viewHoldTop;
  }

  @NonNull
  public static LayoutActionPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to root; false only borrows root's layout parameters.
    return ViewDataBinding.<LayoutActionPinchBinding>inflateInternal(inflater,
          R.layout.layout_action_pinch, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionPinchBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root comes back detached and its layout attributes are not resolved
    // against a parent.
    return ViewDataBinding.<LayoutActionPinchBinding>inflateInternal(inflater,
          R.layout.layout_action_pinch, null, false, component);
  }

  public static LayoutActionPinchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_action_pinch.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionPinchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so bind can match the view to layout_action_pinch; the cast depends on
    // that match.
    return (LayoutActionPinchBinding)bind(component, view, R.layout.layout_action_pinch);
  }
}
