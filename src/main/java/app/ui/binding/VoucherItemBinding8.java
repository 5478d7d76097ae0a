/*
 * Binds a voucher card. It shows the name, the description and a formatted expiry line, and sets
 * images and rows visible or gone based on whether the voucher has a picture and was added today.
 * The constructor maps ten slots and invalidates with bit 0x4. When bit 0x2 or 0x4 is set,
 * executeBindings reads and clears the flags under the lock, derives every text and visibility
 * from the voucher, then writes them all at once. A Style is also observed as local field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import pl.selvario.mylbpro.R;

public class VoucherItemBinding8 extends VoucherCardBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in by the static block at the end: ivHolder, llVoucherInfo and rlVoucherName go to
     * slots 7, 8 and 9. The other seven slots are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return localFieldId == 0 && this.onStyleChanged((Style)object, fieldId);
    }
    
    public VoucherItemBinding8(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, VoucherItemBinding8.sIncludes, VoucherItemBinding8.sViewsWithIds));
    }
    
    private VoucherItemBinding8(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots 7, 8 and 9 are passed to the base but not tag-cleared below, because they are
        // reached by id rather than by tag.
        super(bindingComponent, view, 1, (CardView)array[0], (ImageView)array[7], (ImageView)array[4], (ImageView)array[1], (RelativeLayout)array[8], (RelativeLayout)array[2], (RelativeLayout)array[9], (TextView)array[6], (TextView)array[5], (TextView)array[3]);
        this.mDirtyFlags = -1L;
        ((CardView)array[0]).setTag(null);
        ((ImageView)array[1]).setTag(null);
        ((ImageView)array[4]).setTag(null);
        ((RelativeLayout)array[2]).setTag(null);
        ((TextView)array[6]).setTag(null);
        ((TextView)array[5]).setTag(null);
        ((TextView)array[3]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 (0x4) is the full-invalidation bit and lies inside the voucher mask 0x6 used by
            // executeBindings.
            VoucherItemBinding8.this.mDirtyFlags = 4L;
        }
        VoucherItemBinding8.this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return VoucherItemBinding8.this.mDirtyFlags != 0L;
        }
    }
    
    private boolean onStyleChanged(final Style style, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 lies outside the 0x6 mask tested in executeBindings, so a style change
                // alone rewrites none of the voucher views.
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Voucher voucher = this.voucher;
        final long voucherDirtyBits = mDirtyFlags & 0x6L;
        String s = null;
        String name = null;
        String description = null;
        boolean addedToday = false;
        String pictureGuid = null;
        int firstImageVisibility = 0;
        int hasPicture = 0;
        int secondImageVisibility = 0;
        int n5 = 0;
        int secondRowVisibility = 0;
        if (voucherDirtyBits != 0L) {
            if (voucher != null) {
                // Formatting the expiry text needs a Context, which is taken from the root view.
                s = voucher.getExpirationDateFormatted(this.getRoot().getContext());
                name = voucher.name;
                description = voucher.description;
                addedToday = voucher.isAddedToday();
                pictureGuid = voucher.pictureGuid;
            }
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                if (addedToday) {
                    mDirtyFlags |= 0x400L;
                }
                else {
                    mDirtyFlags |= 0x200L;
                }
            }
            // The exp resource string and the date are joined as "%s. %s". firstText's visibility
            // is decided from the raw date s, not from this formatted string.
            final String format = String.format("%s. %s", VoucherItemBinding8.this.firstText.getResources().getString(R.string.exp), s);
            final boolean b2 = s == null;
            // firstImage shows only for vouchers added today.
            if (addedToday) {
                firstImageVisibility = View.VISIBLE;
            }
            else {
                firstImageVisibility = View.GONE;
            }
            // An int used as a boolean: 1 when the voucher has a picture GUID, 0 otherwise,
            // including when the voucher itself is null.
            if (pictureGuid == null) {
                hasPicture = 0;
            }
            else {
                hasPicture = 1;
            }
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                if (b2) {
                    mDirtyFlags |= 0x10L;
                }
                else {
                    mDirtyFlags |= 0x8L;
                }
            }
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                if (hasPicture != 0) {
                    mDirtyFlags |= 0x40L;
                    mDirtyFlags |= 0x100L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                    mDirtyFlags |= 0x80L;
                }
            }
            if (b2) {
                // 8 is View.GONE. firstText is hidden when the voucher gives no expiration text
                // and shown with 0 (View.VISIBLE) otherwise.
                n5 = 8;
            }
            else {
                n5 = 0;
            }
            // A picture shows secondImage and hides secondRow; without one it is the reverse.
            // Example: pictureGuid "abc" gives secondImage VISIBLE and secondRow GONE.
            if (hasPicture != 0) {
                secondRowVisibility = View.GONE;
            }
            else {
                secondRowVisibility = View.VISIBLE;
            }
            if (hasPicture != 0) {
                secondImageVisibility = View.VISIBLE;
            }
            else {
                secondImageVisibility = View.GONE;
            }
            // From here on, s holds the formatted line, which is what firstText receives below.
            s = format;
        }
        // Example with a null voucher: firstImage, secondImage and firstText are GONE, secondRow
        // is VISIBLE, and secondText and thirdText get null text.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            VoucherItemBinding8.this.firstImage.setVisibility(firstImageVisibility);
            VoucherItemBinding8.this.secondImage.setVisibility(secondImageVisibility);
            VoucherItemBinding8.this.secondRow.setVisibility(secondRowVisibility);
            TextViewBindingAdapter.setText(VoucherItemBinding8.this.firstText, s);
            VoucherItemBinding8.this.firstText.setVisibility(n5);
            TextViewBindingAdapter.setText(VoucherItemBinding8.this.secondText, description);
            TextViewBindingAdapter.setText(VoucherItemBinding8.this.thirdText, name);
        }
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        VoucherItemBinding8.sViewsWithIds.put(R.id.ivHolder, 7);
        VoucherItemBinding8.sViewsWithIds.put(R.id.llVoucherInfo, 8);
        VoucherItemBinding8.sViewsWithIds.put(R.id.rlVoucherName, 9);
    }
}
