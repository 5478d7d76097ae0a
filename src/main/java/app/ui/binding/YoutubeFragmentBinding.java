/*
 * Data-binding holder for the youtube_fragment layout. It exposes the YouTubePlayerView and a
 * protected Style field behind an abstract setter, and inflate creates it through the default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class YoutubeFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer;

    /**
     * No getter reads this field here; it is left for the subclass that implements setStyle.
     */
    protected Style mStyle;

    protected YoutubeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youtubePlayer = youtubePlayer;
    }

    public abstract void setStyle(Style Style);

    public static YoutubeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YoutubeFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached from a parent, so the caller must attach getRoot() itself.
        return (YoutubeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.youtube_fragment, null, false, component);
    }
}
