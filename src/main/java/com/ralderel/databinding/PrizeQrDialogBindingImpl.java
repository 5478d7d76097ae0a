/*
 * Applies colours from a Style to the text views and a card of a prize QR dialog layout through
 * Android data binding. setStyle, a style field change or invalidateAll raises a bit in
 * mDirtyFlags and requests a rebind. The framework later runs executeBindings, which takes and
 * clears the flags under the lock and reads three colour strings from the style. It resolves each
 * string through Style.getColorForLayout and falls back to a fixed resource colour when a string
 * is null. Bit 0x1 marks a new or changed style and bit 0x2 a full invalidation; higher bits are
 * set only on a local copy inside executeBindings.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public class PrizeQrDialogBindingImpl extends PrizeQrDialogBinding  {

    /**
     * There are no included layouts, so mapBindings walks only the views of this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two views without binding expressions are found by id, and the numbers are their
        // slots in the bindings array that the private constructor reads.
        sViewsWithIds.put(R.id.ivQr, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Fills an array of 8 slots: slot 0 is the root, slots 1 to 5 are views found through their
     * binding tags, and slots 6 and 7 come from sViewsWithIds.
     */
    public PrizeQrDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the count of observable fields and hands the views to the superclass in its
     * parameter order, so slot 7 becomes the cancel icon and slot 6 the QR image. Tags are cleared
     * once mapping has used them, setRootTag links the root to this binding, and invalidateAll
     * then schedules the first bind.
     */
    private PrizeQrDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (CardView) bindings[2]
            );
        this.headerTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPoints.setTag(null);
        this.tvTitle.setTag(null);
        this.viewCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending flags with 0x2 alone; because executeBindings tests the mask 0x3, this
     * still recomputes every colour.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit remains, that is, between a setStyle, style change or invalidateAll and
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 29 is handled, and it goes to setStyle; any other id leaves state untouched
     * and returns false so the caller knows the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the style under local field id 0 so its change notifications reach onFieldChange,
     * stores it, marks bit 0x1 and schedules a rebind; null is accepted and later yields the
     * fallback colours.
     */
    public void setStyle(@Nullable Style style) {
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only one this class registers, through setStyle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with field id 0 marks the style dirty; any other field id is ignored and
     * reported as unhandled.
     */
    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags in one locked step, so a setStyle that runs during this bind
     * sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = mStyle;
        java.lang.String styleVoucherFontColor = null;
        java.lang.String styleImageTextLightColor = null;
        java.lang.String styleHeaderFontColor = null;
        boolean styleVoucherFontColorEmpty = false;
        boolean styleImageTextLightColorEmpty = false;
        boolean styleHeaderFontColorEmpty = false;
        int voucherColor = 0;
        int imageTextLightColor = 0;
        int headerColor = 0;
        int headerTextColor = 0;
        int pointsColor = 0;
        int descriptionColor = 0;
        int cancelColor = 0;
        int titleColor = 0;

        // With a null style, all three strings stay null and every view later gets its fallback
        // colour.
        if ((dirtyFlags & 0x3L) != 0) {
                if (style != null) {
                    styleVoucherFontColor = style.getVoucherFontColor();
                    styleImageTextLightColor = style.getImageTextLightColor();
                    styleHeaderFontColor = style.getHeaderFontColor();
                }


                styleVoucherFontColorEmpty = (styleVoucherFontColor) == (null);
                styleImageTextLightColorEmpty = (styleImageTextLightColor) == (null);
                styleHeaderFontColorEmpty = (styleHeaderFontColor) == (null);
            // For each string, one side of a bit pair is set on the local copy: 0x10, 0x40 and
            // 0x400 when the voucher colour is present and 0x20, 0x80 and 0x800 when it is null;
            // 0x100 or 0x200 for the image text light colour; 0x4 or 0x8 for the header colour.
            // For example, a style with only a voucher colour turns flags 0x1 into 0x659.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleVoucherFontColorEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleImageTextLightColorEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // colours from the style are only resolved for the values that are set
        if ((dirtyFlags & 0x450L) != 0) {
                // 0x450 combines the three voucher-present bits, so getColorForLayout runs once
                // and feeds the title, points and description; safeUnbox turns a null result into
                // 0.
                voucherColor = safeUnbox(style != null ? style.getColorForLayout(styleVoucherFontColor) : null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                imageTextLightColor = safeUnbox(style != null ? style.getColorForLayout(styleImageTextLightColor) : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                headerColor = safeUnbox(style != null ? style.getColorForLayout(styleHeaderFontColor) : null);
        }

        // Each view takes the resolved colour when its string is present and otherwise a resource
        // colour: black for the header, points, description and title texts, and white for the
        // cancel card background. Continuing the example, the title, points and description get
        // the voucher colour, the header gets black and the cancel card gets white.
        if ((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorEmpty) {
                    headerTextColor = getColorFromResource(headerTextView, android.R.color.black);
                }
                else {
                    headerTextColor = headerColor;
                }
                if(styleVoucherFontColorEmpty) {
                    pointsColor = getColorFromResource(tvPoints, android.R.color.black);
                }
                else {
                    pointsColor = voucherColor;
                }
                if(styleVoucherFontColorEmpty) {
                    descriptionColor = getColorFromResource(tvDescription, android.R.color.black);
                }
                else {
                    descriptionColor = voucherColor;
                }
                if(styleImageTextLightColorEmpty) {
                    cancelColor = getColorFromResource(viewCancel, R.color.white);
                }
                else {
                    cancelColor = imageTextLightColor;
                }
                if(styleVoucherFontColorEmpty) {
                    titleColor = getColorFromResource(tvTitle, android.R.color.black);
                }
                else {
                    titleColor = voucherColor;
                }
        }
        // All five setters run together whenever any style colour may have changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerTextView.setTextColor(headerTextColor);
            this.tvDescription.setTextColor(descriptionColor);
            this.tvPoints.setTextColor(pointsColor);
            this.tvTitle.setTextColor(titleColor);
            this.viewCancel.setCardBackgroundColor(cancelColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
