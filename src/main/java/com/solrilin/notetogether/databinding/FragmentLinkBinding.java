/*
 * Base binding type for the link fragment layout, exposing twelve views as public final fields. A
 * subclass constructor receives every view already cast and stores each one in its field. The
 * static inflate and bind methods go through the data binding library with the fragment_link
 * layout id. The overloads without a component use the library's default one, and the deprecated
 * overloads take a component from the caller.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

/**
 * Binding for fragment_link, which declares no variables: the toolbar (back, share, skip), the
 * title, the user's code with copy and share icons and its QR code, the partner code field, and the
 * link and scan buttons.
 */
public abstract class FragmentLinkBinding extends ViewDataBinding {
  /**
   * btnBack is an AppCompatImageView, not a MaterialButton like the other btn fields.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnLink;

  @NonNull
  public final MaterialButton btnScanQR;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final AppCompatEditText edtPartnerCode;

  @NonNull
  public final AppCompatEditText edtYourCode;

  @NonNull
  public final AppCompatImageView imgQrCode;

  @NonNull
  public final AppCompatImageView ivCopyCode;

  @NonNull
  public final AppCompatImageView ivShareYourCode;

  /**
   * Here layoutToolbar is an ordinary ConstraintLayout, not a nested binding, so it is reached
   * only as a view.
   */
  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters come in field-name order, which differs from the slot numbering in
   * FragmentLinkBindingImpl, so the subclass must pass each cast view in this exact position.
   * _localFieldCount is 0 from the subclass.
   */
  protected FragmentLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView btnBack, MaterialButton btnLink, MaterialButton btnScanQR,
        MaterialButton btnShare, MaterialButton btnSkip, AppCompatEditText edtPartnerCode,
        AppCompatEditText edtYourCode, AppCompatImageView imgQrCode, AppCompatImageView ivCopyCode,
        AppCompatImageView ivShareYourCode, ConstraintLayout layoutToolbar,
        AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLink = btnLink;
    this.btnScanQR = btnScanQR;
    this.btnShare = btnShare;
    this.btnSkip = btnSkip;
    this.edtPartnerCode = edtPartnerCode;
    this.edtYourCode = edtYourCode;
    this.imgQrCode = imgQrCode;
    this.ivCopyCode = ivCopyCode;
    this.ivShareYourCode = ivShareYourCode;
    this.layoutToolbar = layoutToolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies LayoutParams, and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentLinkBinding>inflateInternal(inflater, R.layout.fragment_link,
          root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLinkBinding>inflateInternal(inflater, R.layout.fragment_link,
          null, false, component);
  }

  public static FragmentLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException when the view's layout is bound to another binding type.
    return (FragmentLinkBinding)bind(component, view, R.layout.fragment_link);
  }
}
