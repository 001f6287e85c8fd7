/*
 * Concrete binding for fragment_main, with no layout variables and no expressions to evaluate. A
 * static table maps each view id to a slot in the array that mapBindings fills from the root. The
 * constructor casts each slot into the matching field of FragmentMainBinding. mDirtyFlags records
 * whether a rebind is pending. invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reads it, each under a lock on this.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included into this one, so there is no include table to pass to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root view itself, so ids start at slot 1. For example, R.id.flAdd
        // maps to slot 23, which the constructor casts to FrameLayout and passes as flAdd.
        sViewsWithIds.put(R.id.frame_container, 1);
        sViewsWithIds.put(R.id.layoutDsBottom, 2);
        sViewsWithIds.put(R.id.ivHeartDs, 3);
        sViewsWithIds.put(R.id.tvDsDescription, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.layoutGift, 6);
        sViewsWithIds.put(R.id.ivGift, 7);
        sViewsWithIds.put(R.id.tvTimeLeft, 8);
        sViewsWithIds.put(R.id.ivCloseGift, 9);
        sViewsWithIds.put(R.id.layoutSendFixed, 10);
        sViewsWithIds.put(R.id.ivDrawingFixed, 11);
        sViewsWithIds.put(R.id.ivCaptureFixed, 12);
        sViewsWithIds.put(R.id.ivActionFixed, 13);
        sViewsWithIds.put(R.id.ivQuoteFixed, 14);
        sViewsWithIds.put(R.id.viewLine, 15);
        sViewsWithIds.put(R.id.navigationView, 16);
        sViewsWithIds.put(R.id.shadowLayoutSend, 17);
        sViewsWithIds.put(R.id.layoutSend, 18);
        sViewsWithIds.put(R.id.ivDrawing, 19);
        sViewsWithIds.put(R.id.ivCapture, 20);
        sViewsWithIds.put(R.id.ivAction, 21);
        sViewsWithIds.put(R.id.ivQuote, 22);
        sViewsWithIds.put(R.id.flAdd, 23);
        sViewsWithIds.put(R.id.ivAdd, 24);
    }

    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 25-element array: one slot for the
        // root and one for each of the 24 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are bound. Each index here must
        // agree with sViewsWithIds, and index 0, the root, becomes rootView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[15]
            );
        // Removes the root's tag once the views are mapped; setRootTag then records this binding
        // on root so it can be found from the view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away, so one rebind is requested and hasPendingBindings
        // reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction mDirtyFlags is 1, so this returns true; after
            // executeBindings sets it to 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so nothing is stored, and the call reports true for
        // any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a rebind only clears the dirty flags, which ends
        // the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
