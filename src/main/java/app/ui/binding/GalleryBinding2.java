/*
 * Binds a gallery screen layout to a Style, coloring the root container's background and the title
 * and caption text. setStyle and the Style's whole-object change callback only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under lock and
 * converts each non-null color string through the Style's getColorForLayout. A null string falls
 * back to a resource color. The empty-gallery, send-photo and list views are only mapped into the
 * parent's fields, and nothing here changes them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class GalleryBinding2 extends FragmentGalleryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids with no binding expression to their slot in the mapBindings array; slots 0 to
     * 2 are the root, title and caption, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clEmptyGallery, 3);
        sViewsWithIds.put(R.id.ivEmptyGallery, 4);
        sViewsWithIds.put(R.id.rvGallery, 5);
        sViewsWithIds.put(R.id.clSendPhoto, 6);
        sViewsWithIds.put(R.id.cvSendPhoto, 7);
        sViewsWithIds.put(R.id.ivSendingPhoto, 8);
        sViewsWithIds.put(R.id.pbSendPhoto, 9);
    }
    // views
    private final ConstraintLayout containerLayout;

    // bit 0x1: style changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    public GalleryBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, with the send-photo progress bar at slot 9 as the highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GalleryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (CardView) bindings[7]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (ProgressBar) bindings[9]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
            );
        // Read from slot 0 after super returns, since the parent constructor does not receive the
        // root.
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvCaption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x2 in this binding, and executeBindings' 0x3 mask covers
                // it together with the style bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the -1 start value, mean a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered Style, is watched; other ids return false and trigger
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only the whole-object notification, fieldId 0, marks the style bit and returns true so a
        // rebind follows; single-property changes are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a style change made during the writes
            // below sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field style
        Style Style = this.mStyle;

        String primaryBackgroundColorStyle = null;
        String paragraphTextColorStyle = null;
        boolean primaryBackgroundColorStyleNotNull = false;
        int colorForLayout = 0;
        boolean paragraphTextColorStyleNotNull = false;
        int colorForLayout1 = 0;
        int viewColorsForLayout = 0;
        int tvTitleViewColorsForLayout = 0;
        int tvCaptionViewColorsForLayout = 0;

        // Example: a Style with a null background color and a non-null paragraph color gives 0x1 |
        // 0x80 | 0x4 | 0x10 = 0x95, so the paragraph color is converted once and used for both
        // title and caption, while the container takes the transparent resource.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Style both strings stay null, and all three views take their
                // fallback colors.
                if (Style != null) {
                    // read style.getBackgroundColor()
                    primaryBackgroundColorStyle = Style.getBackgroundColor();
                    // read style.getParagraphFontColor()
                    paragraphTextColorStyle = Style.getParagraphFontColor();
                }


                // read style.getBackgroundColor() != null
                primaryBackgroundColorStyleNotNull = (primaryBackgroundColorStyle) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(primaryBackgroundColorStyleNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read style.getParagraphFontColor() != null
                paragraphTextColorStyleNotNull = (paragraphTextColorStyle) != (null);
                // A paragraph color sets two bits, 0x4 and 0x10, one for the title and one for the
                // caption, and the 0x14 test below converts it once for both.
                if((dirtyFlags & 0x3L) != 0) {
                    if(paragraphTextColorStyleNotNull) {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                if((dirtyFlags & 0x14L) != 0) {

                        if (Style != null) {
                            // read style.getColorForLayout(style.getParagraphFontColor())
                            colorForLayout = Style.getColorForLayout(paragraphTextColorStyle);
                        }
                }
                // The background string is converted only when bit 0x40 recorded it as non-null.
                if((dirtyFlags & 0x40L) != 0) {

                        if (Style != null) {
                            // read style.getColorForLayout(style.getBackgroundColor())
                            colorForLayout1 = Style.getColorForLayout(primaryBackgroundColorStyle);
                        }
                }
        }
        // Fallbacks: the container gets the app's transparent resource, and title and caption get
        // the platform black.
        if ((dirtyFlags & 0x3L) != 0) {

                // read style.getBackgroundColor() != null ? ... : ...
                viewColorsForLayout = (primaryBackgroundColorStyleNotNull) ? (colorForLayout1) : (ViewDataBinding.getColorFromResource(this.containerLayout, R.color.transparent));
                // read style.getParagraphFontColor() != null ? ... : ...
                tvTitleViewColorsForLayout = (paragraphTextColorStyleNotNull) ? (colorForLayout) : (ViewDataBinding.getColorFromResource(this.tvTitle, android.R.color.black));
                // read style.getParagraphFontColor() != null ? ... : ...
                tvCaptionViewColorsForLayout = (paragraphTextColorStyleNotNull) ? (colorForLayout) : (ViewDataBinding.getColorFromResource(this.tvCaption, android.R.color.black));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is set as a color drawable built from the chosen int.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewColorsForLayout));
            this.tvTitle.setTextColor(tvTitleViewColorsForLayout);
            this.tvCaption.setTextColor(tvCaptionViewColorsForLayout);
        }
    }
    @Override
    public void setStyle(Style value) {
        // Makes the new Style local field 0, so its whole-object changes now reach onFieldChange.
        updateRegistration(0, value);
        this.mStyle = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 26, then requests the rebind that applies the
        // colors.
        notifyPropertyChanged(26);
        super.requestRebind();
    }


}
