/*
 * Declares the typed binding for layout_reason_delete_account. It holds five ConstraintLayout
 * reason rows, four nested ViewCheckBoxBinding objects for the check boxes, an edit text for a
 * free-form reason, its label and a divider. Every field is final and is filled only by the
 * protected constructor from references the subclass passes in, so the set of views stays fixed
 * for the life of the binding. The static inflate and bind factories name the layout by its
 * resource id. The overloads without a component argument pull DataBindingUtil's default component
 * before forwarding to the deprecated ones.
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

import com.google.android.material.textfield.TextInputEditText;
import com.solrilin.notetogether.R;

public abstract class LayoutReasonDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnReasonDeviceMemory;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnReasonNotification;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnReasonOther;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnReasonPrivacy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnReasonUseful;

  /**
   * Nested binding around an included check box view. The subclass builds it with
   * ViewCheckBoxBinding.bind and passes null when that view is absent from the inflated tree.
   */
  @NonNull
  public final ViewCheckBoxBinding cbReasonDeviceMemory;

  @NonNull
  public final ViewCheckBoxBinding cbReasonNotification;

  @NonNull
  public final ViewCheckBoxBinding cbReasonPrivacy;

  @NonNull
  public final ViewCheckBoxBinding cbReasonUseful;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextInputEditText edtOtherReason;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtReasonOther;

  /**
   * Parameters come in alphabetical order of field name, so the subclass passes its array slots
   * out of numeric order. For example, slot 3 goes first, as btnReasonDeviceMemory.
   */
  protected LayoutReasonDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnReasonDeviceMemory,
      ConstraintLayout btnReasonNotification, ConstraintLayout btnReasonOther,
      ConstraintLayout btnReasonPrivacy, ConstraintLayout btnReasonUseful,
      ViewCheckBoxBinding cbReasonDeviceMemory, ViewCheckBoxBinding cbReasonNotification,
      ViewCheckBoxBinding cbReasonPrivacy, ViewCheckBoxBinding cbReasonUseful, View dividerView,
      TextInputEditText edtOtherReason, AppCompatTextView txtReasonOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReasonDeviceMemory = btnReasonDeviceMemory;
    this.btnReasonNotification = btnReasonNotification;
    this.btnReasonOther = btnReasonOther;
    this.btnReasonPrivacy = btnReasonPrivacy;
    this.btnReasonUseful = btnReasonUseful;
    this.cbReasonDeviceMemory = cbReasonDeviceMemory;
    this.cbReasonNotification = cbReasonNotification;
    this.cbReasonPrivacy = cbReasonPrivacy;
    this.cbReasonUseful = cbReasonUseful;
    this.dividerView = dividerView;
    this.edtOtherReason = edtOtherReason;
    this.txtReasonOther = txtReasonOther;
  }

  @NonNull
  public static LayoutReasonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutReasonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout params
    // for the new root view.
    return ViewDataBinding.<LayoutReasonDeleteAccountBinding>inflateInternal(inflater, R.layout.layout_reason_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReasonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutReasonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view gets no container layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<LayoutReasonDeleteAccountBinding>inflateInternal(inflater, R.layout.layout_reason_delete_account, null, false, component);
  }

  public static LayoutReasonDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutReasonDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build around the existing view, and
    // the result is cast to this type.
    return (LayoutReasonDeleteAccountBinding)bind(component, view, R.layout.layout_reason_delete_account);
  }
}
