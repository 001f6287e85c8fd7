/*
 * Binds the note_widget layout, a RelativeLayout root holding a single ImageView, to a typed
 * field. inflate builds the hierarchy and passes it to bind, which throws a NullPointerException
 * naming appwidget_image when that view is absent.
 */
package com.solrilin.notetogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.notetogether.R;

public final class NoteWidgetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView appwidgetImage;

    private NoteWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appwidgetImage) {
        this.rootView = rootView;
        this.appwidgetImage = appwidgetImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoteWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.note_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one child to find, bind checks it directly rather than through a labeled block.
     * The root is cast to RelativeLayout only after the lookup succeeds, so a wrong root type
     * shows up as ClassCastException.
     */
    @NonNull
    public static NoteWidgetBinding bind(@NonNull View rootView) {
        int id = R.id.appwidget_image;
        ImageView appwidgetImage = ViewBindings.findChildViewById(rootView, id);
        if (appwidgetImage == null) {
            // Resolves the id to its package:type/name form, so the message reads as a resource
            // name rather than a bare integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new NoteWidgetBinding((RelativeLayout) rootView, appwidgetImage);
    }
}
