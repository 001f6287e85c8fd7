/*
 * Holds typed references to the views of the fragment_main layout and offers static ways to create
 * them through the data binding runtime. The inflate overloads inflate R.layout.fragment_main, and
 * the bind overloads attach to a tree that is already inflated. Both hand the work to
 * ViewDataBinding, which builds the concrete subclass and passes each found view into the
 * protected constructor. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). Every field is final and set once in the constructor, so
 * the references stay fixed for the life of the binding.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ShapeableImageView ivAction;

  /**
   * Typed as a plain View, unlike ivAction, so only View methods are reachable here without a
   * cast; the same holds for ivCaptureFixed, ivDrawingFixed and ivQuoteFixed.
   */
  @NonNull
  public final View ivActionFixed;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ShapeableImageView ivCapture;

  @NonNull
  public final View ivCaptureFixed;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCloseGift;

  @NonNull
  public final ShapeableImageView ivDrawing;

  @NonNull
  public final View ivDrawingFixed;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivHeartDs;

  @NonNull
  public final ShapeableImageView ivQuote;

  @NonNull
  public final View ivQuoteFixed;

  @NonNull
  public final ConstraintLayout layoutDsBottom;

  @NonNull
  public final ConstraintLayout layoutGift;

  @NonNull
  public final LinearLayout layoutSend;

  @NonNull
  public final LinearLayout layoutSendFixed;

  @NonNull
  public final BottomNavigationView navigationView;

  /**
   * Exposed as a public field; the subclass fills it from the same view it passes up as _root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayoutSend;

  @NonNull
  public final AppCompatTextView tvDsDescription;

  @NonNull
  public final AppCompatTextView tvTimeLeft;

  @NonNull
  public final View viewLine;

  /**
   * Takes every view already found in the layout and copies each parameter into the field of the
   * same name, so the argument order must match the field list exactly. _localFieldCount tells the
   * base class how many observable fields it must track for change callbacks.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdd, FrameLayout frameContainer, ShapeableImageView ivAction,
      View ivActionFixed, AppCompatImageView ivAdd, ShapeableImageView ivCapture,
      View ivCaptureFixed, AppCompatImageView ivClose, AppCompatImageView ivCloseGift,
      ShapeableImageView ivDrawing, View ivDrawingFixed, AppCompatImageView ivGift,
      AppCompatImageView ivHeartDs, ShapeableImageView ivQuote, View ivQuoteFixed,
      ConstraintLayout layoutDsBottom, ConstraintLayout layoutGift, LinearLayout layoutSend,
      LinearLayout layoutSendFixed, BottomNavigationView navigationView,
      ConstraintLayout rootView, ShadowLayout shadowLayoutSend, AppCompatTextView tvDsDescription,
      AppCompatTextView tvTimeLeft, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdd = flAdd;
    this.frameContainer = frameContainer;
    this.ivAction = ivAction;
    this.ivActionFixed = ivActionFixed;
    this.ivAdd = ivAdd;
    this.ivCapture = ivCapture;
    this.ivCaptureFixed = ivCaptureFixed;
    this.ivClose = ivClose;
    this.ivCloseGift = ivCloseGift;
    this.ivDrawing = ivDrawing;
    this.ivDrawingFixed = ivDrawingFixed;
    this.ivGift = ivGift;
    this.ivHeartDs = ivHeartDs;
    this.ivQuote = ivQuote;
    this.ivQuoteFixed = ivQuoteFixed;
    this.layoutDsBottom = layoutDsBottom;
    this.layoutGift = layoutGift;
    this.layoutSend = layoutSend;
    this.layoutSendFixed = layoutSendFixed;
    this.navigationView = navigationView;
    this.rootView = rootView;
    this.shadowLayoutSend = shadowLayoutSend;
    this.tvDsDescription = tvDsDescription;
    this.tvTimeLeft = tvTimeLeft;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. A null root means no parent
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component; callers are steered to the
   * forms that take none.
   */
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_main and returns the binding that the runtime
    // creates for that layout id.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, by routing through the component overload with
    // the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return the new tree unattached and without parent layout
    // params.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    // Binds to a tree that is already inflated from fragment_main, for example one produced by a
    // Fragment's own inflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding by the layout id R.layout.fragment_main, and the cast
    // assumes the runtime returns a FragmentMainBinding for that id.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
