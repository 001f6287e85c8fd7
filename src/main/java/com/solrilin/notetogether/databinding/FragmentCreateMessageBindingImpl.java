/*
 * Binds the create-message fragment layout to typed view references and keeps two included
 * layouts, the media panel and the drawing panel, in step with it. A static table gives each
 * id-bearing view and each include a slot in a 39-entry array. The public constructor has the data
 * binding library fill that array from the inflated tree, and the private one casts the slots into
 * the base class fields. Invalidation, lifecycle ownership and pending-work checks are forwarded
 * to both includes. onFieldChange turns a whole-object change reported for either include into a
 * bit in mDirtyFlags. Executing bindings only runs the includes' pending bindings.
 */
package com.solrilin.notetogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilin.notetogether.BR;
import com.solrilin.notetogether.R;

public class FragmentCreateMessageBindingImpl extends FragmentCreateMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 39 covers slots 0 through 38, the highest index used below. It has to equal the
        // count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The view in slot 1 hosts the view_media include, whose binding lands in slot 5; slot 2
        // likewise hosts view_draw, with its binding in slot 6. The private constructor types
        // slots 5 and 6 as ViewMediaBinding and ViewDrawBinding rather than as views.
        sIncludes.setIncludes(1, 
            new String[] {"view_media"},
            new int[] {5},
            new int[] {R.layout.view_media});
        sIncludes.setIncludes(2, 
            new String[] {"view_draw"},
            new int[] {6},
            new int[] {R.layout.view_draw});
        // Maps each layout id to its slot, so the view carrying R.id.cameraView, for example, is
        // stored at bindings[7] during mapping. Slots 0, 1, 2, 5 and 6 have no entry here, since
        // they are the root, the two include hosts and the two include bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 3);
        sViewsWithIds.put(R.id.viewDone, 4);
        sViewsWithIds.put(R.id.cameraView, 7);
        sViewsWithIds.put(R.id.photoEditor, 8);
        sViewsWithIds.put(R.id.btnDeleted, 9);
        sViewsWithIds.put(R.id.btnZoom, 10);
        sViewsWithIds.put(R.id.layoutModeSelection, 11);
        sViewsWithIds.put(R.id.tvDrawing, 12);
        sViewsWithIds.put(R.id.tvCamera, 13);
        sViewsWithIds.put(R.id.containerTools, 14);
        sViewsWithIds.put(R.id.rvTools, 15);
        sViewsWithIds.put(R.id.viewLine, 16);
        sViewsWithIds.put(R.id.rvFrame, 17);
        sViewsWithIds.put(R.id.rvSuggestTemplate, 18);
        sViewsWithIds.put(R.id.vTopLine, 19);
        sViewsWithIds.put(R.id.btnUndoDrawing, 20);
        sViewsWithIds.put(R.id.btnRedoDrawing, 21);
        sViewsWithIds.put(R.id.btnAddImage, 22);
        sViewsWithIds.put(R.id.imgLockedImage, 23);
        sViewsWithIds.put(R.id.btnAddText, 24);
        sViewsWithIds.put(R.id.imgLockedText, 25);
        sViewsWithIds.put(R.id.btnAddSticker, 26);
        sViewsWithIds.put(R.id.imgLockedSticker, 27);
        sViewsWithIds.put(R.id.btnFillBackground, 28);
        sViewsWithIds.put(R.id.imgLockedBackgroundColor, 29);
        sViewsWithIds.put(R.id.vBelowLine, 30);
        sViewsWithIds.put(R.id.layoutCameraTools, 31);
        sViewsWithIds.put(R.id.shadowLayoutSend, 32);
        sViewsWithIds.put(R.id.layoutSend, 33);
        sViewsWithIds.put(R.id.layoutGallery, 34);
        sViewsWithIds.put(R.id.ivDefault, 35);
        sViewsWithIds.put(R.id.ivGallery, 36);
        sViewsWithIds.put(R.id.ivCapture, 37);
        sViewsWithIds.put(R.id.ivSwapCamera, 38);
    }

    /**
     * Walks the tree under root once, using sIncludes and sViewsWithIds to fill a 39-element
     * array, then hands it to the private constructor. A slot stays null when its view is not
     * present in the inflated tree.
     */
    public FragmentCreateMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentCreateMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // Slots 3 and 4 hold plain views that are wrapped on the spot with
        // LayoutToolbarBinding.bind and ViewDrawingDoneBinding.bind. Each wrapper becomes null if
        // its view was not found, rather than calling bind on null.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.otaliastudios.cameraview.CameraView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[37]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , bindings[3] != null ? com.solrilin.notetogether.databinding.LayoutToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solrilin.notetogether.photoeditor.new_draw.PhotoEditorView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[19]
            , bindings[4] != null ? com.solrilin.notetogether.databinding.ViewDrawingDoneBinding.bind((android.view.View) bindings[4]) : null
            , (com.solrilin.notetogether.databinding.ViewDrawBinding) bindings[6]
            , (android.view.View) bindings[16]
            , (com.solrilin.notetogether.databinding.ViewMediaBinding) bindings[5]
            );
        // Removes the tags these three views carried for mapping, so getTag() on them returns null
        // afterwards.
        this.containerSubTools.setTag(null);
        this.layoutTools.setTag(null);
        this.rootView.setTag(null);
        // Makes this binding the container of each include, so a rebind requested by either
        // include goes through this binding. This has to happen before invalidateAll below, which
        // invalidates both includes.
        setContainedBinding(this.viewDraw);
        setContainedBinding(this.viewMedia);
        // Attaches this binding to the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Field initialisers have already run by this point, so the all-ones start value of
        // mDirtyFlags is replaced with 0x4 and a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, the one not tied to either include. The includes are reset
                // through their own invalidateAll calls.
                mDirtyFlags = 0x4L;
        }
        viewMedia.invalidateAll();
        viewDraw.invalidateAll();
        // Schedules one executeBindings pass. The includes' own rebind requests reach this same
        // binding as their container.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set, otherwise if either include is stale,
        // checking media first. The lock guards only the read of mDirtyFlags.
        synchronized(this) {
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
        // Passed on so that both includes use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewMedia.setLifecycleOwner(lifecycleOwner);
        viewDraw.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the media include and 1 is the drawing include. Any other id returns false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewMedia((com.solrilin.notetogether.databinding.ViewMediaBinding) object, fieldId);
            case 1 :
                return onChangeViewDraw((com.solrilin.notetogether.databinding.ViewDrawBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewMedia(com.solrilin.notetogether.databinding.ViewMediaBinding ViewMedia, int fieldId) {
        // Only BR._all, a change of the whole include, counts. It sets bit 0x1, and returning true
        // lets the framework request a rebind. Any other field id returns false and leaves the
        // flags untouched.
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
        // Flags are cleared under the lock before the includes run. A bit set by an include while
        // they execute therefore survives for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing else is bound here; execution only runs each include's pending bindings, media
        // before drawing.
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
