/*
 * binds a News voucher and a Style to a voucher item view. The voucher alone sets the texts and
 * which icons, code and picture are visible. Text colors and the info panel background come from
 * the voucher's own colors, then the style's colors, then fixed resource colors. setVoucherModel,
 * setStyle, invalidateAll and observed style changes each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and rewrites only the
 * views whose inputs changed. Only the Style is registered for change callbacks, so edits inside a
 * News object appear only after it is set again.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;
import com.ralderel.model.Style;
import com.ralderel.model.News;

public class ItemBigPictureNewsSectionBindingImpl extends ItemBigPictureNewsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // maps the ivHolder id to slot 11 of the bindings array, so mapBindings finds that view by
        // id and the constructor reads it back as bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHolder, 11);
    }
    /**
     * pending-work bits: 0x1 style changed, 0x2 voucher model changed, 0x4 full refresh; higher
     * bits are only ever set on the local copy inside executeBindings. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemBigPictureNewsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 view slots, matching the highest index read below, bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBigPictureNewsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the 1 reserves one observable slot, used by setStyle's updateRegistration(0, ...). Each
        // cast assumes its slot holds the listed widget type, so the layout and these indices must
        // change together.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // tags are reset to null once mapBindings has located the views; rlMain, slot 0, is the
        // root and is tagged by setRootTag instead.
        this.ivStar.setTag(null);
        this.ivVoucher.setTag(null);
        this.ivYoutube.setTag(null);
        this.llVoucherInfo.setTag(null);
        this.rlHolder.setTag(null);
        this.rlMain.setTag(null);
        this.tvCode.setTag(null);
        this.tvVoucherDate.setTag(null);
        this.tvVoucherDescription.setTag(null);
        this.tvVoucherName.setTag(null);
        this.tvVouchersCount.setTag(null);
        setRootTag(root);
        // schedules a first full bind so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // plain assignment rather than OR, since 0x4 alone falls inside every mask tested in
        // executeBindings (0x7, 0x6, 0x5) and so covers any partial bits already set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ids 34 and 29 go to the voucher and style setters; any other id returns false so the
        // caller knows this binding has no such variable. A non-null value of the wrong type fails
        // the cast with a ClassCastException.
        if (34 == variableId) {
            setVoucherModel((News) variable);
        }
        else if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * no listener is registered here, so only calling this setter again refreshes voucher-driven
     * views; bit 0x2 makes executeBindings redo texts, visibilities and colors.
     */
    public void setVoucherModel(@Nullable News VoucherModel) {
        this.mVoucherModel = VoucherModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setStyle(@Nullable Style Style) {
        // registering the style in observable slot 0 routes its change callbacks to onFieldChange.
        // Bit 0x1 refreshes colors only, never texts or visibilities.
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
        // slot 0 is the only registered slot, so any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // only a notification with field id 0 marks the style dirty; other field ids return false
        // and leave the views as they are.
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
        // the bits are copied and zeroed under the lock, so setters running during this pass set
        // fresh bits for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.News voucherModel = mVoucherModel;
        com.ralderel.model.Style style = mStyle;
        int codeVisibility = 0;
        int starVisibility = 0;
        int youtubeVisibility = 0;
        int imageVisibility = 0;
        int holderVisibility = 0;
        java.lang.String codeTextView = null;
        java.lang.String voucherDateTextView = null;
        java.lang.String voucherName = null;
        java.lang.String voucherDescription = null;
        java.lang.Integer voucherFontColor = null;
        java.lang.Integer backgroundColorForLayout = null;
        boolean voucherFontColorNull = false;
        boolean backgroundColorForLayoutNull = false;
        java.lang.String headerFontColorString = null;
        boolean headerFontColorNull = false;
        java.lang.String voucherFontColorString = null;
        boolean voucherFontColorStringNull = false;
        java.lang.String backgroundColorString = null;
        boolean backgroundColorStringNull = false;
        int headerFontColorValue = 0;
        int vouchersCountColor = 0;
        int backgroundColorValue = 0;
        int voucherFontColorValue = 0;
        int styleDescriptionColor = 0;
        int styleCodeColor = 0;
        int styleDateColor = 0;
        int styleBackgroundColor = 0;
        int styleNameColor = 0;
        int backgroundColor = 0;
        int codeColor = 0;
        int voucherDateColor = 0;
        int voucherNameColor = 0;
        int voucherDescriptionColor = 0;

        // this block runs on any dirty bit, because the voucher's own colors are needed whenever
        // either input or a full refresh can change the final colors.
        if ((dirtyFlags & 0x7L) != 0) {
            // texts and visibilities depend only on the voucher, so they are rebuilt for 0x2 or
            // 0x4 but not for a style-only change.
            if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String expirationDate = null;
                java.lang.String code = null;
                java.lang.String link = null;
                java.lang.String pictureGuid = null;
                boolean hasCode = false;
                boolean addedToday = false;

                if (voucherModel != null) {
                    expirationDate = voucherModel.getExpirationDateFormatted(getRoot().getContext());
                    code = voucherModel.getCode();
                    link = voucherModel.videoLink;
                    hasCode = voucherModel.hasCode();
                    voucherName = voucherModel.title;
                    voucherDescription = voucherModel.description;
                    addedToday = voucherModel.isAddedToday();
                    pictureGuid = voucherModel.pictureGuid;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasCode) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(addedToday) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                voucherDateTextView = String.format("%s: %s", tvVoucherDate.getResources().getString(R.string.exp), expirationDate);
                codeTextView = String.format("%s: %s", tvCode.getResources().getString(R.string.code), code);
                // a null link or null pictureGuid counts as absent; an empty string still counts
                // as present.
                boolean hasVideoLink = (link) != (null);
                // with no voucher model, hasCode and addedToday stay false, so the code text and
                // the star are hidden.
                codeVisibility = hasCode ? View.VISIBLE : View.GONE;
                starVisibility = addedToday ? View.VISIBLE : View.GONE;
                boolean hasPicture = (pictureGuid) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasVideoLink) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasPicture) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                youtubeVisibility = hasVideoLink ? View.VISIBLE : View.GONE;
                // the picture replaces the placeholder holder when present
                holderVisibility = hasPicture ? View.GONE : View.VISIBLE;
                imageVisibility = hasPicture ? View.VISIBLE : View.GONE;
            }

                // read even on style-only passes, because the final colors at the end depend on
                // these two values.
                if (voucherModel != null) {
                    voucherFontColor = voucherModel.getFontColorForLayout();
                    backgroundColorForLayout = voucherModel.getBackgroundColorForLayout();
                }

                voucherFontColorNull = (voucherFontColor) == (null);
                backgroundColorForLayoutNull = (backgroundColorForLayout) == (null);
            // when the voucher has no font color, bits 0x400, 0x100000, 0x40000000 and 0x100000000
            // request the style-or-default fallback for the code, date, name and description
            // colors; otherwise 0x200 and its partners record that the voucher color is used.
            if((dirtyFlags & 0x7L) != 0) {
                if(voucherFontColorNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
            // 0x10 records that the voucher has no background color; only then is the style
            // background read further down.
            if((dirtyFlags & 0x7L) != 0) {
                if(backgroundColorForLayoutNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // the header color feeds only the vouchers count text, so it depends on the style alone
        // (bits 0x1 or 0x4).
        if((dirtyFlags & 0x5L) != 0) {

                if (style != null) {
                    headerFontColorString = style.getHeaderFontColor();
                }

                headerFontColorNull = (headerFontColorString) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(headerFontColorNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // 0x142100410 joins the four voucher-font-null bits, the background-null bit 0x10 and the
        // header-present bit 0x2000000, so style strings are fetched only when some fallback needs
        // them.
        if ((dirtyFlags & 0x142100410L) != 0) {
            if ((dirtyFlags & 0x140100400L) != 0) {

                if (style != null) {
                    voucherFontColorString = style.getVoucherFontColor();
                }

                voucherFontColorStringNull = (voucherFontColorString) == (null);
                // for each fallback in use, a second bit records whether the style has its own
                // font color (0x80, 0x800, 0x2000, 0x20000) or the default resource is needed
                // (0x100, 0x1000, 0x4000, 0x40000).
                if((dirtyFlags & 0x100000000L) != 0) {
                    if(voucherFontColorStringNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(voucherFontColorStringNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x100000L) != 0) {
                    if(voucherFontColorStringNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(voucherFontColorStringNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if((dirtyFlags & 0x10L) != 0) {

                if (style != null) {
                    backgroundColorString = style.getBackgroundColor();
                }

                backgroundColorStringNull = (backgroundColorString) == (null);
                if((dirtyFlags & 0x10L) != 0) {
                    if(backgroundColorStringNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if((dirtyFlags & 0x2000000L) != 0) {
                // getColorForLayout turns the style's color string into a color; safeUnbox yields
                // 0 if it returns null.
                headerFontColorValue = androidx.databinding.ViewDataBinding.safeUnbox((style != null) ? style.getColorForLayout(headerFontColorString) : null);
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
                // example: a style with no header font color gives headerFontColorNull true, so
                // the count text is the platform black; with a header color string the value
                // parsed above is used.
                vouchersCountColor = headerFontColorNull ? getColorFromResource(tvVouchersCount, android.R.color.black) : headerFontColorValue;
        }
        if((dirtyFlags & 0x8000L) != 0) {
                backgroundColorValue = androidx.databinding.ViewDataBinding.safeUnbox((style != null) ? style.getColorForLayout(backgroundColorString) : null);
        }
        // 0x22880 is the union of the four style-has-font-color bits, so the style's font color is
        // parsed once and shared by all four texts.
        if((dirtyFlags & 0x22880L) != 0) {
                voucherFontColorValue = androidx.databinding.ViewDataBinding.safeUnbox((style != null) ? style.getColorForLayout(voucherFontColorString) : null);
        }
        if((dirtyFlags & 0x100000000L) != 0) {
                styleDescriptionColor = voucherFontColorStringNull ? getColorFromResource(tvVoucherDescription, R.color.defaultVoucherFontColor) : voucherFontColorValue;
        }
        // trace: voucher font color null and style font color present sets 0x400 then 0x800,
        // voucherFontColorValue is parsed above and styleCodeColor takes it. With the style string
        // also null, 0x1000 is set instead and the default voucher font color resource is used.
        if((dirtyFlags & 0x400L) != 0) {
                styleCodeColor = voucherFontColorStringNull ? getColorFromResource(tvCode, R.color.defaultVoucherFontColor) : voucherFontColorValue;
        }
        if((dirtyFlags & 0x100000L) != 0) {
                styleDateColor = voucherFontColorStringNull ? getColorFromResource(tvVoucherDate, R.color.defaultVoucherFontColor) : voucherFontColorValue;
        }
        if((dirtyFlags & 0x10L) != 0) {
                styleBackgroundColor = backgroundColorStringNull ? getColorFromResource(llVoucherInfo, R.color.defaultMainPageBackgroundColor) : backgroundColorValue;
        }
        if((dirtyFlags & 0x40000000L) != 0) {
                styleNameColor = voucherFontColorStringNull ? getColorFromResource(tvVoucherName, R.color.defaultVoucherFontColor) : voucherFontColorValue;
        }
        if((dirtyFlags & 0x7L) != 0) {
                // colors set on the voucher override the style colors
                backgroundColor = backgroundColorForLayoutNull ? styleBackgroundColor : backgroundColorForLayout.intValue();
                // intValue runs only on the non-null branch, so a missing voucher color never
                // unboxes a null.
                codeColor = voucherFontColorNull ? styleCodeColor : voucherFontColor.intValue();
                voucherDateColor = voucherFontColorNull ? styleDateColor : voucherFontColor.intValue();
                voucherNameColor = voucherFontColorNull ? styleNameColor : voucherFontColor.intValue();
                voucherDescriptionColor = voucherFontColorNull ? styleDescriptionColor : voucherFontColor.intValue();
        }
        // view writes use the same masks as their computations, so a style-only pass leaves texts
        // and visibilities untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivStar.setVisibility(starVisibility);
            this.ivVoucher.setVisibility(imageVisibility);
            this.ivYoutube.setVisibility(youtubeVisibility);
            this.rlHolder.setVisibility(holderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, codeTextView);
            this.tvCode.setVisibility(codeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherDate, voucherDateTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherDescription, voucherDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherName, voucherName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the color is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llVoucherInfo, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.tvCode.setTextColor(codeColor);
            this.tvVoucherDate.setTextColor(voucherDateColor);
            this.tvVoucherDescription.setTextColor(voucherDescriptionColor);
            this.tvVoucherName.setTextColor(voucherNameColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvVouchersCount.setTextColor(vouchersCountColor);
        }
    }
}
