/*
 * Binds a chat info header made of an icon, an unread-message counter and a container, found by
 * mapping the root into three slots. A style can be observed as local field 0, but the binding
 * only tracks dirty state: invalidateAll marks bit 0x2 and requests a rebind, a whole-style change
 * marks bit 0x1, and executeBindings clears the flags without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class ChatInfoBinding extends BackgroundTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The views with these ids fill slots 1 and 2; slot 0 is the root, which is passed on as
        // the container.
        sViewsWithIds.put(R.id.ivInfoChat, 1);
        sViewsWithIds.put(R.id.tvUnreadMessagesCounter, 2);
    }

    /**
     * Starts as -1 with every bit set, but the constructor's invalidateAll replaces it with 0x2
     * before any binding runs.
     */
    private long dirtyFlags = -1L;

    public ChatInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatInfoBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1],
                (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2 ;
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
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style style, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the style dirty; any other property id
        // reports no change.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
