/*
 * Gives typed access to the views of dialog_result_action: two plain View elements, a Lottie
 * animation view, two text views and a content row. Either inflate overload inflates the layout
 * and hands the root to bind. bind locates the six children in a fixed order and constructs the
 * binding only when none is missing. Fields are final and public, so callers read them directly
 * but cannot replace them.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.notetogether.R;

public final class DialogResultActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast; spacer below is the
   * same.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final LottieAnimationView lavActionView;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView txtTo;

  @NonNull
  public final AppCompatTextView txtUserDisplayName;

  @NonNull
  public final LinearLayoutCompat viewContent;

  private DialogResultActionBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView,
      @NonNull LottieAnimationView lavActionView, @NonNull View spacer,
      @NonNull AppCompatTextView txtTo, @NonNull AppCompatTextView txtUserDisplayName,
      @NonNull LinearLayoutCompat viewContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lavActionView = lavActionView;
    this.spacer = spacer;
    this.txtTo = txtTo;
    this.txtUserDisplayName = txtUserDisplayName;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; that happens through addView below, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_result_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup so that breaking out leaves it pointing at the failed
    // view. If spacer is absent, id equals R.id.spacer and txtTo onward are never looked up.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lavActionView;
      LottieAnimationView lavActionView = ViewBindings.findChildViewById(rootView, id);
      if (lavActionView == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtTo;
      AppCompatTextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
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

      return new DialogResultActionBinding((ConstraintLayout) rootView, emptyView, lavActionView,
          spacer, txtTo, txtUserDisplayName, viewContent);
    }
    // Turns the failing integer ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
