/*
 * Holds typed references to the five views of fragment_notes and creates them through the data
 * binding runtime. It does this either by inflating R.layout.fragment_notes or by binding a tree
 * that is already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take one, which
 * call into ViewDataBinding to build the concrete subclass.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solrilin.notetogether.R;

public abstract class FragmentNotesBinding extends ViewDataBinding {
  @NonNull
  public final View dotView;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Copies each found view into the field of the same name, so the parameter order must match;
   * _localFieldCount goes to the base class for observable tracking.
   */
  protected FragmentNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dotView, AppCompatImageView ivHome, TabLayout tabLayout, View vLine,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotView = dotView;
    this.ivHome = ivHome;
    this.tabLayout = tabLayout;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root; a null root gives no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotesBinding>inflateInternal(inflater, R.layout.fragment_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return the tree unattached.
    return ViewDataBinding.<FragmentNotesBinding>inflateInternal(inflater, R.layout.fragment_notes, null, false, component);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the layout id R.layout.fragment_notes; the cast assumes the runtime
    // returns this type for that id.
    return (FragmentNotesBinding)bind(component, view, R.layout.fragment_notes);
  }
}
