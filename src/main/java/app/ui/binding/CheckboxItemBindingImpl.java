/*
 * Binds a checkbox row whose text color follows the style's paragraph font color, falling back to
 * the platform black when the style or that color is null. The style arrives through setVariable
 * with id 26 or through setStyle. setStyle registers the style as observed field 0, marks bit 0x1
 * and requests a rebind. Later property changes of the style also mark 0x1 through onFieldChange.
 * executeBindings() acts when bit 0x1 or the full-rebind bit 0x2 is set, and then sets the
 * checkbox text color.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class CheckboxItemBindingImpl extends CheckboxItemBinding {
    private static final SparseIntArray viewIdIndexes;
    private static final IncludedLayouts includes;
    private long dirtyFlags;

    public CheckboxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the RelativeLayout container, 1 the checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdIndexes));
    }

    private CheckboxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1 , (AppCompatCheckBox)bindings[1]
                , (RelativeLayout)bindings[0]);
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 0x2, which falls inside the 0x3 mask in executeBindings(). The first pass therefore always
            // sets the text color.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 26, the style, is accepted; for any other id the value is ignored and
        // false is returned.
        if (26 == variableId) {
            setStyle((Style) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so bits set during this pass carry over to the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String streamStyleParagraphFontColor = null;
        Style style = this.style;
        int colorAsIntStyle = 0;
        boolean streamStyleParagraphFontColorNull = false;
        // Example: a first pass has 0x2, and 0x2 & 0x3 = 2. With a null style the color string
        // stays null, so the color comes from android.R.color.black.
        if ((dirtyFlags & 0x3L) != 0) {
            if (style != null) {
                streamStyleParagraphFontColor = style.getParagraphFontColor();
            }
            if (streamStyleParagraphFontColor == null) {
                streamStyleParagraphFontColorNull = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8: fall back to the default color, 0x4: use the style's color
                if (streamStyleParagraphFontColorNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // 0x4 is set only when the color is non-null, which keeps a null string away from
        // getColorForLayout.
        if ((dirtyFlags & 0x4L) != 0) {
            if (style != null) {
                colorAsIntStyle = style.getColorForLayout(streamStyleParagraphFontColor);
            }
        }
        int checkBoxTextColorJavaLangObjectNullColorBlackStyleGetColorForLayoutStreamStyleParagraphFontColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (streamStyleParagraphFontColorNull) {
                checkBoxTextColorJavaLangObjectNullColorBlackStyleGetColorForLayoutStreamStyleParagraphFontColor = ViewDataBinding.getColorFromResource(checkBox, android.R.color.black);
            } else {
                checkBoxTextColorJavaLangObjectNullColorBlackStyleGetColorForLayoutStreamStyleParagraphFontColor = colorAsIntStyle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            checkBox.setTextColor(checkBoxTextColorJavaLangObjectNullColorBlackStyleGetColorForLayoutStreamStyleParagraphFontColor);
        }
    }

    @Override
    public void setStyle(Style style) {
        // Moves the observer from the previous style to this one under local field 0 before the
        // field is assigned. A null style just drops the observer, and the next pass falls back to
        // black.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own property 26, then schedules the next
        // executeBindings().
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    private boolean onChangeStyle(Style style, int localFieldId) {
        // Only a second argument of 0 marks the style dirty; any other property id returns false.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        } else return false;
    }

    static {
        includes = null;
        // Both tables are null, so mapBindings is given no included layouts and no view-id lookup
        // for this layout.
        viewIdIndexes = null;
    }
}
