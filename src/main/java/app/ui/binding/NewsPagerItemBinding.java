/*
 * Abstract binding for a news pager item layout. It holds the root ConstraintLayout, image and
 * title views as final fields, and keeps the style in mStyle for a concrete subclass to bind. Both
 * inflate overloads go through ViewDataBinding.inflateInternal with the news_pager_item layout.
 * The cast relies on the runtime returning a subclass of this type for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class NewsPagerItemBinding extends ViewDataBinding {

    protected Style mStyle;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;

    protected NewsPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView imageView
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }
    public static NewsPagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsPagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NewsPagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_pager_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Subclasses decide how the style reaches the three views.
     */
    public abstract void setStyle(Style Style);
}
