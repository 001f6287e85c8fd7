/*
 * Holds direct references to the views of fragment_motivation, found by id without the data
 * binding runtime. Both inflate overloads end in bind, which looks up each required child in a
 * fixed order and wraps the two included layouts in their own bindings. It builds the object only
 * when every lookup succeeds. If any view is missing, bind throws a NullPointerException naming
 * the first missing id rather than returning a partial binding. getRoot returns the
 * CoordinatorLayout that the tree was bound from.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class FragmentMotivationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final AppCompatImageView ivHandUp;

  /**
   * A binding of the included bottom-sheet layout rather than a raw view, so its own children are
   * reached through this object; layoutToolbar works the same way.
   */
  @NonNull
  public final ViewBottomSheetThemeBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutQuoteGuide;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMotivation;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvQuoteGuide;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final View vLine;

  private FragmentMotivationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frLoading, @NonNull AppCompatImageView ivHandUp,
      @NonNull ViewBottomSheetThemeBinding layoutBottom,
      @NonNull ConstraintLayout layoutQuoteGuide, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMotivation,
      @NonNull AppCompatTextView tvChange, @NonNull AppCompatTextView tvGotIt,
      @NonNull AppCompatTextView tvQuoteGuide, @NonNull AppCompatTextView tvTopic,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.frLoading = frLoading;
    this.ivHandUp = ivHandUp;
    this.layoutBottom = layoutBottom;
    this.layoutQuoteGuide = layoutQuoteGuide;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.rvMotivation = rvMotivation;
    this.tvChange = tvChange;
    this.tvGotIt = tvGotIt;
    this.tvQuoteGuide = tvQuoteGuide;
    this.tvTopic = tvTopic;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent is still passed so that its layout params apply
    // to the root. Attaching by hand afterwards means bind receives the root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_motivation, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotivationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A labeled block. Each failed lookup breaks out to the error path below with id still holding
    // the view that was not found, while a full pass returns from inside the block.
    missingId: {
      id = R.id.frLoading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      id = R.id.ivHandUp;
      AppCompatImageView ivHandUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHandUp == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      // Looked up as a plain View because the included layout is turned into its own binding next.
      // ViewBottomSheetThemeBinding.bind then checks that layout's children.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      ViewBottomSheetThemeBinding binding_layoutBottom = ViewBottomSheetThemeBinding.bind(layoutBottom);

      id = R.id.layoutQuoteGuide;
      ConstraintLayout layoutQuoteGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoteGuide == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // LayoutToolbarBinding.bind checks the toolbar's own children, so a view missing there is
      // reported by that class rather than here.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMotivation;
      RecyclerView rvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (rvMotivation == null) {
        break missingId;
      }

      id = R.id.tvChange;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvQuoteGuide;
      AppCompatTextView tvQuoteGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteGuide == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentMotivationBinding((CoordinatorLayout) rootView, frLoading, ivHandUp,
          binding_layoutBottom, layoutQuoteGuide, binding_layoutToolbar, progressBar, rvMotivation,
          tvChange, tvGotIt, tvQuoteGuide, tvTopic, vLine);
    }
    // Example: if tvChange is absent, every earlier lookup succeeds and id is R.id.tvChange.
    // getResourceName then yields a name in package:type/entry form, such as
    // "com.solrilin.notetogether:id/tvChange", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
