/*
 * Gives typed access to layout_action_locked, whose id views are a LottieAnimationView,
 * lavActionView, and a MaterialButton, btnUnlock. The inflate overloads inflate
 * R.layout.layout_action_locked through ViewDataBinding.inflateInternal. The bind overloads wrap
 * an already inflated root of that layout through the base bind. In both paths the two final
 * fields are set once, in the constructor. Overloads without a component argument pass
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

/**
 * Binding for layout_action_locked, which declares no variables; its members are the views with ids
 * (lavActionView, btnUnlock).
 */
public abstract class LayoutActionLockedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUnlock;

  @NonNull
  public final LottieAnimationView lavActionView;

  /**
   * Parameters come btnUnlock then lavActionView, so a caller must pass the views in that order
   * whatever slots it maps them to.
   */
  protected LayoutActionLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnUnlock, LottieAnimationView lavActionView) {
    // The local field count sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.lavActionView = lavActionView;
  }

  @NonNull
  public static LayoutActionLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; a non-null root supplies layout params
    // either way.
    return ViewDataBinding.<LayoutActionLockedBinding>inflateInternal(inflater,
          R.layout.layout_action_locked, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, with no layout params from
    // a parent.
    return ViewDataBinding.<LayoutActionLockedBinding>inflateInternal(inflater,
          R.layout.layout_action_locked, null, false, component);
  }

  public static LayoutActionLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionLockedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root of layout_action_locked, because the layout id selects which binding
    // class is built over it.
    return (LayoutActionLockedBinding)bind(component, view, R.layout.layout_action_locked);
  }
}
