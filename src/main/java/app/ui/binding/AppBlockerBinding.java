/*
 * Binds a loading screen layout whose only data-driven view is the label. The label's text color
 * follows the style's header font color, or the platform black when the style or that color is
 * null. The constructor maps seven views, binds the two included layouts, then calls
 * invalidateAll(), which sets the full-rebind bit 0x4 and requests a rebind. Style and guest
 * changes arrive through onFieldChange and set bits 0x1 and 0x2. executeBindings() takes and
 * clears the bits under the object's lock and acts only on 0x5 (style or full rebind).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class AppBlockerBinding extends LoadingItemBinding {
    /**
     * Maps a view id to its slot in the array from mapBindings; the constructor reads slots 2 to 6
     * by these positions.
     */
    private static final SparseIntArray viewIdIndexes;
    private static final IncludedLayouts includes;
    /**
     * Pending-change bits: 0x1 style, 0x2 guest, 0x4 full rebind. 0x8 and 0x10 only appear in the
     * local copy inside executeBindings().
     */
    private long dirtyFlags;

    public AppBlockerBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 a ConstraintLayout, 1 a TextView, 2 and 3 included layouts, 4 and 5
        // images, 6 the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdIndexes));
    }

    private AppBlockerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included layouts are bound only when their views are present
        super(bindingComponent, root, 2 , bindings[2] != null ? AppBlockerBinding2.bind((View) bindings[2]) : null
                , (ConstraintLayout)bindings[0]
                , (AppCompatImageView)bindings[4]
                , (AppCompatImageView)bindings[5]
                , bindings[3] != null ? MaintenanceBinding.bind((View) bindings[3]) : null
                , (LinearProgressIndicator)bindings[6]
                , (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        // Clears the tags on container and label once mapBindings has located them.
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // The -1 written above is replaced at once, so the first pass sees only 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x2, which executeBindings() never acts
            // on.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the style and 1 the guest; any other id returns false and records
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
            case 1 :
                return onChangeGuest((Guest) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that lands during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String streamStyleHeaderFontColor = null;
        Style style = this.style;
        int colorAsIntStyle = 0;
        boolean streamStyleHeaderFontColorNull = false;
        // Example: after invalidateAll() the bits are 0x4, and 0x4 & 0x5 = 4, so the color is
        // recomputed. A guest change alone gives 0x2 & 0x5 = 0, and the pass does nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            if (style != null) {
                streamStyleHeaderFontColor = style.getHeaderFontColor();
            }
            if (streamStyleHeaderFontColor == null) {
                streamStyleHeaderFontColorNull = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x10: fall back to the default color, 0x8: use the style's color
                if (streamStyleHeaderFontColorNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Only the non-null branch sets 0x8, so getColorForLayout runs only with a non-null color;
        // on the fallback path colorAsIntStyle stays 0 and goes unused.
        if ((dirtyFlags & 0x8L) != 0) {
            if (style != null) {
                colorAsIntStyle = style.getColorForLayout(streamStyleHeaderFontColor);
            }
        }
        int labelTextColorJavaLangObjectNullColorBlackStyleGetColorForLayoutStreamStyleHeaderFontColor = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            labelTextColorJavaLangObjectNullColorBlackStyleGetColorForLayoutStreamStyleHeaderFontColor = streamStyleHeaderFontColorNull ? ViewDataBinding.getColorFromResource(label, android.R.color.black) : colorAsIntStyle;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                label.setTextColor(labelTextColorJavaLangObjectNullColorBlackStyleGetColorForLayoutStreamStyleHeaderFontColor);
        }
    }

    private boolean onChangeStyle(Style style, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        } else return false;
    }

    /**
     * Marks 0x2, which no mask in executeBindings() reads. A guest property change therefore triggers no view
     * update.
     */
    private boolean onChangeGuest(Guest guest, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        } else return false;
    }

    static {
        // No included layouts are declared to mapBindings; the constructor binds slots 2 and 3
        // itself through the two included-binding classes.
        includes = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.appBlockerLayout, 2);
        viewIdIndexes.put(R.id.maintenanceLayout, 3);
        viewIdIndexes.put(R.id.ivBackground, 4);
        viewIdIndexes.put(R.id.ivLogo, 5);
        viewIdIndexes.put(R.id.progressBar, 6);
    }
}
