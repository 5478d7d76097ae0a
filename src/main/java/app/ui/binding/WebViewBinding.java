/*
 * Colors a web page screen's two text views and an overlay view from an observable Style, and
 * stores a WebPageClient view model. setStyle registers the style as local field 0, sets bit 0x1
 * and requests a rebind; a change inside that style reaches onFieldChange and sets the same bit.
 * executeBindings snapshots and clears the dirty bits. It uses the secondary font color for both
 * texts and the borders-and-dividers color for the overlay's background, falling back to resource
 * colors when an entry or the whole style is missing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewmodel.WebPageClient;

import com.ralderel.model.Style;

public class WebViewBinding extends AbstractWebViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The web view, progress bar and error layout are found by id at slots 4 to 6. Slots 1 to 3
     * are found through layout tags, and slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.webView, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.progressBarWebView, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llError, 6);
    }
    /**
     * Bit 0x1 is a style change and bit 0x4 a full invalidation. executeBindings records which
     * style entries are present in bits from 0x8 up on its local copy.
     */
    private long mDirtyFlags = -1;
    private final View overlayView;

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[5]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (WebView) bindings[4]
        );
        // The overlay at slot 2 is held privately and gets its background color only in
        // executeBindings.
        this.overlayView = (View) bindings[2];
        this.overlayView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock keeps a style change that lands
        // mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String secondaryFontColor = null;
        String bordersAndDividersColor = null;
        boolean secondaryFontColorMissing = false;
        boolean bordersAndDividersColorMissing = false;
        int overlayColor = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;

        // 0x5 covers a style change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (style != null) {
                secondaryFontColor = style.getSecondaryFontColor();
                bordersAndDividersColor = style.getBordersAndDividersColor();
            }
            secondaryFontColorMissing = secondaryFontColor == null;
            bordersAndDividersColorMissing = bordersAndDividersColor == null;

            // the flags decide which colors are resolved from the style below
            if (secondaryFontColorMissing) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
            }
            if (bordersAndDividersColorMissing) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        int bordersColor = 0;
        if ((dirtyFlags & 0x20L) != 0 && style != null) {
            bordersColor = style.getColorForLayout(bordersAndDividersColor);
        }
        int secondaryColor = 0;
        // 0x88 holds the two bits set only when secondaryFontColor is present, so
        // getColorForLayout is called only for a defined entry. For example, a style with the
        // borders color set but the secondary color null gives bordersColor from the style and
        // secondaryColor 0, and both texts fall back to black.
        if ((dirtyFlags & 0x88L) != 0 && style != null) {
            secondaryColor = style.getColorForLayout(secondaryFontColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            subtitleTextColor = secondaryFontColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, android.R.color.black) : secondaryColor;
            // The overlay's fallback is an app color resource rather than black. The chosen color
            // is wrapped in a drawable because it is applied as a background.
            overlayColor = bordersAndDividersColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(overlayView, pl.selvario.mylbpro.R.color.defaultMainPageTextFieldsFontColor) : bordersColor;
            titleTextColor = secondaryFontColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(titleText, android.R.color.black) : secondaryColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.overlayView, androidx.databinding.adapters.Converters.convertColorToDrawable(overlayColor));
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
    }

    @Override
    public void setStyle(Style root) {
        updateRegistration(0, root);
        this.style = root;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(WebPageClient ViewModel) {
        this.viewModel = ViewModel;
    }

}
