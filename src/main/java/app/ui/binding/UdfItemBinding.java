/*
 * Binds a list item: a RelativeLayout root holding the ivFavourite and udf3Icon images, the tvName
 * text and the rv2Udf3 LinearLayout, each found by id and passed to the superclass. With a local
 * field count of 0 nothing is observed, onFieldChange always returns false and executeBindings
 * only clears the dirty flag, so a pass sets no view property.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import pl.selvario.mylbpro.R;

public class UdfItemBinding extends ActionItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four ids take indices 1 to 4 of the five-slot array from mapBindings; index 0 is cast to
     * the RelativeLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.udf3Icon, 1);
        sViewsWithIds.put(R.id.rv2Udf3, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.ivFavourite, 4);
    }
    private long mDirtyFlags = -1L;
    public UdfItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UdfItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            );
        // Clears the root's mapping tag, then stores this binding as the root's tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
