/*
 * Binds an inventory list row whose name, type and assigned text views are coloured from a style.
 * Of the four variables routed by setVariable, only setStyle registers for change notifications in
 * slot 0, sets dirty bit 0x1 and requests a rebind; the others are only stored. executeBindings
 * takes and clears the shared dirty flags and reads the header and paragraph font colour strings.
 * It resolves each string through getColorForLayout. Each text view then gets one colour, and a
 * separate null test per view chooses a platform black or white fallback.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class ItemSectionInventoryBindingImpl extends ItemSectionInventoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id; slots 0 to 3 are the root and the three text views.
        sViewsWithIds.put(R.id.ivGuid, 4);
        sViewsWithIds.put(R.id.llAssetInfo, 5);
        sViewsWithIds.put(R.id.rlVoucherName, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSectionInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots match indices 0 to 6 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSectionInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tags of the root and the three coloured text views.
        this.mboundView0.setTag(null);
        this.tvAssigned.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; with the style bit 0x1 it forms the 0x11 mask
                // tested in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Ids not matched by any branch return false.
        if (3 == variableId) {
            setAssetModel((com.ralderel.model.AssetListModel) variable);
        }
        else if (4 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setFontColor((java.lang.Integer) variable);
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
    public void setAssetModel(@Nullable com.ralderel.model.AssetListModel AssetModel) {
        // Only stored; executeBindings never reads the asset model or the two colour Integers, so
        // these setters change no view.
        this.mAssetModel = AssetModel;
    }
    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
    }
    @Override
    public void setFontColor(@Nullable java.lang.Integer FontColor) {
        this.mFontColor = FontColor;
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the style in slot 0 so its change notifications reach onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only field id 0 sets bit 0x1; other property ids return false.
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
            // Copy-and-clear under the lock keeps changes arriving mid-pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer styleParagraphFontColorParagraphColor = null;
        java.lang.Integer styleHeaderFontColorHeaderColor = null;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorHeaderColorNull = false;
        java.lang.String styleParagraphFontColor = null;
        boolean styleParagraphFontColorNull = false;
        boolean styleParagraphFontColorParagraphColorNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxStyleParagraphFontColorParagraphColor = 0;

        // Both colour strings and both resolved colours are read together whenever bit 0x1 or 0x10
        // is set; with no style all four stay null.
        if ((dirtyFlags & 0x11L) != 0) {



                    // read style
                    styleHeaderFontColor = ((style != null) ? style.getHeaderFontColor() : null);
                    // read style
                    styleParagraphFontColor = ((style != null) ? style.getParagraphFontColor() : null);


                    // read java.lang.Integer style.getColorForLayout(styleHeaderFontColor)
                    styleHeaderFontColorHeaderColor = ((style != null) ? style.getColorForLayout(styleHeaderFontColor) : null);
                    // read java.lang.Integer style.getColorForLayout(styleParagraphFontColor)
                    styleParagraphFontColorParagraphColor = ((style != null) ? style.getColorForLayout(styleParagraphFontColor) : null);


                    // Three separate null tests: the paragraph string for tvAssigned, the resolved
                    // header colour for tvName and the resolved paragraph colour for tvType.
                    styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
                    styleHeaderFontColorHeaderColorNull = (styleHeaderFontColorHeaderColor) == (null);
                    styleParagraphFontColorParagraphColorNull = (styleParagraphFontColorParagraphColor) == (null);

                if((dirtyFlags & 0x11L) != 0) {
                    // 0x100 and 0x80 record the paragraph-string test, 0x400 and 0x200 the
                    // resolved header colour, and 0x40 and 0x20 the resolved paragraph colour;
                    // only 0x80 is read afterwards.
                    if(styleParagraphFontColorNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(styleHeaderFontColorHeaderColorNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(styleParagraphFontColorParagraphColorNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // The unboxed paragraph colour is computed only when the paragraph string is non-null;
        // otherwise it stays 0 and goes unused, because tvAssigned then takes black.
        if ((dirtyFlags & 0x80L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(styleParagraphFontColor))
            androidxDatabindingViewDataBindingSafeUnboxStyleParagraphFontColorParagraphColor = androidx.databinding.ViewDataBinding.safeUnbox(styleParagraphFontColorParagraphColor);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Example: if the paragraph string is non-null but getColorForLayout returns null,
            // tvAssigned gets colour 0 from safeUnbox, while tvType, which tests the resolved
            // value, falls back to white.
            this.tvAssigned.setTextColor(((styleParagraphFontColorNull) ? (getColorFromResource(tvAssigned, android.R.color.black)) : (androidxDatabindingViewDataBindingSafeUnboxStyleParagraphFontColorParagraphColor)));
            // tvName tests the resolved header colour, so both a null header string and one that
            // resolves to null give white.
            this.tvName.setTextColor(((styleHeaderFontColorHeaderColorNull) ? (getColorFromResource(tvName, android.R.color.white)) : (androidx.databinding.ViewDataBinding.safeUnbox(styleHeaderFontColorHeaderColor))));
            this.tvType.setTextColor(((styleParagraphFontColorParagraphColorNull) ? (getColorFromResource(tvType, android.R.color.white)) : (androidx.databinding.ViewDataBinding.safeUnbox(styleParagraphFontColorParagraphColor))));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 4 (0x10L): null
        flag 5 (0x20L): style.getColorForLayout(style.getParagraphFontColor()) != null
        flag 6 (0x40L): style.getColorForLayout(style.getParagraphFontColor()) == null
        flag 7 (0x80L): style.getParagraphFontColor() != null
        flag 8 (0x100L): style.getParagraphFontColor() == null
        flag 9 (0x200L): style.getColorForLayout(style.getHeaderFontColor()) != null
        flag 10 (0x400L): style.getColorForLayout(style.getHeaderFontColor()) == null
    flag mapping end*/
}
