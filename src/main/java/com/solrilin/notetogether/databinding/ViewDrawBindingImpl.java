/*
 * Concrete binding for view_draw with no variables or expressions. The constructor collects the
 * views by binding slot, hands them to ViewDrawBinding, links this binding to the root and marks
 * it dirty. The dirty flag is the only mutable state, always accessed under the instance lock.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class ViewDrawBindingImpl extends ViewDrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 8 slots: the root plus these seven.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPen, 1);
        sViewsWithIds.put(R.id.ivMarker, 2);
        sViewsWithIds.put(R.id.ivPencil, 3);
        sViewsWithIds.put(R.id.ivEraser, 4);
        sViewsWithIds.put(R.id.ivSmudge, 5);
        sViewsWithIds.put(R.id.ivColorPicker, 6);
        sViewsWithIds.put(R.id.vColorPicker, 7);
    }

    public ViewDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order; for example, ivColorPicker comes from
        // slot 6 and ivPen from slot 1, matching the table above.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[7]
        );
        this.layoutTool.setTag(null);
        // Stores this binding on the root so that library lookups starting from the view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
