/*
 * Colors a scan status dialog from a Style: the title text, the background tints of the scroll
 * area and the root, and the status card background. setStyle registers the style for change
 * events and sets dirty bit 0x1, and invalidateAll sets 0x4. executeBindings snapshots and clears
 * the flags under a lock, reads three Style colors, converts the ones present with
 * getColorForLayout and applies them with a fallback chosen per view. The constructor ends with
 * invalidateAll, so the first pass is always requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.BriviZoScanStatusDialog;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;
import androidx.databinding.adapters.Converters;

/**
 * Binds the scan status dialog layout. Only the Style is observed and drives views: the contentScroll,
 * title, root and status card colors. The dialog is stored but read by no binding here.
 */
public class GameProgressDialogBinding extends BriviZoScanStatusDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Held privately from slot 0 so that executeBindings can tint the root; the superclass
     * receives no reference to it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a style change and 0x4 a full invalidate. Within a pass, 0x8 and 0x10 mark the
     * header color as present or null, 0x20 with 0x80 a present background and 0x40 with 0x100 a
     * null one, and 0x200 and 0x400 the image text light color.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 4 to 6 are views found only by id; slots 0 to 3 (root, contentScroll, title, status
        // card) carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCancel, 4);
        sViewsWithIds.put(R.id.statusAnimation, 5);
        sViewsWithIds.put(R.id.btOk, 6);
    }

    public GameProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The lookup array has seven entries, the highest slot 6 plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GameProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the style id 0. The casts must match the slots filled by
        // the id table: the button at 6, the cancel icon at 4 and the animation at 5.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (NestedScrollView) bindings[1]
            , (LottieAnimationView) bindings[5]
            , (TextView) bindings[3]
            , (CardView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared only on the four bound views; setRootTag then associates the root with
        // this binding.
        this.rootLayout.setTag(null);
        this.contentScroll.setTag(null);
        this.statusText.setTag(null);
        this.statusCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4 so the next pass recomputes every color from scratch.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setDialog(BriviZoScanStatusDialog dialog) {
        // No flag is set and no rebind is requested, so a new dialog changes nothing on screen.
        this.dialog = dialog;
    }

    @Override
    public void setStyle(Style style) {
        // Registers the new style as local field 0 so its later property changes reach
        // onFieldChange; a different style replaces the earlier registration.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            // Marks the style bit so the next pass rereads the colors even when only the reference
            // changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the style, is observed; other ids return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style object, int fieldId) {
        // A change event with fieldId 0 marks the whole style dirty; events for any other property
        // id are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one lock means bits set during the pass trigger a
            // later pass instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetImageTextLightColorBooleanTrueBooleanFalse = 0;
        boolean StyleHeaderFontColorNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetHeaderFontColorBooleanTrueBooleanFalse = 0;
        boolean StyleBackgroundColorNull = false;
        boolean StyleImageTextLightColorNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleImageTextLightColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxStyleGetBackgroundColorBooleanTrueBooleanFalse = 0;
        int containerBackgroundTint = 0;
        java.lang.String StyleHeaderFontColor = null;
        java.lang.String StyleBackgroundColor = null;
        java.lang.String StyleImageTextLightColor = null;
        Style style = this.style;

        // Both the style bit and the invalidate bit cause all three colors to be reread. A null
        // style leaves each color null, so every view takes its fallback.
        if ((dirtyFlags & 0x5L) != 0) {

                if (style != null) {
                    // read style.imageTextLightColor
                    StyleImageTextLightColor = style.getImageTextLightColor();
                    // read style.headerFontColor
                    StyleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    StyleBackgroundColor = style.getBackgroundColor();
                }

                // read style.imageTextLightColor == null
                StyleImageTextLightColorNull = (StyleImageTextLightColor) == (null);
                // read style.headerFontColor == null
                StyleHeaderFontColorNull = (StyleHeaderFontColor) == (null);
                // read style.backgroundColor == null
                StyleBackgroundColorNull = (StyleBackgroundColor) == (null);
            // The branch bits exist only on the local copy and select which conversions run below.
            // Example: invalidateAll with a present header color and null background and light
            // colors gives 0x4|0x8|0x40|0x100|0x400 = 0x54C, so only the header conversion, at
            // 0x8, runs.
            if((dirtyFlags & 0x5L) != 0) {
                if(StyleImageTextLightColorNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(StyleHeaderFontColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(StyleBackgroundColorNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // getColorForLayout runs once for the background, and the result serves both the contentScroll
        // and the root.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.backgroundColor)
                    androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor = style.getColorForLayout(StyleBackgroundColor);
                }
        }
        // Converted only when present; the result becomes the card background.
        if ((dirtyFlags & 0x200L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.imageTextLightColor)
                    androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleImageTextLightColor = style.getColorForLayout(StyleImageTextLightColor);
                }
        }
        // Converted only when the header color is present; the result colors the title text.
        if ((dirtyFlags & 0x8L) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor = style.getColorForLayout(StyleHeaderFontColor);
                }
        }

        // Fallbacks differ per view: a null header gives black, a null background gives white for
        // the contentScroll but transparent for the root, and a null image text light color gives
        // white for the card. Example: a style with only the header color set leaves the contentScroll
        // white, the root transparent and the card white, while the title takes getColorForLayout
        // of that header color.
        if ((dirtyFlags & 0x5L) != 0) {

                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                androidxDatabindingViewDataBindingSafeUnboxStyleGetHeaderFontColorBooleanTrueBooleanFalse = ((StyleHeaderFontColorNull) ? (getColorFromResource(statusText, android.R.color.black)) : (androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleHeaderFontColor));
                // read style.backgroundColor == null ? @color/white : style.getColorForLayout(style.backgroundColor)
                containerBackgroundTint = ((StyleBackgroundColorNull) ? (getColorFromResource(contentScroll, R.color.white)) : (androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor));
                // read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
                androidxDatabindingViewDataBindingSafeUnboxStyleGetBackgroundColorBooleanTrueBooleanFalse = ((StyleBackgroundColorNull) ? (getColorFromResource(rootLayout, R.color.transparent)) : (androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleBackgroundColor));
                // read style.imageTextLightColor == null ? @color/white : style.getColorForLayout(style.imageTextLightColor)
                androidxDatabindingViewDataBindingSafeUnboxStyleGetImageTextLightColorBooleanTrueBooleanFalse = ((StyleImageTextLightColorNull) ? (getColorFromResource(statusCard, R.color.white)) : (androidxDatabindingViewDataBindingSafeUnboxStyleGetColorForLayoutStyleImageTextLightColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The scroll area and root are tinted through a single-color ColorStateList built from
            // the int, while the card takes its color through setCardBackgroundColor.
            this.contentScroll.setBackgroundTintList(Converters.convertColorToColorStateList(containerBackgroundTint));
            this.statusText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetHeaderFontColorBooleanTrueBooleanFalse);
            this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxStyleGetBackgroundColorBooleanTrueBooleanFalse));
            this.statusCard.setCardBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxStyleGetImageTextLightColorBooleanTrueBooleanFalse);
        }
    }
}
