package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import androidx.databinding.adapters.TextViewBindingAdapter;
import pl.selvario.mylbpro.R;

/**
 * Binds a Voucher to the item views. Only bits 2 and 4 of the dirty mask (mask 6) lead to view
 * updates. A Style change sets bit 1 alone, so it refreshes no view.
 */
public class VoucherItemBinding15 extends VoucherItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    // Bit set of pending changes; -1 until the first full invalidation
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the 12 passed to mapBindings and must match the casts in
        // the private constructor.
        viewsWithIds.put(R.id.ivHolder, 8);
        viewsWithIds.put(R.id.llVoucherInfo, 9);
        viewsWithIds.put(R.id.rlVoucherName, 10);
        viewsWithIds.put(R.id.llVoucherDate, 11);
    }

    public VoucherItemBinding15(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array. Slots 0 to 7 hold tagged views, and slots 8 to 11
        // hold the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private VoucherItemBinding15(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single case in onFieldChange.
        // Argument order must follow the slot numbers.
        super(bindingComponent, root, 1, (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (RelativeLayout) bindings[2], (RelativeLayout) bindings[10], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
        // Clear the binding tags now that mapBindings has resolved these views.
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topBand.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit. executeBindings treats 2 or 4 (mask 6) as a change of the
            // voucher.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // Field id 0 is the catch-all id for any change of the observed object. Other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean isAdded;
        long dirtyFlags;
        boolean shouldShowHolder;
        String voucherName;
        String voucherDescription;
        String voucherCode;
        String imageId;
        boolean shouldShowCode;
        String voucherExpiration;
        int labelHolderVisibility;
        String zExp;
        String zCode;
        int amountVisibility;
        int holderVisibility;
        int descriptionVisibility;
        int codeVisibility;
        synchronized (this) {
            // Snapshot and reset under the lock, so changes that arrive during this pass stay
            // pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Voucher voucher = this.Voucher;
        if ((dirtyFlags & 6) != 0) {
            // A null voucher gives null texts and false flags, so the code, label and subtitle
            // views end up hidden.
            if (voucher != null) {
                voucherExpiration = voucher.getExpirationDateFormatted(getRoot().getContext());
                voucherName = voucher.name;
                voucherDescription = voucher.description;
                isAdded = voucher.isAddedToday();
                voucherCode = voucher.code;
                imageId = voucher.pictureGuid;
                shouldShowCode = voucher.hasCode();
            } else {
                shouldShowCode = false;
                voucherExpiration = null;
                voucherName = null;
                voucherDescription = null;
                voucherCode = null;
                imageId = null;
                isAdded = false;
            }
            // These bits only record which branch each condition took. Nothing below reads them.
            dirtyFlags |= isAdded ? 4096 : 2048;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= shouldShowCode ? 16 : 8;
            }
            // When there is no expiration date, the subtitle becomes GONE (8) below.
            shouldShowHolder = voucherExpiration == null;
            // %s prints a null date as "null", but the subtitle is hidden in that case.
            zExp = String.format("%s: %s", new Object[]{this.textTwo.getResources().getString(R.string.exp), voucherExpiration});
            // 0 is View.VISIBLE and 8 is View.GONE.
            labelHolderVisibility = isAdded ? 0 : 8;
            zCode = String.format("%s: %s", new Object[]{this.textOne.getResources().getString(R.string.code), voucherCode});
            boolean handleImagesAndIcons = imageId != null;
            amountVisibility = shouldShowCode ? 0 : 8;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= shouldShowHolder ? 64 : 32;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= handleImagesAndIcons ? 256 : 128;
                dirtyFlags |= handleImagesAndIcons ? 1024 : 512;
            }
            // With a picture guid, topBand is hidden and imageThree is shown; without one, the
            // reverse.
            holderVisibility = handleImagesAndIcons ? 8 : 0;
            descriptionVisibility = handleImagesAndIcons ? 0 : 8;
            codeVisibility = shouldShowHolder ? 8 : 0;
        } else {
            // These defaults are never applied, because the setters below use the same mask 6.
            holderVisibility = 0;
            labelHolderVisibility = 0;
            zExp = null;
            zCode = null;
            descriptionVisibility = 0;
            codeVisibility = 0;
            voucherName = null;
            amountVisibility = 0;
            voucherDescription = null;
        }
        if ((dirtyFlags & 6) != 0) {
            this.imageTwo.setVisibility(labelHolderVisibility);
            this.imageThree.setVisibility(descriptionVisibility);
            this.topBand.setVisibility(holderVisibility);
            TextViewBindingAdapter.setText(this.textOne, zCode);
            this.textOne.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.textTwo, zExp);
            this.textTwo.setVisibility(codeVisibility);
            TextViewBindingAdapter.setText(this.textThree, voucherDescription);
            TextViewBindingAdapter.setText(this.textFour, voucherName);
        }
    }
}
