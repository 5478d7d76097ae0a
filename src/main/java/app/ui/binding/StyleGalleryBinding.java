/*
 * Binds a gallery style settings screen to a Style, tinting seven checkboxes with the style's
 * active-elements colour and colouring two text views with its light image-text colour. setStyle
 * re-registers the style as observed field 0, sets bit 0x1 and requests a rebind. Field-id-0
 * changes on that style also set 0x1 through onFieldChange, and invalidateAll sets 0x8. For each
 * of the two colour strings, executeBindings sets a group of present or null bits and converts the
 * string only when its present group is set. It then applies either the converted colour or a
 * resource default: R.color.orange for tints, black for text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class StyleGalleryBinding extends StyleSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 10 to 18 (guidelines and pictures) are found by id. Indices 0 to 9 (root, two
        // text views, seven checkboxes) come from binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.glStart, 10);
        sViewsWithIds.put(R.id.glEnd, 11);
        sViewsWithIds.put(R.id.ivGalleryPicture1, 12);
        sViewsWithIds.put(R.id.ivGalleryPicture2, 13);
        sViewsWithIds.put(R.id.ivGalleryPicture3, 14);
        sViewsWithIds.put(R.id.ivGalleryPicture4, 15);
        sViewsWithIds.put(R.id.ivGalleryPicture5, 16);
        sViewsWithIds.put(R.id.ivGalleryPicture6, 17);
        sViewsWithIds.put(R.id.ivGalleryPicture7, 18);
    }

    // views
    private final ConstraintLayout mRootView;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public StyleGalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private StyleGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares the single observable local field used for the style.
        super(bindingComponent, root, 1
                // cbGalleryBackground1
                , (CheckBox) bindings[3]
                // cbGalleryBackground2
                , (CheckBox) bindings[4]
                // cbGalleryBackground3
                , (CheckBox) bindings[5]
                // cbGalleryBackground4
                , (CheckBox) bindings[6]
                // cbGalleryBackground5
                , (CheckBox) bindings[7]
                // cbGalleryBackground6
                , (CheckBox) bindings[8]
                // cbGalleryBackground7
                , (CheckBox) bindings[9]
                // glEnd
                , (Guideline) bindings[11]
                // glStart
                , (Guideline) bindings[10]
                // ivGalleryPicture1
                , (AppCompatImageView) bindings[12]
                // ivGalleryPicture2
                , (AppCompatImageView) bindings[13]
                // ivGalleryPicture3
                , (AppCompatImageView) bindings[14]
                // ivGalleryPicture4
                , (AppCompatImageView) bindings[15]
                // ivGalleryPicture5
                , (AppCompatImageView) bindings[16]
                // ivGalleryPicture6
                , (AppCompatImageView) bindings[17]
                // ivGalleryPicture7
                , (AppCompatImageView) bindings[18]
                // tvGallery1On
                , (TextView) bindings[1]
                // tvGallery2On
                , (TextView) bindings[2]
        );
        this.checkBox1.setTag(null);
        this.checkBox2.setTag(null);
        this.checkBox3.setTag(null);
        this.checkBox4.setTag(null);
        this.checkBox5.setTag(null);
        this.checkBox6.setTag(null);
        this.checkBox7.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; the 0x9 mask in executeBindings pairs it with the style
            // bit 0x1.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStyle(Style style, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps bits set during the update for the next
            // pass.
            mDirtyFlags = 0;
        }
        int style_getColorForLayout = 0;
        int style_getColorForLayout_1 = 0;
        int tvGallery2OnColorInt = 0;
        boolean styleImageTextLightColorNull = false;
        boolean styleActiveElementsColorNull = false;
        int cbGalleryBackground7ButtonTintColor = 0;
        int cbGalleryBackground6ButtonTintColor = 0;
        int tvGallery1OnColorInt = 0;
        int cbGalleryBackground3ButtonTintColor = 0;
        int cbGalleryBackground2ButtonTintColor = 0;
        int cbGalleryBackground1ButtonTintColor = 0;
        int cbGalleryBackground4ButtonTintColor = 0;
        int cbGalleryBackground5ButtonTintColor = 0;
        String styleImageTextLightColor = null;
        String styleActiveElementsColor = null;
        Style style = this.style;

        // 0x9 is non-zero after setStyle or a style change (0x1) or after invalidateAll (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            // If the style is null, both strings stay null and every view gets its resource
            // default.
            if (style != null) {
                // read style.imageTextLightColor
                styleImageTextLightColor = style.getImageTextLightColor();
                // read style.activeElementsColor
                styleActiveElementsColor = style.getActiveElementsColor();
            }

            // read style.imageTextLightColor == null
            styleImageTextLightColorNull = (styleImageTextLightColor) == (null);
            // read style.activeElementsColor == null
            styleActiveElementsColorNull = (styleActiveElementsColor) == (null);
            // flag bits decide between the resource colours and the style's colours
            if ((dirtyFlags & 0x9L) != 0) {
                // The image-text colour sets 0x40 and 0x40000 when present, or 0x80 and 0x80000
                // when null.
                if (styleImageTextLightColorNull) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // The active-elements colour sets seven bits either way: 0x20 through 0x200000
                // when null, and 0x10 through 0x100000 when present. The present group ORs to
                // 0x115510.
                if (styleActiveElementsColorNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        // 0x40040 is exactly the two present bits of the image-text colour, so conversion happens
        // only for a non-null string.
        if ((dirtyFlags & 0x40040L) != 0 && style != null) {
            // read style.getColorForLayout(style.imageTextLightColor)
            style_getColorForLayout = style.getColorForLayout(styleImageTextLightColor);
        }
        // Worked case: setStyle leaves 0x1. With an active colour but no image-text colour, the
        // flags gain 0x115510 and 0x80080, giving 0x195591. This conversion therefore runs and the
        // one above is skipped.
        if ((dirtyFlags & 0x115510L) != 0 && style != null) {
            // read style.getColorForLayout(style.activeElementsColor)
            style_getColorForLayout_1 = style.getColorForLayout(styleActiveElementsColor);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Both text views take the same value, with black from android.R.color when the
            // image-text colour is null.
            tvGallery1OnColorInt = styleImageTextLightColorNull ? ViewDataBinding.getColorFromResource(this.textView1, android.R.color.black) : style_getColorForLayout;
            tvGallery2OnColorInt = styleImageTextLightColorNull ? ViewDataBinding.getColorFromResource(this.textView2, android.R.color.black) : style_getColorForLayout;
            // All seven checkboxes share one value; R.color.orange is read through each checkbox's
            // own context.
            cbGalleryBackground1ButtonTintColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.checkBox1, R.color.orange) : style_getColorForLayout_1;
            cbGalleryBackground2ButtonTintColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.checkBox2, R.color.orange) : style_getColorForLayout_1;
            cbGalleryBackground3ButtonTintColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.checkBox3, R.color.orange) : style_getColorForLayout_1;
            cbGalleryBackground4ButtonTintColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.checkBox4, R.color.orange) : style_getColorForLayout_1;
            cbGalleryBackground5ButtonTintColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.checkBox5, R.color.orange) : style_getColorForLayout_1;
            cbGalleryBackground6ButtonTintColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.checkBox6, R.color.orange) : style_getColorForLayout_1;
            cbGalleryBackground7ButtonTintColor = styleActiveElementsColorNull ? ViewDataBinding.getColorFromResource(this.checkBox7, R.color.orange) : style_getColorForLayout_1;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // setButtonTintList exists from API 21, so older devices keep the default checkbox
            // tint while the text colours below still apply.
            if (getBuildSdkInt() >= 21) {
                this.checkBox1.setButtonTintList(Converters.convertColorToColorStateList(cbGalleryBackground1ButtonTintColor));
                this.checkBox2.setButtonTintList(Converters.convertColorToColorStateList(cbGalleryBackground2ButtonTintColor));
                this.checkBox3.setButtonTintList(Converters.convertColorToColorStateList(cbGalleryBackground3ButtonTintColor));
                this.checkBox4.setButtonTintList(Converters.convertColorToColorStateList(cbGalleryBackground4ButtonTintColor));
                this.checkBox5.setButtonTintList(Converters.convertColorToColorStateList(cbGalleryBackground5ButtonTintColor));
                this.checkBox6.setButtonTintList(Converters.convertColorToColorStateList(cbGalleryBackground6ButtonTintColor));
                this.checkBox7.setButtonTintList(Converters.convertColorToColorStateList(cbGalleryBackground7ButtonTintColor));
            }
            // These run on every style change or full rebind, so default colours replace any
            // earlier custom ones.
            this.textView1.setTextColor(tvGallery1OnColorInt);
            this.textView2.setTextColor(tvGallery2OnColorInt);
        }
    }

    @Override
    public void setStyle(Style style) {
        // Registering first moves the observer off any previous style, so this style's later
        // changes arrive as local field 0.
        updateRegistration(0, style);
        this.style = style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Schedules executeBindings to apply the pending 0x1 bit.
        super.requestRebind();
    }
}
