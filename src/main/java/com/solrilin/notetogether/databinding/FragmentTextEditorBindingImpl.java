/*
 * Connects the text editor layout's views to its data-binding base class. The layout has no bound
 * variables and no observable fields, so the only state is a dirty-flag word: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it, all under the same lock. The
 * static table gives each view id a slot in the array that mapBindings fills from the inflated
 * tree. The private constructor casts each slot to the type the base class expects, then tags the
 * root and requests a first rebind.
 */
package com.solrilin.notetogether.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.AutoFitEditText;
import com.solrilin.notetogether.ui.custom_view.VerticalSeekBar;

public class FragmentTextEditorBindingImpl extends FragmentTextEditorBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has nothing to
     * expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array. Slot 0 is kept for the root, which the
        // constructor reads as bindings[0], so indices 1 to 20 plus the root make up the 21 slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 1);
        sViewsWithIds.put(R.id.layoutEditText, 2);
        sViewsWithIds.put(R.id.et_add_text, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.vBackground, 5);
        sViewsWithIds.put(R.id.vTool, 6);
        sViewsWithIds.put(R.id.tvFont, 7);
        sViewsWithIds.put(R.id.layoutFormatText, 8);
        sViewsWithIds.put(R.id.ivAlign, 9);
        sViewsWithIds.put(R.id.vLineAlign, 10);
        sViewsWithIds.put(R.id.ivColorPicker, 11);
        sViewsWithIds.put(R.id.vLinePicker, 12);
        sViewsWithIds.put(R.id.ivStyle, 13);
        sViewsWithIds.put(R.id.ivDone, 14);
        sViewsWithIds.put(R.id.ivLock, 15);
        sViewsWithIds.put(R.id.rvTempFont, 16);
        sViewsWithIds.put(R.id.rvFont, 17);
        sViewsWithIds.put(R.id.ivClose, 18);
        sViewsWithIds.put(R.id.rvColorPicker, 19);
        sViewsWithIds.put(R.id.btnClose, 20);
    }

    public FragmentTextEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty ids in the table. If a view is added to or removed from
        // the layout, the table and this count must change together, or a slot will be missing or
        // left null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTextEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the base constructor's fields, not the index order; for
        // example bindings[20] comes second and bindings[1] first. The 0 is the number of
        // observable local fields, and there are none.
        super(bindingComponent, root, 0
            , (RealtimeBlurView) bindings[1]
            , (AppCompatImageView) bindings[20]
            , (AutoFitEditText) bindings[3]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[13]
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[16]
            , (VerticalSeekBar) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[5]
            , (View) bindings[10]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[6]
            );
        this.rootView.setTag(null);
        // Tags the root with this binding so that the data-binding library can find the binding
        // again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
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
        // With nothing to bind, executing only clears the flags, and hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The initializer runs after the base constructor returns and before
     * the constructor body, and invalidateAll in the body then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
