/*
 * Applies one Style object to a details screen: its background color goes to the root scroll view
 * and four other colors go to nineteen text views. onFieldChange sets bit 0x1 when the registered
 * style reports field id 0, and invalidateAll sets 0x8. executeBindings takes and clears these
 * bits under the lock, and either bit makes it recompute and reapply every color. Within a pass, a
 * local bit per view records whether each style string is present, which decides between resolving
 * that string through getColorForLayout and falling back to a color resource.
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
 * The root scroll view at slot 0 is kept in its own field, because the superclass constructor
 * takes only the views at slots 1 through 31.
 */
public class InventoryDetailsBindingImpl extends ShimmerDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 20 through 31 are found by id. Slots 0 through 19 are not listed here and come
        // from the layout's binding tags, making the 32 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlEquipmentsListRoot, 20);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground, 21);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llDetailsTab, 22);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivGuid, 23);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llAssetInfo, 24);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlVoucherName, 25);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.fbInventoryDetailsPanel, 26);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clClaim, 27);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivClaim, 28);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivManualPdf, 29);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.sflDetails, 30);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.recycler_view, 31);
    }
    /**
     * Starts at -1 so a pass is pending before the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;
    /**
     * This is the only view whose background is bound; every other bound view gets a text color.
     */
    private final androidx.core.widget.NestedScrollView mboundView0;

    public InventoryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private InventoryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, slot 0, handled in onFieldChange. Each cast must
        // match the view type at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.google.android.flexbox.FlexboxLayout) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // The root is taken from slot 0 and untagged along with the text views, so it can be
        // colored like them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.noteText.setTag(null);
        this.priceText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.extraText.setTag(null);
        this.hintText.setTag(null);
        this.linkText.setTag(null);
        this.actionText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.footnoteText.setTag(null);
        // Tags the root and schedules the first full pass; if the style is still null then, every
        // view takes its fallback color.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Nonzero means a bit from a style change or from invalidateAll has not yet been
                // consumed by executeBindings.
                return dirtyFlags != 0;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone suffices, since the only mask that reads persisted bits, 0x9, includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; a change reported for any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInventoryStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInventoryStyle(Style InventoryStyle, int fieldId) {
        // Field id 0 from the style marks the whole screen dirty with 0x1; other field ids are
        // ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the shared bits for zero under the lock, so a change arriving during the pass
            // starts a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once from the inherited field; when it is null all five strings stay null and every
        // view falls back.
        Style inventoryStyle = this.style;
        String inventoryStyleHeaderFontColor = null;
        String inventoryStyleBackgroundColor = null;
        String inventoryStyleSecondaryFontColor = null;
        String inventoryStyleParagraphFontColor = null;
        String inventoryStyleActiveElementsColor = null;
        boolean inventoryStyleHeaderFontColorInvalidate = false;
        boolean inventoryStyleBackgroundColorInvalidate = false;
        boolean inventoryStyleSecondaryFontColorInvalidate = false;
        boolean inventoryStyleParagraphFontColorInvalidate = false;
        boolean inventoryStyleActiveElementsColorInvalidate = false;
        int inventoryStyleHeaderFontColorInt = 0;
        int inventoryStyleBackgroundColorInt = 0;
        int inventoryStyleSecondaryFontColorInt = 0;
        int inventoryStyleParagraphFontColorInt = 0;
        int inventoryStyleActiveElementsColorInt = 0;
        int mboundView0Color = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int descriptionTextColor = 0;
        int noteTextColor = 0;
        int priceTextColor = 0;
        int amountTextColor = 0;
        int dateTextColor = 0;
        int timeTextColor = 0;
        int statusTextColor = 0;
        int labelTextColor = 0;
        int valueTextColor = 0;
        int detailTextColor = 0;
        int extraTextColor = 0;
        int hintTextColor = 0;
        int linkTextColor = 0;
        int actionTextColor = 0;
        int secondaryTextColor = 0;
        int tertiaryTextColor = 0;
        int footnoteTextColor = 0;

        // Either a style change (0x1) or invalidateAll (0x8) runs the whole computation; this
        // binding has no finer grouping.
        if ((dirtyFlags & 0x9L) != 0) {
                if (inventoryStyle != null) {
                    inventoryStyleHeaderFontColor = inventoryStyle.getHeaderFontColor();
                    inventoryStyleBackgroundColor = inventoryStyle.getBackgroundColor();
                    inventoryStyleSecondaryFontColor = inventoryStyle.getSecondaryFontColor();
                    inventoryStyleParagraphFontColor = inventoryStyle.getParagraphFontColor();
                    inventoryStyleActiveElementsColor = inventoryStyle.getActiveElementsColor();
                }

                // An Invalidate flag of true means the string is null, so the view using it gets
                // its fallback resource.
                inventoryStyleHeaderFontColorInvalidate = (inventoryStyleHeaderFontColor == null ? true : false);
                inventoryStyleBackgroundColorInvalidate = (inventoryStyleBackgroundColor == null ? true : false);
                inventoryStyleSecondaryFontColorInvalidate = (inventoryStyleSecondaryFontColor == null ? true : false);
                inventoryStyleParagraphFontColorInvalidate = (inventoryStyleParagraphFontColor == null ? true : false);
                inventoryStyleActiveElementsColorInvalidate = (inventoryStyleActiveElementsColor == null ? true : false);

                // The header color raises one bit per view that uses it, four in all, from either
                // the null set or the present set. All bits of a set rise together, so each set
                // acts as a single choice.
                if((dirtyFlags & 0x9L) != 0) {
                    if(inventoryStyleHeaderFontColorInvalidate) {
            dirtyFlags |= 0x800000L;
            dirtyFlags |= 0x8000000L;
            dirtyFlags |= 0x200000000L;
            dirtyFlags |= 0x20000000000L;
        }
                    else {
            dirtyFlags |= 0x400000L;
            dirtyFlags |= 0x4000000L;
            dirtyFlags |= 0x100000000L;
            dirtyFlags |= 0x10000000000L;
        }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(inventoryStyleBackgroundColorInvalidate) {
            dirtyFlags |= 0x2000000000L;
        }
                    else {
            dirtyFlags |= 0x1000000000L;
        }
                }
                // The secondary color raises five bits per outcome, one for each view it colors;
                // the paragraph color below raises nine for the same reason.
                if((dirtyFlags & 0x9L) != 0) {
                    if(inventoryStyleSecondaryFontColorInvalidate) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x20000L;
            dirtyFlags |= 0x80000L;
            dirtyFlags |= 0x20000000L;
            dirtyFlags |= 0x80000000000L;
        }
                    else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x10000L;
            dirtyFlags |= 0x40000L;
            dirtyFlags |= 0x10000000L;
            dirtyFlags |= 0x40000000000L;
        }
                }
                // None of these bits carry into the next pass, because this.dirtyFlags was already
                // zeroed and they are set only on the local copy.
                if((dirtyFlags & 0x9L) != 0) {
                    if(inventoryStyleParagraphFontColorInvalidate) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x2000L;
            dirtyFlags |= 0x8000L;
            dirtyFlags |= 0x200000L;
            dirtyFlags |= 0x2000000L;
            dirtyFlags |= 0x80000000L;
            dirtyFlags |= 0x800000000L;
            dirtyFlags |= 0x8000000000L;
        }
                    else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x4000L;
            dirtyFlags |= 0x100000L;
            dirtyFlags |= 0x1000000L;
            dirtyFlags |= 0x40000000L;
            dirtyFlags |= 0x400000000L;
            dirtyFlags |= 0x4000000000L;
        }
                }
                // The active elements color has a single pair, 0x400 present and 0x800 null,
                // because only subtitleText uses it.
                if((dirtyFlags & 0x9L) != 0) {
                    if(inventoryStyleActiveElementsColorInvalidate) {
            dirtyFlags |= 0x800L;
        }
                    else {
            dirtyFlags |= 0x400L;
        }
                }
        }
        // a style color is resolved only when its value is present
        if ((dirtyFlags & 0x40010050010L) != 0) {
                // The mask is the OR of the five present bits of the secondary color, so the
                // string is resolved at most once per pass however many views use it.
                if (inventoryStyle != null) {
                    inventoryStyleSecondaryFontColorInt = inventoryStyle.getColorForLayout(inventoryStyleSecondaryFontColor);
                }
        }
        // Likewise, 0x4441105140 combines the nine present bits of the paragraph color.
        if ((dirtyFlags & 0x4441105140L) != 0) {
                if (inventoryStyle != null) {
                    inventoryStyleParagraphFontColorInt = inventoryStyle.getColorForLayout(inventoryStyleParagraphFontColor);
                }
        }
        if ((dirtyFlags & 0x1000000000L) != 0) {
                if (inventoryStyle != null) {
                    inventoryStyleBackgroundColorInt = inventoryStyle.getColorForLayout(inventoryStyleBackgroundColor);
                }
        }
        // Example: 0x400000 | 0x4000000 | 0x100000000 | 0x10000000000 = 0x10104400000. A present
        // header string sets all four bits, the AND is nonzero, and one resolved int serves all
        // four views.
        if ((dirtyFlags & 0x10104400000L) != 0) {
                if (inventoryStyle != null) {
                    inventoryStyleHeaderFontColorInt = inventoryStyle.getColorForLayout(inventoryStyleHeaderFontColor);
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (inventoryStyle != null) {
                    inventoryStyleActiveElementsColorInt = inventoryStyle.getColorForLayout(inventoryStyleActiveElementsColor);
                }
        }

        // Each view gets either the shared resolved int or a fallback looked up through that view.
        // All nineteen text fallbacks use the platform black, and the root falls back to the app's
        // transparent color resource.
        if ((dirtyFlags & 0x9L) != 0) {
                timeTextColor = (inventoryStyleSecondaryFontColorInvalidate) ? ViewDataBinding.getColorFromResource(timeText, android.R.color.black) : inventoryStyleSecondaryFontColorInt;
                descriptionTextColor = (inventoryStyleParagraphFontColorInvalidate) ? ViewDataBinding.getColorFromResource(descriptionText, android.R.color.black) : inventoryStyleParagraphFontColorInt;
                footnoteTextColor = (inventoryStyleParagraphFontColorInvalidate) ? ViewDataBinding.getColorFromResource(footnoteText, android.R.color.black) : inventoryStyleParagraphFontColorInt;
                subtitleTextColor = (inventoryStyleActiveElementsColorInvalidate) ? ViewDataBinding.getColorFromResource(subtitleText, android.R.color.black) : inventoryStyleActiveElementsColorInt;
                secondaryTextColor = (inventoryStyleParagraphFontColorInvalidate) ? ViewDataBinding.getColorFromResource(secondaryText, android.R.color.black) : inventoryStyleParagraphFontColorInt;
                amountTextColor = (inventoryStyleParagraphFontColorInvalidate) ? ViewDataBinding.getColorFromResource(amountText, android.R.color.black) : inventoryStyleParagraphFontColorInt;
                statusTextColor = (inventoryStyleSecondaryFontColorInvalidate) ? ViewDataBinding.getColorFromResource(statusText, android.R.color.black) : inventoryStyleSecondaryFontColorInt;
                linkTextColor = (inventoryStyleSecondaryFontColorInvalidate) ? ViewDataBinding.getColorFromResource(linkText, android.R.color.black) : inventoryStyleSecondaryFontColorInt;
                tertiaryTextColor = (inventoryStyleParagraphFontColorInvalidate) ? ViewDataBinding.getColorFromResource(tertiaryText, android.R.color.black) : inventoryStyleParagraphFontColorInt;
                extraTextColor = (inventoryStyleHeaderFontColorInvalidate) ? ViewDataBinding.getColorFromResource(extraText, android.R.color.black) : inventoryStyleHeaderFontColorInt;
                noteTextColor = (inventoryStyleParagraphFontColorInvalidate) ? ViewDataBinding.getColorFromResource(noteText, android.R.color.black) : inventoryStyleParagraphFontColorInt;
                hintTextColor = (inventoryStyleHeaderFontColorInvalidate) ? ViewDataBinding.getColorFromResource(hintText, android.R.color.black) : inventoryStyleHeaderFontColorInt;
                dateTextColor = (inventoryStyleSecondaryFontColorInvalidate) ? ViewDataBinding.getColorFromResource(dateText, android.R.color.black) : inventoryStyleSecondaryFontColorInt;
                valueTextColor = (inventoryStyleParagraphFontColorInvalidate) ? ViewDataBinding.getColorFromResource(valueText, android.R.color.black) : inventoryStyleParagraphFontColorInt;
                detailTextColor = (inventoryStyleHeaderFontColorInvalidate) ? ViewDataBinding.getColorFromResource(detailText, android.R.color.black) : inventoryStyleHeaderFontColorInt;
                titleTextColor = (inventoryStyleParagraphFontColorInvalidate) ? ViewDataBinding.getColorFromResource(titleText, android.R.color.black) : inventoryStyleParagraphFontColorInt;
                mboundView0Color = (inventoryStyleBackgroundColorInvalidate) ? ViewDataBinding.getColorFromResource(mboundView0, pl.selvario.mylbpro.R.color.transparent) : inventoryStyleBackgroundColorInt;
                actionTextColor = (inventoryStyleParagraphFontColorInvalidate) ? ViewDataBinding.getColorFromResource(actionText, android.R.color.black) : inventoryStyleParagraphFontColorInt;
                priceTextColor = (inventoryStyleHeaderFontColorInvalidate) ? ViewDataBinding.getColorFromResource(priceText, android.R.color.black) : inventoryStyleHeaderFontColorInt;
                labelTextColor = (inventoryStyleSecondaryFontColorInvalidate) ? ViewDataBinding.getColorFromResource(labelText, android.R.color.black) : inventoryStyleSecondaryFontColorInt;
        }

        if ((dirtyFlags & 0x9L) != 0) {
                // The root background is set as a color drawable, and all twenty views are updated
                // on every pass that runs, even if only one style string changed.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0Color));
                this.titleText.setTextColor(titleTextColor);
                this.subtitleText.setTextColor(subtitleTextColor);
                this.descriptionText.setTextColor(descriptionTextColor);
                this.noteText.setTextColor(noteTextColor);
                this.priceText.setTextColor(priceTextColor);
                this.amountText.setTextColor(amountTextColor);
                this.dateText.setTextColor(dateTextColor);
                this.timeText.setTextColor(timeTextColor);
                this.statusText.setTextColor(statusTextColor);
                this.labelText.setTextColor(labelTextColor);
                this.valueText.setTextColor(valueTextColor);
                this.detailText.setTextColor(detailTextColor);
                this.extraText.setTextColor(extraTextColor);
                this.hintText.setTextColor(hintTextColor);
                this.linkText.setTextColor(linkTextColor);
                this.actionText.setTextColor(actionTextColor);
                this.secondaryText.setTextColor(secondaryTextColor);
                this.tertiaryText.setTextColor(tertiaryTextColor);
                this.footnoteText.setTextColor(footnoteTextColor);
        }
    }
}
