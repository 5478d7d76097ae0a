/*
 * Binds a map location item: the Style supplies the text colour of tvAddress and tvDistance and
 * the background colour of vSeparator. setStyle observes the Style as field 0 and sets dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings reads both colour strings of the Style,
 * converts each with getColorForLayout and falls back to black where a string is null. It writes
 * the three views whenever bit 0x1 or 0x2 is set. ivInfo and ivNavigate are only located, not
 * bound.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class ItemMapLocationBindingImpl extends ItemMapLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 and 5 hold the two image views found by id; slots 0 to 3 are the root and the
        // views cast below.
        sViewsWithIds.put(R.id.ivNavigate, 4);
        sViewsWithIds.put(com.ralderel.R.id.ivInfo, 5);
    }

    public ItemMapLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one per view reference of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMapLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order of root, ivInfo, ivNavigate, tvAddress,
        // tvDistance and vSeparator, so slot 5 goes to ivInfo and slot 4 to ivNavigate.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags on the four bound views before the root is tagged with this binding.
        this.clMain.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDistance.setTag(null);
        this.vSeparator.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings pairs it with the
                // style bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 29 is accepted; any other id returns false and leaves the binding unchanged.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the Style as observed field 0, so its change events reach onFieldChange.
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
        // Only fieldId 0 marks the style dirty; other ids return false and cause no rebind.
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
        // Snapshots and clears the flags under the lock; bits set during this pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer styleGetColorForLayoutFontColor = null;
        java.lang.Integer styleGetColorForLayoutBordersAndDividersColor = null;
        int JavaDataBinderSafeUnboxStyleGetColorForLayoutBordersAndDividersColor = 0;
        int JavaDataBinderSafeUnboxstyleColorForLayoutFontColor = 0;
        int JavaDataBinderSafeUnbox = 0;
        int JavaDataBinderSafeUnbox1 = 0;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleHeaderFontColor = null;
        int int1 = 0;
        java.lang.String styleBordersAndDividersColor = null;
        boolean backgroundColorForLayoutColorNull = false;
        boolean backgroundColorForLayoutColorNull1 = false;

        // With a null style both colour strings stay null, so all three views take black.
        if ((dirtyFlags & 0x3L) != 0) {


                if (style != null) {
                    // read com.ralderel.model.Style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read com.ralderel.model.Style.bordersAndDividersColor
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
                }

            backgroundColorForLayoutColorNull = (styleHeaderFontColor) == (null);
            backgroundColorForLayoutColorNull1 = (styleBordersAndDividersColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // A missing header colour sets 0x8 and 0x80 and a present one sets 0x4 and 0x40;
                // only 0x4 or 0x40 reaches the font colour lookup.
                if(backgroundColorForLayoutColorNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // A present divider colour sets 0x10, which gates its lookup, and a missing one
                // sets 0x20. Example: after invalidateAll (0x2) with a header colour but no
                // divider colour, the flags become 0x66, so only the font colour is looked up and
                // the separator gets black.
                if(backgroundColorForLayoutColorNull1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // safeUnbox maps a null lookup result to 0.
        if ((dirtyFlags & 0x10L) != 0) {

                if (style != null) {
                    // read com.ralderel.model.Style.getColorForLayout(com.ralderel.model.Style.bordersAndDividersColor)
                    styleGetColorForLayoutBordersAndDividersColor = style.getColorForLayout(styleBordersAndDividersColor);
                }

                // read JavaDataBinderSafeUnboxSystem.getInt(colorForLayoutColor)
                JavaDataBinderSafeUnboxStyleGetColorForLayoutBordersAndDividersColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutBordersAndDividersColor);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                if (style != null) {
                    // read com.ralderel.model.Style.getColorForLayout(com.ralderel.model.Style.headerFontColor)
                    styleGetColorForLayoutFontColor = style.getColorForLayout(styleHeaderFontColor);
                }

                // read JavaDataBinderSafeUnboxSystem.getInt(colorForLayoutColor)
                JavaDataBinderSafeUnboxstyleColorForLayoutFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutFontColor);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // style colours, black where the style has none
                JavaDataBinderSafeUnbox = backgroundColorForLayoutColorNull ? (getColorFromResource(tvAddress, com.ralderel.R.color.black)) : (JavaDataBinderSafeUnboxstyleColorForLayoutFontColor);
                JavaDataBinderSafeUnbox1 = backgroundColorForLayoutColorNull1 ? (getColorFromResource(vSeparator, com.ralderel.R.color.black)) : (JavaDataBinderSafeUnboxStyleGetColorForLayoutBordersAndDividersColor);
                // tvDistance gets the same choice as tvAddress, but the black resource is resolved
                // against its own resources.
                int1 = backgroundColorForLayoutColorNull ? (getColorFromResource(tvDistance, com.ralderel.R.color.black)) : (JavaDataBinderSafeUnboxstyleColorForLayoutFontColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAddress.setTextColor(JavaDataBinderSafeUnbox);
            this.tvDistance.setTextColor(int1);
            // The separator colour is applied as a ColorDrawable background, not as a text or tint
            // colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vSeparator, androidx.databinding.adapters.Converters.convertColorToDrawable(JavaDataBinderSafeUnbox1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
