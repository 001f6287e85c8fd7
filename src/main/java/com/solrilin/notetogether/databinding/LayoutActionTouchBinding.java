/*
 * Declares the typed binding for layout_action_touch: one view reference, viewHold, plus static
 * factories that inflate that layout or wrap an already inflated view. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload. That overload hands the layout id to the data binding library, which builds the
 * subclass and passes the found view into the protected constructor.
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

public abstract class LayoutActionTouchBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id viewHold, and never reassigned.
   */
  @NonNull
  public final View viewHold;

  protected LayoutActionTouchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewHold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHold = viewHold;
  }

  @NonNull
  public static LayoutActionTouchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the new root view.
    return ViewDataBinding.<LayoutActionTouchBinding>inflateInternal(inflater, R.layout.layout_action_touch, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root view gets no container
    // layout params until the caller adds it somewhere.
    return ViewDataBinding.<LayoutActionTouchBinding>inflateInternal(inflater, R.layout.layout_action_touch, null, false, component);
  }

  public static LayoutActionTouchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionTouchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to wrap around the existing view, and
    // the result is cast to this type.
    return (LayoutActionTouchBinding)bind(component, view, R.layout.layout_action_touch);
  }
}
