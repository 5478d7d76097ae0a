/*
 * Binds a team row that inherits ImageRowBinding and colours its title and value text from the
 * Style's secondary font colour. setStyle registers the style in observable slot 0, stores it,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then copies and clears dirtyFlags,
 * resolves one colour and writes it to both text views. A null style or a null secondary colour
 * gives black from the platform resources.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class TeamItemBinding extends ImageRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image and the team info layout are found by id into slots 3 and 4. Slots 1 and 2
        // hold the tagged text views, and slot 0 holds the root.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivGuid, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llTeamInfo, 4);
    }
    private long dirtyFlags = -1L;

    public TeamItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TeamItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of ImageRowBinding's constructor, not slot order;
        // the root LinearLayout comes from slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.leftLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 8 is 0x8, which falls inside the 0x9 mask, so invalidation recomputes
                // both colours.
                dirtyFlags = 8;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateStyleDirty((Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) sets bit 0x1 and returns true to request a
     * rebind.
     */
    private boolean updateStyleDirty(Style StyleObj, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps any change that arrives mid-pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String styleSecondaryFontColor = null;
        boolean styleSecondaryFontColorNull = false;
        int styleColorForLayoutStyleSecondaryFontColor = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;

        Style style = this.style;

        // Mask 0x9 combines 0x1 (style set or notified) and 0x8 (invalidateAll).
        if ((dirtyFlags & 0x9L) != 0) {



                if (style != null) {
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                }


                // read style.secondaryFontColor == null
                styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
            // These bits exist only in the local copy. 0x10 and 0x40 mark a present colour for the
            // two views, and 0x20 and 0x80 mark the black fallback.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleSecondaryFontColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x50 is the two "present" bits. A non-null string sets both, so the mask test is nonzero
        // and getColorForLayout runs once.
        if ((dirtyFlags & 0x50L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.secondaryFontColor)
                    styleColorForLayoutStyleSecondaryFontColor = style.getColorForLayout(styleSecondaryFontColor);
                }
        }

        // Both views share the one converted colour, while the black fallback is resolved
        // separately through each view.
        if ((dirtyFlags & 0x9L) != 0) {
                // read (style.secondaryFontColor == null) ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
                titleTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(titleText, android.R.color.black)) : (styleColorForLayoutStyleSecondaryFontColor));
                subtitleTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(valueText, android.R.color.black)) : (styleColorForLayoutStyleSecondaryFontColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // subtitleTextColor holds the colour for valueText.
            this.valueText.setTextColor(subtitleTextColor);
            this.titleText.setTextColor(titleTextColor);
        }
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // updateRegistration moves the slot 0 observer from the previous style to this one, so
        // onFieldChange receives its notifications.
        updateRegistration(0, style);
        this.style = style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners on the binding itself are notified before the rebind is requested.
        notifyPropertyChanged(26);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls can be folded into one pass.
        super.requestRebind();
    }
}
