/*
 * Applies a Style's header, paragraph and background colors to the title, the info text and the
 * card of the PIN dialog, recording pending work as bits in mDirtyFlags. setStyle registers the
 * style for change callbacks, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x4;
 * onChangeStyle sets 0x1 when the style reports field id 0. executeBindings takes and clears the
 * flags under the object lock and checks each color for null. It converts only the non-null colors
 * through getColorForLayout, then pushes the results to the views. setDialog only stores its
 * reference.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;

public class RecommendedEmployeePinDialogBindingImpl extends RecommendedEmployeePinDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have no bound expressions and are looked up by id into slots 3 to 6, after
        // the root (0), the title (1) and the info text (2), so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.clPin, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.otpPin, 4);
        sViewsWithIds.put(R.id.btConfirm, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btCancel, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Bit layout: 0x1 means the style changed and 0x4 means everything is invalid. During
     * executeBindings, the pairs 0x8/0x10, 0x20/0x40 and 0x80/0x100 select the non-null or null
     * branch of the paragraph, header and background colors.
     */
    private long mDirtyFlags = -1L;
    public RecommendedEmployeePinDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecommendedEmployeePinDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, the style at index 0, which matches
        // updateRegistration(0, ...) in setStyle.
        super(bindingComponent, root, 1
            , (com.ralderel.compontent.CustomButton) bindings[6]
            , (com.ralderel.compontent.CustomButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.mukesh.OtpView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Once captured into fields, the views that receive bound colors have their tags reset to
        // null.
        this.tvInfo.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 selects the dialog and 29 the style; any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (14 == variableId) {
            setDialog((com.ralderel.dialogs.RecommendedEmployeePinDialog) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set and no rebind is requested.
     */
    public void setDialog(@Nullable com.ralderel.dialogs.RecommendedEmployeePinDialog Dialog) {
        this.mDialog = Dialog;
    }
    public void setStyle(@Nullable Style Style) {
        // Registers the new style at local field 0, replacing any earlier registration, so its
        // property-change callbacks reach onFieldChange.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 29 is the same id that setVariable maps to the style, so observers of this binding hear
        // about the change.
        notifyPropertyChanged(29);
        super.requestRebind();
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
        // Only a change reported with field id 0 marks the style dirty; any other field id is
        // ignored and returns false.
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
            // Reading and clearing in one locked step means a setter running at the same time sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleParagraphFontColor = null;
        com.ralderel.model.Style style = mStyle;
        boolean styleHeaderFontColorNull = false;
        boolean styleBackgroundColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int styleGetColorForLayoutStyleParagraphFontColor = 0;
        int styleGetColorForLayoutStyleBackgroundColor = 0;
        int styleGetColorForLayoutStyleHeaderFontColor = 0;
        int tvInfoTextColor = 0;
        int tvTitleTextColor = 0;
        int mboundView0CardBackgroundColor = 0;

        // 0x5 covers both a style change (0x1) and a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With no style, all three strings stay null and every view takes its fallback
                // color.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }

                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                styleBackgroundColorNull = (styleBackgroundColor) == (null);
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // mark which branch of each color expression has to be evaluated
            if((dirtyFlags & 0x5L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Runs only when the paragraph color was non-null (bit 0x8), so getColorForLayout
                // is never handed a null string here; safeUnbox turns a null result into 0.
                styleGetColorForLayoutStyleParagraphFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                styleGetColorForLayoutStyleBackgroundColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBackgroundColor) : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                styleGetColorForLayoutStyleHeaderFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleHeaderFontColor) : null);
        }

        // Example: a style with headerFontColor set and paragraphFontColor null gets bits 0x20 and
        // 0x10, so the header color is converted for tvTitle while tvInfo takes the black resource
        // color.
        if ((dirtyFlags & 0x5L) != 0) {
                // missing style colors fall back to black text on a white card
                tvInfoTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(tvInfo, android.R.color.black)) : (styleGetColorForLayoutStyleParagraphFontColor));
                tvTitleTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(tvTitle, android.R.color.black)) : (styleGetColorForLayoutStyleHeaderFontColor));
                mboundView0CardBackgroundColor = ((styleBackgroundColorNull) ? (getColorFromResource(mboundView0, android.R.color.white)) : (styleGetColorForLayoutStyleBackgroundColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied only under 0x5, so a rebind that involves no style change leaves the colors
            // untouched.
            this.mboundView0.setCardBackgroundColor(mboundView0CardBackgroundColor);
            this.tvInfo.setTextColor(tvInfoTextColor);
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
    }
}
