/*
 * Binds a list-item preview layout so that five text views take the paragraph font color of a
 * Style. The constructor maps eight slots: the root, five text views and two containers. It passes
 * them to ListItemsBinding and then calls invalidateAll. A style notification sets bit 1 and
 * invalidateAll sets bit 2. executeBindings snapshots these bits, converts the paragraph color
 * once through Style.getColorForLayout and gives every text view the same result, or android black
 * when the color is missing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class PreviewStyleBinding extends ListItemsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.selvario.mylbpro.R.id.llMessage, 6);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.llComments, 7);
    }

    private long dirtyFlags;

    public PreviewStyleBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root at 0, the text views located by tag at 1 to 5, and the two ids
        // registered above at 6 and 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 8, includes, viewsWithIds));
    }

    private PreviewStyleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.dirtyFlags = -1L;
        this.layout3.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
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
            // Bit 2 falls inside mask 3, so the next pass recolors all five text views.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from the Style in local slot 0 triggers a rebind; per-property
        // notifications return false.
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
        String fontColor = null;
        boolean fontColorNull;
        int colorForLayout;
        int colorOnWhiteOrBLACK5 = 0;
        int colorOnWhiteOrBLACK4;
        int colorOnWhiteOrBLACK3;
        int colorOnWhiteOrBLACK2;
        int colorOnBackgroundTransparent;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets changes flagged during this pass set new bits for the
            // next one.
            this.dirtyFlags = 0L;
        }
        Style style = this.mStyle;
        // The paragraph color is read only when bit 1 or bit 2 is set; a null style leaves
        // fontColor null, which leads to the black fallback.
        if ((dirtyFlags & 3) != 0) {
            if (style != null) {
                fontColor = style.getParagraphFontColor();
            }
            fontColorNull = fontColor == null;
            if ((dirtyFlags & 3) != 0) {
                if (fontColorNull) {
                    // For a missing color, bits 8, 32, 128, 512 and 2048 are set; none lies in
                    // mask 1364, so getColorForLayout is skipped.
                    dirtyFlags |= 0x8 | 0x20 | 0x80 | 512;
                    dirtyFlags |= 2048;
                } else {
                    // For a present color, bits 4, 16, 64, 256 and 1024 are set; they add up to
                    // 1364, the mask tested below, so any one of them enables the conversion.
                    dirtyFlags |= 0x4 | 0x10 | 0x40 | 256;
                    dirtyFlags |= 1024;
                }
            }
        } else {
            fontColorNull = false;
        }
        // Example: a snapshot of 2 with a non-null color becomes 2|1364 = 1366. Since 1366 & 1364
        // is nonzero, the color is converted once and shared by all five views.
        if ((dirtyFlags & 1364) != 0 && style != null) {
            colorForLayout = style.getColorForLayout(fontColor);
        } else {
            colorForLayout = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            if (fontColorNull) {
                // Each fallback is resolved through the view it will color, using that view's
                // context.
                colorOnWhiteOrBLACK5 = ViewDataBinding.getColorFromResource(this.textView1, android.R.color.black);
            } else {
                colorOnWhiteOrBLACK5 = colorForLayout;
            }
            if (fontColorNull) {
                colorOnWhiteOrBLACK3 = ViewDataBinding.getColorFromResource(this.textView4, android.R.color.black);
            } else {
                colorOnWhiteOrBLACK3 = colorForLayout;
            }
            if (fontColorNull) {
                colorOnWhiteOrBLACK2 = ViewDataBinding.getColorFromResource(this.textView3, android.R.color.black);
            } else {
                colorOnWhiteOrBLACK2 = colorForLayout;
            }
            if (fontColorNull) {
                colorOnBackgroundTransparent = ViewDataBinding.getColorFromResource(this.textView5, android.R.color.black);
            } else {
                colorOnBackgroundTransparent = colorForLayout;
            }
            if (fontColorNull) {
                colorOnWhiteOrBLACK4 = ViewDataBinding.getColorFromResource(this.textView2, android.R.color.black);
            } else {
                colorOnWhiteOrBLACK4 = colorForLayout;
            }
        } else {
            colorOnWhiteOrBLACK4 = 0;
            colorOnWhiteOrBLACK3 = 0;
            colorOnWhiteOrBLACK2 = 0;
            colorOnBackgroundTransparent = 0;
        }
        // Without bit 1 or bit 2 the text colors are not rewritten, so views keep the colors from
        // the last pass.
        if ((dirtyFlags & 3) != 0) {
            this.textView1.setTextColor(colorOnWhiteOrBLACK5);
            this.textView2.setTextColor(colorOnWhiteOrBLACK4);
            this.textView3.setTextColor(colorOnWhiteOrBLACK2);
            this.textView4.setTextColor(colorOnWhiteOrBLACK3);
            this.textView5.setTextColor(colorOnBackgroundTransparent);
        }
    }
}
