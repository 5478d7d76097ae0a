/*
 * Colors a list item's four text views from a Style. Three views use the paragraph font color and
 * one uses the header font color, each resolved through Style.getColorForLayout or replaced by the
 * app's black color resource when the style lacks it. A sixth view, the status text found by id,
 * is captured but never colored here. setStyle registers the style as observable field 0, sets bit
 * 0x1 and queues a rebind, while invalidateAll sets 0x2. executeBindings consumes both bits and
 * applies all four colors in one step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class StatusTextBinding extends LeadItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the status view has an id mapping, in slot 5. Slots 0 to 4 come from binding tags,
        // giving six slots in total.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvStatus, 5);
    }

    public StatusTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed to the superclass is not sequential: slots 3, 4, 2 and 1 fill its
        // four text view parameters in that order.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStyle(Style Style) {
        // Registers the style at local field 0 so its change notifications reach onFieldChange.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object variable, int bindingComponentLayoutId
) {
        switch (localFieldId) {
            case 0: {
                return onStyleChanged((Style) variable, bindingComponentLayoutId);
            }
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        // Only field id 0 counts as a style change; any other id returns false without touching
        // the flags.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerFontColor = null;
        String paragraphFontColor = null;
        boolean headerFontColorMissing = false;
        boolean paragraphFontColorMissing = false;
        int headerColorForLayout = 0;
        int paragraphColorForLayout = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int priceTextColor = 0;
        int headerTextColor = 0;
        Style style = this.style;

        // With either source bit set, both font color strings are re-read. A null style leaves
        // both null, so every view takes the black fallback.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (style != null) {
                    headerFontColor = style.getHeaderFontColor();
                    paragraphFontColor = style.getParagraphFontColor();
                }

                headerFontColorMissing = headerFontColor == null;
                paragraphFontColorMissing = paragraphFontColor == null;
            // Header present sets 0x40 and header missing sets 0x80; these bits are local to this
            // pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(headerFontColorMissing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The three paragraph-colored views share one present/missing decision. Present sets
            // 0x4, 0x10 and 0x100 together; missing sets 0x8, 0x20 and 0x200.
            if((dirtyFlags & 0x3L) != 0) {
                if(paragraphFontColorMissing) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if (((dirtyFlags & 0x40L) != 0)) {
            if (style != null) {
                headerColorForLayout = style.getColorForLayout(headerFontColor);
            }
        }
        // Mask 0x114 is the union of the three paragraph present bits, so one getColorForLayout
        // call serves all three views. Example: header null and paragraph set gives local bits
        // 0x80 and 0x114. The header-colored view gets black and the other three share the
        // resolved paragraph color.
        if (((dirtyFlags & 0x114L) != 0)) {
            if (style != null) {
                paragraphColorForLayout = style.getColorForLayout(paragraphFontColor);
            }
        }
        if (((dirtyFlags & 0x3L) != 0)) {
            // missing style colors fall back to black
            titleTextColor = paragraphFontColorMissing ? getColorFromResource(titleText, pl.selvario.mylbpro.R.color.black) : paragraphColorForLayout;
            subtitleTextColor = paragraphFontColorMissing ? getColorFromResource(subtitleText, pl.selvario.mylbpro.R.color.black) : paragraphColorForLayout;
            // Only infoText uses the header color, and its fallback resource is resolved against
            // that view.
            headerTextColor = headerFontColorMissing ? getColorFromResource(infoText, pl.selvario.mylbpro.R.color.black) : headerColorForLayout;
            priceTextColor = paragraphFontColorMissing ? getColorFromResource(priceText, pl.selvario.mylbpro.R.color.black) : paragraphColorForLayout;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.priceText.setTextColor(priceTextColor);
            this.infoText.setTextColor(headerTextColor);
        }
    }
    /**
     * Overwritten to 0x2 by invalidateAll at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
