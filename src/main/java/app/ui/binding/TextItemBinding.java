/*
 * Colours a three-label row that inherits LabelsRowBinding from a Style. The label uses the
 * secondary colour, the value uses the header colour and the caption uses the paragraph colour.
 * setStyle and observer notifications set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * copies and clears the flags, reads the three strings, picks either getColorForLayout or black
 * for each one, and writes all three colours. Each colour falls back to black on its own, so one
 * null string affects only its own view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class TextItemBinding extends LabelsRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Because the id map is null, every view is located through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;

    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order: label from slot 1, value from
        // slot 3 and caption from slot 2.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rowLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 2 is 0x2, which falls inside the 0x3 mask, so every colour is
                // recomputed.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateStyleDirty((Style) object, fieldId);
        }
        return false;
    }
    private boolean updateStyleDirty(Style StyleObj, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String styleParagraphFontColor = null;
        java.lang.String styleSecondaryFontColor = null;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorNull = false;
        boolean styleSecondaryFontColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int styleColorForLayoutStyleHeaderFontColor = 0;
        int styleColorForLayoutStyleSecondaryFontColor = 0;
        int styleColorForLayoutStyleParagraphFontColor = 0;
        int valueTextColor = 0;
        int labelTextColor = 0;
        int captionTextColor = 0;

        Style style = this.style;

        // Mask 0x3 combines 0x1 (style) and 0x2 (invalidateAll). The branch bits set below all lie
        // above these two.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null style leaves all three strings null, so every view turns black.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.headerFontColor == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                // read style.secondaryFontColor == null
                styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
                // read style.paragraphFontColor == null
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // For the header colour, 0x10 means present and 0x20 means the black fallback.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // For the secondary colour, 0x40 means present and 0x80 means black.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleSecondaryFontColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // For the paragraph colour, 0x4 means present and 0x8 means black. These values reuse
            // bit positions only inside the local copy, so they never mix with stored request
            // bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Each conversion is gated by its own "present" bit. For example, a non-null header with a
        // null secondary sets 0x10 and 0x80, so only the header is converted and labelText gets
        // black.
        if ((dirtyFlags & 0x10L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    styleColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.secondaryFontColor)
                    styleColorForLayoutStyleSecondaryFontColor = style.getColorForLayout(styleSecondaryFontColor);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.paragraphFontColor)
                    styleColorForLayoutStyleParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
                }
        }

        // The value view takes the header colour and the label takes the secondary colour, which
        // is the reverse of what the declaration order might suggest.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (style.paragraphFontColor == null) ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                captionTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(captionText, android.R.color.black)) : (styleColorForLayoutStyleParagraphFontColor));
                // read (style.headerFontColor == null) ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                valueTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(valueText, android.R.color.black)) : (styleColorForLayoutStyleHeaderFontColor));
                // read (style.secondaryFontColor == null) ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
                labelTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(labelText, android.R.color.black)) : (styleColorForLayoutStyleSecondaryFontColor));
        }
        // The views are updated only when a request bit was set, matching the condition under
        // which the colours were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.captionText.setTextColor(captionTextColor);
            this.labelText.setTextColor(labelTextColor);
            this.valueText.setTextColor(valueTextColor);
        }
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Re-registering slot 0 moves the observer to the new style, so its whole-object
        // notifications reach onFieldChange.
        updateRegistration(0, style);
        this.style = style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property listeners on the binding are told before the rebind is scheduled.
        notifyPropertyChanged(26);
        // The rebind is scheduled rather than run immediately, so several consecutive calls lead
        // to one pass.
        super.requestRebind();
    }
}
