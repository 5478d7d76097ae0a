/*
 * Binds a news dialog layout to three variables (a style, a dialog and a voucher) and copies their
 * values into the views. Each setter stores its variable, ORs one bit into mDirtyFlags (style 0x1,
 * dialog 0x2, voucher 0x4; invalidateAll assigns 0x8) and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * Text colors and the root background are resolved in three layers: a color resource, overridden
 * by the style's color, overridden by the voucher's own color. The two button listeners forward
 * clicks to the dialog.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;
import com.ralderel.dialogs.NewsDialog;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;

public class NewsDialogBindingImpl extends NewsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no included layouts to map.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.llExpires, 11);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Both listener objects are created on first use and then reused; each pass only swaps the
     * dialog they forward to.
     */
    private OnClickListenerImpl mDialogOnReservationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDialogOnOKClickAndroidViewViewOnClickListener;
    /**
     * Starting with every bit set makes hasPendingBindings report true until the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public NewsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, whose slots 0 to 11 the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NewsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the single observed-field slot, slot 0, that setStyle registers the style
        // in.
        super(bindingComponent, root, 1
                , (Button) bindings[9]
                , (Button) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (ScrollView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );

        // Clears the tags that mapBindings used to locate each bound view.
        btOK.setTag(null);
        btReservation.setTag(null);
        llCode.setTag(null);

        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);

        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);

        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);

        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);

        tvCode.setTag(null);
        tvDescription.setTag(null);
        tvTitle.setTag(null);

        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);

        // Schedules the first full bind, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing replaces any pending bits with 0x8, which is part of
            // every top-level mask in executeBindings (0xa, 0xd, 0xc and 0x8), so the next pass
            // recomputes every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids compared below are the same ones each setter passes to notifyPropertyChanged. An
        // id this layout doesn't declare returns false and leaves all state unchanged.
        boolean variableSet = true;
        if (29 == variableId) {
            setStyle((Style) variable);
        } else if (14 == variableId) {
            setDialog((NewsDialog) variable);
        } else if (33 == variableId) {
            setVoucher((Voucher) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Only the style is registered for change events, in slot 0, so its own notifications come
        // back through onFieldChange. Later changes inside a dialog or voucher are not observed;
        // the setter must be called again to refresh the views.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable has been replaced.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable NewsDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setVoucher(@Nullable Voucher Voucher) {
        this.mVoucher = Voucher;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the style dirty; notifications for other field ids are ignored and
     * return false.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // marks fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style mStyle = this.mStyle;
        NewsDialog mDialog = this.mDialog;
        Voucher mVoucher = this.mVoucher;
        OnClickListenerImpl dialogOnReservationClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 dialogOnOKClickAndroidViewViewOnClickListener = null;
        Integer voucherBackgroundColorForLayout = null;
        Integer voucherFontColorForLayout = null;
        boolean voucherBackgroundColorNull = false;
        boolean voucherFontColorNull = false;
        String voucherCode = null;
        String voucherLongDescription = null;
        String voucherExpirationDate = null;
        String voucherTitle = null;
        boolean voucherExpirationDateNull = false;
        boolean voucherCodeEmpty = false;
        int reservationVisibility = 0;
        int codeVisibility = 0;
        String codeText = null;
        String styleVoucherFontColor = null;
        String styleBackgroundColor = null;
        boolean styleVoucherFontColorNull = false;
        boolean styleBackgroundColorNull = false;

        // 0xa is the dialog bit 0x2 plus the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null dialog both listener locals stay null, so the buttons get their
            // listeners removed at the end of this pass.
            if (mDialog != null) {
                // read dialog::onReservationClick
                if (mDialogOnReservationClickAndroidViewViewOnClickListener == null) {
                    mDialogOnReservationClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                dialogOnReservationClickAndroidViewViewOnClickListener = mDialogOnReservationClickAndroidViewViewOnClickListener.setValue(mDialog);
                // read dialog::onOKClick
                if (mDialogOnOKClickAndroidViewViewOnClickListener == null) {
                    mDialogOnOKClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                dialogOnOKClickAndroidViewViewOnClickListener = mDialogOnOKClickAndroidViewViewOnClickListener.setValue(mDialog);
            }
        }
        // 0xd combines style 0x1, voucher 0x4 and invalidate 0x8, because the colors depend on
        // both the style and the voucher.
        if ((dirtyFlags & 0xdL) != 0) {

            if (mVoucher != null) {
                // read voucher::getBackgroundColorForLayout()
                voucherBackgroundColorForLayout = mVoucher.getBackgroundColorForLayout();
                // read voucher::getFontColorForLayout()
                voucherFontColorForLayout = mVoucher.getFontColorForLayout();
            }

            // A color counts as null when the voucher itself is null or when it returns no color.
            voucherBackgroundColorNull = voucherBackgroundColorForLayout == null;
            voucherFontColorNull = voucherFontColorForLayout == null;
            if (voucherBackgroundColorNull) {
                // 0x8000000 routes the root background to the style fallback below; 0x4000000
                // keeps the voucher's color.
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
            // a missing voucher font color makes every text view fall back to the style's color
            if (voucherFontColorNull) {
                // Each bit here switches one view onto the style path: 0x20 btOK, 0x80000
                // mboundView2, 0x20000000 mboundView6, 0x2000000000 tvCode, 0x8000000000 tvTitle,
                // 0x20000000000 mboundView7, 0x80000000000 tvDescription and 0x200000000000
                // btReservation.
                dirtyFlags |= 0x20L | 0x80000L | 0x20000000L | 0x2000000000L | 0x8000000000L | 0x20000000000L | 0x80000000000L | 0x200000000000L;
            } else {
                dirtyFlags |= 0x10L | 0x40000L | 0x10000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x40000000000L | 0x100000000000L;
            }

            // 0xc is voucher plus invalidate. Texts and visibility depend only on the voucher, so
            // a change to the style alone skips these reads.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean voucherReserveTable = false;
                boolean voucherHasCode = false;
                if (mVoucher != null) {
                    // read voucher::isReserveTable
                    voucherReserveTable = mVoucher.isReserveTable();
                    // read voucher::getCode
                    voucherCode = mVoucher.code;
                    // read voucher::getLongDescription
                    voucherLongDescription = mVoucher.getLongDescription();
                    // read voucher::getExpirationDateFormatted
                    voucherExpirationDate = mVoucher.getExpirationDateFormatted(getRoot().getContext());
                    // read voucher::hasCode
                    voucherHasCode = mVoucher.hasCode();
                    // read voucher::getTitle
                    voucherTitle = mVoucher.title;
                }
                if (voucherReserveTable) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                if (voucherHasCode) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                // A hidden reservation button is GONE and gives up its space, while a hidden code
                // row is INVISIBLE and keeps its space in the layout.
                reservationVisibility = voucherReserveTable ? android.view.View.VISIBLE : android.view.View.GONE;
                voucherExpirationDateNull = voucherExpirationDate == null;
                codeVisibility = voucherHasCode ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                if (voucherExpirationDateNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                // A null code leaves voucherCodeEmpty false, so codeText becomes null; an empty
                // code yields an empty codeText.
                if (voucherCode != null) {
                    voucherCodeEmpty = voucherCode.isEmpty();
                }
                if (voucherCodeEmpty) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A missing expiry date is shown as empty text.
            if (voucherExpirationDateNull) {
                voucherExpirationDate = "";
            }
            codeText = voucherCodeEmpty ? "" : voucherCode;
        }
        // The mask is the eight fallback bits set above plus 0x8000000, so the style is read only
        // when some view actually falls back to it.
        if ((dirtyFlags & 0x2aa028080020L) != 0) {

            if ((dirtyFlags & 0x2aa020080020L) != 0) {
                // read style::voucherFontColor
                if (mStyle != null) {
                    styleVoucherFontColor = mStyle.getVoucherFontColor();
                }
                // For each view on the fallback path, a second bit records whether the style has a
                // font color. For example, with no voucher font color (0x20) and no style font
                // color, 0x8000 is set and btOK gets the defaultVoucherFontColor resource.
                styleVoucherFontColorNull = styleVoucherFontColor == null;
                if ((dirtyFlags & 0x200000000000L) != 0) {
                    if (styleVoucherFontColorNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    if (styleVoucherFontColorNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000L) != 0) {
                    if (styleVoucherFontColorNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x20000000L) != 0) {
                    if (styleVoucherFontColorNull) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    if (styleVoucherFontColorNull) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    if (styleVoucherFontColorNull) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x8000000000L) != 0) {
                    if (styleVoucherFontColorNull) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x20000000000L) != 0) {
                    if (styleVoucherFontColorNull) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            // The style background is read only when the voucher has no background color of its
            // own.
            if ((dirtyFlags & 0x8000000L) != 0) {
                // read style::backgroundColor
                if (mStyle != null) {
                    styleBackgroundColor = mStyle.getBackgroundColor();
                }
                styleBackgroundColorNull = styleBackgroundColor == null;
                if (styleBackgroundColorNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        int styleBackgroundColorForLayout = 0;
        if ((dirtyFlags & 0x100000L) != 0) {
            // read style::getColorForLayout(style.backgroundColor)
            styleBackgroundColorForLayout = ViewDataBinding.safeUnbox(mStyle != null ? mStyle.getColorForLayout(styleBackgroundColor) : null);
        }
        int styleVoucherFontColorForLayout = 0;
        // The mask holds the eight "style has a font color" bits, so the converted style color is
        // computed at most once and shared by every view that needs it.
        if ((dirtyFlags & 0x400541014400L) != 0) {
            // read style::getColorForLayout(style.voucherFontColor)
            styleVoucherFontColorForLayout = ViewDataBinding.safeUnbox(mStyle != null ? mStyle.getColorForLayout(styleVoucherFontColor) : null);
        }
        // Each view whose fallback bit is set picks the default color resource when the style has
        // no font color, and the converted style color otherwise. Views without the bit keep 0
        // here and are overwritten by the voucher's color below.
        int btReservationTextColor = 0;
        if ((dirtyFlags & 0x200000000000L) != 0) {
            btReservationTextColor = styleVoucherFontColorNull ? getColorFromResource(btReservation, R.color.defaultVoucherFontColor) : styleVoucherFontColorForLayout;
        }
        int btOKTextColor = 0;
        if ((dirtyFlags & 0x20L) != 0) {
            btOKTextColor = styleVoucherFontColorNull ? getColorFromResource(btOK, R.color.defaultVoucherFontColor) : styleVoucherFontColorForLayout;
        }
        int tvCodeTextColor = 0;
        if ((dirtyFlags & 0x2000000000L) != 0) {
            tvCodeTextColor = styleVoucherFontColorNull ? getColorFromResource(tvCode, R.color.defaultVoucherFontColor) : styleVoucherFontColorForLayout;
        }
        int rootBackgroundColor = 0;
        // The root falls back to the default page background resource when the style has no
        // background color either.
        if ((dirtyFlags & 0x8000000L) != 0) {
            rootBackgroundColor = styleBackgroundColorNull ? getColorFromResource(mboundView0, R.color.defaultMainPageBackgroundColor) : styleBackgroundColorForLayout;
        }
        int mboundView6TextColor = 0;
        if ((dirtyFlags & 0x20000000L) != 0) {
            mboundView6TextColor = styleVoucherFontColorNull ? getColorFromResource(mboundView6, R.color.defaultVoucherFontColor) : styleVoucherFontColorForLayout;
        }
        int mboundView2TextColor = 0;
        if ((dirtyFlags & 0x80000L) != 0) {
            mboundView2TextColor = styleVoucherFontColorNull ? getColorFromResource(mboundView2, R.color.defaultVoucherFontColor) : styleVoucherFontColorForLayout;
        }
        int tvDescriptionTextColor = 0;
        if ((dirtyFlags & 0x80000000000L) != 0) {
            tvDescriptionTextColor = styleVoucherFontColorNull ? getColorFromResource(tvDescription, R.color.defaultVoucherFontColor) : styleVoucherFontColorForLayout;
        }
        int tvTitleTextColor = 0;
        if ((dirtyFlags & 0x8000000000L) != 0) {
            tvTitleTextColor = styleVoucherFontColorNull ? getColorFromResource(tvTitle, R.color.defaultVoucherFontColor) : styleVoucherFontColorForLayout;
        }
        int mboundView7TextColor = 0;
        if ((dirtyFlags & 0x20000000000L) != 0) {
            mboundView7TextColor = styleVoucherFontColorNull ? getColorFromResource(mboundView7, R.color.defaultVoucherFontColor) : styleVoucherFontColorForLayout;
        }
        // When the voucher has no color, the style or default values computed above are left in
        // place.
        if ((dirtyFlags & 0xdL) != 0) {
            // the voucher's own colors take precedence over the style's
            if (!voucherFontColorNull) {
                btOKTextColor = voucherFontColorForLayout.intValue();
                mboundView2TextColor = voucherFontColorForLayout;
                mboundView6TextColor = voucherFontColorForLayout;
                tvCodeTextColor = voucherFontColorForLayout;
                tvTitleTextColor = voucherFontColorForLayout;
                mboundView7TextColor = voucherFontColorForLayout;
                tvDescriptionTextColor = voucherFontColorForLayout;
                btReservationTextColor = voucherFontColorForLayout;
            }
            if (!voucherBackgroundColorNull) {
                rootBackgroundColor = voucherBackgroundColorForLayout;
            }
        }
        // A null dialog sets null listeners, which removes any listener attached earlier.
        if ((dirtyFlags & 0xaL) != 0) {
            btOK.setOnClickListener(dialogOnOKClickAndroidViewViewOnClickListener);
            btReservation.setOnClickListener(dialogOnReservationClickAndroidViewViewOnClickListener);
        }
        // All nine colors are rewritten together, so every variable on this path must have been
        // resolved above. The background color is wrapped in a drawable by Converters before it is
        // set.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btOK.setTextColor(btOKTextColor);
            this.btReservation.setTextColor(btReservationTextColor);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView6.setTextColor(mboundView6TextColor);
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.tvCode.setTextColor(tvCodeTextColor);
            this.tvDescription.setTextColor(tvDescriptionTextColor);
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
        // Visibility and voucher texts are refreshed only on a voucher change or a full
        // invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btReservation.setVisibility(reservationVisibility);
            this.llCode.setVisibility(codeVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, voucherExpirationDate);
            TextViewBindingAdapter.setText(this.tvCode, codeText);
            TextViewBindingAdapter.setText(this.tvDescription, voucherLongDescription);
            TextViewBindingAdapter.setText(this.tvTitle, voucherTitle);
        }
        // The expiration label depends on no variable, so only the full-invalidate bit rewrites
        // it; its text is the string resource followed by a colon.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6.getResources().getString(R.string.expiration) + ":");
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralderel.dialogs.NewsDialog value;
        /**
         * Returns null for a null dialog so the caller attaches no listener; otherwise it returns
         * this same reused instance.
         */
        public OnClickListenerImpl setValue(com.ralderel.dialogs.NewsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is never null here, because the listener is attached only after setValue
            // received a non-null dialog.
            this.value.onReservationClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralderel.dialogs.NewsDialog value;
        /**
         * Same contract as the reservation listener: null in gives null out, so the OK button gets
         * no listener.
         */
        public OnClickListenerImpl1 setValue(com.ralderel.dialogs.NewsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onOKClick(arg0);
        }
    }
}
