/*
 * Binds a scrolling commissions screen that holds a card, guidelines, a list, a history label and
 * an included summary layout. It colors only the scroll view's background from an observable
 * Style. setStyle and Style change notifications set bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots those bits and reads the background color string, then applies either
 * the result of getColorForLayout or the app's white when the string or the Style is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralderel.model.Style;

public class InvoicesCardBinding extends CommissionsFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;
    private final androidx.core.widget.NestedScrollView scrollView;
    private final CommissionsSummaryBinding includedLayout;

    static {
        // Each value is a slot in the seven-element array from mapBindings: slots 3 to 6 are
        // filled by id here, and slots 0 to 2 come from layout tags.
        viewIdMap.put(pl.selvario.mylbpro.R.id.glStart, 3);
        viewIdMap.put(pl.selvario.mylbpro.R.id.glEnd, 4);
        viewIdMap.put(pl.selvario.mylbpro.R.id.tvCommissionHistory, 5);
        viewIdMap.put(pl.selvario.mylbpro.R.id.rvInvoices, 6);
    }

    public InvoicesCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private InvoicesCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.cardView.setTag(null);
        // Slot 0 is the root scroll view, whose background is the only color this binding sets.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Slot 2 holds the include's root; when it is absent, includedLayout stays null and any
        // code that uses it must check.
        this.includedLayout = bindings[2] != null ? CommissionsSummaryBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // Bit 0x2 makes the first pass paint the white fallback even with no Style set.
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
        // Only field id 0 dirties the binding; other field ids return false and change nothing.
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
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a change that arrives during binding,
            // because it sets the field again and triggers another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String styleBackgroundColor = null;
        int colorForLayoutStylebackgroundColor = 0;
        Style style = this.mStyle;
        java.lang.Boolean styleBackgroundColorIsNull = false;
        int scrollViewBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read style.backgroundColor
            styleBackgroundColor = (style != null) ? style.getBackgroundColor() : null;
            // read style.backgroundColor == null
            styleBackgroundColorIsNull = (styleBackgroundColor == null);
            // The local bit 0x4 means the background string is present and 0x8 that it is absent;
            // for example, a Style whose background is null sets 0x8, skips getColorForLayout, and
            // the scroll view gets white.
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleBackgroundColorIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // getColorForLayout is called only for a present string; with a null Style the string is
        // null too, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // read style.getColorForLayout(style.backgroundColor)
            colorForLayoutStylebackgroundColor = (style != null) ? style.getColorForLayout(styleBackgroundColor) : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            scrollViewBackgroundColor = styleBackgroundColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.scrollView, pl.selvario.mylbpro.R.color.white) : colorForLayoutStylebackgroundColor;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The color is applied as a ColorDrawable background and replaces any background the
            // layout gave the scroll view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, androidx.databinding.adapters.Converters.convertColorToDrawable(scrollViewBackgroundColor));
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Registering under local field 0 routes this Style's notifications to onFieldChange and
        // drops the previous registration.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of id 26 and then schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
