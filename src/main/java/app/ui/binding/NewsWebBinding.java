package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

/**
 * Wraps a layout of a RelativeLayout root holding a WebView that is found by id. It keeps the
 * Style passed to setStyle but binds nothing from it: executeBindings only clears the dirty bits.
 * hasPendingBindings therefore turns false after a pass, and the views keep their inflated state.
 */
public class NewsWebBinding extends WebViewStyleBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The WebView is reached by id and placed in slot 1; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.wvNews, 1);
    }
    // views
    private final RelativeLayout mboundView0;

    public NewsWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit 0x2 and schedules a pass; that pass just clears the bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // field id 0 stands for all properties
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
        // Clears every bit without reading them. No view depends on the Style, so a pass has
        // nothing to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Only stores the reference. No listener is registered, no dirty bit is set and no rebind
        // is requested.
        this.mStyle = Style;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
