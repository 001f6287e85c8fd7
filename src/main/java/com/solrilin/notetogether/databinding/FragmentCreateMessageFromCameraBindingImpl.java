/*
 * Concrete binding for the camera message layout. It locates 33 slots in the inflated view tree
 * and casts them into the fields declared by FragmentCreateMessageFromCameraBinding. Slot 0 is the
 * root, slots 1 and 2 are the parents of the media and drawing includes, slots 5 and 6 hold those
 * includes' bindings, and every other slot is found by view id. After construction both includes
 * are linked to this binding, and invalidation, lifecycle ownership, pending-work checks and
 * binding execution are forwarded to them. mDirtyFlags records which include reported a
 * whole-object change.
 */
package com.solrilin.notetogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.notetogether.BR;
import com.solrilin.notetogether.R;

public class FragmentCreateMessageFromCameraBindingImpl extends FragmentCreateMessageFromCameraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is one more than the highest slot, 32 for ivSwap, and must equal the size passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // Slot 1's view hosts the view_media include, whose binding goes into slot 5; slot 2 hosts
        // view_draw, whose binding goes into slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"view_media"},
            new int[] {5},
            new int[] {R.layout.view_media});
        sIncludes.setIncludes(2, 
            new String[] {"view_draw"},
            new int[] {6},
            new int[] {R.layout.view_draw});
        // Each entry sends the view with the given id to a slot. For example, the view with
        // R.id.photoEditor ends up in bindings[7] and is cast to PhotoEditorView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 3);
        sViewsWithIds.put(R.id.viewDone, 4);
        sViewsWithIds.put(R.id.photoEditor, 7);
        sViewsWithIds.put(R.id.btnDeleted, 8);
        sViewsWithIds.put(R.id.btnZoom, 9);
        sViewsWithIds.put(R.id.containerTools, 10);
        sViewsWithIds.put(R.id.rvTools, 11);
        sViewsWithIds.put(R.id.viewLine, 12);
        sViewsWithIds.put(R.id.rvFrame, 13);
        sViewsWithIds.put(R.id.rvSuggestTemplate, 14);
        sViewsWithIds.put(R.id.vTopLine, 15);
        sViewsWithIds.put(R.id.btnUndoDrawing, 16);
        sViewsWithIds.put(R.id.btnRedoDrawing, 17);
        sViewsWithIds.put(R.id.btnAddImage, 18);
        sViewsWithIds.put(R.id.imgLockedImage, 19);
        sViewsWithIds.put(R.id.btnAddText, 20);
        sViewsWithIds.put(R.id.imgLockedText, 21);
        sViewsWithIds.put(R.id.btnAddSticker, 22);
        sViewsWithIds.put(R.id.imgLockedSticker, 23);
        sViewsWithIds.put(R.id.btnFillBackground, 24);
        sViewsWithIds.put(R.id.imgLockedBackgroundColor, 25);
        sViewsWithIds.put(R.id.vBelowLine, 26);
        sViewsWithIds.put(R.id.layoutCameraTools, 27);
        sViewsWithIds.put(R.id.shadowLayoutSend, 28);
        sViewsWithIds.put(R.id.layoutSend, 29);
        sViewsWithIds.put(R.id.ivGallery, 30);
        sViewsWithIds.put(R.id.ivCapture, 31);
        sViewsWithIds.put(R.id.ivSwap, 32);
    }

    public FragmentCreateMessageFromCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is mapped once, here. A view missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentCreateMessageFromCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two cases in onFieldChange. Arguments follow the base
        // constructor's parameter order, so bindings[18] becomes btnAddImage, bindings[1] becomes
        // containerSubTools and bindings[0] becomes rootView. Slots 3 and 4 are wrapped into their
        // own bindings only when present.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , bindings[3] != null ? com.solrilin.notetogether.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solrilin.notetogether.photoeditor.new_draw.PhotoEditorView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout) bindings[28]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[15]
            , bindings[4] != null ? com.solrilin.notetogether.databinding.ViewDrawingDoneBinding.bind((android.view.View) bindings[4]) : null
            , (com.solrilin.notetogether.databinding.ViewDrawBinding) bindings[6]
            , (android.view.View) bindings[12]
            , (com.solrilin.notetogether.databinding.ViewMediaBinding) bindings[5]
            );
        // Removes the tags these three views carried for mapping, so getTag() on them returns null
        // afterwards.
        this.containerSubTools.setTag(null);
        this.layoutTools.setTag(null);
        this.rootView.setTag(null);
        // Linking must come before invalidateAll below, which invalidates both includes; a linked
        // include routes its rebind request through this binding.
        setContainedBinding(this.viewDraw);
        setContainedBinding(this.viewMedia);
        // Attaches this binding to the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks a full refresh. The includes keep their own dirty state and
                // are reset by their own invalidateAll.
                mDirtyFlags = 0x4L;
        }
        viewMedia.invalidateAll();
        viewDraw.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, then each include is asked, media first. The
            // first hit returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewMedia.hasPendingBindings()) {
            return true;
        }
        if (viewDraw.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored, and true is returned for every call, including unknown
        // ids.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both includes observe through the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewMedia.setLifecycleOwner(lifecycleOwner);
        viewDraw.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the media and drawing includes. Any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewMedia((com.solrilin.notetogether.databinding.ViewMediaBinding) object, fieldId);
            case 1 :
                return onChangeViewDraw((com.solrilin.notetogether.databinding.ViewDrawBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewMedia(com.solrilin.notetogether.databinding.ViewMediaBinding ViewMedia, int fieldId) {
        // Reacts only to BR._all, a change of the whole include, by setting bit 0x1; returning
        // true lets the framework request a rebind. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDraw(com.solrilin.notetogether.databinding.ViewDrawBinding ViewDraw, int fieldId) {
        // Same rule for the drawing include, recorded in bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reset first, under the lock, so a bit set by an include while the includes execute is
        // kept for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing else is bound here; execution consists of running the includes' pending
        // bindings, media before drawing.
        executeBindingsOn(viewMedia);
        executeBindingsOn(viewDraw);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewMedia
        flag 1 (0x2L): viewDraw
        flag 2 (0x4L): null
    flag mapping end*/
}
