/*
 * Concrete binding that colours a work-history screen from a Style. Title and subtitle text take
 * the header font colour, both buttons' text takes the active-elements colour, and the container's
 * background takes the background colour. setStyle registers the style, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings copies and clears the flags
 * under the lock, and when bit 1 or 2 is set it computes and applies all five colours in one pass.
 * A null style or a null colour string falls back to the black or transparent colour resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class WorkHistoryBinding extends WorkHistoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The list and the barrier are found by id into slots 5 and 6. Slots 0 to 4 hold the
        // container, the two text views and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvWorkHistory, 5);
        sViewsWithIds.put(R.id.barrierButtons, 6);
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll resets this to 2.
     */
    private long mDirtyFlags = -1L;

    public WorkHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WorkHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order, so each
        // cast must match the type expected at that position.
        super(bindingComponent, root, 1
                , (Barrier) bindings[6]
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the tags on the five bound views, then tags root with this binding so it can be
        // found from the view.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the fallback colours are applied even if setStyle is never
        // called.
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 1 and returns true. Any other property change returns false and
     * triggers no rebind.
     */
    private boolean onChangeStyle(Style object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A pending bit 1 is dropped, but bit 2 alone already forces
            // the full pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object
                        , fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The style is read once, so every colour in this pass comes from the same object.
        com.ralderel.model.Style style = this.style;
        int valueAsInt = 0;
        boolean styleHeaderFontColorDefault = false;
        boolean styleBackgroundColorDefault = false;
        boolean styleActiveElementsColorDefault = false;
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBackgroundColor = null;
        java.lang.String styleActiveElementsColor = null;
        if ((dirtyFlags & 3) != 0) {


                // With a null style all three strings stay null, so every colour takes its
                // fallback.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.activeElementsColor
                    styleActiveElementsColor = style.getActiveElementsColor();
                }


                // read style.headerFontColor == null
                styleHeaderFontColorDefault = (styleHeaderFontColor) == (null);
                // read style.backgroundColor == null
                styleBackgroundColorDefault = (styleBackgroundColor) == (null);
                // read style.activeElementsColor == null
                styleActiveElementsColorDefault = (styleActiveElementsColor) == (null);
            // Header colour: null sets bits 32 and 512, and non-null sets 16 and 256. Bit 16 gates
            // the header lookup below.
            if ((dirtyFlags & 3) != 0) {
                if (styleHeaderFontColorDefault) {
                        dirtyFlags |= 32;
                        dirtyFlags |= 512;
                }
                else {
                        dirtyFlags |= 16;
                        dirtyFlags |= 256;
                }
            }
            // Background colour: null sets bit 128 and non-null sets bit 64. Bit 64 gates the
            // background lookup.
            if ((dirtyFlags & 3) != 0) {
                if (styleBackgroundColorDefault) {
                        dirtyFlags |= 128;
                }
                else {
                        dirtyFlags |= 64;
                }
            }
            // Active-elements colour: null sets bits 8 and 2048, and non-null sets 4 and 1024. Bit
            // 1024 gates its lookup.
            if ((dirtyFlags & 3) != 0) {
                if (styleActiveElementsColorDefault) {
                        dirtyFlags |= 8;
                        dirtyFlags |= 2048;
                }
                else {
                        dirtyFlags |= 4;
                        dirtyFlags |= 1024;
                }
            }
        }
        // Each result starts at 0. The views are written only under bit 1 or 2, and in that case
        // every branch above has been chosen, so a fallback or a looked-up colour is always in
        // place.
        int styleHeaderFontColorStyleGetColorForLayoutStyleHeaderFontColorColor0 = 0;
        int styleBackgroundColorStyleGetColorForLayoutStyleBackgroundColorColor1 = 0;
        int titleTextAndroidColorColorStyleHeaderFontColorColor2 = 0;
        int primaryButtonAndroidColorColorStyleActiveElementsColorColor3 = 0;
        int styleActiveElementsColorStyleGetColorForLayoutStyleActiveElementsColorColor4 = 0;
        int containerAndroidColorColorStyleBackgroundColorColor5 = 0;
        int secondaryButtonAndroidColorColorStyleActiveElementsColorColor6 = 0;
        int subtitleTextAndroidColorColorStyleHeaderFontColorColor7 = 0;
        // Each getColorForLayout call runs only on its non-null branch, so it is handed a non-null
        // colour string.
        if ((dirtyFlags & 64) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(styleBackgroundColor)
                    styleBackgroundColorStyleGetColorForLayoutStyleBackgroundColorColor1 = style.getColorForLayout(styleBackgroundColor);
                }
        }
        if ((dirtyFlags & 1024) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(styleActiveElementsColor)
                    styleActiveElementsColorStyleGetColorForLayoutStyleActiveElementsColorColor4 = style.getColorForLayout(styleActiveElementsColor);
                }
        }
        if ((dirtyFlags & 16) != 0) {

                if (style != null) {
                    // read style.getColorForLayout(styleHeaderFontColor)
                    styleHeaderFontColorStyleGetColorForLayoutStyleHeaderFontColorColor0 = style.getColorForLayout(styleHeaderFontColor);
                }
        }
            // style.headerFontColor == null ? @color/black : style.getColorForLayout(style.headerFontColor)
            titleTextAndroidColorColorStyleHeaderFontColorColor2 = styleHeaderFontColorDefault ? ViewDataBinding.getColorFromResource(titleText, R.color.black) : styleHeaderFontColorStyleGetColorForLayoutStyleHeaderFontColorColor0;
            subtitleTextAndroidColorColorStyleHeaderFontColorColor7 = styleHeaderFontColorDefault ? ViewDataBinding.getColorFromResource(subtitleText, R.color.black) : styleHeaderFontColorStyleGetColorForLayoutStyleHeaderFontColorColor0;
            // style.activeElementsColor == null ? @color/black : style.getColorForLayout(style.activeElementsColor)
            primaryButtonAndroidColorColorStyleActiveElementsColorColor3 = styleActiveElementsColorDefault ? ViewDataBinding.getColorFromResource(primaryButton, R.color.black) : styleActiveElementsColorStyleGetColorForLayoutStyleActiveElementsColorColor4;
            secondaryButtonAndroidColorColorStyleActiveElementsColorColor6 = styleActiveElementsColorDefault ? ViewDataBinding.getColorFromResource(secondaryButton, R.color.black) : styleActiveElementsColorStyleGetColorForLayoutStyleActiveElementsColorColor4;
            // style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
            containerAndroidColorColorStyleBackgroundColorColor5 = styleBackgroundColorDefault ? ViewDataBinding.getColorFromResource(container, R.color.transparent) : styleBackgroundColorStyleGetColorForLayoutStyleBackgroundColorColor1;

        // Example: headerFontColor null, backgroundColor c and activeElementsColor null set bits
        // 32, 512, 64, 8 and 2048. Title, subtitle and both button texts then take the black
        // resource colour, and the container gets style.getColorForLayout(c).
        if ((dirtyFlags & 3) != 0) {

            this.primaryButton.setTextColor(primaryButtonAndroidColorColorStyleActiveElementsColorColor3);
            this.secondaryButton.setTextColor(secondaryButtonAndroidColorColorStyleActiveElementsColorColor6);
            // The background colour int is wrapped as a colour drawable before it is set on the
            // container.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(containerAndroidColorColorStyleBackgroundColorColor5));
            this.titleText.setTextColor(titleTextAndroidColorColorStyleHeaderFontColorColor2);
            this.subtitleText.setTextColor(subtitleTextAndroidColorColorStyleHeaderFontColorColor7);
        }
    }
    @Override
    public void setStyle(@Nullable Style Style) {
        // Registers slot 0 on the new style, dropping any earlier registration, so later changes
        // to it reach onFieldChange.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial full pass before it has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
