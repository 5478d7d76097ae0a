/*
 * Concrete binding for fragment_map. It colors the root ConstraintLayout and the search
 * RecyclerView from the Style's background color, falling back to white when that color is null.
 * Construction maps five view slots, wires in the included bottom-sheet binding, then calls
 * invalidateAll so the first pass applies colors. setStyle or a whole-object change on the Style
 * sets bit 0x1. invalidateAll sets 0x2. executeBindings takes a snapshot of the flags, computes
 * both colors, sets the backgrounds and then runs the included binding.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.R;
import com.ralderel.model.Style;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total. The view at slot 2 hosts the bottom_sheet_locations include, whose
        // binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"bottom_sheet_locations"},
            new int[] {3},
            new int[] {R.layout.bottom_sheet_locations});
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is found by id. Slots 0 to 2 are tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.mapFragment, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final BottomSheetLocationsBinding mboundView2;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the Style, registered as field 0 in setStyle.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[2]
            , (FragmentContainerView) bindings[4]
            , (RecyclerView) bindings[1]
            );
        this.locationsFragment.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (BottomSheetLocationsBinding) bindings[3];
        // Registers the bottom sheet as a contained binding of this one.
        setContainedBinding(this.mboundView2);
        this.rvSearchLocations.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone. Every 0x3 test in executeBindings treats this
                // like a style change.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so invalidateAll refreshes both layouts.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the included binding counts as pending here.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the only variable id accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Watching the style in local field 0 routes its change callbacks to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under the same id 29 that setVariable accepts.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style style, int fieldId) {
        // Only fieldId 0 marks the style dirty. Other property ids return false and trigger no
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
    protected void executeBindings() {
        // Flags are read and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = mStyle;
        boolean styleBackgroundColorNull = false;
        Integer styleColorForLayout = null;
        int rvSearchLocationsColor = 0;
        String styleBackgroundColor = null;
        int tv1 = 0;
        int colorFromResource = 0;

        // Runs when the style (0x1) or everything (0x2) is dirty. A null style leaves
        // backgroundColor null, which selects white.
        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read Style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }


                // read Style.backgroundColor == null
                styleBackgroundColorNull = (styleBackgroundColor) == (null);
            // Records the branch as local bits: 0x8|0x20 when the color is null, 0x4|0x10
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x14 covers only the non-null branch, so getColorForLayout is never called with a null
        // color. Example: backgroundColor "c" gives flags 0x1|0x4|0x10, which enters here.
        if ((dirtyFlags & 0x14L) != 0) {

                if (style != null) {
                    // read Style.getColorForLayout(styleBackgroundColor)
                    styleColorForLayout = style.getColorForLayout(styleBackgroundColor);
                }


                // read safeUnbox(Style.getColorForLayout(styleBackgroundColor))
                tv1 = ViewDataBinding.safeUnbox(styleColorForLayout);
        }
        // Both views use the same choice. White is looked up separately against each view.
        if ((dirtyFlags & 0x3L) != 0) {

                // read Style.backgroundColor == null ? @color/white : Style.getColorForLayout(Style.backgroundColor)
                colorFromResource = ((styleBackgroundColorNull) ? (getColorFromResource(mboundView0, R.color.white)) : (tv1));
                // read Style.backgroundColor == null ? @color/white : Style.getColorForLayout(Style.backgroundColor)
                rvSearchLocationsColor = ((styleBackgroundColorNull) ? (getColorFromResource(rvSearchLocations, R.color.white)) : (tv1));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each int color is wrapped in a ColorDrawable to become the background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorFromResource));
            ViewBindingAdapter.setBackground(this.rvSearchLocations, Converters.convertColorToDrawable(rvSearchLocationsColor));
        }
        // The included binding is executed on every pass, even when none of this binding's bits
        // were set.
        executeBindingsOn(mboundView2);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
