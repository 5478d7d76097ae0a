/*
 * Applies an observable Style to a lead details screen. It sets the backgrounds of two layouts and
 * a divider, the text and hint colors of an edit field, the text colors of eight labels and the
 * tint of one image. Six color strings are read from the Style. For each one, executeBindings
 * records in local flag bits whether it is present, converts it with getColorForLayout only when
 * present, and otherwise takes a black, white or transparent resource color. setStyle, property
 * changes of the registered Style and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. The work itself happens in executeBindings, which takes and clears the flags under the
 * object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;
import com.skydoves.powerspinner.PowerSpinnerView;

public class LeadDetailsBinding extends LeadsProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 13 to 24 of the 25-slot bindings array. Slots 0 to 12 hold
        // the thirteen tagged views cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 13);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.nsv, 15);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clInfo, 16);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btnEdit, 17);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivContactPhone, 18);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivContactEmail, 19);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivAddContact, 20);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clLead, 21);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.spinnerStatus, 22);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clNotes, 23);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvNotes, 24);
    }

    // bit 0: style changed, bit 1: full rebind; higher bits record which color branch is taken
    private long mDirtyFlags = -1L;

    @Override
    public void setStyle(@Nullable Style Style) {
        // Swaps the slot 0 observer to the new Style, so only its later property changes reach
        // onFieldChange.
        updateRegistration(0, Style);
        this.style = Style;
        // Bit 0 is set under the lock shared with executeBindings, so the snapshot there cannot
        // miss it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are notified before the rebind is requested.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public LeadDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into 25 slots, resolving slots 13 to 24 through sViewsWithIds
        // and the rest through tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LeadDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type at its position in the superclass parameter list.
        // Reordering either side would cast a view to the wrong class at runtime.
        super(bindingComponent, root, 1
                , (AppCompatImageButton) bindings[17]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[23]
                , (AppCompatEditText) bindings[11]
                , (Guideline) bindings[14]
                , (Guideline) bindings[13]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[18]
                , (LinearLayout) bindings[12]
                , (NestedScrollView) bindings[15]
                , (RecyclerView) bindings[24]
                , (PowerSpinnerView) bindings[22]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[9]
                , (View) bindings[4]
        );
        // After lookup, all thirteen tagged views get a null tag, and the root is then tagged with
        // this binding.
        this.thirdLayout.setTag(null);
        this.searchInput.setTag(null);
        this.imageTwo.setTag(null);
        this.container.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Forces the first full bind, so every view is colored even before a Style is set; with
        // none, all fallbacks are used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every bit, including the starting -1, with bit 1 alone. That is enough,
            // since each gate below tests 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1, until executeBindings zeroes the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Slot 0, the Style, is the only observed object; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true. Any other id returns false and
        // schedules nothing.
        switch (fieldId) {
            // any property of the style
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and zeroing share one lock, so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String headerFontColor = null;
        String backgroundColor = null;
        String secondaryFontColor = null;
        String bordersAndDividersColor = null;
        String paragraphFontColor = null;
        String activeElementsColor = null;
        boolean headerFontColorNull = false;
        boolean backgroundColorNull = false;
        boolean secondaryFontColorNull = false;
        boolean bordersAndDividersColorNull = false;
        boolean paragraphFontColorNull = false;
        boolean activeElementsColorNull = false;
        // The six strings are read only if the Style changed or a full rebind was asked for; a
        // null Style leaves them all null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(style != null) {
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                secondaryFontColor = style.getSecondaryFontColor();
                bordersAndDividersColor = style.getBordersAndDividersColor();
                paragraphFontColor = style.getParagraphFontColor();
                activeElementsColor = style.getActiveElementsColor();
            }
            headerFontColorNull = headerFontColor == null;
            backgroundColorNull = backgroundColor == null;
            secondaryFontColorNull = secondaryFontColor == null;
            bordersAndDividersColorNull = bordersAndDividersColor == null;
            paragraphFontColorNull = paragraphFontColor == null;
            activeElementsColorNull = activeElementsColor == null;
            if((dirtyFlags & 0x3L) != 0) {
                // Header bits: 0x20, 0x80000 and 0x2000000 when the color is missing, or 0x10,
                // 0x40000 and 0x1000000 when present. The present set adds up to the 0x1040010
                // mask below.
                if (headerFontColorNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Background bits are 0x80 and 0x8000000 when missing, or 0x40 and 0x4000000 when
                // present, which add up to the 0x4000040 mask.
                if (backgroundColorNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Secondary (0x1000), border (0x100000) and active (0x400) each have a single
                // present bit, which is their own mask below.
                if (secondaryFontColorNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (bordersAndDividersColorNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // The six present bits for the paragraph color (0x4, 0x100, 0x4000, 0x10000,
                // 0x400000 and 0x10000000) add up to 0x10414104.
                if (paragraphFontColorNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (activeElementsColorNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // style colors are only resolved for the branches that use them
        int bordersAndDividersColorInt = 0;
        // Each conversion needs its present bit and a non-null Style, so a missing string never
        // reaches getColorForLayout and its int stays 0 until the fallback step.
        if ((dirtyFlags & 0x100000L) != 0 && style != null) {
            bordersAndDividersColorInt = style.getColorForLayout(bordersAndDividersColor);
        }
        int secondaryFontColorInt = 0;
        if ((dirtyFlags & 0x1000L) != 0 && style != null) {
            secondaryFontColorInt = style.getColorForLayout(secondaryFontColor);
        }
        int paragraphFontColorInt = 0;
        if ((dirtyFlags & 0x10414104L) != 0 && style != null) {
            paragraphFontColorInt = style.getColorForLayout(paragraphFontColor);
        }
        int backgroundColorInt = 0;
        if ((dirtyFlags & 0x4000040L) != 0 && style != null) {
            backgroundColorInt = style.getColorForLayout(backgroundColor);
        }
        int headerFontColorInt = 0;
        if ((dirtyFlags & 0x1040010L) != 0 && style != null) {
            headerFontColorInt = style.getColorForLayout(headerFontColor);
        }
        int activeElementsColorInt = 0;
        if ((dirtyFlags & 0x400L) != 0 && style != null) {
            activeElementsColorInt = style.getColorForLayout(activeElementsColor);
        }

        int searchInputTextColor = 0;
        int labelEightTextColor = 0;
        int thirdLayoutBackground = 0;
        int labelTwoTextColor = 0;
        int searchInputHintColor = 0;
        int labelSevenTextColor = 0;
        int labelOneTextColor = 0;
        int labelFiveTextColor = 0;
        int labelThreeTextColor = 0;
        int containerBackground = 0;
        // The fallbacks are: android.R.color.black for the search input's text and hint and for
        // the imageTwo tint, the app's black for the labels and divider, white for thirdLayout and
        // transparent for the container.
        if ((dirtyFlags & 0x3L) != 0) {
            searchInputTextColor = paragraphFontColorNull ? getColorFromResource(this.searchInput, android.R.color.black) : paragraphFontColorInt;
            labelEightTextColor = headerFontColorNull ? getColorFromResource(this.labelEight, pl.selvario.mylbpro.R.color.black) : headerFontColorInt;
            thirdLayoutBackground = backgroundColorNull ? getColorFromResource(this.thirdLayout, pl.selvario.mylbpro.R.color.white) : backgroundColorInt;
            labelTwoTextColor = paragraphFontColorNull ? getColorFromResource(this.labelTwo, pl.selvario.mylbpro.R.color.black) : paragraphFontColorInt;
            // Active, border, header and paragraph colors reuse their converted int, overwriting
            // it with the fallback in place. labelFour, labelSix, the divider and the imageTwo
            // tint read these reused ints directly.
            if (activeElementsColorNull) {
                activeElementsColorInt = getColorFromResource(this.imageTwo, android.R.color.black);
            }
            searchInputHintColor = secondaryFontColorNull ? getColorFromResource(this.searchInput, android.R.color.black) : secondaryFontColorInt;
            labelSevenTextColor = paragraphFontColorNull ? getColorFromResource(this.labelSeven, pl.selvario.mylbpro.R.color.black) : paragraphFontColorInt;
            labelOneTextColor = paragraphFontColorNull ? getColorFromResource(this.labelOne, pl.selvario.mylbpro.R.color.black) : paragraphFontColorInt;
            labelFiveTextColor = headerFontColorNull ? getColorFromResource(this.labelFive, pl.selvario.mylbpro.R.color.black) : headerFontColorInt;
            if (bordersAndDividersColorNull) {
                bordersAndDividersColorInt = getColorFromResource(this.divider, pl.selvario.mylbpro.R.color.black);
            }
            labelThreeTextColor = paragraphFontColorNull ? getColorFromResource(this.labelThree, pl.selvario.mylbpro.R.color.black) : paragraphFontColorInt;
            if (headerFontColorNull) {
                // Example: with headerFontColor null, the present header bits are never set, so
                // headerFontColorInt stays 0 and then becomes black from labelSix's resources.
                // labelFive and labelEight get the same black through their own variables.
                headerFontColorInt = getColorFromResource(this.labelSix, pl.selvario.mylbpro.R.color.black);
            }
            containerBackground = backgroundColorNull ? getColorFromResource(this.container, pl.selvario.mylbpro.R.color.transparent) : backgroundColorInt;
            if (paragraphFontColorNull) {
                paragraphFontColorInt = getColorFromResource(this.labelFour, pl.selvario.mylbpro.R.color.black);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is recolored on each pass with bit 0 or 1 set, even if only one Style
            // string changed.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(thirdLayoutBackground));
            this.searchInput.setTextColor(searchInputTextColor);
            this.searchInput.setHintTextColor(searchInputHintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(containerBackground));
            this.labelOne.setTextColor(labelOneTextColor);
            this.labelTwo.setTextColor(labelTwoTextColor);
            this.labelThree.setTextColor(labelThreeTextColor);
            this.labelFour.setTextColor(paragraphFontColorInt);
            this.labelFive.setTextColor(labelFiveTextColor);
            this.labelSix.setTextColor(headerFontColorInt);
            this.labelSeven.setTextColor(labelSevenTextColor);
            this.labelEight.setTextColor(labelEightTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(bordersAndDividersColorInt));
            // setImageTintList exists from API 21 onward. On older builds the tint is skipped and
            // imageTwo keeps whatever tint it already had.
            if(getBuildSdkInt() >= 21) {
                this.imageTwo.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(activeElementsColorInt));
            }
        }
    }
}
