/*
 * Binds a square location tile to a Location and a Style. It shows the logo image or the name text
 * depending on whether the location has a logo, shows the progress bar while downloading, and tags
 * the container with the location. It colors the name with the style's header font color, or with
 * the defaultMainPageTextFieldsFontColor resource when the style or that color is null. Location
 * work runs on mask 0x9 and style work on 0xa, with 0x8 as the shared invalidate-all bit.
 * executeBindings snapshots and clears the bits under the lock, then applies only the selected
 * groups. Unlike the other tile binding, it sets no click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Location;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class SquareLocationItemBinding extends SquareLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SquareLocationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No view ids are mapped, so all four views come from binding tags: 0 square container, 1
        // progress, 2 text, 3 image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SquareLocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the location and slot 1 the style, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (com.ralderel.compontent.SquareRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.progress.setTag(null);
        // The container's tag is cleared here and set to the location on every location pass.
        this.container.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0x9 and 0xa, so one pass rebinds visibility, name and text
                // color.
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
        // Any slot other than 0 (location) or 1 (style) returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLocation((Location) object, fieldId);
            case 1 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(Location Location, int fieldId) {
        // Field id 0 on the location sets bit 0x1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Field id 0 on the style sets bit 0x2, the style part of mask 0xa.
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
            // Takes a snapshot and clears it under the lock, so bits set while binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Location location = this.location;
        int textVISIBLEGONE = 0;
        String locationName = null;
        boolean locationHasLogo = false;
        int imageHasLogoVISIBLEGONE = 0;
        Style style = this.style;
        int locationIsDownloadingVISIBLEINVISIBLE = 0;
        int styleColor = 0;
        int textColor = 0;
        boolean locationIsDownloading = false;
        String styleGetHeaderFontColor = null;
        boolean styleGetHeaderFontColorNull = false;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null location gives hasLogo and isDownloading false and a null name, so the
                // text shows with no name, the image is gone and the progress bar is invisible.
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
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // Not downloading maps to INVISIBLE, not GONE, so the progress bar keeps its
                // space; image and text switch with GONE.
                if(locationIsDownloading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read location.hasLogo ? View.GONE : View.VISIBLE
                textVISIBLEGONE = ((locationHasLogo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read location.hasLogo ? View.VISIBLE : View.GONE
                imageHasLogoVISIBLEGONE = ((locationHasLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read location.isDownloading ? View.VISIBLE : View.INVISIBLE
                locationIsDownloadingVISIBLEINVISIBLE = ((locationIsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // A null style and a style with a null header color both give a null color string here,
        // and both end on the resource fallback.
        if ((dirtyFlags & 0xaL) != 0) {
                // read (style == null) ? null : style.getHeaderFontColor()
                styleGetHeaderFontColor = ((style == null) ? null : style.getHeaderFontColor());
                // read styleGetHeaderFontColor == null
                styleGetHeaderFontColorNull = (styleGetHeaderFontColor) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                // Records the branch in the local copy: 0x80 selects the default resource and 0x40
                // selects getColorForLayout.
                if(styleGetHeaderFontColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // For example, a non-null style whose header color is set marks 0x40, so this call
        // resolves it. With a null color, 0x80 is marked and this call is skipped.
        if ((dirtyFlags & 0x40L) != 0 && style != null) {
            // read style.getColorForLayout(styleGetHeaderFontColor)
            styleColor = style.getColorForLayout(styleGetHeaderFontColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The fallback resource is read through the text view's context.
            textColor = styleGetHeaderFontColorNull ? ViewDataBinding.getColorFromResource(text, R.color.defaultMainPageTextFieldsFontColor) : styleColor;
        }

        // The location group: the single hasLogo value drives the image and text visibility as
        // opposites.
        if ((dirtyFlags & 0x9L) != 0) {
            this.image.setVisibility(imageHasLogoVISIBLEGONE);
            this.progress.setVisibility(locationIsDownloadingVISIBLEINVISIBLE);
            // The container's tag holds the bound location, which may be null.
            this.container.setTag(location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, locationName);
            this.text.setVisibility(textVISIBLEGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs only on style changes or invalidate-all, so changing the location keeps the
            // current text color.
            this.text.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
