/*
 * Binds a note row to a Style. The note text takes the paragraph font colour and the divider takes
 * the borders-and-dividers colour, and black is used for whichever one is missing. setStyle
 * registers the style as observed field 0, marks bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock, resolves both colours and writes them to
 * noteText and noteDivider.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class StyleTextBinding extends LeadNoteItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is reached by id. All three slots are found through binding tags, which
     * the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return localFieldId == 0 && this.onStyleChanged((Style)object, fieldId);
    }
    
    public StyleTextBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, StyleTextBinding.sIncludes, StyleTextBinding.sViewsWithIds));
    }
    
    private StyleTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 0 is the ConstraintLayout root, slot 1 an AppCompatTextView and slot 2 a plain
        // View, in the order the base constructor takes them.
        super(bindingComponent, view, 1, (ConstraintLayout)array[0], (AppCompatTextView)array[1], (View)array[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag(null);
        ((AppCompatTextView)array[1]).setTag(null);
        ((View)array[2]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 (0x2) is the full-invalidation bit, so the 0x3 mask in executeBindings covers both
            // it and the style bit 0x1.
            StyleTextBinding.this.mDirtyFlags = 2L;
        }
        StyleTextBinding.this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return StyleTextBinding.this.mDirtyFlags != 0L;
        }
    }
    
    private boolean onStyleChanged(final Style style, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Style style = this.style;
        // 0x3 is the style change 0x1 plus the invalidation 0x2. Bits 0x4 and 0x8 then record
        // whether the borders colour was present or missing, and bits 0x10 and 0x20 do the same
        // for the paragraph colour.
        final long styleDirtyBits = mDirtyFlags & 0x3L;
        String paragraphFontColor = null;
        String bordersAndDividersColor = null;
        boolean paragraphColorMissing = false;
        boolean bordersColorMissing = false;
        if (styleDirtyBits != 0L) {
            if (style != null) {
                bordersAndDividersColor = style.getBordersAndDividersColor();
                paragraphFontColor = style.getParagraphFontColor();
            }
            bordersColorMissing = bordersAndDividersColor == null;
            paragraphColorMissing = paragraphFontColor == null;
            if (styleDirtyBits != 0L) {
                if (bordersColorMissing) {
                    mDirtyFlags |= 0x8L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                }
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (paragraphColorMissing) {
                    mDirtyFlags |= 0x20L;
                }
                else {
                    mDirtyFlags |= 0x10L;
                }
            }
        }
        // The borders and dividers colour applied to noteDivider. It stays 0 when the colour is
        // missing or the style is null.
        final int bordersColorValue = (mDirtyFlags & 0x4L) != 0x0L && style != null ? style.getColorForLayout(bordersAndDividersColor) : 0;
        // Example: if the style sets a paragraph colour, 0x10 is set and getColorForLayout
        // converts that string. If the borders colour is null at the same time, the text keeps the
        // style colour while the divider falls back to black.
        final int paragraphColorValue = (mDirtyFlags & 0x10L) != 0x0L && style != null ? style.getColorForLayout(paragraphFontColor) : 0;
        int colorFromResource = 0;
        int dividerColor = 0;
        // Fall back to resource colours where the style leaves a colour unset.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            if (bordersColorMissing) {
                // Both fallbacks use the app's R.color.black, resolved through each view's own
                // context.
                dividerColor = ViewDataBinding.getColorFromResource(StyleTextBinding.this.noteDivider, R.color.black);
            }
            else {
                dividerColor = bordersColorValue;
            }
            if (paragraphColorMissing) {
                colorFromResource = ViewDataBinding.getColorFromResource(StyleTextBinding.this.noteText, R.color.black);
            }
            else {
                colorFromResource = paragraphColorValue;
            }
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            StyleTextBinding.this.noteText.setTextColor(colorFromResource);
            // The divider colour is applied as a ColorDrawable background, which replaces any
            // background the divider had.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(StyleTextBinding.this.noteDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
    
    @Override
    public void setStyle(final Style style) {
        // Makes the new style observed local field 0 in place of any previous one, so later
        // property changes on it reach onFieldChange.
        this.updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(26);
        // Schedules the pass; the views change when executeBindings runs, not here.
        super.requestRebind();
    }
}
