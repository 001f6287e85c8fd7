/*
 * Holds typed references to the views of the fragment_relationship layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind can also be called on a tree inflated elsewhere. It looks up thirteen required
 * children by id, wraps the included toolbar view in its own LayoutToolbarBinding, and builds the
 * instance. Every reference is final and set once in the constructor, and the first missing view
 * aborts binding with a NullPointerException naming that id.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public final class FragmentRelationshipBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and exposed only through getRoot, which returns it
   * with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * This is not a view but the nested binding for the included toolbar, built in bind from the
   * view found under R.id.layoutToolbar.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final ShadowLayout shadowContinue;

  @NonNull
  public final AppCompatTextView tvFriendContent;

  @NonNull
  public final AppCompatTextView tvFriendTitle;

  @NonNull
  public final AppCompatTextView tvPartnerContent;

  @NonNull
  public final AppCompatTextView tvPartnerTitle;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final LinearLayout viewFriend;

  @NonNull
  public final LinearLayout viewPartner;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ShapeableImageView ivAvatar,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull ShadowLayout shadowContinue,
      @NonNull AppCompatTextView tvFriendContent, @NonNull AppCompatTextView tvFriendTitle,
      @NonNull AppCompatTextView tvPartnerContent, @NonNull AppCompatTextView tvPartnerTitle,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvUserName,
      @NonNull LinearLayout viewFriend, @NonNull LinearLayout viewPartner,
      @NonNull LinearLayout viewUser) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivAvatar = ivAvatar;
    this.layoutToolbar = layoutToolbar;
    this.shadowContinue = shadowContinue;
    this.tvFriendContent = tvFriendContent;
    this.tvFriendTitle = tvFriendTitle;
    this.tvPartnerContent = tvPartnerContent;
    this.tvPartnerTitle = tvPartnerTitle;
    this.tvQuestion = tvQuestion;
    this.tvUserName = tvUserName;
    this.viewFriend = viewFriend;
    this.viewPartner = viewPartner;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are computed from it; attaching is always left
    // false here and done by hand below, so inflate returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing all thirteen ids; a root of
   * another type fails the cast at the end with a ClassCastException.
   */
  @NonNull
  public static FragmentRelationshipBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the block it still holds the id
    // of the first view that was not found.
    int id;
    // In this labeled block each null lookup breaks out to the error path, while a full match
    // returns from inside and never reaches the code after the block.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created right after its root is found, so it already exists before
      // the remaining lookups run.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.shadowContinue;
      ShadowLayout shadowContinue = ViewBindings.findChildViewById(rootView, id);
      if (shadowContinue == null) {
        break missingId;
      }

      id = R.id.tvFriendContent;
      AppCompatTextView tvFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendContent == null) {
        break missingId;
      }

      id = R.id.tvFriendTitle;
      AppCompatTextView tvFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tvPartnerContent;
      AppCompatTextView tvPartnerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerContent == null) {
        break missingId;
      }

      id = R.id.tvPartnerTitle;
      AppCompatTextView tvPartnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewFriend;
      LinearLayout viewFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewFriend == null) {
        break missingId;
      }

      id = R.id.viewPartner;
      LinearLayout viewPartner = ViewBindings.findChildViewById(rootView, id);
      if (viewPartner == null) {
        break missingId;
      }

      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new FragmentRelationshipBinding((ConstraintLayout) rootView, btnContinue, ivAvatar,
          binding_layoutToolbar, shadowContinue, tvFriendContent, tvFriendTitle, tvPartnerContent,
          tvPartnerTitle, tvQuestion, tvUserName, viewFriend, viewPartner, viewUser);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for
    // example, if tvQuestion is absent, every check before it passes, id equals R.id.tvQuestion,
    // and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
