/*
 * Tints the background of a survey-tiles list's root LinearLayout from the Style's background
 * color, falling back to the transparent resource when that color is null. setStyle is not
 * overridden here. A whole-object change notification for observed field 0 sets bit 0x1, and
 * invalidateAll() sets 0x2. executeBindings() snapshots and clears the flags, chooses a conversion
 * branch, and applies the tint only when 0x1 or 0x2 was set. The divider, name text and both
 * RecyclerViews are only mapped and exposed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;
import androidx.databinding.adapters.Converters;

public class SurveysTilesBinding extends BaseListStyleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 are views reached only by id, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.divView, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvName, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvTiles, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvSurveys, 4);
    }
    /**
     * All bits start set, so hasPendingBindings() reports pending work until the first executeBindings() pass clears them.
     */
    private long mDirtyFlags = -1L;

    public SurveysTilesBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size, covering slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SurveysTilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the survey list in slot 4 comes before the tile
        // list in slot 3.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // The root is the only bound view, so its tag is the only one cleared.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind. executeBindings() tests 0x3, so this bit and a style change (0x1)
                // both repaint.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0 exists, and other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // fieldId 0 is the whole-object notification. A single-property change of the Style under
        // another id does not repaint.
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
            // The copy-and-clear inside the lock keeps bits set during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String styleBackgroundColor = null;
        int styleTextColor = 0;
        boolean styleTextColorNull = false;
        int styleTextColorcolorForLayout = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }

                // read style.backgroundColor == null
                styleTextColorNull = (styleBackgroundColor) == (null);
            // Example: a non-null background color sets 0x4, so getColorForLayout runs. A null one
            // sets 0x8, and the transparent resource is used instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleTextColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (style != null) {
                    // read style.colorForLayout(style.backgroundColor)
                    styleTextColorcolorForLayout = style.getColorForLayout(styleBackgroundColor);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read style.backgroundColor == null ? @color/transparent : style.colorForLayout(style.backgroundColor)
                styleTextColor = ((styleTextColorNull) ? (ViewDataBinding.getColorFromResource(linearLayout, pl.selvario.mylbpro.R.color.transparent)) : (styleTextColorcolorForLayout));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background tint takes a ColorStateList, so the single color is wrapped first.
            this.linearLayout.setBackgroundTintList(Converters.convertColorToColorStateList(styleTextColor));
        }
    }
}
