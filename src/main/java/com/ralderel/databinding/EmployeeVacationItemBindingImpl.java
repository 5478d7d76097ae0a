/*
 * Data-binding implementation for a vacation item whose root LinearLayout holds one TextView,
 * tvVacation, and whose text color follows a Style object. Setters and observed property changes
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits in one step and recomputes the color: android black when the style's paragraph font
 * color is null, otherwise the style's color for layout.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class EmployeeVacationItemBindingImpl extends EmployeeVacationItemBinding  {

    /**
     * Both stay null, so mapBindings locates views only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EmployeeVacationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root LinearLayout and index 1 is the
        // TextView passed to the superclass as tvVacation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmployeeVacationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find the views are cleared, and setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.tvVacation.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass set the text color even if no style is
        // ever assigned; with style null that color is black.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-dirty bit. It falls inside the 0x5 mask used in executeBindings,
                // so it forces the color branch just as a style change does.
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
        // Variable IDs other than 29 and 16 return false, telling the caller this layout has no
        // such variable.
        if (29 == variableId) {
            setStyle((Style) variable);
        }
        else if (16 == variableId) {
            setFontColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Registers style as observed field 0, so its property changes come back through
        // onFieldChange; it then sets bit 0x1 and schedules a rebind.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setFontColor(@Nullable java.lang.Integer FontColor) {
        this.mFontColor = FontColor;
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
        // Field ID 0 marks the style dirty with bit 0x1; any other field ID returns false and
        // leaves the flags unchanged.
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
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets them again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String styleParagraphFontColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxStyleParagraphFontColor = 0;
        java.lang.Integer styleGet = null;
        boolean styleParagraphFontColorNullable = false;
        int androidxDatabindingViewDataBindingSafeUnboxFontColor = 0;
        com.ralderel.model.Style style = mStyle;

        // 0x5 covers a style change (0x1) and invalidateAll (0x4); without either bit the color is
        // neither recomputed nor set.
        if ((dirtyFlags & 0x5L) != 0) {



                if (style != null) {
                    // read style.getParagraphFontColor()
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.getParagraphFontColor() == null
                styleParagraphFontColorNullable = (styleParagraphFontColor) == (null);
            // 0x8 and 0x10 are local bits recording which side of the null check applies; they
            // exist only in this copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleParagraphFontColorNullable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.getParagraphFontColor())
                    styleGet = style.getColorForLayout(styleParagraphFontColor);
                }

            // safeUnbox turns a null Integer into 0, so when getColorForLayout returns null, a
            // color of 0 is applied.
            androidxDatabindingViewDataBindingSafeUnboxStyleParagraphFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGet);
        }

        // For example, with a style whose paragraph color is null: 0x1 is set, the null check is
        // true, 0x10 is added, the 0x8 block is skipped, and the text is set to android black.
        if ((dirtyFlags & 0x5L) != 0) {

                // read style.getParagraphFontColor() == null ? @android:color/black : style.getColorForLayout(style.getParagraphFontColor())
                androidxDatabindingViewDataBindingSafeUnboxFontColor = styleParagraphFontColorNullable ? getColorFromResource(tvVacation, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleParagraphFontColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            tvVacation.setTextColor(androidxDatabindingViewDataBindingSafeUnboxFontColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
