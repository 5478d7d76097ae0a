/*
 * Paints the background of the root NestedScrollView from a Style's background colour, using a
 * transparent app colour when the style or its colour is missing. setStyle, or setVariable with id
 * 26, stores the style and sets bit 0x1. A change inside the observed Style sets the same bit
 * through onFieldChange. executeBindings then reads the colour once and applies it as a drawable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class LayoutMainBinding extends KnowledgeBaseFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // llMain is found by id into slot 1; slot 0 holds the root scroll view.
        sViewsWithIds.put(R.id.llMain, 1);
    }

    public LayoutMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the Style, observed at index 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, which the 0x3 mask accepts, so the next pass
                // repaints even with no Style set.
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
        // Only fieldId 0 marks the style dirty; other field ids return false and trigger nothing.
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
        // Taking and zeroing the flags under the lock lets bits set during the pass survive until
        // the next one.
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
            // Bit 0x4 means the colour string is non-null and gates the getColorForLayout call;
            // 0x8 marks the null case, which takes the transparent fallback.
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
            // Example: a null style leaves backgroundColor null, so the scroll view gets
            // R.color.transparent; a style with a colour string gets getColorForLayout of that
            // string.
            backgroundColorInt = (backgroundColorNull_1) ? (ViewDataBinding.getColorFromResource(scrollView, R.color.transparent)) : (colorForLayoutBackgroundColor_2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The colour int is wrapped by convertColorToDrawable because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(backgroundColorInt));
        }
    }
    /**
     * Id 26 is the only variable accepted and goes to setStyle, whose cast throws
     * ClassCastException for a non-Style object; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Re-registers index 0 on the new Style so that its changes, not the previous one's, feed
     * onFieldChange before the dirty bit is set and a rebind is requested.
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
