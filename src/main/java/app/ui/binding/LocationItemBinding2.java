/*
 * Binds a location, a style and a click handler to a square tile that holds a rounded logo image,
 * a progress bar and a name text. Setting or changing these values marks bits in mDirtyFlags.
 * executeBindings reads the bits once per pass to decide which of three groups to redo: the click
 * listener, the location-driven visibility and text, and the style-driven text color. Bit 0x1 is
 * the observed location, 0x2 is the observed style, 0x4 is tested with the handler, and 0x8 is the
 * full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.SquareRelativeLayout;
import com.ralderel.model.Location;
import com.ralderel.model.Style;
import com.makeramen.roundedimageview.RoundedImageView;

import app.brands.BrandFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LocationItemBinding2 extends LocationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed, because all four views, slots 0 to 3, carry binding tags that
     * mapBindings uses to place them.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // cached click listener for the handler
    private HandlerClickListener mAppSectionTagsClickHandleronTagClickAndroidViewViewOnClickListener;

    public static class HandlerClickListener implements android.view.View.OnClickListener {
        private BrandFragment value;
        public HandlerClickListener setHandler(BrandFragment value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass null to setOnClickListener,
            // which removes the listener rather than installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLocationTagClick(arg0);
        }
    }

    public LocationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slot 0 for the location and slot 1 for the style, matching the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RoundedImageView) bindings[3]
            , (ProgressBar) bindings[1]
            , (SquareRelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.squareLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies within each group mask used in executeBindings (0xc, 0x9 and 0xa), so a
                // single full invalidation redoes all three groups.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLocationChanged((Location) object, fieldId);
            case 1 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }
    private boolean onLocationChanged(Location Location, int fieldId) {
        switch (fieldId) {
            case pl.selvario.mylbpro.BR._all: {
                synchronized(this) {
                    // Only the whole-object change id marks the location dirty; a report for a
                    // single property returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            case pl.selvario.mylbpro.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int locationIsDownloadingView8Visible = 0;
        String locationName = null;
        int locationHasLogoView3Visible = 0;
        int locationHasLogoViewGone = 0;
        boolean locationIsDownloading = false;
        BrandFragment handler = this.brandFragment;
        Location location = this.location;
        Style style = this.style;
        String styleHeaderFontColor = null;
        boolean locationHasLogo = false;
        int stylePrimaryColorForLayout = 0;
        HandlerClickListener handlerOnTagClickAndroidViewViewOnClickListener = null;
        boolean stylePrimaryColorForLayoutAndroidColorBlack = false;

        // A null handler leaves the local listener null, so the tile's click listener is cleared
        // below.
        if ((dirtyFlags & 0xcL) != 0) {
                if (handler != null) {
                    // read handler::onTagClick
                    if (mAppSectionTagsClickHandleronTagClickAndroidViewViewOnClickListener == null) {
                        mAppSectionTagsClickHandleronTagClickAndroidViewViewOnClickListener = new HandlerClickListener();
                    }
                    handlerOnTagClickAndroidViewViewOnClickListener = mAppSectionTagsClickHandleronTagClickAndroidViewViewOnClickListener.setHandler(handler);
                }
        }
        // With a null location the name stays null and both booleans stay false. The logo image is
        // then GONE, the name text is VISIBLE and the progress bar is INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                if (location != null) {
                    // read location.name
                    locationName = location.name;
                    // read location.hasLogo()
                    locationHasLogo = location.hasLogo();
                    // read location.isDownloading()
                    locationIsDownloading = location.isDownloading();
                }
            if((dirtyFlags & 0x9L) != 0) {
                // These higher bits are set only on the local copy to record which branch ran, and
                // they never reach mDirtyFlags.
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
                // read locationHasLogo ? View.GONE : View.VISIBLE
                locationHasLogoViewGone = ((locationHasLogo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read locationHasLogo ? View.VISIBLE : View.GONE
                locationHasLogoView3Visible = ((locationHasLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read locationIsDownloading ? View.VISIBLE : View.INVISIBLE
                locationIsDownloadingView8Visible = ((locationIsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

            if ((dirtyFlags & 0xaL) != 0) {
                    if (style != null) {
                        // read style.headerFontColor
                        styleHeaderFontColor = style.getHeaderFontColor();
                    }

                    // read (style.headerFontColor) == (null)
                    stylePrimaryColorForLayoutAndroidColorBlack = ((styleHeaderFontColor) == (null));
                if((dirtyFlags & 0xaL) != 0) {
                    if(stylePrimaryColorForLayoutAndroidColorBlack) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            // 0x100 marks a non-null header color, which is the only case that
                            // needs the style's own color lookup below.
                            dirtyFlags |= 0x100L;
                    }
                }
            }

                // Example: a style with a header color set takes 0x100 and converts that color
                // with getColorForLayout. A null style or a missing header color skips this call,
                // and the text gets the platform black resource read through the text view's
                // context.
                if ((dirtyFlags & 0x100L) != 0) {
                        if (style != null) {
                            // read style.getColorForLayout(style.headerFontColor)
                            stylePrimaryColorForLayout = style.getColorForLayout(styleHeaderFontColor);
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        // read (style.headerFontColor) == (null) ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                        stylePrimaryColorForLayout = ((stylePrimaryColorForLayoutAndroidColorBlack) ? (getColorFromResource(textView, android.R.color.black)) : (stylePrimaryColorForLayout));
                }
        if ((dirtyFlags & 0xcL) != 0) {
            this.squareLayout.setOnClickListener(handlerOnTagClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageView.setVisibility(locationHasLogoView3Visible);
            this.progressBar.setVisibility(locationIsDownloadingView8Visible);
            // The location goes into the tile's tag, so the view that the click listener passes to
            // onLocationTagClick carries the clicked location.
            this.squareLayout.setTag(location);
            this.textView.setVisibility(locationHasLogoViewGone);
            TextViewBindingAdapter.setText(this.textView, locationName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The color is applied only on a style change or a full invalidation, so location
            // updates keep the last text color.
            this.textView.setTextColor(stylePrimaryColorForLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
