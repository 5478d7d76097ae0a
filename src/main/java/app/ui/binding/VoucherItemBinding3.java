/*
 * Maps a voucher item layout (a root RelativeLayout, a holder RelativeLayout and a circular image)
 * onto CircleAvatarBinding's fields. Like the other row bindings, it has a slot 0 Style handler
 * and a dirtyFlags word, but executeBindings only clears the flags and writes nothing to the
 * views. setStyle only stores the reference: it registers no observer, sets no dirty bit and
 * requests no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoucherItemBinding3 extends CircleAvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The holder and the image are found by id into slots 1 and 2, with the root in slot 0.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlHolder, 1);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivVoucher, 2);
    }
    private long dirtyFlags = -1L;

    public VoucherItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VoucherItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order: the image from slot 2, the
        // holder from slot 1 and the root from slot 0.
        super(bindingComponent, root, 1
            , (CircleImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Only the root's binding tag is cleared, and the root is passed on as rightLayout.
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
     * Only a whole-object notification (field id 0) sets bit 0x1 and returns true to request a
     * rebind.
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
        // The flags are cleared under the same lock that the writers use.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // No notification or rebind follows, so views are refreshed only by a later invalidation.
        this.style = style;
    }
}
