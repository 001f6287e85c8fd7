/*
 * Inflates or wraps the view_bottom_sheet_theme tree and keeps final references to its
 * RecyclerView, title text view and line view, plus the root under a second name. Both inflate
 * overloads end in bind. bind requires the root to be a ConstraintLayout and the three children to
 * exist. It checks them in field order and throws with the name of the first one absent.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class ViewBottomSheetThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final AppCompatTextView tvThemeTitle;

  @NonNull
  public final View vThemeLine;

  private ViewBottomSheetThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull RecyclerView rvTheme,
      @NonNull AppCompatTextView tvThemeTitle, @NonNull View vThemeLine) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.rvTheme = rvTheme;
    this.tvThemeTitle = tvThemeTitle;
    this.vThemeLine = vThemeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_sheet_theme, parent, false);
    // Attachment happens here rather than in inflate, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetThemeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // bottomSheet is the root view itself, not a looked-up child. It needs no null check and is
      // the same object that getRoot returns.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.rvTheme;
      // Each failed lookup breaks to the error path with id set to the view just searched, so the
      // lookup order decides which name is reported.
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.tvThemeTitle;
      AppCompatTextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      id = R.id.vThemeLine;
      View vThemeLine = ViewBindings.findChildViewById(rootView, id);
      if (vThemeLine == null) {
        break missingId;
      }

      return new ViewBottomSheetThemeBinding((ConstraintLayout) rootView, bottomSheet, rvTheme,
          tvThemeTitle, vThemeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
