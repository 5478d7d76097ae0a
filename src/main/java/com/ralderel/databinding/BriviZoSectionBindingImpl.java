/*
 * Binds the section layout's two start text views to a Style, giving both the colour named by the
 * style's button font colour. setStyle registers the style at observable slot 0, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. onChangeStyle sets the same bit on a whole-object change
 * event, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the
 * instance lock and resolves the colour string once through getColorForLayout. It uses the black
 * colour resource instead when the string or style is null, then applies the colour to both text
 * views. Every other view is only captured as a reference.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class BriviZoSectionBindingImpl extends BriviZoSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ten views, indices 3 to 12, are found by id. The two start texts at indices 1 and 2
        // arrive through their layout tags, and index 0 is the root.
        sViewsWithIds.put(R.id.rlContainer, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.clGameNotStarted, 5);
        sViewsWithIds.put(R.id.btnNotStarted, 6);
        sViewsWithIds.put(R.id.clGameStarted, 7);
        sViewsWithIds.put(R.id.ivStartedBg, 8);
        sViewsWithIds.put(R.id.progressAnimation, 9);
        sViewsWithIds.put(R.id.textAnimation, 10);
        sViewsWithIds.put(R.id.tvInfo, 11);
        sViewsWithIds.put(R.id.btnStart, 12);
    }

    public BriviZoSectionBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View view) {
        // Thirteen slots cover indices 0 to 12.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private BriviZoSectionBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent
                , root
                , 1
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the two tagged text views have their binding tags cleared once captured.
        this.mboundView0.setTag(null);
        this.tvNotStart.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass colours both texts even before any style is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id makes this return false.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Drops the listener on any previous style and attaches one to the new style, so its
        // change events reach onFieldChange at slot 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only the whole-object change id 0 marks the style dirty and returns true for a rebind.
        // Other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        boolean styleBriviZoButtonFontColorIsNull = false;
        int styleGetColorForLayoutStyleBriviZoButtonFontColor = 0;
        java.lang.String styleBriviZoButtonFontColor = null;
        int tvNotStartTextColor = 0;
        int tvStartTextColor = 0;

        // Mask 0x3 accepts either a style change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (style != null) {
                // read style.briviZoButtonFontColor
                styleBriviZoButtonFontColor = style.getBriviZoButtonFontColor();
            }

            styleBriviZoButtonFontColorIsNull = (styleBriviZoButtonFontColor) == (null);
            // mark which colour branch has to be resolved below
            if ((dirtyFlags & 0x3L) != 0) {
                // A null string sets 0x8 and 0x20, a non-null one 0x4 and 0x10. These bits live
                // only in the local copy and decide below whether getColorForLayout runs.
                if (styleBriviZoButtonFontColorIsNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x14 is the pair of non-null bits, so the colour is resolved only when a string exists.
        // safeUnbox maps a null result to 0.
        if ((dirtyFlags & 0x14L) != 0) {
            // read style.getColorForLayout(style.briviZoButtonFontColor)
            styleGetColorForLayoutStyleBriviZoButtonFontColor = ViewDataBinding.safeUnbox((style != null) ? (style.getColorForLayout(styleBriviZoButtonFontColor)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a style whose button font colour string is null, or no style at all, gives
            // both texts the black resource. Otherwise both get the same resolved value.
            tvNotStartTextColor = (styleBriviZoButtonFontColorIsNull) ? (getColorFromResource(tvNotStart, android.R.color.black)) : (styleGetColorForLayoutStyleBriviZoButtonFontColor);
            tvStartTextColor = (styleBriviZoButtonFontColorIsNull) ? (getColorFromResource(tvStart, android.R.color.black)) : (styleGetColorForLayoutStyleBriviZoButtonFontColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvNotStart.setTextColor(tvNotStartTextColor);
            this.tvStart.setTextColor(tvStartTextColor);
        }
    }

}
