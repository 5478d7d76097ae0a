/*
 * Binds a comment row: the comment's name and text go into two text views, and a Style colors the
 * name, the body and a divider, using black or white color resources where the style gives no
 * color. Bit 0x1 of mDirtyFlags is set from onFieldChange when the observed style reports a
 * change, bit 0x2 gates the comment reads, and invalidateAll sets 0x4. Text updates run for 0x2 or
 * 0x4 and color updates for 0x1 or 0x4, so a change to one input does not redo the other's work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.model.Comment;
import com.ralderel.model.Style;

public class CommentItemBinding extends CommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no bound expressions are found by id; each id maps to its slot in the
        // eight-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.llMainContactUs, 4);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivActivity, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlTransaction, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.tvDateTime, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View dividerView;

    public CommentItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 5, 6 and 7 go to the base class; the root at 0 and the divider at 3 are kept
        // here as private fields.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        // Starts with every group stale so the first pass fills both texts and all three colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 text mask and the 0x5 color mask, so this one bit
                // refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only field id 0 marks the style dirty; other ids return false and schedule nothing.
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
            // Snapshot and reset under the lock; bits set by another thread after this point
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        Style style = this.style;
        java.lang.String commentName = null;
        java.lang.String commentText = null;
        java.lang.String styleHeaderFontColor = null;
        java.lang.String styleBordersAndDividersColor = null;
        java.lang.String styleParagraphFontColor = null;
        boolean styleHeaderFontColorNull = false;
        boolean styleBordersAndDividersColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int styleColorForLayoutStyleHeaderFontColor = 0;
        int styleColorForLayoutStyleBordersAndDividersColor = 0;
        int styleColorForLayoutStyleParagraphFontColor = 0;
        int dividerViewBackgroundColor = 0;
        int nameViewTextColor = 0;
        int bodyViewTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null comment leaves name and text null, and both views are then given null
                // text.
                if (comment != null) {
                    // read comment.name
                    commentName = comment.name;
                    // read comment.text
                    commentText = comment.text;
                }
        }
        // Example: a style with a header color but null paragraph and border colors gives bits
        // 0x80, 0x40 and 0x10, so only the header color is converted; the body falls back to black
        // and the divider to white.
        if ((dirtyFlags & 0x5L) != 0) {
            if (style != null) {
                    // read style.getHeaderFontColor()
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.getBordersAndDividersColor()
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
                    // read style.getParagraphFontColor()
                    styleParagraphFontColor = style.getParagraphFontColor();
            }

                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                styleBordersAndDividersColorNull = (styleBordersAndDividersColor) == (null);
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // Each color picks one of two bits: header 0x80 to convert or 0x100 to fall back,
            // borders 0x8 or 0x10, paragraph 0x20 or 0x40.
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleHeaderFontColorNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleBordersAndDividersColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (styleParagraphFontColorNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The 0x20 bit is set above only when the paragraph color is non-null, so the conversion
        // is skipped for a missing color.
        if ((dirtyFlags & 0x20L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleBordersAndDividersColor = style.getColorForLayout(styleBordersAndDividersColor);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (style != null) {
                    styleColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // fall back to default colors where the style leaves a color unset
            dividerViewBackgroundColor = ((styleBordersAndDividersColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.dividerView, android.R.color.white)) : (styleColorForLayoutStyleBordersAndDividersColor));
            bodyViewTextColor = ((styleParagraphFontColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.bodyView, android.R.color.black)) : (styleColorForLayoutStyleParagraphFontColor));
            nameViewTextColor = ((styleHeaderFontColorNull) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleView, android.R.color.black)) : (styleColorForLayoutStyleHeaderFontColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The divider takes its color as a background drawable built from the color value.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerViewBackgroundColor));
                this.subtitleView.setTextColor(nameViewTextColor);
                this.bodyView.setTextColor(bodyViewTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Texts are written only when the comment or a full refresh is pending, so a
            // style-only change does not rewrite them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, commentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, commentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): comment
        flag 2 (0x4L): null
    flag mapping end*/
}
