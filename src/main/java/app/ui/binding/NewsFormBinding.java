/*
 * Binds a news-entry form layout to a Style and colours it: twelve views take the paragraph font
 * colour, two take the header font colour and the root layout takes the background colour as a
 * drawable. setStyle and onStyleChanged set bit 0x1 of mDirtyFlags and invalidateAll sets 0x2;
 * executeBindings takes and clears the bits, and when either bit is present it recomputes every
 * colour. For each of the three style colours, a null string or a null style falls back to a black
 * or white resource, while a non-null string is turned into a colour int by
 * Style.getColorForLayout, called at most once per colour in each pass. The views found only by id
 * are handed to the base class and not touched here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;
import com.skydoves.powerspinner.PowerSpinnerView;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class NewsFormBinding extends AddNewsBinding {

    private final ConstraintLayout rootLayout;
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glStart, 15);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.glEnd, 16);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.nsv, 17);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llLeadFields, 18);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.etNewsTitle, 19);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clAddPhotoContainer, 20);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvCroppedPhoto, 21);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivCroppedPhoto, 22);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.clAddPhotoSubContainer, 23);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivAddPhoto, 24);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.etStartDate, 25);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.etEndDate, 26);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llLocationGroup, 27);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.etLocationsGroup, 28);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivEditLocationsGroup, 29);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llSendNotification, 30);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.etNotificationTitle, 31);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.etNotificationDescription, 32);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.btAddNews, 33);
    }

    public NewsFormBinding(DataBindingComponent bindingComponent, View root) {
        // 34 slots: 0 is the root ConstraintLayout, 1–14 are the coloured views and 15–33 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, sViewsWithIds));
    }

    private NewsFormBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // One observable local, the Style at id 0; the slot index in each cast decides which
        // base-class field gets which view, so changing one binds a different view or fails the
        // cast.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[33]
                , (AppCompatCheckBox) bindings[12]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[23]
                , (CardView) bindings[21]
                , (AppCompatEditText) bindings[26]
                , (AppCompatEditText) bindings[28]
                , (AppCompatEditText) bindings[19]
                , (AppCompatEditText) bindings[32]
                , (AppCompatEditText) bindings[31]
                , (AppCompatEditText) bindings[25]
                , (Guideline) bindings[16]
                , (Guideline) bindings[15]
                , (AppCompatImageView) bindings[24]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[29]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[30]
                , (NestedScrollView) bindings[17]
                , (PowerSpinnerView) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
        );

        // Only the root and the views in slots 1–14 have their tags cleared; the id-only views are
        // left as mapped.
        checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        powerSpinnerView.setTag(null);
        textView1.setTag(null);
        textView2.setTag(null);
        textView3.setTag(null);
        textView4.setTag(null);
        textView5.setTag(null);
        textView6.setTag(null);
        textView7.setTag(null);
        textView8.setTag(null);
        textView9.setTag(null);
        textView10.setTag(null);
        textView11.setTag(null);
        textView12.setTag(null);

        setRootTag(root);

        // Called last so the pass it requests sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x2 is this class's full-invalidate bit; it lies inside the 0x3 mask that every
            // colour block tests, so the next pass repaints everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object
            , int fieldId) {
        // Only local id 0, the Style registered in setStyle, is observed; any other id reports no
        // change.
        switch (localFieldId) {

            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style Style, int fieldId) {
        // Only property id 0 raises bit 0x1; other ids report no change.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setStyle call during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into a local, so the whole pass works from one style.
        Style style = this.style;

        // These strings stay null when the style is null, which drives every view to its fallback
        // colour.
        String styleHeaderFontColor = null;
        int styleParagraphFontColorQ0 = 0;
        int styleHeaderFontColorO0 = 0;
        boolean stylePrimaryFontColorStyleIsColorBlack = false;
        boolean styleBackgroundColorStyleIsColorWhite = false;
        boolean styleParagraphFontColorStyleIsColorBlack = false;
        String styleParagraphFontColor = null;

        String styleBackgroundColor = null;

        int styleParagraphFontColorJ0 = 0;
        int stylePrimaryFontColorN0 = 0;
        int styleHeaderFontColorBy = 0;
        int styleHeaderFontColorP0 = 0;
        int stylePageBackgroundColorV0 = 0;
        int styleParagraphFontColorT0 = 0;
        int styleHeaderFontColorL0 = 0;
        int stylePageBackgroundColorBy = 0;
        int styleParagraphFontColorH0 = 0;
        int styleParagraphFontColorS0 = 0;
        int styleParagraphFontColorI0 = 0;
        int styleParagraphFontColorK0 = 0;
        int styleParagraphFontColorR0 = 0;






        // Despite its name, this holds the resolved paragraph colour that feeds the twelve
        // paragraph-driven views.
        int baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0 = 0;

        // Resolved background colour; it is used only when the background string is non-null.
        int baseStyleGetColorForLayoutStyleBackgroundColorJvStyleBackgroundColorColor2 = 0;

        // Resolved header colour; it stays 0 unless the header string is non-null.
        int baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor3 = 0;



        // Entered for a style change (0x1) or a full invalidate (0x2), so every pass that runs
        // recomputes all three colours.
        if ((dirtyFlags & 0x3L) != 0) {

            if (style != null) {

                styleHeaderFontColor = style.getHeaderFontColor();
                styleBackgroundColor = style.getBackgroundColor();
                styleParagraphFontColor = style.getParagraphFontColor();

            }

            // Whatever the name says, this flag tests the header color. It drives only textView5
            // and textView8.
            stylePrimaryFontColorStyleIsColorBlack = (styleHeaderFontColor) == (null);
            // A null background falls back to white, not black.
            styleBackgroundColorStyleIsColorWhite = (styleBackgroundColor) == (null);
            styleParagraphFontColorStyleIsColorBlack = (styleParagraphFontColor) == (null);
            // Header branch bits: 0x80000 and 0x2000000 mean black, and 0x40000 and 0x1000000 mean
            // resolved; the resolved pair ORs to the 0x1040000 mask below.
            if ((dirtyFlags & 0x3L) != 0) {

                if (stylePrimaryFontColorStyleIsColorBlack) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                }
            }

            // Background branch bits: 0x2000 means white and 0x1000 means a resolved colour.
            if ((dirtyFlags & 0x3L) != 0) {

                if (styleBackgroundColorStyleIsColorWhite) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // Paragraph branch bits: twelve per case, one for each view this colour drives; the
            // twelve non-null bits OR to 0x54514554.
            if ((dirtyFlags & 0x3L) != 0) {

                if (styleParagraphFontColorStyleIsColorBlack) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
        }

        // 0x54514554 is the set of non-null paragraph bits, so a non-null paragraph string makes
        // this call run once, and its int then feeds all twelve views.
        if ((dirtyFlags & 0x54514554L) != 0) {

            if (style != null) {
                baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0 = style.getColorForLayout(styleParagraphFontColor);

            }
        }
        // Runs only for a non-null background; otherwise the int stays 0 and the white branch
        // below ignores it.
        if ((dirtyFlags & 0x1000L) != 0) {

            if (style != null) {
                baseStyleGetColorForLayoutStyleBackgroundColorJvStyleBackgroundColorColor2 = style.getColorForLayout(styleBackgroundColor);
            }
        }
        // 0x1040000 is the non-null header pair, so the header colour is resolved only when its
        // string is non-null.
        if ((dirtyFlags & 0x1040000L) != 0) {

            if (style != null) {

                baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor3 = style.getColorForLayout(styleHeaderFontColor);
            }
        }
        // Each view picks a resource colour when its string is null and the shared resolved int
        // otherwise; for example, a null header with a non-null paragraph colour gives textView5
        // and textView8 black and the other twelve views the paragraph colour.
        if ((dirtyFlags & 0x3L) != 0) {

            if (styleParagraphFontColorStyleIsColorBlack) {
                styleParagraphFontColorQ0 = getColorFromResource(textView9, pl.selvario.mylbpro.R.color.black);
            } else {
                styleParagraphFontColorQ0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleHeaderFontColorO0 = getColorFromResource(textView7, pl.selvario.mylbpro.R.color.black);
            } else {
                styleHeaderFontColorO0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                // The checkbox alone reads the platform black resource; the other paragraph views
                // read the app's own black resource.
                stylePrimaryFontColorN0 = getColorFromResource(checkBox, android.R.color.black);
            } else {
                stylePrimaryFontColorN0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleParagraphFontColorJ0 = getColorFromResource(textView2, pl.selvario.mylbpro.R.color.black);
            } else {
                styleParagraphFontColorJ0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleHeaderFontColorBy = getColorFromResource(textView6, pl.selvario.mylbpro.R.color.black);
            } else {
                styleHeaderFontColorBy = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (styleBackgroundColorStyleIsColorWhite) {
                // The root's fallback is the white resource, read through rootLayout.
                stylePageBackgroundColorV0 = getColorFromResource(rootLayout, pl.selvario.mylbpro.R.color.white);
            } else {
                stylePageBackgroundColorV0 = baseStyleGetColorForLayoutStyleBackgroundColorJvStyleBackgroundColorColor2;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleParagraphFontColorT0 = getColorFromResource(textView12, pl.selvario.mylbpro.R.color.black);
            } else {
                styleParagraphFontColorT0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleHeaderFontColorL0 = getColorFromResource(textView4, pl.selvario.mylbpro.R.color.black);
            } else {
                styleHeaderFontColorL0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (stylePrimaryFontColorStyleIsColorBlack) {
                stylePageBackgroundColorBy = getColorFromResource(textView5, pl.selvario.mylbpro.R.color.black);
            } else {
                stylePageBackgroundColorBy = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor3;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleParagraphFontColorH0 = getColorFromResource(powerSpinnerView, pl.selvario.mylbpro.R.color.black);
            } else {
                styleParagraphFontColorH0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleParagraphFontColorS0 = getColorFromResource(textView11, pl.selvario.mylbpro.R.color.black);
            } else {
                styleParagraphFontColorS0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (stylePrimaryFontColorStyleIsColorBlack) {
                styleHeaderFontColorP0 = getColorFromResource(textView8, pl.selvario.mylbpro.R.color.black);
            } else {
                styleHeaderFontColorP0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor3;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleParagraphFontColorI0 = getColorFromResource(textView1, pl.selvario.mylbpro.R.color.black);
            } else {
                styleParagraphFontColorI0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleParagraphFontColorK0 = getColorFromResource(textView3, pl.selvario.mylbpro.R.color.black);
            } else {
                styleParagraphFontColorK0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
            if (styleParagraphFontColorStyleIsColorBlack) {
                styleParagraphFontColorR0 = getColorFromResource(textView10, pl.selvario.mylbpro.R.color.black);
            } else {
                styleParagraphFontColorR0 = baseStyleGetColorForLayoutStylePrimaryFontColorJvStylePrimaryFontColorColor0;
            }
        }

        // All colours are applied together once computed; the root's colour is wrapped by
        // Converters.convertColorToDrawable and set as its background.
        if ((dirtyFlags & 0x3L) != 0) {

            checkBox.setTextColor(stylePrimaryFontColorN0);
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(stylePageBackgroundColorV0));

            powerSpinnerView.setTextColor(styleParagraphFontColorH0);
            textView1.setTextColor(styleParagraphFontColorI0);
            textView2.setTextColor(styleParagraphFontColorJ0);
            textView3.setTextColor(styleParagraphFontColorK0);
            textView4.setTextColor(styleHeaderFontColorL0);
            textView5.setTextColor(stylePageBackgroundColorBy);
            textView6.setTextColor(styleHeaderFontColorBy);
            textView7.setTextColor(styleHeaderFontColorO0);
            textView8.setTextColor(styleHeaderFontColorP0);
            textView9.setTextColor(styleParagraphFontColorQ0);
            textView10.setTextColor(styleParagraphFontColorR0);
            textView11.setTextColor(styleParagraphFontColorS0);
            textView12.setTextColor(styleParagraphFontColorT0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the 0x2 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Registers under local id 0, replacing any earlier style's registration, so later
        // property changes of this style come back through onFieldChange.
        updateRegistration(0, style);

        this.style = style;
        synchronized (this) {

            // Style is this binding's only input, so 0x1 together with the 0x2 from invalidateAll
            // covers every case the 0x3 mask tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
