/*
 * Holds direct references to 23 child views of the item_message layout, plus its ConstraintLayout
 * root, so callers can reach each view without looking it up. The inflate methods inflate that
 * layout and pass the result to bind. bind checks each required id in a fixed order, stops at the
 * first missing view, and otherwise passes all 23 views to the private constructor in that same
 * order. Adding or removing a view means changing the field list, the constructor parameters, the
 * lookup steps and the final constructor call together.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; only the child views are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container views for the avatar, note, reaction, reply and share areas; layoutReactionSent is
   * itself a ConstraintLayout nested inside the root.
   */
  @NonNull
  public final FrameLayout flAvatar;

  /**
   * Three separate avatar images; ivAvatar1 and ivAvatar2 are distinct views, not copies of
   * ivAvatar.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivAvatar1;

  @NonNull
  public final ShapeableImageView ivAvatar2;

  @NonNull
  public final RoundedImageView ivNote;

  /**
   * Four reaction images: ivReaction plus the One, Two and Three views, which are declared and
   * passed in alphabetical order, so Three comes before Two.
   */
  @NonNull
  public final AppCompatImageView ivReaction;

  @NonNull
  public final AppCompatImageView ivReactionOne;

  @NonNull
  public final AppCompatImageView ivReactionThree;

  @NonNull
  public final AppCompatImageView ivReactionTwo;

  /**
   * Filled from the id iv_watermark; the field name is the camel-case form of that id.
   */
  @NonNull
  public final AppCompatImageView ivWatermark;

  @NonNull
  public final FrameLayout layoutNote;

  @NonNull
  public final LinearLayout layoutReaction;

  @NonNull
  public final ConstraintLayout layoutReactionSent;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Text views for the react, reply and share labels, the reaction and user counts, the time and
   * the user name.
   */
  @NonNull
  public final AppCompatTextView tvReact;

  @NonNull
  public final AppCompatTextView tvReactionCount;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserCount;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Typed as a plain View, so no widget methods are available on it without a cast.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Every argument is stored as given; the order of the parameters must match the order of the
   * arguments in bind's final call.
   */
  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivAvatar1,
      @NonNull ShapeableImageView ivAvatar2, @NonNull RoundedImageView ivNote,
      @NonNull AppCompatImageView ivReaction, @NonNull AppCompatImageView ivReactionOne,
      @NonNull AppCompatImageView ivReactionThree, @NonNull AppCompatImageView ivReactionTwo,
      @NonNull AppCompatImageView ivWatermark, @NonNull FrameLayout layoutNote,
      @NonNull LinearLayout layoutReaction, @NonNull ConstraintLayout layoutReactionSent,
      @NonNull LinearLayout layoutReply, @NonNull LinearLayout layoutShare,
      @NonNull AppCompatTextView tvReact, @NonNull AppCompatTextView tvReactionCount,
      @NonNull AppCompatTextView tvReply, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvUserCount,
      @NonNull AppCompatTextView tvUserName, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivNote = ivNote;
    this.ivReaction = ivReaction;
    this.ivReactionOne = ivReactionOne;
    this.ivReactionThree = ivReactionThree;
    this.ivReactionTwo = ivReactionTwo;
    this.ivWatermark = ivWatermark;
    this.layoutNote = layoutNote;
    this.layoutReaction = layoutReaction;
    this.layoutReactionSent = layoutReactionSent;
    this.layoutReply = layoutReply;
    this.layoutShare = layoutShare;
    this.tvReact = tvReact;
    this.tvReactionCount = tvReactionCount;
    this.tvReply = tvReply;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvUserCount = tvUserCount;
    this.tvUserName = tvUserName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // id keeps the id of the latest lookup, so after a break it identifies the missing view for
    // the message below.
    int id;
    // Each null result breaks out of the block and skips the return; only the first missing view
    // in this order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.flAvatar;
      // findChildViewById searches the children of rootView, not rootView itself.
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ShapeableImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ShapeableImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivNote;
      RoundedImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ivReaction;
      AppCompatImageView ivReaction = ViewBindings.findChildViewById(rootView, id);
      if (ivReaction == null) {
        break missingId;
      }

      id = R.id.ivReactionOne;
      AppCompatImageView ivReactionOne = ViewBindings.findChildViewById(rootView, id);
      if (ivReactionOne == null) {
        break missingId;
      }

      id = R.id.ivReactionThree;
      AppCompatImageView ivReactionThree = ViewBindings.findChildViewById(rootView, id);
      if (ivReactionThree == null) {
        break missingId;
      }

      id = R.id.ivReactionTwo;
      AppCompatImageView ivReactionTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivReactionTwo == null) {
        break missingId;
      }

      // The id here is iv_watermark, not ivWatermark; the lookup must use the id as written in the
      // layout.
      id = R.id.iv_watermark;
      AppCompatImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.layoutNote;
      FrameLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layoutReaction;
      LinearLayout layoutReaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutReaction == null) {
        break missingId;
      }

      id = R.id.layoutReactionSent;
      // The nested ConstraintLayout is looked up like any other child; its own children, such as
      // the reaction views, are still found by the other lookups, since each lookup searches the
      // whole tree below the root's children.
      ConstraintLayout layoutReactionSent = ViewBindings.findChildViewById(rootView, id);
      if (layoutReactionSent == null) {
        break missingId;
      }

      id = R.id.layoutReply;
      LinearLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tvReact;
      AppCompatTextView tvReact = ViewBindings.findChildViewById(rootView, id);
      if (tvReact == null) {
        break missingId;
      }

      id = R.id.tvReactionCount;
      AppCompatTextView tvReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionCount == null) {
        break missingId;
      }

      id = R.id.tvReply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      AppCompatTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all 23 lookups succeed.
      return new ItemMessageBinding((ConstraintLayout) rootView, flAvatar, ivAvatar, ivAvatar1,
          ivAvatar2, ivNote, ivReaction, ivReactionOne, ivReactionThree, ivReactionTwo, ivWatermark,
          layoutNote, layoutReaction, layoutReactionSent, layoutReply, layoutShare, tvReact,
          tvReactionCount, tvReply, tvShare, tvTime, tvUserCount, tvUserName, viewBackground);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
