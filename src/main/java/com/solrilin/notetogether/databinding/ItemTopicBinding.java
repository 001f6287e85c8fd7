/*
 * Gives typed handles to the four id-bearing views of item_topic and creates them through the data
 * binding runtime. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_topic, and each bind overload in ViewDataBinding.bind; both build the concrete
 * subclass for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once by the protected
 * constructor.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;

/**
 * Binding for item_topic, which declares no variables: the framed topic image with its lock mark,
 * over the topic title.
 */
public abstract class ItemTopicBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final AppCompatImageView imgLocked;

  @NonNull
  public final FrameLayout layoutImg;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * The subclass passes 0 local fields and the views in this parameter order, which differs from
   * their slot order in its bindings array.
   */
  protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView img, AppCompatImageView imgLocked, FrameLayout layoutImg,
        AppCompatTextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgLocked = imgLocked;
    this.layoutImg = layoutImg;
    this.tvTopic = tvTopic;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is also added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, root,
          attachToRoot, component);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, null,
          false, component);
  }

  public static ItemTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view from item_topic; a view already tagged with a binding gets that
    // binding back.
    return (ItemTopicBinding)bind(component, view, R.layout.item_topic);
  }
}
