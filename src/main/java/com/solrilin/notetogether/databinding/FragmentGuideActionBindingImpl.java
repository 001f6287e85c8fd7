/*
 * Concrete binding for fragment_guide_action. It maps the inflated tree into an array in one pass
 * and hands the typed views up to FragmentGuideActionBinding. The layout binds no variables or
 * expressions. Because of that, the cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears a dirty flag.
 */
package com.solrilin.notetogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;

public class FragmentGuideActionBindingImpl extends FragmentGuideActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // slots 1 to 14 hold the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewStep1, 1);
        sViewsWithIds.put(R.id.txtStep1, 2);
        sViewsWithIds.put(R.id.btnNextFromStep1, 3);
        sViewsWithIds.put(R.id.bannerAdsStep1, 4);
        sViewsWithIds.put(R.id.viewStep2, 5);
        sViewsWithIds.put(R.id.txtStep2, 6);
        sViewsWithIds.put(R.id.btnBackFromStep2, 7);
        sViewsWithIds.put(R.id.btnNextFromStep2, 8);
        sViewsWithIds.put(R.id.bannerAdsStep2, 9);
        sViewsWithIds.put(R.id.viewStep3, 10);
        sViewsWithIds.put(R.id.txtStep3, 11);
        sViewsWithIds.put(R.id.btnBackFromStep3, 12);
        sViewsWithIds.put(R.id.btnDone, 13);
        sViewsWithIds.put(R.id.bannerAdsStep3, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public FragmentGuideActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root at index 0 plus the 14 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentGuideActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match sViewsWithIds; for example, bannerAdsStep1 was put at 4 and is read
        // from bindings[4]. The 0 observable fields agrees with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the view's tag, after which setRootTag associates this binding with root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings pass
        // follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending; one bit is enough because there is
                // no variable to track.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
