/*
 * Holds typed references to the views of the activity_direct_store_long_xmas layout, so callers
 * read fields instead of calling findViewById themselves. Callers come in through one of the two
 * inflate overloads, which inflate the layout and pass its root to bind, or call bind directly
 * when the view tree already exists. bind looks up each ID below the root in a fixed order, stops
 * at the first one it cannot find and throws a NullPointerException naming that ID. Only when
 * every lookup succeeds does it call the private constructor, which stores the views in final
 * fields. The object keeps no other state, and getRoot hands back the root for display.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.StrokedTextView;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public final class ActivityDirectStoreLongXmasBinding implements ViewBinding {
  /**
   * The root of the bound layout and the value getRoot returns. The public rootView field holds
   * this same object, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Each public field is assigned once in the constructor and is non-null whenever an instance
   * exists, because bind refuses to build one if any lookup fails. Each field is filled from the
   * layout ID of the same name, e.g. btnClose from R.id.btnClose.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout btnFreeTrial;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvStore;

  @NonNull
  public final AppCompatImageView ivAds;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBottomLine;

  /**
   * ivCheck through ivCheck9 are nine separate image views, each found by its own ID; removing or
   * renaming any one of those IDs in the layout makes bind throw for that ID.
   */
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivCheck2;

  @NonNull
  public final AppCompatImageView ivCheck3;

  @NonNull
  public final AppCompatImageView ivCheck4;

  @NonNull
  public final AppCompatImageView ivCheck5;

  @NonNull
  public final AppCompatImageView ivCheck6;

  @NonNull
  public final AppCompatImageView ivCheck7;

  @NonNull
  public final AppCompatImageView ivCheck8;

  @NonNull
  public final AppCompatImageView ivCheck9;

  @NonNull
  public final AppCompatImageView ivCrown;

  /**
   * ivDelete through ivDelete5 follow the same pattern with five IDs, each checked on its own.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDelete2;

  @NonNull
  public final AppCompatImageView ivDelete3;

  @NonNull
  public final AppCompatImageView ivDelete4;

  @NonNull
  public final AppCompatImageView ivDelete5;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivLoveIt;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final AppCompatImageView ivStarProcess;

  @NonNull
  public final AppCompatImageView ivUnlimitedAccess;

  @NonNull
  public final AppCompatImageView ivUpdate;

  /**
   * Typed as FrameLayout, so the view at R.id.layoutFreePremium must be a FrameLayout or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutFreePremium;

  @NonNull
  public final ConstraintLayout layoutFreeTrial;

  @NonNull
  public final ConstraintLayout layoutStore;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same object as rootView_. bind fills it by casting the root it was given rather than by a
   * lookup, since ViewBindings.findChildViewById only searches below the root and could never
   * return the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound like the other views; this class sets no adapter or layout manager on it, so that is
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvPurchase;

  /**
   * Typed as the project's ShadowLayout, so the view at R.id.shadowFreeTrial must be that class or
   * a subclass; any other class makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ShadowLayout shadowFreeTrial;

  @NonNull
  public final AppCompatTextView subscriptionTermsTextView;

  @NonNull
  public final AppCompatTextView tvActionFeature;

  @NonNull
  public final AppCompatTextView tvAds;

  @NonNull
  public final AppCompatTextView tvConditions;

  @NonNull
  public final AppCompatTextView tvConnectionFeature;

  @NonNull
  public final AppCompatTextView tvDouble;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvDownloadQuantity;

  @NonNull
  public final AppCompatTextView tvDrawingFeature;

  @NonNull
  public final AppCompatTextView tvFreeMode;

  @NonNull
  public final AppCompatTextView tvFreePremium;

  @NonNull
  public final AppCompatTextView tvFreeTrialDescription;

  @NonNull
  public final AppCompatTextView tvFreeTrialTitle;

  @NonNull
  public final AppCompatTextView tvHowCancel;

  @NonNull
  public final AppCompatTextView tvHowCancelDescription;

  @NonNull
  public final AppCompatTextView tvMomentsFeature;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvPremiumMode;

  @NonNull
  public final AppCompatTextView tvQuotesFeature;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvSecondDay;

  @NonNull
  public final AppCompatTextView tvSecondDescription;

  @NonNull
  public final AppCompatTextView tvStar;

  @NonNull
  public final AppCompatTextView tvStickerFeature;

  @NonNull
  public final AppCompatTextView tvStoreDescription;

  @NonNull
  public final AppCompatTextView tvTermAndCondition;

  @NonNull
  public final AppCompatTextView tvThirdDay;

  @NonNull
  public final AppCompatTextView tvThirdDescription;

  /**
   * tvTitle and tvTitle2 use the project's StrokedTextView instead of AppCompatTextView, and the
   * same type rule as for shadowFreeTrial applies to their IDs.
   */
  @NonNull
  public final StrokedTextView tvTitle;

  @NonNull
  public final StrokedTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvTodayDescription;

  @NonNull
  public final AppCompatTextView tvUnlimitedAccess;

  @NonNull
  public final AppCompatTextView tvUnlimitedAllFeature;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final AppCompatTextView tvViewAllPlan;

  /**
   * vLine and vTimeLine are typed as plain View, so any view class at those IDs satisfies bind.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vTimeLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and only stores the references it receives.
   */
  private ActivityDirectStoreLongXmasBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayout btnFreeTrial,
      @NonNull ConstraintLayout container, @NonNull CardView cvStore,
      @NonNull AppCompatImageView ivAds, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivBottomLine, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivCheck2, @NonNull AppCompatImageView ivCheck3,
      @NonNull AppCompatImageView ivCheck4, @NonNull AppCompatImageView ivCheck5,
      @NonNull AppCompatImageView ivCheck6, @NonNull AppCompatImageView ivCheck7,
      @NonNull AppCompatImageView ivCheck8, @NonNull AppCompatImageView ivCheck9,
      @NonNull AppCompatImageView ivCrown, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDelete2, @NonNull AppCompatImageView ivDelete3,
      @NonNull AppCompatImageView ivDelete4, @NonNull AppCompatImageView ivDelete5,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivLoveIt, @NonNull AppCompatImageView ivNotification,
      @NonNull AppCompatImageView ivStar, @NonNull AppCompatImageView ivStarProcess,
      @NonNull AppCompatImageView ivUnlimitedAccess, @NonNull AppCompatImageView ivUpdate,
      @NonNull FrameLayout layoutFreePremium, @NonNull ConstraintLayout layoutFreeTrial,
      @NonNull ConstraintLayout layoutStore, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPurchase,
      @NonNull ShadowLayout shadowFreeTrial, @NonNull AppCompatTextView subscriptionTermsTextView,
      @NonNull AppCompatTextView tvActionFeature, @NonNull AppCompatTextView tvAds,
      @NonNull AppCompatTextView tvConditions, @NonNull AppCompatTextView tvConnectionFeature,
      @NonNull AppCompatTextView tvDouble, @NonNull AppCompatTextView tvDownload,
      @NonNull AppCompatTextView tvDownloadQuantity, @NonNull AppCompatTextView tvDrawingFeature,
      @NonNull AppCompatTextView tvFreeMode, @NonNull AppCompatTextView tvFreePremium,
      @NonNull AppCompatTextView tvFreeTrialDescription, @NonNull AppCompatTextView tvFreeTrialTitle,
      @NonNull AppCompatTextView tvHowCancel, @NonNull AppCompatTextView tvHowCancelDescription,
      @NonNull AppCompatTextView tvMomentsFeature, @NonNull AppCompatTextView tvPolicy,
      @NonNull AppCompatTextView tvPremiumMode, @NonNull AppCompatTextView tvQuotesFeature,
      @NonNull AppCompatTextView tvReview, @NonNull AppCompatTextView tvSecondDay,
      @NonNull AppCompatTextView tvSecondDescription, @NonNull AppCompatTextView tvStar,
      @NonNull AppCompatTextView tvStickerFeature, @NonNull AppCompatTextView tvStoreDescription,
      @NonNull AppCompatTextView tvTermAndCondition, @NonNull AppCompatTextView tvThirdDay,
      @NonNull AppCompatTextView tvThirdDescription, @NonNull StrokedTextView tvTitle,
      @NonNull StrokedTextView tvTitle2, @NonNull AppCompatTextView tvToday,
      @NonNull AppCompatTextView tvTodayDescription, @NonNull AppCompatTextView tvUnlimitedAccess,
      @NonNull AppCompatTextView tvUnlimitedAllFeature, @NonNull AppCompatTextView tvUpdate,
      @NonNull AppCompatTextView tvViewAllPlan, @NonNull View vLine, @NonNull View vTimeLine) {
    // Assignment order has no effect, since each field is independent and none is read during
    // construction.
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.btnFreeTrial = btnFreeTrial;
    this.container = container;
    this.cvStore = cvStore;
    this.ivAds = ivAds;
    this.ivBackground = ivBackground;
    this.ivBottomLine = ivBottomLine;
    this.ivCheck = ivCheck;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.ivCheck5 = ivCheck5;
    this.ivCheck6 = ivCheck6;
    this.ivCheck7 = ivCheck7;
    this.ivCheck8 = ivCheck8;
    this.ivCheck9 = ivCheck9;
    this.ivCrown = ivCrown;
    this.ivDelete = ivDelete;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.ivDownload = ivDownload;
    this.ivLock = ivLock;
    this.ivLoveIt = ivLoveIt;
    this.ivNotification = ivNotification;
    this.ivStar = ivStar;
    this.ivStarProcess = ivStarProcess;
    this.ivUnlimitedAccess = ivUnlimitedAccess;
    this.ivUpdate = ivUpdate;
    this.layoutFreePremium = layoutFreePremium;
    this.layoutFreeTrial = layoutFreeTrial;
    this.layoutStore = layoutStore;
    this.nestedScrollView = nestedScrollView;
    this.rootView = rootView;
    this.rvPurchase = rvPurchase;
    this.shadowFreeTrial = shadowFreeTrial;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.tvActionFeature = tvActionFeature;
    this.tvAds = tvAds;
    this.tvConditions = tvConditions;
    this.tvConnectionFeature = tvConnectionFeature;
    this.tvDouble = tvDouble;
    this.tvDownload = tvDownload;
    this.tvDownloadQuantity = tvDownloadQuantity;
    this.tvDrawingFeature = tvDrawingFeature;
    this.tvFreeMode = tvFreeMode;
    this.tvFreePremium = tvFreePremium;
    this.tvFreeTrialDescription = tvFreeTrialDescription;
    this.tvFreeTrialTitle = tvFreeTrialTitle;
    this.tvHowCancel = tvHowCancel;
    this.tvHowCancelDescription = tvHowCancelDescription;
    this.tvMomentsFeature = tvMomentsFeature;
    this.tvPolicy = tvPolicy;
    this.tvPremiumMode = tvPremiumMode;
    this.tvQuotesFeature = tvQuotesFeature;
    this.tvReview = tvReview;
    this.tvSecondDay = tvSecondDay;
    this.tvSecondDescription = tvSecondDescription;
    this.tvStar = tvStar;
    this.tvStickerFeature = tvStickerFeature;
    this.tvStoreDescription = tvStoreDescription;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvThirdDay = tvThirdDay;
    this.tvThirdDescription = tvThirdDescription;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvToday = tvToday;
    this.tvTodayDescription = tvTodayDescription;
    this.tvUnlimitedAccess = tvUnlimitedAccess;
    this.tvUnlimitedAllFeature = tvUnlimitedAllFeature;
    this.tvUpdate = tvUpdate;
    this.tvViewAllPlan = tvViewAllPlan;
    this.vLine = vLine;
    this.vTimeLine = vTimeLine;
  }

  /**
   * Returns the root stored at construction, which is the same view bind was given; a caller shows
   * the layout by attaching or setting this value.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Convenience overload with no parent and no attaching, so the caller must place getRoot() into
   * a view hierarchy itself.
   */
  @NonNull
  public static ActivityDirectStoreLongXmasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build LayoutParams from, so the layout_
    // attributes on the XML root are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with an optional parent. When attachToParent is true, parent must be non-null,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityDirectStoreLongXmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root,
    // which bind needs, rather than parent. parent is still passed so it can turn the root's XML
    // layout attributes into LayoutParams.
    View root = inflater.inflate(R.layout.activity_direct_store_long_xmas, parent, false);
    // Attaching after inflation keeps root pointing at the layout root; addView adds it as
    // parent's last child using the LayoutParams set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks a required ID, and when attachToParent was
    // true the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a ConstraintLayout and which contains every ID
   * looked up below; nothing is inflated here.
   */
  @NonNull
  public static ActivityDirectStoreLongXmasBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out of it to the throw that follows, and the only
    // normal exit is the return at its end. Because id is set just before each lookup, it holds
    // the missing ID whenever the block is left early.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only that ID is reported. For
      // example, if both ivAds and tvAds were absent, the exception names ivAds alone, since it is
      // checked earlier.
      id = R.id.btnClose;
      // findChildViewById returns null if rootView is not a ViewGroup or no child subtree holds
      // the ID. It searches the direct children in order and returns the first match, so with
      // duplicate IDs the view in the earliest child subtree wins. Its result is generic, so a
      // view of the wrong class fails with ClassCastException at this assignment rather than
      // yielding null.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFreeTrial;
      LinearLayout btnFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeTrial == null) {
        break missingId;
      }

      id = R.id.container;
      // Found through the child search, so this is a ConstraintLayout nested below the root and
      // never the root itself.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvStore;
      // The androidx CardView class is expected here, so the layout must use that class, or a
      // subclass of it, at this ID.
      CardView cvStore = ViewBindings.findChildViewById(rootView, id);
      if (cvStore == null) {
        break missingId;
      }

      id = R.id.ivAds;
      AppCompatImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBottomLine;
      AppCompatImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCheck2;
      AppCompatImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.ivCheck3;
      AppCompatImageView ivCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck3 == null) {
        break missingId;
      }

      id = R.id.ivCheck4;
      AppCompatImageView ivCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck4 == null) {
        break missingId;
      }

      id = R.id.ivCheck5;
      AppCompatImageView ivCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck5 == null) {
        break missingId;
      }

      id = R.id.ivCheck6;
      AppCompatImageView ivCheck6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck6 == null) {
        break missingId;
      }

      id = R.id.ivCheck7;
      AppCompatImageView ivCheck7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck7 == null) {
        break missingId;
      }

      id = R.id.ivCheck8;
      AppCompatImageView ivCheck8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck8 == null) {
        break missingId;
      }

      id = R.id.ivCheck9;
      AppCompatImageView ivCheck9 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck9 == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDelete2;
      AppCompatImageView ivDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.ivDelete3;
      AppCompatImageView ivDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.ivDelete4;
      AppCompatImageView ivDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete4 == null) {
        break missingId;
      }

      id = R.id.ivDelete5;
      AppCompatImageView ivDelete5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete5 == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivLoveIt;
      AppCompatImageView ivLoveIt = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveIt == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ivStarProcess;
      AppCompatImageView ivStarProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivStarProcess == null) {
        break missingId;
      }

      id = R.id.ivUnlimitedAccess;
      AppCompatImageView ivUnlimitedAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimitedAccess == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      AppCompatImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.layoutFreePremium;
      FrameLayout layoutFreePremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreePremium == null) {
        break missingId;
      }

      id = R.id.layoutFreeTrial;
      // layoutFreeTrial and layoutStore are both ConstraintLayouts nested somewhere below the
      // root; each is found on its own by its ID.
      ConstraintLayout layoutFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeTrial == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      ConstraintLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The child search descends through every level below the root, so views placed inside this
      // scroll view are still found by the later lookups.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, to fill the rootView field. If the root is not a
      // ConstraintLayout this throws ClassCastException instead of the missing-ID exception, but
      // only after every earlier lookup has succeeded; a missing btnClose, for example, is still
      // reported first.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.rvPurchase;
      // Lookups after the cast still search from the original rootView parameter; rootView1 serves
      // only as a constructor argument.
      RecyclerView rvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchase == null) {
        break missingId;
      }

      id = R.id.shadowFreeTrial;
      ShadowLayout shadowFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (shadowFreeTrial == null) {
        break missingId;
      }

      id = R.id.subscriptionTermsTextView;
      AppCompatTextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

      id = R.id.tvActionFeature;
      AppCompatTextView tvActionFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFeature == null) {
        break missingId;
      }

      id = R.id.tvAds;
      AppCompatTextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      AppCompatTextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tvConnectionFeature;
      AppCompatTextView tvConnectionFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionFeature == null) {
        break missingId;
      }

      id = R.id.tvDouble;
      AppCompatTextView tvDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvDouble == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvDownloadQuantity;
      AppCompatTextView tvDownloadQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadQuantity == null) {
        break missingId;
      }

      id = R.id.tvDrawingFeature;
      AppCompatTextView tvDrawingFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingFeature == null) {
        break missingId;
      }

      id = R.id.tvFreeMode;
      AppCompatTextView tvFreeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMode == null) {
        break missingId;
      }

      id = R.id.tvFreePremium;
      AppCompatTextView tvFreePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePremium == null) {
        break missingId;
      }

      id = R.id.tvFreeTrialDescription;
      AppCompatTextView tvFreeTrialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialDescription == null) {
        break missingId;
      }

      id = R.id.tvFreeTrialTitle;
      AppCompatTextView tvFreeTrialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialTitle == null) {
        break missingId;
      }

      id = R.id.tvHowCancel;
      AppCompatTextView tvHowCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHowCancel == null) {
        break missingId;
      }

      id = R.id.tvHowCancelDescription;
      AppCompatTextView tvHowCancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHowCancelDescription == null) {
        break missingId;
      }

      id = R.id.tvMomentsFeature;
      AppCompatTextView tvMomentsFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsFeature == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPremiumMode;
      AppCompatTextView tvPremiumMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumMode == null) {
        break missingId;
      }

      id = R.id.tvQuotesFeature;
      AppCompatTextView tvQuotesFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotesFeature == null) {
        break missingId;
      }

      id = R.id.tvReview;
      AppCompatTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvSecondDay;
      AppCompatTextView tvSecondDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDay == null) {
        break missingId;
      }

      id = R.id.tvSecondDescription;
      AppCompatTextView tvSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDescription == null) {
        break missingId;
      }

      id = R.id.tvStar;
      AppCompatTextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvStickerFeature;
      AppCompatTextView tvStickerFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerFeature == null) {
        break missingId;
      }

      id = R.id.tvStoreDescription;
      AppCompatTextView tvStoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDescription == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      AppCompatTextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.tvThirdDay;
      AppCompatTextView tvThirdDay = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDay == null) {
        break missingId;
      }

      id = R.id.tvThirdDescription;
      AppCompatTextView tvThirdDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      StrokedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      StrokedTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvToday;
      AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTodayDescription;
      AppCompatTextView tvTodayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDescription == null) {
        break missingId;
      }

      id = R.id.tvUnlimitedAccess;
      AppCompatTextView tvUnlimitedAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedAccess == null) {
        break missingId;
      }

      id = R.id.tvUnlimitedAllFeature;
      AppCompatTextView tvUnlimitedAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedAllFeature == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvViewAllPlan;
      AppCompatTextView tvViewAllPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllPlan == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Because vLine is typed View, this lookup can fail only through a missing ID, never through
      // a wrong class.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTimeLine;
      // Last lookup: reaching the return below means every ID was found with a matching class.
      View vTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (vTimeLine == null) {
        break missingId;
      }

      // The root is cast again for rootView_, so rootView_ and rootView refer to the same
      // ConstraintLayout. Arguments must follow the constructor's parameter order exactly, since
      // many parameters share a type and a swap would still compile while binding views to the
      // wrong fields.
      return new ActivityDirectStoreLongXmasBinding((ConstraintLayout) rootView, btnClose,
          btnFreeTrial, container, cvStore, ivAds, ivBackground, ivBottomLine, ivCheck, ivCheck2,
          ivCheck3, ivCheck4, ivCheck5, ivCheck6, ivCheck7, ivCheck8, ivCheck9, ivCrown, ivDelete,
          ivDelete2, ivDelete3, ivDelete4, ivDelete5, ivDownload, ivLock, ivLoveIt, ivNotification,
          ivStar, ivStarProcess, ivUnlimitedAccess, ivUpdate, layoutFreePremium, layoutFreeTrial,
          layoutStore, nestedScrollView, rootView1, rvPurchase, shadowFreeTrial,
          subscriptionTermsTextView, tvActionFeature, tvAds, tvConditions, tvConnectionFeature,
          tvDouble, tvDownload, tvDownloadQuantity, tvDrawingFeature, tvFreeMode, tvFreePremium,
          tvFreeTrialDescription, tvFreeTrialTitle, tvHowCancel, tvHowCancelDescription,
          tvMomentsFeature, tvPolicy, tvPremiumMode, tvQuotesFeature, tvReview, tvSecondDay,
          tvSecondDescription, tvStar, tvStickerFeature, tvStoreDescription, tvTermAndCondition,
          tvThirdDay, tvThirdDescription, tvTitle, tvTitle2, tvToday, tvTodayDescription,
          tvUnlimitedAccess, tvUnlimitedAllFeature, tvUpdate, tvViewAllPlan, vLine, vTimeLine);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full resource name in
    // package:type/entry form, and it throws Resources.NotFoundException if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the error here makes a missing view fail at bind time with its resource name,
    // instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
