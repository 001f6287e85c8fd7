/*
 * Concrete binding for item_sticker_category that has no variables and no observed fields, so its
 * binding cycle only tracks a dirty flag. The public constructor maps tagged and id-bearing views
 * into an array of six slots. The private constructor then picks them out by index, marks the root
 * and schedules a first rebind.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

/**
 * Реализация {@link ItemStickerCategoryBinding} для макета
 * {@code layout/item_sticker_category.xml}.
 *
 * <p>Переменных биндинга нет, поэтому {@link #executeBindings()} только сбрасывает флаги.</p>
 */
public class ItemStickerCategoryBindingImpl extends ItemStickerCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Index per view id within the bindings array built by mapBindings; slot 0 holds the root, so
    // the five ids take 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.img, 2);
    sViewsWithIds.put(R.id.tvTool, 3);
    sViewsWithIds.put(R.id.imgDot, 4);
    sViewsWithIds.put(R.id.imgLocked, 5);
  }
  /**
   * Starts with all bits set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemStickerCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root plus the five ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemStickerCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices match sViewsWithIds, e.g. bindings[2] is the view with R.id.img; 0 is the local
    // field count, as nothing is observed.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[2]
      , (AppCompatImageView) bindings[4]
      , (AppCompatImageView) bindings[5]
      , (LinearLayout) bindings[1]
      , (AppCompatTextView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then associates this binding with root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit this binding uses; requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Stores nothing and reports true for any variableId.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
