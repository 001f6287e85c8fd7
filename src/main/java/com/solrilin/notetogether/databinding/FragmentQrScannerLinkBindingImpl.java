/*
 * Concrete binding for the QR scanner link layout with no variables or expressions, so its
 * rebinding cycle only tracks a dirty flag. The public constructor has the runtime map the view
 * tree into an 11-slot array using the id table. The private constructor then casts each slot into
 * the matching field of the parent class. Finally, invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings only clears the flag.
 */
package com.solrilin.notetogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.notetogether.R;

public class FragmentQrScannerLinkBindingImpl extends FragmentQrScannerLinkBinding {

    /**
     * Null because no include is registered here; the toolbar include is found through its id in
     * sViewsWithIds instead and wrapped afterwards.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is left out
        // of the table, and the constructor reads the top-level ConstraintLayout from it, so
        // numbering starts at 1. For example, R.id.btnLink maps to 10, and bindings[10] becomes
        // the btnLink field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.scannerView, 2);
        sViewsWithIds.put(R.id.btnLinkQR, 3);
        sViewsWithIds.put(R.id.btnRescanQR, 4);
        sViewsWithIds.put(R.id.btnScanQRFromPhoto, 5);
        sViewsWithIds.put(R.id.viewInput, 6);
        sViewsWithIds.put(R.id.tvPartnerCodeTitle, 7);
        sViewsWithIds.put(R.id.edtPartnerCode, 8);
        sViewsWithIds.put(R.id.shadowLink, 9);
        sViewsWithIds.put(R.id.btnLink, 10);
    }

    public FragmentQrScannerLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the ten ids from the table plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentQrScannerLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The toolbar slot is
        // wrapped in LayoutToolbarBinding only when a view was found there; otherwise the field is
        // null.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (bindings[1] != null) ? com.solrilin.notetogether.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.budiyev.android.codescanner.CodeScannerView) bindings[2]
            , (com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tag on the top-level layout before setRootTag registers this binding on the
        // root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 under the same lock that hasPendingBindings and executeBindings use, so
                // those methods see the pending rebind.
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
        // No variables are declared, so every id is accepted without storing anything, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-bits-set initializer runs after the super call returns; the constructor's final
     * invalidateAll then replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
