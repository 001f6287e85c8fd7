/*
 * Wraps the R.layout.dialog_confirm_unlink_partner tree and exposes seven children: two Buttons,
 * three LinearLayouts and two TextViews, plus the root ConstraintLayout. An instance is always
 * created through bind, either directly or via inflate. bind resolves the seven ids one after
 * another and aborts on the first that cannot be found. Once built, the holder's fields never
 * change.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class DialogConfirmUnlinkPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * viewMessageOne and viewMessageTwo are both required, so a layout that drops either of them
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout viewMessageOne;

  @NonNull
  public final LinearLayout viewMessageTwo;

  /**
   * Private so that every instance comes from bind, with all references already checked for null.
   */
  private DialogConfirmUnlinkPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvDialogTitle,
      @NonNull LinearLayout viewMessageOne, @NonNull LinearLayout viewMessageTwo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.linearLayout = linearLayout;
    this.tvDescription = tvDescription;
    this.tvDialogTitle = tvDialogTitle;
    this.viewMessageOne = viewMessageOne;
    this.viewMessageTwo = viewMessageTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmUnlinkPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent's layout params, then attaches only if asked. parent may be null only
   * when attachToParent is false.
   */
  @NonNull
  public static DialogConfirmUnlinkPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_unlink_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmUnlinkPartnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The seven lookups run in order from btnCancel to viewMessageTwo. The first failure breaks
    // out, so at most one missing id is reported per call.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.viewMessageOne;
      LinearLayout viewMessageOne = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageOne == null) {
        break missingId;
      }

      id = R.id.viewMessageTwo;
      LinearLayout viewMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageTwo == null) {
        break missingId;
      }

      // All seven views have been found by this point. The root itself is only cast, never
      // searched for, so its type must be ConstraintLayout.
      return new DialogConfirmUnlinkPartnerBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, linearLayout, tvDescription, tvDialogTitle, viewMessageOne, viewMessageTwo);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
