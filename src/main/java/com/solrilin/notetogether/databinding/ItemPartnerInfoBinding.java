/*
 * Binds the item_partner_info layout to typed fields. inflate builds the tree, and bind looks up
 * five child views by id, throwing on the first one that is missing. The root ConstraintLayout is
 * stored twice, privately for getRoot and publicly as rootView. Both fields refer to the same
 * object, so changes made through either affect the same view.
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

import com.solrilin.notetogether.R;

/**
 * ViewBinding-класс макета {@code layout/item_partner_info.xml}.
 *
 * <p>Содержит ссылки на элементы макета; {@link #rootView} — сам корневой view.</p>
 */
public final class ItemPartnerInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same view as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Not found by id lookup: bind fills it with the cast root itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEmoji;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemPartnerInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView img, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvEmoji, @NonNull AppCompatTextView tvTime) {
    this.rootLayout = rootLayout;
    this.img = img;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvEmoji = tvEmoji;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPartnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create matching layout params; the root
    // is attached by hand only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_partner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is taken as-is, not searched for, since findChildViewById only looks beneath
      // rootView; a root that is not a ConstraintLayout throws ClassCastException here, before
      // tvContent is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      AppCompatTextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootLayout and rootView both receive the same cast root.
      return new ItemPartnerInfoBinding((ConstraintLayout) rootView, img, rootView1, tvContent,
          tvDescription, tvEmoji, tvTime);
    }
    // Reached only through a break; id names the first missing view, e.g. R.id.tvEmoji when that
    // view is absent, even if tvTime is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
