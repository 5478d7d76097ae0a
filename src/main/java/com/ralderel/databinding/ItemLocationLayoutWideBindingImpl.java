/*
 * Keeps the wide location item's logo, name and root layout in step with the brand fragment,
 * location and style. The setters, and the observers registered on location and style, set dirty
 * bits and request a rebind; executeBindings clears the bits under the lock and redoes only the
 * affected groups. Unlike the narrow item, there is no progress bar and the name's visibility is
 * never changed; only the logo is shown or hidden. The name color comes from the style's header
 * font color, resolved through getColorForLayout only when that color is present, and otherwise
 * from a transparent resource color.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemLocationLayoutWideBindingImpl extends ItemLocationLayoutWideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Reused across rebinds; only the fragment it forwards to changes.
     */
    private OnClickListenerImpl mBrandFragmentOnLocationClickAndroidViewViewOnClickListener;

    public ItemLocationLayoutWideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, one per bound view; no id lookups or included layouts are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLocationLayoutWideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for location and 1 for style. Slot order: 0 root layout, 1 name,
        // 2 logo.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.ivLogo.setTag(null);
        this.rvAccountPlace.setTag(null);
        this.tvLocationName.setTag(null);
        setRootTag(root);
        // Every view is bound once at construction, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside each of the masks 0x9, 0xa and 0xc, so the next pass redoes all
                // three groups.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 20 and 29 select brandFragment, location and style. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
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

    public void setBrandFragment(@Nullable com.ralderel.fragments.brandFragment.BrandListFragment BrandFragment) {
        this.mBrandFragment = BrandFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setLocation(@Nullable com.ralderel.model.Location Location) {
        // Re-points observer slot 0 at the new Location, so its own change notifications set bit
        // 0x1 through onFieldChange; null only drops the old observer.
        updateRegistration(0, Location);
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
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
        // Slot 0 is location and slot 1 is style; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLocation((com.ralderel.model.Location) object, fieldId);
            case 1 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(com.ralderel.model.Location Location, int fieldId) {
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
        synchronized(this) {
            // Clearing under the lock lets changes made during this pass set new bits that
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.fragments.brandFragment.BrandListFragment brandFragment = mBrandFragment;
        boolean locationLogo = false;
        int ivLogoVisibility = 0;
        com.ralderel.model.Location location = mLocation;
        java.lang.String locationName = null;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorIsNull = false;
        int styleColorForLayout = 0;
        int tvLocationNameTextColor = 0;
        com.ralderel.model.Style style = mStyle;
        OnClickListenerImpl brandFragmentOnLocationClick = null;

        // Fragment bit 0x4 or invalidate bit 0x8. With no fragment, the listener stays null and
        // clicks are unhooked below.
        if ((dirtyFlags & 0xcL) != 0) {

                if (brandFragment != null) {
                    // read brandFragment::onLocationClick
                    brandFragmentOnLocationClick = (((mBrandFragmentOnLocationClickAndroidViewViewOnClickListener == null) ? (mBrandFragmentOnLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBrandFragmentOnLocationClickAndroidViewViewOnClickListener).setValue(brandFragment));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null location, the logo is GONE and the name text is set to null.
                if (location != null) {
                    // read location.hasLogo
                    locationLogo = location.hasLogo();
                    // read location.name
                    locationName = location.name;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(locationLogo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // The name stays visible either way; only the logo toggles.
                ivLogoVisibility = ((locationLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                }


                // A null style leaves headerFontColor null too, which selects the transparent
                // fallback color.
                styleHeaderFontColorIsNull = (styleHeaderFontColor) == null;
            if((dirtyFlags & 0xaL) != 0) {
                if(styleHeaderFontColorIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x10 is only set when the header font color is present
        if ((dirtyFlags & 0x10L) != 0) {
                // read style.getColorForLayout(style.headerFontColor)
                styleColorForLayout = androidx.databinding.ViewDataBinding.safeUnbox((style != null) ? (style.getColorForLayout(styleHeaderFontColor)) : (null));
        }
        // Example: if a style is present with a header font color, bit 0x10 was set,
        // getColorForLayout ran, and its result is used, with a null result unboxed to 0. If the
        // header color or the style is null, R.color.transparent is used.
        if ((dirtyFlags & 0xaL) != 0) {
                tvLocationNameTextColor = ((styleHeaderFontColorIsNull) ? (getColorFromResource(tvLocationName, R.color.transparent)) : (styleColorForLayout));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.ivLogo.setVisibility(ivLogoVisibility);
            // The root's tag holds the Location just bound, or null.
            this.rvAccountPlace.setTag(location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, locationName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rvAccountPlace.setOnClickListener(brandFragmentOnLocationClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvLocationName.setTextColor(tvLocationNameTextColor);
        }
    }
    // dirty flag bits: 0x1 location, 0x2 style, 0x4 brandFragment, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Calls the stored fragment's onLocationClick with the clicked view; setValue hands back null
     * rather than a listener when the fragment is null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralderel.fragments.brandFragment.BrandListFragment value;
        public OnClickListenerImpl setValue(com.ralderel.fragments.brandFragment.BrandListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLocationClick(view); 
        }
    }
}
