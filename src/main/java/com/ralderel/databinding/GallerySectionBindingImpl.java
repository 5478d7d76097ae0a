/*
 * Colors the go-to-gallery text view from a Style's active-elements color, using black when that
 * string is null. The other views are handed to the superclass without any binding. setStyle
 * observes the style as local field 0, sets dirty bit 0x1 and schedules a rebind, and a
 * whole-object change reported by the style sets the same bit. executeBindings snapshots and
 * clears the bits, then picks branch bit 0x4 for a non-null color or 0x8 for a null one. It
 * converts the string only on the 0x4 branch.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class GallerySectionBindingImpl extends GallerySectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views without binding tags and their slots; slot 0 (the root) and slot 1 (the text
        // view) are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clGoToGallery, 2);
        sViewsWithIds.put(R.id.ivGoToGallery, 3);
        sViewsWithIds.put(R.id.ivDefaultGallery, 4);
        sViewsWithIds.put(R.id.clSectionGallery, 5);
        sViewsWithIds.put(com.ralderel.R.id.glStart, 6);
        sViewsWithIds.put(com.ralderel.R.id.glEnd, 7);
        sViewsWithIds.put(R.id.ivGalleryPicture1, 8);
        sViewsWithIds.put(R.id.ivGalleryPicture2, 9);
        sViewsWithIds.put(R.id.ivGalleryPicture3, 10);
        sViewsWithIds.put(R.id.ivGalleryPicture4, 11);
    }

    public GallerySectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GallerySectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the style.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // clMain is slot 0, the root; its tag and the text view's tag are cleared after lookup.
        this.clMain.setTag(null);
        this.tvGoToGallery.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit, and mask 0x3 below includes it, so the first pass sets
                // the fallback color.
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
        // Only id 29 is accepted; anything else returns false.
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
        // Moves the change listener from the previous style to this one.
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
        // Only property id 0 marks the style dirty; other property ids return false.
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
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock keeps changes made during the pass for the next one.
            mDirtyFlags = 0;
        }
        int styleActiveElementsColorColorForLayout = 0;
        int tvGoToGalleryTextColor = 0;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleActiveElementsColor = null;
        boolean androidIntegerStyleActiveElementsColorNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (style != null) {
                        // read style.activeElementsColor
                        styleActiveElementsColor = style.getActiveElementsColor();
                    }


                    // read styleActiveElementsColor == null
                    androidIntegerStyleActiveElementsColorNull = (styleActiveElementsColor) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // A null color sets 0x8; a non-null color sets 0x4.
                if (androidIntegerStyleActiveElementsColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // the style color is only resolved when the value is set
        if ((dirtyFlags & 0x4L) != 0) {
                // Example: a set color gives 0x1 | 0x4 = 0x5, the 0x4 test passes and the string
                // is converted. A null color gives 0x9, the test fails, and this stays 0 unused.
                styleActiveElementsColorColorForLayout = ViewDataBinding.safeUnbox(((style != null) ? (style.getColorForLayout(styleActiveElementsColor)) : (null)));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // A null string picks black from resources; otherwise the converted color is used.
                tvGoToGalleryTextColor = ((androidIntegerStyleActiveElementsColorNull) ? (getColorFromResource(tvGoToGallery, android.R.color.black)) : (styleActiveElementsColorColorForLayout));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvGoToGallery.setTextColor(tvGoToGalleryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
