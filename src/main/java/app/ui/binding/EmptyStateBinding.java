/*
 * Colors an empty-state screen from an observable Style: the backgrounds of three constraint
 * layouts and the text color of two text views. setStyle and property changes of the registered
 * Style set bit 0 of mDirtyFlags, and invalidateAll sets bit 1; each of these only requests a
 * rebind. executeBindings then takes and clears the flags under the object lock, reads the
 * background and paragraph font strings, and applies either their converted colors or resource
 * fallbacks. onFieldChange routes the observer in local slot 0 to the same dirty bit, so edits
 * inside the current Style reach the views on the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class EmptyStateBinding extends DetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 5 to 8 of the nine-slot bindings array. Slots 0 to 4 hold
        // the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivNoResults, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivEnterPhrase, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.nestedScroll, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llMain, 8);
    }

    // bit 0: style changed, bit 1: full rebind; higher bits record which color branch is taken
    private long mDirtyFlags = -1L;

    @Override
    public void setStyle(@Nullable Style Style) {
        // Moves the observer in local slot 0 from the previous Style to this one. After that,
        // property changes of the new object arrive through onFieldChange and those of the old
        // object no longer do.
        updateRegistration(0, Style);
        this.style = Style;
        // The bit is set under the lock because executeBindings reads and zeroes the field under
        // the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public EmptyStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array from the root, using sViewsWithIds for slots 5 to 8
        // and view tags for the rest. The private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[8]
                , (NestedScrollView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // The five tagged views have their tags set to null once they have been looked up.
        // setRootTag then ties the root view to this binding.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get colors even if setStyle is never called;
        // with no Style, both fallbacks apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so it also replaces the initial -1. Bit 1 alone is
            // enough, because every gate in executeBindings tests 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 and any leftover branch bits also count, so this stays true until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local id reports no change and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            // any property of the style
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setStyle arriving mid-pass sets fresh bits
        // for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        String backgroundColor = null;
        String paragraphFontColor = null;
        boolean backgroundColorNull = false;
        boolean paragraphFontColorNull = false;
        // The Style strings are read only when bit 0 or bit 1 is set. With neither set, every
        // local keeps its default and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if(style != null) {
                backgroundColor = style.getBackgroundColor();
                paragraphFontColor = style.getParagraphFontColor();
            }
            backgroundColorNull = backgroundColor == null;
            paragraphFontColorNull = paragraphFontColor == null;
            if((dirtyFlags & 0x3L) != 0) {
                // Records the branch taken in local bits: 0x8, 0x20 and 0x80 for a missing
                // background, or 0x4, 0x10 and 0x40 for a present one.
                if (backgroundColorNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (paragraphFontColorNull) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // style colors are only resolved for the branches that use them
        int paragraphFontColorInt = 0;
        // 0x500 is 0x100 | 0x400, the bits for a present paragraph color, so getColorForLayout
        // never receives a null string.
        if ((dirtyFlags & 0x500L) != 0 && style != null) {
            paragraphFontColorInt = style.getColorForLayout(paragraphFontColor);
        }
        int backgroundColorInt = 0;
        // 0x54 is 0x4 | 0x10 | 0x40. For example, if getBackgroundColor returns null, bits 0x8,
        // 0x20 and 0x80 are set instead, this test fails, and all three layouts fall back to
        // transparent.
        if ((dirtyFlags & 0x54L) != 0 && style != null) {
            backgroundColorInt = style.getColorForLayout(backgroundColor);
        }

        int firstLayoutBackground = 0;
        int thirdLayoutBackground = 0;
        int secondLayoutBackground = 0;
        int titleTextColor = 0;
        int messageTextColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            firstLayoutBackground = backgroundColorNull ? getColorFromResource(this.firstLayout, pl.selvario.mylbpro.R.color.transparent) : backgroundColorInt;
            thirdLayoutBackground = backgroundColorNull ? getColorFromResource(this.thirdLayout, pl.selvario.mylbpro.R.color.transparent) : backgroundColorInt;
            secondLayoutBackground = backgroundColorNull ? getColorFromResource(this.secondLayout, pl.selvario.mylbpro.R.color.transparent) : backgroundColorInt;
            // titleTextColor is resolved from, and applied to, subtitleText, while
            // messageTextColor goes to titleText. Both use the same paragraph color or black
            // fallback, so they come out equal.
            titleTextColor = paragraphFontColorNull ? getColorFromResource(this.subtitleText, android.R.color.black) : paragraphFontColorInt;
            messageTextColor = paragraphFontColorNull ? getColorFromResource(this.titleText, android.R.color.black) : paragraphFontColorInt;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // convertColorToDrawable wraps each color int in a ColorDrawable, which becomes the
            // view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(firstLayoutBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(secondLayoutBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(thirdLayoutBackground));
            this.titleText.setTextColor(messageTextColor);
            this.subtitleText.setTextColor(titleTextColor);
        }
    }
}
