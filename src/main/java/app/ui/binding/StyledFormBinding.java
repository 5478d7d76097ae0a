/*
 * Binds a contact form to an observable Style and a ContactUsFragment2 instance. The style's
 * secondary font color tints two edit texts and a helper text, and the fragment's submitMessage
 * becomes the submit button's click handler. Bit 0x1 tracks the style, 0x2 the view model and 0x4
 * a full invalidate. executeBindings updates the colors when 0x1 or 0x4 is pending and the
 * listener when 0x2 or 0x4 is; only the style is registered for change notifications.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import app.contact.ContactUsFragment2;
import pl.selvario.mylbpro.R;

public class StyledFormBinding extends EditFormBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are id-only views. mapBindings locates slots 1 to 4 without this map, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.ivBackground, 5);
        sViewsWithIds.put(R.id.llForm, 6);
        sViewsWithIds.put(R.id.imageSubject, 7);
        sViewsWithIds.put(R.id.imageComments, 8);
    }

    /**
     * -1L makes hasPendingBindings true until the first bind.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public StyledFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    private StyledFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CustomButton) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
               );
        // Tags are cleared on the four views that executeBindings writes to, plus the root.
        submitButton.setTag(null);
        nameEdit.setTag(null);
        emailEdit.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        helperText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both the 0x5 color mask and the 0x6 listener mask, so one bit
                // rebinds everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) observable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactUsFragment2 viewModel = this.viewModel;
        Style style = this.style;
        String styleSecondaryFontColor = null;
        int styleGetColorForLayoutStyleSecondaryFontColor = 0;
        int nameEditTextColor = 0;
        int emailEditTextColor = 0;
        int helperTextTextColor = 0;
        boolean styleSecondaryFontColorNull = false;
        StyledFormBinding.ClickHandler viewModelSubmitMessage = null;

        // The single ClickHandler is created on first use and then reused, so a new view model
        // retargets the same listener object. With a null view model the local value stays null,
        // so the button gets no listener.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel::submitMessage
                    if (clickListener == null) {
                        clickListener = new StyledFormBinding.ClickHandler();
                    }
                    viewModelSubmitMessage = clickListener.bind(viewModel);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                if (style != null) {
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                }

                // read style.secondaryFontColor == null
                styleSecondaryFontColorNull = (styleSecondaryFontColor) == (null);
            // A null secondary color sets 0x10, 0x40 and 0x100, while a present one sets 0x8, 0x20
            // and 0x80: one bit per tinted view.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleSecondaryFontColorNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0xa8 is the union of the present-color bits, so the color is converted once, shared by
        // all three views, and never converted for a null string.
        if((dirtyFlags & 0xa8L) != 0) {
            if(style != null) {
                // read style.getColorForLayout(style.secondaryFontColor)
                styleGetColorForLayoutStyleSecondaryFontColor = style.getColorForLayout(styleSecondaryFontColor);
            }
        }
        // For example, with no style the string is null, the 0x10 path is taken, and all three
        // views fall back to black.
        if((dirtyFlags & 0x5L) != 0) {
                // read style.secondaryFontColor == null ? @android:color/black : style.getColorForLayout(style.secondaryFontColor)
                emailEditTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(emailEdit, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
                helperTextTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(helperText, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
                nameEditTextColor = ((styleSecondaryFontColorNull) ? (getColorFromResource(nameEdit, android.R.color.black)) : (styleGetColorForLayoutStyleSecondaryFontColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null here removes any click handler set by an earlier bind.
            this.submitButton.setOnClickListener(viewModelSubmitMessage);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.nameEdit.setTextColor(nameEditTextColor);
            this.emailEdit.setTextColor(emailEditTextColor);
            this.helperText.setTextColor(helperTextTextColor);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private ContactUsFragment2 value;
        /**
         * Returns null for a null target so the caller installs no listener rather than a handler
         * with nothing to call.
         */
        public ClickHandler bind(ContactUsFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to submitMessage on the most recently bound
            // fragment.
            this.value.submitMessage(arg0);
        }
    }
    @Override
    public void setViewModel(ContactUsFragment2 ViewModel) {
        // The view model is not passed to updateRegistration, so only this setter schedules a
        // rebind for it.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 13 is the variable id notified for the view model property.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setStyle(Style Style) {
        // Registering the style in slot 0 routes its notifications through onFieldChange to
        // onStyleChanged.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    // Listeners
    private StyledFormBinding.ClickHandler clickListener;
    // flag mapping
        // 0: style
}
