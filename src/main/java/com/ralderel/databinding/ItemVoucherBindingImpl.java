/*
 * Binds a voucher card. The Voucher's name, description and picture presence drive the texts and
 * the image visibility, while an observed Style sets the header and paragraph text colors. The
 * setters and Style change notifications OR bits into mDirtyFlags. Each executeBindings pass
 * snapshots and clears those bits, then runs only the voucher part (bits 0x2/0x4), the style part
 * (bits 0x1/0x4), or both. Per-color branch bits, added during the pass, decide which
 * getColorForLayout lookups run before the results are pushed to the views.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralderel.R;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public class ItemVoucherBindingImpl extends ItemVoucherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cvVoucher has an id but no binding expression, so it is found through this table at slot
        // 5; the other views are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvVoucher, 5);
    }

    public ItemVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 is the root LinearLayout and 5 is the card; the rest follow the
        // constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, for the Style. The Voucher is not observed, so only
        // setVoucherModel or invalidateAll refreshes its texts.
        super(bindingComponent, root, 1
            , (CardView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // cvVoucher is left out because no binding tag was placed on it.
        this.ivVoucher.setTag(null);
        this.llBase.setTag(null);
        this.tvVoucherDescription.setTag(null);
        this.tvVoucherTitle.setTag(null);
        this.tvVoucherValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Both the 0x6 voucher test and the 0x5 style test
                // include it, so the next pass refreshes every bound view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34: voucherModel, 29: style
        if (34 == variableId) {
            setVoucherModel((Voucher) variable);
        }
        else if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucherModel(@Nullable Voucher _voucherModel) {
        // The voucher is stored without registering an observer, so later edits to its fields show
        // up only after another set or an invalidation.
        this.mVoucherModel = _voucherModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        // Replaces the observer in slot 0 so property changes on the new Style mark it dirty.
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
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // 0: any property of the observed object changed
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
        synchronized(this) {
            // The flags are snapshotted and reset together under the lock, so updates made during
            // the pass set new bits and are not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Voucher voucherModel = mVoucherModel;
        String voucherModelDescription = null;
        String voucherModelName = null;
        boolean voucherModelPictureGuidNotNull = false;
        String voucherModelPictureGuid = null;
        Style style = mStyle;
        boolean styleHeaderFontColorEqualsNullAndroidGraphColorBlack = false;
        boolean styleParagraphFontColorEqualsNullAndroidGraphColorBlack = false;
        String styleParagraphFontColor = null;
        String styleHeaderFontColor = null;
        int styleColorForLayoutParagraphFontColor = 0;
        int styleColorForLayoutHeaderFontColor = 0;
        int ivVoucherVisibility = 0;
        int tvVoucherTitleTextColor = 0;
        int tvVoucherDescriptionTextColor = 0;
        int tvVoucherValueTextColor = 0;

        // For example, with voucherModel null every field stays null: the image is GONE and both
        // texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (voucherModel != null) {
                    // read voucherModel.name
                    voucherModelName = voucherModel.name;
                    // read voucherModel.description
                    voucherModelDescription = voucherModel.description;
                    // read voucherModel.pictureGuid
                    voucherModelPictureGuid = voucherModel.pictureGuid;
                }


                // read voucherModel.pictureGuid != null
                voucherModelPictureGuidNotNull = (voucherModelPictureGuid) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherModelPictureGuidNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }



                // read voucherModel.pictureGuid != null ? View.VISIBLE : View.GONE
                ivVoucherVisibility = ((voucherModelPictureGuidNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, a null style leaves both color strings null, which routes every text to
        // black.
        if ((dirtyFlags & 0x5L) != 0) {



                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.headerFontColor == null
                styleHeaderFontColorEqualsNullAndroidGraphColorBlack = (styleHeaderFontColor) == (null);
                // read style.paragraphFontColor == null
                styleParagraphFontColorEqualsNullAndroidGraphColorBlack = (styleParagraphFontColor) == (null);
            // A null header color adds 0x10 and 0x400 (black). Otherwise it adds 0x8 and 0x200,
            // which together open the 0x208 header lookup below.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleHeaderFontColorEqualsNullAndroidGraphColorBlack) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            // A null paragraph color adds 0x40 (black); otherwise 0x20 enables the paragraph
            // lookup.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleParagraphFontColorEqualsNullAndroidGraphColorBlack) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // This lookup runs only for a non-null paragraph color; safeUnbox maps a null result to 0.
        if ((dirtyFlags & 0x20L) != 0) {
                // read safeUnbox(style.getColorForLayout(style.paragraphFontColor))
                styleColorForLayoutParagraphFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        // 0x208 covers both non-null header branch bits, so a single lookup serves both the title
        // and the value colors.
        if ((dirtyFlags & 0x208L) != 0) {
                // read safeUnbox(style.getColorForLayout(style.headerFontColor))
                styleColorForLayoutHeaderFontColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleHeaderFontColor) : null);
        }

        // For example, with the header color set and the paragraph color null, the title and value
        // get the header lookup result while the description gets black.
        if ((dirtyFlags & 0x5L) != 0) {



                // read (style.headerFontColor == null) ? @android:color/black : (safeUnbox(style.getColorForLayout(style.headerFontColor)))
                tvVoucherTitleTextColor = (styleHeaderFontColorEqualsNullAndroidGraphColorBlack) ? (getColorFromResource(tvVoucherTitle, android.R.color.black)) : (styleColorForLayoutHeaderFontColor);
                // read (style.paragraphFontColor == null) ? @android:color/black : (safeUnbox(style.getColorForLayout(style.paragraphFontColor)))
                tvVoucherDescriptionTextColor = (styleParagraphFontColorEqualsNullAndroidGraphColorBlack) ? (getColorFromResource(tvVoucherDescription, android.R.color.black)) : (styleColorForLayoutParagraphFontColor);
                // read (style.headerFontColor == null) ? @android:color/black : (safeUnbox(style.getColorForLayout(style.headerFontColor)))
                tvVoucherValueTextColor = (styleHeaderFontColorEqualsNullAndroidGraphColorBlack) ? (getColorFromResource(tvVoucherValue, android.R.color.black)) : (styleColorForLayoutHeaderFontColor);
        }
        // Texts and visibility are pushed only on a voucher or full-rebind pass, so a change that
        // only touches the style leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivVoucher.setVisibility(ivVoucherVisibility);
            TextViewBindingAdapter.setText(this.tvVoucherDescription, voucherModelDescription);
            // tvVoucherValue gets no text here; only its color is bound.
            TextViewBindingAdapter.setText(this.tvVoucherTitle, voucherModelName);
        }
        // The colors are written together on every style or full-rebind pass, even if only one of
        // them changed.
        if ((dirtyFlags & 0x5L) != 0) {

                this.tvVoucherDescription.setTextColor(tvVoucherDescriptionTextColor);
                this.tvVoucherTitle.setTextColor(tvVoucherTitleTextColor);
                this.tvVoucherValue.setTextColor(tvVoucherValueTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): voucherModel
        flag 2 (0x4L): null
        flag 3 (0x8L): style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
        flag 4 (0x10L): style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
        flag 5 (0x20L): style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
        flag 6 (0x40L): style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
        flag 7 (0x80L): voucherModel.pictureGuid != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): voucherModel.pictureGuid != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
        flag 10 (0x400L): style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
    flag mapping end*/
}
