/*
 * Connects the favourites item layout to data binding. A static table maps seven view ids to slots
 * in an eight-slot array, mapBindings fills that array, and the constructor passes its views to
 * the base class. The three setters only store their values, and executeBindings clears the dirty
 * flags without writing to any view. onFieldChange and onChangeStyle set bit 0x1 when slot 0
 * reports field id 0.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class ItemFavouritesBindingImpl extends ItemFavouritesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its index in the bindings array. No id maps to index 0, which
     * holds the root layout cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivFavourite, 1);
        sViewsWithIds.put(com.ralderel.R.id.cv, 2);
        sViewsWithIds.put(com.ralderel.R.id.cvImage, 3);
        sViewsWithIds.put(com.ralderel.R.id.ivFavouriteBrand, 4);
        sViewsWithIds.put(com.ralderel.R.id.clContent, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
    }

    /**
     * All bits set keeps hasPendingBindings true until the first pass clears the mask.
     */
    private long mDirtyFlags = -1L;

    public ItemFavouritesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers index 0 for the root plus the seven indices from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFavouritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, the one onFieldChange checks as slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Only llBase has its tag reset; the other views were located through the id table.
        this.llBase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced with 0x8, and requestRebind then schedules a pass that
                // simply clears it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a bit is left that executeBindings has not cleared yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each id goes to its typed setter, and an unrecognised id returns false; a value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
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
        // Stores the style without updateRegistration, so this setter neither registers slot 0 nor
        // requests a rebind.
        this.mStyle = Style;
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
            // Only field id 0 sets bit 0x1; true is returned so the framework schedules a pass.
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
        // After this runs, hasPendingBindings reports false until invalidateAll or onChangeStyle
        // sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
