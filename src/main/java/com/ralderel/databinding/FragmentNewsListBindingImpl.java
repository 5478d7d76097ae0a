/*
 * Concrete binding for fragment_news_list. It colors three views from three Style strings: title
 * text from the header color, empty-state text from the secondary color, and the divider
 * background from the borders-and-dividers color. Each has its own fallback resource when the
 * string is null. setStyle watches the style in local field 0, marks it dirty and requests a
 * rebind. executeBindings picks a branch bit per color, calls getColorForLayout only for non-null
 * strings, then applies all three together.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import pl.selvario.mylbpro.R;

public class FragmentNewsListBindingImpl extends FragmentNewsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by id. Slots 0 to 3 are tagged views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(com.ralderel.R.id.rvVoucherList, 5);
    }

    public FragmentNewsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six-slot array is filled in the order the super call reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (HtmlTextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        this.rlVoucherListRoot.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvTitle.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Flags all views for the first pass, so colors apply even before any style is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone makes every 0x3 check in executeBindings pass.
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
        // Only id 29 is handled. Any other id returns false.
        if (29 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Watching the style lets its whole-object change notifications set 0x1 through
        // onChangeStyle.
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings instead of running it on the spot.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style style, int fieldId) {
        // Only fieldId 0 dirties the binding. Other property ids are ignored.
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
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = mStyle;
        boolean styleSecondaryFontColorNull = false;
        String styleHeaderFontColor = null;
        int viewDividerColor = 0;
        int tvEmptyColor = 0;
        Integer styleColorForLayout = null;
        int tv1 = 0;
        Integer styleColorForLayout1 = null;
        String styleSecondaryFontColor = null;
        Integer styleColorForLayout2 = null;
        int tv2 = 0;
        boolean styleHeaderFontColorNull = false;
        int colorFromResource = 0;
        boolean styleBordersAndDividersColorNull = false;
        String styleBordersAndDividersColor = null;

        // A null style leaves all three strings null, so every view takes its fallback color.
        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read Style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read Style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                    // read Style.bordersAndDividersColor
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
                }


                // read Style.headerFontColor == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                // read Style.secondaryFontColor == null
                styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
                // read Style.bordersAndDividersColor == null
                styleBordersAndDividersColorNull = (styleBordersAndDividersColor) == (null);
            // Branch bits per color: header sets 0x40 when present or 0x80 when null, secondary
            // sets 0x10 or 0x20, and borders sets 0x4 or 0x8.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(styleSecondaryFontColorNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(styleBordersAndDividersColorNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // Each getColorForLayout call sits behind its color's non-null bit, so it never receives a
        // null string. A null result unboxes to 0.
        if ((dirtyFlags & 0x40L) != 0) {

                if (style != null) {
                    // read Style.getColorForLayout(styleHeaderFontColor)
                    styleColorForLayout = style.getColorForLayout(styleHeaderFontColor);
                }


                // read safeUnbox(Style.getColorForLayout(styleHeaderFontColor))
                tv1 = ViewDataBinding.safeUnbox(styleColorForLayout);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (style != null) {
                    // read Style.getColorForLayout(styleSecondaryFontColor)
                    styleColorForLayout1 = style.getColorForLayout(styleSecondaryFontColor);
                }


                // read safeUnbox(Style.getColorForLayout(styleSecondaryFontColor))
                tv2 = ViewDataBinding.safeUnbox(styleColorForLayout1);
        }
        // colorFromResource first holds the divider color and is later reused for the title color.
        if ((dirtyFlags & 0x4L) != 0) {

                if (style != null) {
                    // read Style.getColorForLayout(styleBordersAndDividersColor)
                    styleColorForLayout2 = style.getColorForLayout(styleBordersAndDividersColor);
                }


                // read safeUnbox(Style.getColorForLayout(styleBordersAndDividersColor))
                colorFromResource = ViewDataBinding.safeUnbox(styleColorForLayout2);
        }
        // Example: header "a", secondary null, borders "b" sets 0x1|0x40|0x20|0x4. The title gets
        // getColorForLayout("a"), the empty text gets black and the divider gets
        // getColorForLayout("b").
        if ((dirtyFlags & 0x3L) != 0) {

                // read Style.bordersAndDividersColor == null ? @color/defaultMainPageTextFieldsFontColor : Style.getColorForLayout(Style.bordersAndDividersColor)
                viewDividerColor = ((styleBordersAndDividersColorNull) ? (getColorFromResource(viewDivider, com.ralderel.R.color.defaultMainPageTextFieldsFontColor)) : (colorFromResource));
                // read Style.secondaryFontColor == null ? @android:color/black : Style.getColorForLayout(Style.secondaryFontColor)
                tvEmptyColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(tvEmpty, android.R.color.black)) : (tv2));
                // read Style.headerFontColor == null ? @android:color/black : Style.getColorForLayout(Style.headerFontColor)
                colorFromResource = ((styleHeaderFontColorNull) ? (getColorFromResource(tvTitle, android.R.color.black)) : (tv1));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvEmpty.setTextColor(tvEmptyColor);
            this.tvTitle.setTextColor(colorFromResource);
            // The divider is colored through its background, wrapped as a ColorDrawable, not
            // through its text.
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(viewDividerColor));
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
