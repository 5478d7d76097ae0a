/*
 * Colors an invoice summary screen from an observable Style. The background, a card, six text
 * views and a divider each read one Style color string and fall back to a fixed color resource
 * when that string or the Style is null. setStyle and Style change notifications set bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots the bits and reads all six strings, then
 * records on its local copy which strings are present. It resolves only the present colors through
 * getColorForLayout and applies every color in one batch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public class InvoiceSummaryBinding extends InvoicesFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without expressions are found by id; each value is a slot in the 15-element array from
     * mapBindings, so slots 9 to 14 stay clear of the tagged slots 0 to 8.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;
    /**
     * The root ConstraintLayout is held here because its background is colored in executeBindings.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        viewIdMap.put(pl.selvario.mylbpro.R.id.glStart, 9);
        viewIdMap.put(pl.selvario.mylbpro.R.id.glEnd, 10);
        viewIdMap.put(pl.selvario.mylbpro.R.id.rvInvoicesCompanySummary, 11);
        viewIdMap.put(pl.selvario.mylbpro.R.id.btnRegisterInvoice, 12);
        viewIdMap.put(pl.selvario.mylbpro.R.id.tvInvoiceDaysLeft, 13);
        viewIdMap.put(pl.selvario.mylbpro.R.id.rvInvoices, 14);
    }

    public InvoiceSummaryBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }

    private InvoiceSummaryBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slots 1 to 8 come from layout tags and slots 9 to 14 from viewIdMap; the arguments
        // follow the order of the base constructor's parameters, not the order of the slots.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[5]
        );
        this.cardView.setTag(null);
        // Slot 0 is the root layout, which mapBindings located by its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dueView.setTag(null);
        this.statusView.setTag(null);
        this.dateView.setTag(null);
        this.totalView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the white and black fallbacks apply before any Style arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 marks the binding dirty; notifications for any other field id are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets a change made during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String styleVacationsBackgroundColor = null;
        int colorForLayoutStylebordersAndDividersColor = 0;
        int colorForLayoutStylevacationsBackgroundColor = 0;
        int colorForLayoutStyleheaderFontColor = 0;
        java.lang.String styleHeaderFontColor = null;
        Style style = this.mStyle;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleHighlightedBackgroundColor = null;
        int colorForLayoutStyleparagraphFontColor = 0;
        java.lang.String styleBordersAndDividersColor = null;
        java.lang.String styleParagraphFontColor = null;
        java.lang.Boolean styleVacationsBackgroundColorIsNull = false;
        java.lang.Boolean styleHeaderFontColorIsNull = false;
        java.lang.Boolean styleBackgroundColorIsNull = false;
        int colorForLayoutStylehighlightedBackgroundColor = 0;
        java.lang.Boolean styleHighlightedBackgroundColorIsNull = false;
        java.lang.Boolean styleBordersAndDividersColorIsNull1 = false;
        int colorForLayoutStylebackgroundColor = 0;
        java.lang.Boolean styleParagraphFontColorIsNull1 = false;
        int cardViewBackgroundColor = 0;
        int rootLayoutBackgroundColor = 0;
        int titleViewTextColor = 0;
        int subtitleViewTextColor = 0;
        int dueViewTextColor = 0;
        int statusViewTextColor = 0;
        int dateViewTextColor = 0;
        int totalViewTextColor = 0;
        int dividerBackgroundColor = 0;

        // All six strings are read only when 0x1 or 0x2 is set; a null Style makes all six null,
        // so every view takes its fallback.
        if ((dirtyFlags & 0x3L) != 0) {
            // read style.vacationsBackgroundColor
            styleVacationsBackgroundColor = (style != null) ? style.getVacationsBackgroundColor() : null;
            // read style.headerFontColor
            styleHeaderFontColor = (style != null) ? style.getHeaderFontColor() : null;
            // read style.backgroundColor
            styleBackgroundColor = (style != null) ? style.getBackgroundColor() : null;
            // read style.highlightedBackgroundColor
            styleHighlightedBackgroundColor = (style != null) ? style.getHighlightedBackgroundColor() : null;
            // read style.bordersAndDividersColor
            styleBordersAndDividersColor = (style != null) ? style.getBordersAndDividersColor() : null;
            // read style.paragraphFontColor
            styleParagraphFontColor = (style != null) ? style.getParagraphFontColor() : null;
            // read style.vacationsBackgroundColor == null
            styleVacationsBackgroundColorIsNull = (styleVacationsBackgroundColor == null);
            // read style.headerFontColor == null
            styleHeaderFontColorIsNull = (styleHeaderFontColor == null);
            // read style.backgroundColor == null
            styleBackgroundColorIsNull = (styleBackgroundColor == null);
            // read style.highlightedBackgroundColor == null
            styleHighlightedBackgroundColorIsNull = (styleHighlightedBackgroundColor == null);
            // read style.bordersAndDividersColor == null
            styleBordersAndDividersColorIsNull1 = (styleBordersAndDividersColor == null);
            // read style.paragraphFontColor == null
            styleParagraphFontColorIsNull1 = (styleParagraphFontColor == null);
            // Each string sets one bit of a pair on the local copy: vacations 0x10000 when present
            // or 0x20000 when absent, background 0x40 or 0x80, highlighted 0x400 or 0x800, borders
            // 0x40000 or 0x80000.
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleVacationsBackgroundColorIsNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // The header color sets two bits per branch, 0x1000|0x4000 when present and
            // 0x2000|0x8000 when absent, because two views read it.
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleHeaderFontColorIsNull) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleBackgroundColorIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleHighlightedBackgroundColorIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleBordersAndDividersColorIsNull1) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // The paragraph color sets three bits per branch, because the title, status and date
            // views all read it.
            if ((dirtyFlags & 0x3L) != 0) {
                if (styleParagraphFontColorIsNull1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // The borders color is resolved only when its string is present, that is, when 0x40000 is
        // set.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read style.getColorForLayout(style.bordersAndDividersColor)
            colorForLayoutStylebordersAndDividersColor = (style != null) ? style.getColorForLayout(styleBordersAndDividersColor) : 0;
        }

        // The vacations color is resolved only when its string is present, that is, when 0x10000
        // is set.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read style.getColorForLayout(style.vacationsBackgroundColor)
            colorForLayoutStylevacationsBackgroundColor = (style != null) ? style.getColorForLayout(styleVacationsBackgroundColor) : 0;
        }

        // 0x114 is 0x100|0x10|0x4, the present-paragraph bits; a null paragraph color sets
        // 0x8|0x20|0x200 instead, so the call is skipped and the three views fall back to black.
        if ((dirtyFlags & 0x114L) != 0) {
            // read style.getColorForLayout(style.paragraphFontColor)
            colorForLayoutStyleparagraphFontColor = (style != null) ? style.getColorForLayout(styleParagraphFontColor) : 0;
        }

        // The background color is resolved only when bit 0x40 marks its string as present.
        if ((dirtyFlags & 0x40L) != 0) {
            // read style.getColorForLayout(style.backgroundColor)
            colorForLayoutStylebackgroundColor = (style != null) ? style.getColorForLayout(styleBackgroundColor) : 0;
        }

        // The card color is resolved only when bit 0x400 marks the highlighted string as present.
        if ((dirtyFlags & 0x400L) != 0) {
            // read style.getColorForLayout(style.highlightedBackgroundColor)
            colorForLayoutStylehighlightedBackgroundColor = (style != null) ? style.getColorForLayout(styleHighlightedBackgroundColor) : 0;
        }

        // 0x5000 is 0x4000|0x1000, the present-header bits; a null header sets 0x2000|0x8000,
        // which skips the call.
        if ((dirtyFlags & 0x5000L) != 0) {
            // read style.getColorForLayout(style.headerFontColor)
            colorForLayoutStyleheaderFontColor = (style != null) ? style.getColorForLayout(styleHeaderFontColor) : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The title, status and date views take the paragraph color, or the app's black
            // through getColorFromResource when it is null.
            titleViewTextColor = styleParagraphFontColorIsNull1 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.titleView, pl.selvario.mylbpro.R.color.black) : colorForLayoutStyleparagraphFontColor;
            statusViewTextColor = styleParagraphFontColorIsNull1 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.statusView, pl.selvario.mylbpro.R.color.black) : colorForLayoutStyleparagraphFontColor;
            // The root falls back to the app's white, and so does the card two lines below.
            rootLayoutBackgroundColor = styleBackgroundColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.rootLayout, pl.selvario.mylbpro.R.color.white) : colorForLayoutStylebackgroundColor;
            dateViewTextColor = styleParagraphFontColorIsNull1 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.dateView, pl.selvario.mylbpro.R.color.black) : colorForLayoutStyleparagraphFontColor;
            cardViewBackgroundColor = styleHighlightedBackgroundColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.cardView, pl.selvario.mylbpro.R.color.white) : colorForLayoutStylehighlightedBackgroundColor;
            // The subtitle and total views take the header color instead, with the same black
            // fallback.
            subtitleViewTextColor = styleHeaderFontColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleView, pl.selvario.mylbpro.R.color.black) : colorForLayoutStyleheaderFontColor;
            totalViewTextColor = styleHeaderFontColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.totalView, pl.selvario.mylbpro.R.color.black) : colorForLayoutStyleheaderFontColor;
            // The due view's text color comes from vacationsBackgroundColor and is black when that
            // string is absent.
            dueViewTextColor = styleVacationsBackgroundColorIsNull ? androidx.databinding.ViewDataBinding.getColorFromResource(this.dueView, pl.selvario.mylbpro.R.color.black) : colorForLayoutStylevacationsBackgroundColor;
            // The divider falls back to the platform's black resource, unlike the app's black used
            // by the text views.
            dividerBackgroundColor = styleBordersAndDividersColorIsNull1 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.divider, android.R.color.black) : colorForLayoutStylebordersAndDividersColor;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The card takes its color through its own card-background setter, while the root and
            // the divider get ColorDrawable backgrounds.
            this.cardView.setCardBackgroundColor(cardViewBackgroundColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutBackgroundColor));
            this.titleView.setTextColor(titleViewTextColor);
            this.subtitleView.setTextColor(subtitleViewTextColor);
            this.dueView.setTextColor(dueViewTextColor);
            this.statusView.setTextColor(statusViewTextColor);
            this.dateView.setTextColor(dateViewTextColor);
            this.totalView.setTextColor(totalViewTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBackgroundColor));
        }
    }

    @Override
    public void setStyle(Style Style) {
        // Local field 0 is where onFieldChange later receives notifications from this Style;
        // passing a new Style replaces the registered one.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the change under id 26, then schedules executeBindings to recolor the views.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
