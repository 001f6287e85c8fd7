/*
 * Wraps fragment_onboard's inflated tree and exposes its fourteen children as final fields: the
 * pager, the progress and loading views, the indicator container, the next-button group with its
 * shadow and arrow, and five Lottie views. inflate builds the tree and hands it to bind. bind
 * looks up each child by id in the order of the fields and returns the binding only if every one
 * is found; otherwise it throws naming the first id it could not find. The layout's root itself
 * has the id rootView, so the root is held twice: privately as rootLayout for getRoot and publicly
 * as rootView.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

/**
 * View binding for fragment_onboard: the pager of onboarding screens with its progress, dots and
 * next buttons, and one animation per page. The root carries the id rootView.
 */
public final class FragmentOnboardBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the same object as rootView, named differently
   * because that name is taken by the id field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView btnArrow;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final FrameLayout layoutNext;

  /**
   * The five Lottie views are looked up separately and are not kept in a list, so a change to
   * their number means editing the fields, the constructor and bind together.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottieView1;

  @NonNull
  public final LottieAnimationView lottieView2;

  @NonNull
  public final LottieAnimationView lottieView3;

  @NonNull
  public final LottieAnimationView lottieView4;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Public handle on the root under its layout id; bind passes the same ConstraintLayout here and
   * to rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ShadowLayout is this app's own view class, so a view with id shadowNext must be that type.
   */
  @NonNull
  public final ShadowLayout shadowNext;

  @NonNull
  public final ViewPager2 vpScreen;

  /**
   * Arguments arrive in the field order above. rootLayout and rootView get the same view from
   * bind, so the two parameters must not be swapped with any other ConstraintLayout.
   */
  private FragmentOnboardBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull AppCompatImageView btnArrow, @NonNull MaterialButton btnNext,
        @NonNull FrameLayout frLoading, @NonNull LinearLayout indicatorsContainer, @NonNull FrameLayout layoutNext,
        @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lottieView1,
        @NonNull LottieAnimationView lottieView2, @NonNull LottieAnimationView lottieView3,
        @NonNull LottieAnimationView lottieView4, @NonNull ProgressBar progressBar,
        @NonNull ConstraintLayout rootView, @NonNull ShadowLayout shadowNext,
        @NonNull ViewPager2 vpScreen) {
    this.rootLayout = rootLayout;
    this.btnArrow = btnArrow;
    this.btnNext = btnNext;
    this.frLoading = frLoading;
    this.indicatorsContainer = indicatorsContainer;
    this.layoutNext = layoutNext;
    this.lottieView = lottieView;
    this.lottieView1 = lottieView1;
    this.lottieView2 = lottieView2;
    this.lottieView3 = lottieView3;
    this.lottieView4 = lottieView4;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.shadowNext = shadowNext;
    this.vpScreen = vpScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, which is the same object as the public rootView field.
    return rootLayout;
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, and the first failure ends the block. A layout lacking both
      // lottieView3 and vpScreen stops at lottieView3, so the exception names lottieView3 and
      // vpScreen is never searched.
      id = R.id.btnArrow;
      // findChildViewById is generic, so a view with this id but another type throws
      // ClassCastException on assignment rather than returning null.
      AppCompatImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.frLoading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      id = R.id.indicatorsContainer;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      FrameLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieView1;
      LottieAnimationView lottieView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.lottieView2;
      LottieAnimationView lottieView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView2 == null) {
        break missingId;
      }

      id = R.id.lottieView3;
      LottieAnimationView lottieView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView3 == null) {
        break missingId;
      }

      id = R.id.lottieView4;
      LottieAnimationView lottieView4 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView4 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Must be the app's ShadowLayout, not just any layout, or the assignment throws.
      id = R.id.shadowNext;
      ShadowLayout shadowNext = ViewBindings.findChildViewById(rootView, id);
      if (shadowNext == null) {
        break missingId;
      }

      id = R.id.vpScreen;
      ViewPager2 vpScreen = ViewBindings.findChildViewById(rootView, id);
      if (vpScreen == null) {
        break missingId;
      }

      // The root carries the id rootView itself, so that field is the root.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // The same root is passed twice, first as rootLayout for getRoot and again as rootView1 for
      // the public rootView field.
      return new FragmentOnboardBinding((ConstraintLayout) rootView, btnArrow, btnNext, frLoading,
            indicatorsContainer, layoutNext, lottieView, lottieView1, lottieView2, lottieView3,
            lottieView4, progressBar, rootView1, shadowNext, vpScreen);
    }
    // id still holds the last id tried, which is the one not found; getResourceName turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
