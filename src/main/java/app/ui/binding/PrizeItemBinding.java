/*
 * Binds a prize row layout. The constructor maps five views, three by layout tag and two by id,
 * and schedules a pass. setStyle and any observed change to the registered Style set dirty bits,
 * and executeBindings turns those bits into text colors. Bits 0x1 (style) and 0x2 (invalidate all)
 * start the pass. Bits 0x4 to 0x20 are added inside it to record which colors are present, so
 * getColorForLayout runs only for colors the style actually has.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

/**
 * Applies style colors to titleText and valueText. The two image views have no bound values.
 */
public class PrizeItemBinding extends ItemPairBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only the two image views are looked up by id, in slots 3 and 4; slots 0 to 2 are the tagged
     * row, title and value views.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageViewPrize, 3);
        VIEW_IDS.put(R.id.ivFavourite, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public PrizeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private PrizeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 1
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the binding tags on the three bound views once mapBindings has used them to fill
        // the array.
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Field Setters

    @Override
    public void setStyle(Style Style) {
        // Moves observable slot 0 to the new Style and drops the earlier one, so later changes to
        // it arrive through onFieldChange; passing null only unregisters.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Only schedules executeBindings, so several setter calls made before the next frame
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setStyle that arrives during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.style;
        String databindStyleColorsBackgroundColor = null;
        int detailTextColor = 0;
        String databindStyleColorsParagraphFontColor = null;
        int titleTextColor = 0;
        boolean databindStyleColorsBackgroundColorIsNull = false;
        boolean databindStyleColorsParagraphFontColorIsNull = false;
        int databindStyleGetColorForLayoutStyleColorsParagraphFontColor = 0;
        int databindStyleGetColorForLayoutStyleColorsBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (style != null) {
                databindStyleColorsBackgroundColor = style.getBackgroundColor();
                databindStyleColorsParagraphFontColor = style.getParagraphFontColor();
            }
            // A null style leaves both strings null, so both flags become true and both views end
            // up black.
            databindStyleColorsBackgroundColorIsNull = databindStyleColorsBackgroundColor == null;
            databindStyleColorsParagraphFontColorIsNull = databindStyleColorsParagraphFontColor == null;

            // Mark which color lookups the current style needs
            if((dirtyFlags & 0x3L) != 0) {
                if(databindStyleColorsBackgroundColorIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(databindStyleColorsParagraphFontColorIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // Example: a style with a non-null background and a null paragraph color gives flags
        // 0x1|0x4|0x20. Only this lookup runs, and titleText falls back to black below.
        if ((dirtyFlags & 0x4L) != 0) {

            if (style != null) {
                databindStyleGetColorForLayoutStyleColorsBackgroundColor = style.getColorForLayout(databindStyleColorsBackgroundColor);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            if (style != null) {
                databindStyleGetColorForLayoutStyleColorsParagraphFontColor = style.getColorForLayout(databindStyleColorsParagraphFontColor);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // valueText takes the style's background color and titleText takes the paragraph font
            // color. Either one is black when the style or the color is null.
            detailTextColor = databindStyleColorsBackgroundColorIsNull ? ViewDataBinding.getColorFromResource(valueText, android.R.color.black) : databindStyleGetColorForLayoutStyleColorsBackgroundColor;
            titleTextColor = databindStyleColorsParagraphFontColorIsNull ? ViewDataBinding.getColorFromResource(titleText, android.R.color.black) : databindStyleGetColorForLayoutStyleColorsParagraphFontColor;

            this.titleText.setTextColor(titleTextColor);
            this.valueText.setTextColor(detailTextColor);
        }
    }
}
