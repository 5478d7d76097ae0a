/*
 * Binds a gallery section layout so that its title text color follows the active-elements color of
 * a Style. The constructor maps twelve view slots, passes them to StyledLayoutBinding and calls
 * invalidateAll. A style notification sets bit 1 of dirtyFlags and invalidateAll sets bit 2.
 * executeBindings takes a snapshot of these bits, resolves the title color and writes it only when
 * bit 1 or bit 2 was set. A null style or a null color string falls back to the platform black
 * color.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class GallerySectionBinding extends StyledLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.selvario.mylbpro.R.id.clGoToGallery, 2);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.ivGoToGallery, 3);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.ivDefaultGallery, 4);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.clSectionGallery, 5);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 6);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 7);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.ivGalleryPicture1, 8);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.ivGalleryPicture2, 9);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.ivGalleryPicture3, 10);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.ivGalleryPicture4, 11);
    }

    private long dirtyFlags;

    public GallerySectionBinding(DataBindingComponent bindingComponent, View view) {
        // Twelve slots: the root at 0, the title text at 1, and the ten ids registered above at 2
        // to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 12, includes, viewsWithIds));
    }

    private GallerySectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (Guideline) bindings[7]
                , (Guideline) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        // Resets the tags of the views that mapBindings located by tag.
        this.bodyLayout.setTag(null);
        this.titleText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so the next executeBindings refreshes the title color even
            // if the style itself did not change.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered Style. A notification from it with field id 0 sets bit 1
        // and asks for a rebind; any other field id is ignored.
        return localFieldId != 0 ? false : onChangeStyle((Style) object, fieldId);
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // field id 0 means every property of the style changed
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
        String activeElementsColor;
        boolean activeElementsColorNull;
        int colorOnWhiteOrBLACK;
        int colorOnWhiteOrBLACK2 = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change flagged while the views
            // are being updated sets fresh bits and is handled by the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Style style = this.mStyle;
        // Mask 3 covers bit 1 (style notified) and bit 2 (full invalidation).
        if ((dirtyFlags & 3) != 0) {
            if (style != null) {
                activeElementsColor = style.getActiveElementsColor();
            } else {
                activeElementsColor = null;
            }
            activeElementsColorNull = activeElementsColor == null;
            if ((dirtyFlags & 3) != 0) {
                if (activeElementsColorNull) {
                    // Bits 8 and 4 record which branch was taken, so the next step asks Style to
                    // convert the color only when a string exists. Example: a snapshot of 2 with a
                    // non-null color becomes 2|4 = 6, which passes the mask-4 test.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        } else {
            activeElementsColor = null;
            activeElementsColorNull = false;
        }
        if ((dirtyFlags & 4) != 0) {
            int colorForLayout;
            if (style != null) {
                // The string comes from the same style, and the int returned by getColorForLayout
                // becomes the title text color.
                colorForLayout = style.getColorForLayout(activeElementsColor);
            } else {
                colorForLayout = 0;
            }
            colorOnWhiteOrBLACK2 = colorForLayout;
        }
        if ((dirtyFlags & 3) != 0) {
            if (activeElementsColorNull) {
                // With no color string, the text falls back to android black, resolved through the
                // title view's context.
                colorOnWhiteOrBLACK = ViewDataBinding.getColorFromResource(this.titleText, android.R.color.black);
            } else {
                colorOnWhiteOrBLACK = colorOnWhiteOrBLACK2;
            }
        } else {
            colorOnWhiteOrBLACK = 0;
        }
        // When neither bit 1 nor bit 2 was set, the title color is left untouched.
        if ((dirtyFlags & 3) != 0) {
            this.titleText.setTextColor(colorOnWhiteOrBLACK);
        }
    }
}
