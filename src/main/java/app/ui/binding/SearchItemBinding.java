/*
 * Colors a search result's message text from a Style's secondary font color, using
 * Style.getColorForLayout when the color is present and the platform black otherwise.
 * invalidateAll sets bit 0x2 and a style change sets 0x1. executeBindings takes and clears those
 * flags under the lock, derives a present or missing bit for the color in its local copy, and
 * writes the text color whenever either source bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class SearchItemBinding extends StyledTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are located by id; mapBindings fills both slots, the root and the message text,
        // from the layout's binding tags.
        sViewsWithIds = null;
    }

    public SearchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because executeBindings gates every step on mask 0x3.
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
        // Only field id 0 counts as a style change; other ids return false and set nothing.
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
        int messageTextAndroidTextViewColor = 0;
        Style style = this.style;
        boolean secondaryFontColorMissing = false;
        String secondaryFontColor = null;
        int myMechanismColorForLayout = 0;

        // Example: a style whose secondary font color is null sets local bit 0x8, so
        // getColorForLayout is skipped and the message text turns black. A non-null string sets
        // 0x4 and is resolved instead. A null style behaves like a missing color.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (style != null) {
                    secondaryFontColor = style.getSecondaryFontColor();
                }

                secondaryFontColorMissing = secondaryFontColor == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(secondaryFontColorMissing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Also guarded by style != null, although 0x4 can only be set when a non-null string came
        // from a non-null style.
        if (((dirtyFlags & 0x4L) != 0)) {
            if (style != null) {
                myMechanismColorForLayout = style.getColorForLayout(secondaryFontColor);
            }
        }
        if (((dirtyFlags & 0x3L) != 0)) {
            // a missing secondary font color falls back to black
            messageTextAndroidTextViewColor = secondaryFontColorMissing ? getColorFromResource(messageText, android.R.color.black) : myMechanismColorForLayout;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageText.setTextColor(messageTextAndroidTextViewColor);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
