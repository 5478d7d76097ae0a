/*
 * Colors a voucher row from a Style: the first text takes the header font color, the second the
 * secondary font color, and the third text and a divider both take the borders-and-dividers color,
 * with black or white resources standing in for colors the style leaves null. Style change notices
 * set bit 0x1 and invalidateAll sets 0x10. executeBindings acts when either is in mask 0x11, marks
 * for each color whether it is converted or replaced, and then applies all four values together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

public class VoucherItemBinding4 extends StyledListBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views without bound expressions are found by id at slots 5 to 7; slots 0 to 4 come
        // from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivGuid, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llAssetInfo, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlVoucherName, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public VoucherItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VoucherItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 1 to 7; only the root at 0 is held privately here.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags on the five tagged views once mapping is done.
        this.rootLayout.setTag(null);
        this.textThree.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and sits inside the 0x11 mask, so it alone recolors
                // all four views.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 raises the style bit; any other id is ignored and returns false.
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
        synchronized(this) {
            // The snapshot keeps bits raised during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleSecondaryFontColor = null;
        java.lang.String styleBordersAndDividersColor = null;
        boolean styleHeaderFontColorNull = false;
        boolean styleSecondaryFontColorNull = false;
        boolean styleBordersAndDividersColorNull = false;
        int styleColorForLayoutStyleHeaderFontColor = 0;
        int styleColorForLayoutStyleSecondaryFontColor = 0;
        int styleColorForLayoutStyleBordersAndDividersColor = 0;
        int textOneTextColor = 0;
        int textTwoTextColor = 0;
        int textThreeTextColor = 0;
        int dividerBackgroundColor = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // A null style leaves all three strings null, so every view gets its fallback color.
            if (style != null) {
                    // read style.getHeaderFontColor()
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.getSecondaryFontColor()
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                    // read style.getBordersAndDividersColor()
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
            }

                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
                styleBordersAndDividersColorNull = (styleBordersAndDividersColor) == (null);
            if ((dirtyFlags & 0x11L) != 0) {
                // Header picks 0x80 to convert or 0x100 to fall back; secondary picks 0x20 or
                // 0x40.
                if (styleHeaderFontColorNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (styleSecondaryFontColorNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // The borders color sets two bits per case, one for the third text and one for the
                // divider; the conversion below tests 0xa00, either of the two convert bits, so it
                // runs once for both.
                if (styleBordersAndDividersColorNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: with only a secondary color present the bits are 0x20, 0x100, 0x400 and 0x1000;
        // the second text is converted, the first goes black, and the third text and the divider
        // go white.
        if ((dirtyFlags & 0x20L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleSecondaryFontColor = style.getColorForLayout(styleSecondaryFontColor);
            }
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleBordersAndDividersColor = style.getColorForLayout(styleBordersAndDividersColor);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // fall back to default colors where the style leaves a color unset
            textTwoTextColor = ((styleSecondaryFontColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.textTwo, android.R.color.black)) : (styleColorForLayoutStyleSecondaryFontColor));
            textOneTextColor = ((styleHeaderFontColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.textOne, android.R.color.black)) : (styleColorForLayoutStyleHeaderFontColor));
            textThreeTextColor = ((styleBordersAndDividersColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.textThree, android.R.color.white)) : (styleColorForLayoutStyleBordersAndDividersColor));
            // The third text and the divider share one converted value and one white fallback, so
            // within a pass they always match.
            dividerBackgroundColor = ((styleBordersAndDividersColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.divider, android.R.color.white)) : (styleColorForLayoutStyleBordersAndDividersColor));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.textThree.setTextColor(textThreeTextColor);
            this.textOne.setTextColor(textOneTextColor);
            this.textTwo.setTextColor(textTwoTextColor);
            // The divider takes the color as a background drawable, while the texts take it as
            // text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 4 (0x10L): null
    flag mapping end*/
}
