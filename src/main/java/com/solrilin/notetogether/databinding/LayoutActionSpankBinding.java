/*
 * Gives callers a typed handle on layout_action_spank through two view fields, txtCenter and
 * viewCenter, filled once by the concrete subclass. The inflate overloads create the views from
 * the layout, and the bind overloads wrap a view that already holds it. Every overload without a
 * component adds DataBindingUtil's default component and forwards to its deprecated twin. Only
 * those twins reach ViewDataBinding with R.layout.layout_action_spank.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

/**
 * Binding for layout_action_spank, which declares no variables; its members are the views with ids
 * (txtCenter, viewCenter).
 */
public abstract class LayoutActionSpankBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtCenter;

  @NonNull
  public final View viewCenter;

  protected LayoutActionSpankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView txtCenter, View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCenter = txtCenter;
    // Both fields are final, so each keeps the view found at inflation for as long as the binding
    // lives.
    this.viewCenter = viewCenter;
  }

  @NonNull
  public static LayoutActionSpankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionSpankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. With attachToRoot false, root only supplies layout params and the
    // returned view is not added to it.
    return ViewDataBinding.<LayoutActionSpankBinding>inflateInternal(inflater,
          R.layout.layout_action_spank, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionSpankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionSpankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and uses only its own attributes.
    return ViewDataBinding.<LayoutActionSpankBinding>inflateInternal(inflater,
          R.layout.layout_action_spank, null, false, component);
  }

  public static LayoutActionSpankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionSpankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is made for the view; the cast then narrows it to
    // this type.
    return (LayoutActionSpankBinding)bind(component, view, R.layout.layout_action_spank);
  }
}
