/*
 * Binds a section header layout with one text view and no observable fields. The parent
 * constructor is told 0 fields, onFieldChange always returns false, and the only dirty bit is 0x1
 * from invalidateAll. executeBindings clears that bit without writing to the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class SectionHeaderBinding extends SingleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view is found by id at index 1; index 0 is the root ConstraintLayout, taken
        // from its binding tag.
        sViewsWithIds.put(R.id.tvSectionName, 1);
    }

    // views
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public SectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so nothing can call onFieldChange with a real
        // field.
        super(bindingComponent, root, 0
                // tvSectionName
                , (AppCompatTextView) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
