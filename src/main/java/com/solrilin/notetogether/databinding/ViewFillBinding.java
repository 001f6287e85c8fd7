/*
 * Declares the data-binding type for the view_fill layout, which exposes no child views as fields.
 * Each inflate and bind overload ends in the base class's inflateInternal or bind with
 * R.layout.view_fill and casts the result. The library must therefore return a subtype of this
 * class for that layout.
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

public abstract class ViewFillBinding extends ViewDataBinding {
  /**
   * Passes the binding component, root and observable field count straight to ViewDataBinding;
   * this class adds no state of its own.
   */
  protected ViewFillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent DataBindingComponent provided by user, passed as Object.
   * @return the appropriate data binding class.
   */
  @NonNull
  @Deprecated
  public static ViewFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewFillBinding)inflateInternal(inflater, R.layout.view_fill, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the root gets no container layout params.
    return (ViewFillBinding)inflateInternal(inflater, R.layout.view_fill, null, false, bindingComponent);
  }

  @NonNull
  public static ViewFillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root view of the inflated layout.
   * @param bindingComponent DataBindingComponent provided by user, passed as Object.
   * @return the appropriate data binding class.
   */
  @NonNull
  @Deprecated
  public static ViewFillBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewFillBinding)bind(bindingComponent, view, R.layout.view_fill);
  }
}
