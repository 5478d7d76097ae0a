/*
 * Binds a weather row: a weather icon and title and subtitle texts inside a ConstraintLayout, with
 * the texts colored from a Style's paragraph font color. setStyle or a style notification sets bit
 * 0x1 and invalidateAll sets 0x8; executeBindings copies and clears the bits and, when either is
 * set, recolors both texts in one pass.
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

import pl.selvario.mylbpro.R;

public class WeatherItemBinding extends StyledHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the icon is looked up by id; slot 0 is the root and slots 1 and 2 are the title and
        // subtitle.
        viewIdMap.put(R.id.ivWeatherIcon, 3);
    }

    public WeatherItemBinding(DataBindingComponent parentLayout, View root) {
        this(parentLayout, root, mapBindings(parentLayout, root, 4, includedLayouts, viewIdMap));
    }

    private WeatherItemBinding(DataBindingComponent parentLayout, View root, Object[] result) {
        super(parentLayout, root, 1, (AppCompatImageView) result[3], (ConstraintLayout) result[0], (TextView) result[1], (TextView) result[2]);
        // Clears the tags on the root and the two texts that executeBindings recolors.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean invalidateStyle(Style value, int objectKey) {
        if (objectKey != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 requests a full pass and replaces any pending style bit.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return invalidateStyle((Style) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the lock lets a change that arrives mid-pass set new bits and
        // schedule another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Style style = this.Style;
        String paragraphFontColor = null;
        boolean isFontDefault = false;
        int titleColor = 0;
        int colorForLayout = 0;
        int subtitleColor = 0;

        if ((dirtyFlags &(0x9L)) != 0) {


                if (style != null) {
                    paragraphFontColor = style.getParagraphFontColor();
                }
            isFontDefault = paragraphFontColor == null;
            if ((dirtyFlags &(0x9L)) != 0) {
                // 0x20 and 0x80 record that the style has no paragraph font color, 0x10 and 0x40
                // that it has one; a null style counts as having none.
                if(isFontDefault) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

        }

        // 0x50 is set only on the branch where a color exists, so getColorForLayout runs only
        // then. Example: invalidateAll with no style gives 0x8, which becomes 0xA8; 0xA8 & 0x50 is
        // 0, so the lookup is skipped.
        if ((dirtyFlags &(0x50L)) != 0) {


                if (style != null) {
                    colorForLayout = style.getColorForLayout(paragraphFontColor);
                }
        }
        // without a paragraph font color in the style the texts fall back to black
        if ((dirtyFlags &(0x9L)) != 0) {
            titleColor = isFontDefault?getColorFromResource(this.titleText, android.R.color.black):colorForLayout;
            subtitleColor = isFontDefault?getColorFromResource(this.subtitleText, android.R.color.black):colorForLayout;
        }

        if ((dirtyFlags &(0x9L)) != 0) {

            this.subtitleText.setTextColor(subtitleColor);
            this.titleText.setTextColor(titleColor);
        }
    }

    @Override
    public void setStyle(Style style) {
        // Registers the style as observed field 0, so its change notifications return through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, style);
        this.Style = style;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }
}
