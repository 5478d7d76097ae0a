/*
 * Binds a location tile to a Location, a Style and a BrandFragment presenter. It shows either the
 * logo image or the name text, depending on whether the location has a logo, and shows the
 * progress bar while the location downloads. It also stores the location as the container's tag,
 * colors the name with the style's header font color, and sends container clicks to the fragment's
 * onLocationTagClick. Location work runs on mask 0x9, style work on 0xa and the click listener on
 * 0xc. All three masks share the invalidate-all bit 0x8. executeBindings snapshots and clears
 * these bits under the lock before doing the work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.brands.BrandFragment;

import com.ralderel.model.Location;
import com.ralderel.model.Style;

public class LocationItemBinding4 extends LocationItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily on the first pass that has a presenter, then kept and reused; each later pass
     * only swaps the fragment it forwards to.
     */
    private LocationClickListener mClickListener;

    public LocationItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No view ids are mapped, so all four views are found by binding tags: 0 container, 1
        // progress, 2 text, 3 image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 carries the location and slot 1 the style, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.progress.setTag(null);
        // The container's tag is cleared here and later set to the bound location in
        // executeBindings.
        this.container.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0x9, 0xa and 0xc, so a single pass rebinds visibility,
                // text, color and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the location and slot 1 the style; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLocation((Location) object, fieldId);
            case 1 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(Location Location, int fieldId) {
        // A location change with field id 0 sets bit 0x1 and returns true; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // A style change with field id 0 sets bit 0x2, which is the style part of mask 0xa.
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
            // Takes a snapshot and clears it under the lock, so bits set during this pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandFragment presenter = this.fragment;
        Location location = this.location;
        String locationName = null;
        Style style = this.style;
        int imageHasLogoVISIBLEGONE = 0;
        int locationIsDownloadingVISIBLEINVISIBLE = 0;
        String styleGetHeaderFontColor = null;
        int styleColor = 0;
        boolean locationHasLogo = false;
        boolean locationIsDownloading = false;
        LocationClickListener presenterOnLocationTagClick = null;
        int textVISIBLEGONE_1 = 0;

        // With no presenter the listener variable stays null, so the container ends up with no
        // click listener after this pass.
        if ((dirtyFlags & 0xcL) != 0) {
                if (presenter != null) {
                    // read presenter::onLocationTagClick
                    presenterOnLocationTagClick = (((mClickListener == null) ? (mClickListener = new LocationClickListener()) : mClickListener).setValue(presenter));
                }
        }
        // A null location leaves hasLogo and isDownloading false and the name null, so the text is
        // shown with no name, the image is gone and the progress bar is invisible.
        if ((dirtyFlags & 0x9L) != 0) {
                if (location != null) {
                    // read location.hasLogo
                    locationHasLogo = location.hasLogo();
                    // read location.isDownloading
                    locationIsDownloading = location.isDownloading();
                    // read location.name
                    locationName = location.name;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(locationHasLogo) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // The progress bar uses INVISIBLE rather than GONE when not downloading, so it
                // keeps its space in the layout; the image and text switch with GONE.
                if(locationIsDownloading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read location.hasLogo ? View.GONE : View.VISIBLE
                textVISIBLEGONE_1 = ((locationHasLogo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read location.hasLogo ? View.VISIBLE : View.GONE
                imageHasLogoVISIBLEGONE = ((locationHasLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read location.isDownloading ? View.VISIBLE : View.INVISIBLE
                locationIsDownloadingVISIBLEINVISIBLE = ((locationIsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // A null style skips getHeaderFontColor and leaves styleColor at 0. A non-null style
        // passes its header color to getColorForLayout even when that color is null, because this
        // class has no fallback resource.
        if ((dirtyFlags & 0xaL) != 0) {
                // read style.getHeaderFontColor()
                styleGetHeaderFontColor = ((style == null) ? null : style.getHeaderFontColor());
                if (style != null) {
                    // read style.getColorForLayout(styleGetHeaderFontColor)
                    styleColor = style.getColorForLayout(styleGetHeaderFontColor);
                }
        }

        // Applies the location group: image and text visibility are opposites, driven by the
        // single hasLogo value.
        if ((dirtyFlags & 0x9L) != 0) {
            this.image.setVisibility(imageHasLogoVISIBLEGONE);
            this.progress.setVisibility(locationIsDownloadingVISIBLEINVISIBLE);
            // The container's tag holds the bound location, so the view passed to the click
            // listener carries it.
            this.container.setTag(location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, locationName);
            this.text.setVisibility(textVISIBLEGONE_1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Setting the listener, or null, on each 0xc pass replaces whatever listener the
            // container had before.
            this.container.setOnClickListener(presenterOnLocationTagClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Applied on style changes or invalidate-all only, so changing the location alone does
            // not recolor the text.
            this.text.setTextColor(styleColor);
        }
    }
    /**
     * A click listener that forwards each click, along with the clicked view, to the stored
     * BrandFragment's onLocationTagClick.
     */
    public static class LocationClickListener implements android.view.View.OnClickListener{
        private BrandFragment value;
        /**
         * Returns itself only when given a non-null fragment. Otherwise it returns null, so the
         * result can go straight to setOnClickListener and clear the listener.
         */
        public LocationClickListener setValue(BrandFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged; here that is the container, whose tag is
            // the location.
            this.value.onLocationTagClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
