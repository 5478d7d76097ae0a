/*
 * Tints the background of a LinearLayout that holds a RecyclerView, using a Style's background
 * color. setStyle registers the style for change events and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings takes and clears the flags under a lock, then converts the color with
 * getColorForLayout when present and otherwise uses the transparent color resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;
import androidx.databinding.adapters.Converters;

public class LocationsListBinding3 extends SingleBrandFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the RecyclerView is found by id, in slot 1; slot 0, the container, is found by its tag.
     */
    private static final SparseIntArray viewsWithIds;

    private final LinearLayout container;

    /**
     * Bit 0x1 marks a style change and 0x2 a full invalidate; within a pass, 0x4 and 0x8 mark the
     * background color as present or null.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rvLocations, 1);
    }

    public LocationsListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, viewsWithIds));
    }

    private LocationsListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, is used for the style. The RecyclerView from slot 1
        // goes to the superclass, while the container from slot 0 stays here, where it is tinted.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setStyle(Style style) {
        // Registers the style as observed field 0 so its change events reach onFieldChange,
        // replacing any earlier style's registration.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style object, int fieldId) {
        // Only fieldId 0 marks the style dirty; other property changes return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the same lock keeps any flags set during the pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetBackgroundColorBooleanTrueBooleanFalse = 0;
        boolean StyleBackgroundColorNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = 0;
        java.lang.String StyleBackgroundColor = null;
        Style style = this.style;

        // Example: after invalidateAll the copy is 0x2. A style with a null background color adds
        // 0x8, giving 0xA, so getColorForLayout is skipped and the container is tinted
        // transparent. A null style takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {

                if (style != null) {
                    // read style.backgroundColor
                    StyleBackgroundColor = style.getBackgroundColor();
                }

                // read style.backgroundColor == null
                StyleBackgroundColorNull = (StyleBackgroundColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(StyleBackgroundColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.backgroundColor)
                    androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = style.getColorForLayout(StyleBackgroundColor);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
                androidxDatabindingViewDataBindingSafeUnboxStyleGetBackgroundColorBooleanTrueBooleanFalse = ((StyleBackgroundColorNull) ? (getColorFromResource(container, R.color.transparent)) : (androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setBackgroundTintList(Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxStyleGetBackgroundColorBooleanTrueBooleanFalse));
        }
    }
}
