/*
 * Binds a voucher-list layout whose title, content and divider colours follow a Style. The
 * constructor passes the relative-layout root, an HTML text view, a title text, a divider, a
 * background image and a list to NewsDefaultListBinding. setStyle or setVariable stores and
 * observes the style and sets bit 0x1, invalidateAll sets 0x2, and requestRebind later runs
 * executeBindings. That pass converts the style's header, secondary and border colours to ints and
 * applies them. It falls back to black for the two texts and to an app colour resource for the
 * divider.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

public class VoucherListBinding extends NewsDefaultListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the background image (slot 4) and the list (slot 5) have id entries; slots 0 to 3,
        // holding the root, content, title and divider, are filled without one, giving the array
        // size 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvVoucherList, 5);
    }

    public VoucherListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoucherListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the Style at index 0; the casts throw ClassCastException if a
        // slot holds another view type.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.container.setTag(null);
        this.content.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the default colours appear even if no style is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone recomputes all three colours, because every check in
                // executeBindings tests 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the property id of style
        if (26 == variableId) {
            // A value that is not a Style throws ClassCastException here rather than returning
            // false.
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Moves the change listener to this style as observed field 0; null only removes the old
        // one.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners of the new style before scheduling the view
        // update.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registration, so any other local id returns false.
                return onStyleChanged((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notice, id 0, marks the style dirty; single-property notices
            // are ignored and cause no rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means that a style change during the
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ralderel.model.Style style = this.style;
        java.lang.String styleOnMainPageTitleFontColorJavaLangObjectNullStyleGetHeaderFontColor = null;
        java.lang.String styleOnMainPageTitleBackgroundJavaLangObjectNullStyleGetBordersAndDividersColor = null;
        int styleOnMainPageTitleBackgroundColorInt0ColorForLayoutStyleOnMainPageTitleBackgroundColorToInt = 0;
        boolean styleOnMainPageTitleFontColorJavaLangObjectNull = false;
        java.lang.String styleOnMainPageOwnerFontColorJavaLangObjectNullStyleGetSecondaryFontColor = null;
        int styleOnMainPageOwnerFontColorColorForLayoutStyleOnMainPageOwnerFontColorToInt = 0;
        int styleOnMainPageTitleFontColorColorForLayoutStyleOnMainPageTitleFontColorToInt = 0;
        boolean styleOnMainPageTitleBackgroundJavaLangObjectNull = false;
        boolean styleOnMainPageOwnerFontColorJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null style all three colour strings stay null, so the title and content
                // get black and the divider gets the fallback resource.
                if (style != null) {
                    // read style.getHeaderFontColor()
                    styleOnMainPageTitleFontColorJavaLangObjectNullStyleGetHeaderFontColor = style.getHeaderFontColor();
                    // read style.getSecondaryFontColor()
                    styleOnMainPageOwnerFontColorJavaLangObjectNullStyleGetSecondaryFontColor = style.getSecondaryFontColor();
                    // read style.getBordersAndDividersColor()
                    styleOnMainPageTitleBackgroundJavaLangObjectNullStyleGetBordersAndDividersColor = style.getBordersAndDividersColor();
                }


                // read style.getHeaderFontColor() == null
                styleOnMainPageTitleFontColorJavaLangObjectNull = (styleOnMainPageTitleFontColorJavaLangObjectNullStyleGetHeaderFontColor) == (null);
                // read style.getSecondaryFontColor() == null
                styleOnMainPageOwnerFontColorJavaLangObjectNull = (styleOnMainPageOwnerFontColorJavaLangObjectNullStyleGetSecondaryFontColor) == (null);
                // read style.getBordersAndDividersColor() == null
                styleOnMainPageTitleBackgroundJavaLangObjectNull = (styleOnMainPageTitleBackgroundJavaLangObjectNullStyleGetBordersAndDividersColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(styleOnMainPageTitleFontColorJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleOnMainPageOwnerFontColorJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleOnMainPageTitleBackgroundJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Each colour is resolved on its own. Example: a style with a header colour but
                // null secondary and border colours gives the title the converted header colour,
                // gives the content black, and gives the divider the fallback resource colour.
                if (styleOnMainPageTitleFontColorJavaLangObjectNull) {
                    styleOnMainPageTitleFontColorColorForLayoutStyleOnMainPageTitleFontColorToInt = getColorFromResource(this.title, android.R.color.black);
                }
                else {
                    // read style.getColorForLayout(style.getHeaderFontColor())
                    styleOnMainPageTitleFontColorColorForLayoutStyleOnMainPageTitleFontColorToInt = style.getColorForLayout(styleOnMainPageTitleFontColorJavaLangObjectNullStyleGetHeaderFontColor);
                }
                if (styleOnMainPageOwnerFontColorJavaLangObjectNull) {
                    styleOnMainPageOwnerFontColorColorForLayoutStyleOnMainPageOwnerFontColorToInt = getColorFromResource(this.content, android.R.color.black);
                }
                else {
                    // read style.getColorForLayout(style.getSecondaryFontColor())
                    styleOnMainPageOwnerFontColorColorForLayoutStyleOnMainPageOwnerFontColorToInt = style.getColorForLayout(styleOnMainPageOwnerFontColorJavaLangObjectNullStyleGetSecondaryFontColor);
                }
                // The divider falls back to an app colour resource instead of black, resolved
                // through the divider's context; getColorForLayout is reached only with a non-null
                // string, which also means style is non-null.
                if (styleOnMainPageTitleBackgroundJavaLangObjectNull) {
                    styleOnMainPageTitleBackgroundColorInt0ColorForLayoutStyleOnMainPageTitleBackgroundColorToInt = getColorFromResource(this.divider, pl.selvario.mylbpro.R.color.defaultMainPageTextFieldsFontColor);
                }
                else {
                    // read style.getColorForLayout(style.getBordersAndDividersColor())
                    styleOnMainPageTitleBackgroundColorInt0ColorForLayoutStyleOnMainPageTitleBackgroundColorToInt = style.getColorForLayout(styleOnMainPageTitleBackgroundJavaLangObjectNullStyleGetBordersAndDividersColor);
                }
        }
        // Both text colours take the raw int, but the divider needs a drawable, so its colour is
        // wrapped by convertColorToDrawable before setBackground.
        if ((dirtyFlags & 0x3L) != 0) {
            this.content.setTextColor(styleOnMainPageOwnerFontColorColorForLayoutStyleOnMainPageOwnerFontColorToInt);
            this.title.setTextColor(styleOnMainPageTitleFontColorColorForLayoutStyleOnMainPageTitleFontColorToInt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(styleOnMainPageTitleBackgroundColorInt0ColorForLayoutStyleOnMainPageTitleBackgroundColorToInt));
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
        flag 2 (0x4L): style.getHeaderFontColor() != null
        flag 3 (0x8L): style.getHeaderFontColor() == null
        flag 4 (0x10L): style.getBordersAndDividersColor() != null
        flag 5 (0x20L): style.getBordersAndDividersColor() == null
        flag 6 (0x40L): style.getSecondaryFontColor() != null
        flag 7 (0x80L): style.getSecondaryFontColor() == null
    flag mapping end*/
}
