/*
 * Binds the root ConstraintLayout's background on the profile screen to an observable Style, and
 * exposes the tab views and the fragment container through its parent. The constructor maps the
 * inflated tree into a five-slot array, passes slots 1–4 to the parent, keeps slot 0 as the root,
 * then marks everything dirty. setStyle and change callbacks from the registered Style set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits under the same lock and
 * recomputes the background. Bit 0x1 means the style changed and 0x2 means full invalidation; both
 * lead to the same work.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to recurse into.
        sIncludes = null;
        // Maps ids of views that carry no binding expression to array slots; these numbers must
        // match the indexes the private constructor reads (1 tab layout, 2 and 3 tab items, 4
        // container).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.tabItemOverview, 2);
        sViewsWithIds.put(R.id.tabItemAccount, 3);
        sViewsWithIds.put(com.ralderel.R.id.flProfileContainer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a five-slot array, and the root lands in slot 0, which the private
     * constructor reads as the ConstraintLayout.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, used for the Style
        // registration.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find this view during mapping; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags start as all ones; invalidateAll replaces them with only the full-invalidation bit
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already covers every binding:
                // executeBindings tests the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29: id of the "style" binding variable
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Moves the change listener from the previous Style to this one at local slot 0, so later
        // changes reach onFieldChange.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new style at once, but the view updates only when
        // executeBindings runs.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // 0: any property of the style changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id leaves the flags untouched and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags set by another thread during binding
            // start a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        int styleColorForLayout = 0;
        java.lang.String styleBackgroundColor = null;
        boolean styleBackgroundColorNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }


                // read style.backgroundColor == null
                styleBackgroundColorNull = (styleBackgroundColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBackgroundColorNull) {
                        // These bits live only in the local copy: 0x8 picks the white resource and
                        // 0x4 picks the style's own colour.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(styleBackgroundColor)
                    styleColorForLayout = ViewDataBinding.safeUnbox(style.getColorForLayout(styleBackgroundColor));
                }
        }

        int colorWhiteAndroidColorStyleColorForLayout = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read style.backgroundColor == null ? @color/white : style.getColorForLayout(style.backgroundColor)
            colorWhiteAndroidColorStyleColorForLayout = styleBackgroundColorNull ? getColorFromResource(mboundView0, com.ralderel.R.color.white) : styleColorForLayout;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int colour is wrapped in a drawable and set as the root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorWhiteAndroidColorStyleColorForLayout));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
