/*
 * Binds a prize-category section row so that its category name is recoloured from a style object.
 * setStyle and onChangeStyle set bits in a shared dirty-flag word under the instance lock and ask
 * for a rebind. executeBindings later takes and clears that word and reads the header font colour
 * from the style. It then picks either the style's resolved colour or the platform black for the
 * name text.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemPrizeCategorieSectionBindingImpl extends ItemPrizeCategorieSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 of the bindings array are found by view id; slots 0 and 1 are not listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPrizeCategoryContent, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.progressBar, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivLogo, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 5);
    }

    public ItemPrizeCategorieSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 6 sizes the bindings array one past the highest slot, 5, that the constructor
        // below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPrizeCategorieSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local observable slot; slot 0 holds the style registered in setStyle.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags these two views carried for mapping once their slots are filled.
        this.rvPriceCategory.setTag(null);
        this.tvPrizeCategoryName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings colours the name even before any
        // style is set; with no style the header colour is null and black is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x2 alone already passes the 0x3 mask in
                // executeBindings, so any pending style bit is covered by the same pass.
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
        // Only id 29 is accepted; any other id returns false, so the caller learns this layout has
        // no such variable.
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
        // Registering in slot 0 makes later change notifications from this style reach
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only field id 0 marks the style dirty; other property ids return false and trigger no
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer styleColorForLayout = null;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorNull = false;

        // Example: after setStyle the flags are 0x1 and after invalidateAll they are 0x2; either
        // one ANDed with 0x3 is nonzero, so the style is read.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read style
                    styleHeaderFontColor = ((style != null) ? style.getHeaderFontColor() : null);


                    styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(styleHeaderFontColorNull) {
                        // Bits 0x8 and 0x4 record which branch applies; 0x4 gates the
                        // getColorForLayout call so it runs only for a non-null header colour.
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }
        }
        if((dirtyFlags & 0x4L) != 0) {
                // read style.getColorForLayout(styleHeaderFontColor)
                styleColorForLayout = ((style != null) ? style.getColorForLayout(styleHeaderFontColor) : null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null header colour gives the black resource; otherwise the resolved Integer is
            // unboxed, and safeUnbox turns a null result into 0.
            this.tvPrizeCategoryName.setTextColor(((styleHeaderFontColorNull) ? (getColorFromResource(tvPrizeCategoryName, android.R.color.black)) : androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayout)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
        flag 2 (0x4L): style.getHeaderFontColor() != null
        flag 3 (0x8L): style.getHeaderFontColor() == null
    flag mapping end*/
}
