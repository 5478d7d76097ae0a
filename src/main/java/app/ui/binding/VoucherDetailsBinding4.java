/*
 * Binds a voucher details dialog layout to a Style: it tints an icon, colours the screen and
 * footer card backgrounds and colours five text views from the style's colours, with black or
 * white fallbacks when a colour is missing. The constructor maps twenty view slots, wraps an
 * included header layout when it is present, passes everything to the parent and invalidates.
 * setStyle and onFieldChange set bit 0x1 and invalidateAll sets 0x8. executeBindings takes and
 * clears those bits under the lock, records in local bits which colours are null, resolves each
 * needed colour through getColorForLayout once, and then applies the results.
 */
package app.ui.binding;

import android.view.View;

public class VoucherDetailsBinding4 extends RedeemVoucherDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 19 hold views found by id and slots 0 to 8 hold tagged views, which gives the
        // twenty slots requested from mapBindings.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.guestDetailsView, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 11);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.nsv, 12);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 13);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clVoucherDetails, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvImage, 15);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivImage, 16);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvVoucherStatus, 17);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.lavRewardReceivedSuccess, 18);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btRedeem, 19);
    }
    /**
     * The root layout, whose background follows the style's background colour.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * An inner container whose tag is cleared; this binding does nothing else with it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;
    public VoucherDetailsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VoucherDetailsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included guest details layout in slot 9 is wrapped in its own ProfileHeaderBinding
        // only when that view exists. Otherwise null is passed, so code that uses that field must
        // handle its absence.
        super(bindingComponent, root, 1
            , (com.ralderel.compontent.CustomButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , bindings[9] != null ? ProfileHeaderBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.imageThree.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.footerCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. With the style bit 0x1 it forms the 0x9 mask used
                // throughout executeBindings.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the Style registered by setStyle.
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only fieldId 0 marks the style dirty. Other field ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStyle(com.ralderel.model.Style Style) {
        // Moves the change observer to the new style before storing it, so later changes to this
        // instance reach onFieldChange.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during binding sets fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style Style = this.style;
        java.lang.String StyleImageTextLightColor = null;
        java.lang.String StyleHeaderFontColor = null;
        java.lang.String StyleBackgroundColor = null;
        java.lang.String StyleSecondaryFontColor = null;
        java.lang.String StyleParagraphFontColor = null;
        java.lang.String StyleVoucherActiveColor = null;
        boolean StyleImageTextLightColorNull = false;
        boolean StyleHeaderFontColorNull = false;
        boolean StyleBackgroundColorNull = false;
        boolean StyleSecondaryFontColorNull = false;
        boolean StyleParagraphFontColorNull = false;
        int styleVoucherActiveColorGetColorForLayout = 0;
        int StyleImageTextLightColorGetColorForLayout = 0;
        int StyleParagraphFontColorGetColorForLayout = 0;
        int StyleBackgroundColorGetColorForLayout = 0;
        int StyleHeaderFontColorGetColorForLayout = 0;
        int imageThreeTintColor = 0;
        int mboundView0BackgroundColor = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int firstLabelColor = 0;
        int secondLabelColor = 0;
        int thirdLabelColor = 0;
        int footerCardBackgroundColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                // With a null style every colour string stays null and each target takes its
                // fallback: a white tint, white backgrounds and black text.
                if (Style != null) {
                    StyleImageTextLightColor = Style.getImageTextLightColor();
                    StyleHeaderFontColor = Style.getHeaderFontColor();
                    StyleBackgroundColor = Style.getBackgroundColor();
                    StyleSecondaryFontColor = Style.getSecondaryFontColor();
                    StyleParagraphFontColor = Style.getParagraphFontColor();
                }

                StyleImageTextLightColorNull = (StyleImageTextLightColor) == (null);
                StyleHeaderFontColorNull = (StyleHeaderFontColor) == (null);
                StyleBackgroundColorNull = (StyleBackgroundColor) == (null);
                StyleSecondaryFontColorNull = (StyleSecondaryFontColor) == (null);
                StyleParagraphFontColorNull = (StyleParagraphFontColor) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(StyleImageTextLightColorNull) {
                        // Image text light colour: 0x800 when null, 0x400 when present.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(StyleHeaderFontColorNull) {
                        // Header colour: 0x20000 when null, 0x10000 when present.
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(StyleBackgroundColorNull) {
                        // Background colour: 0x80 when null, 0x40 when present.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(StyleSecondaryFontColorNull) {
                        // The secondary colour's bits, 0x20 when null or 0x10 when present, decide
                        // the icon tint rather than any text colour.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(StyleParagraphFontColorNull) {
                        // The paragraph colour feeds four views, so its branch sets four bits:
                        // 0x200, 0x2000, 0x8000 and 0x80000 when null, or 0x100, 0x1000, 0x4000
                        // and 0x40000 when present.
                        dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x100L | 0x1000L | 0x4000L | 0x40000L;
                    }
            }
        }
        // When the secondary colour is present, the voucher active colour is read and resolved
        // here. The secondary colour's own value is never resolved; only its null check is used.
        if ((dirtyFlags & 0x10L) != 0) {

                if (Style != null) {
                    StyleVoucherActiveColor = Style.getVoucherActiveColor();
                }

                if (Style != null) {
                    styleVoucherActiveColorGetColorForLayout = Style.getColorForLayout(StyleVoucherActiveColor);
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (Style != null) {
                    StyleImageTextLightColorGetColorForLayout = Style.getColorForLayout(StyleImageTextLightColor);
                }
        }
        // 0x45100 is the union of the four paragraph-present bits (0x40000 + 0x4000 + 0x1000 +
        // 0x100), so the paragraph colour is resolved once for titleText and the three labels.
        if ((dirtyFlags & 0x45100L) != 0) {

                if (Style != null) {
                    StyleParagraphFontColorGetColorForLayout = Style.getColorForLayout(StyleParagraphFontColor);
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (Style != null) {
                    StyleBackgroundColorGetColorForLayout = Style.getColorForLayout(StyleBackgroundColor);
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {

                if (Style != null) {
                    StyleHeaderFontColorGetColorForLayout = Style.getColorForLayout(StyleHeaderFontColor);
                }
        }
        // colours missing from the style fall back to fixed resource colours
        if ((dirtyFlags & 0x9L) != 0) {
                // Example: a style with a secondary colour set tints imageThree with the resolved
                // voucher active colour. With the secondary colour null, the tint is the
                // platform's white whatever the voucher active colour holds.
                if (StyleSecondaryFontColorNull) {
                    imageThreeTintColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.imageThree, android.R.color.white);
                }
                else {
                    imageThreeTintColor = styleVoucherActiveColorGetColorForLayout;
                }
                if (StyleBackgroundColorNull) {
                    // The root and footer fallbacks use the app's white resource, while the icon
                    // tint falls back to the platform's white and the text colours fall back to
                    // the platform's black.
                    mboundView0BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView0, pl.selvario.mylbpro.R.color.white);
                }
                else {
                    mboundView0BackgroundColor = StyleBackgroundColorGetColorForLayout;
                }
                if (StyleParagraphFontColorNull) {
                    thirdLabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.thirdLabel, android.R.color.black);
                }
                else {
                    thirdLabelColor = StyleParagraphFontColorGetColorForLayout;
                }
                if (StyleImageTextLightColorNull) {
                    footerCardBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.footerCard, pl.selvario.mylbpro.R.color.white);
                }
                else {
                    footerCardBackgroundColor = StyleImageTextLightColorGetColorForLayout;
                }
                if (StyleParagraphFontColorNull) {
                    secondLabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.secondLabel, android.R.color.black);
                }
                else {
                    secondLabelColor = StyleParagraphFontColorGetColorForLayout;
                }
                if (StyleParagraphFontColorNull) {
                    titleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, android.R.color.black);
                }
                else {
                    titleTextColor = StyleParagraphFontColorGetColorForLayout;
                }
                if (StyleHeaderFontColorNull) {
                    subtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleText, android.R.color.black);
                }
                else {
                    // subtitleText is the only text view that follows the header colour.
                    subtitleTextColor = StyleHeaderFontColorGetColorForLayout;
                }
                if (StyleParagraphFontColorNull) {
                    firstLabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.firstLabel, android.R.color.black);
                }
                else {
                    firstLabelColor = StyleParagraphFontColorGetColorForLayout;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // setImageTintList exists only from API level 21, so on older devices the icon
                // stays untinted.
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.imageThree.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(imageThreeTintColor));
                }
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
                this.titleText.setTextColor(titleTextColor);
                this.subtitleText.setTextColor(subtitleTextColor);
                this.firstLabel.setTextColor(firstLabelColor);
                this.secondLabel.setTextColor(secondLabelColor);
                this.thirdLabel.setTextColor(thirdLabelColor);
                // The footer card is coloured through CardView's own background colour setter,
                // unlike the root, which receives a colour drawable.
                this.footerCard.setCardBackgroundColor(footerCardBackgroundColor);
        }
    }
}
