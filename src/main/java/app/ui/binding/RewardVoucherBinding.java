/*
 * Concrete binding for a voucher QR dialog layout that colors six texts, a divider, the scroll
 * background and a QR card from a Style. setStyle registers the style as observed field 0, marks
 * bit 0 and requests a rebind; a whole-object change on that style also marks bit 0, and
 * invalidateAll sets bit 3. executeBindings snapshots and clears the flags, then reads seven color
 * strings. Non-null strings are converted with getColorForLayout and null ones fall back to black
 * or white resources, after which all nine colors are written to the views. The dialog and voucher
 * setters only store their values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.dialogs.VoucherQRDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public class RewardVoucherBinding extends VoucherQrDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings. After
     * that, bit 0 means the style changed and bit 3 means invalidate-all.
     */
    private long dirtyFlags = -1;

    public RewardVoucherBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 18 slots. Indices 0-9 are views located by binding tag, and 10-17 come
        // from the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private RewardVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (CardView) bindings[14], (CardView) bindings[12], (CardView) bindings[11], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[13], (LottieAnimationView) bindings[17], (NestedScrollView) bindings[1], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (View) bindings[7], (CardView) bindings[2], (WebView) bindings[16]);
        // The ten tag-located views (indices 0-9) get their tags cleared once they are mapped;
        // views found by id keep theirs.
        rootLayout.setTag(null);
        scrollView.setTag(null);
        textFifth.setTag(null);
        textFirst.setTag(null);
        textFourth.setTag(null);
        textSecond.setTag(null);
        textSixth.setTag(null);
        textThird.setTag(null);
        divider.setTag(null);
        qrCard.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so colors are applied even if setStyle is never called. With a
        // null style, flags 8 pass the mask 9, every color string is null, and each view gets its
        // fallback resource color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 (value 8) is the invalidate-all bit. It replaces any pending flags rather than
            // OR-ing with them, and the mask 9 in executeBindings treats it like a style change.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onStyleChanged((Style) variable, fieldId);
    }

    /**
     * fieldId 0 is the whole-object notification. Property-level changes to the Style return false
     * and trigger no rebind.
     */
    private boolean onStyleChanged(Style Style, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock. A setStyle arriving during the bind therefore
        // sets bit 0 again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.style;
        // bit 0: style changed, bit 3: full rebind
        long styleDirty = dirtyFlags & 9;
        // Initialized to null here because the null-style branch below assigns every other color
        // string but not this one.
        String voucherFontColor = null;
        int scrollBackgroundColor = 0;
        boolean paragraphFontColorNull;
        boolean voucherFontColorNull;
        boolean imageTextLightColorNull;
        boolean headerFontColorNull;
        boolean backgroundColorNull;
        boolean buttonFontColorNull;
        boolean bordersAndDividersColorNull;
        String imageTextLightColor;
        String headerFontColor;
        String backgroundColor;
        String buttonFontColor;
        String bordersAndDividersColor;
        String paragraphFontColor;
        // The seven color strings are read only when bit 0 or bit 3 is set. A null style yields
        // all nulls, which later selects every resource fallback.
        if (styleDirty != 0) {
            if (style != null) {
                voucherFontColor = style.getVoucherFontColor();
                imageTextLightColor = style.getImageTextLightColor();
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                buttonFontColor = style.getButtonFontColor();
                bordersAndDividersColor = style.getBordersAndDividersColor();
                paragraphFontColor = style.getParagraphFontColor();
            } else {
                imageTextLightColor = null;
                headerFontColor = null;
                backgroundColor = null;
                buttonFontColor = null;
                bordersAndDividersColor = null;
                paragraphFontColor = null;
            }
            voucherFontColorNull = voucherFontColor == null;
            imageTextLightColorNull = imageTextLightColor == null;
            headerFontColorNull = headerFontColor == null;
            backgroundColorNull = backgroundColor == null;
            buttonFontColorNull = buttonFontColor == null;
            bordersAndDividersColorNull = bordersAndDividersColor == null;
            paragraphFontColorNull = paragraphFontColor == null;
            // Each null check adds extra bits above bit 3, and the non-null bit gates the
            // getColorForLayout call further down. For example, a non-null header color sets 16
            // and 1048576, while a null one sets 32 and 2097152 instead.
            if (styleDirty != 0) {
                if (voucherFontColorNull) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (imageTextLightColorNull) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (headerFontColorNull) {
                    dirtyFlags |= 32 | 2097152;
                } else {
                    dirtyFlags |= 16 | 1048576;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (backgroundColorNull) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (buttonFontColorNull) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (bordersAndDividersColorNull) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (paragraphFontColorNull) {
                    dirtyFlags |= 32768 | 131072;
                } else {
                    dirtyFlags |= 16384 | 65536;
                }
            }
        } else {
            // Without bit 0 or bit 3 nothing is recomputed. These defaults only satisfy definite
            // assignment, because the view writes below are skipped under the same mask.
            imageTextLightColor = null;
            bordersAndDividersColor = null;
            buttonFontColor = null;
            paragraphFontColor = null;
            backgroundColor = null;
            voucherFontColor = null;
            headerFontColor = null;
            paragraphFontColorNull = false;
            voucherFontColorNull = false;
            imageTextLightColorNull = false;
            headerFontColorNull = false;
            backgroundColorNull = false;
            buttonFontColorNull = false;
            bordersAndDividersColorNull = false;
        }
        // getColorForLayout runs only when the string's non-null bit is set, so a null string
        // never reaches it. Otherwise the value stays 0 until a fallback replaces it.
        int buttonFontColorValue = (dirtyFlags & 262144) != 0 && style != null ? style.getColorForLayout(buttonFontColor) : 0;
        int imageTextLightColorValue = (dirtyFlags & 1024) != 0 && style != null ? style.getColorForLayout(imageTextLightColor) : 0;
        int bordersAndDividersColorValue = (dirtyFlags & 64) != 0 && style != null ? style.getColorForLayout(bordersAndDividersColor) : 0;
        int paragraphFontColorValue;
        // 81920 is 16384 | 65536, the paragraph color's two non-null bits. The paragraph color
        // feeds both textFirst and textFourth.
        if ((dirtyFlags & 81920) != 0 && style != null) {
            paragraphFontColorValue = style.getColorForLayout(paragraphFontColor);
        } else {
            paragraphFontColorValue = 0;
        }
        int backgroundColorValue = (dirtyFlags & 256) != 0 && style != null ? style.getColorForLayout(backgroundColor) : 0;
        int voucherFontColorValue = (dirtyFlags & 4096) != 0 && style != null ? style.getColorForLayout(voucherFontColor) : 0;
        int headerFontColorValue;
        // 1048592 is 1048576 | 16, the header color's two non-null bits. The header color feeds
        // both textSecond and textSixth.
        if ((dirtyFlags & 1048592) != 0 && style != null) {
            headerFontColorValue = style.getColorForLayout(headerFontColor);
        } else {
            headerFontColorValue = 0;
        }
        // Same mask as styleDirty, so views are written only on a style change or a full
        // invalidation.
        long bindingDirty = dirtyFlags & 9;
        int dividerColor;
        int qrCardColor;
        int textThirdColor;
        int textFirstColor;
        int textSixthColor;
        if (bindingDirty != 0) {
            // Null strings fall back per view: black for the six texts and the divider, and the
            // white app color for the scroll background and the QR card. For example, a style with
            // only backgroundColor set puts that parsed color on scrollView and black on every
            // text.
            textSixthColor = headerFontColorNull ? getColorFromResource(textSixth, android.R.color.black) : headerFontColorValue;
            dividerColor = bordersAndDividersColorNull ? getColorFromResource(divider, android.R.color.black) : bordersAndDividersColorValue;
            scrollBackgroundColor = backgroundColorNull ? getColorFromResource(scrollView, pl.selvario.mylbpro.R.color.white) : backgroundColorValue;
            qrCardColor = imageTextLightColorNull ? getColorFromResource(qrCard, pl.selvario.mylbpro.R.color.white) : imageTextLightColorValue;
            textThirdColor = voucherFontColorNull ? getColorFromResource(textThird, android.R.color.black) : voucherFontColorValue;
            textFirstColor = paragraphFontColorNull ? getColorFromResource(textFirst, android.R.color.black) : paragraphFontColorValue;
            // The paragraph, button and header values are written directly to textFourth,
            // textFifth and textSecond. Their null fallbacks therefore overwrite the parsed-value
            // variables in place instead of using separate locals.
            if (paragraphFontColorNull) {
                paragraphFontColorValue = getColorFromResource(textFourth, android.R.color.black);
            }
            if (buttonFontColorNull) {
                buttonFontColorValue = getColorFromResource(textFifth, android.R.color.black);
            }
            if (headerFontColorNull) {
                headerFontColorValue = getColorFromResource(textSecond, android.R.color.black);
            }
        } else {
            headerFontColorValue = 0;
            textSixthColor = 0;
            dividerColor = 0;
            qrCardColor = 0;
            textThirdColor = 0;
            buttonFontColorValue = 0;
            paragraphFontColorValue = 0;
            textFirstColor = 0;
        }
        if (bindingDirty != 0) {
            // The scroll view and divider backgrounds go through convertColorToDrawable because
            // setBackground takes a Drawable. The QR card uses its own setCardBackgroundColor with
            // a plain int.
            ViewBindingAdapter.setBackground(scrollView, Converters.convertColorToDrawable(scrollBackgroundColor));
            textFifth.setTextColor(buttonFontColorValue);
            textFirst.setTextColor(textFirstColor);
            textFourth.setTextColor(paragraphFontColorValue);
            textSecond.setTextColor(headerFontColorValue);
            textSixth.setTextColor(textSixthColor);
            textThird.setTextColor(textThirdColor);
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(dividerColor));
            qrCard.setCardBackgroundColor(qrCardColor);
        }
    }

    @Override
    public void setDialog(VoucherQRDialog VoucherQRDialog) {
        // Only stores the dialog: there is no observer registration, dirty bit or rebind, so
        // nothing in executeBindings reacts to it.
        this.dialog = VoucherQRDialog;
    }

    @Override
    public void setStyle(Style Style) {
        // Registers the new style as local field 0 so its later whole-object change notifications
        // reach onFieldChange. This replaces any previously registered style.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of the property change before requesting the rebind that applies the
        // new colors.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setVoucher(Voucher Voucher) {
        // Like setDialog, this only stores the voucher; it marks nothing dirty and does not
        // request a rebind.
        this.voucher = Voucher;
    }

    static {
        // Id-located views take indices 10-17 of the bindings array, matching the casts in the
        // private constructor; for example, index 16 is cast to WebView.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvQRAndImage, 11);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvQR, 12);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivQR, 13);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvImage, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivImage, 15);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.wvDescription, 16);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.lavRewardReceivedSuccess, 17);
    }
}
