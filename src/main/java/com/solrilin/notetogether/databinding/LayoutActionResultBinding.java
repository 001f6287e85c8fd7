/*
 * Exposes three views of layout_action_result: a Lottie animation view and two text views for the
 * sender name and the action description. It also provides the static ways to get a binding for
 * that layout. Every inflate overload passes the layout id to inflateInternal, and the ones
 * without a component fill in the default DataBindingComponent. bind wraps a view that is already
 * inflated. The protected constructor stores the three views once, in the order the subclass
 * passes them.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.notetogether.R;

/**
 * Binding for layout_action_result, which declares no variables; its members are the views with ids
 * (lavActionView, txtSenderName, txtActionDescription).
 */
public abstract class LayoutActionResultBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor; the animation view in this layout.
   */
  @NonNull
  public final LottieAnimationView lavActionView;

  @NonNull
  public final AppCompatTextView txtActionDescription;

  @NonNull
  public final AppCompatTextView txtSenderName;

  /**
   * Argument order is lavActionView, txtActionDescription, txtSenderName; a subclass passing the
   * two text views the other way round would swap the description and the sender name.
   */
  protected LayoutActionResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView lavActionView, AppCompatTextView txtActionDescription,
        AppCompatTextView txtSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavActionView = lavActionView;
    this.txtActionDescription = txtActionDescription;
    this.txtSenderName = txtSenderName;
  }

  @NonNull
  public static LayoutActionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to root; false only uses root for layout parameters and
    // returns the view unattached.
    return ViewDataBinding.<LayoutActionResultBinding>inflateInternal(inflater,
          R.layout.layout_action_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutActionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes have no parent to resolve against until it
    // is added somewhere.
    return ViewDataBinding.<LayoutActionResultBinding>inflateInternal(inflater,
          R.layout.layout_action_result, null, false, component);
  }

  public static LayoutActionResultBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from layout_action_result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutActionResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind check that the view came from layout_action_result; the cast relies
    // on that check.
    return (LayoutActionResultBinding)bind(component, view, R.layout.layout_action_result);
  }
}
