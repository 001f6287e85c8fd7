/*
 * Declares the data-binding base for item_sticker_category. It holds public fields for the
 * category image, dot, lock icon, inner LinearLayout and title text, plus static factories. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.item_sticker_category, and every bind overload into ViewDataBinding.bind with the same
 * layout id. The overloads without a component pass DataBindingUtil's default one. The object
 * returned is created by the data-binding library for that layout id, not by this abstract class.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

/**
 * DataBinding-компонент макета {@code layout/item_sticker_category.xml}.
 *
 * <p>Базовый класс биндинга. Содержит поля:</p>
 * <ul>
 *   <li>{@link #img} — миниатюра категории;</li>
 *   <li>{@link #imgDot} — точка-индикатор;</li>
 *   <li>{@link #imgLocked} — иконка блокировки;</li>
 *   <li>{@link #tvTool} — заголовок категории;</li>
 *   <li>{@link #root} — LinearLayout внутри корневого view.</li>
 * </ul>
 *
 * <p>Реализация — {@link ItemStickerCategoryBindingImpl}.</p>
 */
public abstract class ItemStickerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgDot;

  @NonNull
  public final AppCompatImageView imgLocked;

  /**
   * A LinearLayout child, distinct from the root view handed to the super constructor as _root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView tvTool;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it and the views are
   * supplied by the subclass constructor.
   */
  protected ItemStickerCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, AppCompatImageView imgDot, AppCompatImageView imgLocked,
      LinearLayout root, AppCompatTextView tvTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgDot = imgDot;
    this.imgLocked = imgLocked;
    this.root = root;
    this.tvTool = tvTool;
  }

  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set globally, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ItemStickerCategoryBinding>inflateInternal(inflater, R.layout.item_sticker_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStickerCategoryBinding>inflateInternal(inflater, R.layout.item_sticker_category, null, false, component);
  }

  @NonNull
  public static ItemStickerCategoryBinding bind(@NonNull View view) {
    // Delegates with the default component, mirroring the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static ItemStickerCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type; otherwise it throws
    // ClassCastException.
    return (ItemStickerCategoryBinding)bind(component, view, R.layout.item_sticker_category);
  }
}
