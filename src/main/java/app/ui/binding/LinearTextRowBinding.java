/*
 * Colours the single label of a row from a Style's paragraph colour. It uses the same dirty-mask
 * scheme as the other style bindings: bit 1 for a style change, bit 4 for invalidateAll, and mask
 * 5 for either. executeBindings converts the colour with Style.getColorForLayout when it is set.
 * It uses platform black when the colour is missing or no Style is bound. The count value is
 * stored but never read while binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class LinearTextRowBinding extends CounterTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null, so no views are looked up by id. Slot 0, the root layout, and slot 1, the label, both
     * come from mapBindings alone.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public LinearTextRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private LinearTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observed slot, which the Style uses.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 1 and asks for a rebind; any other notification from the Style is
     * ignored.
     */
    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 4 alone and drops any other pending bits. The repaint
            // test on mask 5 still fires.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so notifications that arrive during the bind set
            // new bits for another pass.
            this.dirtyFlags = 0L;
        }
        Style style = this.style;
        String paragraphFontColor = null;
        boolean isParagraphFontColorEmpty = false;
        int textColor = 0;
        int paragraphFontColorTransform = 0;
        if ((5 & dirtyFlags) != 0) {
            if (style != null) {
                paragraphFontColor = style.getParagraphFontColor();
            }
            isParagraphFontColorEmpty = paragraphFontColor == null;
            // Bit 8 marks a set paragraph colour that needs converting, and bit 16 marks a missing
            // one.
            if ((5 & dirtyFlags) != 0) {
                if (isParagraphFontColorEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        if ((dirtyFlags & 8) != 0 && style != null) {
            paragraphFontColorTransform = style.getColorForLayout(paragraphFontColor);
        }
        // An unset paragraph colour falls back to black
        if ((dirtyFlags & 5) != 0) {
            // Example: a null paragraph colour gives black. A set colour gives the converted int,
            // which was computed above only because bit 8 was recorded.
            textColor = isParagraphFontColorEmpty ? ViewDataBinding.getColorFromResource(this.label, android.R.color.black) : paragraphFontColorTransform;
        }
        if ((dirtyFlags & 5) != 0) {
            this.label.setTextColor(textColor);
        }
    }

    @Override
    public void setCount(@Nullable Integer count) {
        // Stored without touching the mask or requesting a rebind, so on its own it changes
        // nothing on screen.
        this.count = count;
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Moves the observer in slot 0 to the new Style; null unregisters it.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings clears the mask.
            return this.dirtyFlags != 0L;
        }
    }
}
