/*
 * Colours a vacation list row's three TextViews from a Style's font colors. setStyle stores the
 * style, registers it in observable slot 0, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll does the same with bit 0x2, and a change reported by the style itself reaches
 * onChangeStyle, which sets 0x1 again. executeBindings later takes and clears mDirtyFlags. It
 * gives tvDays, tvDate and tvType the getColorForLayout result of headerFontColor,
 * secondaryFontColor and paragraphFontColor, or the platform black when that string is null. After
 * construction, every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMyvacationBindingImpl extends ItemMyvacationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemMyvacationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the four bound views under root, indices 0 to 3. There are no included layouts and
        // no id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyvacationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only by the style. The views are passed to
        // the superclass as indices 0, 1, 3, 2, not in index order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that mapBindings read to locate each bound view.
        this.rlBase.setTag(null);
        this.tvDate.setTag(null);
        this.tvDays.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit set, so the first pass colours all three views even
        // if setStyle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the whole mask. 0x2 is the rebind-everything bit; 0x1 is the
                // style.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the same id setStyle reports through notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Slot 0 routes this style's change callbacks to onFieldChange case 0.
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
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the style dirty; a change reported with any other id returns
            // false and schedules nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the shared mask under the lock. A setStyle arriving during this
            // pass sets its bit again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorNull = false;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleSecondaryFontColor = null;
        boolean styleSecondaryFontColorNull = false;
        java.lang.String styleParagraphFontColor = null;
        boolean styleParagraphFontColorNull = false;
        int styleHeaderFontColorInt = 0;
        int styleSecondaryFontColorInt = 0;
        int styleParagraphFontColorInt = 0;
        int tvDaysTextColor = 0;
        int tvDateTextColor = 0;
        int tvTypeTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null style all three strings stay null, so every text view falls back to
                // black.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.headerFontColor == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                // read style.secondaryFontColor == null
                styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
                // read style.paragraphFontColor == null
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // These set branch bits on the local copy only: 0x10/0x20 for header set or null,
            // 0x40/0x80 for secondary, 0x4/0x8 for paragraph. The outer test already holds, so
            // each inner 0x3 check passes.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleSecondaryFontColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // getColorForLayout runs only for non-null color strings. safeUnbox turns a null Integer
        // into 0.
        if ((dirtyFlags & 0x40L) != 0) {
            // read style.getColorForLayout(style.secondaryFontColor)
            styleSecondaryFontColorInt = safeUnbox(style != null ? style.getColorForLayout(styleSecondaryFontColor) : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // read style.getColorForLayout(style.paragraphFontColor)
            styleParagraphFontColorInt = safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read style.getColorForLayout(style.headerFontColor)
            styleHeaderFontColorInt = safeUnbox(style != null ? style.getColorForLayout(styleHeaderFontColor) : null);
        }

        // For example, with headerFontColor set and secondaryFontColor null, bit 0x10 makes tvDays
        // use styleHeaderFontColorInt. Bit 0x80 skips getColorForLayout, and tvDate gets
        // android.R.color.black resolved against its own context.
        if ((dirtyFlags & 0x3L) != 0) {

                // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                tvTypeTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(tvType, android.R.color.black)) : (styleParagraphFontColorInt));
                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                tvDaysTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(tvDays, android.R.color.black)) : (styleHeaderFontColorInt));
                // read style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
                tvDateTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(tvDate, android.R.color.black)) : (styleSecondaryFontColorInt));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvDate.setTextColor(tvDateTextColor);
            this.tvDays.setTextColor(tvDaysTextColor);
            this.tvType.setTextColor(tvTypeTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
