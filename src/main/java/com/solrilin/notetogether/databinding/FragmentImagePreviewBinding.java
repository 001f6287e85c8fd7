/*
 * Holds typed references to the image preview layout's views so callers reach them without
 * lookups. inflate inflates the layout and passes the root to bind. bind finds ivNote, ivSwap,
 * ivWatermark and the toolbar include in that order, wraps the include's root in its own
 * LayoutToolbarBinding and builds the holder. A view that cannot be found stops the search and is
 * named in a NullPointerException.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

/**
 * View binding for fragment_image_preview: the toolbar, the large picture with the watermark, and
 * the small picture.
 */
public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNote;

  @NonNull
  public final AppCompatImageView ivSwap;

  @NonNull
  public final AppCompatImageView ivWatermark;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  private FragmentImagePreviewBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivNote, @NonNull AppCompatImageView ivSwap,
        @NonNull AppCompatImageView ivWatermark, @NonNull LayoutToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.ivNote = ivNote;
    this.ivSwap = ivSwap;
    this.ivWatermark = ivWatermark;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a parent, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the manual addView keeps the layout root as the
    // inflated result. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, named in the exception.
    int id;
    // For example, if ivSwap is absent, id is R.id.ivSwap when the block breaks. ivWatermark and
    // the toolbar are never searched, and the exception names ivSwap.
    missingId: {
      id = R.id.ivNote;
      AppCompatImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      AppCompatImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.ivWatermark;
      AppCompatImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The include's root view is handed to LayoutToolbarBinding.bind so the toolbar's children
      // get their own typed fields.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentImagePreviewBinding((ConstraintLayout) rootView, ivNote, ivSwap,
            ivWatermark, binding_layoutToolbar);
    }
    // getResourceName gives the package-qualified resource name of the id, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
