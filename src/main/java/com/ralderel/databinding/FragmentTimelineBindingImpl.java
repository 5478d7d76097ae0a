/*
 * Keeps the timeline screen's root background in step with a Style object. setStyle, and later
 * property notifications from that style, set bit 0x1 in a shared dirty mask and request a rebind.
 * executeBindings takes and clears the mask under the lock, reads the style's backgroundColor and
 * paints the root ConstraintLayout. A null colour string, or no style at all, gives the
 * transparent colour resource; otherwise the value from getColorForLayout is used. The timeline
 * fragment variable is only stored and takes no part in binding.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class FragmentTimelineBindingImpl extends FragmentTimelineBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, at slot 1; slot 0 is the root layout, found by its
        // tag.
        sViewsWithIds.put(R.id.rvTimeline, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the tagged root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root carries a bound background but no id, so it is held privately here rather than
        // passed to the parent class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it falls inside the 0x5 mask in executeBindings (0x4
                // & 0x5 = 0x4), so the first pass sets the background even with no style.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the style (29) and the timeline fragment (30); any other id returns false.
        boolean variableSet = true;
        // 29: style variable id, 30: timelineFragment variable id
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (30 == variableId) {
            setTimelineFragment((timeline.TimelineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers a listener on the new style as local field 0, replacing the one on any
        // previous style.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setTimelineFragment(@Nullable timeline.TimelineFragment TimelineFragment) {
        // Only stores the reference: no dirty bit is set and no rebind requested, because
        // executeBindings reads nothing from it.
        this.mTimelineFragment = TimelineFragment;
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
        // 0: any property changed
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
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock; a change that comes in during this pass sets
        // new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleBackgroundColor = null;
        boolean stringBackgroundColorNull = false;
        java.lang.Integer styleColorForLayoutBackgroundColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxStyleColorForLayoutBackgroundColor = 0;
        com.ralderel.model.Style style = mStyle;
        int mboundView0AndroidColorTransparentStyleColorForLayoutBackgroundColor = 0;

        // 0x5 is the style bit plus the full-rebind bit; the timeline-fragment bit 0x2 is left
        // out, so it never triggers this work.
        if ((dirtyFlags & 0x5L) != 0) {
            if (style != null) {
                // read style.backgroundColor
                styleBackgroundColor = style.getBackgroundColor();
            }


            // read style.backgroundColor == null
            stringBackgroundColorNull = (styleBackgroundColor) == (null);
            // Marks the chosen branch locally: 0x10 for the transparent fallback, 0x8 for the
            // style colour, so getColorForLayout is called only when its result is used.
            if((dirtyFlags & 0x5L) != 0) {
                if(stringBackgroundColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished


        if ((dirtyFlags & 0x8L) != 0) {
            // read styleColorForLayoutBackgroundColor = ((style == null) ? (null) : (style.getColorForLayout(style.getBackgroundColor())))
            if (style != null) {
                // read style.getColorForLayout(style.getBackgroundColor())
                styleColorForLayoutBackgroundColor = style.getColorForLayout(styleBackgroundColor);
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutBackgroundColor)
            androidxDatabindingViewDataBindingSafeUnboxStyleColorForLayoutBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutBackgroundColor);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // read style.backgroundColor == null ? @color/transparent : styleColorForLayoutBackgroundColor
            mboundView0AndroidColorTransparentStyleColorForLayoutBackgroundColor = stringBackgroundColorNull ? (getColorFromResource(mboundView0, com.ralderel.R.color.transparent)) : androidxDatabindingViewDataBindingSafeUnboxStyleColorForLayoutBackgroundColor;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Wraps the colour int in a drawable before setting it as background. Example: a
            // non-null backgroundColor for which getColorForLayout returns null is unboxed by
            // safeUnbox to 0, which as an ARGB value is fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColorTransparentStyleColorForLayoutBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): timelineFragment
        flag 2 (0x4L): null
        flag 3 (0x8L): com.ralderel.model.Style.getColorForLayout(com.ralderel.model.Style.getBackgroundColor())
        flag 4 (0x10L): @color/transparent
    flag mapping end*/
}
