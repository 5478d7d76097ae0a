/*
 * Colours five labels in a LinearLayout from a Style: the first label takes the header font colour
 * and the other four share the secondary font colour. Each label falls back to platform black when
 * the style or its colour is missing. A new or changed style sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings turns either bit into one read of both colour strings and one setTextColor
 * per label.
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

public class VoucherDetailsBinding3 extends StyledStatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: mapBindings fills all six slots, the layout and the five labels, without id
     * lookups.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public VoucherDetailsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoucherDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the Style at index 0, whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Tags are cleared once the views are held in fields; setRootTag then ties this binding to
        // the root.
        this.layout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser, replacing the all-ones mDirtyFlags with 0x2 before any
        // pass; the flags are read and written only inside synchronized(this).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, which the 0x3 mask accepts, so all five colours are
                // recomputed on the next pass.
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
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids are ignored.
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
        // The flags are copied and zeroed under the lock so that a change during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerFontColor = null;
        java.lang.String secondaryFontColor = null;
        Style style = this.style;
        boolean headerFontColorNull = false;
        boolean secondaryFontColorNull = false;
        int colorForLayoutHeaderFontColor = 0;
        int colorForLayoutSecondaryFontColor = 0;
        int labelOneTextColor = 0;
        int labelTwoTextColor = 0;
        int labelThreeTextColor = 0;
        int labelFourTextColor = 0;
        int labelFiveTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (style != null) {
                    // read style.headerFontColor
                    headerFontColor = style.getHeaderFontColor();
                    // read style.secondaryFontColor
                    secondaryFontColor = style.getSecondaryFontColor();
                }

                // read style.headerFontColor == null
                headerFontColorNull = (headerFontColor) == (null);
                // read style.secondaryFontColor == null
                secondaryFontColorNull = (secondaryFontColor) == (null);
            // The header colour sets 0x400 when non-null and 0x800 when null; the secondary colour
            // sets four bits for either outcome.
            if((dirtyFlags & 0x3L) != 0) {
                if(headerFontColorNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(secondaryFontColorNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // 0x154 is 0x4|0x10|0x40|0x100, the non-null secondary bits, so a null secondary string
        // skips getColorForLayout and falls back to black.
        if ((dirtyFlags & 0x154L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(secondaryFontColor)
                colorForLayoutSecondaryFontColor = style.getColorForLayout(secondaryFontColor);
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(headerFontColor)
                colorForLayoutHeaderFontColor = style.getColorForLayout(headerFontColor);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a Style with a headerFontColor and a null secondaryFontColor gives labelOne
            // getColorForLayout(headerFontColor) and labels two to five platform black.
            labelThreeTextColor = (secondaryFontColorNull) ? (ViewDataBinding.getColorFromResource(labelThree, android.R.color.black)) : (colorForLayoutSecondaryFontColor);
            labelTwoTextColor = (secondaryFontColorNull) ? (ViewDataBinding.getColorFromResource(labelTwo, android.R.color.black)) : (colorForLayoutSecondaryFontColor);
            labelFourTextColor = (secondaryFontColorNull) ? (ViewDataBinding.getColorFromResource(labelFour, android.R.color.black)) : (colorForLayoutSecondaryFontColor);
            labelFiveTextColor = (secondaryFontColorNull) ? (ViewDataBinding.getColorFromResource(labelFive, android.R.color.black)) : (colorForLayoutSecondaryFontColor);
            labelOneTextColor = (headerFontColorNull) ? (ViewDataBinding.getColorFromResource(labelOne, android.R.color.black)) : (colorForLayoutHeaderFontColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                        // Applied only when 0x1 or 0x2 was in the snapshot.
                        this.labelOne.setTextColor(labelOneTextColor);
                        this.labelTwo.setTextColor(labelTwoTextColor);
                        this.labelThree.setTextColor(labelThreeTextColor);
                        this.labelFour.setTextColor(labelFourTextColor);
                        this.labelFive.setTextColor(labelFiveTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
