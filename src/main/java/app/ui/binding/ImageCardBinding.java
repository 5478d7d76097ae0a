/*
 * Binds a styled image card so that its card background and four text views take their colours
 * from a Style, and tracks pending work in a bit mask. setStyle and observable Style changes set
 * bit 1, and invalidateAll sets bit 8. requestRebind schedules executeBindings, which takes and
 * clears the mask under the object's lock and repaints only when bit 1 or 8 is set. A Style colour
 * string that is set becomes a colour int through Style.getColorForLayout; one that is unset falls
 * back to the platform black resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import pl.selvario.mylbpro.R;

public class ImageCardBinding extends StyledCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.clImage, 6);
        viewsWithIds.put(R.id.ivGuid, 7);
        viewsWithIds.put(R.id.ivFavourite, 8);
    }

    /**
     * Starts with every bit set, so the first executeBindings repaints. Bit 1 means the style
     * changed and bit 8 means a full invalidation. Higher bits are set only inside
     * executeBindings, to choose which colours to convert.
     */
    private long dirtyFlags = -1L;
    /**
     * The card view from slot 1 is kept here and receives the card background colour.
     */
    private final CardView cardView;

    public ImageCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, one for each bound view in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot, which the Style uses.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        // Clears the tag on each bound view before the first bind.
        this.listLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.textA.setTag(null);
        this.textB.setTag(null);
        this.textC.setTag(null);
        this.textD.setTag(null);
        setRootTag(root);
        // Sets bit 8 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Handles notifications from the registered Style. Only field id 0 sets bit 1 and returns
     * true, so that a rebind is requested; any other id returns false and leaves the mask
     * unchanged.
     */
    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR, so any pending bits are dropped. Bit 8 alone is
            // enough, because every repaint check tests mask 9, which includes bit 8.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, and it holds the Style registered by setStyle.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyle((Style) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read once. A null style leaves all four colour strings null, so every
        // colour falls back to black.
        Style style = this.style;
        String headerFontColor = null;
        String backgroundColor = null;
        String paragraphFontColor = null;
        String activeElementsColor = null;
        boolean isHeaderFontColorEmpty = false;
        boolean isBackgroundColorEmpty = false;
        boolean isParagraphFontColorEmpty = false;
        boolean isActiveElementsColorEmpty = false;
        int textAColor = 0;
        int textBColor = 0;
        int textCColor = 0;
        int textDColor = 0;
        int textDBackgroundColor = 0;
        int cardBackgroundColor = 0;
        // Mask 9 is bit 1 (style changed) plus bit 8 (invalidate all).
        if ((9 & dirtyFlags) != 0) {
            if (style != null) {
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                paragraphFontColor = style.getParagraphFontColor();
                activeElementsColor = style.getActiveElementsColor();
            }
            isHeaderFontColorEmpty = headerFontColor == null;
            isBackgroundColorEmpty = backgroundColor == null;
            isParagraphFontColorEmpty = paragraphFontColor == null;
            isActiveElementsColorEmpty = activeElementsColor == null;
            // Each branch records in the local mask which colour path is needed. Header uses 64
            // and 256 when set, or 128 and 512 when empty. Background uses 4096 and 16384, or 8192
            // and 32768. Paragraph uses 16 or 32, and active elements use 1024 or 2048.
            if ((9 & dirtyFlags) != 0) {
                if (isHeaderFontColorEmpty) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                }
            }
            if ((9 & dirtyFlags) != 0) {
                if (isBackgroundColorEmpty) {
                    dirtyFlags |= 8192;
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 4096;
                    dirtyFlags |= 16384;
                }
            }
            if ((9 & dirtyFlags) != 0) {
                if (isParagraphFontColorEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((9 & dirtyFlags) != 0) {
                if (isActiveElementsColorEmpty) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        }
        int paragraphFontColorTransform = 0;
        if ((dirtyFlags & 16) != 0 && style != null) {
            paragraphFontColorTransform = style.getColorForLayout(paragraphFontColor);
        }
        int backgroundColorTransform = 0;
        // 20480 is 4096 plus 16384, the two bits that mark a set background colour, so conversion
        // runs only when that colour exists.
        if ((dirtyFlags & 20480) != 0 && style != null) {
            backgroundColorTransform = style.getColorForLayout(backgroundColor);
        }
        int headerFontColorTransform = 0;
        // 320 is 64 plus 256, the bits that mark a set header colour.
        if ((dirtyFlags & 320) != 0 && style != null) {
            headerFontColorTransform = style.getColorForLayout(headerFontColor);
        }
        int activeElementsColorTransform = 0;
        if ((dirtyFlags & 1024) != 0 && style != null) {
            activeElementsColorTransform = style.getColorForLayout(activeElementsColor);
        }
        // Unset style colours fall back to black
        if ((dirtyFlags & 9) != 0) {
            // Example: a style with the paragraph colour set and the header colour null gives
            // textA the converted paragraph colour, and gives textB and textC platform black.
            textAColor = isParagraphFontColorEmpty ? ViewDataBinding.getColorFromResource(this.textA, android.R.color.black) : paragraphFontColorTransform;
            textBColor = isHeaderFontColorEmpty ? ViewDataBinding.getColorFromResource(this.textB, android.R.color.black) : headerFontColorTransform;
            textCColor = isHeaderFontColorEmpty ? ViewDataBinding.getColorFromResource(this.textC, android.R.color.black) : headerFontColorTransform;
            textDBackgroundColor = isActiveElementsColorEmpty ? ViewDataBinding.getColorFromResource(this.textD, android.R.color.black) : activeElementsColorTransform;
            cardBackgroundColor = isBackgroundColorEmpty ? ViewDataBinding.getColorFromResource(this.cardView, android.R.color.black) : backgroundColorTransform;
            // textD's text colour comes from the background colour, while its background takes the
            // active-elements colour.
            textDColor = isBackgroundColorEmpty ? ViewDataBinding.getColorFromResource(this.textD, android.R.color.black) : backgroundColorTransform;
        }
        if ((dirtyFlags & 9) != 0) {
            // Views are touched only when bit 1 or 8 was set; otherwise the zeros computed above
            // are never applied.
            ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(cardBackgroundColor));
            this.textA.setTextColor(textAColor);
            this.textB.setTextColor(textBColor);
            this.textC.setTextColor(textCColor);
            ViewBindingAdapter.setBackground(this.textD, Converters.convertColorToDrawable(textDBackgroundColor));
            this.textD.setTextColor(textDColor);
        }
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Moves the observer in slot 0 from any previous Style to this one; passing null
        // unregisters it.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners with property id 26, the same id the other bindings here use in
        // setStyle, and then schedules a rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings clears the mask. The initial -1 makes a new
            // binding report pending work.
            return this.dirtyFlags != 0L;
        }
    }
}
