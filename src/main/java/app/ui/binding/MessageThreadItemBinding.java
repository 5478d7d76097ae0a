/*
 * Binds a message thread row: an unread counter, thread name, date and time and last message text
 * inside a ConstraintLayout. The constructor maps five view slots, passes them to
 * ConstraintTextBinding and requests a first rebind; style notifications only set bits in
 * dirtyFlags, and executeBindings clears them without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class MessageThreadItemBinding extends ConstraintTextBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 0 is the root; these four ids take slots 1 to 4.
        viewIdMap.put(R.id.tvUnreadMessagesCounter, 1);
        viewIdMap.put(R.id.tvThreadName, 2);
        viewIdMap.put(R.id.tvDateTime, 3);
        viewIdMap.put(R.id.tvLastMessage, 4);
    }

    public MessageThreadItemBinding(DataBindingComponent parentLayout, View root) {
        this(parentLayout, root, mapBindings(parentLayout, root, 5, includedLayouts, viewIdMap));
    }

    private MessageThreadItemBinding(DataBindingComponent parentLayout, View root, Object[] result) {
        // The superclass expects the date/time, last message, thread name and unread counter texts
        // in that order, so the slots are passed as 3, 4, 2, 1 rather than by index.
        super(parentLayout, root, 1, (ConstraintLayout) result[0], (TextView) result[3], (TextView) result[4], (TextView) result[2], (TextView) result[1]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean invalidateStyle(Style value, int objectKey) {
        // Only field id 0 marks the style dirty; other ids return false and request no rebind.
        if (objectKey != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 requests a full rebind and replaces any earlier style bit.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return invalidateStyle((Style) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }
}
