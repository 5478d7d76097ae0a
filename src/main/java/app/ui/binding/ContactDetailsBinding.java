/*
 * Binds a Style to a contact-details screen. It reads the style's header font color and background
 * color strings, converts them with getColorForLayout, and applies them to four views: the header
 * color becomes addressText's text color, and the background color tints webIcon, detailsList and
 * the root scroll view. setStyle, and any whole-object change the registered style reports, set a
 * bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits, then
 * recomputes the colors. When a color string is null, a resource color is used instead: black for
 * the text and transparent for the tints.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;

public class ContactDetailsBinding extends LocationDetailsFragmentBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 20 of the bindings array; these views are referenced but get no
     * bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clMain, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clPhone, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivPhone, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clMail, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivMail, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clFav, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFav, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.barrierContact, 11);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivShowOpeningHours, 12);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvOpeningTodayHours, 13);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvOpeningAllHours, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llSocialButtons, 15);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFacebook, 16);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivTwitter, 17);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivInstagram, 18);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivTripadvisor, 19);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivZomato, 20);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;

    /**
     * Pending-work bits: 0x1 means the style changed, 0x4 means a full rebind. Higher bits are set
     * only on executeBindings' local copy, to record which color branch applies. The starting
     * value of -1 counts as pending until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public ContactDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 21 slots. Views listed in sViewsWithIds fill slots 4 to 20 by id. Slots 0
        // to 3 hold the root scroll view and the three views that get colors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ContactDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the style registration. Each
        // cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clearing the tags on the bound views and tagging the root lets the data binding library
        // find this binding from its root view. The later invalidateAll queues the first pass that
        // applies colors.
        this.webIcon.setTag(null);
        this.detailsList.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment discards any earlier bits. 0x4 alone is enough because every block in
            // executeBindings that does work is reached through the 0x5 mask, which includes 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting -1. The lock is the same one
            // used by setStyle, onStyleChanged and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registering under local id 0 moves the listener from the previous style to the new one.
        // Change events from the new style then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the property change before the rebind is queued. The
        // queued pass then sees bit 0x1.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the style, is handled here. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(com.ralderel.model.Style Style, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the data binding id for a change to the whole object. A change to a
            // single property falls through to false and does not mark the binding dirty.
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
        // Copying the flags and zeroing the field in one locked step keeps changes that arrive
        // during binding. Such a change sets fresh bits and triggers another pass instead of being
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.style;
        String styleHeaderFontColor = null;
        String styleBackgroundColor = null;
        boolean styleHeaderFontColorNull = false;
        boolean styleBackgroundColorNull = false;
        int colorForLayoutStyleBackgroundColor = 0;
        int colorForLayoutStyleHeaderFontColor = 0;
        int webIconBackgroundColor = 0;
        int detailsListBackgroundColor = 0;
        int scrollViewBackgroundColor = 0;
        int sloganTextColor = 0;

        // This block runs when the style changed (0x1) or after invalidateAll (0x4). A null style
        // leaves both strings null, so both fallback branches are taken.
        if ((dirtyFlags & 0x5L) != 0) {
            if (style != null) {
                // read style.headerFontColor
                styleHeaderFontColor = style.getHeaderFontColor();
                // read style.backgroundColor
                styleBackgroundColor = style.getBackgroundColor();
            }
            styleHeaderFontColorNull = styleHeaderFontColor == null;
            styleBackgroundColorNull = styleBackgroundColor == null;

            // These branch bits go only into the local copy. 0x8 or 0x10 record whether a header
            // color exists. 0x20, 0x80 and 0x200, versus 0x40, 0x100 and 0x400, record the same
            // for the background.
            if (styleHeaderFontColorNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if (styleBackgroundColorNull) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
        }
        // 0x2a0 is 0x20, 0x80 and 0x200 together, the background-present bits. So the background
        // string is converted once, and that one result feeds all three tints.
        if ((dirtyFlags & 0x2a0L) != 0) {
            if (style != null) {
                // read style.getColorForLayout(style.backgroundColor)
                colorForLayoutStyleBackgroundColor = style.getColorForLayout(styleBackgroundColor);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (style != null) {
                // read style.getColorForLayout(style.headerFontColor)
                colorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
            }
        }
        // Example: a style with a null header color and a set background gives addressText the
        // black resource color and gives all three tinted views the converted background. A null
        // style gives black text and transparent tints.
        if ((dirtyFlags & 0x5L) != 0) {
            sloganTextColor = styleHeaderFontColorNull
                    ? getColorFromResource(this.addressText, pl.selvario.mylbpro.R.color.black)
                    : colorForLayoutStyleHeaderFontColor;
            webIconBackgroundColor = styleBackgroundColorNull
                    ? getColorFromResource(this.webIcon, pl.selvario.mylbpro.R.color.transparent)
                    : colorForLayoutStyleBackgroundColor;
            detailsListBackgroundColor = styleBackgroundColorNull
                    ? getColorFromResource(this.detailsList, pl.selvario.mylbpro.R.color.transparent)
                    : colorForLayoutStyleBackgroundColor;
            scrollViewBackgroundColor = styleBackgroundColorNull
                    ? getColorFromResource(this.scrollView, pl.selvario.mylbpro.R.color.transparent)
                    : colorForLayoutStyleBackgroundColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each color becomes a single-state ColorStateList set as a background tint. The
            // views' existing backgrounds are tinted rather than replaced.
            this.webIcon.setBackgroundTintList(Converters.convertColorToColorStateList(webIconBackgroundColor));
            this.detailsList.setBackgroundTintList(Converters.convertColorToColorStateList(detailsListBackgroundColor));
            this.scrollView.setBackgroundTintList(Converters.convertColorToColorStateList(scrollViewBackgroundColor));
            this.addressText.setTextColor(sloganTextColor);
        }
    }
}
