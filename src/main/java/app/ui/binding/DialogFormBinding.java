/*
 * Applies a Style's colours to a confirmation dialog: the text and hint colours of two inputs, the
 * title and message text colours, and the card background behind two buttons. setStyle and
 * onChangeStyle mark the style dirty and ask for a rebind. executeBindings later takes a snapshot
 * of the flags and reads four colour strings from the style. Each string is either resolved with
 * getColorForLayout or replaced by platform black, or platform white for the card. mDirtyFlags is
 * shared by the setters and executeBindings under the instance lock, and its low bits decide which
 * steps of a pass run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class DialogFormBinding extends ConfirmRedeemDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 of the seven-slot bindings array are found by view id; the constructor
        // passes slot 6 (btCancel) and then slot 5 (btConfirm) to the superclass as CustomButtons.
        sViewsWithIds.put(R.id.btConfirm, 5);
        sViewsWithIds.put(R.id.btCancel, 6);
    }
    // views
    @NonNull
    private final CardView cvDialog;

    public DialogFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a seven-slot array, which the private constructor casts
        // slot by slot to the view types it expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable, the Style, which setStyle registers
        // at index 0 and onFieldChange routes by that same index.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[6]
            , (CustomButton) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared once the views are held in fields; setRootTag then ties this binding to
        // the root view.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        // The card at slot 0 is the one view here whose fallback colour is white rather than
        // black.
        this.cvDialog = (CardView) bindings[0];
        this.cvDialog.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Field initialisers have already run, so this replaces the all-ones starting value of
        // mDirtyFlags with the single invalidate bit before the first pass; after that, bit 0x1
        // means a new or changed Style and 0x2 a full invalidation.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2, which passes every 0x3 mask in executeBindings, so the next
     * pass recomputes all colours whether or not a Style is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit waits for a pass; executeBindings zeroes the field under the same
     * lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index 0 is the Style registered by setStyle; any other index returns false and marks
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    /**
     * A change with fieldId 0 sets bit 0x1 and returns true; any other fieldId returns false and
     * the colours stay as they are.
     */
    private boolean onChangeStyle(Style Style, int fieldId) {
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
        // Copying and zeroing mDirtyFlags under the lock means a setStyle that arrives during the
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerFontColor = null;
        java.lang.String backgroundColor = null;
        java.lang.String secondaryFontColor = null;
        java.lang.String paragraphFontColor = null;
        Style style = this.style;
        boolean headerFontColorNull = false;
        boolean backgroundColorNull = false;
        boolean secondaryFontColorNull = false;
        boolean paragraphFontColorNull = false;
        int colorForLayoutHeaderFontColor = 0;
        int colorForLayoutBackgroundColor = 0;
        int colorForLayoutSecondaryFontColor = 0;
        int colorForLayoutParagraphFontColor = 0;
        int messageTextColor = 0;
        int titleTextColor = 0;
        int firstInputTextColor = 0;
        int firstInputHintTextColor = 0;
        int secondInputTextColor = 0;
        int secondInputHintTextColor = 0;
        int cardBackgroundColorInt = 0;

        // Either 0x1 or 0x2 forces a full recompute; with a null style all four strings stay null
        // and every view takes its fallback colour.
        if ((dirtyFlags & 0x3L) != 0) {
                if (style != null) {
                    // read style.headerFontColor
                    headerFontColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    backgroundColor = style.getBackgroundColor();
                    // read style.secondaryFontColor
                    secondaryFontColor = style.getSecondaryFontColor();
                    // read style.paragraphFontColor
                    paragraphFontColor = style.getParagraphFontColor();
                }

                // read style.headerFontColor == null
                headerFontColorNull = (headerFontColor) == (null);
                // read style.backgroundColor == null
                backgroundColorNull = (backgroundColor) == (null);
                // read style.secondaryFontColor == null
                secondaryFontColorNull = (secondaryFontColor) == (null);
                // read style.paragraphFontColor == null
                paragraphFontColorNull = (paragraphFontColor) == (null);
            // Each colour adds branch bits to the local copy: non-null strings set 0x10, 0x100,
            // 0x1000|0x4000 and 0x4|0x40|0x400, which gate the getColorForLayout calls below,
            // while null strings set the other group.
            if((dirtyFlags & 0x3L) != 0) {
                if(headerFontColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(backgroundColorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(secondaryFontColorNull) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(paragraphFontColorNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // 0x5000 is 0x1000|0x4000, the non-null secondary bits, and 0x444 below collects the three
        // non-null paragraph bits, so a null string takes the fallback path instead of going to
        // getColorForLayout.
        if ((dirtyFlags & 0x5000L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(secondaryFontColor)
                colorForLayoutSecondaryFontColor = style.getColorForLayout(secondaryFontColor);
            }
        }
        if ((dirtyFlags & 0x444L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(paragraphFontColor)
                colorForLayoutParagraphFontColor = style.getColorForLayout(paragraphFontColor);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(backgroundColor)
                colorForLayoutBackgroundColor = style.getColorForLayout(backgroundColor);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(headerFontColor)
                colorForLayoutHeaderFontColor = style.getColorForLayout(headerFontColor);
            }
        }

        // Example: a Style whose headerFontColor is null and whose other three strings are set
        // gives titleText platform black and every other view its getColorForLayout result; the
        // paragraph colour feeds the message and both inputs' text, and the secondary colour feeds
        // both hints.
        if ((dirtyFlags & 0x3L) != 0) {
            messageTextColor = (paragraphFontColorNull) ? (ViewDataBinding.getColorFromResource(messageText, android.R.color.black)) : (colorForLayoutParagraphFontColor);
            titleTextColor = (headerFontColorNull) ? (ViewDataBinding.getColorFromResource(titleText, android.R.color.black)) : (colorForLayoutHeaderFontColor);
            secondInputTextColor = (paragraphFontColorNull) ? (ViewDataBinding.getColorFromResource(secondInput, android.R.color.black)) : (colorForLayoutParagraphFontColor);
            cardBackgroundColorInt = (backgroundColorNull) ? (ViewDataBinding.getColorFromResource(cvDialog, android.R.color.white)) : (colorForLayoutBackgroundColor);
            firstInputTextColor = (paragraphFontColorNull) ? (ViewDataBinding.getColorFromResource(firstInput, android.R.color.black)) : (colorForLayoutParagraphFontColor);
            secondInputHintTextColor = (secondaryFontColorNull) ? (ViewDataBinding.getColorFromResource(secondInput, android.R.color.black)) : (colorForLayoutSecondaryFontColor);
            firstInputHintTextColor = (secondaryFontColorNull) ? (ViewDataBinding.getColorFromResource(firstInput, android.R.color.black)) : (colorForLayoutSecondaryFontColor);
        }
        // Views are touched only when 0x1 or 0x2 was in the snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstInput.setTextColor(firstInputTextColor);
            this.firstInput.setHintTextColor(firstInputHintTextColor);
            this.secondInput.setTextColor(secondInputTextColor);
            this.secondInput.setHintTextColor(secondInputHintTextColor);
            this.cvDialog.setCardBackgroundColor(cardBackgroundColorInt);
            this.messageText.setTextColor(messageTextColor);
            this.titleText.setTextColor(titleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * updateRegistration at index 0 swaps the observed Style so that its changes reach
     * onFieldChange; the style is then stored, bit 0x1 is set, the property change is announced
     * and a rebind is requested.
     */
    @Override
	public void setStyle(@Nullable Style Style) {
		updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
