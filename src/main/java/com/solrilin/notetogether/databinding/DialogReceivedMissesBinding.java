/*
 * Binds the dialog_received_misses layout: a blur view, a button, a Lottie view and two text views
 * are looked up as descendants, while the top-level ConstraintLayout itself is held twice. bind
 * fills the fields after every lookup succeeds, and otherwise throws naming the first missing ID.
 * The inflate overloads simply inflate and forward to bind.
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
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

public final class DialogReceivedMissesBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, because bind passes
   * the cast root into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final MaterialButton btnInteract;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Not a looked-up child: it holds the top-level view, so code using it and code using getRoot
   * act on the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvContent;

  private DialogReceivedMissesBinding(@NonNull ConstraintLayout root,
      @NonNull RealtimeBlurView blurView, @NonNull MaterialButton btnInteract,
      @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvContent) {
    this.root = root;
    this.blurView = blurView;
    this.btnInteract = btnInteract;
    this.lottieView = lottieView;
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReceivedMissesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceivedMissesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false. When attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_received_misses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceivedMissesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.blurView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnInteract;
      MaterialButton btnInteract = ViewBindings.findChildViewById(rootView, id);
      if (btnInteract == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. If the top element is not a
      // ConstraintLayout, a ClassCastException is thrown after blurView, btnInteract and
      // lottieView are found and before tvClose is searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogReceivedMissesBinding((ConstraintLayout) rootView, blurView, btnInteract,
          lottieView, rootView_, tvClose, tvContent);
    }
    // Reached only after a break, with id left at the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
