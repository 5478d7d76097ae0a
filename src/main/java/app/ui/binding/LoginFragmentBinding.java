/*
 * Colors the title text of a login screen from a Style's paragraph font color, using a default
 * color resource when the style has none; the buttons, images and guideline are only handed to the
 * base class. setStyle stores the style, observes it in local slot 0 and sets bit 0x1,
 * invalidateAll sets 0x4, and executeBindings acts when either bit is present, mask 0x5.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public class LoginFragmentBinding extends ActionButtonsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six views found by id take slots 2 to 7; the root at 0 and the title at 1 are found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glTop, 2);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackgroundImage, 3);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivLogo, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btLoginByEmail, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btLoginByPhone, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btRegisterLater, 7);
    }

    public LoginFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CustomButton) bindings[5]
            , (CustomButton) bindings[6]
            , (CustomButton) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[1]
            );
        // Only the root and the title carry binding tags, so only their tags are cleared.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and falls inside the 0x5 mask, so it alone redoes
                // the title color.
                mDirtyFlags = 0x4L;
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
    public void setStyle(@Nullable Style Style) {
        // Swaps the observed object in slot 0 so changes on the old style stop reaching
        // onFieldChange and changes on the new one arrive there.
        updateRegistration(0, Style);
        this.style = Style;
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
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Field id 0 alone counts as a style change.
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
            // Read and reset in one locked step so a concurrent setStyle is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.style;
        boolean styleParagraphFontColorNull = false;
        int styleColorForLayoutStyleParagraphFontColor = 0;
        int titleViewTextColor = 0;
        java.lang.String styleParagraphFontColor = null;

        // Example: a style whose paragraph color is null, or no style at all, sets bit 0x10 and
        // the title gets the default color resource; a non-null color sets 0x8 and is converted by
        // getColorForLayout.
        if ((dirtyFlags & 0x5L) != 0) {
            if (style != null) {
                    // read style.getParagraphFontColor()
                    styleParagraphFontColor = style.getParagraphFontColor();
            }

                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleParagraphFontColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // fall back to the default font color when the style leaves it unset
            titleViewTextColor = ((styleParagraphFontColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.titleView, pl.selvario.mylbpro.R.color.defaultMainPageTextFieldsFontColor)) : (styleColorForLayoutStyleParagraphFontColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only with the style or full-refresh bit; a pass with neither leaves the title
            // color as it was.
            this.titleView.setTextColor(titleViewTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 2 (0x4L): null
    flag mapping end*/
}
