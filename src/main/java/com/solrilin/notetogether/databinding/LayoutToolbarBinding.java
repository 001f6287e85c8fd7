/*
 * Ties the views of the toolbar layout to typed, non-null fields so callers can reach them without
 * their own lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by resource id in a fixed order and builds the instance only when every one is found. The
 * first absent id stops the lookup and is named in a NullPointerException. The fields never change
 * after construction, and getRoot and the public rootView field give the same ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;
import com.solrilin.notetogether.R;

public final class LayoutToolbarBinding implements ViewBinding {
    /**
     * Root of the hierarchy, returned by getRoot. The trailing underscore keeps it apart from the
     * public rootView field, which bind fills with the same object.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final MaterialButton btnAddFriendLater;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatImageView btnHamburger;

    @NonNull
    public final AppCompatImageView btnNotification;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final AppCompatImageView imgDeleteNote;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivDone;

    @NonNull
    public final AppCompatImageView ivFlashToolbar;

    @NonNull
    public final AppCompatImageView ivSchedule;

    @NonNull
    public final LinearLayout layoutTime;

    /**
     * Public alias of the root. bind passes the same cast object here and to rootView_, so both
     * references reach one view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDate;

    /**
     * Typed as AppCompatImageView, so only image-view calls apply to it despite its prefix.
     */
    @NonNull
    public final AppCompatImageView tvShare;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. The constructor itself only stores references.
     */
    private LayoutToolbarBinding(@NonNull ConstraintLayout rootView_,
            @NonNull MaterialButton btnAddFriendLater, @NonNull AppCompatImageView btnBack,
            @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnHamburger,
            @NonNull AppCompatImageView btnNotification, @NonNull MaterialButton btnSend,
            @NonNull MaterialButton btnShare, @NonNull AppCompatImageView imgDeleteNote,
            @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDone,
            @NonNull AppCompatImageView ivFlashToolbar, @NonNull AppCompatImageView ivSchedule,
            @NonNull LinearLayout layoutTime, @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatImageView tvShare,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
            @NonNull View viewLine) {
        this.rootView_ = rootView_;
        this.btnAddFriendLater = btnAddFriendLater;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnHamburger = btnHamburger;
        this.btnNotification = btnNotification;
        this.btnSend = btnSend;
        this.btnShare = btnShare;
        this.imgDeleteNote = imgDeleteNote;
        this.ivDelete = ivDelete;
        this.ivDone = ivDone;
        this.ivFlashToolbar = ivFlashToolbar;
        this.ivSchedule = ivSchedule;
        this.layoutTime = layoutTime;
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams from. The root's
        // layout_ attributes take effect only once the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. The parent only supplies
        // LayoutParams, and the returned view is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if an id is missing the exception is thrown while the
        // root already sits inside parent.
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block serves as the single exit for failed lookups. Each step sets id before
        // searching, so after a break id still holds the id that failed. Lookups run in field
        // order, so if both btnSend and tvTitle are absent, only btnSend is reported.
        missingId: {
            id = R.id.btnAddFriendLater;
            // Returns null when no view under rootView has the id. The result is cast to the
            // variable's type, so a view of another class under that id throws ClassCastException.
            MaterialButton btnAddFriendLater = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFriendLater == null) {
                break missingId;
            }

            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnHamburger;
            AppCompatImageView btnHamburger = ViewBindings.findChildViewById(rootView, id);
            if (btnHamburger == null) {
                break missingId;
            }

            id = R.id.btnNotification;
            AppCompatImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnNotification == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.imgDeleteNote;
            AppCompatImageView imgDeleteNote = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteNote == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivDone;
            AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.ivFlashToolbar;
            AppCompatImageView ivFlashToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ivFlashToolbar == null) {
                break missingId;
            }

            id = R.id.ivSchedule;
            AppCompatImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
            if (ivSchedule == null) {
                break missingId;
            }

            id = R.id.layoutTime;
            LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            // The cast runs midway through the lookups. A root that is not a ConstraintLayout
            // throws ClassCastException here, after btnAddFriendLater through layoutTime are found
            // and before tvDate through viewLine are checked.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvShare;
            AppCompatImageView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new LayoutToolbarBinding((ConstraintLayout) rootView, btnAddFriendLater, btnBack,
                    btnClose, btnHamburger, btnNotification, btnSend, btnShare, imgDeleteNote, ivDelete,
                    ivDone, ivFlashToolbar, ivSchedule, layoutTime, rootView1, tvDate, tvShare, tvTime,
                    tvTitle, viewLine);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
