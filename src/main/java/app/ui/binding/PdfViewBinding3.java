/*
 * Holds a PDFView inside a ConstraintLayout root with nothing to bind: it declares no local
 * fields, accepts no variables, and its executeBindings only clears the dirty flag. invalidateAll
 * still sets a bit, so hasPendingBindings reports true until that empty pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import pl.selvario.mylbpro.R;

public class PdfViewBinding3 extends PdfViewBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The PDFView is located by id into slot 1 of the two-slot array; slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.pdfView, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PdfViewBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PdfViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (PDFView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    /**
     * Returns false for every id, so any variable passed through setVariable is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flag ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
