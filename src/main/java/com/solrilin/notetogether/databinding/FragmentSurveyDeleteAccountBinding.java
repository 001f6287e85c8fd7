/*
 * Gives typed handles to the views of the survey screen shown before account deletion. Overloads
 * without a component use DataBindingUtil's default one, and all paths reach the runtime with
 * R.layout.fragment_survey_delete_account. The runtime builds the concrete subclass and passes the
 * found views to the protected constructor.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.solrilin.notetogether.R;

public abstract class FragmentSurveyDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText edtEmail;

  /**
   * A nested binding for the included reason layout rather than a view; the concrete subclass ties
   * it to this binding so that their binding passes run together.
   */
  @NonNull
  public final LayoutReasonDeleteAccountBinding layoutReasonDeleteAccount;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The subclass fills this from slot 0, the layout's top view, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtContentSurvey;

  @NonNull
  public final View viewLine;

  /**
   * The subclass must pass views in this order; the two Button parameters, btnCancel then
   * btnContinue, would still compile if swapped, but each field would then hold the other button.
   */
  protected FragmentSurveyDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnContinue, TextInputEditText edtEmail,
      LayoutReasonDeleteAccountBinding layoutReasonDeleteAccount, LinearLayout linearLayout,
      LinearLayoutCompat rootView, AppCompatTextView txtContentSurvey, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.edtEmail = edtEmail;
    this.layoutReasonDeleteAccount = layoutReasonDeleteAccount;
    this.linearLayout = linearLayout;
    this.rootView = rootView;
    this.txtContentSurvey = txtContentSurvey;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentSurveyDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSurveyDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSurveyDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_survey_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSurveyDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSurveyDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSurveyDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_survey_delete_account, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_survey_delete_account view instead of inflating a new one.
   */
  public static FragmentSurveyDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSurveyDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast from the general ViewDataBinding type that the inherited bind returns.
    return (FragmentSurveyDeleteAccountBinding)bind(component, view, R.layout.fragment_survey_delete_account);
  }
}
