/*
 * Holds typed references to the root and to four AppCompatTextView children of
 * R.layout.dialog_gender: tvFemale, tvMale, tvNotTell and tvOthers. inflate builds the tree and
 * calls bind. bind resolves the four ids in that order, then either constructs the holder or
 * throws with the first missing id.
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

public final class DialogGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFemale;

  @NonNull
  public final AppCompatTextView tvMale;

  @NonNull
  public final AppCompatTextView tvNotTell;

  @NonNull
  public final AppCompatTextView tvOthers;

  private DialogGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvFemale, @NonNull AppCompatTextView tvMale,
      @NonNull AppCompatTextView tvNotTell, @NonNull AppCompatTextView tvOthers) {
    this.rootView = rootView;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNotTell = tvNotTell;
    this.tvOthers = tvOthers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind wrapped, and each of the four public fields refers to a view
    // found inside it.
    return rootView;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without attachToParent, the root is returned detached even when parent is non-null, and the
   * caller must add it later.
   */
  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Suppose tvFemale and tvMale exist but tvNotTell does not. The third check breaks with id set
    // to R.id.tvNotTell, and tvOthers is never looked up.
    missingId: {
      id = R.id.tvFemale;
      AppCompatTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      AppCompatTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvNotTell;
      AppCompatTextView tvNotTell = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTell == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      AppCompatTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      // The root is cast only here, after four non-null lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogGenderBinding((ConstraintLayout) rootView, tvFemale, tvMale, tvNotTell,
          tvOthers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
