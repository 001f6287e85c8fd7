/*
 * Gives typed access to the views of the account deletion success layout through view binding,
 * with no data binding runtime. Both inflate overloads end in bind, which looks up each required
 * child by id. It builds the binding only when all five are found and otherwise throws a
 * NullPointerException naming the first missing id, so a returned binding never has a null field.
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

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

public final class FragmentSuccessfulAccountDeletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClosed;

  @NonNull
  public final MaterialButton btnRetrieveMyAccount;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView txtContentSurveyScreen;

  @NonNull
  public final LinearLayoutCompat viewContent;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSuccessfulAccountDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClosed, @NonNull MaterialButton btnRetrieveMyAccount,
      @NonNull View emptyView, @NonNull AppCompatTextView txtContentSurveyScreen,
      @NonNull LinearLayoutCompat viewContent) {
    this.rootView = rootView;
    this.btnClosed = btnClosed;
    this.btnRetrieveMyAccount = btnRetrieveMyAccount;
    this.emptyView = emptyView;
    this.txtContentSurveyScreen = txtContentSurveyScreen;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessfulAccountDeletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessfulAccountDeletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so the parent can still
    // supply layout params; attachToParent set to true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_successful_account_deletion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessfulAccountDeletionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each lookup stores its id before searching, and the first null result breaks out of the
    // block, skipping the remaining lookups and the constructor. For example, if emptyView is
    // absent, id holds R.id.emptyView and the error names that view.
    missingId: {
      id = R.id.btnClosed;
      MaterialButton btnClosed = ViewBindings.findChildViewById(rootView, id);
      if (btnClosed == null) {
        break missingId;
      }

      id = R.id.btnRetrieveMyAccount;
      MaterialButton btnRetrieveMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRetrieveMyAccount == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.txtContentSurveyScreen;
      AppCompatTextView txtContentSurveyScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtContentSurveyScreen == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayoutCompat viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSuccessfulAccountDeletionBinding((ConstraintLayout) rootView, btnClosed,
          btnRetrieveMyAccount, emptyView, txtContentSurveyScreen, viewContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
