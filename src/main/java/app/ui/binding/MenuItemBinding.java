/*
 * Binds one menu row: a label, three icons, two dividers and an inner container, driven by the
 * menu item, the style, the guest and a selected flag. Style and guest are observed as local
 * fields 0 and 1 and set bits 0x1 and 0x2, while invalidateAll() sets the full-rebind bit 0x10.
 * executeBindings() copies and clears the bits under the lock, computes each value only when its
 * mask matches, and writes the views in the same mask groups. A style change therefore recolors
 * the dividers and relabels the row without touching the icons.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.MenuViewHelper;

import com.ralderel.model.Guest;
import com.ralderel.model.MenuItem;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class MenuItemBinding extends MenuItemRowBinding {
    private static final SparseIntArray viewIdIndexes;
    private static final IncludedLayouts includes;
    private final LinearLayout menuContainer;
    private final View leftDivider;
    private final View rightDivider;
    private long dirtyFlags;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, of which only slot 7 is listed in the id table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdIndexes));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2 , (ImageView)bindings[5]
                , (ImageView)bindings[2]
                , (ImageView)bindings[3]
                , (RelativeLayout)bindings[7]
                , (TextView)bindings[4]);
        this.dirtyFlags = -1L;
        // firstIcon, thirdIcon and label receive tags read from string resources instead of having
        // their tags cleared like the other views.
        this.firstIcon.setTag(this.firstIcon.getResources().getString(R.string.tag_menu_imageview));
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(this.thirdIcon.getResources().getString(R.string.tag_menu_imageview));
        // This null tag is replaced by the item's id on the first pass, since 0x10 lies inside the
        // 0x18 mask.
        this.menuContainer = (LinearLayout)bindings[0];
        this.menuContainer.setTag(null);
        this.leftDivider = (View)bindings[1];
        this.leftDivider.setTag(null);
        this.rightDivider = (View)bindings[6];
        this.rightDivider.setTag(null);
        this.label.setTag(this.label.getResources().getString(R.string.tag_menu_textview));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, which lies inside every mask in executeBindings() (0x14, 0x1b, 0x11, 0x18). The first
            // pass therefore sets every view and runs rotateForRtl.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the style and 1 the guest; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
            case 1 :
                return onChangeGuest((Guest) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flags: 0x1 style, 0x2 guest, 0x4 selection, 0x8 menu item, 0x10 full rebind
        boolean streamStyleBordersAndDividersColorNull = false;
        String nameTextAndroidStringEmptyMenuItemGetNameMenuItemSGetContextRtStyle = null;
        int itemMenuItemGetId = 0;
        MenuItem item = this.menuItem;
        Style rtStyle = this.style;
        boolean rtSelected = this.selected;
        int rightDividerVisibility = 0;
        int leftDividerVisibility = 0;
        Guest rtGuest = this.guest;
        String streamStyleBordersAndDividersColor = null;
        int itemArrowVisibility = 0;
        int rtStyleGetColorForLayoutStreamStyleBordersAndDividersColor = 0;
        int rightDividerAndroidColorRightDividerGetResourcesGetColorRightDividerGetContextRtStyleGetColorForLayoutStreamStyleBordersAndDividersColor = 0;
        // Example: with selected true, the right divider becomes VISIBLE and the left GONE; with
        // false it is the reverse. Only the selection or a full rebind recomputes these.
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (rtSelected) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            rightDividerVisibility = rtSelected ? View.VISIBLE : View.GONE;
            leftDividerVisibility = rtSelected ? View.GONE : View.VISIBLE;
        }
        // The label text depends on item, guest and style, so any of 0x1, 0x2, 0x8 or 0x10
        // recomputes it; a null item leaves the text null.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Arrow visibility and id need only the item. With a null item both stay 0, and 0 is
            // View.VISIBLE, so the first icon is shown.
            if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    itemArrowVisibility = item.arrowVisibility();
                }
            }
            if (item != null) {
                nameTextAndroidStringEmptyMenuItemGetNameMenuItemSGetContextRtStyle = item.getNameForLayout(getRoot().getContext(), rtGuest, rtStyle);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    itemMenuItemGetId = item.getId();
                }
            }
        }
        // Divider colors depend only on the style, so only 0x1 or 0x10 recomputes them.
        if ((dirtyFlags & 0x11L) != 0) {
            if (rtStyle != null) {
                streamStyleBordersAndDividersColor = rtStyle.getBordersAndDividersColor();
            }
            if (streamStyleBordersAndDividersColor == null) {
                streamStyleBordersAndDividersColorNull = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (streamStyleBordersAndDividersColorNull) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            if (!streamStyleBordersAndDividersColorNull) {
                // rtStyle is non-null here, because a null style leaves the color string null and
                // takes the fallback branch.
                rtStyleGetColorForLayoutStreamStyleBordersAndDividersColor = rtStyle.getColorForLayout(streamStyleBordersAndDividersColor);
            }
            // A missing color falls back to the defaultMenuFontColor resource, and each divider
            // resolves it through its own view.
            rightDividerAndroidColorRightDividerGetResourcesGetColorRightDividerGetContextRtStyleGetColorForLayoutStreamStyleBordersAndDividersColor = streamStyleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(rightDivider, R.color.defaultMenuFontColor) : rtStyleGetColorForLayoutStreamStyleBordersAndDividersColor;
        }
        int leftDividerAndroidColorLeftDividerGetResourcesGetColorLeftDividerGetContextRtStyleGetColorForLayoutStreamStyleBordersAndDividersColor = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            leftDividerAndroidColorLeftDividerGetResourcesGetColorLeftDividerGetContextRtStyleGetColorForLayoutStreamStyleBordersAndDividersColor = streamStyleBordersAndDividersColorNull ? ViewDataBinding.getColorFromResource(leftDivider, R.color.defaultMenuFontColor) : rtStyleGetColorForLayoutStreamStyleBordersAndDividersColor;
        }
        // The rotation runs only on a full rebind, never on a data change.
        if ((dirtyFlags & 0x10L) != 0) {
            MenuViewHelper.rotateForRtl(firstIcon, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.firstIcon.setVisibility(itemArrowVisibility);
            MenuViewHelper.loadProgramInfoLogo(this.secondIcon, item);
            MenuViewHelper.loadMenuItemIcon(this.thirdIcon, item);
            // The container's tag carries the item id, which is 0 when the item is null.
            this.menuContainer.setTag(itemMenuItemGetId);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.leftDivider, Converters.convertColorToDrawable(leftDividerAndroidColorLeftDividerGetResourcesGetColorLeftDividerGetContextRtStyleGetColorForLayoutStreamStyleBordersAndDividersColor));
            ViewBindingAdapter.setBackground(this.rightDivider, Converters.convertColorToDrawable(rightDividerAndroidColorRightDividerGetResourcesGetColorRightDividerGetContextRtStyleGetColorForLayoutStreamStyleBordersAndDividersColor));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.leftDivider.setVisibility(leftDividerVisibility);
            this.rightDivider.setVisibility(rightDividerVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.label, nameTextAndroidStringEmptyMenuItemGetNameMenuItemSGetContextRtStyle);
        }
    }

    private boolean onChangeStyle(Style style, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        } else return false;
    }

    /**
     * Unlike the style bit, 0x2 feeds only the 0x1b mask, so a guest change re-runs just the label
     * text.
     */
    private boolean onChangeGuest(Guest guest, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        } else return false;
    }

    static {
        includes = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.rlContainer, 7);
    }
}
