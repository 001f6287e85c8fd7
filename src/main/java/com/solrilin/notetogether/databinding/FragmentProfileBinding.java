/*
 * Binds the views of the profile layout to typed fields so callers can reach them without their
 * own lookups. A binding comes from inflate, which builds the tree from R.layout.fragment_profile
 * and hands it to bind, or from bind called directly on a tree that already exists. bind resolves
 * every id below the root in a fixed order and passes the results to the private constructor, so a
 * returned instance has every field set. If a view is missing, bind instead throws a
 * NullPointerException that names the id. The included partner block is wrapped in its own
 * ItemUserBinding.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

/**
 * Holds one final reference per required view, each set once in the constructor, so a binding
 * keeps pointing at the tree it was bound to even if views are later swapped out.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnGoogleSync;

  @NonNull
  public final AppCompatTextView btnLink;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final TextInputEditText edtYourCode;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDefaultCamera;

  @NonNull
  public final ShapeableImageView ivEditAvatar;

  @NonNull
  public final AppCompatImageView ivWarning;

  /**
   * Not a view but a nested binding over the included item layout, so the included children are
   * reached through layoutPartnerInfo's own fields rather than through this class.
   */
  @NonNull
  public final ItemUserBinding layoutPartnerInfo;

  @NonNull
  public final ConstraintLayout layoutSyncData;

  @NonNull
  public final LinearLayout layoutSyncGoogle;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowLink;

  @NonNull
  public final AppCompatTextView tvDisplayName;

  @NonNull
  public final AppCompatTextView tvFriend;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final AppCompatTextView tvPartner;

  @NonNull
  public final AppCompatTextView tvReferenceCode;

  @NonNull
  public final AppCompatTextView tvSyncDescription;

  @NonNull
  public final AppCompatTextView tvSyncTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final ConstraintLayout userContainer;

  /**
   * Typed only as View, so widget-specific methods are not available through this field without a
   * cast; the same holds for viewLine below.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewPartner;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnEdit,
      @NonNull MaterialButton btnGoogleSync, @NonNull AppCompatTextView btnLink,
      @NonNull AppCompatImageView btnShare, @NonNull TextInputEditText edtYourCode,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivDefaultCamera,
      @NonNull ShapeableImageView ivEditAvatar, @NonNull AppCompatImageView ivWarning,
      @NonNull ItemUserBinding layoutPartnerInfo, @NonNull ConstraintLayout layoutSyncData,
      @NonNull LinearLayout layoutSyncGoogle, @NonNull RecyclerView rvUser,
      @NonNull NestedScrollView scrollView, @NonNull ShadowLayout shadowLink,
      @NonNull AppCompatTextView tvDisplayName, @NonNull AppCompatTextView tvFriend,
      @NonNull AppCompatTextView tvLink, @NonNull AppCompatTextView tvPartner,
      @NonNull AppCompatTextView tvReferenceCode, @NonNull AppCompatTextView tvSyncDescription,
      @NonNull AppCompatTextView tvSyncTitle, @NonNull AppCompatTextView tvUserName,
      @NonNull ConstraintLayout userContainer, @NonNull View vLine, @NonNull View viewLine,
      @NonNull ConstraintLayout viewPartner) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnGoogleSync = btnGoogleSync;
    this.btnLink = btnLink;
    this.btnShare = btnShare;
    this.edtYourCode = edtYourCode;
    this.ivAvatar = ivAvatar;
    this.ivDefaultCamera = ivDefaultCamera;
    this.ivEditAvatar = ivEditAvatar;
    this.ivWarning = ivWarning;
    this.layoutPartnerInfo = layoutPartnerInfo;
    this.layoutSyncData = layoutSyncData;
    this.layoutSyncGoogle = layoutSyncGoogle;
    this.rvUser = rvUser;
    this.scrollView = scrollView;
    this.shadowLink = shadowLink;
    this.tvDisplayName = tvDisplayName;
    this.tvFriend = tvFriend;
    this.tvLink = tvLink;
    this.tvPartner = tvPartner;
    this.tvReferenceCode = tvReferenceCode;
    this.tvSyncDescription = tvSyncDescription;
    this.tvSyncTitle = tvSyncTitle;
    this.tvUserName = tvUserName;
    this.userContainer = userContainer;
    this.vLine = vLine;
    this.viewLine = viewLine;
    this.viewPartner = viewPartner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to be resolved
    // against, so they are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, because an
    // attaching inflate returns the parent instead of the layout root, and bind needs the layout
    // root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException; the Nullable annotation only holds for the false case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block stands in for a chain of nested ifs: a failed lookup breaks out with id
    // still holding the id that failed, and only a full pass reaches the return inside. Lookups
    // run in field-name order, so if both tvLink and vLine were absent, tvLink's id would be
    // reported because it is tried first.
    missingId: {
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnGoogleSync;
      MaterialButton btnGoogleSync = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSync == null) {
        break missingId;
      }

      id = R.id.btnLink;
      AppCompatTextView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edtYourCode;
      TextInputEditText edtYourCode = ViewBindings.findChildViewById(rootView, id);
      if (edtYourCode == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDefaultCamera;
      AppCompatImageView ivDefaultCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCamera == null) {
        break missingId;
      }

      id = R.id.ivEditAvatar;
      ShapeableImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.layoutPartnerInfo;
      View layoutPartnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartnerInfo == null) {
        break missingId;
      }
      // The found include is passed to ItemUserBinding.bind, so the nested binding is rooted at
      // that view rather than at rootView.
      ItemUserBinding binding_layoutPartnerInfo = ItemUserBinding.bind(layoutPartnerInfo);

      id = R.id.layoutSyncData;
      ConstraintLayout layoutSyncData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncData == null) {
        break missingId;
      }

      id = R.id.layoutSyncGoogle;
      LinearLayout layoutSyncGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncGoogle == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadowLink;
      ShadowLayout shadowLink = ViewBindings.findChildViewById(rootView, id);
      if (shadowLink == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      AppCompatTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      AppCompatTextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvLink;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvPartner;
      AppCompatTextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tvReferenceCode;
      AppCompatTextView tvReferenceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceCode == null) {
        break missingId;
      }

      id = R.id.tvSyncDescription;
      AppCompatTextView tvSyncDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncDescription == null) {
        break missingId;
      }

      id = R.id.tvSyncTitle;
      AppCompatTextView tvSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userContainer;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPartner;
      ConstraintLayout viewPartner = ViewBindings.findChildViewById(rootView, id);
      if (viewPartner == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; a tree with another
      // root type fails here with a ClassCastException, even though every lookup above succeeded.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnEdit, btnGoogleSync,
          btnLink, btnShare, edtYourCode, ivAvatar, ivDefaultCamera, ivEditAvatar, ivWarning,
          binding_layoutPartnerInfo, layoutSyncData, layoutSyncGoogle, rvUser, scrollView, shadowLink,
          tvDisplayName, tvFriend, tvLink, tvPartner, tvReferenceCode, tvSyncDescription,
          tvSyncTitle, tvUserName, userContainer, vLine, viewLine, viewPartner);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tvLink".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
