/*
 * Gives typed handles to the views of the store settings screen, plus static factories that create
 * them. Every factory ends in the data binding runtime: inflateInternal for a fresh layout, or
 * bind for a view that already exists. The runtime then builds the concrete subclass, which looks
 * up the views and passes them to the protected constructor. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one, so all paths use the same layout resource.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

/**
 * Abstract so that the runtime can return its concrete subclass; callers only read the public
 * final fields and never construct it directly.
 */
public abstract class FragmentStoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContactEmailUs;

  @NonNull
  public final LinearLayout btnCustomerService;

  @NonNull
  public final LinearLayout btnDeleteAccount;

  @NonNull
  public final LinearLayout btnFAQs;

  @NonNull
  public final LinearLayout btnGDPRConsent;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout btnManageSubscriptions;

  @NonNull
  public final LinearLayout btnNotifications;

  @NonNull
  public final LinearLayout btnOurOtherProduct;

  @NonNull
  public final LinearLayout btnPrivatePolicy;

  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final LinearLayout btnShareApp;

  @NonNull
  public final LinearLayout btnStore;

  /**
   * The delete account, GDPR and logout rows also expose their icon and text on their own, while
   * the other rows can be reached only through their LinearLayout container.
   */
  @NonNull
  public final AppCompatImageView iconDeleteAccount;

  @NonNull
  public final AppCompatImageView iconGDPRConsent;

  @NonNull
  public final AppCompatImageView iconLogout;

  /**
   * A nested binding for the toolbar layout rather than a plain view, so the toolbar's own child
   * views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final AppCompatTextView textDeleteAccount;

  @NonNull
  public final AppCompatTextView textGDPRConsent;

  @NonNull
  public final AppCompatTextView textLogout;

  /**
   * Parameters follow the alphabetical order of the view ids, and the subclass must pass its views
   * in exactly this order; thirteen of them are LinearLayout, so two swapped rows would still
   * compile but wire each field to the wrong row.
   */
  protected FragmentStoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnContactEmailUs, LinearLayout btnCustomerService,
      LinearLayout btnDeleteAccount, LinearLayout btnFAQs, LinearLayout btnGDPRConsent,
      LinearLayout btnLogout, LinearLayout btnManageSubscriptions, LinearLayout btnNotifications,
      LinearLayout btnOurOtherProduct, LinearLayout btnPrivatePolicy, LinearLayout btnRate,
      LinearLayout btnShareApp, LinearLayout btnStore, AppCompatImageView iconDeleteAccount,
      AppCompatImageView iconGDPRConsent, AppCompatImageView iconLogout,
      LayoutToolbarBinding layoutToolbar, AppCompatTextView textDeleteAccount,
      AppCompatTextView textGDPRConsent, AppCompatTextView textLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactEmailUs = btnContactEmailUs;
    this.btnCustomerService = btnCustomerService;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnFAQs = btnFAQs;
    this.btnGDPRConsent = btnGDPRConsent;
    this.btnLogout = btnLogout;
    this.btnManageSubscriptions = btnManageSubscriptions;
    this.btnNotifications = btnNotifications;
    this.btnOurOtherProduct = btnOurOtherProduct;
    this.btnPrivatePolicy = btnPrivatePolicy;
    this.btnRate = btnRate;
    this.btnShareApp = btnShareApp;
    this.btnStore = btnStore;
    this.iconDeleteAccount = iconDeleteAccount;
    this.iconGDPRConsent = iconGDPRConsent;
    this.iconLogout = iconLogout;
    this.layoutToolbar = layoutToolbar;
    this.textDeleteAccount = textDeleteAccount;
    this.textGDPRConsent = textGDPRConsent;
    this.textLogout = textLogout;
  }

  /**
   * The default component is filled in here. If root is given but attachToRoot is false,
   * LayoutInflater still derives the top view's layout params from root without adding the view to
   * it.
   */
  @NonNull
  public static FragmentStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreSettingBinding>inflateInternal(inflater, R.layout.fragment_store_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentStoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreSettingBinding>inflateInternal(inflater, R.layout.fragment_store_setting, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view must be the top of an inflated
   * fragment_store_setting layout, because the runtime chooses the binding class by that layout
   * id.
   */
  public static FragmentStoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentStoreSettingBinding)bind(component, view, R.layout.fragment_store_setting);
  }
}
