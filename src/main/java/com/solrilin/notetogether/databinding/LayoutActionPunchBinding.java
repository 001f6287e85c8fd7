/*
 * Exposes a text view, txtHold, and a plain View, viewHold, from layout_action_punch, along with
 * the static factory methods for that layout. Each inflate overload reaches inflateInternal with
 * this layout's id, and the overloads without a component fill in the default
 * DataBindingComponent. bind wraps a view that was already inflated. The protected constructor
 * stores the two views once, text view first.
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
 * Binding for layout_action_punch, which declares no variables; its members are the views with ids
 * (txtHold, viewHold).
 */
public abstract class LayoutActionPunchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtHold;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewHold;

  /**
   * The argument order is txtHold then viewHold, and a subclass must follow it.
   */
  protected LayoutActionPunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView txtHold, View viewHold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHold = txtHold;
    this.viewHold = viewHold;
  }

  @NonNull
  public static LayoutActionPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<LayoutActionPunchBinding>inflateInternal(inflater,
          R.layout.layout_action_punch, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionPunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the root detached, with no parent to resolve its layout
    // attributes.
    return ViewDataBinding.<LayoutActionPunchBinding>inflateInternal(inflater,
          R.layout.layout_action_punch, null, false, component);
  }

  public static LayoutActionPunchBinding bind(@NonNull View view) {
    // For a view already inflated from layout_action_punch.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionPunchBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against this layout id, which is what makes the cast valid.
    return (LayoutActionPunchBinding)bind(component, view, R.layout.layout_action_punch);
  }
}
