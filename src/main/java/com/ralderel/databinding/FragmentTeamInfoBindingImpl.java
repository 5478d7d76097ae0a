/*
 * Keeps the team-info screen's empty-state text colour in step with a Style object. setStyle, and
 * later property notifications from that style, set a bit in a shared dirty mask and request a
 * rebind. executeBindings then takes and clears the mask under the lock, reads the style's
 * secondaryFontColor and sets tvEmpty's text colour. A null colour string, or no style, falls back
 * to black; otherwise the value from getColorForLayout is used, and the constructor's
 * invalidateAll makes this happen on the first pass.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class FragmentTeamInfoBindingImpl extends FragmentTeamInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound expressions, mapped to their slots in the bindings array; slots
     * 0 and 1 hold the root layout and the HtmlTextView, which mapBindings finds by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(com.ralderel.R.id.rvInfoList, 3);
        sViewsWithIds.put(com.ralderel.R.id.tvEmptyHoliday, 4);
    }

    public FragmentTeamInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total slot count: the two tagged views plus the three id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTeamInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here only the style; the casts follow
        // slot indices, not layout order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings located these two views through their tags; the tags are cleared once the
        // views are held in fields.
        this.rlTeamInfoListRoot.setTag(null);
        this.tvEmpty.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it falls inside the 0x3 mask in executeBindings (0x2
                // & 0x3 = 0x2), so every style-dependent step runs even while mStyle is null.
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
        // Returns false for any id but 29, telling the caller this layout does not use that
        // variable.
        boolean variableSet = true;
        // 29: style variable id
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers a listener on the new style as local field 0, replacing the one on any
        // previous style; that index is what onFieldChange switches on.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the style, is observed, so any other index reports no change.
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
        // Copies and resets the mask in one locked step, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer styleColorForLayoutTeamInfoInfoColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxStyleColorForLayoutTeamInfoInfoColor = 0;
        int tvEmptyAndroidColorBlackStyleColorForLayoutTeamInfoInfoColor = 0;
        java.lang.String styleSecondaryFontColor = null;
        com.ralderel.model.Style style = mStyle;
        boolean stringSecondaryFontColorNull = false;
        boolean styleIsTeamInfoInfoColorNull = false;

        // 0x3 covers both the style bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            if (style != null) {
                // read style.secondaryFontColor
                styleSecondaryFontColor = style.getSecondaryFontColor();
            }


            // read style.secondaryFontColor == null
            stringSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
            // Records the chosen branch in the local mask only: 0x8 for the black fallback, 0x4
            // for the style colour, so getColorForLayout runs only when its result is used.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringSecondaryFontColorNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished


        if ((dirtyFlags & 0x4L) != 0) {
            // read styleColorForLayoutTeamInfoInfoColor = ((style == null) ? (null) : (style.getColorForLayout(style.getSecondaryFontColor())));
            if (style != null) {
                // read style.getColorForLayout(style.getSecondaryFontColor())
                styleColorForLayoutTeamInfoInfoColor = style.getColorForLayout(styleSecondaryFontColor);
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutTeamInfoInfoColor)
            androidxDatabindingViewDataBindingSafeUnboxStyleColorForLayoutTeamInfoInfoColor = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutTeamInfoInfoColor);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // read style.secondaryFontColor == null ? @android:color/black : styleColorForLayoutTeamInfoInfoColor
            styleIsTeamInfoInfoColorNull = stringSecondaryFontColorNull;
            // Example: with secondaryFontColor null, 0x8 is set, the lookup block is skipped and
            // black is used; with a non-null string the lookup result is used, and a null Integer
            // from getColorForLayout becomes 0 through safeUnbox.
            if (styleIsTeamInfoInfoColorNull) {

                // read @android:color/black
                tvEmptyAndroidColorBlackStyleColorForLayoutTeamInfoInfoColor = getColorFromResource(tvEmpty, android.R.color.black);
            }
            else {

                // read styleColorForLayoutTeamInfoInfoColor
                tvEmptyAndroidColorBlackStyleColorForLayoutTeamInfoInfoColor = androidxDatabindingViewDataBindingSafeUnboxStyleColorForLayoutTeamInfoInfoColor;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither the style bit nor the full-rebind bit was set, leaving the
            // current colour in place.
            this.tvEmpty.setTextColor(tvEmptyAndroidColorBlackStyleColorForLayoutTeamInfoInfoColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
        flag 2 (0x4L): com.ralderel.model.Style.getColorForLayout(com.ralderel.model.Style.getSecondaryFontColor())
        flag 3 (0x8L): @android:color/black
    flag mapping end*/
}
