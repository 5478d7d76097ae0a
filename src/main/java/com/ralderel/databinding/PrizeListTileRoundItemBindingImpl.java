/*
 * Binds one Style object to the text colours of a round prize tile; no background colour is bound.
 * The name and points take the style's header colour, and the description takes its paragraph
 * colour, with black from resources when a string is null. setStyle registers for style change
 * events and sets bit 0x1, and invalidateAll sets bit 0x8. executeBindings clears both under a
 * lock and, if either was set, recomputes and applies all three text colours.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class PrizeListTileRoundItemBindingImpl extends PrizeListTileRoundItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to fixed slots: view2 to 4, ivGuid to 5, ivFavourite to 6.
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.ivGuid, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 6);
    }

    public PrizeListTileRoundItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: the tagged root and text views take 0–3 and the id-mapped
        // views take 4–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrizeListTileRoundItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, used only by slot 0 for the style. The
        // card in slot 4 goes to the superclass and is not bound to any colour here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        // Removes the binding tags that mapBindings located the views by.
        this.llBase.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.tvPoints.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings zeroes the flags after any setter or invalidate.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 16 and 29 go to their setters and any other id returns false; a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (16 == variableId) {
            setFontColor((Integer) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
    }
    @Override
    public void setFontColor(@Nullable Integer FontColor) {
        this.mFontColor = FontColor;
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers slot 0 on the new style and drops the listener on the old one; a null style
        // only unregisters.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises id 29, the same id setVariable routes to setStyle.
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
        // Only field id 0 marks the style dirty and triggers a rebind; other field ids return
        // false.
        switch (fieldId) {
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
        long dirtyFlags = 0;
        // Reading and zeroing atomically means a change made during this pass leaves a bit for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean styleHeaderFontColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = 0;
        java.lang.String styleParagraphFontColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = 0;
        java.lang.Integer styleGetColorForLayoutStyleHeaderFontColor = null;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleHeaderFontColor = null;
        int nameTextColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {


                // If style is null both strings stay null, and all three text colours become
                // black.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }
                // read style.headerFontColor == null
                styleHeaderFontColorNull = styleHeaderFontColor == null;
                // read style.paragraphFontColor == null
                styleParagraphFontColorNull = styleParagraphFontColor == null;
            // A non-null header sets 0x40 and 0x100, either of which satisfies the 0x140 test
            // below. A non-null paragraph sets 0x10.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // safeUnbox makes an unresolvable paragraph string give colour 0 instead of a
        // NullPointerException.
        if ((dirtyFlags & 0x10L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.paragraphFontColor))
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                // read style.getColorForLayout(style.headerFontColor)
                styleGetColorForLayoutStyleHeaderFontColor = style != null ? style.getColorForLayout(styleHeaderFontColor) : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.headerFontColor))
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleHeaderFontColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            if(styleParagraphFontColorNull) {
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = getColorFromResource(tvDescription, android.R.color.black);
            }
            // nameTextColor must be taken before the next block, because that block replaces the
            // header variable with the fallback read through tvPoints.
            nameTextColor = styleHeaderFontColorNull ? getColorFromResource(tvName, android.R.color.black) : androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor;
            // points use the header colour as well
            if(styleHeaderFontColorNull) {
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = getColorFromResource(tvPoints, android.R.color.black);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: a style with a resolvable header and a null paragraph string gives a black
            // description, with name and points both in the header colour.
            this.tvDescription.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor);
            this.tvName.setTextColor(nameTextColor);
            this.tvPoints.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
