/*
 * Colors five text views and an employee image on a profile screen from a Style object: four texts
 * take the header font color, one takes the paragraph font color, and the image takes the
 * background color. The public constructor maps the layout into 23 slots, and the private one
 * casts each slot to the view type the parent constructor expects. Changes arrive through setStyle
 * or the Style's own notifications; each sets a dirty bit and requests a rebind, and
 * executeBindings then applies all colors in one pass. Brand and category ids are only stored and
 * set no dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralderel.model.Style;
import com.rishabhharit.roundedimageview.RoundedImageView;

public class ProfileBinding extends HomeBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        // This table fills slots 6 to 22; the constructor reads the scroll root from slot 0 and
        // the five text views from slots 1 to 5, which are not listed here.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.ivEmployee, 6);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.clPhone, 7);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.ivEmployeePhone, 8);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.clMail, 9);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.ivEmployeeMail, 10);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.clSkype, 11);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.ivEmployeeSkype, 12);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.clTeams, 13);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.ivEmployeeTeams, 14);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.clFav, 15);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.ivEmployeeFav, 16);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.barrierContact, 17);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.rvUserFieldList, 18);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.listProjects, 19);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.listLocations, 20);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.listVacations, 21);
        viewIdToIndex.put(  pl.selvario.mylbpro.R.id.clSections, 22);
    }

    /**
     * Bit 0x1 is the style and 0x8 a full invalidation; -1 marks every bit pending until the first
     * pass.
     */
    private long dirtyFlags = -1L;

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdToIndex));
    }
    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, for example the barrier from slot 17 is passed
        // first; each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (RoundedImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        // The six views cleared here are exactly the ones executeBindings colors.
        this.roundedImageView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // Runs a first pass so black text and a transparent image background apply even if
        // setStyle is never called.
        invalidateAll();
    }

    /**
     * Field id 0 marks the style bit; other ids return false and request no repaint.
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
                // Overwrites any pending bits with 0x8, which still passes the 0x9 mask in
                // executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Style observed through updateRegistration(0, style) in setStyle.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits under the lock so a change arriving mid-pass sets fresh bits
        // for a following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.ralderel.model.Style style = this.style;

        // 0x9 is the style bit 0x1 plus the invalidation bit 0x8; after invalidateAll the flags
        // are 0x8, and 0x8 & 0x9 = 8, so all colors are reapplied.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String headerFontColor = null;
            java.lang.String backgroundColor = null;
            java.lang.String textForegroundColor = null;
            // With a null style all three color strings stay null, and every view gets its
            // resource default.
            if (style != null) {
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                textForegroundColor = style.getParagraphFontColor();
            }

            // style colors are resolved only when set, otherwise the resource defaults apply
            int textForegroundColorNumber = textForegroundColor != null ? style.getColorForLayout(textForegroundColor) : 0;
            int backgroundColorNumber = backgroundColor != null ? style.getColorForLayout(backgroundColor) : 0;
            int headerColorNumber = headerFontColor != null ? style.getColorForLayout(headerFontColor) : 0;

            // Each pick uses black, or transparent for the image, when its string is null. For
            // example, a Style with a header color and no paragraph color gives textView2 black
            // and textView1, 3, 4 and 5 the header color; the 0 placeholders above are never
            // shown.
            int textSecondColorNumber = textForegroundColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.textView2, android.R.color.black) : textForegroundColorNumber;
            int textFirstColorNumber = headerFontColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.textView1, android.R.color.black) : headerColorNumber;
            int textFourthColorNumber = headerFontColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.textView4, android.R.color.black) : headerColorNumber;
            int textFifthColorNumber = headerFontColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.textView5, android.R.color.black) : headerColorNumber;
            int imageEmployeeColorNumber = backgroundColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.roundedImageView, pl.selvario.mylbpro.R.color.transparent) : backgroundColorNumber;
            int textThirdColorNumber = headerFontColor == null ? androidx.databinding.ViewDataBinding.getColorFromResource(this.textView3, android.R.color.black) : headerColorNumber;

            // The image's background, not its picture, takes the style background color, wrapped
            // in a ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.roundedImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(imageEmployeeColorNumber));
            this.textView1.setTextColor(textFirstColorNumber);
            this.textView2.setTextColor(textSecondColorNumber);
            this.textView3.setTextColor(textThirdColorNumber);
            this.textView4.setTextColor(textFourthColorNumber);
            this.textView5.setTextColor(textFifthColorNumber);
        }
    }

    @Override
    public void setBrandId(Integer primaryValue) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so nothing on
        // screen changes from this call alone.
        this.brandId = primaryValue;
    }

    @Override
    public void setCategoryId(Integer secondaryValue) {
        // Stored without marking dirty or rebinding, in the same way as setBrandId.
        this.categoryId = secondaryValue;
    }

    @Override
    public void setStyle(com.ralderel.model.Style style) {
        // Registering under local id 0 routes the Style's later change notifications to
        // onFieldChange; the bit is then set and a rebind requested so the new colors apply on the
        // next pass.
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
        // Any set bit counts as pending, including the -1 start value before the first pass.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
