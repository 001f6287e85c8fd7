/*
 * View binding for the loading_view layout: inflate builds the views, and bind finds the single
 * title text view and wraps it together with the root. Either path fails at once with a
 * NullPointerException naming the missing id, rather than returning a binding with a null field.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.R;

/** Binds the views of the loading_view layout. */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView loadingTitleTextView;

  private LoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView loadingTitleTextView) {
    this.rootView = rootView;
    this.loadingTitleTextView = loadingTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterward returns the inflated root
    // itself, while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    // A true flag needs a non-null parent; with a null one, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id = R.id.loadingTitleTextView;
    AppCompatTextView loadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
    if (loadingTitleTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws.
    return new LoadingViewBinding((ConstraintLayout) rootView, loadingTitleTextView);
  }
}
