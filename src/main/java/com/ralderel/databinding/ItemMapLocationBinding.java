/*
 * Abstract binding for the item_map_location layout that holds final references to six views and
 * the bound Style. Its static inflate and bind methods build a binding of this type from a new or
 * an existing view. A subclass supplies setStyle and the binding logic, and getStyle returns
 * whatever setStyle stored.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public abstract class ItemMapLocationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMain;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNavigate;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final View vSeparator;

    /**
     * Written by the subclass's setStyle and read by getStyle.
     */
    @Bindable
    protected Style mStyle;

    /**
     * The caller resolves the views and passes them in, so each final field is assigned exactly
     * once here.
     */
    protected ItemMapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clMain
        , androidx.appcompat.widget.AppCompatImageView ivInfo
        , androidx.appcompat.widget.AppCompatImageView ivNavigate
        , android.widget.TextView tvAddress
        , android.widget.TextView tvDistance
        , View vSeparator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.ivInfo = ivInfo;
        this.ivNavigate = ivNavigate;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.vSeparator = vSeparator;
    }
    public abstract void setStyle(@Nullable Style style);
    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot true the inflated layout
     * is added to root.
     */
    @NonNull
    public static ItemMapLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMapLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_map_location and returns its binding, which is cast to
        // this type.
        return ((ItemMapLocationBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_map_location, root, attachToRoot, component));
    }
    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    @NonNull
    public static ItemMapLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMapLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((ItemMapLocationBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_map_location, null, false, component));
    }
    /**
     * Wraps an already inflated view; the cast assumes that the view came from item_map_location.
     */
    public static ItemMapLocationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMapLocationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return ((ItemMapLocationBinding)bind(component, view, R.layout.item_map_location));
    }
}
