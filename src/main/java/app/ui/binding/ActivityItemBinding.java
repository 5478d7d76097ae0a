/*
 * Colors an activity row from a Style object. The title, date, status and detail text take the
 * style's paragraph font color, or the platform white when the style gives none. The constructor
 * maps the inflated views into slots, clears their tags and schedules a full rebind. Style changes
 * and invalidateAll set bits in mDirtyFlags. executeBindings later reads and clears those bits
 * under the same lock before it recolors the four text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralderel.model.Style;

public class ActivityItemBinding extends DetailRowBinding {

    // Includes are not used in this layout
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Map view IDs
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivActivity, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvMessage, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvLocationName, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvMessage2, 8);
    }

    /**
     * Bit 1 means the observed style changed and bit 2 means a full invalidation; all access is
     * synchronized on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine is the slot count, so the bindings array passed on has indices 0 to 8, matching the
        // casts below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 reserves one observable field, the style, which is registered at local id 0 and
        // reported through onFieldChange.
        super(bindingComponent, root, 1,
                (ImageView) bindings[5], // ivActivity
                (LinearLayout) bindings[0], // container
                (TextView) bindings[1], // dateText
                (TextView) bindings[7], // tvLocationName
                (TextView) bindings[6], // tvMessage
                (TextView) bindings[8], // tvMessage2
                (TextView) bindings[3], // titleText
                (TextView) bindings[4], // statusText
                (TextView) bindings[2]); // detailText

        // Clears the tags that were used to locate these views during mapping; the id-mapped views
        // are left as they are.
        container.setTag(null);
        titleText.setTag(null);
        dateText.setTag(null);
        statusText.setTag(null);
        detailText.setTag(null);

        setRootTag(root);
        // Forces a first pass even if no style is ever set; with a null style every text view
        // falls back to white.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because a full rebind already covers the style bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        // Only slot 0 is registered, so any other field id is ignored and reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) object, sourceId);
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // Only a change reported with source id 0 marks the binding dirty; other property ids
        // return false and leave the colors untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style styleLocal = this.style;

        int titleColor = 0;
        int dateColor = 0;
        int statusColor = 0;
        int detailColor = 0;

        String paragraphFontColor = null;
        boolean paragraphDefault = false;

        // Mask 3 covers both the style bit and the invalidation bit; for example, after
        // invalidateAll, 2 & 3 = 2, so the colors are recomputed.
        long lightVar = dirtyFlags & 3;
        if (lightVar != 0) {
            paragraphDefault = true;

            if (styleLocal != null) {
                paragraphFontColor = styleLocal.getParagraphFontColor();
            }
            if (paragraphFontColor != null) {
                paragraphDefault = false;
            }

            if (lightVar != 0) {
                // Records the branch taken: a non-null style color adds 4|16|64|256 (340), and the
                // default adds 8|32|128|512.
                dirtyFlags |= paragraphDefault ? 8L | 32L | 128L | 512L : 4L | 16L | 64L | 256L;
            }
        }

        int paragraphColor = 0;
        // getColorForLayout is reached only when a non-null paragraph color set the 340 bits;
        // otherwise paragraphColor stays 0 and is never used.
        if ((dirtyFlags & 340L) != 0 && styleLocal != null) { // 4 | 16 | 64 | 256
            paragraphColor = styleLocal.getColorForLayout(paragraphFontColor);
        }

        if (lightVar != 0) {
            // Each of the four views independently gets either white or the same paragraphColor,
            // so all four always match.
            titleColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(titleText, android.R.color.white)
                    : paragraphColor;
            dateColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(dateText, android.R.color.white)
                    : paragraphColor;
            detailColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(detailText, android.R.color.white)
                    : paragraphColor;
            statusColor = paragraphDefault
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(statusText, android.R.color.white)
                    : paragraphColor;
        }

        if (lightVar != 0) {
            this.titleText.setTextColor(titleColor);
            this.dateText.setTextColor(dateColor);
            this.statusText.setTextColor(statusColor);
            this.detailText.setTextColor(detailColor);
        }
    }
}
