/*
 * Binds a Location and a Style to the wide location tile: the name text, the name colour and the
 * logo visibility, with the location kept as the container's tag. Each setter registers its
 * variable in its observable slot, sets a dirty bit (0x1 location, 0x2 style) and requests a
 * rebind. Field changes reach onFieldChange and set the same bits. executeBindings takes and
 * clears mDirtyFlags under the lock and rewrites only the views tied to the set bits, while 0x8
 * forces every view.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemSectionLocationLayoutWideBindingImpl extends ItemSectionLocationLayoutWideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSectionLocationLayoutWideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are filled from the root's binding tags: 0 the RelativeLayout
        // container, 1 the name, 2 the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSectionLocationLayoutWideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the location and 1 for the style, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the locating tags, so the container's tag later holds only the location written
        // by executeBindings.
        this.ivLogo.setTag(null);
        this.rvAccountPlace.setTag(null);
        this.tvLocationName.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass writes every view even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only ids 7, 20 and 29. Any other id returns false without touching state.
        if (7 == variableId) {
            setBrandFragment((com.ralderel.fragments.brandFragment.BrandListFragment) variable);
        }
        else if (20 == variableId) {
            setLocation((com.ralderel.model.Location) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrandFragment(@Nullable com.ralderel.fragments.brandFragment.BrandListFragment BrandFragment) {
        // Stores the fragment only; it sets no dirty bit and requests no rebind.
        this.mBrandFragment = BrandFragment;
    }
    @Override
    public void setLocation(@Nullable com.ralderel.model.Location Location) {
        updateRegistration(0, Location);
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Moves observation of slot 1 to the new style, so changes on the previous style no longer
        // reach onFieldChange.
        updateRegistration(1, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocation((com.ralderel.model.Location) object, fieldId);
            case 1 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(com.ralderel.model.Location Location, int fieldId) {
        // A change event with field id 0 marks the location dirty. Any other field id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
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
        // Taking and clearing the bits together under the lock means a change made during this
        // pass sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Location location = mLocation;
        com.ralderel.model.Style style = mStyle;
        java.lang.String locationName = null;
        boolean locationHasLogo = false;
        int locationHasLogoViewVISIBLEViewGONE = 0;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorNull = false;
        java.lang.Integer styleGetColorForLayoutStyleHeaderFontColor = null;
        int safeUnboxStyleGetColorForLayoutStyleHeaderFontColor = 0;
        int tvLocationNameTextColor = 0;

        // For a location change or a full pass: a null location leaves the name null and hasLogo
        // false, so the logo becomes GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                if (location != null) {
                    // read location.name
                    locationName = location.name;
                    // read location.hasLogo
                    locationHasLogo = location.hasLogo();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(locationHasLogo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read location.hasLogo ? View.VISIBLE : View.GONE
                locationHasLogoViewVISIBLEViewGONE = ((locationHasLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For a style change or a full pass: a null style leaves the header colour null, which
        // selects the transparent fallback.
        if ((dirtyFlags & 0xaL) != 0) {


                if (style != null) {
                    // read style.header_font_color
                    styleHeaderFontColor = style.getHeaderFontColor();
                }


                // read style.header_font_color == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Bit 0x10 marks a non-null header colour string, so getColorForLayout is called only in
        // that case.
        if ((dirtyFlags & 0x10L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.header_font_color)
                    styleGetColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
                }


                // A null result from getColorForLayout becomes colour 0 through safeUnbox.
                safeUnboxStyleGetColorForLayoutStyleHeaderFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleHeaderFontColor);
        }

        // A missing header colour falls back to the transparent colour resource, unlike the narrow
        // tile, which uses a default text colour.
        if ((dirtyFlags & 0xaL) != 0) {
                // read style.header_font_color == null ? @color/transparent : style.getColorForLayout(style.header_font_color)
                tvLocationNameTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(tvLocationName, R.color.transparent)) : (safeUnboxStyleGetColorForLayoutStyleHeaderFontColor));
        }
        // Unlike the narrow tile, this pass never sets the name's visibility, so the name shows
        // alongside the logo.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivLogo.setVisibility(locationHasLogoViewVISIBLEViewGONE);
            this.rvAccountPlace.setTag(location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, locationName);
        }
        // Text colour changes only on style or full passes. For example, setLocation alone gives
        // bits 0x1 and leaves the colour as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvLocationName.setTextColor(tvLocationNameTextColor);
        }
    }
    // dirty flag: 0x1L location, 0x2L style, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
