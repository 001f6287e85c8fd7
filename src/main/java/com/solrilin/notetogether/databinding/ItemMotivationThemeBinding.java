/*
 * Declares the three view fields shared with ItemMotivationThemeBindingImpl and offers static ways
 * to inflate or bind the item_motivation_theme layout. Each inflate and bind method passes work to
 * ViewDataBinding with that layout id. The versions without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions that take one. The result is
 * cast to this type, so the layout id must resolve to a subclass such as
 * ItemMotivationThemeBindingImpl.
 */
package com.solrilin.notetogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrilin.notetogether.R;
import com.solrilin.notetogether.ui.custom_view.SquareImageView;

public abstract class ItemMotivationThemeBinding extends ViewDataBinding {
    /**
     * Filled by the subclass constructor from its slot array; the fields are final and never
     * reassigned.
     */
    @NonNull
    public final SquareImageView img;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgLocked;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNew;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the Impl subclass passes 0 because
     * it observes no fields.
     */
    protected ItemMotivationThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SquareImageView img
        , androidx.appcompat.widget.AppCompatImageView imgLocked
        , androidx.appcompat.widget.AppCompatTextView tvNew
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.imgLocked = imgLocked;
        this.tvNew = tvNew;
    }

    @NonNull
    public static ItemMotivationThemeBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMotivationThemeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to it, cast to this
        // type.
        return androidx.databinding.ViewDataBinding.<ItemMotivationThemeBinding>inflateInternal(inflater, R.layout.item_motivation_theme, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMotivationThemeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent by calling the component overload, which passes null and
        // false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMotivationThemeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemMotivationThemeBinding>inflateInternal(inflater, R.layout.item_motivation_theme, null, false, component);
    }
    @NonNull
    public static ItemMotivationThemeBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMotivationThemeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The static bind from ViewDataBinding is given the layout id so it can build the binding
        // that matches this layout.
        return (ItemMotivationThemeBinding)bind(component, view, R.layout.item_motivation_theme);
    }
}
