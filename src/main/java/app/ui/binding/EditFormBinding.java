/*
 * Binding base for a form with name and email EditTexts, a submit CustomButton, three icons, a
 * button row and a helper text, plus two bound variables: a Style and a ContactUsFragment2 passed
 * in through setViewModel. A subclass supplies the views through the constructor and implements
 * both setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contact.ContactUsFragment2;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public abstract class EditFormBinding extends ViewDataBinding {

    public final CustomButton submitButton;

    public final EditText nameEdit;

    public final EditText emailEdit;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final ImageView clearIcon;

    public final LinearLayout buttonRow;

    public final TextView helperText;

    protected Style style;

    /**
     * Typed as the fragment class itself rather than a separate model type; it is never assigned
     * in this class.
     */
    protected ContactUsFragment2 viewModel;

    /**
     * View arguments must come in this order; the two EditTexts and the three ImageViews share
     * types, so a swap compiles but binds the wrong views.
     */
    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount,
            CustomButton submitButton, EditText nameEdit, EditText emailEdit, ImageView startIcon,
            ImageView endIcon, ImageView clearIcon, LinearLayout buttonRow, TextView helperText) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.clearIcon = clearIcon;
        this.buttonRow = buttonRow;
        this.helperText = helperText;
    }

    public abstract void setViewModel(ContactUsFragment2 viewModel);

    public abstract void setStyle(Style style);
}
