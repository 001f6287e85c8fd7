/*
 * Gives callers a typed binding for layout_action_tickle, a layout with nothing but its root. The
 * inflate overloads create the view tree, and the bind overloads wrap an existing one. Each
 * overload without a component adds the default component and forwards to its deprecated twin.
 * Only those twins call ViewDataBinding with this layout's id.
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
 * Binding for layout_action_tickle, which declares no variables, and has no view with an id: only
 * the root.
 */
public abstract class LayoutActionTickleBinding extends ViewDataBinding {
  /**
   * Adds no fields: the root, from the base class's getRoot, is the only view a caller can reach.
   */
  protected LayoutActionTickleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutActionTickleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionTickleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. With attachToRoot false, root lends its layout params, but the view is
    // left unattached.
    return ViewDataBinding.<LayoutActionTickleBinding>inflateInternal(inflater,
          R.layout.layout_action_tickle, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionTickleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionTickleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root returns detached, sized by its own attributes only.
    return ViewDataBinding.<LayoutActionTickleBinding>inflateInternal(inflater,
          R.layout.layout_action_tickle, null, false, component);
  }

  public static LayoutActionTickleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionTickleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to create for the view, and the cast narrows the
    // result.
    return (LayoutActionTickleBinding)bind(component, view, R.layout.layout_action_tickle);
  }
}
