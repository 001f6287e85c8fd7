/*
 * Binds the dialog_alert_partner_connection layout to typed fields, including Material views and
 * the app's ShadowLayout. The inflate methods inflate the layout and pass the root to bind. bind
 * finds each child by id in order, stops at the first one that is absent and throws a
 * NullPointerException with that child's resource name. Otherwise bind builds the binding through
 * the private constructor. Unlike DialogAddPartnerRequirementBinding, containerView here is a
 * separate child looked up by id, not the root.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.shadow_view.ShadowLayout;

public final class DialogAlertPartnerConnectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * A child found by id, distinct from the root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout containerView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivHeart;

    @NonNull
    public final ShapeableImageView ivPartnerAvatar;

    /**
     * Declared with the app's own ShadowLayout class, so the view with id shadowContinue must be
     * of that class or bind fails with ClassCastException at its lookup.
     */
    @NonNull
    public final ShadowLayout shadowContinue;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUserName;

    @NonNull
    public final LinearLayout viewMessageOne;

    @NonNull
    public final LinearLayout viewMessageTwo;

    /**
     * Only bind calls this, after confirming every argument is non-null; it copies the references
     * without further checks.
     */
    private DialogAlertPartnerConnectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout containerView,
            @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivHeart,
            @NonNull ShapeableImageView ivPartnerAvatar, @NonNull ShadowLayout shadowContinue,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUserName,
            @NonNull LinearLayout viewMessageOne, @NonNull LinearLayout viewMessageTwo) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.containerView = containerView;
        this.ivAvatar = ivAvatar;
        this.ivHeart = ivHeart;
        this.ivPartnerAvatar = ivPartnerAvatar;
        this.shadowContinue = shadowContinue;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.viewMessageOne = viewMessageOne;
        this.viewMessageTwo = viewMessageTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertPartnerConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached, and its XML layout parameters have nothing
        // to be built against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertPartnerConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. Attaching, when asked
        // for, is done by addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_alert_partner_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertPartnerConnectionBinding bind(@NonNull View rootView) {
        // On a missing child the block is left with id holding that child's id.
        int id;
        missingId: {
            // Each id is set before its lookup. For example, with btnContinue present and
            // containerView absent, id ends as R.id.containerView when the block is left.
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.containerView;
            ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivHeart;
            AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
            if (ivHeart == null) {
                break missingId;
            }

            id = R.id.ivPartnerAvatar;
            ShapeableImageView ivPartnerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivPartnerAvatar == null) {
                break missingId;
            }

            id = R.id.shadowContinue;
            ShadowLayout shadowContinue = ViewBindings.findChildViewById(rootView, id);
            if (shadowContinue == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.viewMessageOne;
            LinearLayout viewMessageOne = ViewBindings.findChildViewById(rootView, id);
            if (viewMessageOne == null) {
                break missingId;
            }

            id = R.id.viewMessageTwo;
            LinearLayout viewMessageTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewMessageTwo == null) {
                break missingId;
            }

            // The cast makes a root that is not a ConstraintLayout fail with ClassCastException,
            // but only after every child has been found.
            return new DialogAlertPartnerConnectionBinding((ConstraintLayout) rootView, btnContinue,
                    containerView, ivAvatar, ivHeart, ivPartnerAvatar, shadowContinue, tvTitle,
                    tvUserName, viewMessageOne, viewMessageTwo);
        }
        // Here id is the first absent child's id, turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
