/*
 * Binds the item_sticker layout. inflate builds the view tree from R.layout.item_sticker, and bind
 * resolves the image container, lock icon and sticker image below the ConstraintLayout root. A
 * missing child makes bind throw with the id's resource name, so a returned binding always holds
 * all three views.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

/**
 * ViewBinding-класс макета {@code layout/item_sticker.xml}.
 *
 * <p>Содержит ссылки на элементы макета:</p>
 * <ul>
 *   <li>{@link #containerImage} — контейнер изображения;</li>
 *   <li>{@link #imgLocked} — иконка блокировки;</li>
 *   <li>{@link #imgSticker} — изображение стикера.</li>
 * </ul>
 */
public final class ItemStickerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public fields are children looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerImage;

  @NonNull
  public final AppCompatImageView imgLocked;

  /**
   * A plain ImageView, unlike the AppCompat imgLocked, so only ImageView methods are reachable
   * through this field.
   */
  @NonNull
  public final ImageView imgSticker;

  private ItemStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerImage, @NonNull AppCompatImageView imgLocked,
      @NonNull ImageView imgSticker) {
    this.rootView = rootView;
    this.containerImage = containerImage;
    this.imgLocked = imgLocked;
    this.imgSticker = imgSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the root is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run containerImage, imgLocked, imgSticker; the first null breaks here and skips the
    // rest.
    missingId: {
      id = R.id.containerImage;
      ConstraintLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.imgLocked;
      AppCompatImageView imgLocked = ViewBindings.findChildViewById(rootView, id);
      if (imgLocked == null) {
        break missingId;
      }

      id = R.id.imgSticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemStickerBinding((ConstraintLayout) rootView, containerImage, imgLocked,
          imgSticker);
    }
    // id names the view that broke the block, e.g. R.id.imgLocked when the lock icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
