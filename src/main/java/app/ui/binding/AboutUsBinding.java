/*
 * Binds a layout holding a PDF viewer, a web view, a holder layout and a read-more text view,
 * finding them once by id and passing them to the parent binding. A style object can be observed
 * as local field 0. A whole-object change of it marks the binding dirty and requests a rebind.
 * executeBindings only clears the flags, so no view property is set from the style. invalidateAll,
 * onFieldChange, executeBindings and hasPendingBindings share mDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class AboutUsBinding extends PdfViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids take
     * slots 1 to 4 of the 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    static {
        sViewsWithIds.put(R.id.rlHolder, 1);
        sViewsWithIds.put(R.id.wvAboutUs, 2);
        sViewsWithIds.put(R.id.pdfView, 3);
        sViewsWithIds.put(R.id.tvReadMore, 4);
    }

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order, which is why the slots 3, 1, 4, 2 are
        // passed out of sequence.
        super(bindingComponent, root, 1, (PDFView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[4], (WebView) bindings[2]);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation, while bit 0 comes from onChangeStyle.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the style, is observed, so callbacks for any other slot are
        // rejected.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) variable, fieldId);
    }

    private boolean onChangeStyle(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
