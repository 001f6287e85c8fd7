/*
 * Binds the linear_item_action layout's icon, animation view and label to typed fields, following
 * the same inflate-then-bind path as the other bindings here. bind looks up each child by id in
 * order and returns a new instance only when all three are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The public rootView field and getRoot share
 * one ConstraintLayout.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.notetogether.R;

public final class LinearItemActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final AppCompatImageView imgActionIcon;

    /**
     * bind casts the lookup result to LottieAnimationView, so any other view class under
     * lavActionView fails with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lavActionView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView txtActionName;

    private LinearItemActionBinding(@NonNull ConstraintLayout rootView_,
            @NonNull AppCompatImageView imgActionIcon,
            @NonNull LottieAnimationView lavActionView, @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView txtActionName) {
        this.rootView_ = rootView_;
        this.imgActionIcon = imgActionIcon;
        this.lavActionView = lavActionView;
        this.rootView = rootView;
        this.txtActionName = txtActionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static LinearItemActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearItemActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the parent supplies only LayoutParams. With
        // attachToParent true, the parent must be non-null, and it receives the root before bind
        // checks the ids.
        View root = inflater.inflate(R.layout.linear_item_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearItemActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgActionIcon;
            AppCompatImageView imgActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgActionIcon == null) {
                break missingId;
            }

            id = R.id.lavActionView;
            LottieAnimationView lavActionView = ViewBindings.findChildViewById(rootView, id);
            if (lavActionView == null) {
                break missingId;
            }

            // This cast comes before the txtActionName lookup. A root of another type throws
            // ClassCastException even when txtActionName is also absent.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.txtActionName;
            AppCompatTextView txtActionName = ViewBindings.findChildViewById(rootView, id);
            if (txtActionName == null) {
                break missingId;
            }

            return new LinearItemActionBinding((ConstraintLayout) rootView, imgActionIcon,
                    lavActionView, rootView1, txtActionName);
        }
        // id holds whichever of imgActionIcon, lavActionView or txtActionName was first not found,
        // checked in that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
