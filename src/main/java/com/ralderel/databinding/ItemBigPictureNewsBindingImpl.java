/*
 * Binds a News model and a Style to the views of a large-picture news row. Each setter records
 * which input changed as a bit in mDirtyFlags and asks for a rebind; executeBindings later reads
 * and clears those bits and updates only the affected views. Bit 0x1 marks the style, 0x2 the news
 * model and 0x4 a full refresh, so the mask 0x6 selects model work, 0x5 selects style work and 0x7
 * covers both. Text and visibility come from the model alone, while text colors and the info
 * background fall back from the model's colors to the style's colors and then to app color
 * resources.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

public class ItemBigPictureNewsBindingImpl extends ItemBigPictureNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ivHolder id to slot 11 of the bindings array so mapBindings also returns that view,
     * which has an id but no binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHolder, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind; the
     * constructor's call to invalidateAll then replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemBigPictureNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its child views into a 12-slot array, where slot 0 holds the root
        // layout and the other slots hold the views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBigPictureNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 is the number of observable slots; only slot 0 is used, and setStyle
        // registers the style there.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Each bound view's tag was needed only so mapBindings could locate it, so the tag is
        // cleared once the view is stored.
        this.ivStar.setTag(null);
        this.ivVoucher.setTag(null);
        this.ivYoutube.setTag(null);
        this.llVoucherInfo.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlHolder.setTag(null);
        this.tvCode.setTag(null);
        this.tvVoucherDate.setTag(null);
        this.tvVoucherDescription.setTag(null);
        this.tvVoucherName.setTag(null);
        this.tvVouchersCount.setTag(null);
        // Links this binding to the root view. invalidateAll must run last because it schedules
        // executeBindings, which reads every view field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x4 on its own matches both the 0x5 and 0x6
                // masks, so the next pass redraws every view.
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
        // Returns false for any id other than the two known variables, so a caller can tell that
        // the variable was not accepted.
        boolean variableSet = true;
        // 34: voucherModel
        if (34 == variableId) {
            setVoucherModel((com.ralderel.model.News) variable);
        }
        // 29: style
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucherModel(@Nullable com.ralderel.model.News VoucherModel) {
        // The model is not registered as an observable, so a change inside the same News object
        // reaches the views only when this setter is called again.
        this.mVoucherModel = VoucherModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the style in local slot 0 and drops any listener on the previous style, so
        // later property changes in the style arrive through onFieldChange.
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
        // Slot 0 is the only registered slot; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // 0: any property of the style changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework to schedule a rebind, and that pass recomputes
            // every style-dependent color because bit 0x1 is set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock. A setter that runs during this pass sets
        // fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.News voucherModel = mVoucherModel;
        com.ralderel.model.Style style = mStyle;
        java.lang.String dateText = null;
        java.lang.String codeText = null;
        java.lang.String title = null;
        java.lang.String description = null;
        int ivStarVisibility = 0;
        int ivVoucherVisibility = 0;
        int ivYoutubeVisibility = 0;
        int rlHolderVisibility = 0;
        int tvCodeVisibility = 0;
        java.lang.Integer fontColorForLayout = null;
        java.lang.Integer backgroundColorForLayout = null;
        boolean fontColorForLayoutNull = false;
        boolean backgroundColorForLayoutNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Text, visibility and the star icon depend only on the model, so this block runs for
            // bits 0x2 and 0x4 but not for a style-only change.
            if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String expirationDateFormatted = null;
                java.lang.String code = null;
                java.lang.String videoLink = null;
                boolean hasCode = false;
                boolean addedToday = false;
                java.lang.String pictureGuid = null;

                // With a null model every value stays null or false: the code, star and video
                // icons are hidden, the placeholder holder is shown, and the date and code texts
                // end in the word null, because %s formats null that way.
                if (voucherModel != null) {
                    // read voucherModel.expirationDateFormatted
                    expirationDateFormatted = voucherModel.getExpirationDateFormatted(getRoot().getContext());
                    // read voucherModel.code
                    code = voucherModel.getCode();
                    // read voucherModel.videoLink
                    videoLink = voucherModel.videoLink;
                    // read voucherModel.hasCode()
                    hasCode = voucherModel.hasCode();
                    // read voucherModel.title
                    title = voucherModel.title;
                    // read voucherModel.description
                    description = voucherModel.description;
                    // read voucherModel.addedToday
                    addedToday = voucherModel.isAddedToday();
                    // read voucherModel.pictureGuid
                    pictureGuid = voucherModel.pictureGuid;
                }

                // The higher bits set here and below exist only in this local copy. They record
                // which branch each value took, so the later blocks compute only the colors that
                // will be used.
                if(hasCode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(addedToday) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }

                // Joins the R.string.exp label, a colon and the formatted expiration date.
                dateText = String.format("%s: %s", tvVoucherDate.getResources().getString(R.string.exp), expirationDateFormatted);
                codeText = String.format("%s: %s", tvCode.getResources().getString(R.string.code), code);

                boolean videoLinkNotNull = videoLink != null;
                boolean pictureGuidNotNull = pictureGuid != null;
                tvCodeVisibility = hasCode ? View.VISIBLE : View.GONE;
                ivStarVisibility = addedToday ? View.VISIBLE : View.GONE;

                if(videoLinkNotNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                if(pictureGuidNotNull) {
                        dirtyFlags |= 0x1000000L | 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x800000L | 0x8000000L;
                }

                ivYoutubeVisibility = videoLinkNotNull ? View.VISIBLE : View.GONE;
                // the picture replaces the holder
                rlHolderVisibility = pictureGuidNotNull ? View.GONE : View.VISIBLE;
                // Exactly one of ivVoucher and rlHolder is visible: with a pictureGuid the image
                // is shown, and without one the holder is shown.
                ivVoucherVisibility = pictureGuidNotNull ? View.VISIBLE : View.GONE;
            }

            // Runs even for a style-only change, because each color below can fall back to a style
            // color and must be recomputed together with the model's current colors.
            if (voucherModel != null) {
                // read voucherModel.fontColorForLayout
                fontColorForLayout = voucherModel.getFontColorForLayout();
                // read voucherModel.backgroundColorForLayout
                backgroundColorForLayout = voucherModel.getBackgroundColorForLayout();
            }
            fontColorForLayoutNull = fontColorForLayout == null;
            backgroundColorForLayoutNull = backgroundColorForLayout == null;

            if((dirtyFlags & 0x7L) != 0) {
                if(fontColorForLayoutNull) {
                        // A null model font color marks the code, date, name and description
                        // colors as needing the style's voucher font color.
                        dirtyFlags |= 0x400L | 0x100000L | 0x40000000L | 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x80000L | 0x20000000L | 0x80000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(backgroundColorForLayoutNull) {
                        // Bit 0x10 requests the style background for llVoucherInfo; bit 0x8 means
                        // the model's own background is used.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        java.lang.String headerFontColor = null;
        boolean headerFontColorNull = false;
        // The header color drives only tvVouchersCount, which does not depend on the model, so
        // this block runs for style changes and full refreshes.
        if ((dirtyFlags & 0x5L) != 0) {
            if (style != null) {
                // read style.headerFontColor
                headerFontColor = style.getHeaderFontColor();
            }
            headerFontColorNull = headerFontColor == null;
            if(headerFontColorNull) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }

        java.lang.String voucherFontColor = null;
        boolean voucherFontColorNull = false;
        java.lang.String styleBackgroundColor = null;
        boolean styleBackgroundColorNull = false;
        int headerFontColorValue = 0;
        // Runs only when some branch still needs a style value: a text color or background with no
        // model color, or a header color that is present.
        if ((dirtyFlags & 0x142100410L) != 0) {
            if ((dirtyFlags & 0x140100400L) != 0) {
                if (style != null) {
                    // read style.voucherFontColor
                    voucherFontColor = style.getVoucherFontColor();
                }
                voucherFontColorNull = voucherFontColor == null;
                // For each text view that needs the style color, records whether the style's
                // voucher font color is null, which selects the default resource, or present,
                // which selects its converted value.
                if((dirtyFlags & 0x100000000L) != 0) {
                    dirtyFlags |= voucherFontColorNull ? 0x100L : 0x80L;
                }
                if((dirtyFlags & 0x400L) != 0) {
                    dirtyFlags |= voucherFontColorNull ? 0x1000L : 0x800L;
                }
                if((dirtyFlags & 0x100000L) != 0) {
                    dirtyFlags |= voucherFontColorNull ? 0x4000L : 0x2000L;
                }
                if((dirtyFlags & 0x40000000L) != 0) {
                    dirtyFlags |= voucherFontColorNull ? 0x40000L : 0x20000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }
                styleBackgroundColorNull = styleBackgroundColor == null;
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                // getColorForLayout converts the style's color string. safeUnbox turns a null
                // result, including the result for a null style, into 0.
                headerFontColorValue = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(headerFontColor) : null);
            }
        }

        int vouchersCountColor = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // With no style or no header color, tvVouchersCount falls back to
            // android.R.color.black.
            vouchersCountColor = headerFontColorNull ? getColorFromResource(tvVouchersCount, android.R.color.black) : headerFontColorValue;
        }

        int styleBackgroundColorValue = 0;
        if ((dirtyFlags & 0x8000L) != 0) {
            styleBackgroundColorValue = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBackgroundColor) : null);
        }
        int voucherFontColorValue = 0;
        // The mask 0x22880 joins the four not-null branches from above, so the conversion runs
        // once and its result is shared by every text view that uses it.
        if ((dirtyFlags & 0x22880L) != 0) {
            voucherFontColorValue = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(voucherFontColor) : null);
        }

        int descriptionStyleColor = 0;
        if ((dirtyFlags & 0x100000000L) != 0) {
            // Example: if the model font color and the style voucher font color are both null,
            // this is defaultVoucherFontColor; if the style color is present, it is that color's
            // converted value.
            descriptionStyleColor = voucherFontColorNull ? getColorFromResource(tvVoucherDescription, R.color.defaultVoucherFontColor) : voucherFontColorValue;
        }
        int codeStyleColor = 0;
        if ((dirtyFlags & 0x400L) != 0) {
            codeStyleColor = voucherFontColorNull ? getColorFromResource(tvCode, R.color.defaultVoucherFontColor) : voucherFontColorValue;
        }
        int dateStyleColor = 0;
        if ((dirtyFlags & 0x100000L) != 0) {
            dateStyleColor = voucherFontColorNull ? getColorFromResource(tvVoucherDate, R.color.defaultVoucherFontColor) : voucherFontColorValue;
        }
        int layoutBackgroundColor = 0;
        if ((dirtyFlags & 0x10L) != 0) {
            layoutBackgroundColor = styleBackgroundColorNull ? getColorFromResource(llVoucherInfo, R.color.defaultMainPageBackgroundColor) : styleBackgroundColorValue;
        }
        int nameStyleColor = 0;
        if ((dirtyFlags & 0x40000000L) != 0) {
            nameStyleColor = voucherFontColorNull ? getColorFromResource(tvVoucherName, R.color.defaultVoucherFontColor) : voucherFontColorValue;
        }

        // the voucher's own colors take precedence over the style colors
        int llVoucherInfoBackground = 0;
        int tvCodeColor = 0;
        int tvVoucherDateColor = 0;
        int tvVoucherNameColor = 0;
        int tvVoucherDescriptionColor = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a model background of 0xFF000000 is used as is. A null model background
            // falls back to layoutBackgroundColor, which is the style background or
            // defaultMainPageBackgroundColor.
            llVoucherInfoBackground = backgroundColorForLayoutNull ? layoutBackgroundColor : backgroundColorForLayout.intValue();
            tvCodeColor = fontColorForLayoutNull ? codeStyleColor : fontColorForLayout.intValue();
            tvVoucherDateColor = fontColorForLayoutNull ? dateStyleColor : fontColorForLayout.intValue();
            tvVoucherNameColor = fontColorForLayoutNull ? nameStyleColor : fontColorForLayout.intValue();
            tvVoucherDescriptionColor = fontColorForLayoutNull ? descriptionStyleColor : fontColorForLayout.intValue();
        }

        // Skipped on a style-only change, which leaves the texts and visibilities from the
        // previous pass in place.
        if ((dirtyFlags & 0x6L) != 0) {
            ivStar.setVisibility(ivStarVisibility);
            ivVoucher.setVisibility(ivVoucherVisibility);
            ivYoutube.setVisibility(ivYoutubeVisibility);
            rlHolder.setVisibility(rlHolderVisibility);
            TextViewBindingAdapter.setText(tvCode, codeText);
            tvCode.setVisibility(tvCodeVisibility);
            TextViewBindingAdapter.setText(tvVoucherDate, dateText);
            TextViewBindingAdapter.setText(tvVoucherDescription, description);
            TextViewBindingAdapter.setText(tvVoucherName, title);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // convertColorToDrawable wraps the color int in a drawable, because setBackground
            // takes a drawable.
            ViewBindingAdapter.setBackground(llVoucherInfo, Converters.convertColorToDrawable(llVoucherInfoBackground));
            tvCode.setTextColor(tvCodeColor);
            tvVoucherDate.setTextColor(tvVoucherDateColor);
            tvVoucherDescription.setTextColor(tvVoucherDescriptionColor);
            tvVoucherName.setTextColor(tvVoucherNameColor);
        }
        if((dirtyFlags & 0x5L) != 0) {
            tvVouchersCount.setTextColor(vouchersCountColor);
        }
    }
}
