/*
 * Concrete binding for a profile layout with a tab layout and a fragment container. It paints two
 * backgrounds from a Style: the root layout from the background colour and the framed container
 * from the top bar colour. setStyle registers the style at local field 0 and marks it dirty.
 * executeBindings snapshots and clears the flags under the lock, records whether each colour is
 * present, converts present colours with getColorForLayout and uses the white colour resource for
 * missing ones, so a null style paints both backgrounds white.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ProfileTabsBinding extends ProfileBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // Views found by id go to slots 2 to 5, while slot 0 (the root layout) and slot 1 (the
        // container) come from layout tags.
        viewsById.put(pl.selvario.mylbpro.R.id.tabLayout, 2);
        viewsById.put(pl.selvario.mylbpro.R.id.tabItemOverview, 3);
        viewsById.put(pl.selvario.mylbpro.R.id.tabItemAccount, 4);
        viewsById.put(pl.selvario.mylbpro.R.id.flProfileContainer, 5);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Value 1 marks a style change and 2 a full rebind. Bits 4/8 and 16/32 are set only in the
     * local copy inside executeBindings, to record whether each colour string is present or
     * missing.
     */
    private long dirtyFlags = -1L;

    public ProfileTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsById));
    }

    private ProfileTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[1]
                , (FragmentContainerView) bindings[5]
                , (TabItem) bindings[4]
                , (TabItem) bindings[3]
                , (TabLayout) bindings[2]
        );
        // Initialize Views
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Register View
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 marks the style dirty; any other id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStyle(Style Style) {
        updateRegistration(0, Style);
        this.style = Style;
        // The bit is set under the lock before the rebind request, so the pending pass includes
        // the new style.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 passes the mask 3, so the first pass repaints both backgrounds even before
            // any style is set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.style;
        long bind_flag_value = 3L & dirtyFlags;
        String value_BackgroundColor = null;
        int value_ColorForLayout = 0;
        int value_ColorForLayout1 = 0;
        String styleValue = null;
        boolean passed_H = false;
        boolean value_H1 = false;

        if (bind_flag_value != 0) {
            if (style != null) {
                value_BackgroundColor = style.getBackgroundColor();
                styleValue = style.getTopBarColor();
            }
            // Worked case: a background colour that is set with a top bar colour that is missing
            // gives bits 4 and 32. Only the background colour is converted, and the container
            // falls back to white.
            passed_H = value_BackgroundColor == null;
            value_H1 = styleValue == null;

            if ((dirtyFlags & 3 /*3=0x3*/) != 0) {

                if (passed_H) {
                    dirtyFlags |= 8 /*8=0x8*/;
                } else {
                    dirtyFlags |= 4 /*4=0x4*/;
                }
            }
            if ((dirtyFlags & 3 /*3=0x3*/) != 0) {

                if (value_H1) {
                    dirtyFlags |= 32 /*32=0x20*/;
                } else {
                    dirtyFlags |= 16 /*16=0x10*/;
                }
            }
        }
        // Bit 4 is set only when the background colour string exists, so getColorForLayout never
        // receives a null here.
        if ((dirtyFlags & 4 /*4=0x4*/) != 0) {

            if (style != null) {
                value_ColorForLayout = style.getColorForLayout(value_BackgroundColor);
            }
        }

        if ((dirtyFlags & 16 /*16=0x10*/) != 0) {

            if (style != null) {
                value_ColorForLayout1 = style.getColorForLayout(styleValue);
            }
        }
        // a missing colour in the style falls back to white
        if ((dirtyFlags & 3 /*3=0x3*/) != 0) {

            // The fallback replaces value_ColorForLayout, which stayed 0 because bit 4 was not
            // set.
            if (passed_H) {

                value_ColorForLayout = getColorFromResource(rootLayout, pl.selvario.mylbpro.R.color.white);
            }

            if (value_H1) {

                value_ColorForLayout1 = getColorFromResource(container, pl.selvario.mylbpro.R.color.white);
            }
        }
        if ((dirtyFlags & 3 /*3=0x3*/) != 0) {

            // convertColorToDrawable wraps each colour int in a ColorDrawable, which replaces the
            // view's background from the layout.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(value_ColorForLayout1));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(value_ColorForLayout));
        }
    }
}
