/*
 * Colors an info card from a Style: a title, a subtitle and a value text, plus a divider tint.
 * setStyle and change notices from the registered Style set dirty bit 0x1, invalidateAll sets 0x8,
 * and executeBindings reads the header, secondary and border colors when either bit is set. Each
 * color goes through Style.getColorForLayout only when its string is non-null; otherwise black is
 * loaded from the platform resources. The image and the team-info layout found by id are held by
 * the superclass but are not colored here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;
import androidx.databinding.adapters.Converters;

public class GuidTeamInfoBinding extends InfoCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take indices 5 and 6; the constructor casts all seven slots, 0 to 6, of the array
     * mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGuid, 5);
        sViewsWithIds.put(R.id.llTeamInfo, 6);
    }
    /**
     * Bit 0x1 is the style and 0x8 invalidateAll; higher bits appear only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public GuidTeamInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GuidTeamInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[3]
            );
        // Clears the tag each bound view carried for mapping; the two views found by id are not
        // touched here.
        this.topRow.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x8, so every view gets its black fallback even with no
        // style set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any dirty bit until executeBindings clears the flags.
     */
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
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; notices about any other property id return false and leave the
     * flags as they are.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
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
        // The snapshot and reset happen under one lock, so a change during this pass sets a new
        // bit rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String styleHeaderFontColor = null;
        String styleSecondaryFontColor = null;
        String styleBordersAndDividersColor = null;
        boolean styleIsHeaderColorNull = false;
        boolean styleIsSecondaryColorNull = false;
        boolean styleIsBordersAndDividersNull = false;
        int colorForLayoutStyleHeaderFontColorAndroidColorBlack = 0;
        int colorForLayoutStyleSecondaryFontColorAndroidColorBlack = 0;
        int colorForLayoutStyleBordersAndDividersColorAndroidColorBlack = 0;
        int colorForLayoutStyleHeaderFontColorFromAndroidxDatabindingViewDataBindingSafeUnboxStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack = 0;
        int colorForLayoutStyleSecondaryFontColorAndroidColorBlackAndroidColorBlackColorForLayoutStyleSecondaryFontColorAndroidxDatabindingViewDataBindingSafeUnboxAndroidColorBlackStyleIsSecondaryColorNull = 0;
        int colorForLayoutStyleSecondaryFontColorFromAndroidxDatabindingViewDataBindingSafeUnboxStyleIsSecondaryColorNullAndroidColorBlackColorForLayoutStyleSecondaryFontColorAndroidColorBlack = 0;
        int colorForLayoutStyleBordersAndDividersColorFromAndroidxDatabindingViewDataBindingSafeUnboxStyleIsBordersAndDividersColorNullAndroidColorBlackColorForLayoutStyleBordersAndDividersColorAndroidColorBlack = 0;
        Style Style = this.style;
        // With a null style the three strings stay null, every null check is true, and all four
        // views come out black.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = Style.getHeaderFontColor();
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = Style.getSecondaryFontColor();
                    // read style.bordersAndDividersColor
                    styleBordersAndDividersColor = Style.getBordersAndDividersColor();
                }


                // read style.headerFontColor == null
                styleIsHeaderColorNull = (styleHeaderFontColor) == (null);
                // read style.secondaryFontColor == null
                styleIsSecondaryColorNull = (styleSecondaryFontColor) == (null);
                // read style.bordersAndDividersColor == null
                styleIsBordersAndDividersNull = (styleBordersAndDividersColor) == (null);
            // Each null check chooses one of two bits in the local copy; the lookups below test
            // only the non-null bits, so getColorForLayout is called only for strings that exist.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleIsHeaderColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The secondary color feeds two views, so each branch sets two bits: 0x10 and 0x100
            // when present, 0x20 and 0x200 when null.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleIsSecondaryColorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(styleIsBordersAndDividersNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Runs only when the header string was non-null; otherwise the title takes black below and
        // this zero is never used.
        if ((dirtyFlags & 0x40L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    colorForLayoutStyleHeaderFontColorAndroidColorBlack = Style.getColorForLayout(styleHeaderFontColor);
                }
        }
        // 0x110 is the pair of non-null secondary bits, so one lookup serves both the subtitle and
        // the value text. Example: with only secondaryFontColor set, the flags gain 0x10 and 0x100
        // above, so this lookup runs while the header and border lookups are skipped.
        if ((dirtyFlags & 0x110L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.secondaryFontColor)
                    colorForLayoutStyleSecondaryFontColorAndroidColorBlack = Style.getColorForLayout(styleSecondaryFontColor);
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (Style != null) {
                    // read style.getColorForLayout(style.bordersAndDividersColor)
                    colorForLayoutStyleBordersAndDividersColorAndroidColorBlack = Style.getColorForLayout(styleBordersAndDividersColor);
                }
        }

        // Example: a style with header and border colors but no secondary color yields looked-up
        // colors for the title and divider, and black for the subtitle and value text.
        if ((dirtyFlags & 0x9L) != 0) {

                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                colorForLayoutStyleHeaderFontColorFromAndroidxDatabindingViewDataBindingSafeUnboxStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack = ((styleIsHeaderColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, android.R.color.black)) : (colorForLayoutStyleHeaderFontColorAndroidColorBlack));
                // read style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
                colorForLayoutStyleSecondaryFontColorAndroidColorBlackAndroidColorBlackColorForLayoutStyleSecondaryFontColorAndroidxDatabindingViewDataBindingSafeUnboxAndroidColorBlackStyleIsSecondaryColorNull = ((styleIsSecondaryColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, android.R.color.black)) : (colorForLayoutStyleSecondaryFontColorAndroidColorBlack));
                // The value text repeats the subtitle's choice, loading black against its own
                // view's context when the secondary color is null.
                colorForLayoutStyleSecondaryFontColorFromAndroidxDatabindingViewDataBindingSafeUnboxStyleIsSecondaryColorNullAndroidColorBlackColorForLayoutStyleSecondaryFontColorAndroidColorBlack = ((styleIsSecondaryColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(valueText, android.R.color.black)) : (colorForLayoutStyleSecondaryFontColorAndroidColorBlack));
                // read style.bordersAndDividersColor == null ? @android:color/black : style.getColorForLayout(style.bordersAndDividersColor)
                colorForLayoutStyleBordersAndDividersColorFromAndroidxDatabindingViewDataBindingSafeUnboxStyleIsBordersAndDividersColorNullAndroidColorBlackColorForLayoutStyleBordersAndDividersColorAndroidColorBlack = ((styleIsBordersAndDividersNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(divider, android.R.color.black)) : (colorForLayoutStyleBordersAndDividersColorAndroidColorBlack));

            this.titleText.setTextColor(colorForLayoutStyleHeaderFontColorFromAndroidxDatabindingViewDataBindingSafeUnboxStyleIsHeaderColorNullAndroidColorBlackColorForLayoutStyleHeaderFontColorAndroidColorBlack);
            this.subtitleText.setTextColor(colorForLayoutStyleSecondaryFontColorAndroidColorBlackAndroidColorBlackColorForLayoutStyleSecondaryFontColorAndroidxDatabindingViewDataBindingSafeUnboxAndroidColorBlackStyleIsSecondaryColorNull);
            this.valueText.setTextColor(colorForLayoutStyleSecondaryFontColorFromAndroidxDatabindingViewDataBindingSafeUnboxStyleIsSecondaryColorNullAndroidColorBlackColorForLayoutStyleSecondaryFontColorAndroidColorBlack);
            // The divider's color is set as a background tint wrapped in a ColorStateList, not as
            // its background color.
            this.divider.setBackgroundTintList(Converters.convertColorToColorStateList(colorForLayoutStyleBordersAndDividersColorFromAndroidxDatabindingViewDataBindingSafeUnboxStyleIsBordersAndDividersColorNullAndroidColorBlackColorForLayoutStyleBordersAndDividersColorAndroidColorBlack));
        }
    }
    /**
     * Registers the Style as observed field 0 before storing it, so later notices from it reach
     * onChangeStyle, then sets bit 0x1, notifies property id 26 and requests a pass.
     */
    @Override
    public void setStyle(Style Style) {
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
