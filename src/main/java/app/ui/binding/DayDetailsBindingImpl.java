/*
 * Colours the day-details row from a Style. Four text colours and the divider background each come
 * from a style colour, or from a black colour resource when that colour is missing. setStyle or a
 * whole-object change on the registered Style sets bit 0x1, and invalidateAll sets 0x2; either
 * schedules a rebind. executeBindings takes and clears those bits under the lock, then records
 * which colours are null in extra bits of a local copy. It uses those bits to call
 * getColorForLayout only for colours that are present. A null style gives all six views their
 * black fallback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class DayDetailsBindingImpl extends WorkHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two inner ConstraintLayouts are found by id (slots 7 and 8); the other views
        // fill slots 0 to 6 through their layout tags, nine slots in all.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clLocation, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clDayDetails, 8);
    }

    public DayDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DayDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, used by the Style that setStyle
        // registers as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // mapBindings found these views through their tags; clearing the tags afterwards leaves
        // them free for other uses.
        this.layout2.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the rebind-all bit; it matches the 0x3 mask in executeBindings, so a full
            // rebind recomputes every colour.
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
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registers the new Style in slot 0, so a later change notification on it reaches
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only a change reported with field id 0, which data binding uses for a whole-object
        // change, marks the style dirty; any other property id returns false and schedules
        // nothing.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style mstyle = mStyle;
        java.lang.String mstyleHeaderFontColor = null;
        java.lang.String mstylePbordersAndDividersColor = null;
        java.lang.String mstylePparagraphFontColor = null;
        java.lang.String mstylePactiveElementsColor = null;
        boolean mstyleHeaderFontColorIsNull = false;
        boolean mstyleBordersAndDividersColorIsNull = false;
        boolean mstyleParagraphFontColorIsNull = false;
        boolean mstyleActiveElementsColorIsNull = false;

        // Style data is read only when the style bit or the rebind-all bit is set; otherwise every
        // colour stays 0 and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mstyle != null) {
                    // read style.headerFontColor
                    mstyleHeaderFontColor = mstyle.getHeaderFontColor();
                    // read style.bordersAndDividersColor
                    mstylePbordersAndDividersColor = mstyle.getBordersAndDividersColor();
                    // read style.paragraphFontColor
                    mstylePparagraphFontColor = mstyle.getParagraphFontColor();
                    // read style.activeElementsColor
                    mstylePactiveElementsColor = mstyle.getActiveElementsColor();
                }
                // With a null style all four reads are skipped, so every flag here becomes true
                // and each view later gets its black fallback.
                mstyleHeaderFontColorIsNull = mstyleHeaderFontColor == null;
                mstyleBordersAndDividersColorIsNull = mstylePbordersAndDividersColor == null;
                mstyleParagraphFontColorIsNull = mstylePparagraphFontColor == null;
                mstyleActiveElementsColorIsNull = mstylePactiveElementsColor == null;
            // The bits OR-ed in below only live in the local copy; they record whether each colour
            // was null so the later steps know whether to convert it.
            if((dirtyFlags & 0x3L) != 0) {
                if(mstyleHeaderFontColorIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mstyleBordersAndDividersColorIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mstyleParagraphFontColorIsNull) {
                        // The paragraph colour feeds three text views, so one bit per view is set,
                        // either all three null bits or all three present bits.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mstyleActiveElementsColorIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        int paragraphColorForLayout = 0;
        // 0x1110 combines the three paragraph-present bits (0x10, 0x100, 0x1000), so the colour
        // string is converted once and shared by three views.
        if ((dirtyFlags & 0x1110L) != 0 && mstyle != null) {
                paragraphColorForLayout = mstyle.getColorForLayout(mstylePparagraphFontColor);
        }
        // Each conversion runs only when its present bit was set; a null colour string is never
        // passed to getColorForLayout.
        int bordersColorForLayout = (dirtyFlags & 0x400L) != 0 && mstyle != null ? mstyle.getColorForLayout(mstylePbordersAndDividersColor) : 0;
        int headerColorForLayout = (dirtyFlags & 0x4L) != 0 && mstyle != null ? mstyle.getColorForLayout(mstyleHeaderFontColor) : 0;
        int activeColorForLayout = (dirtyFlags & 0x40L) != 0 && mstyle != null ? mstyle.getColorForLayout(mstylePactiveElementsColor) : 0;
        int textView1Color = 0;
        int textView2Color = 0;
        int textView3Color = 0;
        int textView4Color = 0;
        int textView5Color = 0;
        int dividerColor = 0;
        // Example: a style with a null header colour but all others set yields bits 0x8, 0x400,
        // 0x10|0x100|0x1000 and 0x40, so textView4 gets the black resource and the rest use
        // converted style colours.
        if ((dirtyFlags & 0x3L) != 0) {
                // colours missing from the style fall back to black
                textView4Color = ((mstyleHeaderFontColorIsNull) ? (getColorFromResource(this.textView4, pl.selvario.mylbpro.R.color.black)) : (headerColorForLayout));
                textView3Color = ((mstyleParagraphFontColorIsNull) ? (getColorFromResource(this.textView3, pl.selvario.mylbpro.R.color.black)) : (paragraphColorForLayout));
                textView1Color = ((mstyleActiveElementsColorIsNull) ? (getColorFromResource(this.textView1, pl.selvario.mylbpro.R.color.black)) : (activeColorForLayout));
                textView5Color = ((mstyleParagraphFontColorIsNull) ? (getColorFromResource(this.textView5, pl.selvario.mylbpro.R.color.black)) : (paragraphColorForLayout));
                // The divider falls back to the platform black resource, while the text views use
                // the app's own black resource.
                dividerColor = ((mstyleBordersAndDividersColorIsNull) ? (getColorFromResource(this.divider, android.R.color.black)) : (bordersColorForLayout));
                textView2Color = ((mstyleParagraphFontColorIsNull) ? (getColorFromResource(this.textView2, pl.selvario.mylbpro.R.color.black)) : (paragraphColorForLayout));
        }
        // Same guard as the colour step, so views are only written when the colours were
        // recomputed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView1.setTextColor(textView1Color);
            this.textView2.setTextColor(textView2Color);
            this.textView3.setTextColor(textView3Color);
            this.textView4.setTextColor(textView4Color);
            this.textView5.setTextColor(textView5Color);
            // The divider is coloured by replacing its background with a drawable built from the
            // int colour, not through a text colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
    // dirty flag: 0x1 style, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
