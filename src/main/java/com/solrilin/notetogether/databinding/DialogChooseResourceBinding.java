/*
 * Inflates or wraps the R.layout.dialog_choose_resource view tree and keeps typed references to
 * its root and to two text views, tvCamera and tvGallery. Both inflate overloads end in bind. bind
 * looks up each child by id and builds the holder only when every child is found, so a returned
 * instance never has a null field.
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

import com.solrilin.notetogether.R;

public final class DialogChooseResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvGallery;

  private DialogChooseResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvGallery) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static DialogChooseResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can take layout params from
    // it, and attaching is done separately afterwards. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseResourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCamera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      AppCompatTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      return new DialogChooseResourceBinding((ConstraintLayout) rootView, tvCamera, tvGallery);
    }
    // This line is reached only through a break. For example, if tvCamera is found but tvGallery
    // is not, id still holds R.id.tvGallery and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
