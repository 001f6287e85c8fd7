/*
 * Wraps the views of the fragment_edit_profile layout so callers get typed references instead of
 * repeated id lookups. The two inflate overloads both end in bind, and a caller can also pass an
 * already inflated tree straight to bind. bind finds every required child by id and wraps the
 * included toolbar in its own LayoutToolbarBinding. It builds the instance only after all lookups
 * succeed, so a finished binding never holds a null view.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvBirthdayTitle;

  @NonNull
  public final AppCompatTextView tvGenderTitle;

  @NonNull
  public final AppCompatTextView tvNameTitle;

  @NonNull
  public final AppCompatTextView tvSelectGender;

  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull AppCompatEditText etName,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull AppCompatTextView tvBirthday,
      @NonNull AppCompatTextView tvBirthdayTitle, @NonNull AppCompatTextView tvGenderTitle,
      @NonNull AppCompatTextView tvNameTitle, @NonNull AppCompatTextView tvSelectGender) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.layoutToolbar = layoutToolbar;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvGenderTitle = tvGenderTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvSelectGender = tvSelectGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so the inflater returns the layout root
    // itself rather than the parent; the add happens just below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the break on the first missing child leaves
    // id naming exactly that view; for example, if etName is absent, id holds R.id.etName and the
    // message reports that name.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups, so a failure inside
      // LayoutToolbarBinding.bind surfaces before any later missing id is checked.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tvBirthday;
      AppCompatTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthdayTitle;
      AppCompatTextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      AppCompatTextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectGender;
      AppCompatTextView tvSelectGender = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGender == null) {
        break missingId;
      }

      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnSave, etName,
          binding_layoutToolbar, tvBirthday, tvBirthdayTitle, tvGenderTitle, tvNameTitle,
          tvSelectGender);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
