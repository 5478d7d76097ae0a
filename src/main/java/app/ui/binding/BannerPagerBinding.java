/*
 * Keeps direct references to a banner screen's root ConstraintLayout, its toolbar RelativeLayout
 * and a ViewPagerCustomDuration pager, so callers reach them without view lookups; a concrete
 * subclass finds the views and passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration;

public abstract class BannerPagerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RelativeLayout toolbarLayout;

    public final ViewPagerCustomDuration bannerPager;

    /**
     * The three views are stored exactly as passed, and because the fields are final they never
     * change afterwards.
     */
    protected BannerPagerBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, RelativeLayout toolbarLayout,
            ViewPagerCustomDuration bannerPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.bannerPager = bannerPager;
    }
}
