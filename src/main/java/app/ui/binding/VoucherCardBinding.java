/*
 * Colors a voucher card's title, subtitle, value and caption texts and its card background from an
 * observable Style. When the style or a color entry is absent it falls back to black text and a
 * white color resource for the background. The constructor maps eight views, passes seven to the
 * superclass, clears their layout tags and invalidates all to schedule a first pass. onFieldChange
 * marks the style dirty, and executeBindings snapshots and clears the dirty bits, works out which
 * colors the style supplies and applies all five colors together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralderel.model.Style;

public class VoucherCardBinding extends AbstractCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The QR and cancel images are found by id at slots 6 and 7. Slots 1 to 5 are found through
     * their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivQr, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 7);
    }
    /**
     * Bit 0x1 is a style change and bit 0x2 a full invalidation. executeBindings uses higher bits
     * of its local copy only to record which colors are present.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public VoucherCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VoucherCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (CardView) bindings[2]
        );
        // Tags are cleared only on the views found by tag. The two id-mapped images keep theirs.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.captionView.setTag(null);
        this.cardView.setTag(null);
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
            mDirtyFlags = 2;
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
        // Reading and zeroing the flags together under the lock means a style change that arrives
        // during this pass sets a bit the next pass still sees.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // style comes from the superclass. When it is null all three strings stay null, so every
        // color takes its fallback.
        Style style = this.style;
        String voucherFontColor = null;
        String imageTextLightColor = null;
        String headerFontColor = null;
        boolean voucherFontColorMissing = false;
        boolean imageTextLightColorMissing = false;
        boolean headerFontColorMissing = false;
        int titleColor = 0;
        int subtitleColor = 0;
        int valueColor = 0;
        int captionColor = 0;
        int cardBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (style != null) {
                voucherFontColor = style.getVoucherFontColor();
                imageTextLightColor = style.getImageTextLightColor();
                headerFontColor = style.getHeaderFontColor();
            }
            voucherFontColorMissing = voucherFontColor == null;
            imageTextLightColorMissing = imageTextLightColor == null;
            headerFontColorMissing = headerFontColor == null;

            // the flags decide which colors are resolved from the style below
            if (voucherFontColorMissing) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
            }
            if (imageTextLightColorMissing) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            if (headerFontColorMissing) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        int voucherColor = 0;
        // 0x450 is the union of the three bits set when voucherFontColor is present, so the style
        // is asked only for colors it defines. For example, a style with only headerFontColor set
        // resolves that one color and leaves voucherColor and imageTextLightColorValue at 0; those
        // zeros are then never used.
        if ((dirtyFlags & 0x450L) != 0 && style != null) {
            voucherColor = style.getColorForLayout(voucherFontColor);
        }
        int imageTextLightColorValue = 0;
        if ((dirtyFlags & 0x100L) != 0 && style != null) {
            imageTextLightColorValue = style.getColorForLayout(imageTextLightColor);
        }
        int headerColor = 0;
        if ((dirtyFlags & 0x4L) != 0 && style != null) {
            headerColor = style.getColorForLayout(headerFontColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view takes its resolved style color, or a resource color looked up through that
            // view when the entry is missing. Value, subtitle and caption all share voucherColor.
            titleColor = headerFontColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(titleView, android.R.color.black) : headerColor;
            valueColor = voucherFontColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(valueView, android.R.color.black) : voucherColor;
            subtitleColor = voucherFontColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(subtitleView, android.R.color.black) : voucherColor;
            cardBackgroundColor = imageTextLightColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(cardView, pl.selvario.mylbpro.R.color.white) : imageTextLightColorValue;
            captionColor = voucherFontColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(captionView, android.R.color.black) : voucherColor;
        }
        // All five setters run together, so any style change repaints every colored view even if
        // only one entry differs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(titleColor);
            this.subtitleView.setTextColor(subtitleColor);
            this.valueView.setTextColor(valueColor);
            this.captionView.setTextColor(captionColor);
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
    }

}
