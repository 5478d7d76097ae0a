/*
 * Binds a file list row to a Style: the label's text color comes from the style's paragraph font
 * color, and the divider's background comes from its borders-and-dividers color. Changes arrive
 * through setStyle or through the observed style calling back into onFieldChange. Both paths set
 * bits in mDirtyFlags, and setStyle also requests a rebind. executeBindings later snapshots and
 * clears those bits under the object's lock and does only the work they select. A null style or a
 * null color string falls back to the platform black color.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class FileItemBinding extends StyledItemBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ivFile view id to slot 3 of the bindings array, so the image is found by its id
     * rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivFile, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FileItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from root into an array in the order the private
        // constructor reads: 0 root layout, 1 label, 2 divider, 3 file image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the style that setStyle
        // registers.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root, label and divider views.
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Leaves an invalidate-all pending, so the first binding pass sets both colors even if no
        // style has been set, which gives black for both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: every mask in
                // executeBindings includes 0x8, so one pass recomputes both colors.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones start value of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Registers the style in observable slot 0, so later property changes on it come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            // Bit 0x1 means the style changed; executeBindings reacts to it through mask 0x9,
            // together with the invalidate-all bit 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot this class registers, so any other localFieldId is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 marks the style dirty and returns true to ask for a rebind; any other id
        // changes nothing here.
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
        // Takes a snapshot and clears it under the lock, so bits set by another thread during this
        // pass stay in mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String styleGetBordersAndDividersColor = null;
        int styleColor = 0;
        String styleGetParagraphFontColor = null;
        boolean styleGetBordersAndDividersColorNull = false;
        boolean styleGetParagraphFontColorNull = false;
        int styleColor_1 = 0;
        int labelTextColor = 0;
        int dividerColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                if (style != null) {
                    // read style.getBordersAndDividersColor()
                    styleGetBordersAndDividersColor = style.getBordersAndDividersColor();
                    // read style.getParagraphFontColor()
                    styleGetParagraphFontColor = style.getParagraphFontColor();
                }
            // read styleGetBordersAndDividersColor == null
            styleGetBordersAndDividersColorNull = styleGetBordersAndDividersColor == null;
            // read styleGetParagraphFontColor == null
            styleGetParagraphFontColorNull = styleGetParagraphFontColor == null;
            // Records in the local copy which source the divider uses: 0x80 when the border color
            // string is null, giving black, or 0x40 when it is present, giving the resolved color.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleGetBordersAndDividersColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Same choice for the label: 0x20 gives black for a null paragraph color, 0x10
            // resolves the color. For example, a style with a null border color and a set
            // paragraph color yields 0x80 and 0x10.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleGetParagraphFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Resolves the color string only on the 0x40 branch, so getColorForLayout is never handed
        // a null border color from this class.
        if ((dirtyFlags & 0x40L) != 0 && style != null) {
            // read style.getColorForLayout(styleGetBordersAndDividersColor)
            styleColor = style.getColorForLayout(styleGetBordersAndDividersColor);
        }
        if ((dirtyFlags & 0x10L) != 0 && style != null) {
            // read style.getColorForLayout(styleGetParagraphFontColor)
            styleColor_1 = style.getColorForLayout(styleGetParagraphFontColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Each fallback reads the black resource through that view's own context; otherwise
            // the resolved int from getColorForLayout is used.
            labelTextColor = styleGetParagraphFontColorNull ? ViewDataBinding.getColorFromResource(label, android.R.color.black) : styleColor_1;
            dividerColor = styleGetBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(divider, android.R.color.black) : styleColor;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.label.setTextColor(labelTextColor);
            // The divider is colored by replacing its whole background with a drawable converted
            // from the color int, not by tinting.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
