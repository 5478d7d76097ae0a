/*
 * Holds typed references to every view of the fragment_add_news layout and declares a Style
 * variable for a concrete subclass to bind. The static inflate methods pass the layout to
 * ViewDataBinding.inflateInternal, which builds the view tree and returns the matching concrete
 * binding. Callers then reach the views through these final fields instead of looking them up by
 * id. Style comes in only through the abstract setStyle, and getStyle reads back the protected
 * field, which nothing in this class writes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;
import com.skydoves.powerspinner.PowerSpinnerView;

import pl.selvario.mylbpro.R;

/**
 * Abstract because setStyle, and the abstract ViewDataBinding methods such as executeBindings,
 * must come from a concrete subclass. The constructor is protected, so code outside the package
 * gets instances through inflate rather than by constructing them.
 */
public abstract class AddNewsBinding extends ViewDataBinding {
    /**
     * Each view field below is final and assigned once in the constructor from the argument of the
     * same name. It holds whatever reference the subclass passed in.
     */
    public final CustomButton button;

    public final AppCompatCheckBox checkBox;

    public final ConstraintLayout constraintLayout1;

    public final ConstraintLayout constraintLayout2;

    public final CardView cardView;

    public final AppCompatEditText editText1;

    public final AppCompatEditText editText2;

    public final AppCompatEditText editText3;

    public final AppCompatEditText editText4;

    public final AppCompatEditText editText5;

    public final AppCompatEditText editText6;

    public final Guideline guideline1;

    public final Guideline guideline2;

    public final AppCompatImageView imageView1;

    public final AppCompatImageView imageView2;

    public final AppCompatImageView imageView3;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final NestedScrollView scrollView;

    public final PowerSpinnerView powerSpinnerView;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public final AppCompatTextView textView3;

    public final AppCompatTextView textView4;

    public final AppCompatTextView textView5;

    public final AppCompatTextView textView6;

    public final AppCompatTextView textView7;

    public final AppCompatTextView textView8;

    public final AppCompatTextView textView9;

    public final AppCompatTextView textView10;

    public final AppCompatTextView textView11;

    public final AppCompatTextView textView12;

    /**
     * The Style that getStyle returns. This class never assigns it, so it reads null until a
     * subclass does.
     */
    protected Style style;

    /**
     * Receives the views already located by the subclass and forwards the binding component, root
     * view and local field count to ViewDataBinding. The count sizes the table of observable
     * listeners, so it must cover every local field id later used with updateRegistration.
     */
    protected AddNewsBinding(Object _bindingComponent,View _root,int _localFieldCount,
        CustomButton button,AppCompatCheckBox checkBox,ConstraintLayout constraintLayout1,
        ConstraintLayout constraintLayout2,CardView cardView,AppCompatEditText editText1,
        AppCompatEditText editText2,AppCompatEditText editText3,AppCompatEditText editText4,
        AppCompatEditText editText5,AppCompatEditText editText6,Guideline guideline1,
        Guideline guideline2,AppCompatImageView imageView1,AppCompatImageView imageView2,
        AppCompatImageView imageView3,LinearLayout linearLayout1,LinearLayout linearLayout2,
        LinearLayout linearLayout3,NestedScrollView scrollView,PowerSpinnerView powerSpinnerView,
        AppCompatTextView textView1,AppCompatTextView textView2,AppCompatTextView textView3,
        AppCompatTextView textView4,AppCompatTextView textView5,AppCompatTextView textView6,
        AppCompatTextView textView7,AppCompatTextView textView8,AppCompatTextView textView9,
        AppCompatTextView textView10,AppCompatTextView textView11,AppCompatTextView textView12) {
        super(_bindingComponent, _root, _localFieldCount);;
        this.button = button;;
        this.checkBox = checkBox;;
        this.constraintLayout1 = constraintLayout1;;
        this.constraintLayout2 = constraintLayout2;;
        this.cardView = cardView;;
        this.editText1 = editText1;;
        this.editText2 = editText2;;
        this.editText3 = editText3;;
        this.editText4 = editText4;;
        this.editText5 = editText5;;
        this.editText6 = editText6;;
        this.guideline1 = guideline1;;
        this.guideline2 = guideline2;;
        this.imageView1 = imageView1;;
        this.imageView2 = imageView2;;
        this.imageView3 = imageView3;;
        this.linearLayout1 = linearLayout1;;
        this.linearLayout2 = linearLayout2;;
        this.linearLayout3 = linearLayout3;;
        this.scrollView = scrollView;;
        this.powerSpinnerView = powerSpinnerView;;
        this.textView1 = textView1;;
        this.textView2 = textView2;;
        this.textView3 = textView3;;
        this.textView4 = textView4;;
        this.textView5 = textView5;;
        this.textView6 = textView6;;
        this.textView7 = textView7;;
        this.textView8 = textView8;;
        this.textView9 = textView9;;
        this.textView10 = textView10;;
        this.textView11 = textView11;;
        this.textView12 = textView12;;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil, which stays null unless one
     * was set, and delegates to the two-argument form.
     */
    public static AddNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_add_news with a null parent and attachToParent false. Parent layout params
     * are therefore not applied, and the caller must add binding.getRoot() to a container itself,
     * for example by returning it from a fragment's onCreateView.
     */
    @Deprecated
    public static AddNewsBinding inflate(LayoutInflater inflater,Object component) {
        return inflateInternal(inflater, R.layout.fragment_add_news, null, false, component);
    }

    /**
     * Supplied by the concrete subclass, which decides how the Style reaches the views.
     */
    public abstract void setStyle(Style style);

    /**
     * Returns the stored field without touching dirty state or forcing pending bindings to run.
     */
    public Style getStyle() {
        return style;
    }
}
