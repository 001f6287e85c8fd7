/*
 * Declares the typed view fields for the QR scanner link layout on top of the data binding runtime
 * and leaves the rebinding logic to a concrete subclass. Every inflate and bind overload funnels
 * into ViewDataBinding with R.layout.fragment_qr_scanner_link. When the caller gives no component,
 * DataBindingUtil's default component is supplied, and the runtime chooses the concrete class for
 * that layout.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public abstract class FragmentQrScannerLinkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLink;

  @NonNull
  public final MaterialButton btnLinkQR;

  @NonNull
  public final MaterialButton btnRescanQR;

  @NonNull
  public final MaterialButton btnScanQRFromPhoto;

  @NonNull
  public final TextInputEditText edtPartnerCode;

  /**
   * The only nullable field: the subclass passes null when no view with the toolbar id is found,
   * so callers must check it before use.
   */
  @Nullable
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final ShadowLayout shadowLink;

  @NonNull
  public final AppCompatTextView tvPartnerCodeTitle;

  @NonNull
  public final ConstraintLayout viewInput;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected FragmentQrScannerLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLink, MaterialButton btnLinkQR, MaterialButton btnRescanQR,
      MaterialButton btnScanQRFromPhoto, TextInputEditText edtPartnerCode,
      LayoutToolbarBinding layoutToolbar, ConstraintLayout root, CodeScannerView scannerView,
      ShadowLayout shadowLink, AppCompatTextView tvPartnerCodeTitle, ConstraintLayout viewInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLink = btnLink;
    this.btnLinkQR = btnLinkQR;
    this.btnRescanQR = btnRescanQR;
    this.btnScanQRFromPhoto = btnScanQRFromPhoto;
    this.edtPartnerCode = edtPartnerCode;
    this.layoutToolbar = layoutToolbar;
    this.root = root;
    this.scannerView = scannerView;
    this.shadowLink = shadowLink;
    this.tvPartnerCodeTitle = tvPartnerCodeTitle;
    this.viewInput = viewInput;
  }

  @NonNull
  public static FragmentQrScannerLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding style, attachToRoot is passed straight through, so when it is true
    // the runtime itself adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrScannerLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated because it takes an explicit component; the non-deprecated overloads reach
    // it with DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentQrScannerLinkBinding>inflateInternal(inflater, R.layout.fragment_qr_scanner_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrScannerLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrScannerLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the tree comes back unattached, and its root's
    // layout_* attributes are not applied.
    return ViewDataBinding.<FragmentQrScannerLinkBinding>inflateInternal(inflater, R.layout.fragment_qr_scanner_link, null, false, component);
  }

  public static FragmentQrScannerLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrScannerLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the concrete class from the layout id, and the result is narrowed to this
    // type.
    return (FragmentQrScannerLinkBinding)bind(component, view, R.layout.fragment_qr_scanner_link);
  }
}
