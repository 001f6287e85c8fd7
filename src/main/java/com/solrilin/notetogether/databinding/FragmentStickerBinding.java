/*
 * Gives typed access to the views of fragment_sticker, including two RecyclerViews, an
 * AppCompatEditText and a nested ConstraintLayout stored as header. inflate builds the tree and
 * forwards it to bind. bind requires all ten ids and builds the instance in one constructor call.
 * There are no nested bindings, so each field is a plain view, and the first id that cannot be
 * found stops binding with a NullPointerException naming it.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * A ConstraintLayout found by id inside the root; it is a different object from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTypeSearch;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final RecyclerView rvStickerCategory;

  /**
   * Bound from the id tv_title, so the field name and the id differ in form.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Bound from the id v_line and typed only as View.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind with all ten references already checked for null.
   */
  private FragmentStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatEditText etSearch,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView img,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutTypeSearch,
      @NonNull RecyclerView rvSticker, @NonNull RecyclerView rvStickerCategory,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etSearch = etSearch;
    this.header = header;
    this.img = img;
    this.layoutSearch = layoutSearch;
    this.layoutTypeSearch = layoutTypeSearch;
    this.rvSticker = rvSticker;
    this.rvStickerCategory = rvStickerCategory;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced below.
   */
  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so inflate returns the layout root, and parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path knows which id was missing.
    int id;
    // A null lookup breaks out of this block to the throw; success returns from inside, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.layoutTypeSearch;
      LinearLayout layoutTypeSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeSearch == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.rvStickerCategory;
      RecyclerView rvStickerCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerCategory == null) {
        break missingId;
      }

      // This lookup and the next use snake_case ids, so a layout search for tvTitle or vLine will
      // not find them.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the arguments follow the constructor's
      // parameter order.
      return new FragmentStickerBinding((ConstraintLayout) rootView, btnClose, etSearch, header,
          img, layoutSearch, layoutTypeSearch, rvSticker, rvStickerCategory, tvTitle, vLine);
    }
    // For example, if img is missing, btnClose, etSearch and header pass, id is R.id.img, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
