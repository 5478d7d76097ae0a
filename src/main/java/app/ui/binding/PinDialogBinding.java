/*
 * Binds a PIN entry dialog layout to a Style, coloring the card background, the title, the
 * message, and the input's text and hint. setStyle and the Style's whole-object change only set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under
 * lock before writing the views. Four color strings are read from the Style. Each non-null string
 * is converted by getColorForLayout, and each null one falls back to a platform black or white
 * resource. setDialog only stores the dialog reference and schedules nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.dialogs.EditTextDialog;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class PinDialogBinding extends EditTextDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids with no binding expression to their mapBindings slots; slots 0 to 3 are the
     * card, message, title and input, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clPin, 4);
        sViewsWithIds.put(R.id.ivRemoveText, 5);
        sViewsWithIds.put(R.id.btConfirm, 6);
        sViewsWithIds.put(R.id.btCancel, 7);
    }
    // views
    private final CardView cardView;

    // bit 0x1: style changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;
    public PinDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7, with btCancel at slot 7 as the highest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PinDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed up: cancel 7, confirm 6, PIN container 4, input 3, remove-text icon 5,
        // then slots 2 and 1 for the parent's two text views.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[7]
                , (CustomButton) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (EditText) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
            );
        this.etInput.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit 0x4, which the 0x5 mask in
                // executeBindings treats like a style change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the -1 start, means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the registered Style, is the only observed field; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(Style Style, int fieldId) {
        // Only fieldId 0, the whole-object notification, sets the style bit and returns true so a
        // rebind follows.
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
            // Snapshot and clear under one lock, so bits set by a concurrent setStyle survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field style
        Style Style = this.mStyle;

        String primaryTextColorStyle = null;
        String primaryBackgroundColorStyle = null;
        String secondaryTextColorStyle = null;
        String paragraphTextColorStyle = null;
        boolean primaryTextColorStyleNotNull = false;
        int colorForLayout = 0;
        boolean primaryBackgroundColorStyleNotNull = false;
        int colorForLayout1 = 0;
        int colorForLayout2 = 0;
        boolean secondaryTextColorStyleNotNull = false;
        int colorForLayout3 = 0;
        boolean paragraphTextColorStyleNotNull = false;
        int viewColorsForLayout = 0;
        int viewColorsForLayout1 = 0;
        int tvTitleViewColorsForLayout = 0;
        int tvMessageViewColorsForLayout = 0;

        // Example: a Style with only the header and background colors set gives 0x1 | 0x20 | 0x80
        // | 0x400 | 0x10 | 0x1000 = 0x14B1. The title color and card background are converted,
        // while the message, input text and hint take black resources.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null Style all four strings stay null; every view takes its fallback, and
                // getColorForLayout is never called.
                if (Style != null) {
                    // read style.getHeaderFontColor()
                    primaryTextColorStyle = Style.getHeaderFontColor();
                    // read style.getBackgroundColor()
                    primaryBackgroundColorStyle = Style.getBackgroundColor();
                    // read style.getSecondaryFontColor()
                    secondaryTextColorStyle = Style.getSecondaryFontColor();
                    // read style.getParagraphFontColor()
                    paragraphTextColorStyle = Style.getParagraphFontColor();
                }


                // read style.getHeaderFontColor() != null
                primaryTextColorStyleNotNull = (primaryTextColorStyle) != (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(primaryTextColorStyleNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read style.getBackgroundColor() != null
                primaryBackgroundColorStyleNotNull = (primaryBackgroundColorStyle) != (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(primaryBackgroundColorStyleNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read style.getSecondaryFontColor() != null
                secondaryTextColorStyleNotNull = (secondaryTextColorStyle) != (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(secondaryTextColorStyleNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read style.getParagraphFontColor() != null
                paragraphTextColorStyleNotNull = (paragraphTextColorStyle) != (null);
                // A paragraph color sets two bits, 0x8 and 0x800, because the message text and the
                // input text both use it; the 0x808 test below converts it once.
                if((dirtyFlags & 0x5L) != 0) {
                    if(paragraphTextColorStyleNotNull) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // The secondary string is converted only when bit 0x200 recorded it as non-null;
                // that value ends up as the hint color.
                if((dirtyFlags & 0x200L) != 0) {

                        if (Style != null) {
                            // read style.getColorForLayout(style.getSecondaryFontColor())
                            colorForLayout = Style.getColorForLayout(secondaryTextColorStyle);
                        }
                }

                if((dirtyFlags & 0x808L) != 0) {

                        if (Style != null) {
                            // read style.getColorForLayout(style.getParagraphFontColor())
                            colorForLayout1 = Style.getColorForLayout(paragraphTextColorStyle);
                        }
                }
                if((dirtyFlags & 0x80L) != 0) {

                        if (Style != null) {
                            // read style.getColorForLayout(style.getBackgroundColor())
                            colorForLayout2 = Style.getColorForLayout(primaryBackgroundColorStyle);
                        }
                }
                if((dirtyFlags & 0x20L) != 0) {

                        if (Style != null) {
                            // read style.getColorForLayout(style.getHeaderFontColor())
                            colorForLayout3 = Style.getColorForLayout(primaryTextColorStyle);
                        }
                }
        }
        // Go by the right-hand sides: viewColorsForLayout is the header color for tvTitle,
        // tvTitleViewColorsForLayout is the paragraph color for tvMessage, viewColorsForLayout1 is
        // the card background with platform white as fallback, and tvMessageViewColorsForLayout is
        // the secondary color for the hint. colorForLayout is reused last to hold the input text
        // color, so the hint value must be copied out of it first.
        if ((dirtyFlags & 0x5L) != 0) {

                // read style.getHeaderFontColor() != null ? ... : ...
                viewColorsForLayout = (primaryTextColorStyleNotNull) ? (colorForLayout3) : (ViewDataBinding.getColorFromResource(this.tvTitle, android.R.color.black));
                // read style.getParagraphFontColor() != null ? ... : ...
                tvTitleViewColorsForLayout = (paragraphTextColorStyleNotNull) ? (colorForLayout1) : (ViewDataBinding.getColorFromResource(this.tvMessage, android.R.color.black));
                // read style.getBackgroundColor() != null ? ... : ...
                viewColorsForLayout1 = (primaryBackgroundColorStyleNotNull) ? (colorForLayout2) : (ViewDataBinding.getColorFromResource(this.cardView, android.R.color.white));
                // read style.getSecondaryFontColor() != null ? ... : ...
                tvMessageViewColorsForLayout = (secondaryTextColorStyleNotNull) ? (colorForLayout) : (ViewDataBinding.getColorFromResource(this.etInput, android.R.color.black));
                // read style.getParagraphFontColor() != null ? ... : ...
                colorForLayout = (paragraphTextColorStyleNotNull) ? (colorForLayout1) : (ViewDataBinding.getColorFromResource(this.etInput, android.R.color.black));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The typed text uses the paragraph color, while the hint uses the secondary color,
            // both falling back to black.
            this.etInput.setTextColor(colorForLayout);
            this.etInput.setHintTextColor(tvMessageViewColorsForLayout);
            // The card takes its color through setCardBackgroundColor rather than a drawable
            // background.
            this.cardView.setCardBackgroundColor(viewColorsForLayout1);
            this.tvTitle.setTextColor(viewColorsForLayout);
            this.tvMessage.setTextColor(tvTitleViewColorsForLayout);
        }
    }
    @Override
    public void setDialog(EditTextDialog Dialog) {
        this.mDialog = Dialog;
    }

    @Override
    public void setStyle(Style value) {
        // Registers the new Style as local field 0, so its whole-object changes reach
        // onFieldChange.
        updateRegistration(0, value);
        this.mStyle = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 26, then requests the rebind that recolors the
        // dialog.
        notifyPropertyChanged(26);
        super.requestRebind();
    }


}
