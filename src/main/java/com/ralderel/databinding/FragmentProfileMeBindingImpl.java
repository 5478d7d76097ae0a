/*
 * Applies an observable Style to this layout: the scroll view's background and the text colours of
 * five labels. The constructor maps 20 view slots and passes them to the parent in its field
 * order. It then clears the mapping tags on the six bound views and invalidates everything.
 * setStyle and the style's change callback set bit 0x1 in mDirtyFlags, invalidateAll sets 0x2, and
 * executeBindings takes both. For each colour it chooses between a fallback resource and
 * style.getColorForLayout. Header colour drives four labels, paragraph colour drives the role
 * label, and background colour drives the scroll view.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class FragmentProfileMeBindingImpl extends FragmentProfileMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6–19 belong to views referenced only by id. Slots 0–5 are views carrying
        // expressions, filled from their binding tags, so each constructor index below must stay
        // in step with this table.
        sViewsWithIds.put(R.id.clPhone, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivEmployeePhone, 7);
        sViewsWithIds.put(R.id.clMail, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivEmployeeMail, 9);
        sViewsWithIds.put(R.id.clSkype, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivEmployeeSkype, 11);
        sViewsWithIds.put(R.id.clTeams, 12);
        sViewsWithIds.put(R.id.ivEmployeeTeams, 13);
        sViewsWithIds.put(R.id.barrierContact, 14);
        sViewsWithIds.put(R.id.rvUserFieldList, 15);
        sViewsWithIds.put(R.id.listProjects, 16);
        sViewsWithIds.put(R.id.listLocations, 17);
        sViewsWithIds.put(R.id.listVacations, 18);
        sViewsWithIds.put(R.id.clSections, 19);
    }

    public FragmentProfileMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots in all: 0–5 for bound views and 6–19 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProfileMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order; clMail is slot 8
        // and clPhone is slot 6. Slot 0, the root, becomes scroll.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Only the six views with expressions had mapping tags to clear; the id-only views are
        // left alone.
        this.scroll.setTag(null);
        this.tvEmployeeName.setTag(null);
        this.tvEmployeeProjectsText.setTag(null);
        this.tvEmployeeRole.setTag(null);
        this.tvHolidaysText.setTag(null);
        this.tvLocationsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial all-ones value and any pending 0x1 bit, which
                // 0x2 already covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a style change or a full invalidation is still waiting for
            // executeBindings.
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
            // Other ids are not variables of this layout, so the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Drops the listener on the previous style and listens to the new one at local id 0; with
        // null, only the old listener is removed.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the new style at once, but the views change only when executeBindings
        // runs.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so other ids fall through to false.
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
        // Notifications naming a specific property return false and mark nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving mid-bind sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleParagraphFontColor = null;
        boolean styleHeaderFontColorIsNull = false;
        boolean styleBackgroundColorIsNull = false;
        boolean styleParagraphFontColorIsNull = false;
        int styleParagraphFontColorForLayout = 0;
        int styleBackgroundColorForLayout = 0;
        int styleHeaderFontColorForLayout = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null style all three strings stay null, so every colour falls back to its
                // resource.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.headerFontColor == null
                styleHeaderFontColorIsNull = (styleHeaderFontColor) == (null);
                // read style.backgroundColor == null
                styleBackgroundColorIsNull = (styleBackgroundColor) == (null);
                // read style.paragraphFontColor == null
                styleParagraphFontColorIsNull = (styleParagraphFontColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorIsNull) {
                        // Header null: bits 0x20, 0x80, 0x800 and 0x2000 pick black for the four
                        // header-coloured labels. The else branch sets their counterparts 0x10,
                        // 0x40, 0x400 and 0x1000.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBackgroundColorIsNull) {
                        // Background: 0x200 picks the @color/transparent resource and 0x100 picks
                        // the style's colour.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleParagraphFontColorIsNull) {
                        // Paragraph: 0x8 picks black and 0x4 picks the style's colour. All of
                        // these branch bits exist only in the local copy.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // getColorForLayout runs for the paragraph colour only when that colour is non-null (0x4).
        if ((dirtyFlags & 0x4L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(styleParagraphFontColor)
                    styleParagraphFontColorForLayout = ViewDataBinding.safeUnbox(style.getColorForLayout(styleParagraphFontColor));
                }
        }
        // Skipped when the background is null, leaving 0, which the resource fallback then
        // replaces.
        if ((dirtyFlags & 0x100L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(styleBackgroundColor)
                    styleBackgroundColorForLayout = ViewDataBinding.safeUnbox(style.getColorForLayout(styleBackgroundColor));
                }
        }
        // 0x1450 is 0x10 | 0x40 | 0x400 | 0x1000, the four non-null header bits, so
        // getColorForLayout runs once and all four labels share the result.
        if ((dirtyFlags & 0x1450L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(styleHeaderFontColor)
                    styleHeaderFontColorForLayout = ViewDataBinding.safeUnbox(style.getColorForLayout(styleHeaderFontColor));
                }
        }
        // Example: a style with header "h", background null and paragraph "p", under dirty 0x1,
        // gives 0x1 | 0x1450 | 0x200 | 0x4. Header and paragraph colours then come from
        // getColorForLayout, while the scroll background uses the transparent resource.
        int employeeRoleColor = 0;
        int employeeProjectsTextColor = 0;
        int employeeNameColor = 0;
        int scrollBackgroundColor = 0;
        int holidaysTextColor = 0;
        int locationsTextColor = 0;

        // Each label takes the result for its own colour: the role label uses paragraph, and the
        // other four use header.
        if ((dirtyFlags & 0x3L) != 0) {
            // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
            employeeRoleColor = styleParagraphFontColorIsNull ? getColorFromResource(tvEmployeeRole, android.R.color.black) : styleParagraphFontColorForLayout;
            // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
            employeeProjectsTextColor = styleHeaderFontColorIsNull ? getColorFromResource(tvEmployeeProjectsText, android.R.color.black) : styleHeaderFontColorForLayout;
            // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
            employeeNameColor = styleHeaderFontColorIsNull ? getColorFromResource(tvEmployeeName, android.R.color.black) : styleHeaderFontColorForLayout;
            // read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
            scrollBackgroundColor = styleBackgroundColorIsNull ? getColorFromResource(scroll, R.color.transparent) : styleBackgroundColorForLayout;
            // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
            holidaysTextColor = styleHeaderFontColorIsNull ? getColorFromResource(tvHolidaysText, android.R.color.black) : styleHeaderFontColorForLayout;
            // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
            locationsTextColor = styleHeaderFontColorIsNull ? getColorFromResource(tvLocationsText, android.R.color.black) : styleHeaderFontColorForLayout;
        }
        // All six values are written whenever 0x1 or 0x2 was set, even if only one colour changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scroll, androidx.databinding.adapters.Converters.convertColorToDrawable(scrollBackgroundColor));
            this.tvEmployeeName.setTextColor(employeeNameColor);
            this.tvEmployeeProjectsText.setTextColor(employeeProjectsTextColor);
            this.tvEmployeeRole.setTextColor(employeeRoleColor);
            this.tvHolidaysText.setTextColor(holidaysTextColor);
            this.tvLocationsText.setTextColor(locationsTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
