/*
 * Declares typed fields for the views of the fragment_guide_action layout on top of the data
 * binding library's ViewDataBinding, and leaves the binding work to a concrete subclass. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.fragment_guide_action. Both bind overloads go to ViewDataBinding.bind with the same
 * layout id. The shorter forms fill in DataBindingUtil.getDefaultComponent(), and the forms taking
 * a component are marked @Deprecated. The layout holds three step groups, each with a container, a
 * text, a banner View and its own buttons.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public abstract class FragmentGuideActionBinding extends ViewDataBinding {
  @NonNull
  public final View bannerAdsStep1;

  @NonNull
  public final View bannerAdsStep2;

  @NonNull
  public final View bannerAdsStep3;

  /**
   * Step 1 has only a next button and step 3 only back and done, so there is no next past step 3
   * and no back before step 2.
   */
  @NonNull
  public final AppCompatTextView btnBackFromStep2;

  @NonNull
  public final AppCompatTextView btnBackFromStep3;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatTextView btnNextFromStep1;

  @NonNull
  public final AppCompatTextView btnNextFromStep2;

  @NonNull
  public final TextView txtStep1;

  @NonNull
  public final TextView txtStep2;

  @NonNull
  public final TextView txtStep3;

  @NonNull
  public final LinearLayoutCompat viewStep1;

  @NonNull
  public final LinearLayoutCompat viewStep2;

  @NonNull
  public final LinearLayoutCompat viewStep3;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected FragmentGuideActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerAdsStep1, View bannerAdsStep2, View bannerAdsStep3,
      AppCompatTextView btnBackFromStep2, AppCompatTextView btnBackFromStep3,
      AppCompatTextView btnDone, AppCompatTextView btnNextFromStep1,
      AppCompatTextView btnNextFromStep2, TextView txtStep1, TextView txtStep2, TextView txtStep3,
      LinearLayoutCompat viewStep1, LinearLayoutCompat viewStep2, LinearLayoutCompat viewStep3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdsStep1 = bannerAdsStep1;
    this.bannerAdsStep2 = bannerAdsStep2;
    this.bannerAdsStep3 = bannerAdsStep3;
    this.btnBackFromStep2 = btnBackFromStep2;
    this.btnBackFromStep3 = btnBackFromStep3;
    this.btnDone = btnDone;
    this.btnNextFromStep1 = btnNextFromStep1;
    this.btnNextFromStep2 = btnNextFromStep2;
    this.txtStep1 = txtStep1;
    this.txtStep2 = txtStep2;
    this.txtStep3 = txtStep3;
    this.viewStep1 = viewStep1;
    this.viewStep2 = viewStep2;
    this.viewStep3 = viewStep3;
  }

  @NonNull
  public static FragmentGuideActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so a component set globally through
    // DataBindingUtil applies here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<FragmentGuideActionBinding>inflateInternal(inflater, R.layout.fragment_guide_action, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path with no parent and no attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<FragmentGuideActionBinding>inflateInternal(inflater, R.layout.fragment_guide_action, null, false, component);
  }

  public static FragmentGuideActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_guide_action tree.
    return (FragmentGuideActionBinding)bind(component, view, R.layout.fragment_guide_action);
  }
}
