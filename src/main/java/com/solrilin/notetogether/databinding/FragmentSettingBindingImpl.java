/*
 * Concrete binding for fragment_setting that finds its views through an id-to-slot table, hands
 * them to the parent constructor and tracks pending work with a single dirty flag. No variables
 * are bound here, so a rebind only clears the flag and touches no view.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its index in the array that mapBindings fills. Index 0 is reserved for
   * the root, so the ids take indexes 1 to 14.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutToolbar, 1);
    sViewsWithIds.put(R.id.btnRestore, 2);
    sViewsWithIds.put(R.id.btnManageSub, 3);
    sViewsWithIds.put(R.id.btnFAQs, 4);
    sViewsWithIds.put(R.id.btnOurOtherProduct, 5);
    sViewsWithIds.put(R.id.btnContactEmailUs, 6);
    sViewsWithIds.put(R.id.btnShare, 7);
    sViewsWithIds.put(R.id.btnPrivatePolicy, 8);
    sViewsWithIds.put(R.id.btnRate, 9);
    sViewsWithIds.put(R.id.btnCustomerService, 10);
    sViewsWithIds.put(R.id.btnStore, 11);
    sViewsWithIds.put(R.id.btnLogout, 12);
    sViewsWithIds.put(R.id.btnUnlink, 13);
    sViewsWithIds.put(R.id.viewLine, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 15 covers the root at slot 0 plus the fourteen mapped ids. A view whose id is
    // absent from the layout leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the id table, but the arguments follow the parent's parameter order. For
    // example, btnContactEmailUs is mapped to 6, so it comes first as bindings[6]. The toolbar
    // slot holds a plain view that is wrapped in LayoutToolbarBinding, or null if that view is
    // absent.
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , bindings[1] != null ? LayoutToolbarBinding.bind((View) bindings[1]) : null
            , (android.view.View) bindings[14]
            );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links this binding to the root view so the binding can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing else is tracked. The lock keeps this write consistent
        // with the read in hasPendingBindings and the clear in executeBindings.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
