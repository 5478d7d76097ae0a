/*
 * Sets a text view's color from a Style's header font color inside a linear container, using a
 * black color resource when the style or its header color is null. setStyle and style change
 * notices set bit 0x1, invalidateAll sets 0x8, and executeBindings recomputes the color when
 * either bit is in mask 0x9.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

public class TextItemBinding2 extends StyledLinearBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; both slots come from binding tags.
        sViewsWithIds = null;
    }

    public TextItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this class's full-refresh bit; the 0x9 mask below tests it together with
                // the style bit.
                mDirtyFlags = 0x8L;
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
    public void setStyle(@Nullable Style Style) {
        updateRegistration(0, Style);
        // Stored before the dirty bit so the scheduled pass sees the new style.
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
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
        // Only field id 0 sets the style bit; any other id returns false and leaves the flags
        // unchanged.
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
        synchronized(this) {
            // Take and clear under the lock so bits raised mid-pass start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        boolean styleHeaderFontColorNull = false;
        int styleColorForLayoutStyleHeaderFontColor = 0;
        java.lang.String styleHeaderFontColor = null;
        int textViewTextColor = 0;

        // Example: a header color string sets 0x10 and is converted by getColorForLayout; a null
        // one sets 0x20 and the text turns black.
        if ((dirtyFlags & 0x9L) != 0) {
            if (style != null) {
                    // read style.getHeaderFontColor()
                    styleHeaderFontColor = style.getHeaderFontColor();
            }

                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (styleHeaderFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Skipped in the fallback case; the ternary below then ignores the 0 left in the converted
        // value.
        if ((dirtyFlags & 0x10L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read styleHeaderFontColorNull ? @android:color/black : style.getColorForLayout(styleHeaderFontColor)
                textViewTextColor = ((styleHeaderFontColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.textView, android.R.color.black)) : (styleColorForLayoutStyleHeaderFontColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A pass with neither the style bit nor the refresh bit leaves the text color
            // untouched.
            this.textView.setTextColor(textViewTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
