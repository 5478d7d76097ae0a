/*
 * Binds a card layout's text colors to a style: the root LinearLayout and three text views are
 * bound, while the card, circle image and favourite icon are only found by id. setStyle registers
 * the style as local field 0, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x8. executeBindings reads the style's header and paragraph colors. It converts each non-null
 * color with getColorForLayout, falls back to black for null ones, and applies the results to the
 * body, subtitle and title views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.selvario.mylbpro.R;

public class StyledCardBinding extends ProfileCardBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 hold the views found by id. Slots 0 to 3 are the root and the three text
        // views whose tags the constructor clears, seven slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvImage, 4);
        sViewsWithIds.put(R.id.ivGuid, 5);
        sViewsWithIds.put(R.id.ivFavourite, 6);
    }

    private long mDirtyFlags = -1L;
    public StyledCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StyledCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots in its own parameter order, 4, 6, 5, 0, 2, 1, 3, not in slot
        // order.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these four views; setRootTag then stores
        // this binding on the root.
        this.bodyView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and 0x1 the style bit; executeBindings tests both
                // together as 0x9.
                mDirtyFlags = 8L;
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
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Registering as local field 0 means later whole-object changes of this style reach
        // onChangeStyle and set 0x1 again.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // id of the style property
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // 0 means every property changed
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
        // Copying and clearing under the lock lets bits set during the update survive for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleParagraphFontColor = null;
        int styleColorForLayoutStyleParagraphFontColor = 0;
        int styleColorForLayoutStyleHeaderFontColor = 0;
        com.ralderel.model.Style style = this.style;
        boolean styleParagraphFontColorNull = false;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorNull = false;

        // A null style reads as both colors null, so every text view ends up black.
        if ((dirtyFlags & 0x9L) != 0) {


                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // is style.headerFontColor null
                styleHeaderFontColorNull = styleHeaderFontColor == null;
                // is style.paragraphFontColor null
                styleParagraphFontColorNull = styleParagraphFontColor == null;
            // The header bits come in pairs because two results depend on the header: 0x40 and
            // 0x100 when a color exists, 0x80 and 0x200 when it is null.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // A paragraph color sets 0x10 and a missing one sets 0x20; only 0x10 leads to a
            // getColorForLayout call.
            if((dirtyFlags & 0x9L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout()
                    styleColorForLayoutStyleParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
                }
        }

        // 0x140 is 0x40 or 0x100, so the header color is converted once when present and reused
        // for both subtitle and title.
        if ((dirtyFlags & 0x140L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout()
                    styleColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
                }
        }

        int styleColorForLayoutStyleParagraphFontColorStyleParagraphFontColorAndroidColorBlackStyleParagraphFontColor = 0;
        int styleColorForLayoutStyleHeaderFontColorStyleHeaderFontColorAndroidColorBlackStyleHeaderFontColor = 0;
        int styleHeaderFontColorAndroidColorBlackStyleHeaderFontColor = 0;

        // Example: a header color with a null paragraph color gives bits 0x140 and 0x20. The body
        // falls back to black, while subtitle and title both get the converted header color.
        if ((dirtyFlags & 0x9L) != 0) {
            if (!styleParagraphFontColorNull) {
                styleColorForLayoutStyleParagraphFontColorStyleParagraphFontColorAndroidColorBlackStyleParagraphFontColor = styleColorForLayoutStyleParagraphFontColor;
            } else {
                // getColorFromResource reads black through each target view's own resources.
                styleColorForLayoutStyleParagraphFontColorStyleParagraphFontColorAndroidColorBlackStyleParagraphFontColor = getColorFromResource(this.bodyView, android.R.color.black);
            }

            if (!styleHeaderFontColorNull) {
                styleColorForLayoutStyleHeaderFontColorStyleHeaderFontColorAndroidColorBlackStyleHeaderFontColor = styleColorForLayoutStyleHeaderFontColor;
            } else {
                styleColorForLayoutStyleHeaderFontColorStyleHeaderFontColorAndroidColorBlackStyleHeaderFontColor = getColorFromResource(this.subtitleView, android.R.color.black);
            }

            if (!styleHeaderFontColorNull) {
                styleHeaderFontColorAndroidColorBlackStyleHeaderFontColor = styleColorForLayoutStyleHeaderFontColor;
            } else {
                styleHeaderFontColorAndroidColorBlackStyleHeaderFontColor = getColorFromResource(this.titleView, android.R.color.black);
            }
        }
        // All three colors are applied together whenever the style or the whole binding is dirty,
        // even if only one color changed.
        if ((dirtyFlags & 0x9L) != 0) {
            this.bodyView.setTextColor(styleColorForLayoutStyleParagraphFontColorStyleParagraphFontColorAndroidColorBlackStyleParagraphFontColor);
            this.subtitleView.setTextColor(styleColorForLayoutStyleHeaderFontColorStyleHeaderFontColorAndroidColorBlackStyleHeaderFontColor);
            this.titleView.setTextColor(styleHeaderFontColorAndroidColorBlackStyleHeaderFontColor);
        }
    }
}
