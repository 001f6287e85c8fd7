/*
 * Exposes the two CircularSeekBar views of layout_action_message and the static entry points that
 * produce a binding for it. Every inflate overload ends in inflateInternal with this layout's id,
 * and the shorter ones fill in the default DataBindingComponent. bind does the same for a view
 * that is already inflated. The view fields are set once through the protected constructor, which
 * a subclass calls with the views it finds in the layout.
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
 * Binding for layout_action_message, which declares no variables; its members are the views with
 * ids (viewStart, viewEnd).
 */
public abstract class LayoutActionMessageBinding extends ViewDataBinding {
  /**
   * Public final field, assigned once in the constructor and never reassigned, so callers can read
   * it directly.
   */
  @NonNull
  public final CircularSeekBar viewEnd;

  @NonNull
  public final CircularSeekBar viewStart;

  /**
   * _localFieldCount passes straight through to ViewDataBinding, which uses it to size its
   * tracking of observed fields.
   */
  protected LayoutActionMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircularSeekBar viewEnd, CircularSeekBar viewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @NonNull
  public static LayoutActionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutActionMessageBinding>inflateInternal(inflater,
          R.layout.layout_action_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the root comes back detached, and its layout attributes are
    // not resolved against any parent.
    return ViewDataBinding.<LayoutActionMessageBinding>inflateInternal(inflater,
          R.layout.layout_action_message, null, false, component);
  }

  public static LayoutActionMessageBinding bind(@NonNull View view) {
    // For a view already inflated from layout_action_message, for example by a plain
    // LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view really comes from layout_action_message, which is why that
    // layout id is passed along.
    return (LayoutActionMessageBinding)bind(component, view, R.layout.layout_action_message);
  }
}
