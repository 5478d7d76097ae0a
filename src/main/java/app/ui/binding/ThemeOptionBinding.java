/*
 * Binds a row of five views (a check box, a radio button, a label, a divider and a container) to a
 * Style. Each view is coloured from a style colour, or from a resource fallback when that colour
 * is missing. setStyle registers the style as observed field 0, marks bit 0x1 and requests a
 * rebind; invalidateAll marks 0x8. executeBindings takes and clears the flags under the lock,
 * reads four colour strings and records which are present. It then resolves each to an int and
 * writes the tints, backgrounds and text colour in one step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class ThemeOptionBinding extends StyleOptionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // A switch form of the same rule the other bindings use: only local field 0, the style,
        // can report a change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onStyleChanged((Style)object, fieldId);
            }
        }
    }
    
    public ThemeOptionBinding(final DataBindingComponent bindingComponent, final View view) {
        // Five slots, none reached by id because sViewsWithIds is null. Every view is found by its
        // binding tag, which the constructor clears.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ThemeOptionBinding.sIncludes, ThemeOptionBinding.sViewsWithIds));
    }
    
    private ThemeOptionBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // By type, the slots are: check box 3, ConstraintLayout root 0, radio button 2, TextView 1
        // and View 4.
        super(bindingComponent, view, 1, (AppCompatCheckBox)array[3], (ConstraintLayout)array[0], (AppCompatRadioButton)array[2], (TextView)array[1], (View)array[4]);
        this.mDirtyFlags = -1L;
        ThemeOptionBinding.this.checkBox.setTag(null);
        ThemeOptionBinding.this.container.setTag(null);
        ThemeOptionBinding.this.radioButton.setTag(null);
        ThemeOptionBinding.this.label.setTag(null);
        ThemeOptionBinding.this.divider.setTag(null);
        ThemeOptionBinding.this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 (0x8) is the full-invalidation bit. Together with the style bit 0x1 it forms the
            // 0x9 mask tested in executeBindings.
            ThemeOptionBinding.this.mDirtyFlags = 8L;
        }
        ThemeOptionBinding.this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return ThemeOptionBinding.this.mDirtyFlags != 0L;
        }
    }
    
    private boolean onStyleChanged(final Style style, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Style style = this.style;
        // Bits recorded below, present then missing: background 0x100 and 0x200, borders 0x1000
        // and 0x2000, paragraph 0x10 and 0x20. The active elements colour sets two bits either
        // way: 0x40 and 0x400, or 0x80 and 0x800.
        final long styleDirtyBits = mDirtyFlags & 0x9L;
        String paragraphFontColor = null;
        String bordersAndDividersColor = null;
        String activeElementsColor = null;
        String backgroundColor = null;
        boolean backgroundColorMissing = false;
        boolean bordersColorMissing = false;
        boolean paragraphColorMissing = false;
        boolean activeColorMissing = false;
        if (styleDirtyBits != 0L) {
            // With a null style all four strings stay null, so every view takes its fallback
            // colour.
            if (style != null) {
                backgroundColor = style.getBackgroundColor();
                bordersAndDividersColor = style.getBordersAndDividersColor();
                paragraphFontColor = style.getParagraphFontColor();
                activeElementsColor = style.getActiveElementsColor();
            }
            backgroundColorMissing = backgroundColor == null;
            bordersColorMissing = bordersAndDividersColor == null;
            paragraphColorMissing = paragraphFontColor == null;
            activeColorMissing = activeElementsColor == null;
            if (styleDirtyBits != 0L) {
                if (backgroundColorMissing) {
                    mDirtyFlags |= 0x200L;
                }
                else {
                    mDirtyFlags |= 0x100L;
                }
            }
            if ((mDirtyFlags & 0x9L) != 0x0L) {
                if (bordersColorMissing) {
                    mDirtyFlags |= 0x2000L;
                }
                else {
                    mDirtyFlags |= 0x1000L;
                }
            }
            if ((mDirtyFlags & 0x9L) != 0x0L) {
                if (paragraphColorMissing) {
                    mDirtyFlags |= 0x20L;
                }
                else {
                    mDirtyFlags |= 0x10L;
                }
            }
            if ((mDirtyFlags & 0x9L) != 0x0L) {
                if (activeColorMissing) {
                    mDirtyFlags |= 0x80L;
                    mDirtyFlags |= 0x800L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                    mDirtyFlags |= 0x400L;
                }
            }
        }
        final int paragraphColorValue = (mDirtyFlags & 0x10L) != 0x0L && style != null ? style.getColorForLayout(paragraphFontColor) : 0;
        final int backgroundColorValue = (mDirtyFlags & 0x100L) != 0x0L && style != null ? style.getColorForLayout(backgroundColor) : 0;
        final int bordersColorValue = (mDirtyFlags & 0x1000L) != 0x0L && style != null ? style.getColorForLayout(bordersAndDividersColor) : 0;
        // The 0x440 mask tests either active-present bit. Both are set together, so one
        // getColorForLayout call serves both the check box and the radio button.
        final int activeColorValue = (mDirtyFlags & 0x440L) != 0x0L && style != null ? style.getColorForLayout(activeElementsColor) : 0;
        int labelColor = 0;
        int radioButtonTint = 0;
        int containerColor = 0;
        int checkBoxTint = 0;
        int dividerColor = 0;
        // Fall back to resource colours where the style leaves a colour unset.
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            // Fallbacks are android black for the label, R.color.orange for both tints,
            // R.color.white for the container and R.color.transparent for the divider. Example: a
            // style with only a background colour gives the container that colour, while the label
            // and both buttons use their fallbacks.
            labelColor = paragraphColorMissing ? ViewDataBinding.getColorFromResource(ThemeOptionBinding.this.label, android.R.color.black) : paragraphColorValue;
            radioButtonTint = activeColorMissing ? ViewDataBinding.getColorFromResource(ThemeOptionBinding.this.radioButton, R.color.orange) : activeColorValue;
            containerColor = backgroundColorMissing ? ViewDataBinding.getColorFromResource(ThemeOptionBinding.this.container, R.color.white) : backgroundColorValue;
            checkBoxTint = activeColorMissing ? ViewDataBinding.getColorFromResource(ThemeOptionBinding.this.checkBox, R.color.orange) : activeColorValue;
            dividerColor = bordersColorMissing ? ViewDataBinding.getColorFromResource(ThemeOptionBinding.this.divider, R.color.transparent) : bordersColorValue;
        }
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            // setButtonTintList is called only on builds at API 21 or above. On older builds the
            // tints are computed but not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ThemeOptionBinding.this.checkBox.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(checkBoxTint));
                ThemeOptionBinding.this.radioButton.setButtonTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(radioButtonTint));
            }
            // Colours are applied as ColorDrawable backgrounds, replacing whatever background the
            // container and divider had.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(ThemeOptionBinding.this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(containerColor));
            ThemeOptionBinding.this.label.setTextColor(labelColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(ThemeOptionBinding.this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
    
    @Override
    public void setStyle(final Style style) {
        // Makes the new style observed local field 0 in place of any previous one, so its property
        // changes reach onFieldChange.
        this.updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(26);
        // Only schedules the pass; the views update when executeBindings runs.
        super.requestRebind();
    }
}
