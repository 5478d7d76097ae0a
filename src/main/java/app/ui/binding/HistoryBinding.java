/*
 * Colors a history row layout from an observable Style. Four text views take the header font color
 * and a divider takes the borders-and-dividers color; each falls back to platform black when the
 * Style or its color string is null. setStyle and Style change notifications set bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears those bits, works out the colors
 * and pushes them to the views. The background image and the list are only located by id and are
 * never colored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ralderel.model.Style;

public class HistoryBinding extends ActivityFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with no expressions are found by resource id, and each value is the view's slot in the
     * array from mapBindings, so 6 and 7 must stay below the size 8 passed there.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(pl.selvario.mylbpro.R.id.ivBackground, 6);
        viewIdMap.put(pl.selvario.mylbpro.R.id.rvHistory, 7);
    }

    public HistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private HistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (android.view.View) bindings[5]
        );
        // mapBindings found these views through layout tags; clearing the tags leaves them unset
        // once mapping is done.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.valueView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass applies the black fallbacks even before any Style is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // Only field id 0 dirties the binding; a notification with any other field id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives mid-bind
            // sets the field again and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBordersAndDividersColor = null;
        int colorForLayoutStyleheaderFontColor = 0;
        Style style = this.mStyle;
        int colorForLayoutStylebordersAndDividersColor = 0;
        java.lang.Boolean styleHeaderFontColorIsNull = false;
        java.lang.Boolean styleBordersAndDividersColorIsNull1 = false;
        int titleViewTextColor = 0;
        int subtitleViewTextColor = 0;
        int dateViewTextColor = 0;
        int valueViewTextColor = 0;
        int dividerBackgroundColor = 0;

        // Either 0x1 or 0x2 means the Style must be read again; with a null Style both strings
        // stay null and every view gets its fallback.
        if ((dirtyFlags & 0x3L) != 0) {
            // read style.headerFontColor
            styleHeaderFontColor = (style != null) ? style.getHeaderFontColor() : null;
            // read style.bordersAndDividersColor
            styleBordersAndDividersColor = (style != null) ? style.getBordersAndDividersColor() : null;
            // read style.headerFontColor == null
            styleHeaderFontColorIsNull = (styleHeaderFontColor == null);
            // read style.bordersAndDividersColor == null
            styleBordersAndDividersColorIsNull1 = (styleBordersAndDividersColor == null);
            // The higher bits go only into the local copy and record which branch the later steps
            // take: a present header color adds 0x4, 0x10, 0x40 and 0x100, and an absent one adds
            // 0x8, 0x20, 0x80 and 0x200.
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleHeaderFontColorIsNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                if (styleBordersAndDividersColorIsNull1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // 0x400 is set only when the borders color string is non-null, so the divider color is
        // resolved only then.
        if ((dirtyFlags & 0x400L) != 0) {
            // read style.getColorForLayout(style.bordersAndDividersColor)
            colorForLayoutStylebordersAndDividersColor = (style != null) ? style.getColorForLayout(styleBordersAndDividersColor) : 0;
        }

        // 0x154 is 0x100|0x40|0x10|0x4, the four present-header bits, so getColorForLayout runs
        // only when the header string exists; a null header sets 0x8|0x20|0x80|0x200 and skips the
        // call.
        if ((dirtyFlags & 0x154L) != 0) {
            // read style.getColorForLayout(style.headerFontColor)
            colorForLayoutStyleheaderFontColor = (style != null) ? style.getColorForLayout(styleHeaderFontColor) : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null header color makes getColorFromResource look up android.R.color.black through
            // the view; otherwise the value from getColorForLayout is used.
            valueViewTextColor = styleHeaderFontColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.valueView, android.R.color.black) : colorForLayoutStyleheaderFontColor;
            dateViewTextColor = styleHeaderFontColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.dateView, android.R.color.black) : colorForLayoutStyleheaderFontColor;
            titleViewTextColor = styleHeaderFontColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.titleView, android.R.color.black) : colorForLayoutStyleheaderFontColor;
            subtitleViewTextColor = styleHeaderFontColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleView, android.R.color.black) : colorForLayoutStyleheaderFontColor;
            dividerBackgroundColor = styleBordersAndDividersColorIsNull1 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.divider, android.R.color.black) : colorForLayoutStylebordersAndDividersColor;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(titleViewTextColor);
            this.subtitleView.setTextColor(subtitleViewTextColor);
            this.dateView.setTextColor(dateViewTextColor);
            this.valueView.setTextColor(valueViewTextColor);
            // The divider's color becomes a ColorDrawable background, not a text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBackgroundColor));
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Registering under local field 0 sends later notifications from this Style to
        // onFieldChange as localFieldId 0; a new Style replaces the old one in that slot.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the change under id 26; requestRebind then schedules executeBindings to apply
        // the new colors.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
