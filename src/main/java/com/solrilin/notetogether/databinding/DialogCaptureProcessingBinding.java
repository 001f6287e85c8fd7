/*
 * Binds the dialog_capture_processing layout to typed fields through the same inflate-then-bind
 * path, throwing a NullPointerException that names the first child id bind cannot find. The layout
 * root is held twice: privately as rootView_, which getRoot returns, and publicly as rootView.
 * Both are set from the same cast view.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class DialogCaptureProcessingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final AppCompatImageView ivCapture;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Same object as rootView_: bind passes the root cast to ConstraintLayout for both, not a
     * child found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDescription;

    private DialogCaptureProcessingBinding(@NonNull ConstraintLayout rootView_,
            @NonNull AppCompatImageView ivCapture, @NonNull LinearLayout layoutContent,
            @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDescription) {
        this.rootView_ = rootView_;
        this.ivCapture = ivCapture;
        this.layoutContent = layoutContent;
        this.rootView = rootView;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogCaptureProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCaptureProcessingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_capture_processing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast sits between the lookups, so a missing ivCapture or layoutContent is reported
     * before a root of the wrong class causes a ClassCastException.
     */
    @NonNull
    public static DialogCaptureProcessingBinding bind(@NonNull View rootView) {
        // On a missing child the block is left with id holding that child's id.
        int id;
        missingId: {
            id = R.id.ivCapture;
            AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
            if (ivCapture == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // The root is called containerView locally, and this reference becomes the public
            // rootView field.
            ConstraintLayout containerView = (ConstraintLayout) rootView;

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            return new DialogCaptureProcessingBinding((ConstraintLayout) rootView, ivCapture,
                    layoutContent, containerView, tvDescription);
        }
        // Reached only by a break, with id set to whichever of the three lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
