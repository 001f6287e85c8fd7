/*
 * Exposes the SlideToActView with id viewHold from layout_action_pat_the_head and the static
 * factory methods for that layout. Each inflate overload passes this layout's id to
 * inflateInternal. The overloads without a component argument fill in DataBindingUtil's default
 * component, and bind wraps an already inflated view the same way. The protected constructor
 * stores viewHold once, as supplied by a subclass.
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
 * Binding for layout_action_pat_the_head, which declares no variables; its members are the views
 * with ids (viewHold).
 */
public abstract class LayoutActionPatTheHeadBinding extends ViewDataBinding {
  /**
   * Final reference assigned only in the constructor, so callers may cache it.
   */
  @NonNull
  public final SlideToActView viewHold;

  /**
   * _localFieldCount passes to ViewDataBinding to size its observed-field tracking.
   */
  protected LayoutActionPatTheHeadBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SlideToActView viewHold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHold = viewHold;
  }

  @NonNull
  public static LayoutActionPatTheHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionPatTheHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<LayoutActionPatTheHeadBinding>inflateInternal(inflater,
          R.layout.layout_action_pat_the_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionPatTheHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionPatTheHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root; its layout attributes are not resolved
    // against any parent.
    return ViewDataBinding.<LayoutActionPatTheHeadBinding>inflateInternal(inflater,
          R.layout.layout_action_pat_the_head, null, false, component);
  }

  public static LayoutActionPatTheHeadBinding bind(@NonNull View view) {
    // Use on a view already inflated from layout_action_pat_the_head.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionPatTheHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is what bind checks the view against before the cast is taken as valid.
    return (LayoutActionPatTheHeadBinding)bind(component, view,
          R.layout.layout_action_pat_the_head);
  }
}
