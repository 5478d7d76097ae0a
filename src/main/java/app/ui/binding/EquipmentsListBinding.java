/*
 * Colors the equipments list header text and divider from the Style held in the superclass field
 * style, which is read afresh on each pass. mDirtyFlags gets 0x1 when that style reports a change
 * and 0x2 from invalidateAll. executeBindings takes and clears these bits, then sets higher bits
 * in its local copy to choose, for each view, between converting a style color string and a
 * resource fallback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralderel.model.Style;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import pl.selvario.mylbpro.R;

/**
 * Binds the equipments list layout. Slots 0–3 (refresh layout, htmlText, text, divider) are
 * colored from style, and slots 4–6 come from the ids below.
 */
public class EquipmentsListBinding extends ListFragmentBinding {

    /**
     * No included layouts, so mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Replaced by 0x2 when the constructor calls invalidateAll; accessed only inside synchronized
     * blocks on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlEquipmentsListRoot, 4);
        sViewsWithIds.put(R.id.ivBackground, 5);
        sViewsWithIds.put(R.id.rvEquipmentsList, 6);
    }

    public EquipmentsListBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EquipmentsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[6]
                , (SwipeRefreshLayout) bindings[0]
                , (HtmlTextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        // Clearing the binding tags that mapBindings used to find slots 0 to 3 leaves those views'
        // tags free.
        swipeRefresh.setTag(null);
        htmlText.setTag(null);
        text.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the next pass recolors all three views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only fieldId 0 marks the style dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int listNullReCaJavaLangInt = 0;
        Style style = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made during the pass sets bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int recommendationTextJavaLangInt = 0;
        int textColor = 0;
        String style1TextElementBnT = null;
        // Read after the lock is released, so a style replaced later is picked up by the next
        // pass.
        style = this.style;
        String discountItemsStyleActiv = null;
        int listsDiscountBundleIn = 0;
        int listNullDiscountItems = 0;
        int listNullTextJavaLangInt = 0;
        if ((dirtyFlags & (0x3L)) != 0) {
            if (style != null) {
                style1TextElementBnT = style.getHeaderFontColor();
                discountItemsStyleActiv = style.getBordersAndDividersColor();
            }
            listNullReCaJavaLangInt = ((style1TextElementBnT) == (null)) ? 1 : 0;
            listNullDiscountItems = ((discountItemsStyleActiv) == (null)) ? 1 : 0;
            if ((dirtyFlags & (0x3L)) != 0) {
                // A null header color sets 0x8 and 0x20, the black fallbacks; otherwise 0x4 and
                // 0x10 mark conversion. The fallback below tests the null marker directly rather
                // than these bits.
                if (listNullReCaJavaLangInt != 0) {
                    dirtyFlags |= 0x8;
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x4;
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & (0x3L)) != 0) {
                // 0x80 marks the resource fallback for the divider, and 0x40 marks conversion of
                // the borders and dividers color.
                if (listNullDiscountItems != 0) dirtyFlags |= 0x80;
                else dirtyFlags |= 0x40;
            }
        }
        // Example: a style with a non-null borders color gives 0x40, so the string is converted
        // here and the divider fallback below is skipped; a null style leaves both strings null,
        // so every view gets its fallback.
        if ((dirtyFlags & (0x40L)) != 0) {
            if (style != null) {
                listsDiscountBundleIn = style.getColorForLayout(discountItemsStyleActiv);
            }
        }
        // 0x14 matches either convert marker, so the header color is converted once and shared by
        // htmlText and text.
        if ((dirtyFlags & (0x14L)) != 0) {
            if (style != null) {
                listNullTextJavaLangInt = style.getColorForLayout(style1TextElementBnT);
            }
        }
        if ((dirtyFlags & (0x3L)) != 0) {
            // Both text views share one converted color, but each resolves its own black fallback
            // against its own view.
            if (listNullReCaJavaLangInt != 0) {
                textColor = ViewDataBinding.getColorFromResource(text, android.R.color.black);
            } else {
                textColor = listNullTextJavaLangInt;
            }
            if (listNullReCaJavaLangInt != 0) {
                recommendationTextJavaLangInt = ViewDataBinding.getColorFromResource(htmlText, android.R.color.black);
            } else {
                recommendationTextJavaLangInt = listNullTextJavaLangInt;
            }
            if (listNullDiscountItems != 0) {
                listsDiscountBundleIn = ViewDataBinding.getColorFromResource(divider, R.color.defaultMainPageTextFieldsFontColor);
            }
        }
        if ((dirtyFlags & (0x3L)) != 0) {
            htmlText.setTextColor(recommendationTextJavaLangInt);
            text.setTextColor(textColor);
            // The divider shows its color through its background, so the int is wrapped in a
            // drawable.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(listsDiscountBundleIn));
        }
    }

}
