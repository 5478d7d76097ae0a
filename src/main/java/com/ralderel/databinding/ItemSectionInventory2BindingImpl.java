/*
 * Binds an inventory section tile that shows an asset name, and only the style drives view
 * updates. setVariable routes four ids to setters. Of these, only setStyle registers the style in
 * observable slot 0, sets dirty bit 0x1 and requests a rebind; the asset model and both colour
 * Integers are just stored. executeBindings takes and clears the dirty flags and, when the style
 * bit or the full-invalidate bit is set, recolours the name text from the style's header font
 * colour, falling back to platform black.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemSectionInventory2BindingImpl extends ItemSectionInventory2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card and image views are found by id in slots 2 and 3; slot 0 is the root and slot 1
        // the name text.
        sViewsWithIds.put(R.id.cvImage, 2);
        sViewsWithIds.put(R.id.ivGuid, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSectionInventory2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots match indices 0 to 3 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSectionInventory2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags of the root and the name text once both are held.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; together with the style bit 0x1 it forms the
                // 0x11 mask that executeBindings tests.
                mDirtyFlags = 0x10L;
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
        // Ids not matched by any branch return false.
        if (3 == variableId) {
            setAssetModel((com.ralderel.model.AssetListModel) variable);
        }
        else if (4 == variableId) {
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

    @Override
    public void setAssetModel(@Nullable com.ralderel.model.AssetListModel AssetModel) {
        // Only stored; no flag is set and executeBindings never reads it, so the views do not
        // change.
        this.mAssetModel = AssetModel;
    }
    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the style in slot 0 so its change notifications reach onFieldChange.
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
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only field id 0 marks the style dirty; other property ids return false.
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
            // Copy-and-clear under the lock keeps changes arriving mid-pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer styleColorForLayout = null;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorNull = false;

        // Example: after setStyle the flags are 0x1, and 0x1 & 0x11 is nonzero, so the header
        // colour is read; after invalidateAll they are 0x10, also nonzero.
        if ((dirtyFlags & 0x11L) != 0) {



                    // read style
                    styleHeaderFontColor = ((style != null) ? style.getHeaderFontColor() : null);


                    styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                if((dirtyFlags & 0x11L) != 0) {
                    if(styleHeaderFontColorNull) {
                        // 0x40 marks a null header colour and 0x20 a non-null one; only 0x20 leads
                        // to the getColorForLayout call.
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
        }
        if((dirtyFlags & 0x20L) != 0) {
                // read style.getColorForLayout(styleHeaderFontColor)
                styleColorForLayout = ((style != null) ? style.getColorForLayout(styleHeaderFontColor) : null);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // A null header colour, including when no style is set, gives the black resource;
            // otherwise the resolved colour is unboxed, with a null Integer becoming 0.
            this.tvName.setTextColor(((styleHeaderFontColorNull) ? (getColorFromResource(tvName, android.R.color.black)) : androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayout)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 4 (0x10L): null
        flag 5 (0x20L): style.getHeaderFontColor() != null
        flag 6 (0x40L): style.getHeaderFontColor() == null
    flag mapping end*/
}
