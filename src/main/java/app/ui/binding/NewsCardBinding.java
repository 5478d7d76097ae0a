/*
 * Binds a news card layout whose root is a CardView holding an image, a base layout and four text
 * views, with a Style registered as the one observable local field. invalidateAll sets bit 0x8 and
 * schedules a rebind, and a style change reported with field id 0 sets bit 0x1. Either bit makes
 * hasPendingBindings return true. executeBindings resets the bits to zero and sets no view
 * properties.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class NewsCardBinding extends TierSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six child views are located by id at indices 1 to 6. Index 0, the card itself, comes
        // from its binding tag.
        sViewsWithIds.put(R.id.llBase, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tvType, 3);
        sViewsWithIds.put(R.id.tvLocation, 4);
        sViewsWithIds.put(R.id.tvTimeAndName, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
    }

    // views
    private final CardView mCardView;
    private long mDirtyFlags = -1L;

    public NewsCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not index order, so a new
        // view must go in at its matching parameter position.
        super(bindingComponent, root, 1
                // ivImage
                , (ImageView) bindings[2]
                // llBase
                , (LinearLayout) bindings[1]
                // tvContent
                , (TextView) bindings[6]
                // tvLocation
                , (TextView) bindings[4]
                // tvTimeAndName
                , (TextView) bindings[5]
                // tvType
                , (TextView) bindings[3]
        );
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit here is 0x8, not 0x2 as in the badge binding; only each class's
            // own masks give the bits their meaning.
            mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
