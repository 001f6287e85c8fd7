/*
 * Concrete binding for the store settings layout, which finds every view once, at construction,
 * and hands them to the abstract parent. A static table maps each view id to a slot. mapBindings
 * fills a 21-slot array in one walk of the view tree, and the private constructor casts each slot
 * into the matching parent parameter. The layout has no variables or expressions, so the dirty
 * flag only records that a pass was requested, and executeBindings just clears it.
 */
package com.solrilin.notetogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.notetogether.R;

public class FragmentStoreSettingBindingImpl extends FragmentStoreSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are expanded by mapBindings; the toolbar view is found through its
        // id and wrapped in the constructor instead.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root view, so ids start at 1; the highest slot, 20, is why
        // mapBindings is asked for 21 entries.
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.btnNotifications, 2);
        sViewsWithIds.put(R.id.btnStore, 3);
        sViewsWithIds.put(R.id.btnFAQs, 4);
        sViewsWithIds.put(R.id.btnOurOtherProduct, 5);
        sViewsWithIds.put(R.id.btnRate, 6);
        sViewsWithIds.put(R.id.btnShareApp, 7);
        sViewsWithIds.put(R.id.btnPrivatePolicy, 8);
        sViewsWithIds.put(R.id.btnContactEmailUs, 9);
        sViewsWithIds.put(R.id.btnCustomerService, 10);
        sViewsWithIds.put(R.id.btnManageSubscriptions, 11);
        sViewsWithIds.put(R.id.btnGDPRConsent, 12);
        sViewsWithIds.put(R.id.iconGDPRConsent, 13);
        sViewsWithIds.put(R.id.textGDPRConsent, 14);
        sViewsWithIds.put(R.id.btnDeleteAccount, 15);
        sViewsWithIds.put(R.id.iconDeleteAccount, 16);
        sViewsWithIds.put(R.id.textDeleteAccount, 17);
        sViewsWithIds.put(R.id.btnLogout, 18);
        sViewsWithIds.put(R.id.iconLogout, 19);
        sViewsWithIds.put(R.id.textLogout, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStoreSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentStoreSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the parent's parameter order, not slot order: the first parameter,
        // btnContactEmailUs, takes slot 9, the slot the table gives R.id.btnContactEmailUs. The 0
        // means there are no observed local fields. Slot 1 is wrapped by
        // LayoutToolbarBinding.bind, and null is passed when that slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (bindings[1] != null) ? com.solrilin.notetogether.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on
        // root, so later lookups from the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; every read and write of mDirtyFlags
                // happens inside a block synchronized on this.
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
        // Ignores both arguments and reports success, since the layout declares no variable to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is set on the views; clearing the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the first pass; the
     * constructor's invalidateAll lowers it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
