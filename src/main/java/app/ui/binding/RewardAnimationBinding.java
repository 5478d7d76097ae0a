/*
 * Colours the reward screen from two Styles. The main Style drives the root background and two
 * labels, and a second Style drives three more labels. Each Style is observed in its own slot, 0
 * for the main and 1 for the alternate, and sets its own bit, 1 or 2; invalidateAll sets bit 4.
 * executeBindings repaints the main-style views when bit 1 or 4 is set (mask 5) and the
 * alternate-style views when bit 2 or 4 is set (mask 6). A change to one Style therefore leaves
 * the other group of views untouched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import pl.selvario.mylbpro.R;

public class RewardAnimationBinding extends BriviZoEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Fills slots 6 to 19 by id, covering the guidelines, animations, barrier, reward card and end
     * button. The constructor reads slots 0 to 5 as the root layout and five labels.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.glStart, 6);
        viewsWithIds.put(R.id.glEnd, 7);
        viewsWithIds.put(R.id.glTop, 8);
        viewsWithIds.put(R.id.glBottom, 9);
        viewsWithIds.put(R.id.glBottomAnim, 10);
        viewsWithIds.put(R.id.bgAnimation, 11);
        viewsWithIds.put(R.id.progressAnimation, 12);
        viewsWithIds.put(R.id.textAnimation, 13);
        viewsWithIds.put(R.id.barrier, 14);
        viewsWithIds.put(R.id.clReward, 15);
        viewsWithIds.put(R.id.cvReward, 16);
        viewsWithIds.put(R.id.ivReward, 17);
        viewsWithIds.put(R.id.pointsAnimation, 18);
        viewsWithIds.put(R.id.btnEnd, 19);
    }

    /**
     * All bits are set so the first bind repaints both groups. Bits 1 and 2 mark the two Styles
     * and bit 4 marks a full invalidation; higher bits are set only inside executeBindings.
     */
    private long dirtyFlags = -1L;
    /**
     * The root view from slot 0, kept so it can receive the background colour.
     */
    private final ConstraintLayout rootLayout;

    public RewardAnimationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }

    private RewardAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observed slots for the main and the alternate Style.
        super(bindingComponent, root, 2, (Barrier) bindings[14], (LottieAnimationView) bindings[11], (LottieAnimationView) bindings[19], (ConstraintLayout) bindings[15], (CardView) bindings[16], (Guideline) bindings[9], (Guideline) bindings[10], (Guideline) bindings[7], (Guideline) bindings[6], (Guideline) bindings[8], (AppCompatImageView) bindings[17], (LottieAnimationView) bindings[18], (LottieAnimationView) bindings[12], (LottieAnimationView) bindings[13], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelA.setTag(null);
        this.labelB.setTag(null);
        this.labelC.setTag(null);
        this.labelD.setTag(null);
        this.labelE.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A notification from the alternate Style in slot 1 sets bit 2 only when its field id is 0.
     */
    private boolean onChangeButtonStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A notification from the main Style in slot 0 sets bit 1 only when its field id is 0.
     */
    private boolean onChangeMainStyle(Style style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment leaves only bit 4, which masks 5 and 6 both include, so both groups
            // repaint.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observed slot; any slot other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeMainStyle((Style) object, fieldId);
            case 1:
                return onChangeButtonStyle((Style) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so changes that arrive during binding start another pass.
            this.dirtyFlags = 0L;
        }
        Style style = this.style;
        Style altStyle = this.altStyle;
        String headerFontColor = null;
        String backgroundColor = null;
        String paragraphFontColor = null;
        String briviZoEndFontColor = null;
        String briviZoButtonFontColor = null;
        boolean isHeaderFontColorEmpty = false;
        boolean isBackgroundColorEmpty = false;
        boolean isParagraphFontColorEmpty = false;
        boolean isBriviZoEndFontColorEmpty = false;
        boolean isBriviZoButtonFontColorEmpty = false;
        if ((5 & dirtyFlags) != 0) {
            if (style != null) {
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                paragraphFontColor = style.getParagraphFontColor();
            }
            isHeaderFontColorEmpty = headerFontColor == null;
            isBackgroundColorEmpty = backgroundColor == null;
            isParagraphFontColorEmpty = paragraphFontColor == null;
            // Records which path each main colour takes: header 8 when set or 16 when missing,
            // background 32 or 64, paragraph 128 or 256.
            if ((5 & dirtyFlags) != 0) {
                if (isHeaderFontColorEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((5 & dirtyFlags) != 0) {
                if (isBackgroundColorEmpty) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((5 & dirtyFlags) != 0) {
                if (isParagraphFontColorEmpty) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if (altStyle != null) {
                briviZoEndFontColor = altStyle.getBriviZoEndFontColor();
                briviZoButtonFontColor = altStyle.getBriviZoButtonFontColor();
            }
            isBriviZoEndFontColorEmpty = briviZoEndFontColor == null;
            isBriviZoButtonFontColorEmpty = briviZoButtonFontColor == null;
            // The end font colour uses 8192 when set or 16384 when missing. The button font colour
            // uses 512 and 2048 when set, or 1024 and 4096 when missing.
            if ((dirtyFlags & 6) != 0) {
                if (isBriviZoEndFontColorEmpty) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (isBriviZoButtonFontColorEmpty) {
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                }
            }
        }
        int briviZoEndFontColorTransform = 0;
        if ((dirtyFlags & 8192) != 0 && altStyle != null) {
            briviZoEndFontColorTransform = altStyle.getColorForLayout(briviZoEndFontColor);
        }
        int briviZoButtonFontColorTransform = 0;
        // 2560 is 512 plus 2048, the bits that mark a set button font colour.
        if ((dirtyFlags & 2560) != 0 && altStyle != null) {
            briviZoButtonFontColorTransform = altStyle.getColorForLayout(briviZoButtonFontColor);
        }
        int paragraphFontColorTransform = 0;
        if ((dirtyFlags & 128) != 0 && style != null) {
            paragraphFontColorTransform = style.getColorForLayout(paragraphFontColor);
        }
        int backgroundColorTransform = 0;
        if ((dirtyFlags & 32) != 0 && style != null) {
            backgroundColorTransform = style.getColorForLayout(backgroundColor);
        }
        int headerFontColorTransform = 0;
        if ((dirtyFlags & 8) != 0 && style != null) {
            headerFontColorTransform = style.getColorForLayout(headerFontColor);
        }
        // Unset style colours fall back to resource defaults
        if ((dirtyFlags & 5) != 0) {
            if (isHeaderFontColorEmpty) {
                headerFontColorTransform = ViewDataBinding.getColorFromResource(this.labelE, android.R.color.black);
            }
            if (isBackgroundColorEmpty) {
                // The background falls back to the app's white resource rather than black.
                backgroundColorTransform = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.white);
            }
            if (isParagraphFontColorEmpty) {
                paragraphFontColorTransform = ViewDataBinding.getColorFromResource(this.labelD, android.R.color.black);
            }
        } else {
            // When neither bit 1 nor bit 4 is set, these zeros are never applied, because the
            // views below are updated only under the same mask.
            headerFontColorTransform = 0;
            backgroundColorTransform = 0;
            paragraphFontColorTransform = 0;
        }
        int labelAColor = 0;
        int labelBColor = 0;
        int labelCColor = 0;
        if ((dirtyFlags & 6) != 0) {
            labelCColor = isBriviZoButtonFontColorEmpty ? ViewDataBinding.getColorFromResource(this.labelC, android.R.color.black) : briviZoButtonFontColorTransform;
            labelAColor = isBriviZoButtonFontColorEmpty ? ViewDataBinding.getColorFromResource(this.labelA, android.R.color.black) : briviZoButtonFontColorTransform;
            // labelA and labelC share the button font colour. labelB falls back to the app's own
            // black resource, whereas labelA and labelC use platform black.
            labelBColor = isBriviZoEndFontColorEmpty ? ViewDataBinding.getColorFromResource(this.labelB, R.color.black) : briviZoEndFontColorTransform;
        }
        // Example: if only setAltStyle is called after a bind, the mask is 2 and mask 5 fails. The
        // background and labels D and E keep their colours while labels A to C repaint.
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColorTransform));
            this.labelD.setTextColor(paragraphFontColorTransform);
            this.labelE.setTextColor(headerFontColorTransform);
        }
        if ((dirtyFlags & 6) != 0) {
            this.labelA.setTextColor(labelAColor);
            this.labelB.setTextColor(labelBColor);
            this.labelC.setTextColor(labelCColor);
        }
    }

    @Override
    public void setAltStyle(@Nullable Style altStyle) {
        // Observes the alternate Style in slot 1 and moves the listener off any previous one; null
        // unregisters it.
        updateRegistration(1, altStyle);
        this.altStyle = altStyle;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Uses property id 17 for the alternate Style, which differs from the 26 used by setStyle.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable Style style) {
        // Observes the main Style in slot 0 and moves the listener off any previous one.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings clears the mask.
            return this.dirtyFlags != 0L;
        }
    }
}
