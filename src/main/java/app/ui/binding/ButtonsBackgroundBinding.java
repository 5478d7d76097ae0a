/*
 * Binds one observable Style to a screen's root layout, painting the background from the style's
 * background color, or transparent when that color is null. setStyle registers the style in local
 * slot 0 and sets bit 0x1, while invalidateAll sets bit 0x4. When the framework later runs
 * executeBindings, it snapshots and clears the flags, then applies the color if either bit was
 * pending. Bits 0x8 and 0x10 are set only inside executeBindings, to record whether the color
 * string was present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class ButtonsBackgroundBinding extends ButtonsFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the recycler view in slot 1 of the array built by mapBindings; slot 0 holds the
        // root layout.
        sViewsWithIds.put(R.id.rvButtons, 1);
    }

    /**
     * Starts at -1L so every bit is set and hasPendingBindings reports true before the first bind.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ButtonsBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    private ButtonsBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
               );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view; invalidateAll then schedules
        // the first bind.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        // Only field id 0, a whole-object change, marks the style dirty; any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already matches the 0x5 mask that
                // executeBindings checks.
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
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) observable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-bind sets fresh
            // bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.style;
        String styleBackgroundColor = null;
        boolean styleBackgroundColorNull = false;
        int styleBackgroundColorRootLayoutAndroidColorBlack = 0;

        // Mask 0x5 means style changed or full invalidate. A null style leaves the color string
        // null, so the transparent path is taken.
        if ((dirtyFlags & 0x5L) != 0) {
                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }

                // read style.backgroundColor == null
                styleBackgroundColorNull = (styleBackgroundColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
// read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
        styleBackgroundColorRootLayoutAndroidColorBlack = ((styleBackgroundColorNull) ? (getColorFromResource(rootLayout, R.color.transparent)) : 0);
        }
        // Bit 0x8 is set only when the color string is non-null, so getColorForLayout never
        // receives null here. For example, after invalidateAll with a style whose color is set,
        // the flags go from 0x4 to 0xC and this branch runs.
        if((dirtyFlags & 0x8L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(style.backgroundColor)
                styleBackgroundColorRootLayoutAndroidColorBlack = style.getColorForLayout(styleBackgroundColor);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Wraps the resolved int color in a drawable and sets it as the root layout's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColorRootLayoutAndroidColorBlack));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 26 is the same id that setStyle passes to notifyPropertyChanged; any other id returns
        // false.
        if (26 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyle(Style Style) {
        // Moves the change listener from the previous style to this one in slot 0, so later
        // notifications reach onFieldChange.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    // flag mapping
        // 0: style
}
