package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import app.contact.ContactUsFragment;

/**
 * Exposes the views of a form: a custom button, four text fields, four images, a linear layout and
 * a text view. It also declares two variables, a ContactUsFragment held as viewModel and a Style,
 * both supplied through abstract setters that a concrete subclass implements.
 */
public abstract class DetailFormBinding extends ViewDataBinding {
    public final CustomButton button;

    public final EditText editText1;

    public final EditText editText2;

    public final EditText editText3;

    public final EditText editText4;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final LinearLayout linearLayout;

    public final TextView textView;

    /**
     * Named viewModel but typed as the fragment itself. Nothing in this class assigns it, and no
     * getter is offered for either variable here, so reading them back needs the subclass.
     */
    protected ContactUsFragment viewModel;

    protected Style style;

    /**
     * Stores each view passed by the subclass into its final field after the ViewDataBinding
     * constructor has run.
     */
    protected DetailFormBinding(Object _bindingComponent,View _root,int _localFieldCount,
        CustomButton button,EditText editText1,EditText editText2,EditText editText3,
        EditText editText4,ImageView imageView1,ImageView imageView2,ImageView imageView3,
        ImageView imageView4,LinearLayout linearLayout,TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);;
        this.button = button;;
        this.editText1 = editText1;;
        this.editText2 = editText2;;
        this.editText3 = editText3;;
        this.editText4 = editText4;;
        this.imageView1 = imageView1;;
        this.imageView2 = imageView2;;
        this.imageView3 = imageView3;;
        this.imageView4 = imageView4;;
        this.linearLayout = linearLayout;;
        this.textView = textView;;
    }

    public abstract void setViewModel(ContactUsFragment viewModel);
    public abstract void setStyle(Style style);
}
