/*
 * Binds a manuals section item by setting the text colour of textManualName from the bound Style.
 * setStyle registers the Style as observed field 0, sets dirty bit 0x1 and requests a rebind, and
 * a change reported by the Style reaches the same bit through onFieldChange. invalidateAll sets
 * the full-refresh bit 0x8, and the constructor ends with it, so the first pass binds everything.
 * executeBindings takes and clears the dirty bits under the lock and writes the colour whenever
 * bit 0x1 or 0x8 is present.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemManualsSectionBindingImpl extends ItemManualsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: slots 2 and 3 hold views found by id, while
     * slots 0 and 1 are cast below to the root layout and textManualName.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.manualImage, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 3);
    }

    /**
     * Collects the layout's views into a four-slot array and hands it to the private constructor.
     */
    public ItemManualsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemManualsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed fields, which matches the single Style registered at
        // index 0 in setStyle.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of llBase and textManualName before the root is tagged with this
        // binding.
        this.llBase.setTag(null);
        this.textManualName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-refresh bit, and the 0x9 test in
                // executeBindings includes it, so the colour is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 29 and 16 select the three setters; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (16 == variableId) {
            setFontColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the Style as observed field 0, so its own change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setFontColor(@Nullable Integer FontColor) {
        this.mFontColor = FontColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only index 0 is registered, so any other index falls through to false.
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only fieldId 0 marks the style dirty; any other field id returns false and triggers no
        // rebind.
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
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer styleGetColorForLayoutFontColor = null;
        int JavaDataBinderSafeUnboxstyleColorForLayoutFontColor = 0;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleHeaderFontColor = null;
        boolean backgroundColorForLayoutColorNull = false;

        // 0x9 is the style bit plus the full-refresh bit; with a null style the header colour
        // stays null and the black fallback is chosen.
        if ((dirtyFlags & 0x9L) != 0) {


                if (style != null) {
                    // read com.ralderel.model.Style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                }

            backgroundColorForLayoutColorNull = (styleHeaderFontColor) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(backgroundColorForLayoutColorNull) {
                        // Branch bits: 0x20 marks a missing header colour and 0x10 a present one,
                        // and only 0x10 leads to getColorForLayout. For example, after
                        // invalidateAll (0x8) with a header colour set, the flags become 0x18 and
                        // the next block runs.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // safeUnbox turns a null result from getColorForLayout into 0.
        if ((dirtyFlags & 0x10L) != 0) {

                if (style != null) {
                    // read com.ralderel.model.Style.getColorForLayout(com.ralderel.model.Style.headerFontColor)
                    styleGetColorForLayoutFontColor = style.getColorForLayout(styleHeaderFontColor);
                }

                // read JavaDataBinderSafeUnboxSystem.getInt(colorForLayoutColor)
                JavaDataBinderSafeUnboxstyleColorForLayoutFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutFontColor);
        }

        int JavaDataBinderSafeUnbox = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // header font colour of the style, black when the style has none
                JavaDataBinderSafeUnbox = backgroundColorForLayoutColorNull ? (getColorFromResource(textManualName, android.R.color.black)) : (JavaDataBinderSafeUnboxstyleColorForLayoutFontColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.textManualName.setTextColor(JavaDataBinderSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
