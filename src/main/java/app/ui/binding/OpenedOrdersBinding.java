/*
 * Colors a card dialog from a style: the card background comes from the style's background color
 * and the title text from its header font color. Each color falls back to a platform default when
 * the style leaves it null. setStyle stores and observes the style and asks for a rebind, and
 * changes reported by the style itself mark the same bit 0x1; bit 0x2 is the full invalidation.
 * executeBindings reads the flags once, picks for each color either the default or the style's own
 * conversion, and applies both colors together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public class OpenedOrdersBinding extends OpenedOrdersDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list and the cancel button are mapped by id, into slots 2 and 3. The card root
        // and the title text use slots 0 and 1 through their tags.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvOpenedOrders, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btCancel, 3);
    }
    @NonNull
    private final CardView cardRoot;

    public OpenedOrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OpenedOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CustomButton) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // The card root is not passed to the parent, so this class keeps its own reference for
        // setting the background.
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Registering the style in slot 0 first means later whole-object changes on it reach
        // onStyleChanged. It also replaces whatever was registered in that slot before.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before the rebind is requested.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            case pl.selvario.mylbpro.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        int stylePrimaryColorForLayout = 0;
        boolean stylePrimaryColorForLayoutAndroidColorBlack1 = false;
        boolean stylePrimaryColorForLayoutAndroidColorWhite = false;
        String styleHeaderFontColor = null;
        int styleBackgroundColorForLayout = 0;
        String styleBackgroundColor = null;
        int styleSecondaryColorForLayout = 0;
        int cardRootBackgroundColor = 0;

        // A null style leaves both strings null, which yields a black title on a white card.
        if ((dirtyFlags & 0x3L) != 0) {
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                }

                // read style.headerFontColor == null
                stylePrimaryColorForLayoutAndroidColorBlack1 = (styleHeaderFontColor == null);
                // read style.backgroundColor == null
                stylePrimaryColorForLayoutAndroidColorWhite = (styleBackgroundColor == null);
            // 0x4 marks a header color to convert and 0x8 marks the black fallback; these bits
            // live only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(stylePrimaryColorForLayoutAndroidColorBlack1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Likewise, 0x10 marks a background color to convert and 0x20 marks the white
            // fallback.
            if((dirtyFlags & 0x3L) != 0) {
                if(stylePrimaryColorForLayoutAndroidColorWhite) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

            // The style lookups run only for the colors that are actually present, which avoids
            // converting a null string here.
            if ((dirtyFlags & 0x10L) != 0) {
                    if (style != null) {
                        // read style.getColorForLayout(style.backgroundColor)
                        styleBackgroundColorForLayout = style.getColorForLayout(styleBackgroundColor);
                    }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                        if (style != null) {
                            // read style.getColorForLayout(style.headerFontColor)
                            styleSecondaryColorForLayout = style.getColorForLayout(styleHeaderFontColor);
                        }
            }
            // Example: a style whose header color is null but whose background color is set gives
            // a black title from the platform resource and a card background from
            // getColorForLayout of that background string.
            if ((dirtyFlags & 0x3L) != 0) {
                        // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                        stylePrimaryColorForLayout = (stylePrimaryColorForLayoutAndroidColorBlack1) ? (getColorFromResource(textTitle, android.R.color.black)) : (styleSecondaryColorForLayout);
                        // read style.backgroundColor == null ? @android:color/white : style.getColorForLayout(style.backgroundColor)
                        cardRootBackgroundColor = (stylePrimaryColorForLayoutAndroidColorWhite) ? (getColorFromResource(cardRoot, android.R.color.white)) : (styleBackgroundColorForLayout);
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both colors are applied together, and only when 0x1 or 0x2 was set, so neither can
            // lag behind the other.
            this.cardRoot.setCardBackgroundColor(cardRootBackgroundColor);
            this.textTitle.setTextColor(stylePrimaryColorForLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
