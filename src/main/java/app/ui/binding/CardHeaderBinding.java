/*
 * Binds a card header to a Style so that the title's text colour follows the style's header font
 * colour. The constructor maps four view slots, clears the binding tags and calls invalidateAll,
 * which schedules the first executeBindings pass. After that, a style change comes in through
 * onFieldChange and sets dirty bit 0x1, and the framework runs executeBindings again. That pass
 * reads and clears mDirtyFlags under the instance lock, then recolours the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class CardHeaderBinding extends CardItemBinding5 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views reached by id, cvImage and ivGuid, to slots 2 and 3 of the mapped array.
     * Slots 0 and 1 are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRootLayout;
    /**
     * Bitmask of pending work, read and written under synchronized(this). 0x1 marks a style change
     * and 0x10 a full invalidation. Within one pass, 0x20 or 0x40 record whether the header colour
     * was present or missing.
     */
    private long mDirtyFlags;
    
    static {
        CardHeaderBinding.sViewsWithIds.put(R.id.cvImage, 2);
        CardHeaderBinding.sViewsWithIds.put(R.id.ivGuid, 3);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the observed style. Any other slot, or a style property id other than
        // 0, leaves the flags unchanged and returns false.
        return localFieldId == 0 && this.onStyleChanged((Style)object, fieldId);
    }
    
    public CardHeaderBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, CardHeaderBinding.sIncludes, CardHeaderBinding.sViewsWithIds));
    }
    
    private CardHeaderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 1 tells the base class there is one observable field to track. Slot 1 is passed as
        // the TextView and slots 2 and 3 as the card and image views.
        super(bindingComponent, view, 1, (CardView)array[2], (ImageView)array[3], (TextView)array[1]);
        // Overwritten at once by invalidateAll below.
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (ConstraintLayout)array[0]).setTag(null);
        CardHeaderBinding.this.title.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so earlier pending bits are dropped. 16 (0x10) is enough
            // alone because executeBindings treats 0x10 the same as a style change.
            CardHeaderBinding.this.mDirtyFlags = 16L;
        }
        CardHeaderBinding.this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return CardHeaderBinding.this.mDirtyFlags != 0L;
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
            // Copying and clearing happen in one locked step. A change flagged while the views are
            // being updated then sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Style style = this.style;
        // 0x11 is the style-change bit 0x1 plus the invalidate bit 0x10. A null style leaves
        // headerFontColor null, which counts as missing.
        final long styleDirtyBits = mDirtyFlags & 0x11L;
        String headerFontColor = null;
        boolean headerColorMissing = false;
        if (styleDirtyBits != 0L) {
            if (style != null) {
                headerFontColor = style.getHeaderFontColor();
            }
            headerColorMissing = headerFontColor == null;
            if (styleDirtyBits != 0L) {
                if (headerColorMissing) {
                    mDirtyFlags |= 0x40L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                }
            }
        }
        // The header font colour. It is 0 unless the colour is present and the style is non-null.
        final int headerColorValue = (mDirtyFlags & 0x20L) != 0x0L && style != null ? style.getColorForLayout(headerFontColor) : 0;
        int colorFromResource = 0;
        // Fall back to black where the style leaves the header colour unset.
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            if (headerColorMissing) {
                // Example: with a null style, headerColorMissing is true and the title gets the
                // platform black colour, resolved through the title view's context.
                colorFromResource = ViewDataBinding.getColorFromResource(CardHeaderBinding.this.title, android.R.color.black);
            }
            else {
                colorFromResource = headerColorValue;
            }
        }
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            // The title's colour is written only in passes where bit 0x1 or 0x10 was set.
            CardHeaderBinding.this.title.setTextColor(colorFromResource);
        }
    }
}
