/*
 * Fills a voucher card: the voucher's title and description go into two texts, and whether it has
 * a picture id shows or hides an icon. The style's header and paragraph font colors tint three
 * texts, with black as the fallback. setVoucher and setStyle store their values, set their own
 * dirty bit and ask for a rebind; only the style is registered for change callbacks.
 * executeBindings copies the flags once and redoes the voucher group on 0x2 or 0x4 and the style
 * group on 0x1 or 0x4, where 0x4 is the full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VoucherItemBinding10 extends VoucherItemBinding9 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card view is mapped by id, into slot 5. Slots 0 to 4 are the content layout,
        // the icon and the three texts, all found by their tags.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvVoucher, 5);
    }

    public VoucherItemBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoucherItemBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.imageIcon.setTag(null);
        this.layoutContent.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both group masks, 0x6 and 0x5, so the first pass sets the texts, the
                // icon visibility and the colors.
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
    public void setStyle(@Nullable Style Style) {
        // Registering in slot 0 means whole-object changes on the new style reach onStyleChanged,
        // and it replaces any style registered there before.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setVoucher(@Nullable Voucher Voucher) {
        // Unlike the style, the voucher is not observed. Changes inside an existing voucher show
        // only after this setter or invalidateAll runs again.
        this.voucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            case pl.selvario.mylbpro.BR._all: {
                synchronized(this) {
                    // Only the whole-object change id counts; other ids return false and schedule
                    // nothing.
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
            mDirtyFlags = 0;
        }
        Voucher voucher = this.voucher;
        Style style = this.style;
        String voucherTitle = null;
        String voucherDescription = null;
        String voucherPictureGuid = null;
        boolean voucherPictureGuidNotNull = false;
        int voucherViewImageIconVISIBLEVoucherViewImageIconGONE = 0;
        String styleHeaderFontColor = null;
        String styleParagraphFontColor = null;
        boolean stylePrimaryColorForLayoutAndroidColorBlack1 = false;
        boolean stylePrimaryColorForLayoutAndroidColorBlack = false;
        int stylePrimaryColorForLayout = 0;
        int styleSecondaryColorForLayout = 0;
        int textOneTextColor = 0;
        int textTwoTextColor = 0;
        int textThreeTextColor = 0;

        // With a null voucher the three strings stay null, so the icon is GONE and both texts are
        // set to null.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (voucher != null) {
                        // read voucher.title
                        voucherTitle = voucher.title;
                        // read voucher.description
                        voucherDescription = voucher.description;
                        // read voucher.pictureGuid
                        voucherPictureGuid = voucher.pictureGuid;
                    }

                    // read voucher.pictureGuid != null
                    voucherPictureGuidNotNull = (voucherPictureGuid) != (null);
                // 0x100 and 0x80 record only which branch ran, and they stay in the local copy.
                if((dirtyFlags & 0x6L) != 0) {
                    if(voucherPictureGuidNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read voucher.pictureGuid != null ? View.VISIBLE : View.GONE
                    voucherViewImageIconVISIBLEVoucherViewImageIconGONE = (voucherPictureGuidNotNull) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null style leaves both color strings null, so all three texts turn black.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (style != null) {
                        // read style.headerFontColor
                        styleHeaderFontColor = style.getHeaderFontColor();
                        // read style.paragraphFontColor
                        styleParagraphFontColor = style.getParagraphFontColor();
                    }

                    // read style.headerFontColor == null
                    stylePrimaryColorForLayoutAndroidColorBlack1 = (styleHeaderFontColor == null);
                    // read style.paragraphFontColor == null
                    stylePrimaryColorForLayoutAndroidColorBlack = (styleParagraphFontColor == null);
                // A null header color sets 0x10 and 0x400 for the black fallback. A header color
                // that is present sets 0x8 and 0x200, and either of those triggers the header
                // lookup below.
                if((dirtyFlags & 0x5L) != 0) {
                    if(stylePrimaryColorForLayoutAndroidColorBlack1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    // 0x20 marks a paragraph color to convert and 0x40 marks its black fallback.
                    if(stylePrimaryColorForLayoutAndroidColorBlack) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

            if ((dirtyFlags & 0x20L) != 0) {
                    if (style != null) {
                        // read style.getColorForLayout(style.paragraphFontColor)
                        stylePrimaryColorForLayout = style.getColorForLayout(styleParagraphFontColor);
                    }
            }
            // The mask 0x208 accepts either of the two bits that are set together in the
            // header-present branch.
            if ((dirtyFlags & 0x208L) != 0) {
                    if (style != null) {
                        // read style.getColorForLayout(style.headerFontColor)
                        styleSecondaryColorForLayout = style.getColorForLayout(styleHeaderFontColor);
                    }
            }
            // Example: a style with a header color but no paragraph color gives textTwo and
            // textThree the converted header color. textOne gets the platform black, read through
            // textOne's context.
            if ((dirtyFlags & 0x5L) != 0) {
                    // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                    textTwoTextColor = (stylePrimaryColorForLayoutAndroidColorBlack1) ? getColorFromResource(this.textTwo, android.R.color.black) : styleSecondaryColorForLayout;
                    // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                    textOneTextColor = (stylePrimaryColorForLayoutAndroidColorBlack) ? getColorFromResource(this.textOne, android.R.color.black) : stylePrimaryColorForLayout;
                    // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                    textThreeTextColor = (stylePrimaryColorForLayoutAndroidColorBlack1) ? getColorFromResource(this.textThree, android.R.color.black) : styleSecondaryColorForLayout;
            }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageIcon.setVisibility(voucherViewImageIconVISIBLEVoucherViewImageIconGONE);
            // textOne shows the description and textTwo the title; textThree receives no text in
            // this class, only a color.
            TextViewBindingAdapter.setText(this.textOne, voucherDescription);
            TextViewBindingAdapter.setText(this.textTwo, voucherTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // textOne follows the paragraph color, while the other two texts follow the header
            // color.
            this.textOne.setTextColor(textOneTextColor);
            this.textTwo.setTextColor(textTwoTextColor);
            this.textThree.setTextColor(textThreeTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
