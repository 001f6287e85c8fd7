/*
 * Binds the subscription-terms dialog's chevron image, spacer, four text views and the viewUser
 * container to typed fields. Inflation always goes through bind, which searches for the seven
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * When all are present the root is cast to ConstraintLayout and stored for getRoot, separate from
 * the viewUser container.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class DialogSubscriptionTermPoliciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChevronDown;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView txtPrivacyPolicies;

  @NonNull
  public final TextView txtSubscriptionTermPolicies;

  @NonNull
  public final TextView txtSubscriptionTermShort;

  @NonNull
  public final TextView txtTermConditions;

  /**
   * A ConstraintLayout child found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewUser;

  /**
   * Private; bind is the only caller and passes it non-null views only.
   */
  private DialogSubscriptionTermPoliciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgChevronDown, @NonNull View spaceView,
      @NonNull TextView txtPrivacyPolicies, @NonNull TextView txtSubscriptionTermPolicies,
      @NonNull TextView txtSubscriptionTermShort, @NonNull TextView txtTermConditions,
      @NonNull ConstraintLayout viewUser) {
    this.rootView = rootView;
    this.imgChevronDown = imgChevronDown;
    this.spaceView = spaceView;
    this.txtPrivacyPolicies = txtPrivacyPolicies;
    this.txtSubscriptionTermPolicies = txtSubscriptionTermPolicies;
    this.txtSubscriptionTermShort = txtSubscriptionTermShort;
    this.txtTermConditions = txtTermConditions;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionTermPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionTermPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, which bind expects; with true it would return
    // parent.
    View root = inflater.inflate(R.layout.dialog_subscription_term_policies, parent, false);
    // addView on a null parent throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionTermPoliciesBinding bind(@NonNull View rootView) {
    int id;
    // Each search stores its id first: if imgChevronDown and spaceView are found but
    // txtPrivacyPolicies is not, id is R.id.txtPrivacyPolicies at the break.
    missingId: {
      id = R.id.imgChevronDown;
      ImageView imgChevronDown = ViewBindings.findChildViewById(rootView, id);
      if (imgChevronDown == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicies;
      // Assigning the generic result casts it, so a different class under this id throws
      // ClassCastException.
      TextView txtPrivacyPolicies = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicies == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionTermPolicies;
      TextView txtSubscriptionTermPolicies = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionTermPolicies == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionTermShort;
      TextView txtSubscriptionTermShort = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionTermShort == null) {
        break missingId;
      }

      id = R.id.txtTermConditions;
      TextView txtTermConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermConditions == null) {
        break missingId;
      }

      id = R.id.viewUser;
      ConstraintLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      return new DialogSubscriptionTermPoliciesBinding((ConstraintLayout) rootView, imgChevronDown,
          spaceView, txtPrivacyPolicies, txtSubscriptionTermPolicies, txtSubscriptionTermShort,
          txtTermConditions, viewUser);
    }
    // getResourceName gives a package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
