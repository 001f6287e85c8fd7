/*
 * Binds the views of the activity_direct_store_gift_box layout to typed, final fields: image
 * views, text views, a Lottie animation view, a RecyclerView and a NestedScrollView, plus the root
 * ConstraintLayout. Each inflate method builds the layout and delegates to bind; callers holding
 * an inflated root can call bind directly. bind runs 36 id lookups in field order and stops at the
 * first that finds nothing, reporting that id in a NullPointerException. Only when all succeed
 * does it call the private constructor, so every field of a built instance is non-null. getRoot
 * and the public rootView field return the same root view.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.notetogether.R;

public final class ActivityDirectStoreGiftBoxBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout container;

  /**
   * ivCheck through ivCheck9 are nine separate fields, each bound to its own id. They are not held
   * in an array, so code that walks them has to name each one.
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

  /**
   * ivDelete through ivDelete5 are likewise five separate image views, each with its own required
   * id.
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

  /**
   * The id must belong to a LottieAnimationView in the layout. findChildViewById is generic, so a
   * view of another class at this id throws ClassCastException at the assignment rather than the
   * missing-id error.
   */
  @NonNull
  public final LottieAnimationView lottieGiftBox;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Filled from the cast root in bind, not from an id lookup, so it is never reported as missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPurchase;

  @NonNull
  public final AppCompatTextView subscriptionTermsTextView;

  @NonNull
  public final AppCompatTextView tvActionFeature;

  @NonNull
  public final AppCompatTextView tvConditions;

  @NonNull
  public final AppCompatTextView tvConnectionFeature;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContinueLimitedVersion;

  @NonNull
  public final AppCompatTextView tvDrawingFeature;

  @NonNull
  public final AppCompatTextView tvFreeMode;

  @NonNull
  public final AppCompatTextView tvMomentsFeature;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvPremiumMode;

  @NonNull
  public final AppCompatTextView tvQuotesFeature;

  @NonNull
  public final AppCompatTextView tvStickerFeature;

  @NonNull
  public final AppCompatTextView tvTermAndCondition;

  @NonNull
  public final AppCompatTextView tvTimeLeft;

  /**
   * Typed as an image view despite its prefix, so text setters are not available on it. If the
   * layout puts a text view at this id, bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnlimitedAllFeature;

  /**
   * Takes 38 positional arguments in an order that bind must match exactly. Many share the
   * AppCompatTextView or AppCompatImageView type, so swapping two of them still compiles but binds
   * the wrong views.
   */
  private ActivityDirectStoreGiftBoxBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivCheck2,
      @NonNull AppCompatImageView ivCheck3, @NonNull AppCompatImageView ivCheck4,
      @NonNull AppCompatImageView ivCheck5, @NonNull AppCompatImageView ivCheck6,
      @NonNull AppCompatImageView ivCheck7, @NonNull AppCompatImageView ivCheck8,
      @NonNull AppCompatImageView ivCheck9, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDelete2, @NonNull AppCompatImageView ivDelete3,
      @NonNull AppCompatImageView ivDelete4, @NonNull AppCompatImageView ivDelete5,
      @NonNull LottieAnimationView lottieGiftBox, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPurchase,
      @NonNull AppCompatTextView subscriptionTermsTextView,
      @NonNull AppCompatTextView tvActionFeature, @NonNull AppCompatTextView tvConditions,
      @NonNull AppCompatTextView tvConnectionFeature, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvContinueLimitedVersion, @NonNull AppCompatTextView tvDrawingFeature,
      @NonNull AppCompatTextView tvFreeMode, @NonNull AppCompatTextView tvMomentsFeature,
      @NonNull AppCompatTextView tvPolicy, @NonNull AppCompatTextView tvPremiumMode,
      @NonNull AppCompatTextView tvQuotesFeature, @NonNull AppCompatTextView tvStickerFeature,
      @NonNull AppCompatTextView tvTermAndCondition, @NonNull AppCompatTextView tvTimeLeft,
      @NonNull AppCompatImageView tvTitle, @NonNull AppCompatTextView tvUnlimitedAllFeature) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.container = container;
    this.ivCheck = ivCheck;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.ivCheck5 = ivCheck5;
    this.ivCheck6 = ivCheck6;
    this.ivCheck7 = ivCheck7;
    this.ivCheck8 = ivCheck8;
    this.ivCheck9 = ivCheck9;
    this.ivDelete = ivDelete;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.lottieGiftBox = lottieGiftBox;
    this.nestedScrollView = nestedScrollView;
    this.rootView = rootView;
    this.rvPurchase = rvPurchase;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.tvActionFeature = tvActionFeature;
    this.tvConditions = tvConditions;
    this.tvConnectionFeature = tvConnectionFeature;
    this.tvContent = tvContent;
    this.tvContinueLimitedVersion = tvContinueLimitedVersion;
    this.tvDrawingFeature = tvDrawingFeature;
    this.tvFreeMode = tvFreeMode;
    this.tvMomentsFeature = tvMomentsFeature;
    this.tvPolicy = tvPolicy;
    this.tvPremiumMode = tvPremiumMode;
    this.tvQuotesFeature = tvQuotesFeature;
    this.tvStickerFeature = tvStickerFeature;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
    this.tvUnlimitedAllFeature = tvUnlimitedAllFeature;
  }

  /**
   * Returns the view that bind received as its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ActivityDirectStoreGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // still returning the layout root, which bind requires; inflating with attach true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_direct_store_gift_box, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // root is also added before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws. A rootView that is not a ConstraintLayout throws
   * ClassCastException, but only after the first eighteen lookups succeed.
   */
  @NonNull
  public static ActivityDirectStoreGiftBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in `id`.
    int id;
    // Every return sits inside this block, so code after it runs only through a break, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If only ivCheck3 were missing, btnClose, container, ivCheck and ivCheck2 would be found,
      // the ivCheck3 check would break with id set to R.id.ivCheck3, and no later id would be
      // searched.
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

      // Eighteenth of the lookups in this chain; it counts with the others toward the number that
      // must succeed before the root cast runs.
      id = R.id.lottieGiftBox;
      LottieAnimationView lottieGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (lottieGiftBox == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Placed after eighteen lookups. A root of the wrong class that is also missing an earlier
      // view reports the missing id instead of a ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvPurchase;
      RecyclerView rvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchase == null) {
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

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContinueLimitedVersion;
      AppCompatTextView tvContinueLimitedVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLimitedVersion == null) {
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

      id = R.id.tvStickerFeature;
      AppCompatTextView tvStickerFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerFeature == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      AppCompatTextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      AppCompatTextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      // Assigned to an image view type, so the view found here must be an AppCompatImageView or a
      // subclass of it.
      id = R.id.tvTitle;
      AppCompatImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnlimitedAllFeature;
      AppCompatTextView tvUnlimitedAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedAllFeature == null) {
        break missingId;
      }

      // The first argument casts rootView again for the private root, and rootView_ fills the
      // public rootView field, so both refer to one object. The other arguments follow the
      // constructor's parameter order.
      return new ActivityDirectStoreGiftBoxBinding((ConstraintLayout) rootView, btnClose, container,
          ivCheck, ivCheck2, ivCheck3, ivCheck4, ivCheck5, ivCheck6, ivCheck7, ivCheck8, ivCheck9,
          ivDelete, ivDelete2, ivDelete3, ivDelete4, ivDelete5, lottieGiftBox, nestedScrollView,
          rootView_, rvPurchase, subscriptionTermsTextView, tvActionFeature, tvConditions,
          tvConnectionFeature, tvContent, tvContinueLimitedVersion, tvDrawingFeature, tvFreeMode,
          tvMomentsFeature, tvPolicy, tvPremiumMode, tvQuotesFeature, tvStickerFeature,
          tvTermAndCondition, tvTimeLeft, tvTitle, tvUnlimitedAllFeature);
    }
    // getResourceName turns the int id into its full name in the form package:id/entry, for
    // example ending id/ivCheck3 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called bind or either
    // inflate method, after inflation has already happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
