/*
 * Binds the dialog_retrieve_account layout to three text views and an inner ConstraintLayout. Both
 * inflate overloads end in bind, which resolves the four children in order and either returns a
 * fully populated binding or throws naming the first missing ID.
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

public final class DialogRetrieveAccountBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the top view to ConstraintLayout, so the layout must
   * use one at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  private DialogRetrieveAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvContinue,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetrieveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attachToParent true the root is added by
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_retrieve_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetrieveAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id precedes its lookup, so a break leaves id on the missing view. If
    // tvContinue is absent, id is R.id.tvContinue and tvTitle and viewContent are not searched.
    missingId: {
      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new DialogRetrieveAccountBinding((ConstraintLayout) rootView, tvBody, tvContinue,
          tvTitle, viewContent);
    }
    // The integer ID is turned into its resource name so the message shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
