/*
 * Binds a rounded location item whose root layout opens a location tag through a BrandFragment
 * presenter. A Location (slot 0, bit 0x1) sets the title text, the view tag and whether the
 * rounded logo image is visible. A Style (slot 1, bit 0x2) sets the title colour, falling back to
 * a transparent colour resource. The presenter (bit 0x4) decides the root's click listener.
 * executeBindings copies and clears the bits, then updates only the groups whose masks match: 0x9
 * location, 0xa style, 0xc presenter, each including the 0x8 rebind-all bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.brands.BrandFragment;

import com.ralderel.model.Location;
import com.ralderel.model.Style;

public class LocationItemBindingImpl extends RoundedItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without an id table, mapBindings finds all three views through their layout tags,
        // filling a 3-slot array.
        sViewsWithIds = null;
    }
    // listeners
    private ItemClickListener mAndroidViewViewOnClickListener;

    public LocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observable slot to the Location and one to the Style; the
        // presenter is not observed.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.roundedImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is inside every mask, so one full pass recomputes the listener, the location
            // views and the colour.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bound values are read once into locals, so the whole pass uses one consistent set even
        // if a setter runs meanwhile.
        BrandFragment presenter = mPresenter;
        Location mlocation = mLocation;
        Style mstyle = mStyle;
        ItemClickListener presenterOnLocationTagClickAndroidViewViewOnClickListener = null;
        java.lang.String mlocationPname = null;
        int roundedImageVisibility = 0;
        java.lang.String mstyleHeaderFontColor = null;
        boolean mstyleHeaderFontColorIsNull = false;
        int mstyleColorForLayout = 0;
        int nameTextColor = 0;

        // With a null presenter the listener local stays null, so the root's click listener is set
        // to null below.
        if ((dirtyFlags & 0xcL) != 0 && presenter != null) {

                // read presenter::onLocationTagClick
                presenterOnLocationTagClickAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new ItemClickListener()) : mAndroidViewViewOnClickListener).setValue(presenter));
        }
        // A null location leaves hasLogo false and the name null, so the logo image is hidden and
        // the title is cleared.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean mlocationPhasLogo = false;

                if (mlocation != null) {
                    // read location.hasLogo
                    mlocationPhasLogo = mlocation.hasLogo();
                    // read location.name
                    mlocationPname = mlocation.name;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(mlocationPhasLogo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                roundedImageVisibility = ((mlocationPhasLogo) ? (View.VISIBLE) : (View.GONE));
        }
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
        if ((dirtyFlags & 0x10L) != 0 && mstyle != null) {
                mstyleColorForLayout = mstyle.getColorForLayout(mstyleHeaderFontColor);
        }
        // getColorForLayout ran only when 0x10 was set, that is when the header colour was
        // present; otherwise the resource colour is used.
        if ((dirtyFlags & 0xaL) != 0) {
                // fall back to transparent when the style has no header font colour
                nameTextColor = ((mstyleHeaderFontColorIsNull) ? (getColorFromResource(this.titleText, pl.selvario.mylbpro.R.color.transparent)) : (mstyleColorForLayout));
        }
        // Only location or full rebinds rewrite the image visibility, the root tag and the title
        // text.
        if ((dirtyFlags & 0x9L) != 0) {
            this.roundedImage.setVisibility(roundedImageVisibility);
            this.rootLayout.setTag(mlocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mlocationPname);
        }
        // The click listener is replaced only when the presenter or rebind-all bit is set, not on
        // location or style changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setOnClickListener(presenterOnLocationTagClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setTextColor(nameTextColor);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private BrandFragment value;
        /**
         * Returns null for a null presenter, so passing the result to setOnClickListener removes
         * the listener instead of installing one with no target.
         */
        public ItemClickListener setValue(BrandFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view, the root layout whose tag holds the bound Location, to
            // the presenter.
            this.value.onLocationTagClick(view); 
        }
    }
    // dirty flag: 0x1 location, 0x2 style, 0x4 presenter, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
