/*
 * Colors the title of a header layout from a Style. The constructor maps four views, two through
 * binding tags and two through the view ids in sparseIds, and then invalidates. Whole-object Style
 * changes set bit 0 and invalidateAll sets bit 1. executeBindings snapshots the bits and, on
 * either one, sets the title text color from secondaryFontColor, or from a fixed color resource
 * when that string is null.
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

public class ItemQrCodeBinding extends IncludeHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts emptyIncludes = null;
    private static final SparseIntArray sparseIds;
    // dirty flags, one bit per bound expression
    private long dirtyFlags = -1;

    public ItemQrCodeBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, emptyIncludes, sparseIds));
    }
    private ItemQrCodeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count is 1, for the Style alone. Slots 0 and 1 come from binding tags
        // and slots 2 and 3 come from sparseIds, and each cast must fit its slot's view type.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Only the two views located through binding tags have their tags cleared here.
        this.rlHeader.setTag(null);
        this.tvHeaderTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    static {
        // The table lets mapBindings put the views with ids ivBackground and ivQrCode into slots 2
        // and 3.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.ivBackground, 2);
        sparseIds.put(R.id.ivQrCode, 3);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes the first pass set the title color even before any Style arrives. In
            // that case the fallback resource color is used.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(final Style Style, final int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0. Single-property notifications return
        // false and cause no rebind.
        switch (fieldId) {
            // 0 stands for a change of the whole observable
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a change made during the pass sets bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String styleSecondaryFontColor = null;
        Style style = this.mStyle;
        boolean styleSecondaryFontColorNull = false;
        int tvHeaderTitleColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (style != null) {
                // read style.secondaryFontColor
                styleSecondaryFontColor = style.getSecondaryFontColor();
            }


            // read style.secondaryFontColor == null
            styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
            // 0x4 marks a non-null color and 0x8 a null one. These local bits only decide whether
            // getColorForLayout is called below.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleSecondaryFontColorNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // A non-null secondaryFontColor sets 0x4, so getColorForLayout resolves it. When the
        // string is null, 0x8 is set instead, the call is skipped and the value stays 0, and the
        // title takes the resource color.
        int colorForLayoutStyleSecondaryFontColor = ((dirtyFlags & 0x4L) != 0 && style != null) ? style.getColorForLayout(styleSecondaryFontColor) : 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // style.secondaryFontColor == null ? @color/defaultMainPageTextFieldsFontColor : style.getColorForLayout(style.secondaryFontColor)
            tvHeaderTitleColor = styleSecondaryFontColorNull ? ViewDataBinding.getColorFromResource(this.tvHeaderTitle, R.color.defaultMainPageTextFieldsFontColor) : colorForLayoutStyleSecondaryFontColor;
        }
        // Without bit 0 or bit 1 the title keeps its current color.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvHeaderTitle.setTextColor(tvHeaderTitleColor);
        }
    }
}
