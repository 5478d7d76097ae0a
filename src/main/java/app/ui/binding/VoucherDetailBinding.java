/*
 * Fills a voucher detail view from a Voucher and a Style. It sets the title, the description, a
 * line joining the code label resource with the voucher code, and a line joining the expiration
 * label with the formatted expiration date. It shows or hides images, a layout and the code text
 * depending on whether the voucher has a code, has a picture guid, or was added today. The
 * titleText color comes from the style's header font color, with black as the fallback. Voucher
 * work runs on mask 0x6 and style work on 0x5, and 0x4 is the invalidate-all bit they share. Only
 * the style is observed, in slot 0 with bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import pl.selvario.mylbpro.R;

public class VoucherDetailBinding extends VoucherItemBinding11 { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ivHolder and llVoucherInfo are found by id in slots 9 and 10; the other nine views come
        // from binding tags.
        sViewsWithIds.put(R.id.ivHolder, 9);
        sViewsWithIds.put(R.id.llVoucherInfo, 10);
    }

    public VoucherDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects eleven views; their slot order must match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VoucherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which holds the style; the voucher is read from the field without
        // being registered for changes.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags on the nine tag-mapped views; the two id-mapped views keep theirs.
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x5 and 0x6, so one pass rebinds every text, visibility and
                // the title color.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Field id 0 on the style sets bit 0x1, which executeBindings reads through mask 0x5.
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
            // Takes a snapshot and clears it under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String voucherGetExpirationDateFormatted = null;
        String stringFormatExp = null;
        int voucherHasCodeVISIBLEGONE = 0;
        String stringFormatPictureCode = null;
        boolean voucherIsAddedToday = false;
        Voucher voucher = this.voucher;
        Style style = this.style;
        String voucherGetTitle = null;
        String voucherGetPictureGuid = null;
        String voucherGetDescription = null;
        String voucherCode = null;
        int voucherIsAddedTodayGONEVISIBLE = 0;
        boolean voucherHasCode = false;
        String styleGetHeaderFontColor = null;
        int styleColor = 0;
        int titleTextColor = 0;
        int voucherPictureGuidVISIBLEGONE = 0;
        boolean styleGetHeaderFontColorNull = false;
        int voucherPictureGuidGONEVISIBLE = 0;

        // A null voucher leaves every string null and every flag false, so imageSecond, imageThird
        // and textFirst are gone, layoutFirst is visible, and the description and title are
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {
                // The expiration date is formatted with the root view's context.
                if (voucher != null) {
                    // read voucher.getExpirationDateFormatted(root.context)
                    voucherGetExpirationDateFormatted = voucher.getExpirationDateFormatted(getRoot().getContext());
                    // read voucher.title
                    voucherGetTitle = voucher.title;
                    // read voucher.description
                    voucherGetDescription = voucher.description;
                    // read voucher.code
                    voucherCode = voucher.code;
                    // read voucher.pictureGuid
                    voucherGetPictureGuid = voucher.pictureGuid;
                    // read voucher.isAddedToday()
                    voucherIsAddedToday = voucher.isAddedToday();
                    // read voucher.hasCode()
                    voucherHasCode = voucher.hasCode();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherIsAddedToday) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherHasCode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // String.format renders a null value as the text null, so a missing date or code
                // still produces a label followed by that word.
                stringFormatExp = String.format("%s: %s", textSecond.getResources().getString(R.string.exp), voucherGetExpirationDateFormatted);
                // read voucher.isAddedToday() ? View.VISIBLE : View.GONE
                voucherIsAddedTodayGONEVISIBLE = ((voucherIsAddedToday) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                stringFormatPictureCode = String.format("%s: %s", textFirst.getResources().getString(R.string.code), voucherCode);
                // read voucher.hasCode() ? View.VISIBLE : View.GONE
                voucherHasCodeVISIBLEGONE = ((voucherHasCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The guid decides one of two opposite states. For example, a non-null guid shows
            // imageThird and hides layoutFirst, while a null guid hides imageThird and shows
            // layoutFirst.
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherGetPictureGuid != null) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read voucher.pictureGuid == null ? View.GONE : View.VISIBLE
                voucherPictureGuidGONEVISIBLE = ((voucherGetPictureGuid == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read voucher.pictureGuid == null ? View.VISIBLE : View.GONE
                voucherPictureGuidVISIBLEGONE = ((voucherGetPictureGuid == null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null style and a null header color both lead to the 0x100 branch, which selects black;
        // a set color leads to 0x80.
        if ((dirtyFlags & 0x5L) != 0) {
                // read (style == null) ? null : style.getHeaderFontColor()
                styleGetHeaderFontColor = ((style == null) ? null : style.getHeaderFontColor());
                // read (styleGetHeaderFontColor) == (null)
                styleGetHeaderFontColorNull = (styleGetHeaderFontColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(styleGetHeaderFontColorNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // getColorForLayout runs only when a header color exists, so it never gets null from here.
        if ((dirtyFlags & 0x80L) != 0 && style != null) {
            // read style.getColorForLayout(styleGetHeaderFontColor)
            styleColor = style.getColorForLayout(styleGetHeaderFontColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The black fallback is read through titleText's context.
            titleTextColor = styleGetHeaderFontColorNull ? ViewDataBinding.getColorFromResource(titleText, android.R.color.black) : styleColor;
        }

        // textFourth gets the voucher title and textThird the description; textFirst's visibility
        // follows hasCode even though its text is always set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageSecond.setVisibility(voucherIsAddedTodayGONEVISIBLE);
            this.imageThird.setVisibility(voucherPictureGuidGONEVISIBLE);
            this.layoutFirst.setVisibility(voucherPictureGuidVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, stringFormatPictureCode);
            this.textFirst.setVisibility(voucherHasCodeVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, stringFormatExp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, voucherGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, voucherGetTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only on style changes or invalidate-all, so updating the voucher alone keeps
            // the current title color.
            this.titleText.setTextColor(titleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
