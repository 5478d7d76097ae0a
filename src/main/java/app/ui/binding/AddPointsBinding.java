/*
 * Colors an add-points dialog's root scroll view, card and four text views from a Style.
 * setStyle() registers the Style as observed field 0, sets dirty bit 0x1 and requests a rebind,
 * and a later whole-object change notification sets the same bit through onFieldChange.
 * executeBindings() snapshots and clears the flags under the lock, reads three color strings, sets
 * branch bits that choose between a resource fallback and getColorForLayout, and applies all six
 * colors when bit 0x1 or 0x4 is set. A null color string falls back to black for text and to white
 * for the tint and the card.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.AddPointsDialog;
import com.ralderel.model.Style;
import androidx.databinding.adapters.Converters;

public class AddPointsBinding extends VoucherDialogBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 10 hold views reached only by id. The bound views in slots 1 to 5 and the
        // root in slot 0 are located by mapBindings without this table.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clViews, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clScan, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivInfo, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btAddPoints, 10);
    }
    /**
     * All bits start set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root scroll view is kept here because executeBindings() tints it but it is not passed to the base
     * constructor.
     */
    private final NestedScrollView mboundView0;

    public AddPointsBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size, covering slots 0 through 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AddPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: slot 10 is the button passed first, and slot 1
        // is the card passed last.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (CardView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Each bound view's tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.descriptionText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full rebind. executeBindings() tests 0x5, so this bit and a style change (0x1)
                // both repaint.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0 exists, and ids other than 0 return false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // fieldId 0 is the data binding whole-object notification. A change to a single Style
        // property under any other id returns false and repaints nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(AddPointsDialog Dialog) {
        // Stores the dialog without setting a dirty bit or requesting a rebind, and
        // executeBindings() does not read it.
        this.dialog = Dialog;
    }

    @Override
    public void setStyle(Style Style) {
        // The style field and bit 0x1 are in place before notifyPropertyChanged and requestRebind() run.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String styleImageTextLightColor = null;
        String styleHeaderFontColor2 = null;
        String styleBackgroundColor = null;
        boolean styleTextColorNull = false;
        boolean styleHeaderFontColor2Null = false;
        boolean styleBackgroundColorNull = false;
        int styleBackgroundColorcolorForLayout = 0;
        int styleTextColorcolorForLayout = 0;
        int styleHeaderFontColor2colorForLayout = 0;
        int mboundView0BackgroundTint = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int amountTextColor = 0;
        int descriptionTextColor = 0;
        int cardViewBackgroundColor = 0;

        // 0x5 combines the style bit 0x1 and the full-rebind bit 0x4. Either one recomputes every
        // color, and with neither set all six views are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                if (style != null) {
                    // read style.imageTextLightColor
                    styleImageTextLightColor = style.getImageTextLightColor();
                    // read style.headerFontColor
                    styleHeaderFontColor2 = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }

                // read style.imageTextLightColor == null
                styleTextColorNull = (styleImageTextLightColor) == (null);
                // read style.headerFontColor == null
                styleHeaderFontColor2Null = (styleHeaderFontColor2) == (null);
                // read style.backgroundColor == null
                styleBackgroundColorNull = (styleBackgroundColor) == (null);
            // The branch bits are set only in the local copy and decide which getColorForLayout
            // calls run. For example, a non-null background color sets 0x200 so its layout color
            // is computed, while a null one sets 0x400 and the white resource is used instead.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleTextColorNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleHeaderFontColor2Null) {
                        // Each header-color branch sets four bits, one for each text view that
                        // uses the header color. The non-null set 0x8|0x20|0x80|0x2000 equals
                        // 0x20a8, the mask tested further down.
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (style != null) {
                    // read style.colorForLayout(style.backgroundColor)
                    styleBackgroundColorcolorForLayout = style.getColorForLayout(styleBackgroundColor);
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (style != null) {
                    // read style.colorForLayout(style.imageTextLightColor)
                    styleTextColorcolorForLayout = style.getColorForLayout(styleImageTextLightColor);
                }
        }
        // Because 0x20a8 is the OR of the four non-null header bits, one call produces the color
        // shared by all four text views.
        if ((dirtyFlags & 0x20a8L) != 0) {

                if (style != null) {
                    // read style.colorForLayout(style.headerFontColor)
                    styleHeaderFontColor2colorForLayout = style.getColorForLayout(styleHeaderFontColor2);
                }
        }
        // Worked case: with a null style all three strings stay null, so every null flag is true.
        // The text views become black, and the root tint and the card become white, each read from
        // resources through that view.
        if ((dirtyFlags & 0x5L) != 0) {

                // read style.headerFontColor == null ? @android:color/black : style.colorForLayout(style.headerFontColor)
                subtitleTextColor = ((styleHeaderFontColor2Null) ? (ViewDataBinding.getColorFromResource(subtitleText, android.R.color.black)) : (styleHeaderFontColor2colorForLayout));
                amountTextColor = ((styleHeaderFontColor2Null) ? (ViewDataBinding.getColorFromResource(amountText, android.R.color.black)) : (styleHeaderFontColor2colorForLayout));
                descriptionTextColor = ((styleHeaderFontColor2Null) ? (ViewDataBinding.getColorFromResource(descriptionText, android.R.color.black)) : (styleHeaderFontColor2colorForLayout));

                // read style.backgroundColor == null ? @color/white : style.colorForLayout(style.backgroundColor)
                mboundView0BackgroundTint = ((styleBackgroundColorNull) ? (ViewDataBinding.getColorFromResource(mboundView0, pl.selvario.mylbpro.R.color.white)) : (styleBackgroundColorcolorForLayout));

                // read style.imageTextLightColor == null ? @color/white : style.colorForLayout(style.imageTextLightColor)
                cardViewBackgroundColor = ((styleTextColorNull) ? (ViewDataBinding.getColorFromResource(cardView, pl.selvario.mylbpro.R.color.white)) : (styleTextColorcolorForLayout));

                // read style.headerFontColor == null ? @android:color/black : style.colorForLayout(style.headerFontColor)
                titleTextColor = ((styleHeaderFontColor2Null) ? (ViewDataBinding.getColorFromResource(titleText, android.R.color.black)) : (styleHeaderFontColor2colorForLayout));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The root takes a tint list, so the single color is wrapped into a ColorStateList
            // first.
            this.mboundView0.setBackgroundTintList(Converters.convertColorToColorStateList(mboundView0BackgroundTint));
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.amountText.setTextColor(amountTextColor);
            this.descriptionText.setTextColor(descriptionTextColor);
            this.cardView.setCardBackgroundColor(cardViewBackgroundColor);
        }
    }
}
