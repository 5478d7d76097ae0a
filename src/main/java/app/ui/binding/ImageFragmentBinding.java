/*
 * Binds an image screen made of a background image, a pager and a web view inside a RelativeLayout
 * root, with no data variables. The constructor maps four slots, clears the root's tag and calls
 * invalidateAll(), which sets bit 1 and requests a rebind. executeBindings() then only clears the
 * bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.fragments.imageFragment.HackyViewPager;

/**
 * Has no variables: the local field count is 0 and onFieldChange always returns false. Only invalidateAll()
 * can mark it dirty.
 */
public class ImageFragmentBinding extends GalleryBinding {
    /**
     * Created by this field initializer, which runs before the static block at the end of the
     * class fills it.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    private static final IncludedLayouts includes = null;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public ImageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdIndexes));
    }

    private ImageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves no slot for registering an observable.
        super(bindingComponent, root, 0
                , (ImageView)bindings[1]
                , (HackyViewPager)bindings[2]
                , (WebView)bindings[3]);
        this.dirtyFlags = -1L;
        // Slot 0 is the RelativeLayout root, kept here because the base class takes only slots 1
        // to 3.
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply. Clearing the flags is enough, so hasPendingBindings() reports nothing
        // pending afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        ImageFragmentBinding.viewIdIndexes.put(pl.selvario.mylbpro.R.id.ivBackground, 1);
        ImageFragmentBinding.viewIdIndexes.put(pl.selvario.mylbpro.R.id.viewPager, 2);
        ImageFragmentBinding.viewIdIndexes.put(pl.selvario.mylbpro.R.id.wvImage, 3);
    }
}
