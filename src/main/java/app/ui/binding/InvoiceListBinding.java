/*
 * Colors an invoice list dialog from a Style object. Five style values are used: the image-text
 * light color, the highlighted background, the header font, the background and the paragraph font.
 * Each falls back to an app color resource when the style returns null. setStyle and change
 * callbacks mark bits in mDirtyFlags, and executeBindings consumes them under a lock. It then
 * records one bit per color choice, converts only the style values that are used and applies three
 * backgrounds, four text colors and the card color. The cancel icon, invoice list and OK button
 * are mapped but never colored here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public class InvoiceListBinding extends InvoicesDialogBinding {

    // Includes are not used in this layout
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Map view IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvInvoices, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btOk, 10);
    }

    /**
     * The root layout is kept here because the superclass constructor does not receive it, yet it
     * still gets a background below.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    /**
     * Bit 1 marks a style change and bit 2 a full invalidation; the bits are guarded by this.
     */
    private long mDirtyFlags = -1L;

    public InvoiceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots give indices 0 to 10, matching the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private InvoiceListBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 reserves one observable field, the style at local id 0.
        super(bindingComponent, root, 1,
                (CustomButton) bindings[10], // btOk
                (ConstraintLayout) bindings[4], // clMain
                (AppCompatImageView) bindings[8], // ivCancel
                (NestedScrollView) bindings[1], // nestedScroll
                (RecyclerView) bindings[9], // rvInvoices
                (AppCompatTextView) bindings[7], // tvBefore
                (AppCompatTextView) bindings[5], // tvDue
                (AppCompatTextView) bindings[6], // tvPrice
                (AppCompatTextView) bindings[3], // tvTitle
                (CardView) bindings[2]); // viewContainer

        // Clears the binding tags of the tag-mapped views; the id-mapped views in slots 8 to 10
        // are left alone.
        clMain.setTag(null);

        rootLayout2 = (ConstraintLayout) bindings[0];
        rootLayout2.setTag(null);

        nestedScroll.setTag(null);
        tvBefore.setTag(null);
        tvDue.setTag(null);
        tvPrice.setTag(null);
        tvTitle.setTag(null);
        viewContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment discards a pending style bit because a full pass recomputes everything.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        // Only the style at local id 0 is observed; other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) object, sourceId);
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // A source id of 0 means the whole style changed; other ids leave the binding clean.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStyle(Style style) {
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26); // BR.style
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a change made while binding sets fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style styleLocal = mStyle;

        String imageLightColor = null;
        String highlightedBgColor = null;
        String headerFontColor = null;
        String bgColor = null;
        String paragraphFontColor = null;

        // Boolean flags for default color usage
        boolean imageDefault = false;
        boolean highlightedDefault = false;
        boolean headerDefault = false;
        boolean bgDefault = false;
        boolean paragraphDefault = false;

        // Every color below is recomputed when either the style bit or the invalidation bit is
        // set.
        long lightVar = dirtyFlags & 3;
        if (lightVar != 0) {
            // Each value starts as default and is switched to the style only when the matching
            // getter returns non-null, so a null style keeps all five defaults.
            imageDefault = true;
            highlightedDefault = true;
            headerDefault = true;
            bgDefault = true;
            paragraphDefault = true;

            if (styleLocal != null) {
                imageLightColor = styleLocal.getImageTextLightColor();
                highlightedBgColor = styleLocal.getHighlightedBackgroundColor();
                headerFontColor = styleLocal.getHeaderFontColor();
                bgColor = styleLocal.getBackgroundColor();
                paragraphFontColor = styleLocal.getParagraphFontColor();
            }

            if (imageLightColor != null) {
                imageDefault = false;
            }

            if (highlightedBgColor != null) {
                highlightedDefault = false;
            }

            if (headerFontColor != null) {
                headerDefault = false;
            }

            if (bgColor != null) {
                bgDefault = false;
            }

            if (paragraphFontColor != null) {
                paragraphDefault = false;
            }

            // Add dirty flags based on default usage
            if (lightVar != 0) {
                // Each choice gets a pair of bits, style or default: image light 16384/32768,
                // highlight 256/512, header 16/32, background 1024|4096 or 2048|8192, paragraph
                // 4|64|65536 or 8|128|131072.
                dirtyFlags |= imageDefault ? 32768L : 16384L;
            }

            // ORing higher bits never changes bits 1 and 2, so these checks give the same result
            // as lightVar.
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= highlightedDefault ? 512L : 256L;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= headerDefault ? 32L : 16L;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= bgDefault ? 2048L | 8192L : 1024L | 4096L;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= paragraphDefault ? 8L | 128L | 131072L : 4L | 64L | 65536L;
            }
        }

        // Colors taken from the style
        int paragraphColor = 0;
        // 0x10044 is 65536|64|4, the paragraph style bits, so the conversion runs only for a
        // non-null paragraph color.
        if ((dirtyFlags & 0x10044L) != 0 && styleLocal != null) {
            paragraphColor = styleLocal.getColorForLayout(paragraphFontColor);
        }

        int rootBgColor = 0;
        // 0x1400 is 4096|1024, set only when the style supplied a background color.
        if ((dirtyFlags & 0x1400L) != 0 && styleLocal != null) {
            rootBgColor = styleLocal.getColorForLayout(bgColor);
        }

        int cardColor = 0;
        if ((dirtyFlags & 16384L) != 0 && styleLocal != null) {
            cardColor = styleLocal.getColorForLayout(imageLightColor);
        }

        int highlightColor = 0;
        if ((dirtyFlags & 256L) != 0 && styleLocal != null) {
            highlightColor = styleLocal.getColorForLayout(highlightedBgColor);
        }

        int headerColor = 0;
        // The style header color is kept here and replaced below only when the header uses its
        // default.
        if ((dirtyFlags & 16L) != 0 && styleLocal != null) {
            headerColor = styleLocal.getColorForLayout(headerFontColor);
        }

        // Determine final colors, falling back to resources where the style has none
        int layoutBgColor = 0;
        int amountColor;
        int titleColor;
        int scrollBgColor;
        int dateColor;
        if (lightVar != 0) {
            amountColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(tvPrice, pl.selvario.mylbpro.R.color.black)
                    : paragraphColor;
            // Unlike the other colors, headerColor is overwritten in place, so a style value
            // computed above stays when headerDefault is false.
            if (headerDefault) {
                headerColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvTitle, pl.selvario.mylbpro.R.color.black);
            }
            titleColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(tvBefore, pl.selvario.mylbpro.R.color.black)
                    : paragraphColor;
            // The highlighted-background default applies the black resource to clMain.
            layoutBgColor = highlightedDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(clMain, pl.selvario.mylbpro.R.color.black)
                    : highlightColor;
            // One style background feeds both views; for example, with a null background the
            // scroll view gets white and the root gets transparent.
            scrollBgColor = bgDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(nestedScroll, pl.selvario.mylbpro.R.color.white)
                    : rootBgColor;
            if (bgDefault) {
                rootBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout2, pl.selvario.mylbpro.R.color.transparent);
            }
            // The card's color comes from the image-text light value, defaulting to white.
            if (imageDefault) {
                cardColor = androidx.databinding.ViewDataBinding.getColorFromResource(viewContainer, pl.selvario.mylbpro.R.color.white);
            }
            dateColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(tvDue, pl.selvario.mylbpro.R.color.black)
                    : paragraphColor;
        } else {
            // These zeros are never applied, because the apply block below is guarded by the same
            // lightVar.
            amountColor = 0;
            headerColor = 0;
            titleColor = 0;
            cardColor = 0;
            rootBgColor = 0;
            scrollBgColor = 0;
            dateColor = 0;
        }

        if (lightVar != 0) {
            // Backgrounds are applied as color drawables, while tvTitle takes the header color and
            // the other three texts the paragraph color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(clMain, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(rootLayout2, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(nestedScroll, androidx.databinding.adapters.Converters.convertColorToDrawable(scrollBgColor));
            tvBefore.setTextColor(titleColor);
            tvDue.setTextColor(dateColor);
            tvPrice.setTextColor(amountColor);
            tvTitle.setTextColor(headerColor);
            viewContainer.setCardBackgroundColor(cardColor);
        }
    }
}
