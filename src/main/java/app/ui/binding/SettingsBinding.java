/*
 * Colors a settings screen from a Style: the background color goes to the scroll root, the
 * paragraph font color to four text views and the border and divider color to four divider views.
 * The constructors map the layout into 13 slots, cast them into the parent's fields and schedule a
 * first pass. setStyle, or a change notification from the Style, sets the style bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and repaints all nine
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralderel.model.Style;

public class SettingsBinding extends SettingsBinding2  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Only slots 9 to 12 come from this id table; the constructor reads the root from slot 0,
        // the text views from odd slots 1 to 7 and the divider views from even slots 2 to 8.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.switchSendVoucherByEmail, 9);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.ivLocationSettings, 10);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.ivDeleteAccount, 11);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.ivBetaStyle, 12);
    }
    private final androidx.core.widget.NestedScrollView rootLayout;

    /**
     * Bit 0x1 is the style and 0x2 a full invalidation; -1 keeps every bit pending until the first
     * pass.
     */
    private long dirtyFlags = -1L;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdToIndex));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type in that slot; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
        );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root and the eight views cleared here are the nine views executeBindings colors.
        this.rootLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        this.view4.setTag(null);
        setRootTag(root);
        // The first pass applies a white background and black text and dividers even when no Style
        // is set.
        invalidateAll();
    }

    /**
     * Field id 0 sets the style bit; other ids return false and request nothing.
     */
    private boolean onStyleChanged(Style Style, int fieldId) {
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings still
                // catches.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Style registered by setStyle.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits in one locked step keeps a setStyle that arrives during the
        // pass from being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.ralderel.model.Style style = this.style;

        // 0x3 is the style bit 0x1 plus the invalidation bit 0x2; after setStyle the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String backgroundColor = null;
            java.lang.String dividersColor = null;
            java.lang.String textForegroundColor = null;
            // A null style leaves all three strings null, and every view keeps its resource
            // default.
            if (style != null) {
                backgroundColor = style.getBackgroundColor();
                dividersColor = style.getBordersAndDividersColor();
                textForegroundColor = style.getParagraphFontColor();
            }

            // style colors are resolved only when set, otherwise the resource defaults apply
            int textForegroundColorNumber = textForegroundColor != null ? style.getColorForLayout(textForegroundColor) : 0;
            int backgroundColorNumber = backgroundColor != null ? style.getColorForLayout(backgroundColor) : 0;
            int dividersColorNumber = dividersColor != null ? style.getColorForLayout(dividersColor) : 0;

            // Texts and dividers fall back to black and the root to white. For example, a Style
            // with only a divider color keeps the texts black and the root white, while all four
            // dividers take that color.
            int textFourthColorNumber = textForegroundColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.textView4, android.R.color.black) : textForegroundColorNumber;
            int textThirdColorNumber = textForegroundColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.textView3, android.R.color.black) : textForegroundColorNumber;
            int dividerFirstColorNumber = dividersColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.view1, android.R.color.black) : dividersColorNumber;
            int rootLayoutColorIntNumber = backgroundColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, pl.selvario.mylbpro.R.color.white) : backgroundColorNumber;
            int textFirstColorNumber = textForegroundColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.textView1, android.R.color.black) : textForegroundColorNumber;
            int dividerThirdColorNumber = dividersColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.view3, android.R.color.black) : dividersColorNumber;
            int textSecondColorNumber = textForegroundColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.textView2, android.R.color.black) : textForegroundColorNumber;
            int dividerSecondColorNumber = dividersColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.view2, android.R.color.black) : dividersColorNumber;
            int dividerFourthColorNumber = dividersColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.view4, android.R.color.black) : dividersColorNumber;

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutColorIntNumber));
            this.textView1.setTextColor(textFirstColorNumber);
            this.textView2.setTextColor(textSecondColorNumber);
            this.textView3.setTextColor(textThirdColorNumber);
            this.textView4.setTextColor(textFourthColorNumber);
            // Dividers are plain views, so their color is applied as a background drawable rather
            // than a text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view1, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerFirstColorNumber));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view2, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerSecondColorNumber));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view3, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerThirdColorNumber));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view4, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerFourthColorNumber));
        }
    }

    @Override
    public void setStyle(com.ralderel.model.Style style) {
        // Registering local id 0 links the Style's notifications to onFieldChange before the new
        // value is stored and the rebind requested.
        updateRegistration(0, style);
        this.style = style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the -1 start value.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
