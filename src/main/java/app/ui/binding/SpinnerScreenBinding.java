/*
 * Binds two Style objects to a selection screen. The secondary style supplies the root background
 * tint and the spinner hint color. The primary style supplies titleText's color and the spinner's
 * text color. Each style has its own dirty bit (0x1 secondary, 0x2 primary), and invalidateAll's
 * 0x4 falls in both masks, so executeBindings recomputes and applies only the groups whose bits
 * are set. Each color string goes through getColorForLayout, and a null string falls back to a
 * resource color: white for the root, black for the texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;

public class SpinnerScreenBinding extends SpinningWheelFragmentBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 3 to 9: four guidelines and three LottieAnimationViews, none of which get
     * bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glTop, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glBottom, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.bgAnimation, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.textAnimation, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.wheelAnimation, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means the secondary style changed, 0x2 the primary style, 0x4 a full rebind. The
     * starting value of -1 reads as pending until invalidateAll in the constructor replaces it
     * with 0x4.
     */
    private long dirtyFlags = -1L;

    public SpinnerScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The array has ten slots. Slots 0 to 2 hold the root layout and the two views that get
        // colors, and the rest are filled by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SpinnerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the style registrations their ids: 0 for the secondary
        // style and 1 for the primary.
        super(bindingComponent, root, 2
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.skydoves.powerspinner.PowerSpinnerView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 satisfies both masks that executeBindings tests, 0x5 and 0x6, so a single
            // invalidate rebuilds both color groups.
            dirtyFlags = 0x4L;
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
    public void setPrimaryStyle(@Nullable com.ralderel.model.Style PrimaryStyle) {
        // The primary style is registered under local id 1, so its change events reach
        // onPrimaryStyleChanged through onFieldChange case 1. Setting a new style drops the
        // listener on the old one.
        updateRegistration(1, PrimaryStyle);
        this.primaryStyle = PrimaryStyle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSecondaryStyle(@Nullable com.ralderel.model.Style SecondaryStyle) {
        // The secondary style uses local id 0 and bit 0x1, which only the 0x5 checks test. On its
        // own it leaves titleText and the spinner's text color untouched.
        updateRegistration(0, SecondaryStyle);
        this.secondaryStyle = SecondaryStyle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the secondary style and 1 the primary; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onSecondaryStyleChanged((com.ralderel.model.Style) object, fieldId);
            case 1 :
                return onPrimaryStyleChanged((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onSecondaryStyleChanged(com.ralderel.model.Style SecondaryStyle, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a whole-object change. A change to a single property of the style
            // returns false, so it does not recolor anything.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrimaryStyleChanged(com.ralderel.model.Style PrimaryStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a style change that arrives while
        // binding runs sets new bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style secondaryStyle = this.secondaryStyle;
        Style primaryStyle = this.primaryStyle;
        String styleBackgroundColor = null;
        String styleSecondaryFontColor = null;
        String styleSelectionScreenFontColor = null;
        String styleSelectionScreenDropDownFontColor = null;
        boolean styleBackgroundColorNull = false;
        boolean styleSecondaryFontColorNull = false;
        boolean styleSelectionScreenFontColorNull = false;
        boolean styleSelectionScreenDropDownFontColorNull = false;
        int rootBackgroundColor = 0;
        int spinnerHintTextColor = 0;

        // Secondary group. A null secondary style leaves both strings null, so the root and the
        // hint both fall back to resources.
        if ((dirtyFlags & 0x5L) != 0) {
            if (secondaryStyle != null) {
                // read style.backgroundColor
                styleBackgroundColor = secondaryStyle.getBackgroundColor();
                // read style.secondaryFontColor
                styleSecondaryFontColor = secondaryStyle.getSecondaryFontColor();
            }
            styleBackgroundColorNull = styleBackgroundColor == null;
            styleSecondaryFontColorNull = styleSecondaryFontColor == null;

            // These branch bits are set only on the local copy. 0x20 or 0x40 mark background
            // present or absent, and 0x200 or 0x400 mark the secondary font color present or
            // absent.
            if (styleBackgroundColorNull) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if (styleSecondaryFontColorNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        // Primary group, run for 0x2 or 0x4. Here 0x8 or 0x10 mark the selection screen font color
        // present or absent, and 0x80 or 0x100 do the same for the dropdown font color.
        if ((dirtyFlags & 0x6L) != 0) {
            if (primaryStyle != null) {
                // read style.selectionScreenFontColor
                styleSelectionScreenFontColor = primaryStyle.getSelectionScreenFontColor();
                // read style.selectionScreenDropDownFontColor
                styleSelectionScreenDropDownFontColor = primaryStyle.getSelectionScreenDropDownFontColor();
            }
            styleSelectionScreenFontColorNull = styleSelectionScreenFontColor == null;
            styleSelectionScreenDropDownFontColorNull = styleSelectionScreenDropDownFontColor == null;

            // A present color string only sets its bit here. The conversion to a color int happens
            // once, after both groups, using that bit.
            if (styleSelectionScreenFontColorNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if (styleSelectionScreenDropDownFontColorNull) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // read style.getColorForLayout(style.selectionScreenDropDownFontColor)
        int dropDownFontColor = (dirtyFlags & 0x80L) != 0 && primaryStyle != null
                ? primaryStyle.getColorForLayout(styleSelectionScreenDropDownFontColor) : 0;
        // read style.getColorForLayout(style.secondaryFontColor)
        int secondaryFontColor = (dirtyFlags & 0x200L) != 0 && secondaryStyle != null
                ? secondaryStyle.getColorForLayout(styleSecondaryFontColor) : 0;
        // read style.getColorForLayout(style.backgroundColor)
        int backgroundColor = (dirtyFlags & 0x20L) != 0 && secondaryStyle != null
                ? secondaryStyle.getColorForLayout(styleBackgroundColor) : 0;
        // read style.getColorForLayout(style.selectionScreenFontColor)
        int selectionScreenFontColor = (dirtyFlags & 0x8L) != 0 && primaryStyle != null
                ? primaryStyle.getColorForLayout(styleSelectionScreenFontColor) : 0;

        // Each converted color above is filled only when its present bit is set and its style is
        // non-null, and is 0 otherwise. This block swaps a missing title or dropdown color for
        // android's black. The else branch zeroes both values, and they stay unapplied because the
        // 0x6 block at the end is skipped too.
        if ((dirtyFlags & 0x6L) != 0) {
            if (styleSelectionScreenFontColorNull) {
                selectionScreenFontColor = getColorFromResource(this.titleText, android.R.color.black);
            }
            if (styleSelectionScreenDropDownFontColorNull) {
                dropDownFontColor = getColorFromResource(this.spinner, android.R.color.black);
            }
        } else {
            selectionScreenFontColor = 0;
            dropDownFontColor = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a secondary style with a background string and a null secondary font color
            // gives the root that converted background and gives the spinner hint android's black.
            rootBackgroundColor = styleBackgroundColorNull
                    ? getColorFromResource(this.rootLayout, pl.selvario.mylbpro.R.color.white)
                    : backgroundColor;
            spinnerHintTextColor = styleSecondaryFontColorNull
                    ? getColorFromResource(this.spinner, android.R.color.black)
                    : secondaryFontColor;
        }
        // Applies only the secondary group. A setPrimaryStyle call alone leaves dirty at 0x2, so
        // this block is skipped and the root tint and hint color stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(rootBackgroundColor));
            this.spinner.setHintTextColor(spinnerHintTextColor);
        }
        // Applies the primary group: the spinner's text gets the dropdown color, and titleText
        // gets the selection screen font color.
        if ((dirtyFlags & 0x6L) != 0) {
            this.spinner.setTextColor(dropDownFontColor);
            this.titleText.setTextColor(selectionScreenFontColor);
        }
    }
}
