/*
 * Holds typed references to every view of the edit-profile form layout: a header, twenty-eight
 * text inputs, thirty images, two spinners, scroll and card containers, top and bottom bars,
 * labels and dividers. The EditProfileFragment it is bound to and the current Style sit in
 * protected fields. setViewModel and setStyle are left to the concrete subclass, while getStyle
 * only reads the field back. Being abstract with a protected constructor, it is only instantiated
 * through a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import com.ralderel.fragments.profileFragment.EditProfileFragment;

public abstract class FormBinding extends ViewDataBinding {
    public final TextView headerText;
    /**
     * Twenty-seven plain EditText inputs; inputFour is declared apart because it is an
     * AppCompatEditText, so code needing AppCompat-specific calls must use that field rather than
     * assume every input shares one type.
     */
    public final EditText inputOne, inputTwo, inputThree, inputFive, inputSix, inputSeven, inputEight, inputNine, inputTen, inputEleven, inputTwelve, inputThirteen, inputFourteen, inputFifteen, inputSixteen, inputSeventeen, inputEighteen, inputNineteen, inputTwenty, inputTwentyOne, inputTwentyTwo, inputTwentyThree, inputTwentyFour, inputTwentyFive, inputTwentySix, inputTwentySeven, inputTwentyEight;
    public final AppCompatEditText inputFour;
    public final CardView cardView;
    /**
     * Twenty-eight AppCompatImageView images; imageTwo and imageFourteen are plain ImageView and
     * are declared on the next line, which is why the numbering skips them here.
     */
    public final AppCompatImageView imageOne, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine, imageTen, imageEleven, imageTwelve, imageThirteen, imageFifteen, imageSixteen, imageSeventeen, imageEighteen, imageNineteen, imageTwenty, imageTwentyOne, imageTwentyTwo, imageTwentyThree, imageTwentyFour, imageTwentyFive, imageTwentySix, imageTwentySeven, imageTwentyEight, imageTwentyNine, imageThirty;
    public final ImageView imageTwo, imageFourteen;
    public final LinearLayout formContainer, footerContainer;
    public final RelativeLayout topBar, bottomBar;
    public final Spinner firstSpinner, secondSpinner;
    public final ScrollView scrollView;
    public final TextView labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix;
    public final View dividerOne, dividerTwo;
    /**
     * Despite the field name, the bound object is an EditProfileFragment, the same type
     * setViewModel takes.
     */
    protected EditProfileFragment viewModel;
    protected Style style;

    /**
     * Parameters follow the numeric order of the names, not the grouping of the field
     * declarations: inputFour sits between inputThree and inputFive, and imageTwo and
     * imageFourteen are interleaved with the AppCompat images. Because every argument is
     * positional and most share a type, swapping two neighbours such as inputThree and inputFive
     * still compiles but binds the wrong views, so a subclass must pass them in exactly this
     * order.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, EditText inputOne, EditText inputTwo, EditText inputThree, AppCompatEditText inputFour, EditText inputFive, EditText inputSix, EditText inputSeven, EditText inputEight, EditText inputNine, EditText inputTen, EditText inputEleven, EditText inputTwelve, EditText inputThirteen, EditText inputFourteen, EditText inputFifteen, EditText inputSixteen, EditText inputSeventeen, EditText inputEighteen, EditText inputNineteen, EditText inputTwenty, EditText inputTwentyOne, EditText inputTwentyTwo, EditText inputTwentyThree, EditText inputTwentyFour, EditText inputTwentyFive, EditText inputTwentySix, EditText inputTwentySeven, EditText inputTwentyEight, CardView cardView, AppCompatImageView imageOne, ImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour, AppCompatImageView imageFive, AppCompatImageView imageSix, AppCompatImageView imageSeven, AppCompatImageView imageEight, AppCompatImageView imageNine, AppCompatImageView imageTen, AppCompatImageView imageEleven, AppCompatImageView imageTwelve, AppCompatImageView imageThirteen, ImageView imageFourteen, AppCompatImageView imageFifteen, AppCompatImageView imageSixteen, AppCompatImageView imageSeventeen, AppCompatImageView imageEighteen, AppCompatImageView imageNineteen, AppCompatImageView imageTwenty, AppCompatImageView imageTwentyOne, AppCompatImageView imageTwentyTwo, AppCompatImageView imageTwentyThree, AppCompatImageView imageTwentyFour, AppCompatImageView imageTwentyFive, AppCompatImageView imageTwentySix, AppCompatImageView imageTwentySeven, AppCompatImageView imageTwentyEight, AppCompatImageView imageTwentyNine, AppCompatImageView imageThirty, LinearLayout formContainer, LinearLayout footerContainer, RelativeLayout topBar, RelativeLayout bottomBar, Spinner firstSpinner, Spinner secondSpinner, ScrollView scrollView, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, View dividerOne, View dividerTwo) {
        // The local field count tells ViewDataBinding how many observable fields it has to track
        // for change notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.inputSeven = inputSeven;
        this.inputEight = inputEight;
        this.inputNine = inputNine;
        this.inputTen = inputTen;
        this.inputEleven = inputEleven;
        this.inputTwelve = inputTwelve;
        this.inputThirteen = inputThirteen;
        this.inputFourteen = inputFourteen;
        this.inputFifteen = inputFifteen;
        this.inputSixteen = inputSixteen;
        this.inputSeventeen = inputSeventeen;
        this.inputEighteen = inputEighteen;
        this.inputNineteen = inputNineteen;
        this.inputTwenty = inputTwenty;
        this.inputTwentyOne = inputTwentyOne;
        this.inputTwentyTwo = inputTwentyTwo;
        this.inputTwentyThree = inputTwentyThree;
        this.inputTwentyFour = inputTwentyFour;
        this.inputTwentyFive = inputTwentyFive;
        this.inputTwentySix = inputTwentySix;
        this.inputTwentySeven = inputTwentySeven;
        this.inputTwentyEight = inputTwentyEight;
        this.cardView = cardView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.imageEleven = imageEleven;
        this.imageTwelve = imageTwelve;
        this.imageThirteen = imageThirteen;
        this.imageFourteen = imageFourteen;
        this.imageFifteen = imageFifteen;
        this.imageSixteen = imageSixteen;
        this.imageSeventeen = imageSeventeen;
        this.imageEighteen = imageEighteen;
        this.imageNineteen = imageNineteen;
        this.imageTwenty = imageTwenty;
        this.imageTwentyOne = imageTwentyOne;
        this.imageTwentyTwo = imageTwentyTwo;
        this.imageTwentyThree = imageTwentyThree;
        this.imageTwentyFour = imageTwentyFour;
        this.imageTwentyFive = imageTwentyFive;
        this.imageTwentySix = imageTwentySix;
        this.imageTwentySeven = imageTwentySeven;
        this.imageTwentyEight = imageTwentyEight;
        this.imageTwentyNine = imageTwentyNine;
        this.imageThirty = imageThirty;
        this.formContainer = formContainer;
        this.footerContainer = footerContainer;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    public abstract void setViewModel(EditProfileFragment editProfileFragment);

    public abstract void setStyle(Style style);

    /**
     * Returns the style field as it stands; this class never writes it, so it is null until a
     * subclass stores one.
     */
    public Style getStyle() {
        return style;
    }
}
