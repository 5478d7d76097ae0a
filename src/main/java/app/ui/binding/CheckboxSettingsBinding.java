/*
 * Binds a checkbox-list settings layout to a Style, copying three colors from it onto the checkbox
 * text, the label text and the divider background. setStyle and onChangeStyle only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock and makes every view write. When a color string is null, or the Style itself is null,
 * each view gets a fixed resource color instead, so every rebind that runs the writes sets all
 * three views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class CheckboxSettingsBinding extends FragmentCheckboxListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings; slots 0 to 3 hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(R.id.glStart, 5);
        sViewsWithIds.put(R.id.glEnd, 6);
        sViewsWithIds.put(R.id.rvCheckbox, 7);
        sViewsWithIds.put(R.id.btSave, 8);
    }

    // bit 0x1: style changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;
    public CheckboxSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8, matching btSave at slot 8, the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CheckboxSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable local fields, matching local field 0 that
        // setStyle registers and onFieldChange checks.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[8]
                , (AppCompatCheckBox) bindings[2]
                , (Guideline) bindings[6]
                , (Guideline) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (View) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so those markers do not
        // stay on the views.
        this.cbItem.setTag(null);
        this.layoutContainer.setTag(null);
        this.tvLabel.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Schedules the first full rebind, so the views get colors even if setStyle is never
        // called; with a null Style every view takes its fallback color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags with the full-rebind bit; 0x4 falls inside the 0x5
        // mask, so executeBindings recomputes every color.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the -1 start value, so a style change or full
            // rebind reports pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the Style registered by setStyle, is observed; any other id reports
        // no change and so triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // fieldId 0 is the data binding id for a change to the whole object; a change reported for
        // a single property returns false and leaves the flags alone, so it causes no rebind here.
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
            // Snapshots and clears the shared flags in one locked step, so a setStyle that arrives
            // during the view writes sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field style
        Style Style = this.mStyle;

        String primaryTextColorStyle = null;
        String borderAndDividersColorStyle = null;
        String paragraphTextColorStyle = null;
        boolean primaryTextColorStyleNotNull = false;
        int colorForLayout = 0;
        boolean borderAndDividersColorStyleNotNull = false;
        int colorForLayout1 = 0;
        boolean paragraphTextColorStyleNotNull = false;
        int colorForLayout2 = 0;
        int viewColorsForLayout = 0;
        int tvLabelViewColorsForLayout = 0;
        int viewViewColorsForLayout = 0;

        // 0x5 means style changed or full rebind; with neither set, nothing is read or written.
        // Example: setStyle with header and paragraph colors set and borders null turns dirtyFlags
        // into 0x1 | 0x80 | 0x40 | 0x8 = 0xC9, so only the header and paragraph strings go through
        // getColorForLayout, and the divider gets the transparent resource.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null Style leaves all three strings null, so every view below takes its
                // fallback color and getColorForLayout is never called.
                if (Style != null) {
                    // read style.getHeaderFontColor()
                    primaryTextColorStyle = Style.getHeaderFontColor();
                    // read style.getBordersAndDividersColor()
                    borderAndDividersColorStyle = Style.getBordersAndDividersColor();
                    // read style.getParagraphFontColor()
                    paragraphTextColorStyle = Style.getParagraphFontColor();
                }


                // read style.getHeaderFontColor() != null
                primaryTextColorStyleNotNull = (primaryTextColorStyle) != (null);
                // Repeats the outer test, so it always holds here; the bit it records (0x80 for a
                // header color, 0x100 for none) decides whether getColorForLayout runs for the
                // header below.
                if((dirtyFlags & 0x5L) != 0) {
                    if(primaryTextColorStyleNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read style.getBordersAndDividersColor() != null
                borderAndDividersColorStyleNotNull = (borderAndDividersColorStyle) != (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(borderAndDividersColorStyleNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read style.getParagraphFontColor() != null
                paragraphTextColorStyleNotNull = (paragraphTextColorStyle) != (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(paragraphTextColorStyleNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Each color string is converted only when its non-null bit was recorded above;
                // otherwise its int stays 0 and the ternaries below never pick it.
                if((dirtyFlags & 0x8L) != 0) {

                        if (Style != null) {
                            // read style.getColorForLayout(style.getParagraphFontColor())
                            colorForLayout = Style.getColorForLayout(paragraphTextColorStyle);
                        }
                }
                if((dirtyFlags & 0x20L) != 0) {

                        if (Style != null) {
                            // read style.getColorForLayout(style.getBordersAndDividersColor())
                            colorForLayout1 = Style.getColorForLayout(borderAndDividersColorStyle);
                        }
                }
                if((dirtyFlags & 0x80L) != 0) {

                        if (Style != null) {
                            // read style.getColorForLayout(style.getHeaderFontColor())
                            colorForLayout2 = Style.getColorForLayout(primaryTextColorStyle);
                        }
                }
        }
        // Chooses each final color: the converted value when its string was non-null, otherwise a
        // resource color read through the target view.
        if ((dirtyFlags & 0x5L) != 0) {

                // read style.getParagraphFontColor() != null ? ... : ...
                viewColorsForLayout = (paragraphTextColorStyleNotNull) ? (colorForLayout) : (ViewDataBinding.getColorFromResource(this.cbItem, android.R.color.black));
                // read style.getBordersAndDividersColor() != null ? ... : ...
                viewViewColorsForLayout = (borderAndDividersColorStyleNotNull) ? (colorForLayout1) : (ViewDataBinding.getColorFromResource(this.viewDivider, R.color.transparent));
                // read style.getHeaderFontColor() != null ? ... : ...
                tvLabelViewColorsForLayout = (primaryTextColorStyleNotNull) ? (colorForLayout2) : (ViewDataBinding.getColorFromResource(this.tvLabel, R.color.black));
        }
        // Views are written only when a 0x5 bit was set, so a pass without the style or
        // full-rebind bit leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cbItem.setTextColor(viewColorsForLayout);
            this.tvLabel.setTextColor(tvLabelViewColorsForLayout);
            // The divider color is applied as a color drawable background rather than a tint; with
            // no border color it gets the transparent resource.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewViewColorsForLayout));
        }
    }
    @Override
    public void setStyle(Style value) {
        // Registers the new Style as local field 0, so its change notifications reach
        // onFieldChange in place of the previous Style's.
        updateRegistration(0, value);
        this.mStyle = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers with property id 26 and then requests a rebind; the
        // view writes wait for executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }


}
