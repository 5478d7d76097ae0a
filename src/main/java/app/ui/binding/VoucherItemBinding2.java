/*
 * Fills a voucher list item from the Voucher held by the parent binding. It sets the title,
 * description, a code line and an expiry line, and shows or hides three image views depending on
 * whether the voucher was added today and has a picture. Bit 2 comes from invalidateAll and lies
 * in the 6 mask that executeBindings checks. Bit 0, set by onChangeStyle, lies outside that mask,
 * so a style change alone writes no view. executeBindings snapshots and clears the flags under the
 * lock before computing and applying every value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import pl.selvario.mylbpro.R;

public class VoucherItemBinding2 extends VoucherItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 11 hold layouts looked up by id; slots 0 to 7 hold the root and the views whose
     * tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    static {
        sViewsWithIds.put(R.id.ivHolder, 8);
        sViewsWithIds.put(R.id.llVoucherInfo, 9);
        sViewsWithIds.put(R.id.rlVoucherName, 10);
        sViewsWithIds.put(R.id.llVoucherDate, 11);
    }

    public VoucherItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VoucherItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (RelativeLayout) bindings[2], (RelativeLayout) bindings[10], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
        imageTwo.setTag(null);
        imageThree.setTag(null);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        topBand.setTag(null);
        textOne.setTag(null);
        textTwo.setTag(null);
        textThree.setTag(null);
        textFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the 6 mask of executeBindings, so a full invalidation rewrites
            // every text and visibility.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) variable, fieldId);
    }

    private boolean onChangeStyle(Style Style, int fieldId) {
        // Sets bit 0 only; executeBindings masks with 6, so this mark changes no view, though
        // hasPendingBindings reports true until the next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Voucher voucher = this.Voucher;
        // Bits 1 and 2 trigger the pass; a null voucher still runs it, leaving title and
        // description empty and the code line hidden.
        long voucherDirtyFlags = dirtyFlags & 6L;
        String textOneCode = null;
        String title;
        String description;
        int topBandVisibility;
        int imageThreeVisibility;
        int imageTwoVisibility;
        int textOneVisibility;
        int textTwoVisibility;
        String textTwoVoucherDate;
        if (voucherDirtyFlags != 0L) {
            String expirationDate = null;
            boolean addedToday;
            String code;
            String pictureGuid;
            boolean hasCode;
            if (voucher != null) {
                // The expiry text is formatted with the root view's context; a null result hides
                // the expiry line below.
                expirationDate = voucher.getExpirationDateFormatted(getRoot().getContext());
                title = voucher.title;
                description = voucher.description;
                addedToday = voucher.isAddedToday();
                code = voucher.code;
                pictureGuid = voucher.pictureGuid;
                hasCode = voucher.hasCode();
            } else {
                title = null;
                description = null;
                code = null;
                pictureGuid = null;
                hasCode = false;
                addedToday = false;
            }
            // The higher flag bits only record which branch each value took.
            if (voucherDirtyFlags != 0L) {
                dirtyFlags |= addedToday ? 1024L : 512L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasCode ? 16L : 8L;
            }
            // The expiry label is read from textTwo's resources and placed before the date,
            // separated by a colon.
            textTwoVoucherDate = String.format("%s: %s",
                    textTwo.getResources().getString(R.string.exp),
                    expirationDate);
            // When there is no expiration date, the subtitle becomes GONE (8) below, so a "null"
            // date never shows.
            textTwoVisibility = expirationDate == null ? View.GONE : View.VISIBLE;
            imageTwoVisibility = addedToday ? View.VISIBLE : View.GONE;
            // The code line is built even when code is null; textOne is shown only when hasCode()
            // is true, which is not the same check as code being non-null.
            textOneCode = String.format("%s: %s",
                    textOne.getResources().getString(R.string.code),
                    code);
            // Example: a voucher with no pictureGuid gives hasPicture false, so topBand is VISIBLE
            // and imageThree GONE; with a pictureGuid the two swap.
            boolean hasPicture = pictureGuid != null;
            textOneVisibility = hasCode ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasPicture ? 0x40L | 256L : 0x20L | 128L;
            }
            topBandVisibility = hasPicture ? View.GONE : View.VISIBLE;
            imageThreeVisibility = hasPicture ? View.VISIBLE : View.GONE;
        } else {
            textTwoVoucherDate = null;
            title = null;
            description = null;
            // 0 equals View.VISIBLE, but these values are never applied because the write block
            // below needs the same flags.
            imageThreeVisibility = 0;
            textOneVisibility = 0;
            textTwoVisibility = 0;
            imageTwoVisibility = 0;
            topBandVisibility = 0;
        }
        // Texts and visibilities are written together, so a new voucher replaces everything the
        // previous one showed, including hiding lines it had made visible.
        if ((dirtyFlags & 6L) != 0L) {
            imageTwo.setVisibility(imageTwoVisibility);
            imageThree.setVisibility(imageThreeVisibility);
            topBand.setVisibility(topBandVisibility);
            TextViewBindingAdapter.setText(textOne, textOneCode);
            textOne.setVisibility(textOneVisibility);
            TextViewBindingAdapter.setText(textTwo, textTwoVoucherDate);
            textTwo.setVisibility(textTwoVisibility);
            TextViewBindingAdapter.setText(textThree, description);
            TextViewBindingAdapter.setText(textFour, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Includes bit 0 from a style change, which only executeBindings clears.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
