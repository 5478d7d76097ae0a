/*
 * Colors the title and subtitle of a dot list item from a Style object, using the style's
 * paragraph font color or black when it has none. The dot image is only looked up by id and is
 * never recolored here. setStyle, style change callbacks and invalidateAll mark bits in
 * mDirtyFlags. executeBindings consumes those bits under a lock and applies both text colors
 * together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralderel.model.Style;

public class DotItemBinding extends StyledItemBinding {

    // Includes are not used in this layout
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Map view IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivDot, 3);
    }

    /**
     * Kept as a field here because the superclass constructor takes only the three child views.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a style change and bit 8 a full invalidation; the bits are guarded by this.
     */
    private long mDirtyFlags = -1L;

    public DotItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DotItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatImageView) bindings[3], // ivDot
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], // titleText
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]); // subtitleText

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag; titleText and subtitleText are cleared next, and the
        // id-mapped dot keeps its own.
        rootLayout.setTag(null);

        titleText.setTag(null);
        subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses bit 8 in this class, which the mask 9 in executeBindings
            // accounts for.
            mDirtyFlags = 8L;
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
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the style, is watched; anything else returns false.
        return onChangeStyle((Style) object, sourceId);
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // A source id of 0 means the whole style changed; other property ids do not trigger a
        // rebind.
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
            // Copy-and-clear under the lock so updates made during binding schedule another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style styleLocal = mStyle;

        int titleColor = 0;
        int subtitleColor = 0;

        String paragraphFontColor = null;
        boolean paragraphDefault = false;

        // For example, right after invalidateAll 8 & 9 = 8, and after setStyle 1 & 9 = 1; either
        // way both colors are recomputed.
        long lightVar = dirtyFlags & 9L; // style & 9
        if (lightVar != 0) {
            paragraphDefault = true;

            if (styleLocal != null) {
                paragraphFontColor = styleLocal.getParagraphFontColor();
            }

            if (paragraphFontColor != null) {
                paragraphDefault = false;
            }

            if (lightVar != 0) {
                // A style color adds bits 16|64 and the default adds 32|128; only the first pair
                // enables the conversion below.
                dirtyFlags |= paragraphDefault ? 32L | 128L : 16L | 64L;
            }
        }

        int paragraphColor = 0;
        // 80 is 16|64, so getColorForLayout runs only when a non-null paragraph color was found.
        if ((dirtyFlags & 80L) != 0 && styleLocal != null) { // 16 | 64
            paragraphColor = styleLocal.getColorForLayout(paragraphFontColor);
        }

        if (lightVar != 0) {
            // Both texts follow the same choice, either the platform black or the converted style
            // color.
            subtitleColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, android.R.color.black)
                    : paragraphColor;
            titleColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(titleText, android.R.color.black)
                    : paragraphColor;
        }

        if (lightVar != 0) {
            this.titleText.setTextColor(titleColor);
            this.subtitleText.setTextColor(subtitleColor);
        }
    }
}
