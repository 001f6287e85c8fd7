/*
 * Concrete binding for layout_reason_delete_account. The constructor has mapBindings walk the
 * inflated tree into a 13-slot array. Slots 0 to 4, the root and four reason rows, are found by
 * their binding tags. Slots 5 to 12 come from the id table below. Each slot is then routed to the
 * matching parent constructor argument. The layout has no variables, so a rebind does nothing
 * except clear the dirty flag that hasPendingBindings reads.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class LayoutReasonDeleteAccountBindingImpl extends LayoutReasonDeleteAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to array slots. For example, cbReasonNotification lands in slot 5, which the
    // constructor wraps with ViewCheckBoxBinding.bind and passes as the cbReasonNotification
    // argument.
    sViewsWithIds.put(R.id.cbReasonNotification, 5);
    sViewsWithIds.put(R.id.cbReasonPrivacy, 6);
    sViewsWithIds.put(R.id.cbReasonDeviceMemory, 7);
    sViewsWithIds.put(R.id.cbReasonUseful, 8);
    sViewsWithIds.put(R.id.btnReasonOther, 9);
    sViewsWithIds.put(R.id.txtReasonOther, 10);
    sViewsWithIds.put(R.id.dividerView, 11);
    sViewsWithIds.put(R.id.edtOtherReason, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Any nonzero value means a rebind is pending: -1 at field init, 1 after invalidateAll, 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LayoutReasonDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LayoutReasonDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A check box slot that mapBindings left null becomes a null nested binding rather than a bind
    // call on a missing view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , bindings[7] != null ? ViewCheckBoxBinding.bind((android.view.View) bindings[7]) : null
        , bindings[5] != null ? ViewCheckBoxBinding.bind((android.view.View) bindings[5]) : null
        , bindings[6] != null ? ViewCheckBoxBinding.bind((android.view.View) bindings[6]) : null
        , bindings[8] != null ? ViewCheckBoxBinding.bind((android.view.View) bindings[8]) : null
        , (android.view.View) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // These four rows were located by binding tags rather than ids, so their tags are cleared once
    // mapped; btnReasonOther was found by id and is not touched.
    this.btnReasonDeviceMemory.setTag(null);
    this.btnReasonNotification.setTag(null);
    this.btnReasonPrivacy.setTag(null);
    this.btnReasonUseful.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
