/*
 * Binds a Voucher and a Style to the big-picture item layout. It looks up the layout's views once
 * at construction, then keeps a bitmask of pending changes that the setters and the style's change
 * listener raise and executeBindings consumes. executeBindings snapshots and clears the mask, and
 * reads the voucher's texts and visibilities only when the voucher or a full refresh is pending.
 * It picks each text and background color from the voucher first, then the style, then a color
 * resource. Values reach the views only inside executeBindings, which the base class runs after
 * requestRebind.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

/**
 * In mDirtyFlags, bits 0x1, 0x2 and 0x4 stand for style, voucher and full refresh; every higher
 * bit exists only in the local copy used during one executeBindings run.
 */
public class ItemBigPictureBindingImpl extends ItemBigPictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivHolder is located through this id table, landing in slot 9 of the bindings array;
        // the other slots are filled by mapBindings from the layout itself.
        sViewsWithIds.put(R.id.ivHolder, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemBigPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 view slots from root; slot 0 becomes the root
        // RelativeLayout and slot 9 ivHolder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBigPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the nine child views in the order the superclass constructor declares them; local
        // field count 1 reserves the single observable slot that setStyle registers the style in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Each view this binding writes to has its tag reset to null; ivHolder is only held, never
        // bound, and is not in this list.
        this.ivStar.setTag(null);
        this.ivVoucher.setTag(null);
        this.llVoucherInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlHolder.setTag(null);
        this.tvCode.setTag(null);
        this.tvVoucherDate.setTag(null);
        this.tvVoucherDescription.setTag(null);
        this.tvVoucherName.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from it, and
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending style or voucher bit, which is
                // fine because 0x4 alone passes both the 0x7 and 0x6 tests in executeBindings and
                // recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or style change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 34 and 29 route to the two setters; any other id leaves both variables untouched and
        // returns false, and an object of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        // 34: voucherModel, 29: style
        if (34 == variableId) {
            setVoucherModel((com.ralderel.model.Voucher) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVoucherModel(@Nullable com.ralderel.model.Voucher VoucherModel) {
        // Bit 0x2 triggers both the text and visibility pass and the color pass. The voucher is
        // not registered for change notification, so edits inside the same Voucher object show
        // only after it is set again or the binding is invalidated.
        this.mVoucherModel = VoucherModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registering the style in local field 0 routes its property changes back through
        // onFieldChange.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x1 reruns only the color pass; texts and visibilities need 0x2 or 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, the style; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style StyleObj, int fieldId) {
        // 0: any property of the style changed
        if (fieldId == 0) {
            // Returning true tells the base class a rebind is due; a change reported for a
            // specific property id returns false and leaves the views as they are.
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
        // Snapshot and reset share one lock, so a setter running during binding adds its bit to
        // the cleared mask and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get for a null voucher: ivStar, tvCode, tvVoucherDate
        // and ivVoucher GONE, rlHolder VISIBLE.
        java.lang.String tvVoucherDateText = null;
        java.lang.String stringFormatVoucherModelCode = null;
        boolean voucherModelAddedToday = false;
        boolean voucherModelHasCode = false;
        int rlHolderVisibility = 0;
        int tvCodeVisibility = 0;
        int tvVoucherDateVisibility = 0;
        int ivVoucherVisibility = 0;
        int ivStarVisibility = 0;
        java.lang.String voucherModelName = null;
        java.lang.String voucherModelExpirationDateFormatted = null;
        boolean voucherModelExpirationDateFormattedIsNull = false;
        java.lang.Integer voucherModelBackgroundColor = null;
        java.lang.String voucherModelPictureGuid = null;
        boolean voucherModelPictureGuidIsNotNull = false;
        com.ralderel.model.Voucher voucherModel = mVoucherModel;
        boolean voucherModelFontColorIsNull = false;
        boolean voucherModelBackgroundColorIsNull = false;
        int voucherModelDateTextColor = 0;
        int voucherModelNameTextColor = 0;
        int voucherModelDescriptionTextColor = 0;
        int voucherModelCodeTextColor = 0;
        java.lang.Integer voucherModelFontColor = null;
        java.lang.Integer styleFontColor = null;
        boolean styleFontColorIsNull = false;
        java.lang.String voucherModelDescription = null;
        java.lang.String voucherModelCode = null;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleVoucherFontColor = null;
        int styleFontColorTvVoucherName = 0;
        int styleFontColorTvVoucherDate = 0;
        int styleFontColorTvVoucherDescription = 0;
        int styleFontColorTvCode = 0;
        int styleFontColorLlVoucherInfo = 0;
        int backgroundColor = 0;

        // Bits above 0x7 are OR-ed into the local copy to mark which branch each view's value
        // takes, so later blocks can skip reading data nobody will use.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (voucherModel != null) {
                    // read voucherModel.expirationDateFormatted
                    voucherModelExpirationDateFormatted = voucherModel.getExpirationDateFormatted(getRoot().getContext());
                    // read voucherModel.name
                    voucherModelName = voucherModel.name;
                    // read voucherModel.code
                    voucherModelCode = voucherModel.code;
                    // read voucherModel.hasCode
                    voucherModelHasCode = voucherModel.hasCode();
                    // read voucherModel.description
                    voucherModelDescription = voucherModel.description;
                    // read voucherModel.addedToday
                    voucherModelAddedToday = voucherModel.isAddedToday();
                    // read voucherModel.pictureGuid
                    voucherModelPictureGuid = voucherModel.pictureGuid;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(voucherModelHasCode) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(voucherModelAddedToday) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // read voucherModel.expirationDateFormatted == null
                voucherModelExpirationDateFormattedIsNull = (voucherModelExpirationDateFormatted) == (null);
                // read [String.format("%s: %s", @string/exp, voucherModel.expirationDateFormatted)]
                tvVoucherDateText = java.lang.String.format("%s: %s", tvVoucherDate.getResources().getString(R.string.exp), voucherModelExpirationDateFormatted);
                // read [String.format("%s: %s", @string/code, voucherModel.code)]
                stringFormatVoucherModelCode = java.lang.String.format("%s: %s", tvCode.getResources().getString(R.string.code), voucherModelCode);
                // read voucherModel.hasCode ? View.VISIBLE : View.GONE
                tvCodeVisibility = ((voucherModelHasCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read voucherModel.addedToday ? View.VISIBLE : View.GONE
                ivStarVisibility = ((voucherModelAddedToday) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read voucherModel.pictureGuid != null
                voucherModelPictureGuidIsNotNull = (voucherModelPictureGuid) != (null);
                // String.format renders a null code or date as the word null; whether tvCode and
                // tvVoucherDate show depends only on hasCode and on the date being null, not on
                // this text.
                if((dirtyFlags & 0x6L) != 0) {
                    if(voucherModelExpirationDateFormattedIsNull) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // rlHolder and ivVoucher always take opposite visibilities: a picture guid shows
                // ivVoucher and hides rlHolder, a null guid the reverse.
                if((dirtyFlags & 0x6L) != 0) {
                    if(voucherModelPictureGuidIsNotNull) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // read voucherModel.expirationDateFormatted == null ? View.GONE : View.VISIBLE
                tvVoucherDateVisibility = ((voucherModelExpirationDateFormattedIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read voucherModel.pictureGuid != null ? View.GONE : View.VISIBLE
                rlHolderVisibility = ((voucherModelPictureGuidIsNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read voucherModel.pictureGuid != null ? View.VISIBLE : View.GONE
                ivVoucherVisibility = ((voucherModelPictureGuidIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Read on any of bits 0x1, 0x2 or 0x4, so a style-only change still re-reads the
            // voucher colors, since the style is only their fallback.
            if (voucherModel != null) {
                // read voucherModel.fontColorForLayout
                voucherModelFontColor = voucherModel.getFontColorForLayout();
                // read voucherModel.backgroundColorForLayout
                voucherModelBackgroundColor = voucherModel.getBackgroundColorForLayout();
            }
            // read voucherModel.fontColorForLayout == null
            voucherModelFontColorIsNull = (voucherModelFontColor) == (null);
            // read voucherModel.backgroundColorForLayout == null
            voucherModelBackgroundColorIsNull = (voucherModelBackgroundColor) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                // A null voucher font color sets 0x40, 0x4000, 0x10000 and 0x100000, asking for
                // the style fallback of tvVoucherDate, tvVoucherName, tvVoucherDescription and
                // tvCode; a non-null one sets their unused counterparts.
                if(voucherModelFontColorIsNull) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // 0x100000000 asks for the style fallback of the llVoucherInfo background.
                if(voucherModelBackgroundColorIsNull) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        // 0x100114040 is the union of the five fallback bits, so the style is read only when some
        // view needs it; a voucher with both colors set leaves this test at 0 and the style is
        // never consulted.
        if ((dirtyFlags & 0x100114040L) != 0) {

                // read style.voucherFontColor
                styleVoucherFontColor = ((style != null) ? (style.getVoucherFontColor()) : (null));
                // read style.getColorForLayout(style.voucherFontColor)
                styleFontColor = ((style != null) ? (style.getColorForLayout(styleVoucherFontColor)) : (null));
                // read style.getColorForLayout(style.voucherFontColor) == null
                styleFontColorIsNull = (styleFontColor) == (null);
            // With a null style, styleFontColor is null, so every requested fallback resolves to
            // its color resource.
            if((dirtyFlags & 0x4000L) != 0) {
                if(styleFontColorIsNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(styleFontColorIsNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(styleFontColorIsNull) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x100000L) != 0) {
                if(styleFontColorIsNull) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // The llVoucherInfo background also falls back to the style's voucher font color, but
            // its resource default is defaultMainPageBackgroundColor instead of
            // defaultVoucherFontColor.
            if((dirtyFlags & 0x100000000L) != 0) {
                if(styleFontColorIsNull) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        // Each fallback value is computed only when its bit is set; otherwise it stays 0 and the
        // voucher's own color is used below.
        if((dirtyFlags & 0x4000L) != 0) {
            if(styleFontColorIsNull) {
                styleFontColorTvVoucherName = getColorFromResource(tvVoucherName, R.color.defaultVoucherFontColor);
            } else {
                styleFontColorTvVoucherName = styleFontColor;
            }
        }
        if((dirtyFlags & 0x40L) != 0) {
            if(styleFontColorIsNull) {
                styleFontColorTvVoucherDate = getColorFromResource(tvVoucherDate, R.color.defaultVoucherFontColor);
            } else {
                styleFontColorTvVoucherDate = styleFontColor.intValue();
            }
        }
        if((dirtyFlags & 0x10000L) != 0) {
            if(styleFontColorIsNull) {
                styleFontColorTvVoucherDescription = getColorFromResource(tvVoucherDescription, R.color.defaultVoucherFontColor);
            } else {
                styleFontColorTvVoucherDescription = styleFontColor;
            }
        }
        if((dirtyFlags & 0x100000L) != 0) {
            if(styleFontColorIsNull) {
                styleFontColorTvCode = getColorFromResource(tvCode, R.color.defaultVoucherFontColor);
            } else {
                styleFontColorTvCode = styleFontColor;
            }
        }
        if((dirtyFlags & 0x100000000L) != 0) {
            if(styleFontColorIsNull) {
                styleFontColorLlVoucherInfo = getColorFromResource(llVoucherInfo, R.color.defaultMainPageBackgroundColor);
            } else {
                styleFontColorLlVoucherInfo = styleFontColor;
            }
        }
        // Example: voucher font color null and style color 0xFF112233 give all four text colors
        // 0xFF112233; with both null, all four come from defaultVoucherFontColor.
        if((dirtyFlags & 0x7L) != 0) {
            // the voucher's own colors win over the style's
            voucherModelDateTextColor = ((!voucherModelFontColorIsNull) ? (voucherModelFontColor.intValue()) : (styleFontColorTvVoucherDate));
            voucherModelNameTextColor = ((!voucherModelFontColorIsNull) ? (voucherModelFontColor.intValue()) : (styleFontColorTvVoucherName));
            voucherModelDescriptionTextColor = ((!voucherModelFontColorIsNull) ? (voucherModelFontColor.intValue()) : (styleFontColorTvVoucherDescription));
            voucherModelCodeTextColor = ((!voucherModelFontColorIsNull) ? (voucherModelFontColor.intValue()) : (styleFontColorTvCode));
            backgroundColor = ((voucherModelBackgroundColorIsNull) ? (styleFontColorLlVoucherInfo) : (voucherModelBackgroundColor.intValue()));
        }
        // Written only for bits 0x2 or 0x4, so a style-only change never touches texts or
        // visibilities.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivStar.setVisibility(ivStarVisibility);
            this.ivVoucher.setVisibility(ivVoucherVisibility);
            this.rlHolder.setVisibility(rlHolderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, stringFormatVoucherModelCode);
            this.tvCode.setVisibility(tvCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherDate, tvVoucherDateText);
            this.tvVoucherDate.setVisibility(tvVoucherDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherDescription, voucherModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherName, voucherModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The background int is wrapped as a color drawable before being set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llVoucherInfo, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.tvCode.setTextColor(voucherModelCodeTextColor);
            this.tvVoucherDate.setTextColor(voucherModelDateTextColor);
            this.tvVoucherDescription.setTextColor(voucherModelDescriptionTextColor);
            this.tvVoucherName.setTextColor(voucherModelNameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): voucherModel
        flag 2 (0x4L): null
    flag mapping end*/
}
