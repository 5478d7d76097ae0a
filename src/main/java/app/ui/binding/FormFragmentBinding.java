package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

/**
 * Gives typed access to the views of a form screen and declares a Style variable. The views are
 * submit and cancel buttons, ten text fields, plain and AppCompat image views, two linear layouts,
 * a scroll container, a progress bar, a relative layout, a spinner, labels and a divider. The
 * constructor only stores the references it receives from the concrete subclass. The Style enters
 * through the abstract setStyle, and getStyle reads back the protected field. No inflate helper is
 * declared here, so instances come from a subclass built through the data binding library.
 */
public abstract class FormFragmentBinding extends ViewDataBinding {
    /**
     * Both buttons share the CustomButton type, so which one is submit and which is cancel is
     * fixed only by constructor argument order. A subclass that swaps the arguments swaps the
     * fields.
     */
    public final CustomButton submitButton;

    public final CustomButton cancelButton;

    /**
     * The ten EditText fields are numbered in constructor order; the number means nothing else in
     * this class.
     */
    public final EditText editText1;

    public final EditText editText2;

    public final EditText editText3;

    public final EditText editText4;

    public final EditText editText5;

    public final EditText editText6;

    public final EditText editText7;

    public final EditText editText8;

    public final EditText editText9;

    public final EditText editText10;

    /**
     * imageView1 to imageView4 are platform ImageViews, while appImageView1 to appImageView7 are
     * AppCompatImageViews. Code using AppCompat-only methods must go through the latter group.
     */
    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final AppCompatImageView appImageView1;

    public final AppCompatImageView appImageView2;

    public final AppCompatImageView appImageView3;

    public final AppCompatImageView appImageView4;

    public final AppCompatImageView appImageView5;

    public final AppCompatImageView appImageView6;

    public final AppCompatImageView appImageView7;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final NestedScrollView scrollView;

    /**
     * This class sets no visibility on the progress bar and no adapter on the spinner, so callers
     * manage both.
     */
    public final ProgressBar progressBar;

    public final RelativeLayout relativeLayout;

    public final Spinner spinner;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    /**
     * Typed only as View, so just the base View methods are available without a cast.
     */
    public final View divider;

    /**
     * The Style read by getStyle. This class never writes it, so it stays null until a subclass
     * assigns it.
     */
    protected Style style;

    /**
     * Forwards the component, root and local field count to ViewDataBinding first, then copies
     * each view argument into its final field.
     */
    protected FormFragmentBinding(Object _bindingComponent,View _root,int _localFieldCount,
        CustomButton submitButton,CustomButton cancelButton,EditText editText1,EditText editText2,
        EditText editText3,EditText editText4,EditText editText5,EditText editText6,
        EditText editText7,EditText editText8,EditText editText9,EditText editText10,
        ImageView imageView1,ImageView imageView2,ImageView imageView3,ImageView imageView4,
        AppCompatImageView appImageView1,AppCompatImageView appImageView2,
        AppCompatImageView appImageView3,AppCompatImageView appImageView4,
        AppCompatImageView appImageView5,AppCompatImageView appImageView6,
        AppCompatImageView appImageView7,LinearLayout linearLayout1,LinearLayout linearLayout2,
        NestedScrollView scrollView,ProgressBar progressBar,RelativeLayout relativeLayout,
        Spinner spinner,TextView textView1,TextView textView2,TextView textView3,TextView textView4,
        View divider) {
        super(_bindingComponent, _root, _localFieldCount);;
        this.submitButton = submitButton;;
        this.cancelButton = cancelButton;;
        this.editText1 = editText1;;
        this.editText2 = editText2;;
        this.editText3 = editText3;;
        this.editText4 = editText4;;
        this.editText5 = editText5;;
        this.editText6 = editText6;;
        this.editText7 = editText7;;
        this.editText8 = editText8;;
        this.editText9 = editText9;;
        this.editText10 = editText10;;
        this.imageView1 = imageView1;;
        this.imageView2 = imageView2;;
        this.imageView3 = imageView3;;
        this.imageView4 = imageView4;;
        this.appImageView1 = appImageView1;;
        this.appImageView2 = appImageView2;;
        this.appImageView3 = appImageView3;;
        this.appImageView4 = appImageView4;;
        this.appImageView5 = appImageView5;;
        this.appImageView6 = appImageView6;;
        this.appImageView7 = appImageView7;;
        this.linearLayout1 = linearLayout1;;
        this.linearLayout2 = linearLayout2;;
        this.scrollView = scrollView;;
        this.progressBar = progressBar;;
        this.relativeLayout = relativeLayout;;
        this.spinner = spinner;;
        this.textView1 = textView1;;
        this.textView2 = textView2;;
        this.textView3 = textView3;;
        this.textView4 = textView4;;
        this.divider = divider;;
    }

    /**
     * Implemented by the concrete subclass, which decides how the Style reaches the views.
     */
    public abstract void setStyle(Style style);

    /**
     * Plain field read; it does not run pending bindings.
     */
    public Style getStyle() {
        return style;
    }
}
