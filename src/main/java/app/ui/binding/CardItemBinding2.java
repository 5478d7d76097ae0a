/*
 * Binds a card row's four text views to colours taken from a Style, using the view fields it
 * inherits from CardItemBinding. The constructor maps seven views out of the inflated hierarchy,
 * clears the binding tags on the root and the text views, and calls invalidateAll so that the
 * first executeBindings pass sets every colour. dirtyFlags is the shared state: invalidation and
 * observer callbacks OR bits into it under the object's lock, and executeBindings copies and
 * clears it before it reads the style. When the matching Style string is null, a text view falls
 * back to the platform black.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public class CardItemBinding2 extends CardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expressions are looked up by id into slots 5 and 6 of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.cvImage, 5);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivGuid, 6);
    }
    /**
     * The value -1L sets every bit, so hasPendingBindings returns true even before the constructor
     * reaches invalidateAll.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CardItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is one slot for the root, four for the tagged text views and two for
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange dispatches to
        // the Style handler.
        super(bindingComponent, root, 1
            , (CardView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags were only needed to find the views during mapping; setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 16 is 0x10. It falls inside the 0x11 mask that executeBindings tests,
                // so a full invalidation recomputes all four colours even when the style has not
                // changed.
                dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only request bits ever reach this field, because executeBindings adds its branch
            // bits to a local copy.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so notifications for any other slot return false and schedule
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return updateStyleDirty((Style) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) sets bit 0x1 and returns true to request a
     * rebind. Changes to single properties return false and leave the colours as they are.
     */
    private boolean updateStyleDirty(Style StyleObj, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during the pass sets
        // fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String styleParagraphFontColor = null;
        java.lang.String styleHeaderFontColor = null;
        boolean styleHeaderFontColorNull = false;
        boolean styleParagraphFontColorNull = false;
        int styleColorForLayoutStyleParagraphFontColor = 0;
        int styleColorForLayoutStyleHeaderFontColor = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int detailTextColor = 0;
        int captionTextColor = 0;

        // The field is read once, so the whole pass works on one reference.
        Style style = this.style;

        // Mask 0x11 combines 0x1 (style notified) and 0x10 (invalidateAll); either one means the
        // colours must be recomputed.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null style leaves both strings null, so every text view gets the black
                // fallback.
                if (style != null) {
                    // read style.headerFontColor
                    styleHeaderFontColor = style.getHeaderFontColor();
                    // read style.paragraphFontColor
                    styleParagraphFontColor = style.getParagraphFontColor();
                }


                // read style.headerFontColor == null
                styleHeaderFontColorNull = (styleHeaderFontColor) == (null);
                // read style.paragraphFontColor == null
                styleParagraphFontColorNull = (styleParagraphFontColor) == (null);
            // This bit records which branch the header ternary will take: 0x20 means the string is
            // present and must be converted, 0x40 means black.
            if((dirtyFlags & 0x11L) != 0) {
                if(styleHeaderFontColorNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The paragraph colour feeds three views, so three bits are set together: 0x80, 0x200
            // and 0x800 when the string is present, and 0x100, 0x400 and 0x1000 when it is null.
            if((dirtyFlags & 0x11L) != 0) {
                if(styleParagraphFontColorNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0xa80 is 0x800 | 0x200 | 0x80, the three "present" bits. For a non-null paragraph string
        // those bits are set, the mask test is nonzero, and getColorForLayout runs once for all
        // three views.
        if ((dirtyFlags & 0xa80L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.paragraphFontColor)
                    styleColorForLayoutStyleParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
                }
        }
        // The header string is converted only when bit 0x20 shows it is non-null.
        if ((dirtyFlags & 0x20L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    styleColorForLayoutStyleHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
                }
        }

        // subtitleText takes the header colour, while title, detail and caption share the
        // paragraph colour; getColorFromResource resolves black through each view.
        if ((dirtyFlags & 0x11L) != 0) {
                // read (style.headerFontColor == null) ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                subtitleTextColor = ((styleHeaderFontColorNull) ? (getColorFromResource(subtitleText, android.R.color.black)) : (styleColorForLayoutStyleHeaderFontColor));
                // read (style.paragraphFontColor == null) ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                captionTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(captionText, android.R.color.black)) : (styleColorForLayoutStyleParagraphFontColor));
                titleTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(titleText, android.R.color.black)) : (styleColorForLayoutStyleParagraphFontColor));
                detailTextColor = ((styleParagraphFontColorNull) ? (getColorFromResource(detailText, android.R.color.black)) : (styleColorForLayoutStyleParagraphFontColor));
        }
        // The setters run under the same condition, so a pass with neither bit set leaves the
        // current text colours untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            this.detailText.setTextColor(detailTextColor);
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.captionText.setTextColor(captionTextColor);
        }
    }
}
