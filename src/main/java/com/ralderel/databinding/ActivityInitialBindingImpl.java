/*
 * Binds the initial screen: background and logo images, login and register-later buttons, and a
 * welcome text whose color follows the Style model's paragraph color. Construction fills a
 * six-slot array, passes the views to the superclass with one observed local field, and queues a
 * first rebind. setStyle and Style change events set bits in mDirtyFlags under the instance lock.
 * executeBindings takes those bits and recolors the welcome text, using a default resource color
 * when the style gives no paragraph color. The LoginActivity passed as sendToken is only stored
 * and reaches no view.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.selvario.mylbpro.R;

public class ActivityInitialBindingImpl extends ActivityInitialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id; slot 0 (the root) and slot 1 (the welcome text) are not
        // listed here.
        sViewsWithIds.put(R.id.ivBackgroundImage, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.btLogin, 4);
        sViewsWithIds.put(R.id.btRegisterLater, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInitialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInitialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only Style, at slot 0, is registered.
        super(bindingComponent, root, 1
            , (com.ralderel.compontent.CustomButton) bindings[4]
            , (com.ralderel.compontent.CustomButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWelcome.setTag(null);
        setRootTag(root);
        // Queues the first pass, which colors the welcome text even before any style is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 style, 0x2 sendToken (never set in this class), 0x4
                // invalidate, and 0x8 and 0x10 for the branch choices in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 takes a LoginActivity and 29 a Style; any other id returns false.
        if (28 == variableId) {
            setSendToken((com.ralderel.LoginActivity) variable);
        }
        else if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSendToken(@Nullable com.ralderel.LoginActivity SendToken) {
        // No registration or dirty bit, so setting it does not schedule a rebind.
        this.mSendToken = SendToken;
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Points the style observer at the new object, so its whole-object changes come back
        // through onChangeStyle.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that property 29 changed; the requestRebind that follows
        // runs the color update.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Only field id 0, the whole-object change, sets the style bit; single-property changes
        // return false.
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
            // Taking and clearing the flags together lets a change that arrives during this pass
            // set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleParagraphFontColor = null;
        boolean styleParagraphFontColorJavaLangObjectNull = false;
        int styleColorForLayoutStyleParagraphFontColor = 0;
        int tvWelcomeTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null style leaves the color string null and so falls to the default color.
                if (style != null) {
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }

                // read style.paragraphFontColor == null
                styleParagraphFontColorJavaLangObjectNull = (styleParagraphFontColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(styleParagraphFontColorJavaLangObjectNull) {
                        // 0x10 means the color string is null and 0x8 that getColorForLayout must
                        // be called. Example: invalidateAll gives 0x4, which matches 0x5; with a
                        // non-null paragraph color the flags become 0xC and the lookup runs.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.paragraphFontColor)
                    styleColorForLayoutStyleParagraphFontColor = ViewDataBinding.safeUnbox(style.getColorForLayout(styleParagraphFontColor));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read style.paragraphFontColor == null ? @color/defaultMainPageTextFieldsFontColor : style.getColorForLayout(style.paragraphFontColor)
                tvWelcomeTextColor = ((styleParagraphFontColorJavaLangObjectNull) ? (getColorFromResource(tvWelcome, com.ralderel.R.color.defaultMainPageTextFieldsFontColor)) : (styleColorForLayoutStyleParagraphFontColor));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only when the style or invalidate bits are set.
            this.tvWelcome.setTextColor(tvWelcomeTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): sendToken
        flag 2 (0x4L): null
        flag 3 (0x8L): style.paragraphFontColor == null ? @color/defaultMainPageTextFieldsFontColor : style.getColorForLayout(style.paragraphFontColor)
        flag 4 (0x10L): style.paragraphFontColor == null ? @color/defaultMainPageTextFieldsFontColor : style.getColorForLayout(style.paragraphFontColor)
    flag mapping end*/
}
