/*
 * Colors a vacation summary layout from a Style, each color with a resource fallback when its
 * string is null. The header and secondary font colors go to eight text views, the
 * borders-and-dividers color to two icon backgrounds, and the active-elements color to the note
 * text. setStyle and the observer callback onFieldChange mark bit 1 of mDirtyFlags, and
 * invalidateAll marks bit 4. executeBindings takes and clears the flags under the lock before
 * resolving colors. setViewModel only stores the fragment and marks nothing, so it never triggers
 * a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import app.presenter.VacationFragment;

public class VacationSummaryBindingImpl extends AbstractCardListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 11 to 15. Slot 0 is the root, and slots 1 to 10 are views found through
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvVacationSummary, 11);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.addVacationButton, 12);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llBalance, 13);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llMyVacation, 14);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rvVacations, 15);
    }

    private long mDirtyFlags;
    private final AppCompatImageView firstIcon;
    private final AppCompatImageView secondIcon;

    public VacationSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots in total: the root, ten tagged views and five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private VacationSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the Style in setStyle.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[12],
                (CardView) bindings[11],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[14],
                (RelativeLayout) bindings[0],
                (RecyclerView) bindings[15],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.headerLayout.setTag(null);
        // The icons in slots 4 and 7 are kept in fields of this class and get their backgrounds in
        // executeBindings.
        this.firstIcon = (AppCompatImageView) bindings[4];
        this.firstIcon.setTag(null);
        this.secondIcon = (AppCompatImageView) bindings[7];
        this.secondIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means rebind everything. executeBindings tests mask 5, so this bit or the
            // style bit 1 triggers the full pass.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the registered Style; other slots are ignored and return false.
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style style, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, fieldId 0, marks bit 1; single-property notifications
            // return false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VacationFragment viewModel) {
        // Stores the fragment without setting flags or requesting a rebind, and executeBindings
        // does not read it.
        this.viewModel = viewModel;
    }

    @Override
    public void setStyle(Style style) {
        // Moves the listener to the new Style so its later notifications reach onFieldChange.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Reports property id 26 to observers of this binding, then schedules a pass.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock keeps a change made during the pass for a later
            // pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Style style = this.style;
        boolean stylePrimaryIsNull = false;
        boolean stylePrimaryAlphaIsNull = false;
        boolean styleStyleVacationBordersIsNull = false;
        String stylePrimary = null;
        boolean styleStyleVacationBordersAlphaIsNull = false;
        String stylePrimaryAlpha = null;
        String styleStyleVacationBordersAlpha = null;
        String styleStyleVacationStatusAlpha = null;
        if ((dirtyFlags & 5L) != 0) {
            // With a null style all four strings stay null, and every view gets its fallback
            // color.
            if (style != null) {
                stylePrimary = style.getHeaderFontColor();
                stylePrimaryAlpha = style.getSecondaryFontColor();
                styleStyleVacationBordersAlpha = style.getBordersAndDividersColor();
                styleStyleVacationStatusAlpha = style.getActiveElementsColor();
            }
            stylePrimaryIsNull = stylePrimary == null;
            stylePrimaryAlphaIsNull = stylePrimaryAlpha == null;
            styleStyleVacationBordersIsNull = styleStyleVacationBordersAlpha == null;
            styleStyleVacationBordersAlphaIsNull = styleStyleVacationStatusAlpha == null;
            // The higher bits record which branch each color takes, so only the needed lookups run below
            if ((dirtyFlags & 5L) != 0) {
                // A present header color sets 128, 8192, 32768 and 2097152, which sum to the
                // 2138240 mask of the header lookup; a null one sets the matching null-branch
                // bits.
                if (stylePrimaryIsNull) {
                    dirtyFlags |= 256L | 16384L | 65536L | 4194304L;
                } else {
                    dirtyFlags |= 128L | 8192L | 32768L | 2097152L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                // A present secondary color sets 512, 131072 and 524288, which sum to the 655872
                // mask of its lookup.
                if (stylePrimaryAlphaIsNull) {
                    dirtyFlags |= 1024L | 262144L | 1048576L;
                } else {
                    dirtyFlags |= 512L | 131072L | 524288L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                // A present borders color sets 8 and 2048, which form the 2056 mask of its lookup.
                if (styleStyleVacationBordersIsNull) {
                    dirtyFlags |= 16L | 4096L;
                } else {
                    dirtyFlags |= 8L | 2048L;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                // A present active-elements color sets 32, which gates its lookup; a null one sets
                // 64.
                dirtyFlags |= styleStyleVacationBordersAlphaIsNull ? 64L : 32L;
            }
        }
        int styleStyleVacationBordersAndroidColorTransparent = 0;
        int stylePrimaryValueAndroidColorBlack2 = 0;
        int styleStyleVacationStatusStyleStyleVacationStatusAlpha = 0;
        int stylePrimaryStyleStyleVacationBordersStyleStyleVacationBordersAlphaStyleStyleVacationStatusStyleStyleVacationStatusAlpha3 = 0;
        if ((dirtyFlags & 2056L) != 0) {
            if (style != null) {
                // Resolves the borders-and-dividers string into the int color used for both icon
                // backgrounds.
                styleStyleVacationStatusStyleStyleVacationStatusAlpha = style.getColorForLayout(styleStyleVacationBordersAlpha);
            }
        }
        if ((dirtyFlags & 655872L) != 0) {
            if (style != null) {
                // Resolves the secondary font color, which the subtitle, label and status texts
                // share.
                styleStyleVacationBordersAndroidColorTransparent = style.getColorForLayout(stylePrimaryAlpha);
            }
        }
        if ((dirtyFlags & 2138240L) != 0) {
            if (style != null) {
                // Resolves the header font color, which the title, value, date and time texts
                // share.
                stylePrimaryValueAndroidColorBlack2 = style.getColorForLayout(stylePrimary);
            }
        }

        if ((dirtyFlags & 32L) != 0) {
            if (style != null) {
                // Resolves the active-elements color for the note text.
                stylePrimaryStyleStyleVacationBordersStyleStyleVacationBordersAlphaStyleStyleVacationStatusStyleStyleVacationStatusAlpha3 = style.getColorForLayout(styleStyleVacationStatusAlpha);
            }
        }
        int firstIconColor = 0;
        int noteTextColor = 0;
        int timeTextColor = 0;
        int statusTextColor = 0;
        int secondIconColor = 0;
        int titleTextColor = 0;
        int valueTextColor = 0;
        int subtitleTextColor = 0;
        int labelTextColor = 0;
        int dateTextColor = 0;
        if ((dirtyFlags & 5L) != 0) {
            // Example: a style with only the header color set gives bits 1, 128, 8192, 32768,
            // 2097152, 1024, 262144, 1048576, 16, 4096 and 64. Only the header lookup runs. The
            // icons fall back to transparent, the note to orange and the secondary-colored texts
            // to black.
            firstIconColor = styleStyleVacationBordersIsNull
                    ? ViewDataBinding.getColorFromResource(this.firstIcon, pl.selvario.mylbpro.R.color.transparent)
                    : styleStyleVacationStatusStyleStyleVacationStatusAlpha;
            // The note text falls back to R.color.orange rather than black.
            noteTextColor = styleStyleVacationBordersAlphaIsNull
                    ? ViewDataBinding.getColorFromResource(this.noteText, pl.selvario.mylbpro.R.color.orange)
                    : stylePrimaryStyleStyleVacationBordersStyleStyleVacationBordersAlphaStyleStyleVacationStatusStyleStyleVacationStatusAlpha3;
            timeTextColor = stylePrimaryIsNull
                    ? ViewDataBinding.getColorFromResource(this.timeText, android.R.color.black)
                    : stylePrimaryValueAndroidColorBlack2;
            // Status, subtitle and label take the secondary font color.
            statusTextColor = stylePrimaryAlphaIsNull
                    ? ViewDataBinding.getColorFromResource(this.statusText, android.R.color.black)
                    : styleStyleVacationBordersAndroidColorTransparent;
            secondIconColor = styleStyleVacationBordersIsNull
                    ? ViewDataBinding.getColorFromResource(this.secondIcon, pl.selvario.mylbpro.R.color.transparent)
                    : styleStyleVacationStatusStyleStyleVacationStatusAlpha;
            titleTextColor = stylePrimaryIsNull
                    ? ViewDataBinding.getColorFromResource(this.titleText, android.R.color.black)
                    : stylePrimaryValueAndroidColorBlack2;
            valueTextColor = stylePrimaryIsNull
                    ? ViewDataBinding.getColorFromResource(this.valueText, android.R.color.black)
                    : stylePrimaryValueAndroidColorBlack2;
            subtitleTextColor = stylePrimaryAlphaIsNull
                    ? ViewDataBinding.getColorFromResource(this.subtitleText, android.R.color.black)
                    : styleStyleVacationBordersAndroidColorTransparent;
            labelTextColor = stylePrimaryAlphaIsNull
                    ? ViewDataBinding.getColorFromResource(this.labelText, android.R.color.black)
                    : styleStyleVacationBordersAndroidColorTransparent;
            dateTextColor = stylePrimaryIsNull
                    ? ViewDataBinding.getColorFromResource(this.dateText, android.R.color.black)
                    : stylePrimaryValueAndroidColorBlack2;
        }
        if ((dirtyFlags & 5L) != 0) {
            // Each int color is wrapped as a ColorDrawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(firstIconColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(secondIconColor));
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.valueText.setTextColor(valueTextColor);
            this.labelText.setTextColor(labelTextColor);
            this.dateText.setTextColor(dateTextColor);
            this.timeText.setTextColor(timeTextColor);
            this.statusText.setTextColor(statusTextColor);
            this.noteText.setTextColor(noteTextColor);
        }
    }
}
