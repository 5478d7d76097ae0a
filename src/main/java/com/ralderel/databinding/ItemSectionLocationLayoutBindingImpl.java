/*
 * Binds a Location and a Style to one location tile: the name text and its colour, the logo, and a
 * progress indicator. Each setter stores its variable, registers it for change events, sets its
 * dirty bit in mDirtyFlags and requests a rebind. Observed field changes arrive through
 * onFieldChange and set the same bits. executeBindings later takes and clears the bits under the
 * instance lock and rewrites only the views tied to them. The bits are 0x1 for location, 0x2 for
 * style and 0x8 for a full rebind.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemSectionLocationLayoutBindingImpl extends ItemSectionLocationLayoutBinding  {

    /**
     * With no included layouts and no extra id map, mapBindings finds the views by their binding
     * tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings walks the root and fills a four-slot array, which the private constructor casts
     * into the view fields: 0 container, 1 progress bar, 2 name, 3 logo.
     */
    public ItemSectionLocationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSectionLocationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 holds the location and slot 1 the style,
        // matching the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (com.ralderel.compontent.SquareRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to locate these views, so a later tag read sees only
        // what executeBindings stores, such as the location on rvAccountPlace.
        this.ivLogo.setTag(null);
        this.progressBar.setTag(null);
        this.rvAccountPlace.setTag(null);
        this.tvLocationName.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Requests a full first pass, so every view is filled even if no setter ever runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x8 alone passes
                // both the 0x9 and the 0xa tests in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 7, 20 and 29 are accepted. Any other id returns false and leaves this binding
        // unchanged.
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
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mBrandFragment = BrandFragment;
    }
    @Override
    public void setLocation(@Nullable com.ralderel.model.Location Location) {
        // Moves observation of slot 0 to the new location, so later changes on the previous object
        // no longer reach onFieldChange. Null is accepted.
        updateRegistration(0, Location);
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding with the same id that setVariable maps to
        // setLocation.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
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
        // Routes by registration slot: 0 is the location and 1 the style. Any other slot returns
        // false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeLocation((com.ralderel.model.Location) object, fieldId);
            case 1 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(com.ralderel.model.Location Location, int fieldId) {
        // Only field id 0 marks the location dirty. Any other field id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Works the same way for the style: only field id 0 sets bit 0x2.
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
        // Copies and clears the shared bits under the lock, so a setter that runs during this pass
        // sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once. When a variable is null, the locals below keep their defaults.
        com.ralderel.model.Location location = mLocation;
        com.ralderel.model.Style style = mStyle;
        java.lang.String locationName = null;
        boolean locationHasLogo = false;
        int locationIsDownloadingViewVISIBLEViewINVISIBLE = 0;
        int locationHasLogoViewVISIBLEViewGONE = 0;
        int locationHasLogoViewGONEViewVISIBLE = 0;
        java.lang.String styleHeaderFontColor = null;
        boolean locationIsDownloading = false;
        boolean styleHeaderFontColorNull = false;
        java.lang.Integer styleGetColorForLayoutStyleHeaderFontColor = null;
        int safeUnboxStyleGetColorForLayoutStyleHeaderFontColor = 0;
        int tvLocationNameTextColor = 0;

        // 0x9 means a location change or a full rebind. With a null location the name stays null
        // and both flags stay false, so the logo is GONE, the name VISIBLE and the progress bar
        // INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                if (location != null) {
                    // read location.name
                    locationName = location.name;
                    // read location.hasLogo
                    locationHasLogo = location.hasLogo();
                    // read location.isDownloading
                    locationIsDownloading = location.isDownloading();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(locationHasLogo) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(locationIsDownloading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read location.hasLogo ? View.VISIBLE : View.GONE
                locationHasLogoViewVISIBLEViewGONE = ((locationHasLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read location.hasLogo ? View.GONE : View.VISIBLE
                locationHasLogoViewGONEViewVISIBLE = ((locationHasLogo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read location.isDownloading ? View.VISIBLE : View.INVISIBLE
                locationIsDownloadingViewVISIBLEViewINVISIBLE = ((locationIsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xa means a style change or a full rebind. A null style leaves the header colour null,
        // which selects the default colour branch below.
        if ((dirtyFlags & 0xaL) != 0) {


                if (style != null) {
                    // read style.header_font_color
                    styleHeaderFontColor = style.getHeaderFontColor();
                }


                // read style.header_font_color == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // 0x100 is set only when the header colour string is non-null, so getColorForLayout runs
        // only then. For example, setStyle alone gives bits 0x2: the location block is skipped,
        // and if the style has a colour string this block runs.
        if ((dirtyFlags & 0x100L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.header_font_color)
                    styleGetColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
                }


                // safeUnbox turns a null Integer into 0, so a style whose getColorForLayout
                // returns null yields colour 0.
                safeUnboxStyleGetColorForLayoutStyleHeaderFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleHeaderFontColor);
        }

        // When the style gives no header colour, the text falls back to the
        // defaultMainPageTextFieldsFontColor resource.
        if ((dirtyFlags & 0xaL) != 0) {
                // read style.header_font_color == null ? @color/defaultMainPageTextFieldsFontColor : style.getColorForLayout(style.header_font_color)
                tvLocationNameTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(tvLocationName, R.color.defaultMainPageTextFieldsFontColor)) : (safeUnboxStyleGetColorForLayoutStyleHeaderFontColor));
        }
        // Logo and name visibility are opposite: with a logo the name is GONE, and without one the
        // logo is GONE. The progress bar uses INVISIBLE, so it keeps its space while hidden.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivLogo.setVisibility(locationHasLogoViewVISIBLEViewGONE);
            this.progressBar.setVisibility(locationIsDownloadingViewVISIBLEViewINVISIBLE);
            // The container's tag carries the bound location, null included, so code holding the
            // view can read it back.
            this.rvAccountPlace.setTag(location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, locationName);
            this.tvLocationName.setVisibility(locationHasLogoViewGONEViewVISIBLE);
        }
        // Text colour is written only on style or full passes, so a location change alone leaves
        // the current colour in place.
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvLocationName.setTextColor(tvLocationNameTextColor);
        }
    }
    // dirty flag: 0x1L location, 0x2L style, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
