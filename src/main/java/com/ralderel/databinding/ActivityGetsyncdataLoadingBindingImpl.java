/*
 * Binds the sync-data loading screen's views and keeps the loading text's color in step with a
 * Style model. The constructor maps the inflated view tree into a seven-slot array and hands the
 * slots to the superclass, binding the two included layouts through their own bind methods. It
 * then invalidates everything so a first rebind is queued. Setters and field-change callbacks
 * record work as bits in mDirtyFlags under the instance lock; executeBindings takes and clears
 * those bits in one step and applies only the changes they call for. Of the two variables, only
 * the Style value reaches a view.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ActivityGetsyncdataLoadingBindingImpl extends ActivityGetsyncdataLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each id-bearing view to its slot in the bindings array; slots 0 and 1 (the root and
        // the loading text) are not in this table.
        sViewsWithIds.put(R.id.appBlockerLayout, 2);
        sViewsWithIds.put(R.id.maintenanceLayout, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivLogo, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGetsyncdataLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 7 slots, one for each index this class
        // reads (0 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGetsyncdataLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts are bound from their root views
        super(bindingComponent, root, 2
            , (bindings[2] != null) ? com.ralderel.databinding.UpdateBlockerLayoutBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (bindings[3] != null) ? com.ralderel.databinding.MaintenanceLayoutBinding.bind((View) bindings[3]) : null
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoading.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings so the text color is set even if setStyle is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the invalidate bit 0x4; executeBindings treats it
                // like a style change because it tests the mask 0x5 (0x1 | 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the guest bit 0x2, which executeBindings
            // never reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 and 19 are the variable ids this layout accepts; any other id returns false so the
        // caller can tell the variable does not belong here.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (19 == variableId) {
            setGuest((com.ralderel.model.Guest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Moves local field 0 to the new Style so its later change events reach onChangeStyle.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 makes the next executeBindings recompute the text color; then observers of this
        // binding learn that property 29 changed, and a rebind is scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setGuest(@Nullable com.ralderel.model.Guest Guest) {
        // Only stores the reference: no registration and no dirty bit, so a new Guest does not by
        // itself trigger a rebind.
        this.mGuest = Guest;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; 0 is Style and 1 is Guest, and any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
            case 1 :
                return onChangeGuest((com.ralderel.model.Guest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only field id 0, the whole-object change, sets the style bit; a change to a single named
        // property returns false and schedules nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuest(com.ralderel.model.Guest Guest, int fieldId) {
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
            // Copying and zeroing the flags in one locked step means a change that arrives while
            // the views are being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorJavaLangObjectNull = false;
        int styleColorForLayoutStyleHeaderFontColor = 0;
        int tvLoadingTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null style leaves the color string null, which takes the black branch below.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                }

                // read style.headerFontColor == null
                styleHeaderFontColorJavaLangObjectNull = (styleHeaderFontColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(styleHeaderFontColorJavaLangObjectNull) {
                        // 0x10 marks the null-color case and 0x8 the case that needs
                        // getColorForLayout, so the lookup below runs only when a color string
                        // exists. Example: setStyle with a non-null header color gives 0x1, which
                        // becomes 0x9, and the lookup runs.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    styleColorForLayoutStyleHeaderFontColor = ViewDataBinding.safeUnbox(style.getColorForLayout(styleHeaderFontColor));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                tvLoadingTextColor = ((styleHeaderFontColorJavaLangObjectNull) ? (getColorFromResource(tvLoading, android.R.color.black)) : (styleColorForLayoutStyleHeaderFontColor));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied only for the style or invalidate bits; a guest-only pass (0x2) leaves the
            // text color untouched.
            this.tvLoading.setTextColor(tvLoadingTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): guest
        flag 2 (0x4L): null
        flag 3 (0x8L): style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
        flag 4 (0x10L): style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
    flag mapping end*/
}
