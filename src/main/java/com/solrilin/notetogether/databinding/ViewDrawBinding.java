/*
 * Declares the data-binding type for the view_draw layout. Six image views, the tool LinearLayout
 * and the vColorPicker view are exposed as final fields, which a subclass supplies through the
 * protected constructor. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.view_draw and casts the result to this type. Overloads without a
 * bindingComponent pass DataBindingUtil's default component.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public abstract class ViewDrawBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivColorPicker;

  @NonNull
  public final AppCompatImageView ivEraser;

  @NonNull
  public final AppCompatImageView ivMarker;

  @NonNull
  public final AppCompatImageView ivPen;

  @NonNull
  public final AppCompatImageView ivPencil;

  @NonNull
  public final AppCompatImageView ivSmudge;

  @NonNull
  public final LinearLayout layoutTool;

  @NonNull
  public final View vColorPicker;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks;
   * ViewDrawBindingImpl passes 0 here.
   */
  protected ViewDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivColorPicker, AppCompatImageView ivEraser, AppCompatImageView ivMarker,
      AppCompatImageView ivPen, AppCompatImageView ivPencil, AppCompatImageView ivSmudge,
      LinearLayout layoutTool, View vColorPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColorPicker = ivColorPicker;
    this.ivEraser = ivEraser;
    this.ivMarker = ivMarker;
    this.ivPen = ivPen;
    this.ivPencil = ivPencil;
    this.ivSmudge = ivSmudge;
    this.layoutTool = layoutTool;
    this.vColorPicker = vColorPicker;
  }

  @NonNull
  public static ViewDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, so every parented inflate goes through a
    // single inflateInternal call with the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent DataBindingComponent provided by user, passed as Object.
   * @return the appropriate data binding class.
   */
  @NonNull
  @Deprecated
  public static ViewDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewDrawBinding)inflateInternal(inflater, R.layout.view_draw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return (ViewDrawBinding)inflateInternal(inflater, R.layout.view_draw, null, false, bindingComponent);
  }

  @NonNull
  public static ViewDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root view of the inflated layout.
   * @param bindingComponent DataBindingComponent provided by user, passed as Object.
   * @return the appropriate data binding class.
   */
  @NonNull
  @Deprecated
  public static ViewDrawBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds the existing view tree as the view_draw layout through the library's bind. The cast
    // relies on the library returning a ViewDrawBinding subtype for that layout id.
    return (ViewDrawBinding)bind(bindingComponent, view, R.layout.view_draw);
  }
}
