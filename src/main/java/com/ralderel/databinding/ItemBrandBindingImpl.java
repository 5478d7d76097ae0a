/*
 * binds a Location, a Style and a BrandListFragment to a brand list item. The location decides
 * whether the logo or the name text is shown and what the name says, and the style's header font
 * color colors the name. Location and Style are both observed, so their setters and change
 * callbacks set dirty bits 0x1 and 0x2. executeBindings clears those bits and rewrites only the
 * affected views. The fragment is only stored and takes no part in binding.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.fragments.brandFragment.BrandListFragment;
import com.ralderel.model.Location;
import com.ralderel.model.Style;

public class ItemBrandBindingImpl extends ItemBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cvBrand, clBrandContent, badge and ivFavourite are located by id into slots 3 to 6,
        // which the constructor reads back by the same indices.
        sViewsWithIds.put(R.id.cvBrand, 3);
        sViewsWithIds.put(R.id.clBrandContent, 4);
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 6);
    }
    /**
     * pending-work bits: 0x1 location, 0x2 style, 0x8 full refresh; higher bits are only set on
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for Location and 1 for Style, matching the updateRegistration
        // calls in the setters.
        super(bindingComponent, root, 2
            , (com.ralderel.compontent.CircularTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // tags reset once mapBindings has found these views; the root's tag is then set by
        // setRootTag.
        this.clMain.setTag(null);
        this.ivLogo.setTag(null);
        this.tvLocationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks 0x9 and 0xa, so a full refresh rebinds the location
                // and the style parts.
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
        // ids 7, 20 and 29 go to the three setters; unknown ids return false.
        if (7 == variableId) {
            setBrandFragment((com.ralderel.fragments.brandFragment.BrandListFragment) variable);
        }
        else if (20 == variableId) {
            setLocation((com.ralderel.model.Location) variable);
        }
        else if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrandFragment(@Nullable BrandListFragment BrandFragment) {
        // sets no dirty bit and requests no rebind, since executeBindings never reads the
        // fragment; it is only kept for getBrandFragment.
        this.mBrandFragment = BrandFragment;
    }
    public void setLocation(@Nullable Location Location) {
        // slot 0 observes the location, so later change callbacks reach onChangeLocation.
        updateRegistration(0, Location);
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setStyle(@Nullable Style Style) {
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
        // only field id 0 marks the location dirty; other ids return false and schedule nothing.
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
            // taking and zeroing the bits in one locked step keeps bits set by setters during
            // binding from being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Location location = mLocation;
        int locationNameVisibility = 0;
        java.lang.Integer headerFontColor = null;
        boolean headerFontColorNull = false;
        com.ralderel.model.Style style = mStyle;
        boolean hasLogo = false;
        java.lang.String locationName = null;
        int logoVisibility = 0;
        java.lang.String headerFontColorString = null;
        int headerFontColorValue = 0;
        int locationNameColor = 0;

        // runs for bit 0x1 or 0x8. With a null location, locationName stays null and hasLogo
        // false, so the logo is hidden and the name view is shown with no text.
        if ((dirtyFlags & 0x9L) != 0) {

                if (location != null) {
                    locationName = location.name;
                    hasLogo = location.hasLogo();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(hasLogo) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // the logo replaces the name when present
                logoVisibility = hasLogo ? View.VISIBLE : View.GONE;
                locationNameVisibility = hasLogo ? View.GONE : View.VISIBLE;
        }
        // the style part runs for bit 0x2 or 0x8.
        if((dirtyFlags & 0xaL) != 0) {

                if (style != null) {
                    headerFontColorString = style.getHeaderFontColor();
                }

                headerFontColorNull = (headerFontColorString) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(headerFontColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // the color string is parsed only when present (bit 0x40); safeUnbox turns a null result
        // into 0.
        if ((dirtyFlags & 0x40L) != 0) {

                if (style != null) {
                    headerFontColor = style.getColorForLayout(headerFontColorString);
                }

                headerFontColorValue = androidx.databinding.ViewDataBinding.safeUnbox(headerFontColor);
        }
        if((dirtyFlags & 0xaL) != 0) {
                // example: a null style leaves headerFontColorString null, so the name uses the
                // default text field color resource; a style with a header color string gives the
                // parsed value instead.
                locationNameColor = headerFontColorNull ? getColorFromResource(tvLocationName, R.color.defaultMainPageTextFieldsFontColor) : headerFontColorValue;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // the root view carries the current Location as its tag, replaced each time the
            // location changes.
            this.clMain.setTag(location);
            this.ivLogo.setVisibility(logoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, locationName);
            this.tvLocationName.setVisibility(locationNameVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvLocationName.setTextColor(locationNameColor);
        }
    }
}
