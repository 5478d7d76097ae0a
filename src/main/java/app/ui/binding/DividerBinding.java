/*
 * Colors an invoice divider row from a Style object. The four text views take the paragraph font
 * color, and the divider background takes the borders-and-dividers color. Each falls back to black
 * when the style gives no value. setStyle and changes on the observed style set mDirtyFlags bits,
 * and requestRebind schedules executeBindings. executeBindings takes and clears those bits under a
 * lock, chooses between style and default colors, then applies them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralderel.model.Style;

public class DividerBinding extends ItemInvoiceBinding {

    // Includes are not used in this layout
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // No views with IDs to map
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a style change and bit 2 a full invalidation; the bits are guarded by
     * synchronizing on this.
     */
    private long mDirtyFlags = -1L;

    public DividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DividerBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Passes the six mapped views and one observable field slot, the style at local id 0.
        super(bindingComponent, root, 1,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], // container
                (androidx.appcompat.widget.AppCompatTextView) bindings[3], // titleText
                (androidx.appcompat.widget.AppCompatTextView) bindings[2], // subtitleText
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], // amountText
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], // valueText
                (View) bindings[5]); // divider

        // Clears the binding tags on every mapped view now that they have been resolved into
        // fields.
        container.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        amountText.setTag(null);
        valueText.setTag(null);
        divider.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since a full rebind subsumes the pending style bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        // Only local field 0 (the style) is observed; other ids are not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) object, sourceId);
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // Source id 0 marks the whole style as changed; individual property ids are ignored and
        // return false.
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
            // Taking and zeroing the flags under one lock keeps a concurrent setStyle from being
            // dropped; its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Style styleLocal = mStyle;

        int titleColor = 0;
        int subtitleColor = 0;
        int amountColor = 0;
        int dividerColor = 0;
        int descriptionColor = 0;

        String borderColor = null;
        String paragraphFontColor = null;

        boolean borderDefault = false;
        boolean paragraphDefault = false;

        // True after setStyle (bit 1) or invalidateAll (bit 2); both color groups are recomputed
        // together.
        long lightVar = dirtyFlags & 3L;
        if (lightVar != 0) {
            borderDefault = true;
            paragraphDefault = true;

            if (styleLocal != null) {
                borderColor = styleLocal.getBordersAndDividersColor();
                paragraphFontColor = styleLocal.getParagraphFontColor();
            }

            if (borderColor != null) {
                borderDefault = false;
            }
            if (paragraphFontColor != null) {
                paragraphDefault = false;
            }

            if (lightVar != 0) {
                // Records whether the border color comes from the style (1024) or the default
                // (2048).
                dirtyFlags |= borderDefault ? 2048L : 1024L;
            }
            if (lightVar != 0) {
                // Paragraph choice: a style color sets 4|16|64|256 (340), and the default sets
                // 8|32|128|512.
                dirtyFlags |= paragraphDefault ? 8L | 32L | 128L | 512L : 4L | 16L | 64L | 256L;
            }
        }

        int paragraphColor = 0;
        if ((dirtyFlags & 340L) != 0 && styleLocal != null) { // 4 | 16 | 64 | 256
            paragraphColor = styleLocal.getColorForLayout(paragraphFontColor);
        }

        int borderLayoutColor = 0;
        // For example, a non-null border string sets 1024 and is converted here; a null one sets
        // 2048, so borderLayoutColor stays 0 and the black resource is used instead.
        if ((dirtyFlags & 1024L) != 0 && styleLocal != null) {
            borderLayoutColor = styleLocal.getColorForLayout(borderColor);
        }

        // The four text views share one decision: either all use the app's black resource or all
        // use the style's paragraph color.
        if (lightVar != 0) {
            subtitleColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, pl.selvario.mylbpro.R.color.black)
                    : paragraphColor;
            amountColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(amountText, pl.selvario.mylbpro.R.color.black)
                    : paragraphColor;
            titleColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(titleText, pl.selvario.mylbpro.R.color.black)
                    : paragraphColor;
            descriptionColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(valueText, pl.selvario.mylbpro.R.color.black)
                    : paragraphColor;
            // The divider's default is the platform black, while the texts use the app's own black
            // color resource.
            dividerColor = borderDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(divider, android.R.color.black)
                    : borderLayoutColor;
        }

        if (lightVar != 0) {
            titleText.setTextColor(titleColor);
            subtitleText.setTextColor(subtitleColor);
            amountText.setTextColor(amountColor);
            valueText.setTextColor(descriptionColor);
            // The divider is colored through a color drawable set as its background, not as a text
            // color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
}
