/*
 * Binds the add-points dialog layout to a Style model and to the dialog object. From style values
 * it colours the root background, four text views and a cancel card. Setters and change callbacks
 * only mark bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes
 * those bits, picks which style colours to resolve, and writes the views. A null style value falls
 * back to a colour resource, and so does every value when style itself is null: white for the root
 * and the card, black for the text.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

public class AddPointsDialogBindingImpl extends AddPointsDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by their id, with their slots in the 11-entry bindings array. Slots 0 to 5
     * hold the root and the five views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clViews, 6);
        sViewsWithIds.put(R.id.clScan, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 8);
        sViewsWithIds.put(R.id.ivInfo, 9);
        sViewsWithIds.put(R.id.btAddPoints, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public AddPointsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the single local observable slot, id 0, used for style. Each cast
     * requires the view in that slot to have exactly that class.
     */
    private AddPointsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ralderel.compontent.CustomButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clears the tags used to locate these views. setRootTag then attaches the binding to the
        // root, and invalidateAll queues the first full pass.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvInfo.setTag(null);
        this.tvLocationName.setTag(null);
        this.tvValue.setTag(null);
        this.viewCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 falls inside the 0x5 mask tested in executeBindings, so a full invalidation re-reads
     * every style colour just as a style change does.
     */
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

    /**
     * Id 14 is routed to setDialog and id 29 to setStyle. Other ids return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setDialog((com.ralderel.dialogs.AddPointsDialog) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ralderel.dialogs.AddPointsDialog Dialog) {
        this.mDialog = Dialog;
    }
    /**
     * updateRegistration moves the listener to the new style at local slot 0 before the field and
     * bit 0x1 are set. The rebind request that follows therefore sees the new object.
     */
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice with field id 0 sets bit 0x1. Other field ids return false, so no rebind is
     * requested.
     */
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock. Changes that arrive during this pass set
     * new bits and lead to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleImageTextLightColor = null;
        com.ralderel.model.Style style = mStyle;
        boolean styleImageTextLightColorNull = false;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorNull = false;
        java.lang.Integer styleColorForLayoutStyleImageTextLightColor = null;
        java.lang.Integer styleColorForLayoutStyleHeaderFontColor = null;
        java.lang.Integer styleColorForLayoutStyleBackgroundColor = null;
        int styleHeaderFontColorNullAndroidColorBlackStyleColorForLayoutStyleHeaderFontColor = 0;
        boolean styleBackgroundColorNullJavaLangObjectNull = false;
        java.lang.String styleBackgroundColor = null;
        int styleBackgroundColorNullColorWhiteStyleColorForLayoutStyleBackgroundColor = 0;
        int styleImageTextLightColorNullColorWhiteStyleColorForLayoutStyleImageTextLightColor = 0;

        // Style getters are read only for a style change or a full invalidation. With a null
        // style, all three strings stay null and every colour falls back to its resource.
        if ((dirtyFlags & 0x5L) != 0) {

                if (style != null) {
                    // read style.imageTextLightColor
                    styleImageTextLightColor = style.getImageTextLightColor();
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }


                // read style.imageTextLightColor == null
                styleImageTextLightColorNull = (styleImageTextLightColor) == (null);
                // read style.headerFontColor == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
            // The null test on headerFontColor sets four bits at once: 0x8, 0x20, 0x80 and 0x2000
            // when the colour is present, or the other four when it is null. The mask 0x20a8 below
            // is the OR of the four present bits, so that colour is resolved once.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleImageTextLightColorNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read style.backgroundColor == null
                styleBackgroundColorNullJavaLangObjectNull = (styleBackgroundColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBackgroundColorNullJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // For example, a style with a non-null backgroundColor, a null imageTextLightColor and a
        // non-null headerFontColor yields bits 0x200, 0x1000 and the 0x20a8 group.
        // getColorForLayout runs for the background and header colours, and viewCancel later gets
        // the white resource.
        if ((dirtyFlags & 0x200L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.backgroundColor)
                    styleColorForLayoutStyleBackgroundColor = style.getColorForLayout(styleBackgroundColor);
                }
        }

        if ((dirtyFlags & 0x800L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.imageTextLightColor)
                    styleColorForLayoutStyleImageTextLightColor = style.getColorForLayout(styleImageTextLightColor);
                }
        }

        if ((dirtyFlags & 0x20a8L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    styleColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
                }
        }

        // Each fallback colour is read through a view of this layout only for its context: black
        // through tvInfo, and white through the root and through viewCancel. safeUnbox turns a
        // null Integer from getColorForLayout into 0.
        if ((dirtyFlags & 0x5L) != 0) {

            if (styleHeaderFontColorNull) {
                // read @android:color/black
                styleHeaderFontColorNullAndroidColorBlackStyleColorForLayoutStyleHeaderFontColor = getColorFromResource(this.tvInfo, android.R.color.black);
            }
            else {
                // read safeUnbox(style.getColorForLayout(style.headerFontColor))
                styleHeaderFontColorNullAndroidColorBlackStyleColorForLayoutStyleHeaderFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutStyleHeaderFontColor);
            }
            if (styleBackgroundColorNullJavaLangObjectNull) {
                // read @color/white
                styleBackgroundColorNullColorWhiteStyleColorForLayoutStyleBackgroundColor = getColorFromResource(this.mboundView0, R.color.white);
            }
            else {
                // read safeUnbox(style.getColorForLayout(style.backgroundColor))
                styleBackgroundColorNullColorWhiteStyleColorForLayoutStyleBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutStyleBackgroundColor);
            }
            if (styleImageTextLightColorNull) {
                // read @color/white
                styleImageTextLightColorNullColorWhiteStyleColorForLayoutStyleImageTextLightColor = getColorFromResource(this.viewCancel, R.color.white);
            }
            else {
                // read safeUnbox(style.getColorForLayout(style.imageTextLightColor))
                styleImageTextLightColorNullColorWhiteStyleColorForLayoutStyleImageTextLightColor = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutStyleImageTextLightColor);
            }
        }
        // Uses the same 0x5 mask as the block above, so these writes only ever use values computed
        // in this pass. The one header colour goes to all four text views.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(styleBackgroundColorNullColorWhiteStyleColorForLayoutStyleBackgroundColor));
            this.tvDate.setTextColor(styleHeaderFontColorNullAndroidColorBlackStyleColorForLayoutStyleHeaderFontColor);
            this.tvInfo.setTextColor(styleHeaderFontColorNullAndroidColorBlackStyleColorForLayoutStyleHeaderFontColor);
            this.tvLocationName.setTextColor(styleHeaderFontColorNullAndroidColorBlackStyleColorForLayoutStyleHeaderFontColor);
            this.tvValue.setTextColor(styleHeaderFontColorNullAndroidColorBlackStyleColorForLayoutStyleHeaderFontColor);
            this.viewCancel.setCardBackgroundColor(styleImageTextLightColorNullColorWhiteStyleColorForLayoutStyleImageTextLightColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
        flags 3, 5, 7, 13 (0x8L, 0x20L, 0x80L, 0x2000L): style.headerFontColor != null
        flags 4, 6, 8, 14 (0x10L, 0x40L, 0x100L, 0x4000L): style.headerFontColor == null
        flag 9 (0x200L): style.backgroundColor != null
        flag 10 (0x400L): style.backgroundColor == null
        flag 11 (0x800L): style.imageTextLightColor != null
        flag 12 (0x1000L): style.imageTextLightColor == null
    flag mapping end*/
}
