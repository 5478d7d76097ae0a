/*
 * Binds a leads list screen with a filter strip so that its root background follows the Style
 * background color and four text views follow the top bar color. The constructor maps eleven slots
 * and passes guidelines, the filter container, two scroll views, the recycler view and four text
 * views to LeadsListBinding. It keeps the root layout itself and calls invalidateAll. setStyle
 * registers the style, flags bit 1 and schedules a rebind. executeBindings converts each color
 * string through Style.getColorForLayout and applies the results, using white for both the
 * background and the text when a string is missing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

public class StyleFiltersBinding extends LeadsListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 5);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 6);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.nsvFilters, 7);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.llFilters, 8);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.nsv, 9);
        viewsWithIds.put(pl.selvario.mylbpro.R.id.rvLeads, 10);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public StyleFiltersBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven slots: the root at 0, four text views located by tag at 1 to 4, and the six ids
        // registered above at 5 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 11, includes, viewsWithIds));
    }

    private StyleFiltersBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (Guideline) bindings[6]
                , (Guideline) bindings[5]
                , (LinearLayout) bindings[8]
                , (NestedScrollView) bindings[9]
                , (HorizontalScrollView) bindings[7]
                , (RecyclerView) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        this.dirtyFlags = -1L;
        // The root layout is held here because the background binding targets it and the
        // superclass does not receive it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies in mask 3, so the next pass rewrites the background and the four text
            // colors.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the style in local slot 0, notifying with field id 0, marks bit 1 and asks for a
        // rebind.
        return localFieldId != 0 ? false : onChangeStyle((Style) object, fieldId);
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // field id 0 means every property of the style changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String topBarColor = null;
        String backgroundColor = null;
        boolean backgroundColorNull;
        boolean topBarColorNull;
        int backgroundForLayout;
        int colorForLayout;
        int rootBackground = 0;
        int textView1Color;
        int textView2Color;
        int textView3Color;
        int textView4Color;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The lock makes the read and the reset one step, so bits set while views are updated
            // are kept for the next pass.
            this.dirtyFlags = 0L;
        }
        Style style = this.mStyle;
        // If the style is null, both strings stay null and both white fallbacks apply.
        if ((dirtyFlags & 3) != 0) {
            if (style != null) {
                backgroundColor = style.getBackgroundColor();
                topBarColor = style.getTopBarColor();
            }
            backgroundColorNull = backgroundColor == null;
            topBarColorNull = topBarColor == null;
            if ((dirtyFlags & 3) != 0) {
                if (backgroundColorNull) {
                    // For the background, 128 marks a missing color and 64 a present one; only 64
                    // enables the background conversion.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (topBarColorNull) {
                    // A missing top bar color sets bits 8, 32, 512 and 2048, none of them inside
                    // mask 1300.
                    dirtyFlags |= 0x8 | 0x20 | 512;
                    dirtyFlags |= 2048;
                } else {
                    // A present top bar color sets bits 4, 16, 256 and 1024, which sum to 1300,
                    // the mask that enables the text conversion.
                    dirtyFlags |= 0x4 | 0x10 | 256;
                    dirtyFlags |= 1024;
                }
            }
        } else {
            backgroundColorNull = false;
            topBarColorNull = false;
        }
        if ((dirtyFlags & 64) != 0 && style != null) {
            backgroundForLayout = style.getColorForLayout(backgroundColor);
        } else {
            backgroundForLayout = 0;
        }
        // Example: a snapshot of 1 from a style notification with both colors present becomes
        // 1|64|1300 = 1365. Both 1365 & 64 and 1365 & 1300 are nonzero, so both conversions run.
        if ((dirtyFlags & 1300) != 0 && style != null) {
            colorForLayout = style.getColorForLayout(topBarColor);
        } else {
            colorForLayout = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            if (topBarColorNull) {
                // Text falls back to the app white color rather than black, resolved through each
                // text view's context.
                textView1Color = ViewDataBinding.getColorFromResource(this.textView1, pl.selvario.mylbpro.R.color.white);
            } else {
                textView1Color = colorForLayout;
            }
            if (topBarColorNull) {
                textView4Color = ViewDataBinding.getColorFromResource(this.textView4, pl.selvario.mylbpro.R.color.white);
            } else {
                textView4Color = colorForLayout;
            }
            if (backgroundColorNull) {
                // The background fallback is also the app white color, resolved through the root
                // layout.
                rootBackground = ViewDataBinding.getColorFromResource(this.rootLayout, pl.selvario.mylbpro.R.color.white);
            } else {
                rootBackground = backgroundForLayout;
            }
            if (topBarColorNull) {
                textView2Color = ViewDataBinding.getColorFromResource(this.textView2, pl.selvario.mylbpro.R.color.white);
            } else {
                textView2Color = colorForLayout;
            }
            if (topBarColorNull) {
                textView3Color = ViewDataBinding.getColorFromResource(this.textView3, pl.selvario.mylbpro.R.color.white);
            } else {
                textView3Color = colorForLayout;
            }
        } else {
            textView1Color = 0;
            textView2Color = 0;
            textView3Color = 0;
            textView4Color = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // The background int is wrapped in a color drawable before it is applied to the root.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackground));
            this.textView1.setTextColor(textView1Color);
            this.textView2.setTextColor(textView2Color);
            this.textView3.setTextColor(textView3Color);
            this.textView4.setTextColor(textView4Color);
        }
    }

    @Override
    public void setStyle(Style style) {
        // Registers the style in local slot 0 so that its notifications reach onFieldChange.
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized (this) {
            // Bit 1 falls in mask 3, so the pass scheduled below recomputes the background and
            // text colors.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
