/*
 * Colors a text view and a divider from an observed Style, falling back to black for any color the
 * style leaves null. setStyle registers the style as observable field 0, stores it, sets bit 1 and
 * requests a rebind. Whole-object changes to that style also set bit 1, and invalidateAll sets bit
 * 2. executeBindings snapshots and clears the bits under the lock, derives both colors, and writes
 * them to the views only when bit 1 or 2 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;

public class StyleColorsBinding extends StyledDividerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, the three views are found without ids: the root at slot 0, the text view at
     * 1 and the divider at 2.
     */
    private static final SparseIntArray viewsWithIds = null;
    // Bit set of pending changes; -1 until the first full invalidation
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public StyleColorsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private StyleColorsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (View) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String divStrokeColor;
        String txtColor;
        int textColor;
        int dividerTint;
        int dividerColor;
        int txtLayoutColor;
        boolean divStrokePresent;
        boolean txtPresent;
        String divStrokeColorFiltered;
        String textColorFiltered;
        synchronized (this) {
            // Copying and then zeroing the bits under the lock lets a change that arrives during
            // the rest of this method set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.mStyle;
        int i = 0;
        if ((dirtyFlags & 3) != 0) {
            if (style != null) {
                divStrokeColor = style.getBordersAndDividersColor();
                txtColor = style.getParagraphFontColor();
            } else {
                txtColor = null;
                divStrokeColor = null;
            }
            if (divStrokeColor == null) {
                divStrokePresent = true;
            } else {
                divStrokePresent = false;
            }
            if (txtColor == null) {
                txtPresent = true;
            } else {
                txtPresent = false;
            }
            // These local-only bits choose the branches below: 16 or 4 mean a color string exists
            // and must be resolved, while 32 or 8 mean it is null. For example, a divider color
            // that is set and a text color that is null give 1|16|8, so only the divider color is
            // resolved and the text falls back to black.
            dirtyFlags |= divStrokePresent ? 32 : 16;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= txtPresent ? 8 : 4;
            }
            divStrokeColorFiltered = divStrokeColor;
            textColorFiltered = txtColor;
        } else {
            divStrokeColorFiltered = null;
            textColorFiltered = null;
            divStrokePresent = false;
            txtPresent = false;
        }
        if ((dirtyFlags & 16) != 0) {
            if (style != null) {
                i = style.getColorForLayout(divStrokeColorFiltered);
            }
            dividerColor = i;
        } else {
            dividerColor = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            if (style != null) {
                i = style.getColorForLayout(textColorFiltered);
            }
            txtLayoutColor = i;
        } else {
            txtLayoutColor = 0;
        }
        // Missing style colors fall back to black
        if ((dirtyFlags & 3) != 0) {
            if (txtPresent) {
                // getColorFromResource reads the platform black from the view's context, so the
                // fallback does not depend on the style.
                textColor = getColorFromResource(this.textView, android.R.color.black);
            } else {
                textColor = txtLayoutColor;
            }
            if (divStrokePresent) {
                dividerTint = getColorFromResource(this.divider, android.R.color.black);
            } else {
                dividerTint = dividerColor;
            }
        } else {
            dividerTint = 0;
            textColor = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.textView.setTextColor(textColor);
            // The color is applied as a background tint list via Converters, tinting the divider's
            // existing background rather than replacing it.
            this.divider.setBackgroundTintList(Converters.convertColorToColorStateList(dividerTint));
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Registering under local field id 0 routes this style's change callbacks through
        // onFieldChange to onChangeStyle; any previously registered style is unregistered.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
