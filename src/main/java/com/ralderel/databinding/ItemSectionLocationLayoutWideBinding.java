/*
 * Declares the view references and bindable variables for the wide location tile, and the static
 * entry points that create a binding for it. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the item_section_location_layout_wide layout id, and bind
 * attaches to an existing view. The overloads without a component pass DataBindingUtil's default
 * component. The setters are left abstract. A subclass stores into the protected variable fields,
 * which the getters here return.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public abstract class ItemSectionLocationLayoutWideBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivLogo;
    @NonNull
    public final android.widget.RelativeLayout rvAccountPlace;
    @NonNull
    public final android.widget.TextView tvLocationName;
    /**
     * _localFieldCount is the number of observable registration slots the subclass will use. The
     * three views are assigned once here and stay final.
     */
    protected ItemSectionLocationLayoutWideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView ivLogo
        , android.widget.RelativeLayout rvAccountPlace
        , android.widget.TextView tvLocationName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.rvAccountPlace = rvAccountPlace;
        this.tvLocationName = tvLocationName;
    }
    /**
     * The abstract setters leave to the subclass how each variable marks the binding dirty and
     * triggers a rebind.
     */
    public abstract void setBrandFragment(@Nullable com.ralderel.fragments.brandFragment.BrandListFragment brandFragment);
    @Nullable
    public com.ralderel.fragments.brandFragment.BrandListFragment getBrandFragment() {
        // Returns whatever the subclass setter last stored, or null before any set.
        return mBrandFragment;
    }
    public abstract void setLocation(@Nullable com.ralderel.model.Location location);
    @Nullable
    public com.ralderel.model.Location getLocation() {
        return mLocation;
    }
    public abstract void setStyle(@Nullable com.ralderel.model.Style style);
    @Nullable
    public com.ralderel.model.Style getStyle() {
        return mStyle;
    }
    /**
     * These protected fields are what the subclass's executeBindings reads. Changing them without
     * going through the setters sets no dirty bit.
     */
    @Nullable
    @Bindable
    protected com.ralderel.fragments.brandFragment.BrandListFragment mBrandFragment;
    @Nullable
    @Bindable
    protected com.ralderel.model.Style mStyle;
    @Nullable
    @Bindable
    protected com.ralderel.model.Location mLocation;
    @NonNull
    public static ItemSectionLocationLayoutWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSectionLocationLayoutWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding created for that layout,
        // cast to this type.
        return ViewDataBinding.<ItemSectionLocationLayoutWideBinding>inflateInternal(inflater, R.layout.item_section_location_layout_wide, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSectionLocationLayoutWideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSectionLocationLayoutWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSectionLocationLayoutWideBinding>inflateInternal(inflater, R.layout.item_section_location_layout_wide, null, false, component);
    }
    /**
     * Binds to a view that was already inflated from this layout. The cast assumes the view really
     * comes from item_section_location_layout_wide.
     */
    public static ItemSectionLocationLayoutWideBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSectionLocationLayoutWideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSectionLocationLayoutWideBinding)bind(component, view, R.layout.item_section_location_layout_wide);
    }
}
