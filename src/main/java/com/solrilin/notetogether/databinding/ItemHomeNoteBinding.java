/*
 * Holds direct references to four child views of the item_home_note layout, plus its
 * ConstraintLayout root. The two inflate methods inflate that layout and pass the result to bind.
 * bind looks up each required child by id and either builds the binding or throws, naming the
 * first id it could not find. Instances are only created through bind, since the constructor is
 * private.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;

public final class ItemHomeNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHomeNote;

  @NonNull
  public final ShapeableImageView ivPartnerAvatar;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemHomeNoteBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivHomeNote,
      @NonNull ShapeableImageView ivPartnerAvatar, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivHomeNote = ivHomeNote;
    this.ivPartnerAvatar = ivPartnerAvatar;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView still lets the parent supply
    // layout params; when attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_home_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind returns a new wrapper each time it is called.
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoteBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // Each break jumps past the return to the throw below, so the first missing view stops the
    // search; for example, a layout that lacks both tvTime and tvUserName reports only tvTime.
    missingId: {
      id = R.id.ivHomeNote;
      RoundedImageView ivHomeNote = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNote == null) {
        break missingId;
      }

      id = R.id.ivPartnerAvatar;
      ShapeableImageView ivPartnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerAvatar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new ItemHomeNoteBinding((ConstraintLayout) rootView, ivHomeNote, ivPartnerAvatar,
          tvTime, tvUserName);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
