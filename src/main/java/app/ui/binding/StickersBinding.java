/*
 * Binding for a stickers screen: a background animation, two guidelines, a title and a
 * RecyclerView under a ConstraintLayout root. The constructor fills a 6-slot array by id, hands
 * the views to the superclass and queues a pass. Two observable slots are declared, and change
 * callbacks on them set bits in mDirtyFlags. executeBindings only clears those bits, so no view
 * property changes during a binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class StickersBinding extends FragmentStickersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 5; slot 0 is the root, found through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glStart, 1);
        sViewsWithIds.put(R.id.glEnd, 2);
        sViewsWithIds.put(R.id.bgAnimation, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvStickers, 5);
    }
    /**
     * 0x1 marks a background style change, 0x2 a title style change and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public StickersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StickersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (LottieAnimationView) bindings[3]
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Slot 0 routes to the background handler and slot 1 to the title handler; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundStyle((Style) object, fieldId);
            case 1 :
                return onChangeTitleStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleStyle(Style Style, int fieldId) {
        // Only field id 0 sets the title bit; returning true lets the superclass request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundStyle(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPrimaryStyle(@Nullable Style primaryStyle) {

        // Only stores the style; no slot is registered and no rebind is requested.
        this.primaryStyle = primaryStyle;
    }

    @Override
    public void setSecondaryStyle(@Nullable Style secondaryStyle) {

        this.secondaryStyle = secondaryStyle;
    }

    @Override
    protected void executeBindings() {
        // Clears every pending bit, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
