/*
 * Binds an info-list layout whose content text colour follows a Style's secondary font colour. The
 * relative-layout root, an HTML text view, a background image, a list and a further text view go
 * to NewsItemBinding3. setStyle or setVariable stores and observes the style and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings then turns the secondary colour string into an int, or
 * black when that string or the style is missing, and sets it on the content view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

public class InfoListBinding extends NewsItemBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 come from ids; the root at slot 0 and the HTML text at slot 1 are filled
        // without an id entry, giving the array size 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvInfoList, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvEmptyHoliday, 4);
    }

    public InfoListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InfoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone recomputes the colour, since every check below tests 0x3; until a
                // style is set, the content text is black.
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
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            // Returns false for any id other than style, so callers learn that the variable is not
            // part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Observed field 0 now tracks this style, replacing any previous registration; null only
        // unregisters.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The only observed field is 0, the style registered in setStyle.
                return onStyleChanged((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notice (id 0) marks the style dirty; single-property ids are
            // ignored.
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
        // Snapshot and reset under the lock, so updates during the pass set new bits and schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ralderel.model.Style style = this.style;
        java.lang.String styleOnMainPageOwnerFontColorJavaLangObjectNullStyleGetSecondaryFontColor = null;
        boolean styleOnMainPageOwnerFontColorJavaLangObjectNull = false;
        int styleOnMainPageOwnerFontColorInt0ColorForLayoutStyleOnMainPageOwnerFontColorToInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null style leaves the colour string null, which takes the black branch below.
                if (style != null) {
                    // read style.getSecondaryFontColor()
                    styleOnMainPageOwnerFontColorJavaLangObjectNullStyleGetSecondaryFontColor = style.getSecondaryFontColor();
                }


                // read style.getSecondaryFontColor() == null
                styleOnMainPageOwnerFontColorJavaLangObjectNull = (styleOnMainPageOwnerFontColorJavaLangObjectNullStyleGetSecondaryFontColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(styleOnMainPageOwnerFontColorJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: a style whose secondary colour string is set gives content the int from
                // getColorForLayout, while a null string gives black, resolved through the content
                // view's context. The else branch runs only with a non-null string, which implies
                // a non-null style.
                if (styleOnMainPageOwnerFontColorJavaLangObjectNull) {
                    styleOnMainPageOwnerFontColorInt0ColorForLayoutStyleOnMainPageOwnerFontColorToInt = getColorFromResource(this.content, android.R.color.black);
                }
                else {
                    // read style.getColorForLayout(style.getSecondaryFontColor())
                    styleOnMainPageOwnerFontColorInt0ColorForLayoutStyleOnMainPageOwnerFontColorToInt = style.getColorForLayout(styleOnMainPageOwnerFontColorJavaLangObjectNullStyleGetSecondaryFontColor);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied only when bit 0x1 or 0x2 was set, so a pass with no style change or
            // invalidation leaves the text colour alone.
            this.content.setTextColor(styleOnMainPageOwnerFontColorInt0ColorForLayoutStyleOnMainPageOwnerFontColorToInt);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
        flag 2 (0x4L): style.getSecondaryFontColor() != null
        flag 3 (0x8L): style.getSecondaryFontColor() == null
    flag mapping end*/
}
