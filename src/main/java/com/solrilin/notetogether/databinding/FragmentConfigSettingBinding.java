/*
 * Gives typed access to the views of the config-setting layout, so callers do not repeat ID
 * lookups. Both inflate overloads inflate R.layout.fragment_config_setting and pass the root to
 * bind. bind finds every required child by ID and either builds the holder through the private
 * constructor or throws on the first child it cannot find. The included toolbar is wrapped in its
 * own LayoutToolbarBinding during bind, and once built the instance holds only final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.solrilin.notetogether.R;

/**
 * Implementing ViewBinding lets generic fragment or activity code reach the root view through
 * getRoot without knowing this concrete type.
 */
public final class FragmentConfigSettingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it has to be a ConstraintLayout because bind casts
   * the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnActionNotification;

  @NonNull
  public final ConstraintLayout btnLinkNotification;

  @NonNull
  public final ConstraintLayout btnNoteNotification;

  @NonNull
  public final MaterialButton btnWidgetSetting;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialCheckBox checkboxAction;

  @NonNull
  public final MaterialCheckBox checkboxLink;

  @NonNull
  public final AppCompatImageView ivActionNotification;

  @NonNull
  public final AppCompatImageView ivLinkNotification;

  @NonNull
  public final AppCompatImageView ivNotification;

  /**
   * This is a nested binding rather than a View, so the toolbar's own views are reached through
   * its fields, for example layoutToolbar.getRoot() for the included root.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final AppCompatTextView tvActionNotification;

  @NonNull
  public final AppCompatTextView tvLinkNotification;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  @NonNull
  public final View vActionSelectArea;

  @NonNull
  public final View vActionSelected;

  @NonNull
  public final View vConnectionSelectArea;

  @NonNull
  public final View vConnectionSelected;

  @NonNull
  public final View vNoteSelectArea;

  @NonNull
  public final View vNoteSelected;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null before it calls this constructor.
   */
  private FragmentConfigSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnActionNotification, @NonNull ConstraintLayout btnLinkNotification,
      @NonNull ConstraintLayout btnNoteNotification, @NonNull MaterialButton btnWidgetSetting,
      @NonNull MaterialCheckBox checkbox, @NonNull MaterialCheckBox checkboxAction,
      @NonNull MaterialCheckBox checkboxLink, @NonNull AppCompatImageView ivActionNotification,
      @NonNull AppCompatImageView ivLinkNotification, @NonNull AppCompatImageView ivNotification,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull AppCompatTextView tvActionNotification,
      @NonNull AppCompatTextView tvLinkNotification, @NonNull AppCompatTextView tvNotification,
      @NonNull AppCompatTextView tvNotificationTitle, @NonNull View vActionSelectArea,
      @NonNull View vActionSelected, @NonNull View vConnectionSelectArea,
      @NonNull View vConnectionSelected, @NonNull View vNoteSelectArea, @NonNull View vNoteSelected) {
    this.rootView = rootView;
    this.btnActionNotification = btnActionNotification;
    this.btnLinkNotification = btnLinkNotification;
    this.btnNoteNotification = btnNoteNotification;
    this.btnWidgetSetting = btnWidgetSetting;
    this.checkbox = checkbox;
    this.checkboxAction = checkboxAction;
    this.checkboxLink = checkboxLink;
    this.ivActionNotification = ivActionNotification;
    this.ivLinkNotification = ivLinkNotification;
    this.ivNotification = ivNotification;
    this.layoutToolbar = layoutToolbar;
    this.tvActionNotification = tvActionNotification;
    this.tvLinkNotification = tvLinkNotification;
    this.tvNotification = tvNotification;
    this.tvNotificationTitle = tvNotificationTitle;
    this.vActionSelectArea = vActionSelectArea;
    this.vActionSelected = vActionSelected;
    this.vConnectionSelectArea = vConnectionSelectArea;
    this.vConnectionSelected = vConnectionSelected;
    this.vNoteSelectArea = vNoteSelectArea;
    this.vNoteSelected = vNoteSelected;
  }

  /**
   * Returns the same instance on every call: the view passed to bind, after the cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, LayoutInflater does not create
   * LayoutParams for the root from its XML layout attributes, so the caller must set them or add
   * the view to a container that supplies them.
   */
  @NonNull
  public static FragmentConfigSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false, even when the caller asked to attach. When
    // LayoutInflater attaches, it returns the parent rather than the inflated view, and bind needs
    // the inflated layout root. The parent is still passed so that LayoutParams are built from the
    // XML.
    View root = inflater.inflate(R.layout.fragment_config_setting, parent, false);
    // Attaching is done by hand here. Passing attachToParent true with a null parent ends in a
    // NullPointerException from the call on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required ID fails at inflate time, not
    // on first use of a field.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding all of the IDs below. If any ID is
   * absent this throws; if the root is another type, the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentConfigSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this labeled block, skips the return, and falls through to the throw with
    // id still holding the ID of the lookup that failed. For example, if only checkbox is absent,
    // the first four lookups succeed, id is R.id.checkbox, and the message names that entry.
    missingId: {
      id = R.id.btnActionNotification;
      // findChildViewById returns null when no view with this ID is found. That null is the sole
      // signal that triggers the break.
      ConstraintLayout btnActionNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnActionNotification == null) {
        break missingId;
      }

      id = R.id.btnLinkNotification;
      ConstraintLayout btnLinkNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkNotification == null) {
        break missingId;
      }

      id = R.id.btnNoteNotification;
      ConstraintLayout btnNoteNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNoteNotification == null) {
        break missingId;
      }

      id = R.id.btnWidgetSetting;
      MaterialButton btnWidgetSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnWidgetSetting == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxAction;
      MaterialCheckBox checkboxAction = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAction == null) {
        break missingId;
      }

      id = R.id.checkboxLink;
      MaterialCheckBox checkboxLink = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLink == null) {
        break missingId;
      }

      id = R.id.ivActionNotification;
      AppCompatImageView ivActionNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivActionNotification == null) {
        break missingId;
      }

      id = R.id.ivLinkNotification;
      AppCompatImageView ivLinkNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkNotification == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // The include is looked up as a plain View because only its root carries this ID; its
      // children belong to the toolbar layout.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The wrap happens right after the null check, so the constructor receives a toolbar binding
      // instead of a raw View.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tvActionNotification;
      AppCompatTextView tvActionNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNotification == null) {
        break missingId;
      }

      id = R.id.tvLinkNotification;
      AppCompatTextView tvLinkNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkNotification == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.vActionSelectArea;
      View vActionSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (vActionSelectArea == null) {
        break missingId;
      }

      id = R.id.vActionSelected;
      View vActionSelected = ViewBindings.findChildViewById(rootView, id);
      if (vActionSelected == null) {
        break missingId;
      }

      id = R.id.vConnectionSelectArea;
      View vConnectionSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (vConnectionSelectArea == null) {
        break missingId;
      }

      id = R.id.vConnectionSelected;
      View vConnectionSelected = ViewBindings.findChildViewById(rootView, id);
      if (vConnectionSelected == null) {
        break missingId;
      }

      id = R.id.vNoteSelectArea;
      View vNoteSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (vNoteSelectArea == null) {
        break missingId;
      }

      id = R.id.vNoteSelected;
      View vNoteSelected = ViewBindings.findChildViewById(rootView, id);
      if (vNoteSelected == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all the @NonNull fields hold real
      // views.
      return new FragmentConfigSettingBinding((ConstraintLayout) rootView, btnActionNotification,
          btnLinkNotification, btnNoteNotification, btnWidgetSetting, checkbox, checkboxAction,
          checkboxLink, ivActionNotification, ivLinkNotification, ivNotification,
          binding_layoutToolbar, tvActionNotification, tvLinkNotification, tvNotification,
          tvNotificationTitle, vActionSelectArea, vActionSelected, vConnectionSelectArea,
          vConnectionSelected, vNoteSelectArea, vNoteSelected);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets the readable resource name, not a raw integer, which points straight at the
    // layout entry to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
