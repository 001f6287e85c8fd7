/*
 * Binds the fragment_schedule_detail layout to typed fields. inflate builds the tree and passes it
 * to bind, which finds six required children, turns the included toolbar view into a
 * LayoutToolbarBinding, and returns the instance. A missing child stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;

public final class FragmentScheduleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivNote;

  @NonNull
  public final AppCompatImageView ivWatermark;

  @NonNull
  public final FrameLayout layoutNote;

  /**
   * This is a nested binding for the included toolbar rather than a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * Typed only as View, so this field offers no subclass-specific methods.
   */
  @NonNull
  public final View viewBackground;

  private FragmentScheduleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivNote, @NonNull AppCompatImageView ivWatermark,
      @NonNull FrameLayout layoutNote, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull RecyclerView rvUser, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivNote = ivNote;
    this.ivWatermark = ivWatermark;
    this.layoutNote = layoutNote;
    this.layoutToolbar = layoutToolbar;
    this.rvUser = rvUser;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand below, so inflate returns the layout root in both cases; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_schedule_detail, parent, false);
    // A true attachToParent needs a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path can report which one was missing.
    int id;
    missingId: {
      id = R.id.ivNote;
      RoundedImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      // The lookup uses the id iv_watermark, which does not match the field name ivWatermark
      // character for character, so search by this id when tracing the view in the layout.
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

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar root is found; if a later view is missing, bind still throws
      // and this binding is discarded.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView must be a ConstraintLayout or the
      // cast throws a ClassCastException.
      return new FragmentScheduleDetailBinding((ConstraintLayout) rootView, ivNote, ivWatermark,
          layoutNote, binding_layoutToolbar, rvUser, viewBackground);
    }
    // For example, if rvUser is absent, the four lookups before it pass, id is R.id.rvUser, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
