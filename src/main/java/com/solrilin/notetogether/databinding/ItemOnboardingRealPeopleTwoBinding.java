/*
 * Binds item_onboarding_real_people_two: two images, title and description texts, an inner
 * ConstraintLayout, two plain views and the root. inflate builds the tree, attaches it if
 * requested, and delegates to bind. bind resolves seven children in a fixed order and casts the
 * root to ConstraintLayout partway through. Any child that cannot be found ends the search with a
 * NullPointerException carrying that child's resource name, so no instance ever holds a null view.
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

import com.solrilin.notetogether.R;

public final class ItemOnboardingRealPeopleTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivAbout;

  /**
   * A nested container distinct from the root. Lookups search only below rootView, so this id
   * cannot match the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Kept as a plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vSpace;

  /**
   * Reached only after all seven lookups and the root cast succeed. rootView_ and rootView receive
   * the same object.
   */
  private ItemOnboardingRealPeopleTwoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivAbout,
      @NonNull ConstraintLayout layoutContent, @NonNull View lineBottom,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle, @NonNull View vSpace) {
    this.rootView_ = rootView_;
    this.iv = iv;
    this.ivAbout = ivAbout;
    this.layoutContent = layoutContent;
    this.lineBottom = lineBottom;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemOnboardingRealPeopleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingRealPeopleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Adding the view happens next and
    // needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_onboarding_real_people_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingRealPeopleTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order fixes which id is reported: with both ivAbout and tvTitle missing, ivAbout is
    // named.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // Placed after lineBottom's lookup. A wrong root type throws ClassCastException only once
      // the first four children have been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      return new ItemOnboardingRealPeopleTwoBinding((ConstraintLayout) rootView, iv, ivAbout,
          layoutContent, lineBottom, rootView_, tvDescription, tvTitle, vSpace);
    }
    // id still holds the id whose lookup failed. For example, if vSpace alone is missing,
    // R.id.vSpace's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
