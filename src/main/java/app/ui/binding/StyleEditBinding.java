/*
 * Binds an edit form so that its root background follows the Style background color and five
 * labels follow the paragraph font color. The constructor maps sixteen slots and passes the save
 * button, five text fields, guidelines, a container, a scroll view and five labels to
 * EditMilaRoBinding. It keeps the root layout itself and calls invalidateAll. setStyle registers
 * the new style for change notifications, flags bit 1 and schedules a rebind. executeBindings
 * converts both color strings through Style.getColorForLayout and applies them, falling back to
 * white for the background and black for the labels when a string is missing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public class StyleEditBinding extends EditMilaRoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 6);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 7);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.nsv, 8);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.llLeadFields, 9);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.etFullName, 10);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.etAddress, 11);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.etPhone, 12);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.etEmail, 13);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.etNip, 14);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.btSave, 15);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags;

    public StyleEditBinding(DataBindingComponent bindingComponent, View view) {
        // Sixteen slots: the root at 0, the five labels located by tag at 1 to 5, and the ten ids
        // registered above at 6 to 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 16, includes, viewsWithIds));
    }

    private StyleEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (CustomButton) bindings[15]
                , (AppCompatEditText) bindings[11]
                , (AppCompatEditText) bindings[13]
                , (AppCompatEditText) bindings[10]
                , (AppCompatEditText) bindings[14]
                , (AppCompatEditText) bindings[12]
                , (Guideline) bindings[7]
                , (Guideline) bindings[6]
                , (LinearLayout) bindings[9]
                , (NestedScrollView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
        );
        this.dirtyFlags = -1L;
        // The root layout is kept in this class because the background binding writes to it and
        // the superclass does not receive it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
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
            // Bit 2 lies in mask 3, so the next pass rewrites the background and all five label
            // colors.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the style registered in setStyle; only its field id 0 notification sets
        // bit 1 and requests a rebind.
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
        String backgroundColor = null;
        String fontColor = null;
        boolean backgroundColorNull;
        boolean fontColorNull;
        int colorForLayout;
        int backgroundForLayout;
        int rootBackground = 0;
        int label1Color;
        int label2Color;
        int label3Color;
        int label4Color;
        int label5Color;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the snapshot and clearing it under the lock means flags set during this pass
            // survive for the next one.
            this.dirtyFlags = 0L;
        }
        Style style = this.mStyle;
        // With bit 1 or bit 2 set, both strings come from the current style; if the style is null,
        // both stay null and both fallbacks apply.
        if ((dirtyFlags & 3) != 0) {
            if (style != null) {
                backgroundColor = style.getBackgroundColor();
                fontColor = style.getParagraphFontColor();
            }
            backgroundColorNull = backgroundColor == null;
            fontColorNull = fontColor == null;
            if ((dirtyFlags & 3) != 0) {
                if (backgroundColorNull) {
                    // In the background branch, 512 marks a missing color and 256 a present one;
                    // only 256 enables the background conversion below.
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (fontColorNull) {
                    // A missing font color sets bits 8, 32, 128, 2048 and 8192, none of them
                    // inside mask 5204.
                    dirtyFlags |= 0x8 | 0x20 | 0x80 | 2048;
                    dirtyFlags |= 8192;
                } else {
                    // A present font color sets bits 4, 16, 64, 1024 and 4096, which add up to
                    // 5204, the mask that enables the font conversion.
                    dirtyFlags |= 0x4 | 0x10 | 0x40 | 1024;
                    dirtyFlags |= 4096;
                }
            }
        } else {
            backgroundColorNull = false;
            fontColorNull = false;
        }
        // Example: after invalidateAll the snapshot is 2. With both colors present it becomes
        // 2|256|5204 = 5462, so both masks match and getColorForLayout runs once for the font and
        // once for the background.
        if ((dirtyFlags & 5204) != 0 && style != null) {
            colorForLayout = style.getColorForLayout(fontColor);
        } else {
            colorForLayout = 0;
        }
        if ((dirtyFlags & 256) != 0 && style != null) {
            backgroundForLayout = style.getColorForLayout(backgroundColor);
        } else {
            backgroundForLayout = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            if (fontColorNull) {
                // Label fallbacks use the app black color, each resolved through the label's own
                // context.
                label1Color = ViewDataBinding.getColorFromResource(this.label1, pl.selvario.mylbpro.R.color.black);
            } else {
                label1Color = colorForLayout;
            }
            if (fontColorNull) {
                label5Color = ViewDataBinding.getColorFromResource(this.label5, pl.selvario.mylbpro.R.color.black);
            } else {
                label5Color = colorForLayout;
            }
            if (fontColorNull) {
                label3Color = ViewDataBinding.getColorFromResource(this.label3, pl.selvario.mylbpro.R.color.black);
            } else {
                label3Color = colorForLayout;
            }
            if (backgroundColorNull) {
                // The background falls back to the app white color, resolved through the root
                // layout's context.
                rootBackground = ViewDataBinding.getColorFromResource(this.rootLayout, pl.selvario.mylbpro.R.color.white);
            } else {
                rootBackground = backgroundForLayout;
            }
            if (fontColorNull) {
                label2Color = ViewDataBinding.getColorFromResource(this.label2, pl.selvario.mylbpro.R.color.black);
            } else {
                label2Color = colorForLayout;
            }
            if (fontColorNull) {
                label4Color = ViewDataBinding.getColorFromResource(this.label4, pl.selvario.mylbpro.R.color.black);
            } else {
                label4Color = colorForLayout;
            }
        } else {
            label1Color = 0;
            label2Color = 0;
            label3Color = 0;
            label4Color = 0;
            label5Color = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // The int color is wrapped in a color drawable before it is set as the root
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackground));
            this.label1.setTextColor(label1Color);
            this.label2.setTextColor(label2Color);
            this.label3.setTextColor(label3Color);
            this.label4.setTextColor(label4Color);
            this.label5.setTextColor(label5Color);
        }
    }

    @Override
    public void setStyle(Style style) {
        // Registering the style as local field 0 lets its notifications reach onFieldChange
        // through that slot.
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized (this) {
            // Bit 1 lies in mask 3, so the scheduled pass recomputes every color from the new
            // style.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
