/*
 * Binds the voucher details dialog layout, coloring its texts, scroll background and prize card
 * from an observable Style. setStyle registers the style, marks bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x8. executeBindings reacts to either bit, resolves each style color or
 * its resource default, and applies the results. setDialogHandler and setVoucher only store their
 * values: they mark nothing dirty, request no rebind, and executeBindings does not read them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.VoucherDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import pl.selvario.mylbpro.R;

public class VoucherDetailsBinding2 extends VoucherDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 7 to 14 and reach the superclass only as constructor arguments;
        // slots 1 to 6 are the tag-cleared texts and card, and slot 0 is the scroll root.
        sViewsWithIds.put(R.id.glStart, 7);
        sViewsWithIds.put(R.id.glEnd, 8);
        sViewsWithIds.put(R.id.ivCancel, 9);
        sViewsWithIds.put(R.id.clVoucherDetails, 10);
        sViewsWithIds.put(R.id.cvImage, 11);
        sViewsWithIds.put(R.id.ivImage, 12);
        sViewsWithIds.put(R.id.btRedeem, 13);
        sViewsWithIds.put(R.id.lavRewardReceivedSuccess, 14);
    }

    private final androidx.core.widget.NestedScrollView scrollRoot;

    /**
     * Bit 0x1 means style changed and 0x8 full invalidate; bits from 0x10 upward are chosen inside
     * executeBindings. The -1 start is replaced by 8 in the constructor.
     */
    private long dirtyFlags = -1L;

    public VoucherDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private VoucherDetailsBinding2(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 1, (CustomButton) bindings[13],
                (ConstraintLayout) bindings[10], (CardView) bindings[11],
                (Guideline) bindings[8], (Guideline) bindings[7],
                (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[12],
                (LottieAnimationView) bindings[14], (TextView) bindings[6],
                (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[3],
                (CardView) bindings[1]);
        // The root scroll view from slot 0, kept in a field because its background is styled.
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        this.prizeCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8 ;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDialogHandler(@Nullable VoucherDialog DialogHandler) {
        // Stored without a dirty bit or a rebind request; nothing in this binding's
        // executeBindings depends on it.
        this.dialogHandler = DialogHandler;
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        // Registers the style as local field 0 so that its later changes reach onFieldChange.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setVoucher(@Nullable Voucher Voucher) {
        this.voucher = Voucher;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style style, int fieldId) {
        // A fieldId 0 change marks the style dirty and returns true so the library schedules a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing together under the lock keeps bits set by a concurrent setStyle
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.style;
        String styleImageTextLightColor = null;
        String styleHeaderFontColor = null;
        String styleBackgroundColor = null;
        String styleParagraphFontColor = null;
        boolean imageTextLightColorNull = false;
        boolean headerFontColorNull = false;
        boolean backgroundColorNull = false;
        boolean paragraphFontColorNull = false;

        // Mask 0x9 covers style changed or full invalidate; a null style leaves every string null,
        // so all views take their resource defaults.
        if ((dirtyFlags & 0x9L) != 0) {
            if (style != null) {
                styleImageTextLightColor = style.getImageTextLightColor();
                styleHeaderFontColor = style.getHeaderFontColor();
                styleBackgroundColor = style.getBackgroundColor();
                styleParagraphFontColor = style.getParagraphFontColor();
            }
            imageTextLightColorNull = styleImageTextLightColor == null;
            headerFontColorNull = styleHeaderFontColor == null;
            backgroundColorNull = styleBackgroundColor == null;
            paragraphFontColorNull = styleParagraphFontColor == null;
            // each null check picks either the default resource color or the style's color
            if ((dirtyFlags & 0x9L) != 0) {
                if (imageTextLightColorNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (headerFontColorNull) {
                    // The header color drives four views, and the lookup below tests 0x4510, which
                    // is exactly the four bits set in this branch.
                    dirtyFlags |= 0x20L | 0x200L | 0x800L | 0x8000L;
                } else {
                    dirtyFlags |= 0x10L | 0x100L | 0x400L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (backgroundColorNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (paragraphFontColorNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Lookups run only for colors that are non-null in the style, since each mask matches that
        // color's non-null bit; a null color leaves its value at 0 and the view uses a resource
        // instead.
        int styleParagraphColorValue = (dirtyFlags & 0x40L) != 0 && style != null
                ? style.getColorForLayout(styleParagraphFontColor) : 0;
        int styleBackgroundColorValue = (dirtyFlags & 0x1000L) != 0 && style != null
                ? style.getColorForLayout(styleBackgroundColor) : 0;
        int styleImageTextLightColorValue = (dirtyFlags & 0x10000L) != 0 && style != null
                ? style.getColorForLayout(styleImageTextLightColor) : 0;
        // Example: header set and paragraph null yields bits 0x10, 0x100, 0x400, 0x4000 and 0x80,
        // so the header color is looked up, the paragraph lookup is skipped and titleText falls
        // back to black.
        int styleHeaderColorValue = (dirtyFlags & 0x4510L) != 0 && style != null
                ? style.getColorForLayout(styleHeaderFontColor) : 0;
        int scrollRootBackgroundColor = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int bodyTextColor = 0;
        int messageTextColor = 0;
        int actionTextColor = 0;
        int prizeCardBackgroundColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            actionTextColor = headerFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.actionText, android.R.color.black) : styleHeaderColorValue;
            // The title takes the paragraph color, while the subtitle, body, message and action
            // texts take the header color.
            titleTextColor = paragraphFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.titleText, android.R.color.black) : styleParagraphColorValue;
            messageTextColor = headerFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.messageText, android.R.color.black) : styleHeaderColorValue;
            subtitleTextColor = headerFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.subtitleText, android.R.color.black) : styleHeaderColorValue;
            // Both backgrounds fall back to the white app resource rather than to black.
            scrollRootBackgroundColor = backgroundColorNull
                    ? ViewDataBinding.getColorFromResource(this.scrollRoot, R.color.white) : styleBackgroundColorValue;
            bodyTextColor = headerFontColorNull
                    ? ViewDataBinding.getColorFromResource(this.bodyText, android.R.color.black) : styleHeaderColorValue;
            prizeCardBackgroundColor = imageTextLightColorNull
                    ? ViewDataBinding.getColorFromResource(this.prizeCard, R.color.white) : styleImageTextLightColorValue;
        }
        // Colors are applied under the same mask they were computed under, so a rebind with
        // neither bit set leaves the views untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            // The scroll root gets a ColorDrawable background, while the prize card is colored
            // through setCardBackgroundColor instead of a drawable.
            ViewBindingAdapter.setBackground(this.scrollRoot, Converters.convertColorToDrawable(scrollRootBackgroundColor));
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.bodyText.setTextColor(bodyTextColor);
            this.messageText.setTextColor(messageTextColor);
            this.actionText.setTextColor(actionTextColor);
            this.prizeCard.setCardBackgroundColor(prizeCardBackgroundColor);
        }
    }
}
