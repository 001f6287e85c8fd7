/*
 * Declares typed references to the views of the fragment_home layout as an abstract
 * ViewDataBinding, leaving binding logic and the observed-field count to a concrete subclass.
 * Callers get an instance through the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_home, or through bind for a tree that is
 * already inflated. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and those taking one are marked @Deprecated. Several
 * fields use the app's own widgets, such as CircleProgressBar, StrokedTextView, WaveLoadingView,
 * OverScrollScrollView and ShadowLayout, next to Material and RoundedImageView views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.CircleProgressBar;
import com.solrilin.notetogether.ui.custom_view.StrokedTextView;
import com.solrilin.notetogether.ui.custom_view.WaveLoadingView;
import com.solrilin.notetogether.ui.custom_view.overscrollview.OverScrollScrollView;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSendNewNote;

  /**
   * A CircleProgressBar rather than a framework ProgressBar, so its progress calls come from that
   * class.
   */
  @NonNull
  public final CircleProgressBar cpbSendMisses;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final AppCompatImageView itemAction;

  @NonNull
  public final AppCompatImageView itemDraw;

  @NonNull
  public final AppCompatImageView itemMoment;

  @NonNull
  public final AppCompatImageView itemQuote;

  @NonNull
  public final AppCompatImageView ivChristmasBanner;

  @NonNull
  public final AppCompatImageView ivChristmasHeader;

  /**
   * Typed as RoundedImageView from the makeramen library, unlike the other image fields, which are
   * AppCompatImageView or ShapeableImageView.
   */
  @NonNull
  public final RoundedImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivHeartAnim;

  @NonNull
  public final AppCompatImageView ivHeartSend;

  @NonNull
  public final AppCompatImageView ivMissNumber;

  /**
   * Both avatar fields are Material ShapeableImageView, so their outline comes from a shape
   * appearance rather than from the image.
   */
  @NonNull
  public final ShapeableImageView ivPartnerAvatar;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final ConstraintLayout layoutEmptyNote;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutHeartAnim;

  @NonNull
  public final FrameLayout layoutRecentNote;

  @NonNull
  public final LinearLayout layoutSending;

  @NonNull
  public final LinearLayoutCompat linearNewFeature;

  /**
   * Declared as OverScrollScrollView, so callers reach it through that class's API whatever its
   * name suggests.
   */
  @NonNull
  public final OverScrollScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final RecyclerView rvPartnerInfo;

  @NonNull
  public final ShadowLayout shadowSendNewNote;

  @NonNull
  public final AppCompatTextView tvAddFriend;

  @NonNull
  public final AppCompatTextView tvFriendTitle;

  @NonNull
  public final AppCompatTextView tvMissYou;

  @NonNull
  public final AppCompatTextView tvNoteTitle;

  /**
   * tvNumber and tvSending are StrokedTextView, so text set on them is drawn by that custom view.
   */
  @NonNull
  public final StrokedTextView tvNumber;

  @NonNull
  public final StrokedTextView tvSending;

  /**
   * vBackground and the three spacer fields are typed only as View, so only base View calls such
   * as visibility are available without a cast.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vSpaceAvatar;

  @NonNull
  public final View vSpaceHeader;

  @NonNull
  public final WaveLoadingView waveLoading;

  /**
   * Receives each view in declaration order from the subclass. Swapping two arguments of the same
   * type, such as ivHeart and ivHeartAnim, still compiles and binds the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSendNewNote, CircleProgressBar cpbSendMisses, FrameLayout frLoading,
      AppCompatImageView itemAction, AppCompatImageView itemDraw, AppCompatImageView itemMoment,
      AppCompatImageView itemQuote, AppCompatImageView ivChristmasBanner,
      AppCompatImageView ivChristmasHeader, RoundedImageView ivEmpty, AppCompatImageView ivHeader,
      AppCompatImageView ivHeart, AppCompatImageView ivHeartAnim, AppCompatImageView ivHeartSend,
      AppCompatImageView ivMissNumber, ShapeableImageView ivPartnerAvatar,
      ShapeableImageView ivUserAvatar, ConstraintLayout layoutEmptyNote,
      ConstraintLayout layoutHeader, FrameLayout layoutHeartAnim, FrameLayout layoutRecentNote,
      LinearLayout layoutSending, LinearLayoutCompat linearNewFeature,
      OverScrollScrollView nestedScrollView, ProgressBar progressBar, RecyclerView rvNotes,
      RecyclerView rvPartnerInfo, ShadowLayout shadowSendNewNote, AppCompatTextView tvAddFriend,
      AppCompatTextView tvFriendTitle, AppCompatTextView tvMissYou, AppCompatTextView tvNoteTitle,
      StrokedTextView tvNumber, StrokedTextView tvSending, View vBackground, View vSpace,
      View vSpaceAvatar, View vSpaceHeader, WaveLoadingView waveLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendNewNote = btnSendNewNote;
    this.cpbSendMisses = cpbSendMisses;
    this.frLoading = frLoading;
    this.itemAction = itemAction;
    this.itemDraw = itemDraw;
    this.itemMoment = itemMoment;
    this.itemQuote = itemQuote;
    this.ivChristmasBanner = ivChristmasBanner;
    this.ivChristmasHeader = ivChristmasHeader;
    this.ivEmpty = ivEmpty;
    this.ivHeader = ivHeader;
    this.ivHeart = ivHeart;
    this.ivHeartAnim = ivHeartAnim;
    this.ivHeartSend = ivHeartSend;
    this.ivMissNumber = ivMissNumber;
    this.ivPartnerAvatar = ivPartnerAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutEmptyNote = layoutEmptyNote;
    this.layoutHeader = layoutHeader;
    this.layoutHeartAnim = layoutHeartAnim;
    this.layoutRecentNote = layoutRecentNote;
    this.layoutSending = layoutSending;
    this.linearNewFeature = linearNewFeature;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvNotes = rvNotes;
    this.rvPartnerInfo = rvPartnerInfo;
    this.shadowSendNewNote = shadowSendNewNote;
    this.tvAddFriend = tvAddFriend;
    this.tvFriendTitle = tvFriendTitle;
    this.tvMissYou = tvMissYou;
    this.tvNoteTitle = tvNoteTitle;
    this.tvNumber = tvNumber;
    this.tvSending = tvSending;
    this.vBackground = vBackground;
    this.vSpace = vSpace;
    this.vSpaceAvatar = vSpaceAvatar;
    this.vSpaceHeader = vSpaceHeader;
    this.waveLoading = waveLoading;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set globally through DataBindingUtil
    // applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home under root and attaches it when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller is responsible for placing the returned root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_home tree.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
