/*
 * Colors the redeem-points dialog from a Style and wires its cancel and confirm buttons to a
 * RedeemPointsDialog. The setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits under the object lock and recomputes only the
 * affected parts: style bits drive the text colors of eleven views and the background of the inner
 * layout, while dialog bits drive the two click listeners. The style is observed at local field 0
 * and the guest at local field 1, and a change callback for either only sets its bit. setGuest
 * stores the guest without marking anything dirty.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;
import com.ralderel.dialogs.RedeemPointsDialog;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

public class RedeemPointsDialogBindingImpl extends RedeemPointsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The spinner has no bound expressions and is looked up by id at slot 15, the last of the
        // 16 slots that mapBindings is asked for.
        sViewsWithIds.put(R.id.spinnerAmount, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private OnClickListenerImpl mDialogOnCancelClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDialogOnConfirmClickAndroidViewViewOnClickListener;

    /**
     * Bit layout: 0x1 style, 0x2 guest, 0x4 dialog, 0x8 full invalidate. Higher bits are set
     * inside executeBindings to select the null or non-null branch of each color expression.
     */
    private long mDirtyFlags = -1L;
    public RedeemPointsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RedeemPointsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields, the style at 0 and the guest at 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ralderel.compontent.CustomButton) bindings[13]
            , (com.ralderel.compontent.CustomButton) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.btCancel.setTag(null);
        this.btConfirm.setTag(null);
        this.etAmount.setTag(null);
        this.etCode.setTag(null);
        this.etComment.setTag(null);
        // The day, month and year fields keep a tag read from string resources, while the other
        // captured views have theirs reset to null.
        this.etDay.setTag(this.etDay.getResources().getString(R.string.tag_day_of_birth));
        this.etMonth.setTag(this.etMonth.getResources().getString(R.string.tag_month_of_birth));
        this.etTable.setTag(null);
        this.etYear.setTag(this.etYear.getResources().getString(R.string.tag_year_of_birth));
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDateText.setTag(null);
        this.tvTableSectionText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 selects the style, 14 the dialog and 19 the guest; any other id returns false.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (14 == variableId) {
            setDialog((com.ralderel.dialogs.RedeemPointsDialog) variable);
        }
        else if (19 == variableId) {
            setGuest((com.ralderel.model.Guest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next executeBindings rebuild both click listeners.
     */
    public void setDialog(@Nullable com.ralderel.dialogs.RedeemPointsDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Only stores the guest; no dirty bit is set and no rebind is requested.
     */
    public void setGuest(@Nullable com.ralderel.model.Guest Guest) {
        this.mGuest = Guest;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes callbacks by registration index: 0 is the style and 1 is the guest, and any other
        // index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
            case 1 :
                return onChangeGuest((Guest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuest(Guest Guest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked read-and-clear keeps bits set by a concurrent setter for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleSecondaryFontColor = null;
        // Fields are read into locals once, so the whole pass uses a single style and a single
        // dialog even if a setter runs meanwhile.
        com.ralderel.model.Style style = mStyle;
        com.ralderel.dialogs.RedeemPointsDialog dialog = mDialog;
        boolean styleHeaderFontColorNull = false;
        boolean styleBackgroundColorNull = false;
        boolean styleSecondaryFontColorNull = false;
        OnClickListenerImpl dialogOnCancelClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dialogOnConfirmClickAndroidViewViewOnClickListener = null;
        int styleGetColorForLayoutStyleSecondaryFontColor = 0;
        int styleGetColorForLayoutStyleBackgroundColor = 0;
        int styleGetColorForLayoutStyleHeaderFontColor = 0;
        int etYearTextColor = 0;
        int mboundView2BackgroundColor = 0;
        int etCommentTextColor = 0;
        int tvDateTextTextColor = 0;
        int etDayTextColor = 0;
        int etTableTextColor = 0;
        int tvTableSectionTextTextColor = 0;
        int tvTitleTextColor = 0;
        int tvAmountTextColor = 0;
        int etMonthTextColor = 0;
        int etCodeTextColor = 0;
        int etAmountTextColor = 0;

        // 0x9 covers both a style change (0x1) and a full invalidate (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                }

                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                styleBackgroundColorNull = (styleBackgroundColor) == (null);
                styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
            // mark which branch of each color expression has to be evaluated
            if((dirtyFlags & 0x9L) != 0) {
                // Each of the four header-colored views has its own branch bit; in the non-null
                // case, 0x400, 0x10000, 0x40000 and 0x100000 together form the mask 0x150400 that
                // is tested before the header color is converted.
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // Seven views use the secondary color; its non-null bits 0x10, 0x100, 0x1000,
                // 0x4000, 0x400000, 0x1000000 and 0x4000000 add up to the mask 0x5405110.
                if(styleSecondaryFontColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // 0xc covers both a dialog change (0x4) and a full invalidate (0x8); when the dialog is
        // null, both listener locals stay null.
        if ((dirtyFlags & 0xcL) != 0) {

                // Each cached listener is created once and then pointed at the current dialog, so
                // a rebind does not allocate new listeners.
                if (dialog != null) {
                    // read dialog::onCancelClick
                    dialogOnCancelClickAndroidViewViewOnClickListener = (((mDialogOnCancelClickAndroidViewViewOnClickListener == null) ? (mDialogOnCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnCancelClickAndroidViewViewOnClickListener).setValue(dialog));
                    // read dialog::onConfirmClick
                    dialogOnConfirmClickAndroidViewViewOnClickListener = (((mDialogOnConfirmClickAndroidViewViewOnClickListener == null) ? (mDialogOnConfirmClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogOnConfirmClickAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        // Example: a style with a non-null secondary color and a null header color sets 0x10 and
        // its sibling bits, so this test passes and the color is converted. The 0x150400 test then
        // fails, and the header views fall back to black.
        if ((dirtyFlags & 0x5405110L) != 0) {
                styleGetColorForLayoutStyleSecondaryFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleSecondaryFontColor) : null);
        }
        // Only the non-null background branch (0x40) converts the color; a null background sets
        // 0x80 instead, and the inner layout gets the transparent resource color.
        if ((dirtyFlags & 0x40L) != 0) {
                styleGetColorForLayoutStyleBackgroundColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBackgroundColor) : null);
        }
        if ((dirtyFlags & 0x150400L) != 0) {
                styleGetColorForLayoutStyleHeaderFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleHeaderFontColor) : null);
        }

        if ((dirtyFlags & 0x9L) != 0) {
                // missing style colors fall back to black text on a transparent background
                etYearTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(etYear, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
                mboundView2BackgroundColor = ((styleBackgroundColorNull) ? (getColorFromResource(mboundView2, R.color.transparent)) : (styleGetColorForLayoutStyleBackgroundColor));
                etCommentTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(etComment, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
                tvDateTextTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(tvDateText, android.R.color.black)) : (styleGetColorForLayoutStyleHeaderFontColor));
                etDayTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(etDay, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
                etTableTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(etTable, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
                tvTableSectionTextTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(tvTableSectionText, android.R.color.black)) : (styleGetColorForLayoutStyleHeaderFontColor));
                tvTitleTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(tvTitle, android.R.color.black)) : (styleGetColorForLayoutStyleHeaderFontColor));
                tvAmountTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(tvAmount, android.R.color.black)) : (styleGetColorForLayoutStyleHeaderFontColor));
                etMonthTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(etMonth, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
                etCodeTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(etCode, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
                etAmountTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(etAmount, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener here clears any listener left by an earlier binding, so the buttons
            // no longer call a dialog that has been removed.
            this.btCancel.setOnClickListener(dialogOnCancelClickAndroidViewViewOnClickListener);
            this.btConfirm.setOnClickListener(dialogOnConfirmClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.etAmount.setTextColor(etAmountTextColor);
            this.etCode.setTextColor(etCodeTextColor);
            this.etComment.setTextColor(etCommentTextColor);
            this.etDay.setTextColor(etDayTextColor);
            this.etMonth.setTextColor(etMonthTextColor);
            this.etTable.setTextColor(etTableTextColor);
            this.etYear.setTextColor(etYearTextColor);
            // The int color is wrapped in a drawable because the background adapter takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
            this.tvAmount.setTextColor(tvAmountTextColor);
            this.tvDateText.setTextColor(tvDateTextTextColor);
            this.tvTableSectionText.setTextColor(tvTableSectionTextTextColor);
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RedeemPointsDialog value;
        /**
         * Returns this for a non-null dialog and null otherwise, so a null dialog leaves the
         * cancel button with no listener.
         */
        public OnClickListenerImpl setValue(RedeemPointsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue would
            // otherwise have returned null instead of this instance.
            this.value.onCancelClick(arg0); 
        }
    }
    /**
     * Same pattern as the cancel listener, forwarding clicks to onConfirmClick of the held dialog.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RedeemPointsDialog value;
        public OnClickListenerImpl1 setValue(RedeemPointsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }
}
