/*
 * Recolors the spinning-wheel screen from two Style objects. The general style sets the root
 * background and the category spinner's hint color, and the game style sets the title and spinner
 * text colors. Each setter registers a change listener in its own slot, sets its own dirty bit
 * under a lock and requests a rebind. A full invalidation sets a third bit that covers both.
 * executeBindings snapshots and clears the bits and runs each half of its work only when its
 * style's bit or the full bit is set, so changing one style leaves the other's colors alone.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.R;
import com.ralderel.model.Style;
import com.skydoves.powerspinner.PowerSpinnerView;

public class FragmentSpinningWheelBindingImpl extends FragmentSpinningWheelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id, mapped to slots 3 to 9 of the bindings array. Slots 0 to 2 are
     * the root, the title and the spinner.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glStart, 3);
        sViewsWithIds.put(R.id.glEnd, 4);
        sViewsWithIds.put(R.id.glTop, 5);
        sViewsWithIds.put(R.id.glBottom, 6);
        sViewsWithIds.put(R.id.bgAnimation, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.textAnimation, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.wheelAnimation, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 for the style, 0x2 for the game style, and 0x4 to rebind everything. Starting at
     * -1 sets all bits until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSpinningWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSpinningWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observable slots, 0 for the style and 1 for the game style. The
        // arguments follow the base constructor's parameter order, which is why the guideline
        // indices run 6, 4, 3, 5.
        super(bindingComponent, root, 2,
                (LottieAnimationView) bindings[7],
                (Guideline) bindings[6],
                (Guideline) bindings[4],
                (Guideline) bindings[3],
                (Guideline) bindings[5],
                (PowerSpinnerView) bindings[2],
                (LottieAnimationView) bindings[8],
                (TextView) bindings[1],
                (LottieAnimationView) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerCategory.setTag(null);
        // Only the root, spinner and title have their tags cleared; the other views were located
        // through sViewsWithIds.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the fallback colors apply even if neither style is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks that executeBindings tests (0x5 and 0x6), so one pass
            // recomputes every color.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the "style" binding variable, 18 is "gameStyle"
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else
        if (18 == variableId) {
            setGameStyle((com.ralderel.model.Style) variable);
        }
        else {
            // Any other id is rejected without changing any state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setGameStyle(@Nullable com.ralderel.model.Style GameStyle) {
        // Slot 1 keeps this listener separate from the style's slot 0, so each change notification
        // says which variable changed.
        updateRegistration(1, GameStyle);
        this.mGameStyle = GameStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; an unknown slot returns false, and no rebind follows.
        switch (localFieldId) {
        case 0 :
            return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        case 1 :
            return onChangeGameStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeStyle: only a whole-object notification sets bit 0x2, and
     * single-property notifications are ignored.
     */
    private boolean onChangeGameStyle(com.ralderel.model.Style GameStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()  {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass set a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Style style = mStyle;
        Style gameStyle = mGameStyle;

        int backgroundColor = 0;
        int spinnerHintColor = 0;
        int titleTextColor = 0;
        int spinnerTextColor = 0;

        // Example: after setStyle alone the mask is 0x1. Since 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, only the background and hint colors are recomputed and reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            String styleBackgroundColor = null;
            String styleSecondaryFontColor = null;
            if (style != null) {
                styleBackgroundColor = style.getBackgroundColor();
                styleSecondaryFontColor = style.getSecondaryFontColor();
            }

            // colors missing from the style fall back to defaults
            if (styleBackgroundColor == null) {
                // The root falls back to white, while the spinner hint below falls back to black.
                backgroundColor = getColorFromResource(mboundView0, R.color.white);
            }
            else {
                // safeUnbox maps a null result from getColorForLayout to 0, which is a fully
                // transparent color.
                backgroundColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBackgroundColor) : null);
            }

            if (styleSecondaryFontColor == null) {
                spinnerHintColor = getColorFromResource(spinnerCategory, android.R.color.black);
            }
            else {
                spinnerHintColor = ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleSecondaryFontColor) : null);
            }
        }

        // Handles the game style when bit 0x2 or the full bit 0x4 is set.
        if ((dirtyFlags & 0x6L) != 0) {
            String selectionScreenFontColor = null;
            String selectionScreenDropDownFontColor = null;
            if (gameStyle != null) {
                selectionScreenFontColor = gameStyle.getSelectionScreenFontColor();
                selectionScreenDropDownFontColor = gameStyle.getSelectionScreenDropDownFontColor();
            }

            if (selectionScreenFontColor == null) {
                titleTextColor = getColorFromResource(tvTitle, android.R.color.black);
            }
            else {
                titleTextColor = ViewDataBinding.safeUnbox(gameStyle != null ? gameStyle.getColorForLayout(selectionScreenFontColor) : null);
            }

            if (selectionScreenDropDownFontColor == null) {
                spinnerTextColor = getColorFromResource(spinnerCategory, android.R.color.black);
            }
            else {
                spinnerTextColor = ViewDataBinding.safeUnbox(gameStyle != null ? gameStyle.getColorForLayout(selectionScreenDropDownFontColor) : null);
            }
        }

        // Applying uses the same masks as computing, so locals left at 0 by a skipped block are
        // never written to the views.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.spinnerCategory.setHintTextColor(spinnerHintColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The spinner takes its text color from the game style, while its hint color comes
            // from the general style.
            this.spinnerCategory.setTextColor(spinnerTextColor);
            this.tvTitle.setTextColor(titleTextColor);
        }
    }
}
