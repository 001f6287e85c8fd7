/*
 * Concrete LayoutActionHugBinding. mapBindings fills a three-slot array from the inflated tree:
 * root, viewHoldStart and viewHoldEnd. The private constructor casts the two SlideToActView slots
 * and passes them to the parent. The layout has no variables or watched fields, so mDirtyFlags is
 * the only state. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under the object's lock.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class LayoutActionHugBindingImpl extends LayoutActionHugBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the bindings array is the root; each view with an id has its own slot after it.
    sViewsWithIds.put(R.id.viewHoldStart, 1);
    // viewHoldStart takes slot 1 and viewHoldEnd slot 2, so the bindings array needs length 3.
    sViewsWithIds.put(R.id.viewHoldEnd, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1 so every bit reads dirty before the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutActionHugBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutActionHugBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: bindings[2], viewHoldEnd, goes first because the parent constructor lists End
    // before Start; swapping these two casts would swap the views.
    super(bindingComponent, root, 0
        , (com.ncorti.slidetoact.SlideToActView) bindings[2]
        , (com.ncorti.slidetoact.SlideToActView) bindings[1]
        );
    // The root has no id, so it is found by its layout tag, which is then cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root so a later bind on the same view returns this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One dirty bit: the layout has no variables or observable fields.
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings for later; hasPendingBindings stays true until that pass clears
    // the flag.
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

  // This layout declares no variables.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False tells the base class that no field change calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind; clearing the flag is all that makes hasPendingBindings go false.
      mDirtyFlags = 0;
    }
  }
}
