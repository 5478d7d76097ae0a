package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds the two view references that subclasses pass in through the constructor.
 */
public abstract class PhotoViewBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PhotoView photoView;

    protected PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , PhotoView photoView
    ) {
        // _localFieldCount is the number of observable slots the subclass reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.photoView = photoView;
    }

}
