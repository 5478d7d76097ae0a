/*
 * Binds a favourites screen whose root background and title text colour follow a Style. setStyle,
 * or setVariable with the style id, stores and observes the style and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. Either bit leads requestRebind to run executeBindings later. That
 * pass snapshots and clears the flags under the lock, reads the style's background and paragraph
 * font colour strings, falls back to black for each one that is missing, and pushes both colours
 * to the views. A change notice from the observed style sets bit 0x1 again, so the colours are
 * recomputed on the next pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Style;

public class FavouritesBinding extends StyledListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the list has an id entry (slot 2); the root at slot 0 and the title at slot 1 are
        // filled without one, which is why the array size below is 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvFavourites, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FavouritesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FavouritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0 is the Style registered in
        // setStyle.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because every check in executeBindings tests
                // 0x3, so bit 0x2 alone recomputes both colours; while no style is set, both come
                // out black.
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
            // Any other id is refused with false, so the caller can tell that the variable does
            // not belong to this layout; a wrong-typed style value throws ClassCastException
            // instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Moves the change listener from the previous style to this one as observed field 0;
        // passing null only removes the old registration.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself that its style property changed, separately
        // from scheduling the view update below.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        // Field id 0 is the library's all-properties id, so only a whole-object change notice
        // marks the style dirty; other property ids return false and cause no rebind.
        switch (fieldId) {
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
        // Reading and zeroing the flags under the same lock means that a change arriving mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ralderel.model.Style style = this.style;
        java.lang.String styleOnMainPageBackgroundJavaLangObjectNullStyleGetBackgroundColorStyleOnMainPageFontColorJavaLangObjectNull = null;
        int styleOnMainPageBackgroundColorInt0ColorForLayoutStyleOnMainPageBackgroundColorToInt = 0;
        int styleOnMainPageBackgroundColorInt0ColorForLayoutStyleOnMainPageFontColorToInt = 0;
        boolean styleOnMainPageBackgroundJavaLangObjectNull = false;
        java.lang.String styleOnMainPageFontColorJavaLangObjectNullStyleGetParagraphFontColor = null;
        boolean styleOnMainPageFontColorJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null style leaves both colour strings null, so both views fall back to black.
                if (style != null) {
                    // read style.getBackgroundColor()
                    styleOnMainPageBackgroundJavaLangObjectNullStyleGetBackgroundColorStyleOnMainPageFontColorJavaLangObjectNull = style.getBackgroundColor();
                    // read style.getParagraphFontColor()
                    styleOnMainPageFontColorJavaLangObjectNullStyleGetParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.getBackgroundColor() == null
                styleOnMainPageBackgroundJavaLangObjectNull = (styleOnMainPageBackgroundJavaLangObjectNullStyleGetBackgroundColorStyleOnMainPageFontColorJavaLangObjectNull) == (null);
                // read style.getParagraphFontColor() == null
                styleOnMainPageFontColorJavaLangObjectNull = (styleOnMainPageFontColorJavaLangObjectNullStyleGetParagraphFontColor) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(styleOnMainPageBackgroundJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleOnMainPageFontColorJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Each colour is decided on its own. Example: a style with a null background
                // colour but a set paragraph colour gives the root a black background and gives
                // the title the style's converted paragraph colour. The getColorForLayout branches
                // run only with a non-null string, which also means style itself is non-null.
                if (styleOnMainPageBackgroundJavaLangObjectNull) {
                    styleOnMainPageBackgroundColorInt0ColorForLayoutStyleOnMainPageBackgroundColorToInt = getColorFromResource(this.rootLayout, android.R.color.black);
                }
                else {
                    // read style.getColorForLayout(style.getBackgroundColor())
                    styleOnMainPageBackgroundColorInt0ColorForLayoutStyleOnMainPageBackgroundColorToInt = style.getColorForLayout(styleOnMainPageBackgroundJavaLangObjectNullStyleGetBackgroundColorStyleOnMainPageFontColorJavaLangObjectNull);
                }
                if (styleOnMainPageFontColorJavaLangObjectNull) {
                    styleOnMainPageBackgroundColorInt0ColorForLayoutStyleOnMainPageFontColorToInt = getColorFromResource(this.title, android.R.color.black);
                }
                else {
                    // read style.getColorForLayout(style.getParagraphFontColor())
                    styleOnMainPageBackgroundColorInt0ColorForLayoutStyleOnMainPageFontColorToInt = style.getColorForLayout(styleOnMainPageFontColorJavaLangObjectNullStyleGetParagraphFontColor);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // convertColorToDrawable wraps the int in a drawable because setBackground needs one,
            // while the title takes the raw int colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(styleOnMainPageBackgroundColorInt0ColorForLayoutStyleOnMainPageBackgroundColorToInt));
            this.title.setTextColor(styleOnMainPageBackgroundColorInt0ColorForLayoutStyleOnMainPageFontColorToInt);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
        flag 2 (0x4L): style.getParagraphFontColor() != null
        flag 3 (0x8L): style.getParagraphFontColor() == null
        flag 4 (0x10L): style.getBackgroundColor() != null
        flag 5 (0x20L): style.getBackgroundColor() == null
    flag mapping end*/
}
