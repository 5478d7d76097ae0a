/*
 * Colours the background of its root NestedScrollView from a Style's background colour, falling
 * back to the app's white colour resource when the style or the colour is absent. setStyle and
 * changes inside the observed Style set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * clears the flags and repaints when either bit was present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class ScrollContentBinding extends ConsentsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; the one-slot bindings array holds just the root scroll view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final NestedScrollView nsvContent;

    public ScrollContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ScrollContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the Style at index 0; no child views are passed to the superclass.
        super(bindingComponent, root, 1
            );
        this.nsvContent = (NestedScrollView) bindings[0];
        this.nsvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2 so the next pass repaints even with no Style set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock so that bits set during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String backgroundColor = null;
        Style style = this.style;
        boolean backgroundColorNull_1 = false;
        int colorForLayoutBackgroundColor_2 = 0;
        int backgroundColorInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (style != null) {
                    // read style.backgroundColor
                    backgroundColor = style.getBackgroundColor();
                }

                // read style.backgroundColor == null
                backgroundColorNull_1 = (backgroundColor) == (null);
            // 0x4 (non-null colour) gates the getColorForLayout call below; 0x8 (null colour)
            // leads to the white fallback.
            if((dirtyFlags & 0x3L) != 0) {
                if(backgroundColorNull_1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(backgroundColor)
                colorForLayoutBackgroundColor_2 = style.getColorForLayout(backgroundColor);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a null style gives R.color.white; a style with a background string gives
            // getColorForLayout of that string.
            backgroundColorInt = (backgroundColorNull_1) ? (ViewDataBinding.getColorFromResource(nsvContent, R.color.white)) : (colorForLayoutBackgroundColor_2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.nsvContent, Converters.convertColorToDrawable(backgroundColorInt));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Re-registers the observable at index 0 before storing the style, so its later changes mark
     * bit 0x1 through onFieldChange.
     */
    @Override
	public void setStyle(@Nullable Style Style) {
		updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
