/*
 * Binds a Voucher's title and a Style's colours onto a voucher row: the title text, its colour
 * from the header font colour, and a divider painted with the borders-and-dividers colour.
 * Separate dirty bits track the two inputs: 0x1 for the style, 0x2 for the voucher, and 0x4 for
 * invalidate all. executeBindings therefore refreshes the text when the voucher changed and the
 * colours when the style changed. Only the Style is registered as an observable; the voucher
 * reaches the views through setVoucher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import pl.selvario.mylbpro.R;

public class VoucherItemBinding12 extends VoucherCardBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id into slots 3 to 5; slots 0 to 2 hold the root layout, the
        // divider and the title text.
        sViewsWithIds.put(R.id.clMain, 3);
        sViewsWithIds.put(R.id.cvVoucher, 4);
        sViewsWithIds.put(R.id.ivVoucher, 5);
    }

    public VoucherItemBinding12(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoucherItemBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the Style is observed, and the Voucher is a plain field.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.layout.setTag(null);
        this.text.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both the 0x6 text mask and the 0x5 colour mask, so one invalidation
                // refreshes the title and both colours.
                mDirtyFlags = 0x4L;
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
    /**
     * Only fieldId 0 sets the style bit 0x1; other field ids return false.
     */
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
        // The flags are copied and zeroed under the lock so that setStyle or setVoucher during the
        // pass schedules another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voucherTitle = null;
        Voucher voucher = this.voucher;
        java.lang.String headerFontColor = null;
        java.lang.String bordersAndDividersColor = null;
        Style style = this.style;
        boolean headerFontColorNull = false;
        boolean bordersAndDividersColorNull = false;
        int colorForLayoutHeaderFontColor = 0;
        int colorForLayoutBordersAndDividersColor = 0;
        int titleTextColor = 0;
        int dividerColor = 0;

        // 0x6 is the voucher bit (0x2) or invalidate (0x4); a null voucher passes a null title to
        // setText.
        if ((dirtyFlags & 0x6L) != 0) {
                if (voucher != null) {
                    // read voucher.title
                    voucherTitle = voucher.title;
                }
        }
        // 0x5 is the style bit (0x1) or invalidate (0x4); the voucher bit alone does not re-read
        // the style.
        if ((dirtyFlags & 0x5L) != 0) {
                if (style != null) {
                    // read style.headerFontColor
                    headerFontColor = style.getHeaderFontColor();
                    // read style.bordersAndDividersColor
                    bordersAndDividersColor = style.getBordersAndDividersColor();
                }

                // read style.headerFontColor == null
                headerFontColorNull = (headerFontColor) == (null);
                // read style.bordersAndDividersColor == null
                bordersAndDividersColorNull = (bordersAndDividersColor) == (null);
            // Non-null strings set 0x8 (header) and 0x20 (borders), the bits that gate
            // getColorForLayout below; null strings set 0x10 and 0x40 and take the fallbacks.
            if((dirtyFlags & 0x5L) != 0) {
                if(headerFontColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(bordersAndDividersColorNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(bordersAndDividersColor)
                colorForLayoutBordersAndDividersColor = style.getColorForLayout(bordersAndDividersColor);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(headerFontColor)
                colorForLayoutHeaderFontColor = style.getColorForLayout(headerFontColor);
            }
        }

        // Example: a Style with a header colour and no borders colour gives the title
        // getColorForLayout(headerFontColor) and the divider the app's R.color.black, while a
        // missing header colour gives platform black instead.
        if ((dirtyFlags & 0x5L) != 0) {
            titleTextColor = (headerFontColorNull) ? (ViewDataBinding.getColorFromResource(text, android.R.color.black)) : (colorForLayoutHeaderFontColor);
            dividerColor = (bordersAndDividersColorNull) ? (ViewDataBinding.getColorFromResource(divider, R.color.black)) : (colorForLayoutBordersAndDividersColor);
        }
        // Example: setVoucher alone sets 0x2, so this branch runs and the 0x5 colour branch does
        // not, leaving the colours as last applied.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.text, voucherTitle);
        }
        // The divider's colour is applied as its background drawable, not as a text colour.
        if ((dirtyFlags & 0x5L) != 0) {
            this.text.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Re-registers index 0 on the new Style so that its changes set bit 0x1 through onFieldChange.
     */
    @Override
	public void setStyle(@Nullable Style Style) {
		updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * No updateRegistration here: changes inside the Voucher are not observed, so the title
     * refreshes when setVoucher is called again or on invalidateAll.
     */
    @Override
    public void setVoucher(@Nullable Voucher Voucher) {
        this.voucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
}
