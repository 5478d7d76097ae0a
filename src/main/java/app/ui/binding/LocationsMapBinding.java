/*
 * Binds a map screen whose root and list backgrounds follow an observable Style. It nests a
 * separate binding for an included bottom-sheet layout. mapBindings fills a 5-slot array, and the
 * constructor wires the include as a contained binding, so invalidation, pending checks and
 * binding passes here also reach it. setStyle and style changes set bits in mDirtyFlags.
 * executeBindings takes and clears them, and uses white from resources when the style has no
 * background.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class LocationsMapBinding extends FragmentMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The view in slot 2 contains an include of bottom_sheet_locations,
        // whose binding goes to slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, new String[]{"bottom_sheet_locations"}, new int[]{3}, new int[]{R.layout.bottom_sheet_locations});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapFragment, 4);
    }
    /**
     * 0x1 marks a style change and 0x2 a full invalidation. Starting at -1 keeps bindings pending
     * until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Binding of the included layout; invalidateAll, hasPendingBindings and executeBindings each
     * forward to it.
     */
    private final ListContentBinding mboundView01;

    public LocationsMapBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationsMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[2]
                , (FragmentContainerView) bindings[4]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ListContentBinding) bindings[3];
        // Registers the include as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.mboundView01);

        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views are rebound in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if(mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 marks the style dirty; returning true lets the superclass request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Observes the new style at slot 0 and drops any earlier one before storing it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style mStyle = this.style;
        String mStyleBackgroundColor = null;
        boolean backgroundColorMissing = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (mStyle != null) {
                    mStyleBackgroundColor = mStyle.getBackgroundColor();
                }
                // Example: a style with a null background, or no style at all, sets 0x8 and 0x20.
                // A defined background sets 0x4 and 0x10.
                backgroundColorMissing = mStyleBackgroundColor == null;
                if(backgroundColorMissing) {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                }
        }
        // the style color is only resolved when the style defines a background
        int backgroundLayoutColor = 0;
        // 0x14 holds the two present bits, so the color is resolved only when the background is
        // defined.
        if ((dirtyFlags & 0x14L) != 0 && mStyle != null) {
            backgroundLayoutColor = mStyle.getColorForLayout(mStyleBackgroundColor);
        }
        int rootBackgroundColor = 0;
        int listBackgroundColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // With no background, both views get white from resources, each read through its
                // own view. Otherwise both share the one resolved color.
                rootBackgroundColor = backgroundColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.white) : backgroundLayoutColor;
                listBackgroundColor = backgroundColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(list, R.color.white) : backgroundLayoutColor;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.list, androidx.databinding.adapters.Converters.convertColorToDrawable(listBackgroundColor));
        }
        // Runs the include's pending bindings after this binding's own, on every pass, whether or
        // not the style changed.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
}
