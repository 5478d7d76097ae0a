/*
 * Binds a points-entry dialog layout to a Style. Each color the style supplies is resolved through
 * Style.getColorForLayout and applied to the input text, its hint, the scroll view background and
 * the card background; a missing color falls back to a white or black resource. Setting or
 * mutating the style sets bit 0x1 in mDirtyFlags, invalidateAll sets 0x2, and either path queues a
 * rebind through requestRebind. The data binding runtime later calls executeBindings, which
 * snapshots and clears those flags under the object lock before writing to the views. Views are
 * located once in the constructor via mapBindings, and the included header layout is wrapped in
 * its own binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.model.Style;

public class GuestDetailsBinding extends AddPointsDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 4 through 8 of the bindings array; slots 0 to 3 are not
        // listed here and are filled by mapBindings from the layout's own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.guestDetailsView, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCancel, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btAddPoints, 8);
    }
    private final NestedScrollView scrollView;
    private final ConstraintLayout contentLayout;

    public GuestDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are requested because the highest index used is 8. The array goes to the
        // private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 is the count of observable local fields, matching the single style
     * registration at field id 0. Slot 4 holds the included header root, which is wrapped with
     * ProfileHeaderBinding.bind only when present, so that field may be null.
     */
    private GuestDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageButton) bindings[8]
            , (EditText) bindings[3]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , bindings[4] != null ? ProfileHeaderBinding.bind((View) bindings[4]) : null
            , (AppCompatImageView) bindings[5]
            , (CardView) bindings[2]
            );
        // The tags served mapBindings in locating these views and are cleared now that the
        // references are held in fields.
        this.pointsInput.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Marking everything dirty guarantees that the first executeBindings pass applies colors
        // even if setStyle is never called. With a null style, every color counts as missing and
        // the white or black fallbacks are used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because every write in
                // executeBindings is gated on mask 0x3, which covers both the all-dirty bit and
                // the style bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that setStyle, onStyleChanged and executeBindings use when
        // touching mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStyle(Style style) {
        // Registers the new style as observable local field 0, so its later property notifications
        // reach onFieldChange with localFieldId 0. Any previous style in that slot is replaced.
        updateRegistration(0, style);
        this.style = style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property listeners with id 26, then queues the rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object variable, int bindingComponentLayoutId
) {
        // Only local field 0, the style, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onStyleChanged((Style) variable, bindingComponentLayoutId);
            }
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        // Only field id 0 marks the style dirty and returns true. Any other field id leaves
        // mDirtyFlags untouched and returns false, so that notification does not trigger a rebind
        // here.
        switch (fieldId) {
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
        // Copies and then zeroes the flags inside the lock. A style change arriving while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String imageTextLightColor = null;
        String backgroundColor = null;
        String secondaryFontColor = null;
        String paragraphFontColor = null;
        boolean imageTextLightColorMissing = false;
        boolean backgroundColorMissing = false;
        boolean secondaryFontColorMissing = false;
        boolean paragraphFontColorMissing = false;
        int checkUtilsGetColorForLayoutImageTextLightColor = 0;
        int checkUtilsGetColorForLayoutBackgroundColor = 0;
        int checkUtilsGetColorForLayoutSecondaryFontColor = 0;
        int paragraphAndroidViewColor = 0;
        int scrollViewBackgroundColor = 0;
        int pointsInputTextColor = 0;
        int pointsInputHintColor = 0;
        int cardViewBackgroundColor = 0;

        // Bits above 0x3 exist only in this local copy. For each of the four colors, one bit
        // records present and another records missing, and later blocks test those bits to decide
        // whether getColorForLayout is called. Example: a style with a background color but no
        // image text light color sets 0x4 and 0x80, so only the background string is resolved and
        // the card gets the white resource.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (style != null) {
                    imageTextLightColor = style.getImageTextLightColor();
                    backgroundColor = style.getBackgroundColor();
                    secondaryFontColor = style.getSecondaryFontColor();
                    paragraphFontColor = style.getParagraphFontColor();
                }

                imageTextLightColorMissing = imageTextLightColor == null;
                backgroundColorMissing = backgroundColor == null;
                secondaryFontColorMissing = secondaryFontColor == null;
                paragraphFontColorMissing = paragraphFontColor == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(imageTextLightColorMissing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(backgroundColorMissing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(secondaryFontColorMissing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(paragraphFontColorMissing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Resolution runs only for colors whose present bit was set, and is skipped if style is
        // null, leaving the int at 0. With a null style the missing branches are taken anyway, so
        // that 0 is never applied.
        if (((dirtyFlags & 0x100L) != 0)) {
            if (style != null) {
                checkUtilsGetColorForLayoutSecondaryFontColor = style.getColorForLayout(secondaryFontColor);
            }
        }
        if (((dirtyFlags & 0x10L) != 0)) {
            if (style != null) {
                paragraphAndroidViewColor = style.getColorForLayout(paragraphFontColor);
            }
        }
        if (((dirtyFlags & 0x4L) != 0)) {
            if (style != null) {
                checkUtilsGetColorForLayoutBackgroundColor = style.getColorForLayout(backgroundColor);
            }
        }
        if (((dirtyFlags & 0x40L) != 0)) {
            if (style != null) {
                checkUtilsGetColorForLayoutImageTextLightColor = style.getColorForLayout(imageTextLightColor);
            }
        }
        if (((dirtyFlags & 0x3L) != 0)) {
            // missing style colors fall back to white backgrounds and black text
            if (backgroundColorMissing) {
                    scrollViewBackgroundColor = getColorFromResource(scrollView, pl.selvario.mylbpro.R.color.white);
            }
            else {
                    scrollViewBackgroundColor = checkUtilsGetColorForLayoutBackgroundColor;
            }
            if (paragraphFontColorMissing) {
                    pointsInputTextColor = getColorFromResource(pointsInput, android.R.color.black);
            }
            else {
                    pointsInputTextColor = paragraphAndroidViewColor;
            }
            if (imageTextLightColorMissing) {
                    cardViewBackgroundColor = getColorFromResource(cardView, pl.selvario.mylbpro.R.color.white);
            }
            else {
                    cardViewBackgroundColor = checkUtilsGetColorForLayoutImageTextLightColor;
            }
            if (secondaryFontColorMissing) {
                    pointsInputHintColor = getColorFromResource(pointsInput, android.R.color.black);
            }
            else {
                    pointsInputHintColor = checkUtilsGetColorForLayoutSecondaryFontColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four colors are written together under mask 0x3, so every pass rewrites all of
            // them even when only one changed.
            this.pointsInput.setTextColor(pointsInputTextColor);
            this.pointsInput.setHintTextColor(pointsInputHintColor);
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(scrollViewBackgroundColor));
            this.cardView.setCardBackgroundColor(cardViewBackgroundColor);
        }
    }
    /**
     * The all-ones initializer is overwritten to 0x2 by invalidateAll at the end of the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
