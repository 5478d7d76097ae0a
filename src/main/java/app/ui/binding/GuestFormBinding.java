/*
 * Colours a guest edit form from an observable Style and wires its cancel and save buttons to a
 * selected RedeemPointsDialog. Setters record which input changed as a bit in mDirtyFlags and
 * schedule a rebind. executeBindings then snapshots and clears those bits, decides for each of
 * three style colours whether to use the style's value or a resource fallback, and pushes text
 * colours and the content background onto the views. Style changes also arrive through
 * onFieldChange, because setStyle registers the style as observed local field 0. The button
 * listeners are small reusable holder objects whose target dialog is swapped on each rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralderel.dialogs.RedeemPointsDialog;
import com.ralderel.model.Style;

public class GuestFormBinding extends GuestEditBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts dummy = null;
    /**
     * Maps view ids to slots for mapBindings; only the amount spinner is placed this way, in slot
     * 15, and the other slots are filled from the layout itself.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (value 8) alone means a full rebind; the 0x9 and 0xc tests in
                // executeBindings both include it, so every view gets refreshed.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the style registered in setStyle and 1 is the guest; any other id is
        // reported as unhandled by returning false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) variable, fieldId);
            case 1 :
                return onChangeGuest((com.ralderel.model.Guest) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = mStyle;
        RedeemPointsDialog selectedItem = mSelectedItem;
        GuestFormBindingSelectedItemOnClickCancelAndroidViewViewOnClickListener cancelListener = null;
        GuestFormBindingSelectedItemOnClickConfirmAndroidViewViewOnClickListener confirmListener;
        String headerFontColor;
        String backgroundColor;
        String secondaryFontColor;
        boolean noSecondaryFontColor;
        boolean noHeaderFontColor;
        boolean noBackgroundColor;

        // 0x9 is style changed or full rebind; the colour strings are read only then, and a null
        // style makes all three missing, so every view falls back to a resource colour.
        if ((dirtyFlags & 0x9L) != 0) {
            if (style != null) {
                headerFontColor = style.getHeaderFontColor();
                backgroundColor = style.getBackgroundColor();
                secondaryFontColor = style.getSecondaryFontColor();
            } else {
                headerFontColor = null;
                backgroundColor = null;
                secondaryFontColor = null;
            }
            noHeaderFontColor = headerFontColor == null;
            noBackgroundColor = backgroundColor == null;
            noSecondaryFontColor = secondaryFontColor == null;
            if((dirtyFlags & 0x9L) != 0) {
                // The extra high bits record which branch was chosen, so the masks further down
                // know whether a style colour must be resolved; for example a full rebind (flags
                // 8) with a header colour set adds 0x400, 0x10000, 0x40000 and 0x100000, whose sum
                // 0x150400 is exactly the mask tested for headerColor.
                if(noHeaderFontColor) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // 0x40 means a background colour is present and is the only bit
                // styleBackgroundColor checks; 0x80 sends the content layout to the transparent
                // resource.
                if(noBackgroundColor) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // The seven bits in the present branch add up to 0x5405110, the mask that gates
                // secondaryColor, so getColorForLayout runs for the secondary colour only when the
                // style defines it.
                if(noSecondaryFontColor) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            // When neither the style bit nor the full-rebind bit is set, these defaults are never
            // applied, since the colour block below is guarded by the same 0x9 test.
            secondaryFontColor = null;
            headerFontColor = null;
            backgroundColor = null;
            noSecondaryFontColor = false;
            noHeaderFontColor = false;
            noBackgroundColor = false;
        }

        // 0xc is selected item changed or full rebind; with no selected item both listeners stay
        // null and the buttons' click listeners are cleared below.
        if ((dirtyFlags & 0xcL) != 0 && selectedItem != null) {
            if (cancelClickListener == null) {
                cancelClickListener = new GuestFormBindingSelectedItemOnClickCancelAndroidViewViewOnClickListener();
            }
            cancelListener = cancelClickListener.setValue(selectedItem);
            if (confirmClickListener == null) {
                confirmClickListener = new GuestFormBindingSelectedItemOnClickConfirmAndroidViewViewOnClickListener();
            }
            confirmListener = confirmClickListener.setValue(selectedItem);
        } else {
            confirmListener = null;
        }

        // style colours are only read when the style actually defines them
        int secondaryColor = (dirtyFlags & 0x5405110L) != 0 && style != null ? style.getColorForLayout(secondaryFontColor) : 0;
        // A style colour string is resolved only when its present bit was set above and a style
        // exists; otherwise 0 is used, and in that case the fallback below picks the resource
        // colour instead.
        int styleBackgroundColor = (dirtyFlags & 0x40L) != 0 && style != null ? style.getColorForLayout(backgroundColor) : 0;
        // The header colour serves the title and the three labels; the secondary colour serves all
        // seven inputs.
        int headerColor = (dirtyFlags & 0x150400L) != 0 && style != null ? style.getColorForLayout(headerFontColor) : 0;

        int zipColor = 0;
        int contentBackgroundColor = 0;
        int nameColor = 0;
        int labelText1Color = 0;
        int addressColor = 0;
        int cityColor = 0;
        int labelText2Color = 0;
        int labelText3Color = 0;
        int titleColor = 0;
        int noteColor = 0;
        int lastNameColor = 0;
        int emailColor = 0;
        // Each view picks either the resolved style colour or a resource colour: black for text,
        // transparent for the content background. Example: a style with a secondary colour but no
        // header colour gives the inputs secondaryColor and the title and labels black.
        if ((dirtyFlags & 0x9L) != 0) {
            zipColor = noSecondaryFontColor ? getColorFromResource(this.zipInput, android.R.color.black) : secondaryColor;
            contentBackgroundColor = noBackgroundColor ? getColorFromResource(this.contentLayout, pl.selvario.mylbpro.R.color.transparent) : styleBackgroundColor;
            nameColor = noSecondaryFontColor ? getColorFromResource(this.nameInput, android.R.color.black) : secondaryColor;
            labelText1Color = noHeaderFontColor ? getColorFromResource(this.labelText1, android.R.color.black) : headerColor;
            addressColor = noSecondaryFontColor ? getColorFromResource(this.addressInput, android.R.color.black) : secondaryColor;
            cityColor = noSecondaryFontColor ? getColorFromResource(this.cityInput, android.R.color.black) : secondaryColor;
            labelText2Color = noHeaderFontColor ? getColorFromResource(this.labelText2, android.R.color.black) : headerColor;
            labelText3Color = noHeaderFontColor ? getColorFromResource(this.labelText3, android.R.color.black) : headerColor;
            titleColor = noHeaderFontColor ? getColorFromResource(this.titleText, android.R.color.black) : headerColor;
            noteColor = noSecondaryFontColor ? getColorFromResource(this.noteInput, android.R.color.black) : secondaryColor;
            lastNameColor = noSecondaryFontColor ? getColorFromResource(this.phoneInput, android.R.color.black) : secondaryColor;
            emailColor = noSecondaryFontColor ? getColorFromResource(this.emailInput, android.R.color.black) : secondaryColor;
        }
        // Listeners are set again only when the selected item or a full rebind is flagged, so a
        // style change alone leaves the existing listeners in place.
        if ((dirtyFlags & 0xcL) != 0) {
            this.cancelButton.setOnClickListener(cancelListener);
            this.saveButton.setOnClickListener(confirmListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.emailInput.setTextColor(emailColor);
            this.phoneInput.setTextColor(lastNameColor);
            this.nameInput.setTextColor(nameColor);
            this.addressInput.setTextColor(addressColor);
            this.noteInput.setTextColor(noteColor);
            this.cityInput.setTextColor(cityColor);
            this.zipInput.setTextColor(zipColor);
            // The background colour int is wrapped in a drawable before being set as the content
            // layout background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(contentBackgroundColor));
            this.titleText.setTextColor(titleColor);
            this.labelText1.setTextColor(labelText1Color);
            this.labelText2.setTextColor(labelText2Color);
            this.labelText3.setTextColor(labelText3Color);
        }
    }
    // bit 0: style, bit 1: guest, bit 2: selected item, bit 3: full rebind; higher bits record which colour branch was taken
    private  long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
                    }
        return false;
    }

    static {
        viewsWithIds.put(pl.selvario.mylbpro.R.id.spinnerAmount, 15);
    }
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    private GuestFormBindingSelectedItemOnClickCancelAndroidViewViewOnClickListener cancelClickListener;
    private GuestFormBindingSelectedItemOnClickConfirmAndroidViewViewOnClickListener confirmClickListener;
    public GuestFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has 16 view slots: the root at 0, the content layout at 2, and the rest
        // passed to the superclass in the order below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, dummy, viewsWithIds));
    }
    private GuestFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching the style and guest ids used in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (com.ralderel.compontent.CustomButton) bindings[13]
                , (com.ralderel.compontent.CustomButton) bindings[14]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[11]
                , (android.widget.Spinner) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                );
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.nameInput.setTag(null);
        // These three inputs keep a tag taken from string resources instead of having it cleared
        // like the other views; the text is read from the view's own resources at construction.
        this.addressInput.setTag(this.addressInput.getResources().getString(pl.selvario.mylbpro.R.string.tag_day_of_birth));
        this.noteInput.setTag(this.noteInput.getResources().getString(pl.selvario.mylbpro.R.string.tag_month_of_birth));
        this.cityInput.setTag(null);
        this.zipInput.setTag(this.zipInput.getResources().getString(pl.selvario.mylbpro.R.string.tag_year_of_birth));
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.labelText1.setTag(null);
        this.labelText2.setTag(null);
        this.labelText3.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first full pass with flag 8.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStyle(com.ralderel.model.Style Style) {
        // Registering the style as local field 0 makes its property changes call onFieldChange,
        // which routes them to onChangeStyle; setting a new style moves the registration to the
        // new object.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // Field id 0 is the catch-all id for a change to the whole object; only that id marks the
        // style dirty, and returning true asks the framework to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setGuest(com.ralderel.model.Guest Guest) {
        // Stores the guest only: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read the guest.
        this.mGuest = Guest;
    }
    private boolean onChangeGuest(com.ralderel.model.Guest Guest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setSelectedItem(com.ralderel.dialogs.RedeemPointsDialog SelectedItem) {
        // The selected item is not registered as observable, so only calls to this setter set bit
        // 2 and lead to new button listeners.
        this.mSelectedItem = SelectedItem;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Holds the dialog that onClick forwards to; executeBindings keeps one instance per binding
     * and swaps its target on each rebind instead of creating a new listener.
     */
    public static class GuestFormBindingSelectedItemOnClickConfirmAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.ralderel.dialogs.RedeemPointsDialog value;
        public GuestFormBindingSelectedItemOnClickConfirmAndroidViewViewOnClickListener setValue(com.ralderel.dialogs.RedeemPointsDialog value) {
            this.value = value;
            // Returning null for a null dialog lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on a dialog having been set; executeBindings installs this listener only
            // after setValue received a non-null dialog.
            this.value.onConfirmClick(arg0); 
        }
    }
    public static class GuestFormBindingSelectedItemOnClickCancelAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.ralderel.dialogs.RedeemPointsDialog value;
        public GuestFormBindingSelectedItemOnClickCancelAndroidViewViewOnClickListener setValue(com.ralderel.dialogs.RedeemPointsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }

}
