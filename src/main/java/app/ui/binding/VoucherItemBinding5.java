/*
 * Binds an employee card. The employee's first name goes into the name text. A Style supplies the
 * paragraph color for the name and role texts and the borders-and-dividers color for the divider's
 * background, each resolved through Style.getColorForLayout or replaced by the platform black. Bit
 * 0x1 marks a style change, 0x2 gates the name text, and 0x10 is set by invalidateAll.
 * executeBindings snapshots and clears these under the lock, then updates the text only when 0x2
 * or 0x10 is set and the colors only when 0x1 or 0x10 is set, so a style change alone leaves the
 * name text untouched. The remaining image views and layouts are captured for the superclass but
 * not bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralderel.model.Employee;
import com.ralderel.model.Style;

public class VoucherItemBinding5 extends EmployeeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 11 are found by view id. Slots 0 to 3 (the card root, the two texts and the
        // divider) come from binding tags, for twelve slots in all.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivFavourite, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivGuid, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llVoucherInfo, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlVoucherName, 7);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llButtons, 8);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivMail, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivPhone, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivSkype, 11);
    }
    private final CardView cardRoot;

    public VoucherItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VoucherItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        // The card root is kept only by this subclass; its tag is cleared along with the other
        // three tagged views.
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.nameText.setTag(null);
        this.roleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x10 rather than 0x2 because bit 0x2 belongs to the name text's source.
                // 0x10 lies inside both gating masks, 0x12 and 0x11.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(
        int localFieldId, Object variable, int bindingComponentLayoutId
) {
        switch (localFieldId) {
            case 0: {
                return onStyleChanged((Style) variable, bindingComponentLayoutId);
            }
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        // Only field id 0 counts as a style change; other ids return false and leave the flags
        // alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String employeeFirstName = null;
        String bordersAndDividersColor = null;
        String paragraphFontColor = null;
        boolean bordersAndDividersColorMissing = false;
        boolean paragraphFontColorMissing = false;
        int paragraphColorForLayout = 0;
        int bordersColorForLayout = 0;
        int nameTextColor = 0;
        int roleTextColor = 0;
        int dividerColor = 0;
        Employee employee = this.employee;
        Style style = this.style;

        // A null employee leaves the first name null, and that null is passed to the text adapter
        // as is.
        if (((dirtyFlags & 0x12L) != 0)) {
                if (employee != null) {
                    employeeFirstName = employee.getFirstName();
                }
        }
        // Example after construction: the flags are 0x10, so both this block and the name block
        // run. With a null style, both strings are null and local bits 0x400, 0x40 and 0x100 are
        // set. No getColorForLayout call happens, and the name, role and divider all receive
        // black.
        if (((dirtyFlags & 0x11L) != 0)) {
                if (style != null) {
                    bordersAndDividersColor = style.getBordersAndDividersColor();
                    paragraphFontColor = style.getParagraphFontColor();
                }

                bordersAndDividersColorMissing = bordersAndDividersColor == null;
                paragraphFontColorMissing = paragraphFontColor == null;
            if((dirtyFlags & 0x11L) != 0) {
                if(bordersAndDividersColorMissing) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // One paragraph decision covers both texts: present sets 0x20 and 0x80, missing sets
            // 0x40 and 0x100.
            if((dirtyFlags & 0x11L) != 0) {
                if(paragraphFontColorMissing) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Mask 0xa0 is 0x20 | 0x80, the two paragraph present bits, so one resolution feeds both
        // texts.
        if (((dirtyFlags & 0xa0L) != 0)) {
            if (style != null) {
                paragraphColorForLayout = style.getColorForLayout(paragraphFontColor);
            }
        }
        // Resolved only when the borders color string was non-null, which local bit 0x200 records.
        if (((dirtyFlags & 0x200L) != 0)) {
            if (style != null) {
                bordersColorForLayout = style.getColorForLayout(bordersAndDividersColor);
            }
        }
        if (((dirtyFlags & 0x11L) != 0)) {
            // missing style colors fall back to black
            nameTextColor = paragraphFontColorMissing ? getColorFromResource(nameText, android.R.color.black) : paragraphColorForLayout;
            roleTextColor = paragraphFontColorMissing ? getColorFromResource(roleText, android.R.color.black) : paragraphColorForLayout;
            dividerColor = bordersAndDividersColorMissing ? getColorFromResource(divider, android.R.color.black) : bordersColorForLayout;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, employeeFirstName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.nameText.setTextColor(nameTextColor);
            this.roleText.setTextColor(roleTextColor);
            // The divider is a plain View, so its color goes to the background rather than to a
            // text color.
            this.divider.setBackgroundColor(dividerColor);
        }
    }
    /**
     * Replaced by 0x10 in the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
