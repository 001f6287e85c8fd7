/*
 * Gives typed access to the views of the fragment_setting layout and provides static factories
 * that either inflate that layout or attach to an existing view of it. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload passes the layout id to ViewDataBinding's inflate or bind
 * helpers. Those helpers return the binding the data binding library creates for the layout, and
 * its constructor hands the looked-up views to this class's protected constructor. The final
 * fields then keep those references for the binding's lifetime.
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

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnContactEmailUs;

  @NonNull
  public final AppCompatTextView btnCustomerService;

  @NonNull
  public final AppCompatTextView btnFAQs;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final AppCompatTextView btnManageSub;

  @NonNull
  public final AppCompatTextView btnOurOtherProduct;

  @NonNull
  public final AppCompatTextView btnPrivatePolicy;

  @NonNull
  public final AppCompatTextView btnRate;

  @NonNull
  public final AppCompatTextView btnRestore;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnStore;

  @NonNull
  public final MaterialButton btnUnlink;

  /**
   * This is the only field marked Nullable. The subclass passes null here when the layout yields
   * no view for the toolbar slot; otherwise it passes a LayoutToolbarBinding wrapped around that
   * view, so callers must null-check it.
   */
  @Nullable
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final View viewLine;

  /**
   * Only subclasses call this, and they pass the views they found in this parameter order.
   * _localFieldCount tells the base class how many observable fields it tracks; the subclass shown
   * passes zero.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnContactEmailUs, AppCompatTextView btnCustomerService,
      AppCompatTextView btnFAQs, MaterialButton btnLogout, AppCompatTextView btnManageSub,
      AppCompatTextView btnOurOtherProduct, AppCompatTextView btnPrivatePolicy,
      AppCompatTextView btnRate, AppCompatTextView btnRestore, AppCompatTextView btnShare,
      AppCompatTextView btnStore, MaterialButton btnUnlink,
      LayoutToolbarBinding layoutToolbar, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactEmailUs = btnContactEmailUs;
    this.btnCustomerService = btnCustomerService;
    this.btnFAQs = btnFAQs;
    this.btnLogout = btnLogout;
    this.btnManageSub = btnManageSub;
    this.btnOurOtherProduct = btnOurOtherProduct;
    this.btnPrivatePolicy = btnPrivatePolicy;
    this.btnRate = btnRate;
    this.btnRestore = btnRestore;
    this.btnShare = btnShare;
    this.btnStore = btnStore;
    this.btnUnlink = btnUnlink;
    this.layoutToolbar = layoutToolbar;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached; with true, the view is added to root.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper resolves the binding for the view by this layout id, and the cast relies on
    // the view having been inflated from fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
