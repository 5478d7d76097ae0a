/*
 * Binds one Style object to a prize section tile, colouring the card background and the name,
 * description and points text. The four colours come from four separate style strings: header for
 * the name, secondary for the description, paragraph for the points, and the background string for
 * the card. setStyle registers for the style's change events and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x8; both request a rebind. executeBindings takes and clears mDirtyFlags
 * under a lock, resolves each non-null string through Style.getColorForLayout and uses black from
 * resources for each null string.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

public class PrizeListTileItemSectionBindingImpl extends PrizeListTileItemSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts, so mapBindings resolves no nested bindings.
        sIncludes = null;
        // Maps views that have an id but no binding tag to fixed slots: ivGuid to slot 5 and
        // ivFavourite to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGuid, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public PrizeListTileItemSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots hold tagged views 0–4 found in the layout plus the two id-mapped views.
        // The private constructor then casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrizeListTileItemSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only slot 0, the style, is used.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings matched, so none is left on the views.
        this.llBase.setTag(null);
        // The card is kept only here so executeBindings can set its background.
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.tvPoints.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x8 in place of its all-ones initial value and requests the first
        // bind, in which every colour is computed.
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
        // True while any dirty bit is set, that is, until executeBindings has run after the last
        // setter or invalidate.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps id 4, 16 or 29 to its setter and returns false for any other id. A value of the
        // wrong type throws ClassCastException at the cast.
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
        // Moves listener slot 0 from the old style to the new one; passing null only removes the
        // old listener.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 29, the id that setVariable maps to setStyle.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // A notification with field id 0 marks bit 0x1 and returns true so a rebind follows;
        // notifications for other field ids of the style return false and change nothing.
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
        // Reading and zeroing under the lock keeps a concurrent setter's bit for the next pass
        // instead of wiping it after this pass has read old values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean styleSecondaryFontColorNull = false;
        boolean styleParagraphFontColorNull = false;
        boolean styleHeaderFontColorNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = 0;
        boolean styleBackgroundColorNull = false;
        java.lang.String styleParagraphFontColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor = 0;
        java.lang.Integer styleGetColorForLayoutStyleHeaderFontColor = null;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleSecondaryFontColor = null;

        // Either bit 0x1 (style set or changed) or bit 0x8 (invalidateAll) causes every colour to
        // be recomputed.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null style leaves all four strings null, so all four colours become black.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }
                // read style.headerFontColor == null
                styleHeaderFontColorNull = styleHeaderFontColor == null;
                // read style.backgroundColor == null
                styleBackgroundColorNull = styleBackgroundColor == null;
                // read style.secondaryFontColor == null
                styleSecondaryFontColorNull = styleSecondaryFontColor == null;
                // read style.paragraphFontColor == null
                styleParagraphFontColorNull = styleParagraphFontColor == null;
            // Branch bits per colour, null case / non-null case: header 0x20/0x10, background
            // 0x80/0x40, secondary 0x800/0x400, paragraph 0x200/0x100. Only the non-null bit leads
            // to a getColorForLayout call.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleBackgroundColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleSecondaryFontColorNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // If getColorForLayout returns null, safeUnbox gives 0, so the description's text colour
        // becomes 0 rather than throwing.
        if ((dirtyFlags & 0x400L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.secondaryFontColor))
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleSecondaryFontColor) : null);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.paragraphFontColor))
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleParagraphFontColor) : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.backgroundColor))
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBackgroundColor) : null);
        }
        // The header result passes through a boxed Integer before unboxing; as with the other
        // colours, a null result becomes 0.
        if ((dirtyFlags & 0x10L) != 0) {

                // read style.getColorForLayout(style.headerFontColor)
                styleGetColorForLayoutStyleHeaderFontColor = style != null ? style.getColorForLayout(styleHeaderFontColor) : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.headerFontColor))
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleHeaderFontColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The null cases take android.R.color.black through getColorFromResource, read through
            // the view that will display the colour.
            if(styleHeaderFontColorNull) {
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = getColorFromResource(tvName, android.R.color.black);
            }
            if(styleBackgroundColorNull) {
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = getColorFromResource(cardView, android.R.color.black);
            }
            if(styleParagraphFontColorNull) {
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor = getColorFromResource(tvPoints, android.R.color.black);
            }
            // Example: a style whose secondaryFontColor is null but whose paragraphFontColor
            // resolves gives a black description next to points in the paragraph colour.
            if(styleSecondaryFontColorNull) {
                androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor = getColorFromResource(tvDescription, android.R.color.black);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The resolved background int becomes a ColorDrawable, so colour 0 gives a transparent
            // card and a null background string gives a black one.
            ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor));
            // The description takes the secondary colour here, not the paragraph colour used for
            // the points.
            this.tvDescription.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleSecondaryFontColor);
            this.tvName.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor);
            this.tvPoints.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleParagraphFontColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
