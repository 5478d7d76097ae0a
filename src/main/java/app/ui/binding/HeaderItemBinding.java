/*
 * Binds a header row that inherits LinearRowBinding, with a root LinearLayout and one text view
 * found by id. It observes a Style in slot 0 and keeps a dirtyFlags word under the object's lock,
 * like the other row bindings. Its executeBindings, however, only clears the flags and writes
 * nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class HeaderItemBinding extends LinearRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The header text view goes into slot 1 by id, and the root takes slot 0.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvHeader, 1);
    }
    private long dirtyFlags = -1L;

    public HeaderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 covers the root and the single id-mapped text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 is also passed on as rowLayout.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 2 is 0x2. Whatever the value, executeBindings simply resets it to
                // zero.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateStyleDirty((Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) sets bit 0x1 and returns true, which schedules
     * a rebind.
     */
    private boolean updateStyleDirty(Style StyleObj, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // After the flags are cleared, hasPendingBindings returns false until the next
        // invalidation or notification.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
