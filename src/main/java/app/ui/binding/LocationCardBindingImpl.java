/*
 * Binds a location card from two observables: a Location in slot 0 (bit 0x1) and a Style in slot 1
 * (bit 0x2), with 0x8 as the rebind-all bit. The location decides between showing its logo image
 * and showing its name text. The style's header font colour tints the name, with a default colour
 * resource when the style has none. Each setter or whole-object change sets its bit and schedules
 * a rebind. executeBindings then splits the work with masks 0x9 (location or all) and 0xa (style
 * or all), so a style change never rewrites the location views and the reverse.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Location;
import com.ralderel.model.Style;

public class LocationCardBindingImpl extends ProfileItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 6; the rounded image, name text and content layout take slots
        // 0 to 2 through their layout tags.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvBrand, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clBrandContent, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.badge, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 6);
    }

    public LocationCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LocationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observable slot to the Location and one to the Style;
        // onFieldChange keys on those same slot numbers.
        super(bindingComponent, root, 2
            , (com.ralderel.compontent.CircularTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.roundedImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 is enough for a full pass, since every mask in executeBindings
            // includes that bit.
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
    public void setLocation(@Nullable com.ralderel.model.Location Location) {
        // Slot 0 must stay the Location: onFieldChange casts whatever reports from slot 0 to
        // Location.
        updateRegistration(0, Location);
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Slot 1 must stay the Style, matching case 1 in onFieldChange; swapping slots would make
        // the casts fail.
        updateRegistration(1, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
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
        // Only a whole-object change (field id 0) on the Location marks it dirty; other property
        // ids are ignored and return false.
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
        // Taking and clearing the bits under the lock lets a change made during this pass schedule
        // a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Location mlocation = mLocation;
        Style mstyle = mStyle;
        java.lang.String mlocationPname = null;
        int roundedImageVisibility = 0;
        int nameTextVisibility = 0;
        java.lang.String mstyleHeaderFontColor = null;
        boolean mstyleHeaderFontColorIsNull = false;
        int mstyleColorForLayout = 0;
        int nameTextColor = 0;

        // Location data is read only when the location or the rebind-all bit is set.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean mlocationPhasLogo = false;

                // A null location leaves hasLogo false and the name null, so the image is hidden
                // and the name view is shown empty.
                if (mlocation != null) {
                    // read location.hasLogo
                    mlocationPhasLogo = mlocation.hasLogo();
                    // read location.name
                    mlocationPname = mlocation.name;
                }
            // These bits only mark, in the local copy, which branch the logo check took.
            if((dirtyFlags & 0x9L) != 0) {
                if(mlocationPhasLogo) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // the logo is shown instead of the name when the location has one
                roundedImageVisibility = ((mlocationPhasLogo) ? (View.VISIBLE) : (View.GONE));
                nameTextVisibility = ((mlocationPhasLogo) ? (View.GONE) : (View.VISIBLE));
        }
        // Style data is read only when the style or the rebind-all bit is set.
        if ((dirtyFlags & 0xaL) != 0) {

                if (mstyle != null) {
                    // read style.headerFontColor
                    mstyleHeaderFontColor = mstyle.getHeaderFontColor();
                }
                mstyleHeaderFontColorIsNull = mstyleHeaderFontColor == null;
            if((dirtyFlags & 0xaL) != 0) {
                if(mstyleHeaderFontColorIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x10 is set only when the header colour string was non-null, so getColorForLayout never
        // receives null here.
        if ((dirtyFlags & 0x10L) != 0 && mstyle != null) {
                mstyleColorForLayout = mstyle.getColorForLayout(mstyleHeaderFontColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // fall back to the default colour when the style has no header font colour
                nameTextColor = ((mstyleHeaderFontColorIsNull) ? (getColorFromResource(this.nameText, pl.selvario.mylbpro.R.color.defaultMainPageTextFieldsFontColor)) : (mstyleColorForLayout));
        }
        // Example: setLocation alone gives bits 0x1, so this block updates image visibility, tag
        // and name while the style block at 0xa is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            this.roundedImage.setVisibility(roundedImageVisibility);
            // The bound Location is stored as the content layout's tag, so code holding only the
            // view can read it back.
            this.contentLayout.setTag(mlocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mlocationPname);
            this.nameText.setVisibility(nameTextVisibility);
        }
        // Runs only for style or full rebinds, so a location change keeps the name's current
        // colour.
        if ((dirtyFlags & 0xaL) != 0) {
            this.nameText.setTextColor(nameTextColor);
        }
    }
    // dirty flag: 0x1 location, 0x2 style, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
