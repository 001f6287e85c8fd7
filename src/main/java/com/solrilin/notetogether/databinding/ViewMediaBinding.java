/*
 * Declares the data-binding type for the view_media layout. It exposes the camera and gallery text
 * views as final fields, which a subclass supplies through the protected constructor. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.view_media and casts the result. Overloads without a component pass DataBindingUtil's
 * default one.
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

public abstract class ViewMediaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvGallery;

  protected ViewMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCamera, AppCompatTextView tvGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
  }

  @NonNull
  public static ViewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload, so a single inflateInternal call
    // handles every parented inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent DataBindingComponent provided by user, passed as Object.
   * @return the appropriate data binding class.
   */
  @NonNull
  @Deprecated
  public static ViewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewMediaBinding)inflateInternal(inflater, R.layout.view_media, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and no attachment, so no container layout params apply.
    return (ViewMediaBinding)inflateInternal(inflater, R.layout.view_media, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root view of the inflated layout.
   * @param bindingComponent DataBindingComponent provided by user, passed as Object.
   * @return the appropriate data binding class.
   */
  @NonNull
  @Deprecated
  public static ViewMediaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the library returning a ViewMediaBinding subtype for the view_media
    // layout id.
    return (ViewMediaBinding)bind(bindingComponent, view, R.layout.view_media);
  }
}
