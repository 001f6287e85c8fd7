/*
 * Concrete binding for layout_retrieve_account. mapBindings fills a five-slot array with the root
 * in slot 0 and the four ids below in slots 1 to 4, and the constructor forwards those slots to
 * the parent fields. No variables or observable fields exist, so executeBindings only zeroes the
 * dirty flag, and hasPendingBindings is true from construction until that first rebind runs.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class LayoutRetrieveAccountBindingImpl extends LayoutRetrieveAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must agree with the indices the constructor reads; changing one without
    // the other hands the wrong view to a field or fails the cast.
    sViewsWithIds.put(R.id.txtRetrieveAccountMessage, 1);
    sViewsWithIds.put(R.id.txtTime, 2);
    sViewsWithIds.put(R.id.txtLabelDays, 3);
    sViewsWithIds.put(R.id.btnRetrieveMyAccount, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Nonzero while a rebind is pending: -1 at field init, 1 after invalidateAll, 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LayoutRetrieveAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutRetrieveAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag used to find the root during mapping; setRootTag then links this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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

  // This layout declares no variables.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
