/*
 * Binds an Offer and a Style to a voucher card. It sets the name and description text, the star
 * and picture visibility, the text colors and the background of the inner LinearLayout.
 * setOfferModel sets dirty bit 0x2, setStyle sets bit 0x1 after registering the style in
 * observable slot 0, and invalidateAll sets 0x4. executeBindings reads the offer's text fields
 * only on 0x2 or 0x4 but recomputes colors on any of the three bits. Each color prefers the
 * offer's own value, then one derived from the style's voucherFontColor, then a color resource.
 * Branch bits above 0x4 live only on the local copy and choose which fallbacks to compute.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOfferBindingImpl extends ItemOfferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ItemOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views, indices 0 to 5; neither static table is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass as indices 0, 5, 1, 4, 3. Index 2, the LinearLayout, has no
        // public field and is kept here as mboundView2.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cardVoucherRoot.setTag(null);
        this.ivStar.setTag(null);
        this.ivVoucher.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvVoucherDescription.setTag(null);
        this.tvVoucherName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, beside 0x1 for the style and 0x2 for the offer.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 and 29 are the ids setOfferModel and setStyle pass to notifyPropertyChanged. Any
        // other id returns false.
        if (23 == variableId) {
            setOfferModel((com.ralderel.model.Offer) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOfferModel(@Nullable com.ralderel.model.Offer OfferModel) {
        // There is no updateRegistration here, so property changes inside the offer schedule no
        // rebind; only setting an offer does.
        this.mOfferModel = OfferModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Slot 0 routes the style's change callbacks to onFieldChange case 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the style dirty; any other id returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Snapshots and clears the shared mask under the lock, so setters called during this
            // pass set their bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String offerModelName = null;
        com.ralderel.model.Offer offerModel = mOfferModel;
        java.lang.String styleVoucherFontColor = null;
        boolean styleVoucherFontColorNull = false;
        boolean offerModelIsAddedToday = false;
        int ivVoucherVisibility = 0;
        int ivStarVisibility = 0;
        com.ralderel.model.Style style = mStyle;
        java.lang.String offerModelDescription = null;
        java.lang.String offerModelPictureGuid = null;
        boolean offerModelPictureGuidNotNull = false;
        java.lang.Integer offerModelFontColorForLayout = null;
        boolean offerModelFontColorForLayoutNull = false;
        java.lang.Integer offerModelBackgroundColorForLayout = null;
        boolean offerModelBackgroundColorForLayoutNull = false;
        int styleVoucherFontColorInt = 0;
        int tvVoucherDescriptionStyleColor = 0;
        int mboundView2StyleColor = 0;
        int tvVoucherNameStyleColor = 0;
        int tvVoucherNameTextColor = 0;
        int tvVoucherDescriptionTextColor = 0;
        int mboundView2BackgroundColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Text and visibility depend only on the offer, so a style-only change (bit 0x1) skips
            // these reads. With a null offer, both images are GONE and both texts are set to null.
            if ((dirtyFlags & 0x6L) != 0) {

                if (offerModel != null) {
                    // read offerModel.isAddedToday()
                    offerModelIsAddedToday = offerModel.isAddedToday();
                    // read offerModel.description
                    offerModelDescription = offerModel.getDescription();
                    // read offerModel.name
                    offerModelName = offerModel.getName();
                    // read offerModel.pictureGuid
                    offerModelPictureGuid = offerModel.getPictureGuid();
                }


                // 0x100/0x80 record added-today true or false; 0x40000/0x20000 below record
                // pictureGuid set or null.
                if((dirtyFlags & 0x6L) != 0) {
                    if(offerModelIsAddedToday) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read offerModel.isAddedToday() ? View.VISIBLE : View.GONE
                ivStarVisibility = ((offerModelIsAddedToday) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read offerModel.pictureGuid != null
                offerModelPictureGuidNotNull = (offerModelPictureGuid) != (null);


                if((dirtyFlags & 0x6L) != 0) {
                    if(offerModelPictureGuidNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read offerModel.pictureGuid != null ? View.VISIBLE : View.GONE
                ivVoucherVisibility = ((offerModelPictureGuidNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Color overrides are read on every pass, style-only ones too, because a null
                // override makes the result depend on the style.
                if (offerModel != null) {
                    // read offerModel.getFontColorForLayout()
                    offerModelFontColorForLayout = offerModel.getFontColorForLayout();
                    // read offerModel.backgroundColorForLayout
                    offerModelBackgroundColorForLayout = offerModel.getBackgroundColorForLayout();
                }

                // read offerModel.getFontColorForLayout() == null
                offerModelFontColorForLayoutNull = (offerModelFontColorForLayout) == (null);
                // read offerModel.backgroundColorForLayout == null
                offerModelBackgroundColorForLayoutNull = (offerModelBackgroundColorForLayout) == (null);
            // A null font color sets 0x10 for the name fallback and 0x1000 for the description
            // fallback; a set one sets 0x8 and 0x800. A null background sets 0x40, otherwise 0x20.
            if((dirtyFlags & 0x7L) != 0) {
                if(offerModelFontColorForLayoutNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(offerModelBackgroundColorForLayoutNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x1050 joins the three fallback bits, so style.voucherFontColor is read only when at
        // least one view needs the style color.
        if ((dirtyFlags & 0x1050L) != 0) {

                if (style != null) {
                    // read style.voucherFontColor
                    styleVoucherFontColor = style.getVoucherFontColor();
                }


                // read style.voucherFontColor == null
                styleVoucherFontColorNull = (styleVoucherFontColor) == (null);
            // Each view that falls back gets its own pair for a null or set style color:
            // description 0x400/0x200, background 0x4000/0x2000, name 0x10000/0x8000.
            if((dirtyFlags & 0x1000L) != 0) {
                if(styleVoucherFontColorNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(styleVoucherFontColorNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(styleVoucherFontColorNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // 0xa200 is the union of the three set-style-color bits, so getColorForLayout runs at most
        // once and its int is shared by every view using it.
        if ((dirtyFlags & 0xa200L) != 0) {
            // read style.getColorForLayout(style.voucherFontColor)
            styleVoucherFontColorInt = safeUnbox(style != null ? style.getColorForLayout(styleVoucherFontColor) : null);
        }

        if ((dirtyFlags & 0x1000L) != 0) {

                // read style.voucherFontColor == null ? @color/defaultVoucherFontColor : style.getColorForLayout(style.voucherFontColor)
                tvVoucherDescriptionStyleColor = ((styleVoucherFontColorNull) ? (getColorFromResource(tvVoucherDescription, com.ralderel.R.color.defaultVoucherFontColor)) : (styleVoucherFontColorInt));
        }

        // The background fallback takes the style's voucherFontColor result, or
        // defaultMainPageBackgroundColor when that string is null.
        if ((dirtyFlags & 0x40L) != 0) {

                // read style.voucherFontColor == null ? @color/defaultMainPageBackgroundColor : style.getColorForLayout(style.voucherFontColor)
                mboundView2StyleColor = ((styleVoucherFontColorNull) ? (getColorFromResource(mboundView2, com.ralderel.R.color.defaultMainPageBackgroundColor)) : (styleVoucherFontColorInt));
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // read style.voucherFontColor == null ? @color/defaultVoucherFontColor : style.getColorForLayout(style.voucherFontColor)
                tvVoucherNameStyleColor = ((styleVoucherFontColorNull) ? (getColorFromResource(tvVoucherName, com.ralderel.R.color.defaultVoucherFontColor)) : (styleVoucherFontColorInt));
        }

        // Example: no font color on the offer, its own background color, and a style with
        // voucherFontColor set. Bits 0x10, 0x1000 and 0x20 are set, so name and description get
        // the style int through 0x8000 and 0x200. The background uses the offer's Integer.
        // intValue is reached only when the matching null flag is false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read offerModel.getFontColorForLayout() == null ? (style color) : offerModel.getFontColorForLayout()
                tvVoucherNameTextColor = ((offerModelFontColorForLayoutNull) ? (tvVoucherNameStyleColor) : (offerModelFontColorForLayout.intValue()));
                // read offerModel.backgroundColorForLayout == null ? (style color) : offerModel.backgroundColorForLayout
                mboundView2BackgroundColor = ((offerModelBackgroundColorForLayoutNull) ? (mboundView2StyleColor) : (offerModelBackgroundColorForLayout.intValue()));
                // read offerModel.getFontColorForLayout() == null ? (style color) : offerModel.getFontColorForLayout()
                tvVoucherDescriptionTextColor = ((offerModelFontColorForLayoutNull) ? (tvVoucherDescriptionStyleColor) : (offerModelFontColorForLayout.intValue()));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivStar.setVisibility(ivStarVisibility);
            this.ivVoucher.setVisibility(ivVoucherVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherDescription, offerModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherName, offerModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable for setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView2BackgroundColor));
            this.tvVoucherDescription.setTextColor(tvVoucherDescriptionTextColor);
            this.tvVoucherName.setTextColor(tvVoucherNameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
