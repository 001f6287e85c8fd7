/*
 * Declares the typed binding for layout_retrieve_account: a MaterialButton and three text views,
 * held in final fields that the protected constructor fills from views the subclass hands in. The
 * inflate and bind factories identify the layout by resource id. The overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call into the data binding library.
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

public abstract class LayoutRetrieveAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRetrieveMyAccount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtLabelDays;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtRetrieveAccountMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTime;

  /**
   * Argument order is alphabetical by field name. So the subclass passes slot 4 first, for
   * btnRetrieveMyAccount, and slot 1 third, for txtRetrieveAccountMessage.
   */
  protected LayoutRetrieveAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRetrieveMyAccount, AppCompatTextView txtLabelDays,
      AppCompatTextView txtRetrieveAccountMessage, AppCompatTextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetrieveMyAccount = btnRetrieveMyAccount;
    this.txtLabelDays = txtLabelDays;
    this.txtRetrieveAccountMessage = txtRetrieveAccountMessage;
    this.txtTime = txtTime;
  }

  @NonNull
  public static LayoutRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // params to the new root view.
    return ViewDataBinding.<LayoutRetrieveAccountBinding>inflateInternal(inflater, R.layout.layout_retrieve_account, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the inflated root gets no container layout params.
    return ViewDataBinding.<LayoutRetrieveAccountBinding>inflateInternal(inflater, R.layout.layout_retrieve_account, null, false, component);
  }

  public static LayoutRetrieveAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutRetrieveAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to wrap around the existing view, and
    // the result is cast to this type.
    return (LayoutRetrieveAccountBinding)bind(component, view, R.layout.layout_retrieve_account);
  }
}
