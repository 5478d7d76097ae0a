/*
 * Binds a five-line details layout to a Style, giving the first text view the header font colour
 * and the other four the secondary font colour, each falling back to black. The constructor maps
 * six tagged views, passes them to the parent and invalidates. onFieldChange sets bit 0x1 when the
 * observed style changes and invalidateAll sets 0x2; executeBindings consumes both under the lock.
 * The style is read from the inherited style field at binding time.
 */
package app.ui.binding;

import android.view.View;

public class ProfileDetailsBinding extends SummaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. All six slots that mapBindings fills come from tagged views.
        sViewsWithIds = null;
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ProfileDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2, together with the style bit 0x1, makes up the 0x3 mask that gates every
                // step of executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observed Style. Returning true asks the base binding to
                // rebind.
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only fieldId 0 marks the style dirty. Other ids return false.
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
            // Clearing inside the lock lets a change made during binding set new bits and trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style Style = this.style;
        java.lang.String StyleHeaderFontColor = null;
        int styleHeaderFontColorGetColorForLayout = 0;
        java.lang.String StyleSecondaryFontColor = null;
        int styleSecondaryFontColorGetColorForLayout = 0;
        boolean StyleHeaderFontColorNull = false;
        boolean StyleSecondaryFontColorNull = false;
        int firstTextColor = 0;
        int secondTextColor = 0;
        int thirdTextColor = 0;
        int fourthTextColor = 0;
        int fifthTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null style leaves both colour strings null, so all five views get the
                // platform's black.
                if (Style != null) {
                    StyleHeaderFontColor = Style.getHeaderFontColor();
                    StyleSecondaryFontColor = Style.getSecondaryFontColor();
                }

                StyleHeaderFontColorNull = (StyleHeaderFontColor) == (null);
                StyleSecondaryFontColorNull = (StyleSecondaryFontColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(StyleHeaderFontColorNull) {
                        // Header colour: 0x800 when null, 0x400 when present.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(StyleSecondaryFontColorNull) {
                        // The secondary colour drives four views, so its branch sets four bits at
                        // once: 0x8, 0x20, 0x80 and 0x200 when null, or 0x4, 0x10, 0x40 and 0x100
                        // when present.
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
                    }
            }
        }
        // 0x154 is the union of the four secondary-present bits (0x4 + 0x10 + 0x40 + 0x100), so
        // the colour is resolved once whichever of them is set. Example: after invalidateAll with
        // a null secondary colour, none of these bits is set and getColorForLayout is skipped.
        if ((dirtyFlags & 0x154L) != 0) {

                if (Style != null) {
                    styleSecondaryFontColorGetColorForLayout = Style.getColorForLayout(StyleSecondaryFontColor);
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (Style != null) {
                    styleHeaderFontColorGetColorForLayout = Style.getColorForLayout(StyleHeaderFontColor);
                }
        }
        // colours missing from the style fall back to black
        if ((dirtyFlags & 0x3L) != 0) {
                // The second through fifth text views all use the secondary colour. Only firstText
                // depends on the header colour.
                if (StyleSecondaryFontColorNull) {
                    fourthTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.fourthText, android.R.color.black);
                }
                else {
                    fourthTextColor = styleSecondaryFontColorGetColorForLayout;
                }
                if (StyleSecondaryFontColorNull) {
                    thirdTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.thirdText, android.R.color.black);
                }
                else {
                    thirdTextColor = styleSecondaryFontColorGetColorForLayout;
                }
                if (StyleSecondaryFontColorNull) {
                    secondTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.secondText, android.R.color.black);
                }
                else {
                    secondTextColor = styleSecondaryFontColorGetColorForLayout;
                }
                if (StyleSecondaryFontColorNull) {
                    fifthTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.fifthText, android.R.color.black);
                }
                else {
                    fifthTextColor = styleSecondaryFontColorGetColorForLayout;
                }
                if (StyleHeaderFontColorNull) {
                    firstTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.firstText, android.R.color.black);
                }
                else {
                    firstTextColor = styleHeaderFontColorGetColorForLayout;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.firstText.setTextColor(firstTextColor);
                this.secondText.setTextColor(secondTextColor);
                this.thirdText.setTextColor(thirdTextColor);
                this.fourthText.setTextColor(fourthTextColor);
                this.fifthText.setTextColor(fifthTextColor);
        }
    }
}
