/*
 * Declares the base binding for the news banner layout, holding final references to two
 * ConstraintLayouts and the custom-duration ViewPager. It also keeps a bindable Style that
 * subclasses write through the abstract setStyle. The static inflate and bind helpers all end in
 * the library's inflateInternal or bind with this layout's id, and they cast the result to this
 * type. When no binding component is passed, the helpers take the default one from
 * DataBindingUtil.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration;
import com.ralderel.model.Style;

public abstract class NewsBannerSectionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clClickableBanner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlContainer;
    @NonNull
    public final ViewPagerCustomDuration viewPager;
    @Bindable
    protected Style mStyle;

    /**
     * _localFieldCount tells the library how many observable fields the subclass tracks. The three
     * views arrive already resolved and are stored as given.
     */
    protected NewsBannerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    androidx.constraintlayout.widget.ConstraintLayout clClickableBanner
            , androidx.constraintlayout.widget.ConstraintLayout rlContainer
            , ViewPagerCustomDuration viewPager
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clClickableBanner = clClickableBanner;
        this.rlContainer = rlContainer;
        this.viewPager = viewPager;
    }
    /**
     * The concrete binding implements this by writing mStyle, which getStyle then reads back.
     */
    public abstract void setStyle(@Nullable Style Style);
    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    @NonNull
    public static NewsBannerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the process-wide default component, then defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static NewsBannerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout resource and returns its binding; the cast throws if
        // that binding is not of this type.
        return (NewsBannerSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_banner_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsBannerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static NewsBannerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the view is inflated without being attached to any parent.
        return (NewsBannerSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_banner_section, null, false, bindingComponent);
    }
    @NonNull
    public static NewsBannerSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static NewsBannerSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view instead of inflating a new one; the layout id is passed
        // so the library picks the binding for that layout.
        return (NewsBannerSectionBinding)bind(bindingComponent, view, R.layout.news_banner_section);
    }
}
