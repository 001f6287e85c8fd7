/*
 * Concrete binding for fragment_action. The constructor maps the inflated tree into a 15-slot
 * array by view id and passes each slot to the parent's matching field. The layout binds no
 * variables and no observed fields, so the only state is the mDirtyFlags word, guarded by this
 * object's lock. invalidateAll sets it and schedules a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is non-zero.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class FragmentActionBindingImpl extends FragmentActionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to an array slot. Slot 0 is kept for the root, so the 14 ids take slots 1 to
   * 14.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layoutToolbar, 1);
    sViewsWithIds.put(R.id.btnClose, 2);
    sViewsWithIds.put(R.id.btnGuide, 3);
    sViewsWithIds.put(R.id.txtFrom, 4);
    sViewsWithIds.put(R.id.txtUserDisplayName, 5);
    sViewsWithIds.put(R.id.frameContent, 6);
    sViewsWithIds.put(R.id.viewAction, 7);
    sViewsWithIds.put(R.id.txtViewAll, 8);
    sViewsWithIds.put(R.id.recyclerViewAction, 9);
    sViewsWithIds.put(R.id.viewInteraction, 10);
    sViewsWithIds.put(R.id.txtInteractingWith, 11);
    sViewsWithIds.put(R.id.ivAvatar, 12);
    sViewsWithIds.put(R.id.tvUserName, 13);
    sViewsWithIds.put(R.id.txtSelect, 14);
  }

  public FragmentActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of 15 covers slots 0 to 14; it must grow if a higher slot is added above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot its id was given in sViewsWithIds: btnClose is mapped to 2 and read
    // from bindings[2]. Changing one side without the other hands a field the wrong view or makes
    // the cast fail.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[6]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (android.widget.TextView) bindings[11]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      );
    this.contentView.setTag(null);
    // Stores this binding on the root so the library can later look it up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, since any non-zero value counts as pending.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Replaced by 0x1 through invalidateAll in the constructor, before any caller can read it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
