/*
 * Binds the views of the sent-misses dialog layout, two buttons, an image and three text views, to
 * final fields. inflate produces the tree and always routes through bind, which looks up the six
 * children in field order and throws a NullPointerException naming the first one it cannot find.
 * Only a full set of views reaches the private constructor, so callers can use every field without
 * null checks.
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
import com.solrilin.notetogether.R;

public final class DialogSentMissesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClosed;

  @NonNull
  public final MaterialButton btnInteract;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvSent;

  private DialogSentMissesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClosed, @NonNull MaterialButton btnInteract,
      @NonNull AppCompatImageView ivHeart, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvSent) {
    this.rootView = rootView;
    this.btnClosed = btnClosed;
    this.btnInteract = btnInteract;
    this.ivHeart = ivHeart;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvSent = tvSent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSentMissesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no parent to produce
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSentMissesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root, which bind needs; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_sent_misses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSentMissesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: if btnClosed and btnInteract exist but ivHeart does not, the
    // break leaves id at R.id.ivHeart and the exception names it.
    missingId: {
      id = R.id.btnClosed;
      // A view with this id but another class makes the implicit cast throw ClassCastException.
      MaterialButton btnClosed = ViewBindings.findChildViewById(rootView, id);
      if (btnClosed == null) {
        break missingId;
      }

      id = R.id.btnInteract;
      MaterialButton btnInteract = ViewBindings.findChildViewById(rootView, id);
      if (btnInteract == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSent;
      AppCompatTextView tvSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSent == null) {
        break missingId;
      }

      return new DialogSentMissesBinding((ConstraintLayout) rootView, btnClosed, btnInteract,
          ivHeart, tvContent, tvNumber, tvSent);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
