/*
 * Fills a voucher list item from the voucher and style variables. The constructor maps ten views,
 * hands nine of them to the parent, keeps the outer RelativeLayout itself and then requests a full
 * pass. executeBindings() takes pendingFlags out under the lock and works in two independent
 * groups. Bits under mask 0x6 refresh texts and visibilities from the voucher, and bits under 0x5
 * recolour the texts and the content background from the style. onFieldChange() and
 * onChangeStyle() only mark the style bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public class VoucherItemBindingImpl extends VoucherItemBinding6  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts emptyMapping;

    /**
     * Only ivHolder is found by id, at slot 9; the other slots up to 8 come from binding tags in
     * the layout, which the constructor clears.
     */
    @NonNull
    private static final SparseIntArray itemIdToViewId;

    /**
     * This is a different view from super.rootLayout: this field is slot 0, the item's root, while
     * super.rootLayout is the parent's view whose visibility follows the picture.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private long pendingFlags;

    static {
        emptyMapping = null;
        itemIdToViewId = new SparseIntArray();
        itemIdToViewId.put(pl.selvario.mylbpro.R.id.ivHolder, 9);
    }

    public VoucherItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Size 10 covers slots 0 to 9.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                10,
                emptyMapping,
                itemIdToViewId));
    }

    private VoucherItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                   final View root,
                                   final Object[] bindings) {
        // The 1 reserves the single observed field, the style at local id 0.
        super(bindingComponent,
                root,
                1,
                (ImageView) bindings[9],
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (LinearLayout) bindings[4],
                (RelativeLayout) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        this.pendingFlags = -1L;
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both root fields are cleared because they point at different views.
        super.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, and it passes both the 0x6 and the 0x5 mask in
            // executeBindings().
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int secondTextVisibility = 0;
        int secondImageVisibility = 0;
        int thirdImageVisibility = 0;
        int detailsVisibility = 0;
        int firstTextVisibility = 0;
        int colorForLayout = 0;
        boolean drawableStart = false;
        String voucherExp = null;
        String voucherCode = null;
        String name = null;
        String description = null;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a style change made during this
            // pass is kept for the next one.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        final Voucher voucher = this.voucher;
        final Style style = this.style;
        // Bit 0x1 marks a style change, 0x4 a full rebind.
        if ((dirtyFlags & 0x6L) != 0L) {
            String expirationDate = null;
            boolean voucherAddedToday = false;
            String code = null;
            String pictureGuid = null;
            boolean hasCode = false;
            // With no voucher every value stays null or false, so the code text, the expiry text
            // and both images are hidden and the details view is shown.
            if (voucher != null) {
                // Formatting the expiry date needs a Context, which is taken from the root view.
                expirationDate = voucher.getExpirationDateFormatted(this.getRoot().getContext());
                name = voucher.name;
                description = voucher.description;
                voucherAddedToday = voucher.isAddedToday();
                code = voucher.code;
                pictureGuid = voucher.pictureGuid;
                hasCode = voucher.hasCode();
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (voucherAddedToday) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (hasCode) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A missing expiry date hides the expiry text: drawableStart becomes true and
            // secondTextVisibility below becomes 8, which is View.GONE.
            drawableStart = (expirationDate == null);
            // The label comes from the exp string resource and is joined to the date as "label:
            // date".
            voucherExp = String.format("%s: %s", this.secondText.getResources().getString(pl.selvario.mylbpro.R.string.exp), expirationDate);
            secondImageVisibility = (voucherAddedToday ? View.VISIBLE : View.GONE);
            voucherCode = String.format("%s: %s", this.firstText.getResources().getString(pl.selvario.mylbpro.R.string.code), code);
            // A picture id switches the layout: thirdImage becomes visible and super.rootLayout,
            // which carries detailsVisibility, is hidden; without a picture id the reverse holds.
            final boolean hasPictureGuid = pictureGuid != null;
            firstTextVisibility = (hasCode ? View.VISIBLE : View.GONE);
            if ((dirtyFlags & 0x6L) != 0L) {
                if (drawableStart) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (hasPictureGuid) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            thirdImageVisibility = (hasPictureGuid ? View.VISIBLE : View.GONE);
            detailsVisibility = (hasPictureGuid ? View.GONE : View.VISIBLE);
            secondTextVisibility = (drawableStart ? 8 : 0);
        }
        // Example: a style change alone gives 0x1, so 0x1 & 0x6 is 0 and the texts keep their
        // values while 0x1 & 0x5 recolours them; invalidateAll() sets 0x4, which passes both masks.
        if ((dirtyFlags & 0x5L) != 0L) {
            // With no style, both checks fall through, so colorForLayout stays 0 and that value is
            // still applied below.
            String voucherFontColor = null;
            if (style != null) {
                voucherFontColor = style.getVoucherFontColor();
            }
            if (style != null) {
                colorForLayout = style.getColorForLayout(voucherFontColor);
            }
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.secondImage.setVisibility(secondImageVisibility);
            this.thirdImage.setVisibility(thirdImageVisibility);
            super.rootLayout.setVisibility(detailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, voucherCode);
            this.firstText.setVisibility(firstTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, voucherExp);
            this.secondText.setVisibility(secondTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, name);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // convertColorToDrawable wraps the int in a ColorDrawable, so the background and the
            // four text colours all share one value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorForLayout));
            this.firstText.setTextColor(colorForLayout);
            this.secondText.setTextColor(colorForLayout);
            this.thirdText.setTextColor(colorForLayout);
            this.fourthText.setTextColor(colorForLayout);
        }
    }

    private boolean onChangeStyle(final Style style, final int fieldId) {
        // Only whole-object changes to the style (fieldId 0) mark it dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORed in so that a pending full-rebind bit survives.
            pendingFlags |= 1L;
        }
        return true;
    }


}
