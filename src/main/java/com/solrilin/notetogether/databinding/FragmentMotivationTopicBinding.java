/*
 * Holds direct references to the views of fragment_motivation_topic: a text field, a scroll
 * container, linear containers, a progress overlay and the included toolbar. Both inflate
 * overloads hand the new tree to bind. bind looks up each required child in turn, wraps the
 * included toolbar in LayoutToolbarBinding, and constructs the object only once every view is
 * found. A missing child ends the lookups at once and raises a NullPointerException naming that
 * id. getRoot returns the ConstraintLayout root.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class FragmentMotivationTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * A binding of the included toolbar layout, so the toolbar's children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout layoutTopic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View vLine;

  private FragmentMotivationTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout frLoading,
      @NonNull AppCompatImageView img, @NonNull LinearLayout layoutSearch,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull LinearLayout layoutTopic,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView, @NonNull View vLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.frLoading = frLoading;
    this.img = img;
    this.layoutSearch = layoutSearch;
    this.layoutToolbar = layoutToolbar;
    this.layoutTopic = layoutTopic;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotivationTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotivationTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets its layout params apply, and the
    // manual addView keeps bind working on the root itself.
    View root = inflater.inflate(R.layout.fragment_motivation_topic, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so a parent is required in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotivationTopicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // The order of lookups decides which id is reported when several are absent: etSearch is
    // checked first and vLine last.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frLoading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Found as a plain View, then turned into LayoutToolbarBinding, whose bind checks the
      // toolbar's own children.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.layoutTopic;
      LinearLayout layoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new FragmentMotivationTopicBinding((ConstraintLayout) rootView, etSearch, frLoading,
          img, layoutSearch, binding_layoutToolbar, layoutTopic, progressBar, scrollView, vLine);
    }
    // Example: if only scrollView is missing, the lookups up to progressBar succeed, id is
    // R.id.scrollView, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
