/*
 * Holds typed references to the views of the dialog_list_unread_action layout: two image buttons,
 * a text view used as a button, a Lottie animation view, two text views, a content row and a plain
 * divider view. Both inflate overloads end in bind, which can also be called on a root inflated
 * elsewhere. bind resolves the children one by one in field order and constructs the binding only
 * once all eight are present. A caller holding an instance can therefore use every field without
 * null checks.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.notetogether.R;

public final class DialogListUnreadActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final TextView btnRespond;

  @NonNull
  public final LottieAnimationView lavActionView;

  @NonNull
  public final AppCompatTextView txtFrom;

  @NonNull
  public final AppCompatTextView txtUserDisplayName;

  @NonNull
  public final LinearLayoutCompat viewContent;

  @NonNull
  public final View viewLine;

  private DialogListUnreadActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnNext,
      @NonNull TextView btnRespond, @NonNull LottieAnimationView lavActionView,
      @NonNull AppCompatTextView txtFrom, @NonNull AppCompatTextView txtUserDisplayName,
      @NonNull LinearLayoutCompat viewContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnRespond = btnRespond;
    this.lavActionView = lavActionView;
    this.txtFrom = txtFrom;
    this.txtUserDisplayName = txtUserDisplayName;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListUnreadActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no parent-derived layout parameters and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListUnreadActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true the root is added afterwards
    // by addView, so a null parent with true would fail at that call.
    View root = inflater.inflate(R.layout.dialog_list_unread_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListUnreadActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup returns null, the block is left early with id still holding that view's ID. A
    // missing txtFrom, say, leaves the later three views unchecked.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRespond;
      TextView btnRespond = ViewBindings.findChildViewById(rootView, id);
      if (btnRespond == null) {
        break missingId;
      }

      id = R.id.lavActionView;
      LottieAnimationView lavActionView = ViewBindings.findChildViewById(rootView, id);
      if (lavActionView == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      AppCompatTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtUserDisplayName;
      AppCompatTextView txtUserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserDisplayName == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayoutCompat viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of another
      // type raises a ClassCastException rather than the missing-view error.
      return new DialogListUnreadActionBinding((ConstraintLayout) rootView, btnClose, btnNext,
          btnRespond, lavActionView, txtFrom, txtUserDisplayName, viewContent, viewLine);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
