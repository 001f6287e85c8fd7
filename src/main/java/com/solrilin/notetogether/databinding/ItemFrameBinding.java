/*
 * Defines the data-binding type for the item_frame layout, with typed fields for a
 * RoundedImageView, a lock image and two text views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_frame, and the bind overloads go through
 * ViewDataBinding.bind with the same layout id. The library resolves that id to a concrete
 * subclass that fills these fields. The non-deprecated overloads supply DataBindingUtil's default
 * component, and the deprecated ones take the component from the caller.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;

public abstract class ItemFrameBinding extends ViewDataBinding {
  /**
   * RoundedImageView comes from the makeramen roundedimageview library, not from AppCompat.
   */
  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final AppCompatImageView imgLocked;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvNew;

  /**
   * Subclasses pass the views they located, plus the number of observable local fields they track.
   */
  protected ItemFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView img, AppCompatImageView imgLocked, AppCompatTextView tvDefault,
      AppCompatTextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgLocked = imgLocked;
    this.tvDefault = tvDefault;
    this.tvNew = tvNew;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFrameBinding>inflateInternal(inflater, R.layout.item_frame, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<ItemFrameBinding>inflateInternal(inflater, R.layout.item_frame, null, false, component);
  }

  public static ItemFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_frame, because the binding is chosen
    // by that layout id.
    return (ItemFrameBinding)bind(component, view, R.layout.item_frame);
  }
}
