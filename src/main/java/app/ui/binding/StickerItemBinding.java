/*
 * Declares the binding for the sticker_item layout: the root ConstraintLayout, an icon view, and a
 * Style that subclasses apply through setStyle. Both inflate methods inflate that layout and
 * return whichever binding inflateInternal creates for it, cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class StickerItemBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView ivIcon;
    // variables
    protected Style mStyle;

    protected StickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView ivIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
    }
    /**
     * Each subclass decides how the Style reaches the views.
     */
    public abstract void setStyle(@Nullable Style style);

    @NonNull
    public static StickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for R.layout.sticker_item is
        // not a StickerItemBinding.
        return (StickerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sticker_item, root, attachToRoot, component);
    }
}
