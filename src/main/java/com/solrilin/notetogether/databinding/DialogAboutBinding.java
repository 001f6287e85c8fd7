/*
 * Holds typed references to the children of the dialog_about layout so callers need no id lookups
 * of their own. Both inflate methods inflate that layout, optionally add it to a parent, and pass
 * the root to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only when every lookup succeeds does
 * bind call the private constructor, so an instance that exists holds a reference for every field.
 * The child under layoutToolbar is wrapped in a LayoutToolbarBinding rather than kept as a plain
 * view.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class DialogAboutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind sets it by casting the view it was
     * given, so it is the same object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView actionImageHolder;

    @NonNull
    public final FrameLayout frLoading;

    @NonNull
    public final AppCompatImageView ivSendAction;

    @NonNull
    public final AppCompatImageView ivSendMoment;

    @NonNull
    public final AppCompatImageView ivSendNote;

    @NonNull
    public final AppCompatImageView ivSendQuote;

    /**
     * Not a view but a nested binding built from the child whose id is layoutToolbar; the included
     * layout's own children are reached through its fields.
     */
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;

    @NonNull
    public final CardView layoutVideoSendAction;

    @NonNull
    public final CardView layoutVideoSendMoment;

    @NonNull
    public final CardView layoutVideoSendNote;

    @NonNull
    public final CardView layoutVideoSendQuote;

    @NonNull
    public final AppCompatImageView momentImageHolder;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatImageView noteImageHolder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView quoteImageHolder;

    @NonNull
    public final AppCompatTextView tvSendActionDescription;

    @NonNull
    public final AppCompatTextView tvSendActionTitle;

    @NonNull
    public final AppCompatTextView tvSendMomentDescription;

    @NonNull
    public final AppCompatTextView tvSendMomentTitle;

    @NonNull
    public final AppCompatTextView tvSendNoteDescription;

    @NonNull
    public final AppCompatTextView tvSendNoteTitle;

    @NonNull
    public final AppCompatTextView tvSendQuoteDescription;

    @NonNull
    public final AppCompatTextView tvSendQuoteTitle;

    /**
     * Typed only as View, so the lookup in bind accepts a view of any class for this id and only
     * checks that it exists.
     */
    @NonNull
    public final View vSpace;

    @NonNull
    public final VideoView videoViewSendAction;

    @NonNull
    public final VideoView videoViewSendMoment;

    @NonNull
    public final VideoView videoViewSendNote;

    @NonNull
    public final VideoView videoViewSendQuote;

    /**
     * Private so that bind is the only way to build an instance; it stores each argument unchanged
     * and checks nothing, relying on bind having rejected every null lookup first.
     */
    private DialogAboutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView actionImageHolder, @NonNull FrameLayout frLoading,
            @NonNull AppCompatImageView ivSendAction, @NonNull AppCompatImageView ivSendMoment,
            @NonNull AppCompatImageView ivSendNote, @NonNull AppCompatImageView ivSendQuote,
            @NonNull LayoutToolbarBinding layoutToolbar,
            @NonNull CardView layoutVideoSendAction, @NonNull CardView layoutVideoSendMoment,
            @NonNull CardView layoutVideoSendNote, @NonNull CardView layoutVideoSendQuote,
            @NonNull AppCompatImageView momentImageHolder,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull AppCompatImageView noteImageHolder, @NonNull ProgressBar progressBar,
            @NonNull AppCompatImageView quoteImageHolder,
            @NonNull AppCompatTextView tvSendActionDescription,
            @NonNull AppCompatTextView tvSendActionTitle,
            @NonNull AppCompatTextView tvSendMomentDescription,
            @NonNull AppCompatTextView tvSendMomentTitle,
            @NonNull AppCompatTextView tvSendNoteDescription,
            @NonNull AppCompatTextView tvSendNoteTitle,
            @NonNull AppCompatTextView tvSendQuoteDescription,
            @NonNull AppCompatTextView tvSendQuoteTitle, @NonNull View vSpace,
            @NonNull VideoView videoViewSendAction, @NonNull VideoView videoViewSendMoment,
            @NonNull VideoView videoViewSendNote, @NonNull VideoView videoViewSendQuote) {
        this.rootView = rootView;
        this.actionImageHolder = actionImageHolder;
        this.frLoading = frLoading;
        this.ivSendAction = ivSendAction;
        this.ivSendMoment = ivSendMoment;
        this.ivSendNote = ivSendNote;
        this.ivSendQuote = ivSendQuote;
        this.layoutToolbar = layoutToolbar;
        this.layoutVideoSendAction = layoutVideoSendAction;
        this.layoutVideoSendMoment = layoutVideoSendMoment;
        this.layoutVideoSendNote = layoutVideoSendNote;
        this.layoutVideoSendQuote = layoutVideoSendQuote;
        this.momentImageHolder = momentImageHolder;
        this.nestedScrollView = nestedScrollView;
        this.noteImageHolder = noteImageHolder;
        this.progressBar = progressBar;
        this.quoteImageHolder = quoteImageHolder;
        this.tvSendActionDescription = tvSendActionDescription;
        this.tvSendActionTitle = tvSendActionTitle;
        this.tvSendMomentDescription = tvSendMomentDescription;
        this.tvSendMomentTitle = tvSendMomentTitle;
        this.tvSendNoteDescription = tvSendNoteDescription;
        this.tvSendNoteTitle = tvSendNoteTitle;
        this.tvSendQuoteDescription = tvSendQuoteDescription;
        this.tvSendQuoteTitle = tvSendQuoteTitle;
        this.vSpace = vSpace;
        this.videoViewSendAction = videoViewSendAction;
        this.videoViewSendMoment = videoViewSendMoment;
        this.videoViewSendNote = videoViewSendNote;
        this.videoViewSendQuote = videoViewSendQuote;
    }

    /**
     * Returns the layout root that was inflated or passed to bind, already typed as
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's XML layout parameters have no parent
     * to be built against; the caller must place the root in a window or view itself.
     */
    @NonNull
    public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the root is then added to it
     * with addView.
     */
    @NonNull
    public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create the root's layout
        // parameters for that parent's type without adding it. It also makes inflate return the
        // layout root rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.dialog_about, parent, false);
        // Attaching is done by hand after inflation, so root keeps pointing at the inflated view
        // either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException.
     * Lookups run in field order and stop at the first absent id, so each call reports at most one
     * missing view, even when several are absent.
     */
    @NonNull
    public static DialogAboutBinding bind(@NonNull View rootView) {
        // On a missing child the block is left with id holding that child's id.
        int id;
        missingId: {
            // The lookup result is cast to the local's declared type at assignment, so a view that
            // has this id but a different class fails here with ClassCastException, not with the
            // missing-view error.
            id = R.id.actionImageHolder;
            AppCompatImageView actionImageHolder = ViewBindings.findChildViewById(rootView, id);
            if (actionImageHolder == null) {
                break missingId;
            }

            // Worked case: if actionImageHolder is present and frLoading is absent, id becomes
            // R.id.frLoading, the lookup returns null, and the break carries that id out of the
            // block.
            id = R.id.frLoading;
            FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
            if (frLoading == null) {
                break missingId;
            }

            id = R.id.ivSendAction;
            AppCompatImageView ivSendAction = ViewBindings.findChildViewById(rootView, id);
            if (ivSendAction == null) {
                break missingId;
            }

            id = R.id.ivSendMoment;
            AppCompatImageView ivSendMoment = ViewBindings.findChildViewById(rootView, id);
            if (ivSendMoment == null) {
                break missingId;
            }

            id = R.id.ivSendNote;
            AppCompatImageView ivSendNote = ViewBindings.findChildViewById(rootView, id);
            if (ivSendNote == null) {
                break missingId;
            }

            id = R.id.ivSendQuote;
            AppCompatImageView ivSendQuote = ViewBindings.findChildViewById(rootView, id);
            if (ivSendQuote == null) {
                break missingId;
            }

            id = R.id.layoutToolbar;
            // Looked up as a plain View because only its presence is checked here; its typed
            // children are resolved by LayoutToolbarBinding.bind on the next step.
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // Binds the included toolbar layout with the found view as its root; the result goes
            // into the constructor without a null check of its own.
            LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

            id = R.id.layoutVideoSendAction;
            CardView layoutVideoSendAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoSendAction == null) {
                break missingId;
            }

            id = R.id.layoutVideoSendMoment;
            CardView layoutVideoSendMoment = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoSendMoment == null) {
                break missingId;
            }

            id = R.id.layoutVideoSendNote;
            CardView layoutVideoSendNote = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoSendNote == null) {
                break missingId;
            }

            id = R.id.layoutVideoSendQuote;
            CardView layoutVideoSendQuote = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoSendQuote == null) {
                break missingId;
            }

            id = R.id.momentImageHolder;
            AppCompatImageView momentImageHolder = ViewBindings.findChildViewById(rootView, id);
            if (momentImageHolder == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.noteImageHolder;
            AppCompatImageView noteImageHolder = ViewBindings.findChildViewById(rootView, id);
            if (noteImageHolder == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.quoteImageHolder;
            AppCompatImageView quoteImageHolder = ViewBindings.findChildViewById(rootView, id);
            if (quoteImageHolder == null) {
                break missingId;
            }

            id = R.id.tvSendActionDescription;
            AppCompatTextView tvSendActionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSendActionDescription == null) {
                break missingId;
            }

            id = R.id.tvSendActionTitle;
            AppCompatTextView tvSendActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendActionTitle == null) {
                break missingId;
            }

            id = R.id.tvSendMomentDescription;
            AppCompatTextView tvSendMomentDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSendMomentDescription == null) {
                break missingId;
            }

            id = R.id.tvSendMomentTitle;
            AppCompatTextView tvSendMomentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendMomentTitle == null) {
                break missingId;
            }

            id = R.id.tvSendNoteDescription;
            AppCompatTextView tvSendNoteDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSendNoteDescription == null) {
                break missingId;
            }

            id = R.id.tvSendNoteTitle;
            AppCompatTextView tvSendNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendNoteTitle == null) {
                break missingId;
            }

            id = R.id.tvSendQuoteDescription;
            AppCompatTextView tvSendQuoteDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSendQuoteDescription == null) {
                break missingId;
            }

            id = R.id.tvSendQuoteTitle;
            AppCompatTextView tvSendQuoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendQuoteTitle == null) {
                break missingId;
            }

            id = R.id.vSpace;
            View vSpace = ViewBindings.findChildViewById(rootView, id);
            if (vSpace == null) {
                break missingId;
            }

            id = R.id.videoViewSendAction;
            VideoView videoViewSendAction = ViewBindings.findChildViewById(rootView, id);
            if (videoViewSendAction == null) {
                break missingId;
            }

            id = R.id.videoViewSendMoment;
            VideoView videoViewSendMoment = ViewBindings.findChildViewById(rootView, id);
            if (videoViewSendMoment == null) {
                break missingId;
            }

            id = R.id.videoViewSendNote;
            VideoView videoViewSendNote = ViewBindings.findChildViewById(rootView, id);
            if (videoViewSendNote == null) {
                break missingId;
            }

            id = R.id.videoViewSendQuote;
            VideoView videoViewSendQuote = ViewBindings.findChildViewById(rootView, id);
            if (videoViewSendQuote == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null; the root cast to
            // ConstraintLayout is the last check made.
            return new DialogAboutBinding((ConstraintLayout) rootView, actionImageHolder, frLoading,
                    ivSendAction, ivSendMoment, ivSendNote, ivSendQuote, binding_layoutToolbar,
                    layoutVideoSendAction, layoutVideoSendMoment, layoutVideoSendNote,
                    layoutVideoSendQuote, momentImageHolder, nestedScrollView, noteImageHolder,
                    progressBar, quoteImageHolder, tvSendActionDescription, tvSendActionTitle,
                    tvSendMomentDescription, tvSendMomentTitle, tvSendNoteDescription,
                    tvSendNoteTitle, tvSendQuoteDescription, tvSendQuoteTitle, vSpace,
                    videoViewSendAction, videoViewSendMoment, videoViewSendNote,
                    videoViewSendQuote);
        }
        // Reached only through a break, so id holds the first missing child's id; getResourceName
        // turns it into a full resource name of the form package:id/frLoading for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, keeps the @NonNull return promise, and the
        // failure surfaces at bind time rather than later when a field is touched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
