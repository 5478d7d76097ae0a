/*
 * Colors the label of a row (ConstraintLayout container, two image views, a TextView) from a
 * Style. The label takes the style's paragraph font color resolved through getColorForLayout, or
 * black when that color is absent. setStyle registers the Style as observable local field 0, sets
 * the style dirty bit and requests a rebind, and a whole-object change on the Style re-marks the
 * same bit through onChangeStyle. executeBindings reads and clears the bits under the lock and
 * applies the color only when the style bit or the full-refresh bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class FavouriteItemBinding2 extends StyledIconRowBinding  {

    /**
     * The two image views are located by id rather than by binding tag: ivItem goes to slot 2 and
     * ivFavourite to slot 3.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivItem, 2);
        sViewsWithIds.put(R.id.ivFavourite, 3);
    }

    public FavouriteItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the container, 1 the label, and 2 and 3 the id-mapped images. The super
        // call passes slot 3 before slot 2, so argument order follows the superclass parameters,
        // not the slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FavouriteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the container and label have their binding tags cleared; the id-mapped images are
        // not touched here.
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // The flags become the full-refresh bit 0x8, so the first pass sets the label color even
        // if setStyle is never called. With mStyle null, the label turns black.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the Style registered by setStyle. Other ids report no change and
        // request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification (fieldId 0) sets bit 0x1 and returns true to have a
     * rebind scheduled. A single-property change returns false.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
        // field id 0 stands for all properties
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
        // Takes and clears the bits atomically, so a setStyle arriving mid-pass sets fresh bits
        // and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = mStyle;
        int genericResColorTransparentStyleColorForLayoutStyleParagraphFontColorGenericResColorBlack = 0;
        java.lang.String styleParagraphFontColor = null;
        boolean stylesetParagraphFontColorAsNull = false;

        // The mask 0x9 is the style bit 0x1 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null Style leaves the color string null, so it is handled exactly like a Style
                // without a paragraph font color.
                if (style != null) {
                    // read style.getParagraphFontColor()
                    styleParagraphFontColor = style.getParagraphFontColor();
                }

                // read style.getParagraphFontColor() == null
                stylesetParagraphFontColorAsNull = (styleParagraphFontColor) == (null);
                // The bit chosen here on the local copy gates the getColorForLayout call below:
                // 0x10 only when a color string exists.
                if((dirtyFlags & 0x9L) != 0) {
                    if(stylesetParagraphFontColorAsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


            // Example: a Style with a paragraph font color sets bit 0x10, and the label gets
            // getColorForLayout of that string. If the string is null, bit 0x20 is set instead and
            // this call is skipped.
            if ((dirtyFlags & 0x10L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.getParagraphFontColor())
                    genericResColorTransparentStyleColorForLayoutStyleParagraphFontColorGenericResColorBlack = style.getColorForLayout(styleParagraphFontColor);
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // without a paragraph font color the text falls back to black
            this.label.setTextColor(stylesetParagraphFontColorAsNull ? getColorFromResource(this.label, android.R.color.black) : genericResColorTransparentStyleColorForLayoutStyleParagraphFontColorGenericResColorBlack);
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Moves the change listener from the previous Style to this one before storing it, so only
        // the current Style can mark the binding dirty.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property callbacks that property id 26 changed. requestRebind then
        // schedules executeBindings, so the color updates on a later pass rather than inside this
        // call.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 3 (0x8L): null
        flag 4 (0x10L): style.getParagraphFontColor() != null, color from style.getColorForLayout
        flag 5 (0x20L): style.getParagraphFontColor() == null, black
    flag mapping end*/
}
