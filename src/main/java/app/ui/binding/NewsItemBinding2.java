/*
 * Binds a news row whose only data-driven view is an image, shown for news added today and hidden
 * otherwise. The news arrives through setVariable with id 31 or through setNews, which stores it,
 * sets bit 0x2 and requests a rebind; invalidateAll() sets the full-rebind bit 0x4.
 * executeBindings() copies and clears the bits under the lock and updates the image's visibility
 * when 0x2 or 0x4 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.ClickableWebView;
import com.ralderel.model.News;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class NewsItemBinding2 extends NewsItemBinding {
    private static final SparseIntArray viewIdIndexes;
    private static final IncludedLayouts includes;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public NewsItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the RelativeLayout root kept in this class, 1 the image, 2 and 3 found by
        // id in the table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdIndexes));
    }

    private NewsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1 , (ImageView)bindings[1]
                , (RelativeLayout)bindings[2]
                , (ClickableWebView)bindings[3]);
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 31 is ignored and returns false.
        if (31 == variableId) {
            setNews((News) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int newsIsPinnedNewsPinVisibilityNewsIsAddedTodayNewsPinVisibility = 0;
        News news = this.news;
        boolean newsIsAddedToday = false;
        // 0x2: news changed, 0x4: full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a first pass with no news has 0x4 & 0x6 = 4, isAddedToday stays false, and
            // the image is set to GONE.
            if (news != null) {
                newsIsAddedToday = news.isAddedToday();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (newsIsAddedToday) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // The image shows only for news added today, and a null news counts as not added today.
        if (newsIsAddedToday) {
            newsIsPinnedNewsPinVisibilityNewsIsAddedTodayNewsPinVisibility = View.VISIBLE;
        }
        else {
            newsIsPinnedNewsPinVisibilityNewsIsAddedTodayNewsPinVisibility = View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setVisibility(newsIsPinnedNewsPinVisibilityNewsIsAddedTodayNewsPinVisibility);
        }
    }

    @Override
    public void setStyle(Style style) {
        this.style = style;
    }

    @Override
    public void setNews(News news) {
        // The news is not registered as an observed field, so changes inside the object do not
        // rebind; only another call to setNews does.
        this.news = news;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property 31 on this binding before scheduling the rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    private boolean onChangeStyle(Style style, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // 0x1 lies outside the 0x6 mask read in executeBindings(), so this flag leads to no view update.
                this.dirtyFlags |= 0x1L;
                return true;
            }
        } else return false;
    }

    static {
        includes = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.rlHolder, 2);
        viewIdIndexes.put(R.id.wvHtmlContent, 3);
    }
}
