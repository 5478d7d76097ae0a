/*
 * Keeps the narrow location item's views in step with three variables: the brand list fragment,
 * the location and the style. Each setter stores its value, sets one dirty bit and requests a
 * rebind. Location and style are also observed, so a change inside either object sets the same bit
 * through onFieldChange. executeBindings takes and clears the bits under the object's lock, then
 * recomputes only the groups whose mask includes a changed bit or the invalidate-all bit: the
 * click handler, the logo, progress and name group, and the name color.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemLocationLayoutNarrowBindingImpl extends ItemLocationLayoutNarrowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created on the first bind that has a fragment and kept afterwards; each rebind only swaps
     * the fragment it calls.
     */
    private OnClickListenerImpl mBrandFragmentOnLocationClickAndroidViewViewOnClickListener;

    public ItemLocationLayoutNarrowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots for the four bound views; no included layouts or id lookups are needed, so both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLocationLayoutNarrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local field slots match the registrations in setLocation (slot 0) and setStyle (slot
        // 1). Slot order: 0 root layout, 1 progress bar, 2 name, 3 logo.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The views' tags are cleared here; rvAccountPlace's tag is set again to the Location on
        // every location rebind.
        this.ivLogo.setTag(null);
        this.progressBar.setTag(null);
        this.rvAccountPlace.setTag(null);
        this.tvLocationName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone suffices: each mask tested in executeBindings (0x9, 0xa and 0xc)
                // contains it, so all three groups recompute on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 20 and 29 route to the typed setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false without touching state.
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
        // Observers of this binding are told about property 7 first; requestRebind then schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setLocation(@Nullable com.ralderel.model.Location Location) {
        // Moves the slot 0 observer from the previous Location to this one, so later changes
        // inside the object arrive at onFieldChange; passing null just drops the old registration.
        updateRegistration(0, Location);
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Same as for location, on slot 1 with dirty bit 0x2.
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
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLocation((com.ralderel.model.Location) object, fieldId);
            case 1 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(com.ralderel.model.Location Location, int fieldId) {
        // Only field id 0 marks the location dirty; any other field id is ignored.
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
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and gets its own rebind, instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.fragments.brandFragment.BrandListFragment brandFragment = mBrandFragment;
        com.ralderel.model.Location location = mLocation;
        com.ralderel.model.Style style = mStyle;

        java.lang.String locationName = null;
        boolean locationLogo = false;
        boolean locationDownloading = false;
        int ivLogoVisibility = 0;
        int progressBarVisibility = 0;
        int tvLocationNameVisibility = 0;
        int styleColorForLayoutValue = 0;
        boolean styleColorForLayoutIsNull = false;
        java.lang.Integer styleColorForLayout = null;
        java.lang.String styleHeaderFontColor = null;
        OnClickListenerImpl brandFragmentOnLocationClick = null;

        // 0xc is fragment bit 0x4 plus invalidate bit 0x8. A null fragment leaves the listener
        // null, so the click handler on the root is removed below.
        if ((dirtyFlags & 0xcL) != 0) {

                if (brandFragment != null) {
                    // read brandFragment::onLocationClick
                    brandFragmentOnLocationClick = (((mBrandFragmentOnLocationClickAndroidViewViewOnClickListener == null) ? (mBrandFragmentOnLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBrandFragmentOnLocationClickAndroidViewViewOnClickListener).setValue(brandFragment));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {



                // A null location leaves the name null and both flags false, which gives logo
                // GONE, name VISIBLE but empty, and progress bar INVISIBLE.
                if (location != null) {
                    // read location.name
                    locationName = location.name;
                    // read location.hasLogo
                    locationLogo = location.hasLogo();
                    // read location.isDownloading
                    locationDownloading = location.isDownloading();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(locationLogo) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(locationDownloading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: hasLogo true and isDownloading false give logo VISIBLE, name GONE and
                // progress bar INVISIBLE, so the logo takes the name's place. INVISIBLE keeps the
                // bar's space, while GONE frees it.
                progressBarVisibility = ((locationDownloading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                tvLocationNameVisibility = ((locationLogo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                ivLogoVisibility = ((locationLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is style bit 0x2 plus invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.getColorForLayout(style.headerFontColor)
                    styleColorForLayout = style.getColorForLayout(styleHeaderFontColor);
                }


                // safeUnbox maps a null Integer to 0, but that 0 is never shown: the null flag
                // below sends the color to the resource instead.
                styleColorForLayoutValue = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayout);

                styleColorForLayoutIsNull = ((styleColorForLayout) == (null));
            if((dirtyFlags & 0xaL) != 0) {
                if(styleColorForLayoutIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

            if ((dirtyFlags & 0x9L) != 0) {
                this.ivLogo.setVisibility(ivLogoVisibility);
                this.progressBar.setVisibility(progressBarVisibility);
                // After each location pass, the root's tag holds the bound Location, or null.
                this.rvAccountPlace.setTag(location);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, locationName);
                this.tvLocationName.setVisibility(tvLocationNameVisibility);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                this.rvAccountPlace.setOnClickListener(brandFragmentOnLocationClick);
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // Uses R.color.defaultMainPageTextFieldsFontColor when style is null or
                // getColorForLayout returns null; otherwise it uses the returned color int.
                this.tvLocationName.setTextColor(((styleColorForLayoutIsNull) ? (getColorFromResource(tvLocationName, R.color.defaultMainPageTextFieldsFontColor)) : (styleColorForLayoutValue)));
            }
    }
    // dirty flag bits: 0x1 location, 0x2 style, 0x4 brandFragment, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards a click to the fragment's onLocationClick with the clicked view. setValue returns
     * null for a null fragment, so no listener is handed out in that case.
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
