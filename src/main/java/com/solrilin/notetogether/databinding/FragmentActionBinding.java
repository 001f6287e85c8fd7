/*
 * Declares the data-binding holder for fragment_action: fifteen typed view fields, set once by the
 * constructor, plus static factories. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.fragment_action and a binding component, and bind
 * funnels into ViewDataBinding.bind. Each returns the binding the library creates for that layout,
 * cast to this type. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(), so changing that default changes what every
 * non-deprecated factory passes along.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.solrilin.notetogether.R;

/**
 * Abstract: instances come only from a subclass that maps the inflated views and passes them to
 * the constructor, and the fields never change afterwards.
 */
public abstract class FragmentActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnGuide;

  /**
   * The subclass passes the layout's root here, the view mapped to slot 0 of its view array.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerViewAction;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView txtFrom;

  @NonNull
  public final TextView txtInteractingWith;

  @NonNull
  public final AppCompatTextView txtSelect;

  @NonNull
  public final AppCompatTextView txtUserDisplayName;

  @NonNull
  public final TextView txtViewAll;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewInteraction;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and the subclass passes 0.
   * The view parameters carry no null annotations, yet the fields promise non-null, so callers
   * must pass views that were actually found.
   */
  protected FragmentActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatImageView btnGuide, ConstraintLayout contentView,
      FrameLayout frameContent, ShapeableImageView ivAvatar, ConstraintLayout layoutToolbar,
      RecyclerView recyclerViewAction, AppCompatTextView tvUserName, AppCompatTextView txtFrom,
      TextView txtInteractingWith, AppCompatTextView txtSelect, AppCompatTextView txtUserDisplayName,
      TextView txtViewAll, ConstraintLayout viewAction, ConstraintLayout viewInteraction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnGuide = btnGuide;
    this.contentView = contentView;
    this.frameContent = frameContent;
    this.ivAvatar = ivAvatar;
    this.layoutToolbar = layoutToolbar;
    this.recyclerViewAction = recyclerViewAction;
    this.tvUserName = tvUserName;
    this.txtFrom = txtFrom;
    this.txtInteractingWith = txtInteractingWith;
    this.txtSelect = txtSelect;
    this.txtUserDisplayName = txtUserDisplayName;
    this.txtViewAll = txtViewAll;
    this.viewAction = viewAction;
    this.viewInteraction = viewInteraction;
  }

  @NonNull
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, called with the current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_action into root, attaching it when attachToRoot
    // is true, and returns the binding the library creates for that layout.
    return ViewDataBinding.<FragmentActionBinding>inflateInternal(inflater, R.layout.fragment_action, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attaching, so the caller must add the returned getRoot() to a parent itself.
    return ViewDataBinding.<FragmentActionBinding>inflateInternal(inflater, R.layout.fragment_action, null, false, component);
  }

  @NonNull
  public static FragmentActionBinding bind(@NonNull View view) {
    // Same as the deprecated two-argument bind, called with the current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library's binding for R.layout.fragment_action being a subclass of
    // this type.
    return (FragmentActionBinding)bind(component, view, R.layout.fragment_action);
  }
}
