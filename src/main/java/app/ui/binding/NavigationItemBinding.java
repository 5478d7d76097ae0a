/*
 * Binds a navigation list row: a title, a subtitle and a divider colored from a Style, plus
 * navigate and info icons, inside a ConstraintLayout. setStyle or a style notification sets bit
 * 0x1 and invalidateAll sets 0x2; executeBindings copies and clears the bits, works out which
 * colors the style supplies, and recolors the texts and divider only when one of those two bits
 * was set.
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

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import pl.selvario.mylbpro.R;

public class NavigationItemBinding extends MapLocationItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 3 are the title, subtitle and divider; only the two
        // icons are looked up by id here.
        viewIdMap.put(R.id.ivNavigate, 4);
        viewIdMap.put(R.id.ivInfo, 5);
    }

    public NavigationItemBinding(DataBindingComponent parentLayout, View root) {
        this(parentLayout, root, mapBindings(parentLayout, root, 6, includedLayouts, viewIdMap));
    }

    private NavigationItemBinding(DataBindingComponent parentLayout, View root, Object[] result) {
        super(parentLayout, root, 1, (ConstraintLayout) result[0], (AppCompatImageView) result[5], (AppCompatImageView) result[4], (TextView) result[1], (TextView) result[2], (View) result[3]);
        // Clears the tags on the root and the three views that executeBindings recolors; the two
        // icons are left alone.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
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
            // 0x2 requests a full pass; it overwrites rather than ORs, since a full pass covers
            // the style bit anyway.
            this.dirtyFlags = 2L;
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
        // Copying and clearing under the lock means a style change arriving during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Style style = this.Style;
        String headerFontColor = null;
        String bordersAndDividersColor = null;
        boolean isFontDefault = false;
        boolean isStrokeDefault = false;
        int dividerColor = 0;
        int titleColor = 0;
        int subtitleColor = 0;
        int headerColor = 0;
        int strokeColor = 0;

        // 0x3 means a new style or a full rebind; with a null style both color strings stay null,
        // so both defaults apply.
        if ((dirtyFlags &(0x3L)) != 0) {

            if (style != null) {
                headerFontColor = style.getHeaderFontColor();
                bordersAndDividersColor = style.getBordersAndDividersColor();
            }
            isFontDefault = headerFontColor == null;
            isStrokeDefault = bordersAndDividersColor == null;
            if ((dirtyFlags &(0x3L)) != 0) {
                // The added bits record which branch each color took: 0x4 and 0x40 when the style
                // has a header font color, 0x8 and 0x80 when it does not; 0x10 or 0x20 do the same
                // for the border color.
                if(isFontDefault) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags &(0x3L)) != 0) {

                if(isStrokeDefault) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


        }

        // Resolves the header color only when the style supplied one. Example: a style with a
        // header color and no border color turns flags 0x1 into 0x65, so 0x65 & 0x44 resolves
        // headerColor while 0x65 & 0x10 is 0 and strokeColor stays 0, unused.
        if ((dirtyFlags &(0x44L)) != 0) {


                if (style != null) {
                    headerColor = style.getColorForLayout(headerFontColor);
                }
        }
        if ((dirtyFlags &(0x10L)) != 0) {


                if (style != null) {
                    strokeColor = style.getColorForLayout(bordersAndDividersColor);
                }
        }
        // colors missing from the style fall back to black
        if ((dirtyFlags &(0x3L)) != 0) {
            titleColor = isFontDefault?getColorFromResource(this.titleText, R.color.black):headerColor;
            dividerColor = isStrokeDefault?getColorFromResource(this.divider, R.color.black):strokeColor;
            subtitleColor = isFontDefault?getColorFromResource(this.subtitleText, R.color.black):headerColor;
        }

        if ((dirtyFlags &(0x3L)) != 0) {

            this.subtitleText.setTextColor(subtitleColor);
            this.titleText.setTextColor(titleColor);
            // The divider gets the color as its background drawable, not as a tint.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
    }

    @Override
    public void setStyle(Style style) {
        // Registers the style as observed field 0, so its change notifications come back through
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
