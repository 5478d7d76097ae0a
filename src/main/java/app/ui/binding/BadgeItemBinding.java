/*
 * Binds a badge item layout to a Style and paints two backgrounds from it. The constructor maps
 * five views, hands them to the parent constructor and calls invalidateAll, which marks a full
 * rebind and schedules executeBindings. A change reported on the observed style (local field 0,
 * field id 0) sets another dirty bit through onFieldChange. executeBindings takes and clears the
 * bits under the lock. It then fills the square layout and the title text with the style's
 * active-elements colour, or with R.color.white when that colour is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.compontent.CircularTextView;
import com.ralderel.compontent.SquareRelativeLayout;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class BadgeItemBinding extends ItemStyleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views at indices 3 and 4 are found by id. Indices 0 to 2 come from the layout's binding
        // tags, which the constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.badge, 4);
    }

    /**
     * Bit 0x1 means the observed style changed and 0x2 means a full rebind. The initial -1 keeps
     * every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BadgeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BadgeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; index 0 is the style watched in
        // onFieldChange.
        super(bindingComponent, root, 1
                // badge
                , (CircularTextView) bindings[4]
                // ivIcon
                , (ImageView) bindings[3]
                // parent
                , (LinearLayout) bindings[0]
                // squareLayout
                , (SquareRelativeLayout) bindings[1]
                // tvTitle
                , (TextView) bindings[2]
        );
        this.contentLayout.setTag(null);
        this.squareLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending style bit is dropped because a full
            // rebind covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a change arriving while the views are
            // updated sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int style_getColorForLayout = 0;
        boolean styleActiveElementsColorNull = false;
        int colorOnBackgroundStateList = 0;
        int colorOnTextStateList = 0;
        String styleActiveElementsColor = null;
        Style style = this.style;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null style leaves the colour string null, so it takes the white-resource branch
            // below.
            if (style != null) {
                // read style.activeElementsColor
                styleActiveElementsColor = style.getActiveElementsColor();
            }

            // read style.activeElementsColor == null
            styleActiveElementsColorNull = (styleActiveElementsColor) == (null);
            // flag bits decide between the resource colour and the style's colour
            if ((dirtyFlags & 0x3L) != 0) {
                // Worked case: after invalidateAll the flags are 0x2. A non-null colour makes them
                // 0x16, which hits the 0x14 mask below. A null colour makes them 0x2A, which
                // misses that mask and skips getColorForLayout.
                if (styleActiveElementsColorNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0 && style != null) {
            // read style.getColorForLayout(style.activeElementsColor)
            style_getColorForLayout = style.getColorForLayout(styleActiveElementsColor);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same value; the resource colour is read through each view's own
            // context.
            colorOnBackgroundStateList = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.squareLayout, R.color.white) : style_getColorForLayout;
            colorOnTextStateList = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.textView, R.color.white) : style_getColorForLayout;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.squareLayout, Converters.convertColorToDrawable(colorOnBackgroundStateList));
            ViewBindingAdapter.setBackground(this.textView, Converters.convertColorToDrawable(colorOnTextStateList));
        }
    }
}
