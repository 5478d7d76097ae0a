/*
 * Binds an employee list screen and colors its HTML text, title text and divider from an
 * observable Style. The public constructor collects the views into an 11-slot array with
 * mapBindings; the private one hands the slots to the superclass and queues a full pass. setStyle
 * and the style's change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock. For each color the style
 * leaves null, it falls back to a color resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.SideBar;
import com.ralderel.fragments.employeeListFragment.CircleView;
import com.ralderel.model.Style;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import pl.selvario.mylbpro.R;

public class EmployeeListFragmentBinding extends SideBarListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array. Slots 0 to 3 are found through layout tags
     * instead and hold the root, htmlText, titleText and divider.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchLayout, 4);
        sViewsWithIds.put(R.id.ivBackground, 5);
        sViewsWithIds.put(R.id.nestedScrollingView, 6);
        sViewsWithIds.put(R.id.rvFavEmployeeList, 7);
        sViewsWithIds.put(R.id.rvEmployeeList, 8);
        sViewsWithIds.put(R.id.circleView, 9);
        sViewsWithIds.put(R.id.sideBar, 10);
    }
    /**
     * Bit 0x1 marks a style change and 0x2 a full invalidation. Starting at -1 keeps bindings
     * pending until invalidateAll replaces the value. Higher bits are only ever set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public EmployeeListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EmployeeListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, the style. Slot 4 is the included search
        // bar, wrapped with SearchBarBinding.bind when present and passed as null otherwise.
        super(bindingComponent, root, 1
                , (CircleView) bindings[9]
                , (AppCompatImageView) bindings[5]
                , (NestedScrollView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[7]
                , bindings[4] != null ? SearchBarBinding.bind((View) bindings[4]) : null
                , (SideBar) bindings[10]
                , (HtmlTextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        // Clears the tags that mapBindings read to find these views. setRootTag then links the
        // root view back to this binding.
        this.rootLayout.setTag(null);
        this.htmlText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the resource fallback colors apply even before any style is
        // set.
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the bit. Every mask below treats 0x2 exactly like 0x1, so
            // any pending 0x1 adds nothing.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the style registered by setStyle. Any other id returns false and schedules
            // nothing.
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 marks the style dirty; other property ids are ignored. Returning true
        // lets the superclass request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Moves observation to the new style at slot 0 before storing it. Passing null drops the
        // old listener.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step. A change arriving during this pass then
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style mStyle = this.style;
        String mStyleBackgroundColor = null;
        String mStyleSecondaryFontColor = null;
        String mStyleBordersAndDividersColor = null;
        boolean backgroundColorMissing = false;
        boolean secondaryFontColorMissing = false;
        boolean bordersColorMissing = false;

        // Records whether the style supplies each color: 0x40 or 0x80 for the background, 0x10
        // with 0x100 or 0x20 with 0x200 for the secondary font, and 0x4 or 0x8 for the borders. A
        // null style counts as every color missing. Example: with background and borders set but
        // secondary null, the bits are 0x40, 0x20, 0x200 and 0x4.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mStyle != null) {
                mStyleBackgroundColor = mStyle.getBackgroundColor();
                mStyleSecondaryFontColor = mStyle.getSecondaryFontColor();
                mStyleBordersAndDividersColor = mStyle.getBordersAndDividersColor();
            }
            backgroundColorMissing = mStyleBackgroundColor == null;
            secondaryFontColorMissing = mStyleSecondaryFontColor == null;
            bordersColorMissing = mStyleBordersAndDividersColor == null;
            if (backgroundColorMissing) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            if (secondaryFontColorMissing) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            }
            if (bordersColorMissing) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // style colors are only resolved for the values the style defines
        int secondaryFontLayoutColor = 0;
        // 0x110 holds only the two present bits for the secondary color. In the example above
        // neither is set, so getColorForLayout is skipped and the value stays 0.
        if ((dirtyFlags & 0x110L) != 0 && mStyle != null) {
            secondaryFontLayoutColor = mStyle.getColorForLayout(mStyleSecondaryFontColor);
        }
        int backgroundLayoutColor = 0;
        if ((dirtyFlags & 0x40L) != 0 && mStyle != null) {
            backgroundLayoutColor = mStyle.getColorForLayout(mStyleBackgroundColor);
        }
        int bordersLayoutColor = 0;
        if ((dirtyFlags & 0x4L) != 0 && mStyle != null) {
            bordersLayoutColor = mStyle.getColorForLayout(mStyleBordersAndDividersColor);
        }
        int htmlTextColor = 0;
        int titleTextBackgroundColor = 0;
        int titleTextColor = 0;
        int dividerBackgroundColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // Each color is either the resolved style value or, when missing, a resource read
                // through the target view. In the example, the divider and the title background
                // take style colors, while both texts fall back to black.
                dividerBackgroundColor = bordersColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(divider, R.color.defaultMainPageTextFieldsFontColor) : bordersLayoutColor;
                htmlTextColor = secondaryFontColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(htmlText, android.R.color.black) : secondaryFontLayoutColor;
                titleTextBackgroundColor = backgroundColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.transparent) : backgroundLayoutColor;
                titleTextColor = secondaryFontColorMissing ? androidx.databinding.ViewDataBinding.getColorFromResource(titleText, android.R.color.black) : secondaryFontLayoutColor;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                this.htmlText.setTextColor(htmlTextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, androidx.databinding.adapters.Converters.convertColorToDrawable(titleTextBackgroundColor));
                this.titleText.setTextColor(titleTextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBackgroundColor));
        }
    }
}
