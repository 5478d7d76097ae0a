/*
 * Concrete binding for the add-vacation layout that recolours four text inputs and five icons from
 * a Style object. setStyle registers the style for change callbacks and marks it dirty. The next
 * rebind runs executeBindings, which snapshots and clears the dirty bits under the lock, reads
 * three colour strings from the style and applies them as tints, text colours and hint colours. A
 * colour string that is missing, or a null style, falls back to the platform black. setStyle,
 * invalidateAll, the change callback and executeBindings all share dirtyFlags, and every access to
 * it is synchronized on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;

public class AddVacationBinding extends VacationAddBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that have no binding tag to slots 10 to 13 of the array that
     * mapBindings fills. Slots 0 to 9 come from the layout's own binding tags, so 14 slots are
     * allocated in total.
     */
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        viewsById.put(pl.selvario.mylbpro.R.id.ivBackground, 10);
        viewsById.put(pl.selvario.mylbpro.R.id.llAddVacation, 11);
        viewsById.put(pl.selvario.mylbpro.R.id.spinnerType, 12);
        viewsById.put(pl.selvario.mylbpro.R.id.btSubmit, 13);
    }

    /**
     * Icons held only by this subclass. executeBindings tints each one from the secondary font
     * colour, and iconRight also gets a background tint from the borders colour.
     */
    private final AppCompatImageView iconLeft;private final AppCompatImageView iconRight;private final AppCompatImageView iconBottom;private final AppCompatImageView iconTop;private final AppCompatImageView iconEnd;

    /**
     * Value 1 means the style changed and value 4 requests a full rebind. executeBindings ORs
     * higher bits into its local copy to choose which colour conversions run. The field starts at
     * -1, but the constructor's invalidateAll replaces that with 4.
     */
    private long dirtyFlags = -1L;

    public AddVacationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy once and returns the 14-slot view array. The
        // private constructor casts those views and hands them to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsById));
    }

    private AddVacationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the style is the only observed object, and
        // setStyle registers it at id 0.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[13]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[2]
                , (AppCompatImageView) bindings[10]
                , (LinearLayoutCompat) bindings[11]
                , (RelativeLayout) bindings[0]
                , (AppCompatSpinner) bindings[12]
        );
        // Initialize Views
        this.firstInput.setTag(null);
        // secondInput and fourthInput are given a tag from a string resource, while the other
        // tagged views are cleared to null once they have been found.
        this.secondInput.setTag(secondInput.getResources().getString(pl.selvario.mylbpro.R.string.tag_day_of_birth));
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(fourthInput.getResources().getString(pl.selvario.mylbpro.R.string.tag_day_of_birth));
        this.headerLayout.setTag(null);
        this.iconLeft = (AppCompatImageView) bindings[1];
        this.iconLeft.setTag(null);
        this.iconRight = (AppCompatImageView) bindings[3];
        this.iconRight.setTag(null);
        this.iconBottom = (AppCompatImageView) bindings[5];
        this.iconBottom.setTag(null);
        this.iconTop = (AppCompatImageView) bindings[6];
        this.iconTop.setTag(null);
        this.iconEnd = (AppCompatImageView) bindings[8];
        this.iconEnd.setTag(null);
        // Register View
        setRootTag(root);
        // Forces the first executeBindings to run even before a style is set, so every view starts
        // with the black fallback.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the registered style reports a change. Only field id 0
     * marks the style dirty and returns true. Any other id returns false, so no rebind is
     * requested from here.
     */
    private boolean onChangeStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStyle(Style Style) {
        // Moves the change listener at local field 0 to this style, so the style's later
        // notifications arrive in onChangeStyle.
        updateRegistration(0, Style);
        this.mStyle = Style;
        // The dirty bit is set under the lock before the rebind request, so the pending pass
        // includes the new style.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings clears the flags.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Value 4 alone is enough because executeBindings treats 1
            // and 4 alike through the mask 5.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0 exists, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so that flags set by another thread during binding survive for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Style style = this.mStyle;
        // Non-zero when the style changed (1) or a full rebind was requested (4).
        long bind_flag_value = 5L & dirtyFlags;
        String value_SecondaryFontColor = null;
        String value_BordersAndDividersColor = null;
        String value_ParagraphFontColor = null;
        boolean passed_H = false;
        boolean passed_H1 = false;
        boolean passed_H2 = false;

        if (bind_flag_value != 0) {
            if (style != null) {

                value_SecondaryFontColor = style.getSecondaryFontColor();
                value_BordersAndDividersColor = style.getBordersAndDividersColor();
                value_ParagraphFontColor = style.getParagraphFontColor();
            }
            // Each flag is true when the style is null or that colour string is missing, which
            // selects the black fallback further down.
            passed_H = value_SecondaryFontColor == null;
            passed_H1 = value_BordersAndDividersColor == null;
            passed_H2 = value_ParagraphFontColor == null;

            if ((dirtyFlags & 5 /*5=0x5*/) != 0) {

                if (passed_H) {
                    // A missing secondary colour sets the bits of the fallback branch. The else
                    // branch sets exactly the bits that mask 0x28a8880220 tests, so
                    // getColorForLayout runs on the secondary colour only when it exists.
                    dirtyFlags |= 64 /*64=0x40*/ | 1024 /*1024=0x400*/ | 1048576 /*1048576=0x100000*/ | 16777216 /*16777216=0x1000000*/ | 268435456 /*268435456=0x10000000*/ | 1073741824 /*1073741824=0x40000000*/ | 4294967296L /*4294967296=0x100000000*/ | 68719476736L /*68719476736=0x1000000000*/ | 274877906944L /*274877906944=0x4000000000*/;
                } else {
                    dirtyFlags |= 32 /*32=0x20*/ | 512 /*512=0x200*/ | 524288 /*524288=0x80000*/ | 8388608 /*8388608=0x800000*/ | 134217728 /*134217728=0x8000000*/ | 536870912 /*536870912=0x20000000*/ | 2147483648L /*2147483648=0x80000000*/ | 34359738368L /*34359738368=0x800000000*/ | 137438953472L /*137438953472=0x2000000000*/;
                }
            }
            if ((dirtyFlags & 5 /*5=0x5*/) != 0) {

                if (passed_H1) {
                    // Same pattern for the borders colour: the else bits are exactly those in mask
                    // 0x20a880.
                    dirtyFlags |= 256 /*256=0x100*/ | 4096 /*4096=0x1000*/ | 16384 /*16384=0x4000*/ | 65536 /*65536=0x10000*/ | 4194304 /*4194304=0x400000*/;
                } else {
                    dirtyFlags |= 128 /*128=0x80*/ | 2048 /*2048=0x800*/ | 8192 /*8192=0x2000*/ | 32768 /*32768=0x8000*/ | 2097152 /*2097152=0x200000*/;
                }
            }
            if ((dirtyFlags & 5 /*5=0x5*/) != 0) {

                if (passed_H2) {
                    // Same pattern for the paragraph colour: the else bits make up mask
                    // 0x202020008.
                    dirtyFlags |= 16 /*16=0x10*/ | 262144 /*262144=0x40000*/ | 67108864 /*67108864=0x4000000*/ | 17179869184L /*17179869184=0x400000000*/;
                } else {
                    dirtyFlags |= 8 /*8=0x8*/ | 131072 /*131072=0x20000*/ | 33554432 /*33554432=0x2000000*/ | 8589934592L /*8589934592=0x200000000*/;
                }
            }
        }
        int value_ColorForLayout = 0;
        // Converts the borders colour string to a colour int only when the string was present, so
        // getColorForLayout never receives a null string. A skipped conversion leaves 0.
        if ((dirtyFlags & 0x20a880L) != 0 && style != null) {
            value_ColorForLayout = style.getColorForLayout(value_BordersAndDividersColor);
        }
        int value_ColorForLayout1 = 0;
        if ((dirtyFlags & 0x28a8880220L) != 0 && style != null) {
            value_ColorForLayout1 = style.getColorForLayout(value_SecondaryFontColor);
        }
        int value_ColorForLayout2 = 0;
        if ((dirtyFlags & 0x202020008L) != 0 && style != null) {
            value_ColorForLayout2 = style.getColorForLayout(value_ParagraphFontColor);
        }

        // Example: a style with a secondary colour, no borders colour and a paragraph colour gives
        // all icon image tints and hint colours from the secondary colour. The input backgrounds
        // and iconRight's background become black, and the text colours come from the paragraph
        // colour.
        int fourthInputTextColor = 0;
        int iconBottomTint = 0;
        int firstInputTint = 0;
        int iconLeftTint = 0;
        int fourthInputTint = 0;
        int secondInputTint = 0;
        int iconRightBackgroundTint = 0;
        int firstInputTextColor = 0;
        int iconEndTint = 0;
        int thirdInputTint = 0;
        int firstInputHintColor = 0;
        int secondInputTextColor = 0;
        int fourthInputHintColor = 0;
        int iconRightTint = 0;
        int iconTopTint = 0;
        int thirdInputTextColor = 0;
        int secondInputHintColor = 0;
        int thirdInputHintColor = 0;
        // a missing colour in the style falls back to black
        if ((dirtyFlags & 5 /*5=0x5*/) != 0) {
            // Text colours come from the paragraph colour, hints and icon image tints from the
            // secondary colour, and input backgrounds plus iconRight's background from the borders
            // colour.
            fourthInputTextColor = passed_H2 ? getColorFromResource(fourthInput, android.R.color.black) : value_ColorForLayout2;
            iconBottomTint = passed_H ? getColorFromResource(iconBottom, android.R.color.black) : value_ColorForLayout1;
            firstInputTint = passed_H1 ? getColorFromResource(firstInput, android.R.color.black) : value_ColorForLayout;
            iconLeftTint = passed_H ? getColorFromResource(iconLeft, android.R.color.black) : value_ColorForLayout1;
            fourthInputTint = passed_H1 ? getColorFromResource(fourthInput, android.R.color.black) : value_ColorForLayout;
            secondInputTint = passed_H1 ? getColorFromResource(secondInput, android.R.color.black) : value_ColorForLayout;
            iconRightBackgroundTint = passed_H1 ? getColorFromResource(iconRight, android.R.color.black) : value_ColorForLayout;
            firstInputTextColor = passed_H2 ? getColorFromResource(firstInput, android.R.color.black) : value_ColorForLayout2;
            iconEndTint = passed_H ? getColorFromResource(iconEnd, android.R.color.black) : value_ColorForLayout1;
            thirdInputTint = passed_H1 ? getColorFromResource(thirdInput, android.R.color.black) : value_ColorForLayout;
            firstInputHintColor = passed_H ? getColorFromResource(firstInput, android.R.color.black) : value_ColorForLayout1;
            secondInputTextColor = passed_H2 ? getColorFromResource(secondInput, android.R.color.black) : value_ColorForLayout2;
            fourthInputHintColor = passed_H ? getColorFromResource(fourthInput, android.R.color.black) : value_ColorForLayout1;
            iconRightTint = passed_H ? getColorFromResource(iconRight, android.R.color.black) : value_ColorForLayout1;
            iconTopTint = passed_H ? getColorFromResource(iconTop, android.R.color.black) : value_ColorForLayout1;
            thirdInputTextColor = passed_H2 ? getColorFromResource(thirdInput, android.R.color.black) : value_ColorForLayout2;
            secondInputHintColor = passed_H ? getColorFromResource(secondInput, android.R.color.black) : value_ColorForLayout1;
            thirdInputHintColor = passed_H ? getColorFromResource(thirdInput, android.R.color.black) : value_ColorForLayout1;
        }
        if ((dirtyFlags & 5 /*5=0x5*/) != 0) {
            // tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                // Below API 21 only text and hint colours are applied, so the icons and input
                // backgrounds keep their colours from the layout.
                this.firstInput.setBackgroundTintList(Converters.convertColorToColorStateList(firstInputTint));
                this.secondInput.setBackgroundTintList(Converters.convertColorToColorStateList(secondInputTint));
                this.thirdInput.setBackgroundTintList(Converters.convertColorToColorStateList(thirdInputTint));
                this.fourthInput.setBackgroundTintList(Converters.convertColorToColorStateList(fourthInputTint));
                this.iconLeft.setImageTintList(Converters.convertColorToColorStateList(iconLeftTint));
                this.iconRight.setBackgroundTintList(Converters.convertColorToColorStateList(iconRightBackgroundTint));
                this.iconRight.setImageTintList(Converters.convertColorToColorStateList(iconRightTint));
                this.iconBottom.setImageTintList(Converters.convertColorToColorStateList(iconBottomTint));
                this.iconTop.setImageTintList(Converters.convertColorToColorStateList(iconTopTint));
                this.iconEnd.setImageTintList(Converters.convertColorToColorStateList(iconEndTint));
            }
            // Text and hint colours are set on every API level and on every pass that matches mask
            // 5, even when the value is the black fallback.
            this.firstInput.setTextColor(firstInputTextColor);
            this.firstInput.setHintTextColor(firstInputHintColor);
            this.secondInput.setTextColor(secondInputTextColor);
            this.secondInput.setHintTextColor(secondInputHintColor);
            this.thirdInput.setTextColor(thirdInputTextColor);
            this.thirdInput.setHintTextColor(thirdInputHintColor);
            this.fourthInput.setTextColor(fourthInputTextColor);
            this.fourthInput.setHintTextColor(fourthInputHintColor);
        }
    }
}
