/*
 * Holds typed references to the views of the note-viewing layout, each looked up once by id.
 * inflate builds the view tree without attaching it, adds it to the parent when asked, and passes
 * it to bind. bind checks each required child in a fixed order, wraps the included toolbar in its
 * own binding, and throws with the resource name of the first id it cannot find. Apart from these
 * final references the object keeps no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;

public final class FragmentViewNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivNote;

  @NonNull
  public final AppCompatImageView ivReaction;

  @NonNull
  public final AppCompatImageView ivWatermark;

  @NonNull
  public final FrameLayout layoutNote;

  @NonNull
  public final LinearLayout layoutReaction;

  /**
   * A nested binding for the included toolbar layout rather than a plain view; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final AppCompatTextView tvReact;

  @NonNull
  public final AppCompatTextView tvReplyMessage;

  @NonNull
  public final View viewBackground;

  private FragmentViewNoteBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivNote,
      @NonNull AppCompatImageView ivReaction, @NonNull AppCompatImageView ivWatermark,
      @NonNull FrameLayout layoutNote, @NonNull LinearLayout layoutReaction,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull RecyclerView rvUser,
      @NonNull AppCompatTextView tvReact, @NonNull AppCompatTextView tvReplyMessage,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivNote = ivNote;
    this.ivReaction = ivReaction;
    this.ivWatermark = ivWatermark;
    this.layoutNote = layoutNote;
    this.layoutReaction = layoutReaction;
    this.layoutToolbar = layoutToolbar;
    this.rvUser = rvUser;
    this.tvReact = tvReact;
    this.tvReplyMessage = tvReplyMessage;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the layout root, which bind has cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching. Without a parent, the root's layout parameters from
   * the XML are not resolved against any container.
   */
  @NonNull
  public static FragmentViewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately, because attaching inside
    // inflate would make it return the parent instead of the layout root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_view_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewNoteBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Every break leaves this block, skips the constructor call, and reaches the throw below.
    missingId: {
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

      // The resource id is written iv_watermark in snake case, while the field is camelCase, so
      // search for the id and the field under different spellings.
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

      id = R.id.layoutToolbar;
      // Looked up as a plain View and wrapped by LayoutToolbarBinding.bind only after the null
      // check passes.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tvReact;
      AppCompatTextView tvReact = ViewBindings.findChildViewById(rootView, id);
      if (tvReact == null) {
        break missingId;
      }

      id = R.id.tvReplyMessage;
      AppCompatTextView tvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessage == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another type fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentViewNoteBinding((ConstraintLayout) rootView, ivNote, ivReaction,
          ivWatermark, layoutNote, layoutReaction, binding_layoutToolbar, rvUser, tvReact,
          tvReplyMessage, viewBackground);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
