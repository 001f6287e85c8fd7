/*
 * Binds the dialog_add_partner_requirement layout to typed fields. inflate inflates the layout,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up each child by id
 * and throws a NullPointerException naming the first one that is absent. The root view is exposed
 * twice: privately through getRoot and publicly as containerView, and both are the same object.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class DialogAddPartnerRequirementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind fills it with the root itself cast to ConstraintLayout, so it is
     * the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout containerView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView tvClose;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final ConstraintLayout viewContent;

    private DialogAddPartnerRequirementBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerView, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvConfirm,
            @NonNull AppCompatTextView tvDescription, @NonNull ConstraintLayout viewContent) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.title = title;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
        this.tvDescription = tvDescription;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddPartnerRequirementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because the root is added to it after
     * inflation; attachToRoot stays false so bind receives the layout root.
     */
    @NonNull
    public static DialogAddPartnerRequirementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_partner_requirement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPartnerRequirementBinding bind(@NonNull View rootView) {
        // On a missing child the block is left with id holding that child's id.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another class fails with ClassCastException
            // before any missing child could be reported.
            ConstraintLayout containerView = (ConstraintLayout) rootView;

            // The order of the lookups decides which id is reported when several are absent: title
            // is checked first and viewContent last.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvClose;
            AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.viewContent;
            ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            return new DialogAddPartnerRequirementBinding((ConstraintLayout) rootView, containerView,
                    title, tvClose, tvConfirm, tvDescription, viewContent);
        }
        // Only reached through a break, with id still set to the absent child's id, which becomes
        // its full resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
