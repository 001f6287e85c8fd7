/*
 * Binds the native_ads_view layout, whose root is a NativeAdView from the Google Mobile Ads
 * library. Its typed fields hold the call-to-action button, ad logo, media view, and body and
 * title texts. Both inflate methods end in bind, which finds each child by id in order, then casts
 * the root and builds the instance. If a child cannot be found, bind throws a NullPointerException
 * naming the first missing id.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solrilin.notetogether.R;

public final class NativeAdsViewBinding implements ViewBinding {
    /**
     * Kept as NativeAdView, and getRoot returns it with that type, so callers can use the ad view
     * without a cast.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final AppCompatButton btnCTA;

    @NonNull
    public final AppCompatImageView ivAdsLogo;

    /**
     * bind looks this field up under R.id.media_view, so the field name and the resource id
     * differ. A failure reports the media_view name.
     */
    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final AppCompatTextView tvBody;

    @NonNull
    public final AppCompatTextView tvTitle;

    private NativeAdsViewBinding(@NonNull NativeAdView rootView, @NonNull AppCompatButton btnCTA,
            @NonNull AppCompatImageView ivAdsLogo, @NonNull MediaView mediaView,
            @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCTA = btnCTA;
        this.ivAdsLogo = ivAdsLogo;
        this.mediaView = mediaView;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand when attachToParent is true.
        // In that case parent must be non-null.
        View root = inflater.inflate(R.layout.native_ads_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdsViewBinding bind(@NonNull View rootView) {
        int id;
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

            // The underscore-spelled id is the one used here. Renaming the id in resources means
            // changing this line, or the view will be reported missing.
            id = R.id.media_view;
            MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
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

            // The root cast happens only after all five lookups. A root that is not a NativeAdView
            // throws ClassCastException instead of the missing-id exception.
            return new NativeAdsViewBinding((NativeAdView) rootView, btnCTA, ivAdsLogo, mediaView,
                    tvBody, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
