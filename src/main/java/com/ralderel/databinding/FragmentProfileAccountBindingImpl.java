/*
 * Colors the account profile screen from one optional Style object. The constructor collects the
 * layout's views into a slot array and hands them to the superclass. setStyle, or a change
 * reported by the registered Style, marks the binding dirty and asks for a rebind. executeBindings
 * then reads the dirty bits, pulls five color strings from the Style and applies them as text
 * colors or flat backgrounds. The two dirty words are shared between the setters and the rebind
 * pass, and both sides read and write them only while holding this object's lock.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

/**
 * Binds one optional Style to the account screen's views through a single observable slot, index
 * 0, which holds the Style's property-change registration.
 */
public class FragmentProfileAccountBindingImpl extends FragmentProfileAccountBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the twelve image-view ids to fixed slots 36 to 47 of the bindings array so mapBindings
     * can place those views by id. Slots below 36 hold the other views the constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPointsHistory, 36);
        sViewsWithIds.put(R.id.ivPointsAwaiting, 37);
        sViewsWithIds.put(R.id.ivOrdersHistory, 38);
        sViewsWithIds.put(R.id.ivOrdersInProgress, 39);
        sViewsWithIds.put(R.id.ivPersonalInfo, 40);
        sViewsWithIds.put(R.id.ivMyConsents, 41);
        sViewsWithIds.put(R.id.ivTerms, 42);
        sViewsWithIds.put(R.id.ivLocationTerms, 43);
        sViewsWithIds.put(R.id.ivPrivacyPolicy, 44);
        sViewsWithIds.put(R.id.ivSettings, 45);
        sViewsWithIds.put(R.id.ivReleaseNotes, 46);
        sViewsWithIds.put(R.id.ivLogout, 47);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Public entry point. mapBindings walks the inflated view tree once and returns a 48-element
     * array, one slot per view, which the private constructor unpacks. The 48 must stay one more
     * than the highest slot used, which is 47.
     */
    public FragmentProfileAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views to the superclass in its parameter order, not in slot order, so each
     * argument's cast must match the type of the field it fills. If mapBindings left a slot empty,
     * that argument arrives as null.
     */
    private FragmentProfileAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single slot that setStyle
        // registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[21]
            );
        // Clears the tag that each bound view carried so mapBindings could find it, so the marker
        // does not stay on the live view. The image views, which are found by id, are not touched
        // here.
        this.clMain.setTag(null);
        // Slot 0 is the root scroll view; the superclass takes no argument for it, so it is kept
        // in a private field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAppVersion.setTag(null);
        this.tvAppVersionContent.setTag(null);
        this.tvApplication.setTag(null);
        this.tvFullName.setTag(null);
        this.tvLegal.setTag(null);
        this.tvLocationTerms.setTag(null);
        this.tvLogout.setTag(null);
        this.tvMyAccount.setTag(null);
        this.tvMyConsents.setTag(null);
        this.tvOrdersHistory.setTag(null);
        this.tvOrdersHistoryContent.setTag(null);
        this.tvOrdersInProgress.setTag(null);
        this.tvOrdersInProgressContent.setTag(null);
        this.tvPersonalInfo.setTag(null);
        this.tvPointsAwaiting.setTag(null);
        this.tvPointsAwaitingContent.setTag(null);
        this.tvPointsHistory.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvReleaseNotes.setTag(null);
        this.tvSettings.setTag(null);
        this.tvTerms.setTag(null);
        this.vAppVersion.setTag(null);
        this.vLocationTerms.setTag(null);
        this.vLogout.setTag(null);
        this.vMyConsents.setTag(null);
        this.vOrdersHistory.setTag(null);
        this.vOrdersInProgress.setTag(null);
        this.vPersonalInfo.setTag(null);
        this.vPointsAwaiting.setTag(null);
        this.vPointsHistory.setTag(null);
        this.vPrivacyPolicy.setTag(null);
        this.vReleaseNotes.setTag(null);
        this.vSettings.setTag(null);
        this.vTerms.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the dirty state so that the first rebind colors every view. It replaces the
        // all-ones value of the field initialisers.
        invalidateAll();
    }

    /**
     * Forces a full pass by setting bit 0x2, which executeBindings handles like a style change
     * through its 0x3 test. A pending 0x1 bit is overwritten, but 0x2 triggers the same work. The
     * second word is zeroed because its bits are otherwise set only in local copies inside
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
                mDirtyFlags_1 = 0x0L;
        }
        // Called after the lock is released; the queued pass reads the flags written just above.
        requestRebind();
    }

    /**
     * Returns true while either dirty word is non-zero, which holds from a setter or invalidateAll
     * until the next executeBindings clears both words.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know the variable id only at run time. Id 29, the same id
     * that setStyle announces through notifyPropertyChanged, routes to setStyle, and any other id
     * returns false. A non-Style object passed under id 29 fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters. updateRegistration moves the slot-0 listener to the new Style before the
     * field is replaced. Bit 0x1 is then set under the lock before requestRebind, so the queued
     * pass sees the change. Passing null leaves nothing to listen to, and every color falls back
     * on the next pass.
     */
    @Override
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * The library calls this when an object observed in a local slot reports a change; a true
     * result asks for a rebind. Slot 0, holding the Style, is the only slot, so any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the style dirty. Any other field id returns
     * false and leaves the views unchanged.
     */
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of both dirty words and clears them under the lock, then works only on the
     * local copies. A setter that runs after the snapshot sets fresh bits for the next pass, so
     * its change is not lost.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // All locals start at null, 0 or false. When neither 0x1 nor 0x2 is set, no branch bit is
        // added, every lookup block is skipped and no view is touched.
        java.lang.String styleParagraphFontColor = null;
        java.lang.String styleBackgroundColor = null;
        int styleBordersAndDividersColorForLayout = 0;
        com.ralderel.model.Style style = mStyle;
        int styleHeaderFontColorForLayout = 0;
        java.lang.String styleBordersAndDividersColor = null;
        java.lang.String styleSecondaryFontColor = null;
        boolean styleParagraphFontColorIsNull = false;
        java.lang.String styleHeaderFontColor = null;
        boolean styleBackgroundColorIsNull = false;
        int styleSecondaryFontColorForLayout = 0;
        java.lang.Integer styleSecondaryFontColorForLayout_1 = null;
        int backgroundColorForLayout = 0;
        int styleParagraphFontColorForLayout = 0;
        java.lang.Integer styleBordersAndDividersColorForLayout_1 = null;
        boolean styleSecondaryFontColorIsNull = false;
        boolean styleHeaderFontColorIsNull = false;
        boolean styleBordersAndDividersColorIsNull = false;
        java.lang.Integer styleHeaderFontColorForLayout_1 = null;
        java.lang.Integer styleParagraphFontColorForLayout_1 = null;
        java.lang.Integer styleBackgroundColorForLayout = null;

        // A style change (0x1) or a full invalidate (0x2) re-reads all five color strings. With a
        // null Style every string stays null, so every IsNull flag below is true and no
        // getColorForLayout call is made.
        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                    // read style.bordersAndDividersColor
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
                }


                // read style.backgroundColor == null
                styleBackgroundColorIsNull = styleBackgroundColor == null;
                // read style.paragraphFontColor == null
                styleParagraphFontColorIsNull = styleParagraphFontColor == null;
                // read style.headerFontColor == null
                styleHeaderFontColorIsNull = styleHeaderFontColor == null;
                // read style.secondaryFontColor == null
                styleSecondaryFontColorIsNull = styleSecondaryFontColor == null;
                // read style.bordersAndDividersColor == null
                styleBordersAndDividersColorIsNull = styleBordersAndDividersColor == null;
            // Each null check adds branch bits to the local copy only: one set of bits when the
            // color is null, another when it is not. The lookup blocks below test for these bits.
            // For example, a non-null background string adds 0x400 and a null one adds 0x800, and
            // only 0x400 opens the background lookup.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBackgroundColorIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // For the paragraph color, the non-null branch sets bits such as 0x100 in the first
            // word and 0x40 in the second, all of which lie inside the paragraph lookup's mask.
            // None of the null branch's bits, such as 0x200 or 0x80, is in that mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleParagraphFontColorIsNull) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags_1 |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags_1 |= 0x40L;
                }
            }
            // For the header color, a non-null value sets 0x1000 and 0x10 in the second word,
            // which open the header lookup; a null value leaves that lookup skipped.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorIsNull) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags_1 |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlags_1 |= 0x10L;
                }
            }
            // For the secondary color, a non-null value sets 0x4 and 0x1 in the second word, both
            // tested by the secondary lookup's mask. The null branch's 0x8 does not touch the 0x3
            // change bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleSecondaryFontColorIsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags_1 |= 0x2L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x4L;
                    dirtyFlags_1 |= 0x1L;
                }
            }
            // For the borders color, a non-null value sets 0x10 and 0x4 in the second word, which
            // open the borders lookup.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBordersAndDividersColorIsNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x8000000000000000L;
                        dirtyFlags |= 0x800000000000000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags_1 |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x4000000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags_1 |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100010000004L) != 0 || (dirtyFlags_1 & 0x1L) != 0) {

                // Runs only when a non-null secondary string was read. getColorForLayout returns
                // an Integer, and safeUnbox turns a null result into 0. The resulting int colors
                // the four value labels.
                if(style != null) {
                    // read style.getColorForLayout(styleSecondaryFontColor)
                    styleSecondaryFontColorForLayout_1 = style.getColorForLayout(styleSecondaryFontColor);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(styleSecondaryFontColor))
                styleSecondaryFontColorForLayout = androidx.databinding.ViewDataBinding.safeUnbox(styleSecondaryFontColorForLayout_1);
        }
        // batch finished
        if ((dirtyFlags & 0x5404044440104050L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {

                // Computed once per pass and shared by all thirteen divider backgrounds.
                if(style != null) {
                    // read style.getColorForLayout(styleBordersAndDividersColor)
                    styleBordersAndDividersColorForLayout_1 = style.getColorForLayout(styleBordersAndDividersColor);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(styleBordersAndDividersColor))
                styleBordersAndDividersColorForLayout = androidx.databinding.ViewDataBinding.safeUnbox(styleBordersAndDividersColorForLayout_1);
        }
        // batch finished
        if ((dirtyFlags & 0x51411104450100L) != 0 || (dirtyFlags_1 & 0x40L) != 0) {

                // Computed once and shared by the thirteen paragraph-styled text views.
                if(style != null) {
                    // read style.getColorForLayout(styleParagraphFontColor)
                    styleParagraphFontColorForLayout_1 = style.getColorForLayout(styleParagraphFontColor);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(styleParagraphFontColor))
                styleParagraphFontColorForLayout = androidx.databinding.ViewDataBinding.safeUnbox(styleParagraphFontColorForLayout_1);
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

                // Worked trace: with a background string set, 0x400 is added, this lookup runs and
                // its int feeds clMain's background. With the string null,
                // backgroundColorForLayout stays 0 and the ternary below uses the white resource
                // instead.
                if(style != null) {
                    // read style.getColorForLayout(styleBackgroundColor)
                    styleBackgroundColorForLayout = style.getColorForLayout(styleBackgroundColor);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(styleBackgroundColor))
                backgroundColorForLayout = androidx.databinding.ViewDataBinding.safeUnbox(styleBackgroundColorForLayout);
        }
        // batch finished
        if ((dirtyFlags & 0x100000001001000L) != 0 || (dirtyFlags_1 & 0x10L) != 0) {

                // Computed once and shared by the four header-styled text views.
                if(style != null) {
                    // read style.getColorForLayout(styleHeaderFontColor)
                    styleHeaderFontColorForLayout_1 = style.getColorForLayout(styleHeaderFontColor);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(style.getColorForLayout(styleHeaderFontColor))
                styleHeaderFontColorForLayout = androidx.databinding.ViewDataBinding.safeUnbox(styleHeaderFontColorForLayout_1);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // unset style colors fall back to white for the background and black for text and dividers

            ViewBindingAdapter.setBackground(this.clMain, Converters.convertColorToDrawable(styleBackgroundColorIsNull ? getColorFromResource(this.clMain, R.color.white) : backgroundColorForLayout));
            // Text colors follow three roles: the header color for four titles, the secondary
            // color for four value labels and the paragraph color for the other thirteen.
            // getColorFromResource resolves the fallback against each view's own context.
            this.tvAppVersion.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvAppVersion, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvAppVersionContent.setTextColor(styleSecondaryFontColorIsNull ? getColorFromResource(this.tvAppVersionContent, android.R.color.black) : styleSecondaryFontColorForLayout);
            this.tvApplication.setTextColor(styleHeaderFontColorIsNull ? getColorFromResource(this.tvApplication, android.R.color.black) : styleHeaderFontColorForLayout);
            this.tvFullName.setTextColor(styleHeaderFontColorIsNull ? getColorFromResource(this.tvFullName, android.R.color.black) : styleHeaderFontColorForLayout);
            this.tvLegal.setTextColor(styleHeaderFontColorIsNull ? getColorFromResource(this.tvLegal, android.R.color.black) : styleHeaderFontColorForLayout);
            this.tvLocationTerms.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvLocationTerms, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvLogout.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvLogout, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvMyAccount.setTextColor(styleHeaderFontColorIsNull ? getColorFromResource(this.tvMyAccount, android.R.color.black) : styleHeaderFontColorForLayout);
            this.tvMyConsents.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvMyConsents, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvOrdersHistory.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvOrdersHistory, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvOrdersHistoryContent.setTextColor(styleSecondaryFontColorIsNull ? getColorFromResource(this.tvOrdersHistoryContent, android.R.color.black) : styleSecondaryFontColorForLayout);
            this.tvOrdersInProgress.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvOrdersInProgress, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvOrdersInProgressContent.setTextColor(styleSecondaryFontColorIsNull ? getColorFromResource(this.tvOrdersInProgressContent, android.R.color.black) : styleSecondaryFontColorForLayout);
            this.tvPersonalInfo.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvPersonalInfo, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvPointsAwaiting.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvPointsAwaiting, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvPointsAwaitingContent.setTextColor(styleSecondaryFontColorIsNull ? getColorFromResource(this.tvPointsAwaitingContent, android.R.color.black) : styleSecondaryFontColorForLayout);
            this.tvPointsHistory.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvPointsHistory, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvPrivacyPolicy.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvPrivacyPolicy, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvReleaseNotes.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvReleaseNotes, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvSettings.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvSettings, android.R.color.black) : styleParagraphFontColorForLayout);
            this.tvTerms.setTextColor(styleParagraphFontColorIsNull ? getColorFromResource(this.tvTerms, android.R.color.black) : styleParagraphFontColorForLayout);
            // Each divider view gets a flat ColorDrawable of the borders color, which replaces the
            // background it had before.
            ViewBindingAdapter.setBackground(this.vAppVersion, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vAppVersion, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vLocationTerms, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vLocationTerms, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vLogout, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vLogout, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vMyConsents, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vMyConsents, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vOrdersHistory, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vOrdersHistory, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vOrdersInProgress, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vOrdersInProgress, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vPersonalInfo, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vPersonalInfo, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vPointsAwaiting, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vPointsAwaiting, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vPointsHistory, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vPointsHistory, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vPrivacyPolicy, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vPrivacyPolicy, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vReleaseNotes, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vReleaseNotes, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vSettings, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vSettings, android.R.color.black) : styleBordersAndDividersColorForLayout));
            ViewBindingAdapter.setBackground(this.vTerms, Converters.convertColorToDrawable(styleBordersAndDividersColorIsNull ? getColorFromResource(this.vTerms, android.R.color.black) : styleBordersAndDividersColorForLayout));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The first word holds the real change bits, 0x1 for style and 0x2 for invalidate. The second
     * word receives branch bits only in local copies. Both words start all-ones until the
     * constructor's invalidateAll overwrites them.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
