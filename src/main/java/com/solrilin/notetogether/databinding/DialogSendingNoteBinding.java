/*
 * Binds the two views of the sending-note dialog layout to typed fields. inflate builds the tree
 * and hands its root to bind, which checks each required child and throws a NullPointerException
 * naming the first one missing, so a returned binding has no null fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.notetogether.R;

public final class DialogSendingNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieSendingLove;

  @NonNull
  public final AppCompatTextView tv;

  private DialogSendingNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieSendingLove, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.lottieSendingLove = lottieSendingLove;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendingNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendingNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; attaching happens
    // afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sending_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendingNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the missing view;
      // lottieSendingLove is checked first.
      id = R.id.lottieSendingLove;
      LottieAnimationView lottieSendingLove = ViewBindings.findChildViewById(rootView, id);
      if (lottieSendingLove == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new DialogSendingNoteBinding((ConstraintLayout) rootView, lottieSendingLove, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
