/*
 * Applies two Style objects to a progress screen. One style colors two container backgrounds, and
 * the other colors the floating button tints and four text views. Each setter registers its style
 * for change callbacks, stores it and sets a dirty bit: 0x1 for the collect style, 0x2 for the
 * progress style, and 0x4 for invalidateAll. onFieldChange sets the same bits when a registered
 * style reports field id 0. executeBindings later takes and clears those bits under the object
 * lock and reapplies only the group whose bits are set, with a null style or color string falling
 * back to a black or white color resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * The view references are handed to the superclass constructor, and pending work is tracked in one
 * long bit set. Bits 0x1, 0x2 and 0x4 persist between passes, while every higher bit is only ever
 * set on the local copy inside executeBindings.
 */
public class BriviZoBindingImpl extends BriviZoProgressBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to binding slots 7 through 16 for views found by id. Slots 0 through 6
        // are not in this table and come from the layout's binding tags, giving the 17 slots that
        // mapBindings is asked to fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glStartAnim, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glEndAnim, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.bgAnimation, 11);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.textAnimation, 12);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvCollect, 13);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glStartContainer, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glEndContainer, 15);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btnScan, 16);
    }
    /**
     * Starts at -1 so every bit reads as pending and hasPendingBindings reports true until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 17 slots, which the private constructor then
     * casts into typed views.
     */
    public BriviZoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BriviZoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching slots 0 and 1 used by
        // updateRegistration in the two setters. Each cast must match the view type at that slot,
        // or construction fails with ClassCastException.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags on the bound views once they have been mapped, then tags the root so the
        // binding can be looked up from it.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.floatingButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.progressText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets the bits to 0x4 and requests a rebind, so both groups run on the first pass even if
        // neither style is set yet; with null styles every color takes its fallback.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
                return dirtyFlags != 0;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR is enough, because both group masks, 0x5 and 0x6, include
            // 0x4 and so both groups run.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the collect style and slot 1 the progress style, as registered by the
        // setters; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarStyle((Style) object, fieldId);
            case 1 :
                return onChangeBriviZoStyle((Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the collect group dirty with 0x1 and returns true; any other field id
     * of the style is ignored and returns false.
     */
    private boolean onChangeBottomBarStyle(Style BottomBarStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeBottomBarStyle, but it sets 0x2, the bit that selects the
     * progress-style group.
     */
    private boolean onChangeBriviZoStyle(Style BriviZoStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the shared bits under the lock; the rest of the pass works on the
        // local copy, so a setter running meanwhile sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bottomBarStyleBottomBarBackgroundColor = null;
        String bottomBarStyleBackgroundColor = null;
        // Both styles are read once from the inherited fields so the whole pass works on one
        // consistent pair; either may be null.
        Style briviZoStyle = progressStyle;
        Style bottomBarStyle = collectStyle;
        boolean bottomBarStyleBottomBarBackgroundColorInvalidate = false;
        boolean briviZoStyleBriviZoCollectedNumberFontColorInvalidate = false;
        int bottomBarStyleBottomBarBackgroundColorInt = 0;
        boolean briviZoStyleBriviZoMenuIconColorInvalidate = false;
        int bottomBarStyleBackgroundColorInt = 0;
        int briviZoStyleBriviZoCollectedNumberFontColorInt = 0;
        boolean briviZoStyleBriviZoMenuBackgroundColorInvalidate = false;
        int briviZoStyleBriviZoMenuBackgroundColorInt = 0;
        boolean briviZoStyleBriviZoTimeFontColorInvalidate = false;
        int briviZoStyleBriviZoDescriptionFontColorInt = 0;
        String briviZoStyleBriviZoCollectedNumberFontColor = null;
        boolean bottomBarStyleBackgroundColorInvalidate = false;
        String briviZoStyleBriviZoTimeFontColor = null;
        int briviZoStyleBriviZoTimeFontColorInt = 0;
        int briviZoStyleBriviZoMenuIconColorInt = 0;
        String briviZoStyleBriviZoMenuIconColor = null;
        boolean briviZoStyleBriviZoDescriptionFontColorInvalidate = false;
        int briviZoStyleBriviZoButtonFontColorInt = 0;
        String briviZoStyleBriviZoDescriptionFontColor = null;
        boolean briviZoStyleBriviZoButtonFontColorInvalidate = false;
        String briviZoStyleBriviZoMenuBackgroundColor = null;
        String briviZoStyleBriviZoButtonFontColor = null;

        // Runs for bit 0x1 or 0x4. Example: after setCollectStyle alone the bits are 0x1. Then
        // 0x1 & 0x5 is 1, so this group runs, while 0x1 & 0x6 is 0, so the text colors and button
        // tints keep their last values.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null collect style both strings stay null, so both backgrounds take their
                // fallback colors further down.
                if (bottomBarStyle != null) {
                    bottomBarStyleBottomBarBackgroundColor = bottomBarStyle.getBottomBarBackgroundColor();
                    bottomBarStyleBackgroundColor = bottomBarStyle.getBackgroundColor();
                }

                // An Invalidate flag of true only means the string is missing; it chooses between
                // a resolved style color and a resource fallback.
                bottomBarStyleBottomBarBackgroundColorInvalidate = (bottomBarStyleBottomBarBackgroundColor == null ? true : false);
                bottomBarStyleBackgroundColorInvalidate = (bottomBarStyleBackgroundColor == null ? true : false);

                // Each branch sets one of two local bits, 0x80 or 0x100 for the first string and
                // 0x800 or 0x1000 for the second, the lower bit meaning present. They live only in
                // the local copy because the field was already zeroed.
                if((dirtyFlags & 0x5L) != 0) {
                    if(bottomBarStyleBottomBarBackgroundColorInvalidate) {
            dirtyFlags |= 0x100L;
        }
                    else {
            dirtyFlags |= 0x80L;
        }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(bottomBarStyleBackgroundColorInvalidate) {
                            dirtyFlags |= 0x1000L;
        }
                    else {
                            dirtyFlags |= 0x800L;
        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Six color strings are read from the progress style, and each becomes a pair of
                // local bits below, the lower bit meaning present and the higher one meaning null.
                if (briviZoStyle != null) {
                    briviZoStyleBriviZoMenuBackgroundColor = briviZoStyle.getBriviZoMenuBackgroundColor();
                    briviZoStyleBriviZoCollectedNumberFontColor = briviZoStyle.getBriviZoCollectedNumberFontColor();
                    briviZoStyleBriviZoTimeFontColor = briviZoStyle.getBriviZoTimeFontColor();
                    briviZoStyleBriviZoMenuIconColor = briviZoStyle.getBriviZoMenuIconColor();
                    briviZoStyleBriviZoButtonFontColor = briviZoStyle.getBriviZoButtonFontColor();
                    briviZoStyleBriviZoDescriptionFontColor = briviZoStyle.getBriviZoDescriptionFontColor();
                }

                briviZoStyleBriviZoMenuBackgroundColorInvalidate = (briviZoStyleBriviZoMenuBackgroundColor == null ? true : false);
                briviZoStyleBriviZoCollectedNumberFontColorInvalidate = (briviZoStyleBriviZoCollectedNumberFontColor == null ? true : false);
                briviZoStyleBriviZoTimeFontColorInvalidate = (briviZoStyleBriviZoTimeFontColor == null ? true : false);
                briviZoStyleBriviZoMenuIconColorInvalidate = (briviZoStyleBriviZoMenuIconColor == null ? true : false);
                briviZoStyleBriviZoButtonFontColorInvalidate = (briviZoStyleBriviZoButtonFontColor == null ? true : false);
                briviZoStyleBriviZoDescriptionFontColorInvalidate = (briviZoStyleBriviZoDescriptionFontColor == null ? true : false);

                // Example: a progress style whose menu background string is null but whose icon
                // string is set yields 0x10 and 0x200. Only the icon string then reaches
                // getColorForLayout, and the background takes the black resource.
                if((dirtyFlags & 0x6L) != 0) {
                    if(briviZoStyleBriviZoMenuBackgroundColorInvalidate) {
            dirtyFlags |= 0x10L;
        }
                    else {
            dirtyFlags |= 0x8L;
        }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(briviZoStyleBriviZoCollectedNumberFontColorInvalidate) {
            dirtyFlags |= 0x40000L;
        }
                    else {
            dirtyFlags |= 0x20000L;
        }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(briviZoStyleBriviZoTimeFontColorInvalidate) {
            dirtyFlags |= 0x10000L;
        }
                    else {
            dirtyFlags |= 0x8000L;
        }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(briviZoStyleBriviZoMenuIconColorInvalidate) {
            dirtyFlags |= 0x400L;
        }
                    else {
            dirtyFlags |= 0x200L;
        }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(briviZoStyleBriviZoButtonFontColorInvalidate) {
            dirtyFlags |= 0x4000L;
        }
                    else {
            dirtyFlags |= 0x2000L;
        }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(briviZoStyleBriviZoDescriptionFontColorInvalidate) {
            dirtyFlags |= 0x40L;
        }
                    else {
            dirtyFlags |= 0x20L;
        }
                }
        }
        // a style color is resolved only when its value is present
        if ((dirtyFlags & 0x200L) != 0) {
                // A string reaches getColorForLayout only when its present bit is set, so it is
                // never null here. The Int variables for missing strings stay 0 until the fallback
                // step replaces them.
                if (briviZoStyle != null) {
                    briviZoStyleBriviZoMenuIconColorInt = briviZoStyle.getColorForLayout(briviZoStyleBriviZoMenuIconColor);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (briviZoStyle != null) {
                    briviZoStyleBriviZoMenuBackgroundColorInt = briviZoStyle.getColorForLayout(briviZoStyleBriviZoMenuBackgroundColor);
                }
        }
        // Present strings of the collect style are resolved the same way, gated by bits 0x80 and
        // 0x800.
        if ((dirtyFlags & 0x80L) != 0) {
                if (bottomBarStyle != null) {
                    bottomBarStyleBottomBarBackgroundColorInt = bottomBarStyle.getColorForLayout(bottomBarStyleBottomBarBackgroundColor);
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                if (briviZoStyle != null) {
                    briviZoStyleBriviZoButtonFontColorInt = briviZoStyle.getColorForLayout(briviZoStyleBriviZoButtonFontColor);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (briviZoStyle != null) {
                    briviZoStyleBriviZoDescriptionFontColorInt = briviZoStyle.getColorForLayout(briviZoStyleBriviZoDescriptionFontColor);
                }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                if (briviZoStyle != null) {
                    briviZoStyleBriviZoCollectedNumberFontColorInt = briviZoStyle.getColorForLayout(briviZoStyleBriviZoCollectedNumberFontColor);
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (bottomBarStyle != null) {
                    bottomBarStyleBackgroundColorInt = bottomBarStyle.getColorForLayout(bottomBarStyleBackgroundColor);
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                if (briviZoStyle != null) {
                    briviZoStyleBriviZoTimeFontColorInt = briviZoStyle.getColorForLayout(briviZoStyleBriviZoTimeFontColor);
                }
        }

        // Each fallback is resolved through the view it will color, so the resource is looked up
        // in that view's context. The ternary keeps the resolved style color when the string was
        // present.
        if ((dirtyFlags & 0x6L) != 0) {
                // Both button tints fall back to the platform black, while the four text colors
                // mix the platform black and the app's own black resource.
                briviZoStyleBriviZoMenuBackgroundColorInt = (briviZoStyleBriviZoMenuBackgroundColorInvalidate) ? ViewDataBinding.getColorFromResource(floatingButton, android.R.color.black) : briviZoStyleBriviZoMenuBackgroundColorInt;
                briviZoStyleBriviZoDescriptionFontColorInt = (briviZoStyleBriviZoDescriptionFontColorInvalidate) ? ViewDataBinding.getColorFromResource(titleText, pl.selvario.mylbpro.R.color.black) : briviZoStyleBriviZoDescriptionFontColorInt;
                briviZoStyleBriviZoMenuIconColorInt = (briviZoStyleBriviZoMenuIconColorInvalidate) ? ViewDataBinding.getColorFromResource(floatingButton, android.R.color.black) : briviZoStyleBriviZoMenuIconColorInt;
                briviZoStyleBriviZoButtonFontColorInt = (briviZoStyleBriviZoButtonFontColorInvalidate) ? ViewDataBinding.getColorFromResource(progressText, android.R.color.black) : briviZoStyleBriviZoButtonFontColorInt;
                briviZoStyleBriviZoTimeFontColorInt = (briviZoStyleBriviZoTimeFontColorInvalidate) ? ViewDataBinding.getColorFromResource(footerText, pl.selvario.mylbpro.R.color.black) : briviZoStyleBriviZoTimeFontColorInt;
                briviZoStyleBriviZoCollectedNumberFontColorInt = (briviZoStyleBriviZoCollectedNumberFontColorInvalidate) ? ViewDataBinding.getColorFromResource(subtitleText, pl.selvario.mylbpro.R.color.black) : briviZoStyleBriviZoCollectedNumberFontColorInt;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The first background falls back to platform black and the second to the app's
                // white resource; with no collect style set, these are the colors shown.
                bottomBarStyleBottomBarBackgroundColorInt = (bottomBarStyleBottomBarBackgroundColorInvalidate) ? ViewDataBinding.getColorFromResource(contentLayout, android.R.color.black) : bottomBarStyleBottomBarBackgroundColorInt;
                bottomBarStyleBackgroundColorInt = (bottomBarStyleBackgroundColorInvalidate) ? ViewDataBinding.getColorFromResource(footerLayout, pl.selvario.mylbpro.R.color.white) : bottomBarStyleBackgroundColorInt;
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // Each int becomes a color drawable set as the view background, replacing whatever
                // background the layout gave it.
                ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(bottomBarStyleBottomBarBackgroundColorInt));
                ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(bottomBarStyleBackgroundColorInt));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Tints are applied only on API 21 or later; on older builds the button keeps its
                // layout tint while the four text colors are still set.
                if(ViewDataBinding.getBuildSdkInt() >= 21) {
                        this.floatingButton.setImageTintList(Converters.convertColorToColorStateList(briviZoStyleBriviZoMenuIconColorInt));
                        this.floatingButton.setBackgroundTintList(Converters.convertColorToColorStateList(briviZoStyleBriviZoMenuBackgroundColorInt));
                }
                this.titleText.setTextColor(briviZoStyleBriviZoDescriptionFontColorInt);
                this.subtitleText.setTextColor(briviZoStyleBriviZoCollectedNumberFontColorInt);
                this.progressText.setTextColor(briviZoStyleBriviZoButtonFontColorInt);
                this.footerText.setTextColor(briviZoStyleBriviZoTimeFontColorInt);
        }
    }

    @Override
    public void setCollectStyle(@Nullable Style BottomBarStyle) {
        // Registers the new style in slot 0 before storing it, so its later field changes reach
        // onFieldChange. With null, the next pass uses the fallback for both backgrounds.
        updateRegistration(0, BottomBarStyle);
        this.collectStyle = BottomBarStyle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 26 and then requests a rebind; the colors themselves are applied
        // only in executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setProgressStyle(@Nullable Style BriviZoStyle) {
        // Same sequence as setCollectStyle, using slot 1 and dirty bit 0x2.
        updateRegistration(1, BriviZoStyle);
        this.progressStyle = BriviZoStyle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
