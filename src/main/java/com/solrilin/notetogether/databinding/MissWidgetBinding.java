/*
 * Binds the miss_widget layout, a RelativeLayout root with two images, a content container and two
 * text views, to non-null fields. inflate builds the hierarchy and calls bind, which looks up the
 * five children by id in field order. It builds the instance only if each child is present, and
 * names the first absent one in a NullPointerException. Unlike bindings with a public rootView
 * field, this root is reachable only through getRoot.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class MissWidgetBinding implements ViewBinding {
    /**
     * bind casts the passed view to RelativeLayout only at construction. A root of another type
     * therefore fails with ClassCastException, and only after all five lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBackground;

    /**
     * The lookup result is cast to LinearLayout, so a view of another class under
     * layoutMissContent throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout layoutMissContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTitle;

    private MissWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivBackground, @NonNull LinearLayout layoutMissContent,
            @NonNull TextView tvCount, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBackground = ivBackground;
        this.layoutMissContent = layoutMissContent;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MissWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MissWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand when asked. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.miss_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MissWidgetBinding bind(@NonNull View rootView) {
        int id;
        // Example: if ivBackground and tvCount are both absent, the break after ivBackground
        // leaves id at R.id.ivBackground. That name goes into the message, and tvCount is never
        // checked.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.layoutMissContent;
            LinearLayout layoutMissContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutMissContent == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MissWidgetBinding((RelativeLayout) rootView, ivAvatar, ivBackground,
                    layoutMissContent, tvCount, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
