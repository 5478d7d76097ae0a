/*
 * Colors the title and subtitle of a weather header from the Style's paragraph font color, falling
 * back to the transparent resource when that color is null. setStyle() registers the Style as
 * observed field 0, sets bit 0x1 and requests a rebind, and invalidateAll() sets 0x2.
 * executeBindings() snapshots and clears the flags, sets one branch bit per text view, converts
 * the color once when it is non-null, and gives both text views the same result. The weather icon
 * is mapped and exposed but not colored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class WeatherIconBinding extends BaseHeaderStyleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 3, the icon, is the only view reached only by id. Slots 0 to 2 are the root and the
        // two text views.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivWeatherIcon, 3);
    }
    /**
     * All bits start set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long mDirtyFlags = -1L;

    public WeatherIconBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size, covering slots 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WeatherIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-only icon from slot 3 is passed first, ahead of the root in slot 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the three bound views, while the icon keeps its own.
        this.constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
        // fieldId 0 is the whole-object notification. A single-property change under another id
        // leaves the colors unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStyle(Style Style) {
        // The style field and bit 0x1 are both in place before notifyPropertyChanged and requestRebind() are
        // called.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String styleParagraphFontColor = null;
        int styleTextColor = 0;
        boolean styleTextColorNull = false;
        int styleTextColorcolorForLayout = 0;
        int styleIsDarkColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (style != null) {
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }

                // read style.paragraphFontColor == null
                styleTextColorNull = (styleParagraphFontColor) == (null);
            // Each branch sets two bits, one for each text view. The non-null pair 0x4|0x10 equals
            // 0x14, the mask tested next.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleTextColorNull) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }
        }
        // Because 0x14 covers both non-null bits, one getColorForLayout call serves both the title
        // and the subtitle.
        if ((dirtyFlags & 0x14L) != 0) {

                if (style != null) {
                    // read style.colorForLayout(style.paragraphFontColor)
                    styleTextColorcolorForLayout = style.getColorForLayout(styleParagraphFontColor);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read style.paragraphFontColor == null ? @color/transparent : style.colorForLayout(style.paragraphFontColor)
                styleTextColor = ((styleTextColorNull) ? (ViewDataBinding.getColorFromResource(titleText, pl.selvario.mylbpro.R.color.transparent)) : (styleTextColorcolorForLayout));
                // read style.paragraphFontColor == null ? @color/transparent : style.colorForLayout(style.paragraphFontColor)
                styleIsDarkColor = ((styleTextColorNull) ? (ViewDataBinding.getColorFromResource(subtitleText, pl.selvario.mylbpro.R.color.transparent)) : (styleTextColorcolorForLayout));
        }
        // With neither 0x1 nor 0x2 set, the header text colors are left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(styleTextColor);
            this.subtitleText.setTextColor(styleIsDarkColor);
        }
    }
}
