/*
 * Paints a list screen's root layout with the background color from a Style object and repaints it
 * when that Style changes. The public constructor maps the inflated views into a two-slot array,
 * and the private one casts them. It then calls invalidateAll to schedule the first pass. setStyle
 * and onFieldChange set a dirty bit and request a rebind; executeBindings later reads and clears
 * the bits and applies the color. Every read and write of the dirty bits happens inside
 * synchronized(this), so setters and the binding pass see one consistent value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralderel.model.Style;

public class LinksBinding extends RecyclerBinding2  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        // The list's view id maps to slot 1 of the bindings array; the root is read from slot 0,
        // which is why mapBindings is asked for 2 slots.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.rvLinks, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a Style change and 0x4 a full invalidation; starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public LinksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }
    private LinksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the background is set even when no Style is ever supplied.
        invalidateAll();
    }

    /**
     * Only field id 0 marks the style bit and returns true; any other field id returns false, so
     * those changes request no repaint.
     */
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards other pending bits; 0x4 on its own still
                // passes the 0x5 mask in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Style that setStyle registers through updateRegistration(0, style).
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.ralderel.model.Style style = this.style;

        // 0x5 is the style bit 0x1 plus the invalidation bit 0x4; after setStyle the flags are
        // 0x1, and 0x1 & 0x5 = 1, so the block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String backgroundColor = null;
            if (style != null) {
                backgroundColor = style.getBackgroundColor();
            }

            // a missing background color falls back to transparent
            int rootLayoutColorIntNumber = backgroundColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, pl.selvario.mylbpro.R.color.transparent) : style.getColorForLayout(backgroundColor);

            // style is non-null whenever backgroundColor is non-null, because the color was only
            // read from style, so getColorForLayout is never reached through a null style.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutColorIntNumber));
        }
    }

    @Override
    public void setStyle(com.ralderel.model.Style style) {
        // Registering under local id 0 routes the Style's change notifications to onFieldChange;
        // passing null leaves backgroundColor null in executeBindings and so falls back to
        // transparent.
        updateRegistration(0, style);
        this.style = style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
