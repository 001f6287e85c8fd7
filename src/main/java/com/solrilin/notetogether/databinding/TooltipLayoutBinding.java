/*
 * Inflates or wraps the tooltip_layout view tree and keeps final references to its two seek bars
 * and the two linear layouts that hold them. Both inflate overloads end in bind. bind looks up the
 * four children by id in a fixed order. It returns a binding only if all four exist; otherwise it
 * throws, naming the first id it could not find.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class TooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar brushOpacitySeekBar;

  @NonNull
  public final AppCompatSeekBar brushSizeSeekBar;

  @NonNull
  public final LinearLayout layoutOpacity;

  @NonNull
  public final LinearLayout layoutSize;

  private TooltipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar brushOpacitySeekBar, @NonNull AppCompatSeekBar brushSizeSeekBar,
      @NonNull LinearLayout layoutOpacity, @NonNull LinearLayout layoutSize) {
    this.rootView = rootView;
    this.brushOpacitySeekBar = brushOpacitySeekBar;
    this.brushSizeSeekBar = brushSizeSeekBar;
    this.layoutOpacity = layoutOpacity;
    this.layoutSize = layoutSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and the view is added by hand below. This lets parent
    // supply layout params while attachment follows attachToParent alone. parent must be non-null
    // whenever that flag is true, or addView throws.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.brushOpacitySeekBar;
      // A null lookup breaks out of the labelled block to the error path, with id still holding
      // this lookup's id.
      AppCompatSeekBar brushOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brushOpacitySeekBar == null) {
        break missingId;
      }

      id = R.id.brushSizeSeekBar;
      AppCompatSeekBar brushSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.layoutOpacity;
      LinearLayout layoutOpacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpacity == null) {
        break missingId;
      }

      id = R.id.layoutSize;
      LinearLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after every
      // child was found.
      return new TooltipLayoutBinding((LinearLayout) rootView, brushOpacitySeekBar, brushSizeSeekBar,
          layoutOpacity, layoutSize);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as a name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
