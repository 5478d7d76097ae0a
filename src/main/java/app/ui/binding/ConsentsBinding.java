/*
 * Binds a consents screen layout to a Style object so that the title text takes its colour from
 * the style's paragraph font colour. The constructor maps the view tree into slots, hands them to
 * the parent binding and calls invalidateAll. setStyle and the style change callback set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * same lock before it recolours the title.
 */
package app.ui.binding;

import android.view.View;

public class ConsentsBinding extends ConsentsFragmentBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The llConsents view goes into slot 2 of the three-slot array that mapBindings fills, and
        // the private constructor casts that slot to LinearLayout.
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llConsents, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ConsentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConsentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the invalidate-all bit, and executeBindings
                // tests the mask 0x5 (style bit 0x1 plus this bit), so either bit forces a full
                // recolour.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the Style registered in setStyle. Returning true tells the base
                // binding that the change needs a rebind.
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only fieldId 0 marks the style dirty. Any other field id returns false and leaves the
        // title colour untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(com.ralderel.fragments.profileFragment.ConsentsFragment Fragment) {
        this.fragment = Fragment;
    }
    @Override
    public void setStyle(com.ralderel.model.Style Style) {
        // Registering before assigning moves the change observer from the old style to the new
        // one, so later changes to this instance arrive through onFieldChange.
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
        // Copying and clearing the flags under the lock means a change that arrives mid-bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style Style = this.style;
        java.lang.String StyleParagraphFontColor = null;
        boolean StyleParagraphFontColorNull = false;
        int styleParagraphFontColorGetColorForLayout = 0;
        int titleTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                if (Style != null) {
                    StyleParagraphFontColor = Style.getParagraphFontColor();
                }

                StyleParagraphFontColorNull = (StyleParagraphFontColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(StyleParagraphFontColorNull) {
                        // The bits 0x10 and 0x8 exist only in the local copy and record which
                        // branch applies: 0x10 when the colour is null, 0x8 when it is present.
                        // Example: a null style after invalidateAll gives 0x4|0x10, so
                        // getColorForLayout is skipped.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (Style != null) {
                    styleParagraphFontColorGetColorForLayout = Style.getColorForLayout(StyleParagraphFontColor);
                }
        }
        // a missing paragraph colour falls back to black
        if ((dirtyFlags & 0x5L) != 0) {
                if(StyleParagraphFontColorNull) {
                    titleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, android.R.color.black);
                }
                else {
                    titleTextColor = styleParagraphFontColorGetColorForLayout;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                this.titleText.setTextColor(titleTextColor);
        }
    }
}
