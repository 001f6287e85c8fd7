/*
 * Concrete binding for the link layout, with no variables and twelve views with ids. The static
 * table numbers those views from 1 to 12, and mapBindings fills a 13-entry array from it. The
 * private constructor casts each slot and passes it to FragmentLinkBinding's constructor in that
 * class's parameter order. It then keeps, tags and invalidates the root. After that, invalidateAll
 * and executeBindings set and clear the shared dirty flag under the object's lock.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class FragmentLinkBindingImpl extends FragmentLinkBinding {

  /**
   * No included layouts: layoutToolbar in this layout is an ordinary view.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each id to its slot index; slot 0 is the root, which has no id.
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the bindings array is the root; each view with an id has its own slot after it.
    sViewsWithIds.put(R.id.layoutToolbar, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.btnShare, 3);
    sViewsWithIds.put(R.id.btnSkip, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.edtYourCode, 6);
    sViewsWithIds.put(R.id.ivCopyCode, 7);
    sViewsWithIds.put(R.id.ivShareYourCode, 8);
    sViewsWithIds.put(R.id.imgQrCode, 9);
    sViewsWithIds.put(R.id.edtPartnerCode, 10);
    sViewsWithIds.put(R.id.btnLink, 11);
    sViewsWithIds.put(R.id.btnScanQR, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1 so every bit reads dirty before the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentLinkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is one more than the largest slot, 12; a new id needs a new slot and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentLinkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order to fit the parameter order: btnBack comes from slot 2, btnLink
    // from 11, btnScanQR from 12, then btnShare from 3. A slot number changed in the table must be
    // changed here too. Otherwise the result is a ClassCastException, or, between two views of one
    // type such as btnShare and btnSkip, a silent swap.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // The root has no id, so it is found by its layout tag, which is then cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root so a later bind on the same view returns this binding.
    setRootTag(root);
    // Sets the single dirty bit and schedules the first executeBindings, once the root is tagged.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One dirty bit: the layout has no variables or observable fields.
      mDirtyFlags = 1L;
    }
    // Deferred: executeBindings runs later, and hasPendingBindings reports true until it does.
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
    // No observable fields are tracked, so no change ever requests a rebind.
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
