/*
 * Gives callers a typed handle on layout_action_slap. The inflate overloads inflate the layout and
 * wrap it, and the bind overloads wrap a view that already holds it. Each overload without a
 * component fills in DataBindingUtil's default and delegates to its deprecated twin. Only that
 * twin calls into ViewDataBinding with this layout's id. The one view field, viewHold, is set once
 * through the constructor by the concrete subclass.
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
import com.solrilin.notetogether.ui.custom_view.CircularSeekBar;

/**
 * Binding for layout_action_slap, which declares no variables; its members are the views with ids
 * (viewHold).
 */
public abstract class LayoutActionSlapBinding extends ViewDataBinding {
  @NonNull
  public final CircularSeekBar viewHold;

  protected LayoutActionSlapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircularSeekBar viewHold) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, so it stays the view found at inflation for the binding's whole life.
    this.viewHold = viewHold;
  }

  @NonNull
  public static LayoutActionSlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionSlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the inflation. With attachToRoot false, the view is laid out against root's params but
    // not added to it.
    return ViewDataBinding.<LayoutActionSlapBinding>inflateInternal(inflater,
          R.layout.layout_action_slap, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionSlapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionSlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root comes back detached and the caller must add it somewhere.
    return ViewDataBinding.<LayoutActionSlapBinding>inflateInternal(inflater,
          R.layout.layout_action_slap, null, false, component);
  }

  public static LayoutActionSlapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionSlapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view; the cast narrows the result
    // to this type.
    return (LayoutActionSlapBinding)bind(component, view, R.layout.layout_action_slap);
  }
}
