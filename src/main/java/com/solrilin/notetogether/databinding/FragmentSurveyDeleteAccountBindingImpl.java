/*
 * Concrete binding for the deletion survey layout, which finds its views through a 9-slot mapping
 * and owns one nested binding for an included layout. Invalidation, the pending check, the
 * lifecycle owner and execution are all passed on to that nested binding. A whole-object change
 * reported by the nested binding marks this one dirty. The layout has no variables, so the only
 * work in a pass is running the nested binding.
 */
package com.solrilin.notetogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solrilin.notetogether.R;

public class FragmentSurveyDeleteAccountBindingImpl extends FragmentSurveyDeleteAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 holds an include tagged layout_reason_delete_account, whose binding
        // mapBindings places in slot 2 from R.layout.layout_reason_delete_account; the size 9
        // matches the slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_reason_delete_account"},
            new int[] {2},
            new int[] {R.layout.layout_reason_delete_account});
        // Slots 0 to 2 are the root, the include's container and the include itself, so the plain
        // ids take slots 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtContentSurvey, 3);
        sViewsWithIds.put(R.id.edtEmail, 4);
        sViewsWithIds.put(R.id.viewLine, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.btnContinue, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public FragmentSurveyDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSurveyDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field, the included binding, tracked as field 0. Slot 2
        // holds a binding object rather than a view, which is why it is cast to
        // LayoutReasonDeleteAccountBinding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.solrilin.notetogether.databinding.LayoutReasonDeleteAccountBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Links the nested binding to this one, so its rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.layoutReasonDeleteAccount);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is invalid, while bit 0x1 is kept for changes reported
                // by the nested binding.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so the coming pass redoes both bindings.
        layoutReasonDeleteAccount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the nested binding has some left.
        if (layoutReasonDeleteAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so any LiveData it observes follows the same
        // lifecycle.
        layoutReasonDeleteAccount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the nested binding, counted in the constructor's field count of 1.
            case 0 :
                return onChangeLayoutReasonDeleteAccount((com.solrilin.notetogether.databinding.LayoutReasonDeleteAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutReasonDeleteAccount(com.solrilin.notetogether.databinding.LayoutReasonDeleteAccountBinding layoutReasonDeleteAccount, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the nested binding's bit and returns true, which asks the base class
                    // for a rebind; any other field id is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work within this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(layoutReasonDeleteAccount);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
