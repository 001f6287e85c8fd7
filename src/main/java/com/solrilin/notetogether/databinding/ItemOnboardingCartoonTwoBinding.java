/*
 * Binds the item_onboarding_cartoon_two layout, exposing a name entry field, an image, four texts,
 * two plain views, an inner ConstraintLayout and the root. inflate builds the view tree, adds it
 * to the parent if asked, then hands it to bind. bind looks up all nine children in a fixed order.
 * The first null lookup ends the labeled block, and the id it was seeking becomes the exception
 * message. layoutAnim and vSpace are typed only as View, so callers get no subclass methods on
 * them.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ItemOnboardingCartoonTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivAbout;

  /**
   * Held as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View layoutAnim;

  /**
   * An inner container separate from the root, found by searching below rootView like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddWidget;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTap;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vSpace;

  /**
   * Only bind calls this, once all nine lookups have returned views, so no field is ever null.
   */
  private ItemOnboardingCartoonTwoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatEditText etName, @NonNull AppCompatImageView ivAbout,
      @NonNull View layoutAnim, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvAddWidget,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTap,
      @NonNull AppCompatTextView tvTitle, @NonNull View vSpace) {
    this.rootView_ = rootView_;
    this.etName = etName;
    this.ivAbout = ivAbout;
    this.layoutAnim = layoutAnim;
    this.layoutContent = layoutContent;
    this.rootView = rootView;
    this.tvAddWidget = tvAddWidget;
    this.tvDescription = tvDescription;
    this.tvTap = tvTap;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemOnboardingCartoonTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingCartoonTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params. Adding the
    // view happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_cartoon_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingCartoonTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the declared order, and that order decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.layoutAnim;
      View layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast happens between the container and text lookups. A non-ConstraintLayout root
      // throws ClassCastException here instead of the missing-view exception for the later ids.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvAddWidget;
      AppCompatTextView tvAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWidget == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTap;
      AppCompatTextView tvTap = ViewBindings.findChildViewById(rootView, id);
      if (tvTap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new ItemOnboardingCartoonTwoBinding((ConstraintLayout) rootView, etName, ivAbout,
          layoutAnim, layoutContent, rootView_, tvAddWidget, tvDescription, tvTap, tvTitle, vSpace);
    }
    // Example: if every view up to tvTap is found and tvTitle is missing, id is R.id.tvTitle and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
