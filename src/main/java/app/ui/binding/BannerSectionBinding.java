/*
 * Binding for a banner section made of two constraint layouts and a ViewPagerCustomDuration pager,
 * with factory methods that inflate the banner section layout. The one-argument inflate passes the
 * default binding component to the two-argument form. That form inflates the layout and casts the
 * result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration;

import pl.selvario.mylbpro.R;

public abstract class BannerSectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ViewPagerCustomDuration bannerPager;

    protected BannerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout topLayout, ConstraintLayout bottomLayout
        , ViewPagerCustomDuration bannerPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.bannerPager = bannerPager;
    }
    @NonNull
    public static BannerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attach is false, so the layout is inflated without a parent. The
        // caller must add the returned root view to a hierarchy itself.
        return (BannerSectionBinding) inflateInternal(inflater, R.layout.roller_banner_section, null, false, bindingComponent);
    }
}
