/*
 * Binds a card row's colors to a Style: the card background follows the style's active-elements
 * color and the text follows its header font color, each falling back to a black color resource
 * when the style leaves it null. setStyle stores the style, observes it and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. Either bit makes executeBindings re-read both colors, convert
 * them with getColorForLayout and push them onto the two views. The dirty bits live in mDirtyFlags
 * and are only read or changed under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralderel.model.Style;

public class CardItemBinding3 extends OpenedOrderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView cardView;

    public CardItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has three slots: the root layout at 0, the card at 1 and the text
        // view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.textView.setTag(null);
        // Ties this binding to the root view, then forces a first full bind through invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is gone once the
                // constructor has run; 0x2 alone is enough because every update in executeBindings
                // tests a mask that includes it.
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
    public void setStyle(@Nullable Style Style) {
        // Moves the observer in local slot 0 to the new style so later changes on it reach
        // onFieldChange; the field is written before the dirty bit so the scheduled pass reads the
        // new style.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 marks the style dirty; any other id returns false and no rebind follows.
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
            // Takes and clears the flags in one locked step, so a change that lands during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleActiveElementsColor = null;
        boolean styleHeaderFontColorNull = false;
        boolean styleActiveElementsColorNull = false;
        int styleColorForLayoutStyleHeaderFontColor = 0;
        int styleColorForLayoutStyleActiveElementsColor = 0;
        int textViewTextColor = 0;
        int cardViewCardBackgroundColor = 0;

        // Example: setStyle with a header color string and a null active color gives flags 0x1;
        // the header branch adds 0x4 and the active branch adds 0x20, so only the header color
        // goes through getColorForLayout and the card falls back to black.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null style leaves both strings null, so both views take the fallback color.
            if (style != null) {
                    // read style.getHeaderFontColor()
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.getActiveElementsColor()
                    styleActiveElementsColor = style.getActiveElementsColor();
            }

                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                styleActiveElementsColorNull = (styleActiveElementsColor) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleHeaderFontColorNull) {
                        // Bit 0x8 marks the header fallback and 0x4 the header conversion; the
                        // active color uses 0x20 and 0x10 the same way.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleActiveElementsColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleActiveElementsColor = style.getColorForLayout(styleActiveElementsColor);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to default colors where the style leaves a color unset
            textViewTextColor = ((styleHeaderFontColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.textView, pl.selvario.mylbpro.R.color.black)) : (styleColorForLayoutStyleHeaderFontColor));
            cardViewCardBackgroundColor = ((styleActiveElementsColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.cardView, pl.selvario.mylbpro.R.color.black)) : (styleColorForLayoutStyleActiveElementsColor));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(cardViewCardBackgroundColor);
            this.textView.setTextColor(textViewTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
