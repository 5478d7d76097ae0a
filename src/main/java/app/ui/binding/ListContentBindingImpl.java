/*
 * Binds a layout with four views that have ids and no variables. The static table maps each view
 * id to a slot. mapBindings fills a five-slot array from the root view, and the private
 * constructor passes slots 1 to 4 to the base class. With nothing to observe, the rebind methods
 * do no work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of bottom_sheet_locations as the locations map includes it: the sheet's header, its body, the
 * list and the divider. No variables to bind.
 */
public class ListContentBindingImpl extends ListContentBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left free for the root view, which the private constructor reads as
        // bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clBottomSheetHeader, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clBottomSheetContainer, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvLocations, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.vLine, 4);
    }

    public ListContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, indices 0 to 4. It must stay above the highest slot in
        // sViewsWithIds, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, since the layout has no variables.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no variables, so no binding is ever left pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
