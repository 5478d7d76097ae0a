/*
 * Applies the colors of a Style to the texts, container and dividers of a scrolling layout. The
 * public constructor has mapBindings gather 31 views into an array, and the private one passes
 * them to the base class by index, keeping the NestedScrollView at index 0 for itself. setStyle
 * registers the Style as observed field 0, sets dirty bit 0x1 and queues a rebind; a whole-object
 * change on that Style reaches onChangeStyle and sets the same bit. executeBindings snapshots and
 * clears the flags and reads five color strings. It then gives each view a fixed resource color
 * when its string is null, and otherwise the result of getColorForLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class TierBinding extends ProfileOverviewBinding {

    /**
     * There are no included layouts, so mapBindings gets null and resolves only this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; the private constructor casts slots 19
     * to 30 to the views listed here, so these numbers must stay in step with those casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clTierSingle, 19);
        sViewsWithIds.put(R.id.ivSingleAvatar, 20);
        sViewsWithIds.put(R.id.wvSingleTier, 21);
        sViewsWithIds.put(R.id.clMultiTier, 22);
        sViewsWithIds.put(R.id.ivMultiTierAvatar, 23);
        sViewsWithIds.put(R.id.nextTierProgressBar, 24);
        sViewsWithIds.put(R.id.rvTiers, 25);
        sViewsWithIds.put(R.id.clPoints, 26);
        sViewsWithIds.put(R.id.ivCollectedYear, 27);
        sViewsWithIds.put(R.id.ivCollectedAll, 28);
        sViewsWithIds.put(R.id.clVouchers, 29);
        sViewsWithIds.put(R.id.llVouchers, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public TierBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size, one more than the highest slot used, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private TierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and the Style is the only one, as local
        // field 0. Each argument is the array element at the slot the base class expects for that
        // view, so its order and casts must match the base constructor.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[5]
            , (android.webkit.WebView) bindings[21]
            );
        // Views that mapBindings located through binding tags get their tags reset to null so the
        // tags are free again after setup.
        this.profileContainer.setTag(null);
        // Slot 0 is the root NestedScrollView, which the base class does not receive, so it is
        // cast and kept here.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameText.setTag(null);
        this.usernameText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.birthdateText.setTag(null);
        this.genderText.setTag(null);
        this.levelText.setTag(null);
        this.pointsText.setTag(null);
        this.rankText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.codeText.setTag(null);
        this.hintText.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first executeBindings so every color is computed once at startup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with just the
                // invalidate-all bit 0x2. Because executeBindings tests against 0x3, that bit
                // alone makes it recompute every color.
                mDirtyFlags = 0x2L;
        }
        // The rebind is queued, not run here, so executeBindings sees the flag on its next pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change, because it resets
            // the field to zero at the start of each pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Registering the object under local field 0 routes its observable changes to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            // Bit 0x1 is ORed in so that a pending invalidate-all bit set earlier is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // requestRebind queues executeBindings instead of running it now, so several setStyle
        // calls in a row can be served by one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style object, int fieldId) {
        // fieldId 0 stands for a change of the whole object; only then is the style bit set and
        // true returned, so a change reported under any other property id returns false.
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
        // Every color starts at 0 and every null flag at false; when neither 0x1 nor 0x2 is set,
        // these defaults are never written to a view.
        long dirtyFlags = 0;
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBackgroundColor1 = null;
        java.lang.String styleBordersAndDividersColor = null;
        java.lang.String styleParagraphFontColor = null;
        java.lang.String styleElementsColor1 = null;
        boolean styleHeaderFontColorNull = false;
        boolean styleGetBackgroundColorNnull = false;
        boolean styleBordersAndDividersColorNnull = false;
        boolean styleParagraphFontColorNnull = false;
        boolean styleElementsColorNnull = false;
        int numericalColorForText = 0;
        int numericalColorForBackground = 0;
        int numericalColorForDividers = 0;
        int numericalColorForParagraph = 0;
        int numericalColorForElemnts = 0;
        int rootLayoutBackgroundColor = 0;
        int textTitleTextColor = 0;
        int textSubtitleTextColor = 0;
        int textPointsTextColor = 0;
        int textPointsLabelTextColor = 0;
        int textCollectedTextColor = 0;
        int textNextTierTextColor = 0;
        int textTierNameTextColor = 0;
        int textNextTierLabelTextColor = 0;
        int textTierDescriptionTextColor = 0;
        int textSingleTitleTextColor = 0;
        int textMultiTitleTextColor = 0;
        int textRemainingTextColor = 0;
        int textNoteTextColor = 0;
        int textVoucherCountBackgroundColor = 0;
        int textVoucherLabelBackgroundColor = 0;
        int textVoucherValueBackgroundColor = 0;
        int textVoucherExtraBackgroundColor = 0;

        // The flags are copied and cleared under the lock, so a setStyle that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works on one Style even if
        // setStyle replaces the field in the meantime.
        com.ralderel.model.Style style = this.style;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Style every color string stays null, so every null flag becomes true
                // and each view falls back to its resource color: white for the container, black
                // for everything else.
                if (style != null) {
                    // read style.HeaderFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.BackgroundColor
                    styleBackgroundColor1 = style.getBackgroundColor();
                    // read style.BordersAndDividersColor
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
                    // read style.ParagraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                    // read style.ActiveElementsColor
                    styleElementsColor1 = style.getActiveElementsColor();
                }


                // read style.HeaderFontColor == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                // read style.BackgroundColor == null
                styleGetBackgroundColorNnull = (styleBackgroundColor1) == (null);
                // read style.BordersAndDividersColor == null
                styleBordersAndDividersColorNnull = (styleBordersAndDividersColor) == (null);
                // read style.ParagraphFontColor == null
                styleParagraphFontColorNnull = (styleParagraphFontColor) == (null);
                // read style.ActiveElementsColor == null
                styleElementsColorNnull = (styleElementsColor1) == (null);
            // Each null check sets one of two bit groups in the local copy. For example, a present
            // header color sets 0x4, 0x400, 0x10000, 0x40000, 0x100000, 0x1000000, 0x40000000 and
            // 0x100000000. The masked tests below use these groups to decide which
            // getColorForLayout calls run.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleHeaderFontColorNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000L;
                }
            }
            // The background check has a single bit per branch: 0x100 when the string is present
            // and 0x200 when it is null.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleGetBackgroundColorNnull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The borders and dividers check sets four bits, one for each divider.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleBordersAndDividersColorNnull) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x400000000L;
                }
            }
            // The paragraph check sets four bits, one for each paragraph-colored text.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleParagraphFontColorNnull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // ActiveElementsColor feeds only one view, so one bit per branch is enough: 0x400000
            // when present and 0x800000 when null.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleElementsColorNnull) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // 0x414001000 is the OR of 0x1000, 0x4000000, 0x10000000 and 0x400000000, the bits set
        // when the borders color is present, so the conversion runs only for a non-null string.
        if ((dirtyFlags & 0x414001000L) != 0) {
                if (style != null) {
                    // style.getColorForLayout(style.getBordersAndDividersColor())
                    numericalColorForDividers = style.getColorForLayout(styleBordersAndDividersColor);
                }
        }
        // 0x1000004050 is the OR of 0x10, 0x40, 0x4000 and 0x1000000000, the bits set when the
        // paragraph color is present.
        if ((dirtyFlags & 0x1000004050L) != 0) {
                if (style != null) {
                    // style.getColorForLayout(style.getParagraphFontColor())
                    numericalColorForParagraph = style.getColorForLayout(styleParagraphFontColor);
                }
        }
        // Bit 0x100 is set only when the background string is present; with a null string the
        // white resource is used, and this value stays 0.
        if ((dirtyFlags & 0x100L) != 0) {
                if (style != null) {
                    // style.getColorForLayout(style.getBackgroundColor())
                    numericalColorForBackground = style.getColorForLayout(styleBackgroundColor1);
                }
        }
        // 0x141150404 is the OR of the eight bits set when the header color is present, from 0x4
        // through 0x100000000.
        if ((dirtyFlags & 0x141150404L) != 0) {
                if (style != null) {
                    // style.getColorForLayout(style.getHeaderFontColor())
                    numericalColorForText = style.getColorForLayout(styleHeaderFontColor);
                }
        }
        // Bit 0x400000 is set only when ActiveElementsColor is present; otherwise usernameText
        // falls back to black.
        if ((dirtyFlags & 0x400000L) != 0) {
                if (style != null) {
                    // style.getColorForLayout(style.getActiveElementsColor())
                    numericalColorForElemnts = style.getColorForLayout(styleElementsColor1);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view takes its resource fallback when its style string is null and the
            // converted color otherwise. For example, a null HeaderFontColor gives nameText
            // android.R.color.black. usernameText is the only text colored from
            // ActiveElementsColor, and the local names do not match the views they color; the
            // setters below pair them.
            rootLayoutBackgroundColor = ((styleGetBackgroundColorNnull) ? (getColorFromResource(profileContainer, R.color.white)) : (numericalColorForBackground));
            textTitleTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(nameText, android.R.color.black)) : (numericalColorForText));
            textSubtitleTextColor = ((styleElementsColorNnull) ? (getColorFromResource(usernameText, android.R.color.black)) : (numericalColorForElemnts));
            textPointsTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(phoneText, android.R.color.black)) : (numericalColorForText));
            textPointsLabelTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(addressText, android.R.color.black)) : (numericalColorForText));
            textCollectedTextColor = ((styleParagraphFontColorNnull) ? (getColorFromResource(birthdateText, android.R.color.black)) : (numericalColorForParagraph));
            textNextTierTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(genderText, android.R.color.black)) : (numericalColorForText));
            textTierNameTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(levelText, android.R.color.black)) : (numericalColorForText));
            textNextTierLabelTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(pointsText, android.R.color.black)) : (numericalColorForText));
            textTierDescriptionTextColor = ((styleParagraphFontColorNnull) ? (getColorFromResource(rankText, android.R.color.black)) : (numericalColorForParagraph));
            textSingleTitleTextColor = ((styleParagraphFontColorNnull) ? (getColorFromResource(statusText, android.R.color.black)) : (numericalColorForParagraph));
            textMultiTitleTextColor = ((styleParagraphFontColorNnull) ? (getColorFromResource(dateText, android.R.color.black)) : (numericalColorForParagraph));
            textRemainingTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(codeText, android.R.color.black)) : (numericalColorForText));
            textNoteTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(hintText, android.R.color.black)) : (numericalColorForText));
            textVoucherCountBackgroundColor = ((styleBordersAndDividersColorNnull) ? (getColorFromResource(divider1, android.R.color.black)) : (numericalColorForDividers));
            textVoucherLabelBackgroundColor = ((styleBordersAndDividersColorNnull) ? (getColorFromResource(divider2, android.R.color.black)) : (numericalColorForDividers));
            textVoucherValueBackgroundColor = ((styleBordersAndDividersColorNnull) ? (getColorFromResource(divider3, android.R.color.black)) : (numericalColorForDividers));
            textVoucherExtraBackgroundColor = ((styleBordersAndDividersColorNnull) ? (getColorFromResource(divider4, android.R.color.black)) : (numericalColorForDividers));
        }
        // Views change only when the style bit or the invalidate-all bit was set, so other rebinds
        // leave their colors alone. The container and dividers get a background tint list instead
        // of a background color, which keeps their existing background drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            profileContainer.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(rootLayoutBackgroundColor));
            nameText.setTextColor(textTitleTextColor);
            usernameText.setTextColor(textSubtitleTextColor);
            phoneText.setTextColor(textPointsTextColor);
            addressText.setTextColor(textPointsLabelTextColor);
            birthdateText.setTextColor(textCollectedTextColor);
            genderText.setTextColor(textNextTierTextColor);
            levelText.setTextColor(textTierNameTextColor);
            pointsText.setTextColor(textNextTierLabelTextColor);
            rankText.setTextColor(textTierDescriptionTextColor);
            statusText.setTextColor(textSingleTitleTextColor);
            dateText.setTextColor(textMultiTitleTextColor);
            codeText.setTextColor(textRemainingTextColor);
            hintText.setTextColor(textNoteTextColor);
            divider1.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textVoucherCountBackgroundColor));
            divider2.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textVoucherLabelBackgroundColor));
            divider3.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textVoucherValueBackgroundColor));
            divider4.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textVoucherExtraBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: style
        0x2L: invalidate all
        higher bits: which branch each null check on the style colors took
    flag mapping end*/
}
