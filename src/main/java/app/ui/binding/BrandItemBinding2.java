/*
 * Binds a Brand to a row made of a RelativeLayout container, a rounded logo image and a title
 * TextView. When the brand reports a wallet brand logo, the image is shown and the title hidden;
 * otherwise the reverse. The title text is ViewHelper.localizeText of the brand name with an empty
 * fallback, and the container's tag is set to the brand itself. Pending work is tracked as bits in
 * mDirtyFlags: invalidateAll and the style change callback set bits under the object lock, and
 * executeBindings takes and clears them before touching the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralderel.model.Brand;
import com.ralderel.model.Style;

import app.util.ViewHelper;

public class BrandItemBinding2 extends BrandItemBinding  {

    /**
     * Both lookup tables are null, so every view in this layout is found through its binding tag
     * and none by id.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BrandItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a three-slot array: slot 0 is the root
        // container, 1 the title and 2 the logo image, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrandItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags are only needed by mapBindings. Clearing them frees each view's tag,
        // which matters because executeBindings later stores the Brand in the container's tag.
        this.roundedImageView.setTag(null);
        this.layoutContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit 0x4 set and schedules a pass, so the first
        // executeBindings applies defaults even before a brand is supplied. With mBrand null, the
        // logo is GONE, the title VISIBLE, and its text is localizeText(null, "").
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags, since bit 0x4 alone makes executeBindings refresh
        // every bound view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the Style observable. Any other id reports no change, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification, marks bit 0x1 and returns true so that
     * ViewDataBinding schedules a rebind. A change to a single named property returns false and
     * leaves the flags alone.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change arriving while the
        // views are being updated then sets new bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Brand brand = mBrand;
        int brandWalletBrandLogoBooleanViewVISIBLEViewGONE = 0;
        int brandWalletBrandLogoBooleanViewGONEViewVISIBLE = 0;
        java.lang.String brandName = null;
        boolean brandWalletBrandLogo = false;
        java.lang.String bindingHelperLocalizeTextBrandNameString = null;

        // The mask 0x6 covers the brand bit 0x2 and the full-refresh bit 0x4. Example: right after
        // construction the flags are 0x4, 0x4 & 0x6 is nonzero, and the brand is read even if it
        // is null.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null brand leaves the logo flag false and the name null, which gives the
                // no-logo layout: image GONE, title VISIBLE.
                if (brand != null) {
                    // read brand.walletBrandLogo
                    brandWalletBrandLogo = brand.hasWalletBrandLogo();
                    // read brand.name
                    brandName = brand.name;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(brandWalletBrandLogo) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read brand.walletBrandLogo ? View.VISIBLE : View.GONE
                brandWalletBrandLogoBooleanViewVISIBLEViewGONE = ((brandWalletBrandLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read brand.walletBrandLogo ? View.GONE : View.VISIBLE
                brandWalletBrandLogoBooleanViewGONEViewVISIBLE = ((brandWalletBrandLogo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewHelper.localizeText(brand.name, "")
                bindingHelperLocalizeTextBrandNameString = ViewHelper.localizeText(brandName, "");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read brand.walletBrandLogo ? View.VISIBLE : View.GONE
            this.roundedImageView.setVisibility(brandWalletBrandLogoBooleanViewVISIBLEViewGONE);
            // Sets the container's tag to the current Brand, or to null, replacing whatever the
            // tag held. Code that reads this tag must handle null.
            this.layoutContainer.setTag(brand);
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so an unchanged name causes no text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bindingHelperLocalizeTextBrandNameString);
            this.titleText.setVisibility(brandWalletBrandLogoBooleanViewGONEViewVISIBLE);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): brand
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): brand has no wallet brand logo
        flag 4 (0x10L), flag 6 (0x40L): brand has a wallet brand logo
    flag mapping end*/
}
