/*
 * Binds a menu row. The MenuItem supplies the text, icon, background, arrow visibility and root
 * tag, the Style supplies the colour of two divider views, and bottomLine shows one divider while
 * hiding the other. Each setter sets its own dirty bit (Style 0x1, Guest 0x2, bottomLine 0x4,
 * MenuItem 0x8) and requests a rebind, and invalidateAll sets 0x10. Style and Guest are observed
 * as fields 0 and 1, so their change events set the same bits. executeBindings clears the flags
 * and updates only the views whose input bits are set, and 0x10 is part of each mask built from
 * input bits.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class ItemMenuBindingImpl extends ItemMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only rlContainer is found by id, at slot 7; the other slots are the root and the views
        // cast below.
        sViewsWithIds.put(R.id.rlContainer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Divider at slot 1, visible only when bottomLine is false.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Divider at slot 6, visible only when bottomLine is true.
     */
    @NonNull
    private final android.view.View mboundView6;

    public ItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, two dividers, four views of the base class and rlContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the count of observed fields: the Style at index 0 and the Guest at index 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // ivArrow, ivIcon and tvMenu get tags from string resources instead of null, and ivArrow
        // and ivIcon share one tag string.
        this.ivArrow.setTag(ivArrow.getResources().getString(com.ralderel.R.string.tag_menu_imageview));
        this.ivBackground.setTag(null);
        this.ivIcon.setTag(ivIcon.getResources().getString(com.ralderel.R.string.tag_menu_imageview));
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This tag is replaced by the menu item's id on each bind that includes bit 0x8 or 0x10.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvMenu.setTag(tvMenu.getResources().getString(com.ralderel.R.string.tag_menu_textview));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; besides forcing every view update, it is the only
                // bit that leads to rotationRtl on ivArrow.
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
        // Ids 5, 21, 29 and 19 map to the four setters, and any other id returns false; a null
        // value for id 5 throws NullPointerException when it is unboxed to boolean.
        if (5 == variableId) {
            setBottomLine((boolean) variable);
        }
        else if (21 == variableId) {
            setMenuItem((com.ralderel.model.MenuItem) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (19 == variableId) {
            setGuest((com.ralderel.model.Guest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomLine(boolean BottomLine) {
        // Not registered as an observed field; bit 0x4 appears only in the 0x14 mask, so it drives
        // only the dividers' visibility.
        this.mBottomLine = BottomLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMenuItem(@Nullable com.ralderel.model.MenuItem MenuItem) {
        // Not registered as an observed field, so changes inside the MenuItem are not observed
        // here.
        this.mMenuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the Style as observed field 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setGuest(@Nullable com.ralderel.model.Guest Guest) {
        // Registers the Guest as observed field 1; its bit 0x2 appears only in the 0x1b mask, so
        // it re-reads only the menu text.
        updateRegistration(1, Guest);
        this.mGuest = Guest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field index selects the handler: 0 is the Style and 1 is the Guest.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
            case 1 :
                return onChangeGuest((com.ralderel.model.Guest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only fieldId 0 marks the style dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuest(com.ralderel.model.Guest Guest, int fieldId) {
        // Only fieldId 0 marks the guest dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bottomLine = mBottomLine;
        com.ralderel.model.MenuItem menuItem = mMenuItem;
        com.ralderel.model.Style style = mStyle;
        com.ralderel.model.Guest guest = mGuest;
        int visibilityValue1 = 0;
        int visibilityValue2 = 0;
        int JavaDataBinderSafeUnboxstyleColorForLayoutBordersAndDividersColor = 0;
        int menuItemIdForLayoutId = 0;
        int JavaDataBinderSafeUnboxbackgroundColor = 0;
        int menuItemArrowVisibility = 0;
        java.lang.String styleBordersAndDividersColor = null;
        java.lang.Integer styleGetColorForLayoutBordersAndDividersColor = null;
        java.lang.String menuItemNameForLayout = null;
        boolean styleBordersAndDividersColorNull = false;

        // Runs for bottomLine or a full refresh. Example: setBottomLine(true) alone leaves 0x4,
        // and 0x4 & 0x14 is nonzero, so the bottom divider becomes VISIBLE and the top one GONE;
        // 0x4 & 0x1b is 0, so the text is not touched.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(bottomLine) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // the top line is hidden while the bottom line is shown
                if (bottomLine) {
                        visibilityValue1 = View.GONE;
                } else {
                        visibilityValue1 = View.VISIBLE;
                }

                if (bottomLine) {
                        visibilityValue2 = View.VISIBLE;
                } else {
                        visibilityValue2 = View.GONE;
                }
        }
        // Runs for Style, Guest, MenuItem or a full refresh; the text is recomputed in each of
        // these cases, and the other reads happen only under their narrower masks.
        if ((dirtyFlags & 0x1bL) != 0) {



                // Arrow visibility and id are read only when the MenuItem changed or on a full
                // refresh; with a null MenuItem both stay 0, which gives the arrow View.VISIBLE.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (menuItem != null) {
                                // read menuItem.arrowVisibility
                                menuItemArrowVisibility = menuItem.arrowVisibility();
                                // read menuItem.getId()
                                menuItemIdForLayoutId = menuItem.getId();
                        }

                }
                // The divider colour string is read only for a Style change or a full refresh.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (style != null) {
                                // read com.ralderel.model.Style.bordersAndDividersColor
                                styleBordersAndDividersColor = style.getBordersAndDividersColor();
                        }

                    styleBordersAndDividersColorNull = (styleBordersAndDividersColor) == (null);
                    if((dirtyFlags & 0x11L) != 0) {
                        // A missing colour sets 0x400 and 0x1000, and a present one sets 0x200 and
                        // 0x800, which gate the getColorForLayout lookup below.
                        if(styleBordersAndDividersColorNull) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                }

                // The name depends on the context, the guest and the style, so any of their bits
                // leads here; with a null MenuItem the text is set to null.
                if (menuItem != null) {
                        // read menuItem.getNameForLayout(context, guest, style)
                        menuItemNameForLayout = menuItem.getNameForLayout(getRoot().getContext(), guest, style);
                }
        }
        // Reached only when the Style has a divider colour string, because 0x200 and 0x800 are set
        // only then.
        if ((dirtyFlags & 0xa00L) != 0) {

                if (style != null) {
                    // read com.ralderel.model.Style.getColorForLayout(com.ralderel.model.Style.bordersAndDividersColor)
                    styleGetColorForLayoutBordersAndDividersColor = style.getColorForLayout(styleBordersAndDividersColor);
                }

                // read JavaDataBinderSafeUnboxSystem.getInt(colorForLayoutColor)
                JavaDataBinderSafeUnboxstyleColorForLayoutBordersAndDividersColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutBordersAndDividersColor);
        }

        if ((dirtyFlags & 0x11L) != 0) {

                // divider colour of the style, default menu font colour when the style has none
                JavaDataBinderSafeUnboxbackgroundColor = styleBordersAndDividersColorNull ? (getColorFromResource(mboundView1, com.ralderel.R.color.defaultMenuFontColor)) : (JavaDataBinderSafeUnboxstyleColorForLayoutBordersAndDividersColor);
                // Reassigns the lookup variable itself; its old value is read before the write, so
                // with a colour present both dividers get the same looked-up value.
                JavaDataBinderSafeUnboxstyleColorForLayoutBordersAndDividersColor = styleBordersAndDividersColorNull ? (getColorFromResource(mboundView6, com.ralderel.R.color.defaultMenuFontColor)) : (JavaDataBinderSafeUnboxstyleColorForLayoutBordersAndDividersColor);
        }
        // rotationRtl is applied only on a full refresh, so it runs at the first bind and after
        // each invalidateAll, not on other changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.ralderel.utils.BindingUtils.rotationRtl(this.ivArrow, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivArrow.setVisibility(menuItemArrowVisibility);
            // loadBackground and loadIcon receive the MenuItem itself, null included.
            com.ralderel.utils.BindingUtils.loadBackground(this.ivBackground, menuItem);
            com.ralderel.utils.BindingUtils.loadIcon(this.ivIcon, menuItem);
            // The root's tag becomes the menu item's id, or 0 when the MenuItem is null.
            this.mboundView0.setTag(menuItemIdForLayoutId);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(JavaDataBinderSafeUnboxbackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(JavaDataBinderSafeUnboxstyleColorForLayoutBordersAndDividersColor));
        }
        // Divider visibility and colour are set in separate blocks, so a Style change leaves
        // visibility as it is and a bottomLine change leaves the colours.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(visibilityValue1);
            this.mboundView6.setVisibility(visibilityValue2);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Written for any input bit except bottomLine's, with the result of getNameForLayout
            // or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenu, menuItemNameForLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
