/*
 * Holds direct references to four child views of the item_motivation layout and to its
 * ConstraintLayout root. The root is stored twice: in the private rootView_ returned by getRoot,
 * and in the public field rootView. Both point to the same view object. The inflate methods
 * inflate the layout and hand it to bind, which looks up each child by id and throws, naming the
 * id, on the first one missing.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solrilin.notetogether.R;

public final class ItemMotivationBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final AppCompatImageView ivQuote;

  /**
   * Not a separate child: bind passes the cast root view in here, so it is identical to rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuote;

  @NonNull
  public final View vBlur;

  /**
   * The two ConstraintLayout parameters receive the same object; only their positions decide which
   * field each one fills.
   */
  private ItemMotivationBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundedImageView img, @NonNull AppCompatImageView ivQuote,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvQuote,
      @NonNull View vBlur) {
    this.rootView_ = rootView_;
    this.img = img;
    this.ivQuote = ivQuote;
    this.rootView = rootView;
    this.tvQuote = tvQuote;
    this.vBlur = vBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_motivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotivationBinding bind(@NonNull View rootView) {
    // id holds the latest looked-up id, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivQuote;
      AppCompatImageView ivQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
        break missingId;
      }

      // This cast runs after img and ivQuote are found but before tvQuote and vBlur are checked,
      // so a root of another type throws ClassCastException here rather than the missing-view
      // exception.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvQuote;
      AppCompatTextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.vBlur;
      View vBlur = ViewBindings.findChildViewById(rootView, id);
      if (vBlur == null) {
        break missingId;
      }

      // The first argument fills rootView_ and the local rootView_ fills the public rootView; both
      // are the same cast root.
      return new ItemMotivationBinding((ConstraintLayout) rootView, img, ivQuote, rootView_, tvQuote,
          vBlur);
    }
    // getResourceName converts the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
