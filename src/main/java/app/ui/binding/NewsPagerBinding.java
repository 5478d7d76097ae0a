/*
 * Base binding for the news pager layout, holding its container, avatar image and ViewPager2, plus
 * a style that subclasses apply through setStyle. The static inflate delegates to
 * inflateWithComponent with the default binding component, which inflates the fragment layout and
 * returns the concrete binding the data binding library creates for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class NewsPagerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final ViewPager2 pager;

    protected Style style;

    protected NewsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout container, AppCompatImageView avatar, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.pager = pager;
    }

    public abstract void setStyle(@Nullable Style style);

    @NonNull
    public static NewsPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<NewsPagerBinding>inflateInternal(inflater, R.layout.fragment_news_pager_fragment, null, false, component);
    }
}
