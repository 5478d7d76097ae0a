/*
 * Recolors three texts of an asset card from a style: one label takes the header font color and
 * two texts take the paragraph font color, each converted by the style itself. A style change or a
 * full invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * those bits under the object lock before it touches any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class AssetInfoBinding extends AssetInfoLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 are filled by id. Slots 0 to 3, the root and the three recolored texts, are
        // found by their layout tags, hence the array size of 7 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivGuid, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llAssetInfo, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlVoucherName, 6);
    }
    @NonNull
    private final LinearLayout root;

    public AssetInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AssetInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the style, which is the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textExtra.setTag(null);
        this.textLabel.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and schedules the first pass once every
        // view is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            case pl.selvario.mylbpro.BR._all: {
                synchronized(this) {
                    // Only the whole-object change id sets bit 0x1; any other id returns false and
                    // causes no rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets a change that arrives mid-pass set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String styleHeaderFontColor = null;
        int stylePrimaryColorForLayout = 0;
        String styleParagraphFontColor = null;
        int stylePrimaryColorForLayout1 = 0;

        // Either bit 0x1 or bit 0x10 leads here. With a null style both color ints stay 0, which
        // is fully transparent as ARGB, and all three texts receive it.
        if ((dirtyFlags & 0x11L) != 0) {
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }

                // This block needs the strings read in the block above, so the two blocks must
                // keep this order.
                if (style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    stylePrimaryColorForLayout = style.getColorForLayout(styleHeaderFontColor);
                    // read style.getColorForLayout(style.paragraphFontColor)
                    stylePrimaryColorForLayout1 = style.getColorForLayout(styleParagraphFontColor);
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.textExtra.setTextColor(stylePrimaryColorForLayout1);
            this.textLabel.setTextColor(stylePrimaryColorForLayout);
            this.textSecondary.setTextColor(stylePrimaryColorForLayout1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
