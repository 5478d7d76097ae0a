/*
 * Keeps the text colour of two text views and the click handler of one container in step with a
 * Style and a TosFragment. Setters and change reports from the observed Style OR bits into a
 * shared dirty mask under the object's lock and request a rebind. executeBindings then takes and
 * clears the mask, picks each text view's colour source and writes only the views whose inputs
 * changed. The Style is watched through local field slot 0, while the fragment is only stored and
 * read again at each rebind.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.R;

public class TermsDownloadBindingImpl extends TermsDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btTermsDownloading is found by its id and stored in slot 4 of the five-slot bindings
        // array.
        sViewsWithIds.put(R.id.btTermsDownloading, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private com.ralderel.databinding.TermsDownloadBindingImpl.OnClickListenerImpl mFragmentOnSelectTermsAndroidViewViewOnClickListener;
    // dirty flags: 0x1 style, 0x2 fragment, 0x4 rebind all; 0x8..0x40 select the text colour source
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TermsDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TermsDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observed slot, which the Style uses; each cast
        // assumes its slot holds that view type.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btTerms.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTerms.setTag(null);
        this.tvTermsDownloading.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which passes every 0x5 and 0x6 test, so the first pass binds the colours
        // and the listener together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 17 routes to setFragment and 29 to setStyle; any other id changes nothing and returns
        // false.
        if (17 == variableId) {
            setFragment((com.ralderel.fragments.TosFragment) variable);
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
    public void setFragment(@Nullable com.ralderel.fragments.TosFragment Fragment) {
        // The fragment is not registered for observation, so only calling this setter again
        // triggers a rebind for it.
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 passes the 0x6 test but not 0x5, so a new fragment rebinds only the click
            // listener and leaves the text colours alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Slot 0 now watches this Style in place of any earlier one, so its change reports reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        // Only a change reported with field id 0 marks the style dirty; other field ids return
        // false and cause no rebind.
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
        // Taking and clearing the mask in one locked step keeps bits set during this pass for the
        // next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleActiveElementsColor = null;
        java.lang.Integer styleGetColorForLayoutStyleActiveElementsColor = null;
        int styleActiveElementsColorTvTermsDownloading = 0;
        int styleActiveElementsColorTvTerms = 0;
        int styleColorForLayoutStyleActiveElementsColor = 0;
        boolean styleActiveElementsColorNull = false;
        com.ralderel.fragments.TosFragment fragment = mFragment;
        com.ralderel.model.Style style = mStyle;
        com.ralderel.databinding.TermsDownloadBindingImpl.OnClickListenerImpl fragmentOnSelectTermsAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (style != null) {
                    // read style.getActiveElementsColor()
                    styleActiveElementsColor = style.getActiveElementsColor();
                }
                // read style.getActiveElementsColor() == null
                styleActiveElementsColorNull = (styleActiveElementsColor) == (null);
            // These bits live only in the local copy and choose the colour source. A style change
            // with a colour present turns 0x1 into 0x29, which passes the 0x28 test below. With a
            // null colour it becomes 0x51, and 0x51 & 0x28 is 0, so getColorForLayout is skipped.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleActiveElementsColorNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read style.getColorForLayout(style.getActiveElementsColor())
                if (style != null) {
                    styleGetColorForLayoutStyleActiveElementsColor = style.getColorForLayout(styleActiveElementsColor);
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.getActiveElementsColor()))
                styleColorForLayoutStyleActiveElementsColor = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleActiveElementsColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read styleActiveElementsColorNull ? com.ralderel.R.color.defaultMainPageTextFieldsFontColor : androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.getActiveElementsColor()))
                styleActiveElementsColorTvTermsDownloading = ((styleActiveElementsColorNull) ? (getColorFromResource(this.tvTermsDownloading, R.color.defaultMainPageTextFieldsFontColor)) : (styleColorForLayoutStyleActiveElementsColor));
                // read styleActiveElementsColorNull ? com.ralderel.R.color.defaultMainPageTextFieldsFontColor : androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(style.getActiveElementsColor()))
                styleActiveElementsColorTvTerms = ((styleActiveElementsColorNull) ? (getColorFromResource(this.tvTerms, R.color.defaultMainPageTextFieldsFontColor)) : (styleColorForLayoutStyleActiveElementsColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (fragment != null) {
                    // read (fragment::onSelectTerms)
                    fragmentOnSelectTermsAndroidViewViewOnClickListener = ((mFragmentOnSelectTermsAndroidViewViewOnClickListener == null) ? (mFragmentOnSelectTermsAndroidViewViewOnClickListener = new com.ralderel.databinding.TermsDownloadBindingImpl.OnClickListenerImpl()) : mFragmentOnSelectTermsAndroidViewViewOnClickListener).setValue(fragment);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null fragment the listener stays null, which clears the container's click
            // handling.
            this.btTerms.setOnClickListener(fragmentOnSelectTermsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvTerms.setTextColor(styleActiveElementsColorTvTerms);
            this.tvTermsDownloading.setTextColor(styleActiveElementsColorTvTermsDownloading);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ralderel.fragments.TosFragment value;
        public OnClickListenerImpl setValue(com.ralderel.fragments.TosFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the fragment last given to setValue.
            this.value.onSelectTerms(view); 
        }
    }
}
