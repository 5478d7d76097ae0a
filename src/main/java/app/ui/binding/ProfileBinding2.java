/*
 * Abstract binding holder for a screen with a FrameLayout, a fragment container view and a
 * TabLayout holding two TabItems, plus one Style variable. The static inflate overloads inflate
 * the profile layout through ViewDataBinding.inflateInternal and cast the result, and the concrete
 * subclass supplies setStyle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.ralderel.model.Style;

public abstract class ProfileBinding2 extends ViewDataBinding {
    public final FrameLayout container;
    public final FragmentContainerView fragmentContainer;
    public final TabItem tabA;
    public final TabItem tabB;
    public final TabLayout tabLayout;
    protected Style style;

    /**
     * Views arrive already inflated and in this positional order; the two TabItem arguments map to
     * tabA and then tabB.
     */
    protected ProfileBinding2(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, FragmentContainerView fragmentContainerView, TabItem tabItem, TabItem tabItem2, TabLayout tabLayout) {
        super(bindingComponent, view, localFieldCount);
        this.container = frameLayout;
        this.fragmentContainer = fragmentContainerView;
        this.tabA = tabItem;
        this.tabB = tabItem2;
        this.tabLayout = tabLayout;
    }

    public Style getStyle() {
        return this.style;
    }

    /**
     * Passes DataBindingUtil's default component to the overload below.
     */
    public static ProfileBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding2 inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates without a parent or attaching, so the caller adds getRoot() itself.
        return (ProfileBinding2) ViewDataBinding.inflateInternal(layoutInflater, pl.selvario.mylbpro.R.layout.fragment_profile, null, false, component);
    }

    public abstract void setStyle(Style style);
}
