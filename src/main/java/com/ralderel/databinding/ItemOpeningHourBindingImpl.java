/*
 * Colours the opening-hour row's day and hours text from the style's paragraph font color. It
 * falls back to the platform black when the style or that color is null. setStyle registers the
 * style in observable slot 0 and sets dirty bit 0x1, invalidateAll sets 0x8, and executeBindings
 * acts on either. setFontColor and setBackgroundColor only store their values in the base fields:
 * they set no dirty bit, request no rebind, and executeBindings does not read them.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOpeningHourBindingImpl extends ItemOpeningHourBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOpeningHourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: 0 is the ConstraintLayout root, 1 is tvDay and 2 is tvHours.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOpeningHourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root has no public field in the base class, so it is kept here to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvHours.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks full invalidation; 0x1 is the style.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4, 29 and 16 select background color, style and font color; only 29 is also passed to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (16 == variableId) {
            setFontColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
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

    public void setFontColor(@Nullable java.lang.Integer FontColor) {
        this.mFontColor = FontColor;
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
            case 0: {
                // Only fieldId 0 marks the style dirty; any other id returns false and schedules
                // nothing.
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
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the shared mask under the lock so a setStyle during this pass
            // is kept for the next.
            mDirtyFlags = 0;
        }
        java.lang.String styleParagraphFontColor = null;
        boolean styleParagraphFontColorNull = false;
        com.ralderel.model.Style style = mStyle;
        int styleParagraphFontColorInt = 0;
        int tvDayTextColor = 0;
        int tvHoursTextColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                if (style != null) {
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read (style.paragraphFontColor) == null
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // Both views share one color, so a null paragraph color sets 0x20 and 0x80 together,
            // and a set one sets 0x10 and 0x40.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // 0x50 covers the two set bits, so getColorForLayout is called once for both views.
        if ((dirtyFlags & 0x50L) != 0) {
            // read style.getColorForLayout(style.paragraphFontColor)
            styleParagraphFontColorInt = safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }

        // For example, with paragraphFontColor set, both tvDay and tvHours receive the same
        // computed int. With a null style, each gets android.R.color.black resolved against its
        // own context.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (style.paragraphFontColor) == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                tvHoursTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(tvHours, android.R.color.black)) : (styleParagraphFontColorInt));
                tvDayTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(tvDay, android.R.color.black)) : (styleParagraphFontColorInt));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvDay.setTextColor(tvDayTextColor);
            this.tvHours.setTextColor(tvHoursTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
