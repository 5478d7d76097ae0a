/*
 * Holds the views of a sticker screen layout, which are an animation view, two guidelines, a
 * sticker list and a text view. It also holds primary and secondary style variables. Setters are
 * left to a subclass, while the getters return whatever was last stored; both fields start out
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class FragmentStickersBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    protected Style secondaryStyle;
    protected Style primaryStyle;
    public final RecyclerView stickerList;
    public final TextView text;

    protected FragmentStickersBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animationView, Guideline startGuideline, Guideline endGuideline, RecyclerView stickerList
            , TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.stickerList = stickerList;
        this.text = text;
    }

    public abstract void setSecondaryStyle(Style secondaryStyle);

    public abstract void setPrimaryStyle(Style primaryStyle);

    public Style getSecondaryStyle() {
        return this.secondaryStyle;
    }

    public Style getPrimaryStyle() {
        return this.primaryStyle;
    }

    public static FragmentStickersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStickersBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Uses the fragment_stickers layout, detached from any parent; the cast relies on the
        // generated subclass for that layout.
        return (FragmentStickersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stickers, null, false, _bindingComponent);
    }

}
