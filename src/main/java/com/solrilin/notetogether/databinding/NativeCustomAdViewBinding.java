/*
 * Binds the native_custom_ad_view layout to non-null fields. Its root is a ConstraintLayout
 * holding a call-to-action button, an ad logo, a FrameLayout container, and body and title texts.
 * Its members match the native-ads binding, except that the media slot is a plain FrameLayout
 * rather than a MediaView and the root is a ConstraintLayout. bind, reached directly or through
 * inflate, checks each id in order. It either returns a filled instance or throws naming the first
 * missing id.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class NativeCustomAdViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCTA;

    @NonNull
    public final AppCompatImageView ivAdsLogo;

    /**
     * Typed as FrameLayout, so bind only requires some FrameLayout under media_view_container. Any
     * view later placed inside it has no field in this binding.
     */
    @NonNull
    public final FrameLayout mediaViewContainer;

    @NonNull
    public final AppCompatTextView tvBody;

    @NonNull
    public final AppCompatTextView tvTitle;

    private NativeCustomAdViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCTA, @NonNull AppCompatImageView ivAdsLogo,
            @NonNull FrameLayout mediaViewContainer, @NonNull AppCompatTextView tvBody,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCTA = btnCTA;
        this.ivAdsLogo = ivAdsLogo;
        this.mediaViewContainer = mediaViewContainer;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeCustomAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeCustomAdViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies LayoutParams only. The root is added by hand
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.native_custom_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeCustomAdViewBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup, so a break leaves the failing one in id. Example: with
        // ivAdsLogo missing, the message names ivAdsLogo, and the later three ids go unchecked.
        missingId: {
            id = R.id.btnCTA;
            AppCompatButton btnCTA = ViewBindings.findChildViewById(rootView, id);
            if (btnCTA == null) {
                break missingId;
            }

            id = R.id.ivAdsLogo;
            AppCompatImageView ivAdsLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAdsLogo == null) {
                break missingId;
            }

            id = R.id.media_view_container;
            FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewContainer == null) {
                break missingId;
            }

            id = R.id.tvBody;
            AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, so a non-ConstraintLayout root throws ClassCastException
            // after all five children are found.
            return new NativeCustomAdViewBinding((ConstraintLayout) rootView, btnCTA, ivAdsLogo,
                    mediaViewContainer, tvBody, tvTitle);
        }
        // Turns the failing numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
