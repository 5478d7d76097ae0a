/*
 * Applies the Style variable to the login screen: text, hint and background tint colours, plus the
 * visibility of the background image. setStyle registers the style in observable slot 0, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x4. executeBindings copies
 * and clears the flags. When either bit is set it reads five style strings, records for each
 * whether it is null, and converts only the non-null ones with style.getColorForLayout. Each view
 * colour then takes the converted value, or a colour resource when its string is null.
 * executeBindings never reads the sendToken variable.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralderel.LoginActivity;
import com.ralderel.R;
import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public class LoginActivityBindingImpl extends LoginActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 18 hold views found only by id. Slots 1 to 9 hold views carrying
        // binding-expression tags, and slot 0 is the root, which makes the 19 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.vIsTest, 10);
        sViewsWithIds.put(R.id.loginImage, 11);
        sViewsWithIds.put(R.id.llContent, 12);
        sViewsWithIds.put(R.id.llForm, 13);
        sViewsWithIds.put(R.id.imageCountry, 14);
        sViewsWithIds.put(R.id.imagePhone, 15);
        sViewsWithIds.put(R.id.btContinue2, 16);
        sViewsWithIds.put(R.id.clProgress, 17);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.progressBar, 18);
    }

    // state
    private long mDirtyFlags = -1L;
    public LoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a bindings slot to match the parent constructor's parameter order. A
        // wrong index either hands the wrong view to a field or fails the cast.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[16]
            , (ConstraintLayout) bindings[17]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[6]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (AppCompatImageView) bindings[11]
            , (LinearProgressIndicator) bindings[18]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (View) bindings[10]
            );
        // Only the nine expression-bound views and the root carry layout binding tags, so only
        // their tags are cleared.
        this.etCountry.setTag(null);
        this.etLogin.setTag(null);
        this.ivBackgroundImage.setTag(null);
        this.rlBase.setTag(null);
        this.tvAppVersion.setTag(null);
        this.tvContent.setTag(null);
        this.tvLoading.setTag(null);
        this.tvProgramName.setTag(null);
        this.tvTestServer.setTag(null);
        this.tvWelcome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It passes the 0x5 tests in executeBindings just as
                // a style change does, so every colour and the visibility are set again.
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
            // 28 and 29 are the generated ids for sendToken and style. Any other id returns false
            // because it does not belong to this layout.
            if (28 == variableId) {
                setSendToken((LoginActivity) variable);
            }
            else if (29 == variableId) {
                setStyle((Style) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSendToken(@Nullable LoginActivity SendToken) {
        // executeBindings never reads sendToken, so this only stores the reference and sets no
        // dirty bit.
        this.mSendToken = SendToken;
    }

    public void setStyle(@Nullable Style Style) {
        // Registers the new style in slot 0 so its property-change events reach onFieldChange,
        // replacing any earlier registration. A null style drops the listener.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the style property, id 29, to this binding's own observers before the rebind
        // is scheduled.
        notifyPropertyChanged(29);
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
        // Field id 0 marks the style as changed. Notices for any other property id return false
        // and do not set the bit.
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
        // The flags are copied and reset under the lock, so a change that arrives while binding is
        // running sets fresh flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = mStyle;
        String styleBackgroundImageGuid = null;
        String styleHeaderFontColor = null;
        String styleSecondaryFontColor = null;
        String styleBordersAndDividersColor = null;
        String styleParagraphFontColor = null;
        boolean styleBackgroundImageGuidNull = false;
        boolean styleHeaderFontColorNull = false;
        boolean styleSecondaryFontColorNull = false;
        boolean styleBordersAndDividersColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int ivBackgroundImageVisibility = 0;
        Integer styleGetColorForLayoutStyleHeaderFontColor = null;
        Integer styleGetColorForLayoutStyleSecondaryFontColor = null;
        Integer styleGetColorForLayoutStyleBordersAndDividersColor = null;
        Integer styleGetColorForLayoutStyleParagraphFontColor = null;
        int headerFontColor = 0;
        int secondaryFontColor = 0;
        int bordersAndDividersColor = 0;
        int paragraphFontColor = 0;
        int etCountryTextColor = 0;
        int etCountryHintTextColor = 0;
        int etCountryBackgroundTint = 0;
        int etLoginTextColor = 0;
        int etLoginHintTextColor = 0;
        int etLoginBackgroundTint = 0;
        int tvAppVersionTextColor = 0;
        int tvContentTextColor = 0;
        int tvLoadingTextColor = 0;
        int tvProgramNameTextColor = 0;
        int tvTestServerTextColor = 0;
        int tvWelcomeTextColor = 0;

        // 0x5 combines the style bit 0x1 and the refresh bit 0x4. A null style leaves all five
        // strings null, so every view falls back to its resource colour and the background image
        // is hidden.
        if ((dirtyFlags & 0x5L) != 0) {

            if (style != null) {
                // read style.getBackgroundImageGuid()
                styleBackgroundImageGuid = style.getBackgroundImageGuid();
                // read style.getHeaderFontColor()
                styleHeaderFontColor = style.getHeaderFontColor();
                // read style.getSecondaryFontColor()
                styleSecondaryFontColor = style.getSecondaryFontColor();
                // read style.getBordersAndDividersColor()
                styleBordersAndDividersColor = style.getBordersAndDividersColor();
                // read style.getParagraphFontColor()
                styleParagraphFontColor = style.getParagraphFontColor();
            }
            styleBackgroundImageGuidNull = styleBackgroundImageGuid == null;
            styleHeaderFontColorNull = styleHeaderFontColor == null;
            styleSecondaryFontColorNull = styleSecondaryFontColor == null;
            styleBordersAndDividersColorNull = styleBordersAndDividersColor == null;
            styleParagraphFontColorNull = styleParagraphFontColor == null;
            // Each null test adds branch bits to the local dirtyFlags copy only, never to
            // mDirtyFlags. The bits for the non-null branches decide which getColorForLayout calls
            // run below.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBackgroundImageGuidNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleHeaderFontColorNull) {
                        // A null header colour adds 0x4000, 0x400000 and 0x1000000, and a non-null
                        // one adds 0x2000, 0x200000 and 0x800000. Only the non-null group overlaps
                        // the 0xa02000 test further down.
                        dirtyFlags |= 0x4000L | 0x400000L | 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L | 0x200000L | 0x800000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleSecondaryFontColorNull) {
                        dirtyFlags |= 0x400L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBordersAndDividersColorNull) {
                        dirtyFlags |= 0x10000L | 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L | 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x40L | 0x100L | 0x40000L | 0x4000000L | 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L | 0x20000L | 0x2000000L | 0x8000000L;
                }
            }
            // background image is hidden when no image is set
            ivBackgroundImageVisibility = styleBackgroundImageGuidNull ? View.GONE : View.VISIBLE;
        }

        // 0x88000 joins 0x8000 and 0x80000, the non-null bits of the borders colour, so the
        // conversion runs only when that string exists.
        if ((dirtyFlags & 0x88000L) != 0) {
            if (style != null) {
                // read style.getColorForLayout(style.getBordersAndDividersColor())
                styleGetColorForLayoutStyleBordersAndDividersColor = style.getColorForLayout(styleBordersAndDividersColor);
            }
            // safeUnbox turns a null Integer into 0, which as an ARGB colour is fully transparent.
            bordersAndDividersColor = ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleBordersAndDividersColor);
        }
        // 0xa00 joins 0x200 and 0x800, the non-null bits of the secondary colour.
        if ((dirtyFlags & 0xa00L) != 0) {
            if (style != null) {
                // read style.getColorForLayout(style.getSecondaryFontColor())
                styleGetColorForLayoutStyleSecondaryFontColor = style.getColorForLayout(styleSecondaryFontColor);
            }
            secondaryFontColor = ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleSecondaryFontColor);
        }
        // 0xa0200a0 joins 0x20, 0x80, 0x20000, 0x2000000 and 0x8000000, the five non-null bits of
        // the paragraph colour.
        if ((dirtyFlags & 0xa0200a0L) != 0) {
            if (style != null) {
                // read style.getColorForLayout(style.getParagraphFontColor())
                styleGetColorForLayoutStyleParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
            }
            paragraphFontColor = ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleParagraphFontColor);
        }
        // 0xa02000 joins the three non-null bits of the header colour.
        if ((dirtyFlags & 0xa02000L) != 0) {
            if (style != null) {
                // read style.getColorForLayout(style.getHeaderFontColor())
                styleGetColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
            }
            headerFontColor = ViewDataBinding.safeUnbox(styleGetColorForLayoutStyleHeaderFontColor);
        }

        // For example, a style with a null header colour and a set paragraph colour gives
        // tvWelcome, tvLoading and tvProgramName their resource colours. tvContent, tvAppVersion,
        // tvTestServer and the text of both edit fields take the converted paragraph colour.
        if ((dirtyFlags & 0x5L) != 0) {
            // missing style colors fall back to the default resources
            etLoginTextColor = styleParagraphFontColorNull ? getColorFromResource(etLogin, android.R.color.black) : paragraphFontColor;
            tvTestServerTextColor = styleParagraphFontColorNull ? getColorFromResource(tvTestServer, R.color.defaultMainPageTextFieldsFontColor) : paragraphFontColor;
            etLoginHintTextColor = styleSecondaryFontColorNull ? getColorFromResource(etLogin, R.color.defaultMainPageEditableFieldsFontColor) : secondaryFontColor;
            etCountryHintTextColor = styleSecondaryFontColorNull ? getColorFromResource(etCountry, R.color.defaultMainPageEditableFieldsFontColor) : secondaryFontColor;
            tvWelcomeTextColor = styleHeaderFontColorNull ? getColorFromResource(tvWelcome, R.color.defaultMainPageTextFieldsFontColor) : headerFontColor;
            etLoginBackgroundTint = styleBordersAndDividersColorNull ? getColorFromResource(etLogin, android.R.color.black) : bordersAndDividersColor;
            tvContentTextColor = styleParagraphFontColorNull ? getColorFromResource(tvContent, R.color.defaultMainPageTextFieldsFontColor) : paragraphFontColor;
            etCountryBackgroundTint = styleBordersAndDividersColorNull ? getColorFromResource(etCountry, android.R.color.black) : bordersAndDividersColor;
            tvLoadingTextColor = styleHeaderFontColorNull ? getColorFromResource(tvLoading, android.R.color.black) : headerFontColor;
            tvProgramNameTextColor = styleHeaderFontColorNull ? getColorFromResource(tvProgramName, R.color.defaultMainPageTextFieldsFontColor) : headerFontColor;
            tvAppVersionTextColor = styleParagraphFontColorNull ? getColorFromResource(tvAppVersion, R.color.defaultMainPageTextFieldsFontColor) : paragraphFontColor;
            etCountryTextColor = styleParagraphFontColorNull ? getColorFromResource(etCountry, android.R.color.black) : paragraphFontColor;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // View.setBackgroundTintList exists only from API 21, so older devices keep the edit
            // fields' default tint while still getting text colours.
            if (getBuildSdkInt() >= 21) {
                this.etCountry.setBackgroundTintList(Converters.convertColorToColorStateList(etCountryBackgroundTint));
                this.etLogin.setBackgroundTintList(Converters.convertColorToColorStateList(etLoginBackgroundTint));
            }
            // The views are set under the same 0x5 test as the computed values, so they are only
            // touched when a style change or a full refresh is pending.
            this.etCountry.setTextColor(etCountryTextColor);
            this.etCountry.setHintTextColor(etCountryHintTextColor);
            this.etLogin.setTextColor(etLoginTextColor);
            this.etLogin.setHintTextColor(etLoginHintTextColor);
            this.ivBackgroundImage.setVisibility(ivBackgroundImageVisibility);
            this.tvAppVersion.setTextColor(tvAppVersionTextColor);
            this.tvContent.setTextColor(tvContentTextColor);
            this.tvLoading.setTextColor(tvLoadingTextColor);
            this.tvProgramName.setTextColor(tvProgramNameTextColor);
            this.tvTestServer.setTextColor(tvTestServerTextColor);
            this.tvWelcome.setTextColor(tvWelcomeTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): style
        flag 2 (0x4L): null
    flag mapping end*/
}
