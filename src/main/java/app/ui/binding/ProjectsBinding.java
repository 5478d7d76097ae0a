/*
 * Concrete binding that paints a ConstraintLayout root's background from a Style and passes the
 * projects RecyclerView to its parent class. setStyle registers the style, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 4. executeBindings takes and clears the flags
 * under the lock. When bit 1 or 4 is set, it uses the transparent colour resource if the style or
 * its backgroundColor is null, and otherwise style.getColorForLayout(backgroundColor).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class ProjectsBinding extends StyledRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id into slot 1, and the root fills slot 0.
        sViewsWithIds.put(R.id.rvProjects, 1);
    }


    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ProjectsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProjectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        // The root is kept because executeBindings sets its background. Its tag is cleared before
        // root is tagged with this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reacts only to field id 0, by setting bit 1. Other property ids return false and cause no
     * rebind.
     */
    private boolean onChangeStyle(Style object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object
                        , fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The style is read once into a local, so the whole pass uses one value even if setStyle
        // runs meanwhile.
        com.ralderel.model.Style style = this.style;
        int valueAsInt = 0;
        boolean styleBackgroundColorHasDefault = false;
        java.lang.String styleBackgroundColor = null;
        if ((dirtyFlags & 5) != 0) {


                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }


                // read style.backgroundColor == null
                styleBackgroundColorHasDefault = (styleBackgroundColor) == (null);
            // Bit 16 marks the null-colour branch and bit 8 the lookup branch. Only bit 8 gates
            // the getColorForLayout call below, so that call only ever receives a non-null string.
            if ((dirtyFlags & 5) != 0) {
                if (styleBackgroundColorHasDefault) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }
        }
        if ((dirtyFlags & 8) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(styleBackgroundColor)
                    valueAsInt = style.getColorForLayout(styleBackgroundColor);
                }
        }
            // style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
            valueAsInt = styleBackgroundColorHasDefault ? ViewDataBinding.getColorFromResource(rootLayout, R.color.transparent) : valueAsInt;

        // The value computed above is written only under bit 1 or 4. It is wrapped as a colour
        // drawable, so any earlier background is replaced.
        if ((dirtyFlags & 5) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(valueAsInt));
        }
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        // Registers slot 0 on the new style, replacing any earlier registration, so later changes
        // to it reach onFieldChange.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
