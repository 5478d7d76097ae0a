/*
 * Abstract binding holder for an edit form: name, e-mail, phone, address and note fields, a save
 * button, five labels and two guidelines inside a scroll view. Callers get an instance from the
 * static inflate methods, which inflate fragment_edit_lead_profile. A subclass then applies a
 * Style through setStyle, and getStyle reads back mStyle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class EditMilaRoBinding extends ViewDataBinding {

    @Nullable
    public final CustomButton saveButton;
    @Nullable
    public final AppCompatEditText nameInput;
    @Nullable
    public final AppCompatEditText emailInput;
    @Nullable
    public final AppCompatEditText phoneInput;
    @Nullable
    public final AppCompatEditText addressInput;
    @Nullable
    public final AppCompatEditText noteInput;
    @Nullable
    public final Guideline guidelineStart;
    @Nullable
    public final Guideline guidelineEnd;
    @Nullable
    public final LinearLayout container;
    @Nullable
    public final NestedScrollView scrollView;
    @Nullable
    public final AppCompatTextView label1;
    @Nullable
    public final AppCompatTextView label2;
    @Nullable
    public final AppCompatTextView label3;
    @Nullable
    public final AppCompatTextView label4;
    @Nullable
    public final AppCompatTextView label5;
    // variables
    @Nullable
    protected Style mStyle;

    /**
     * Assigns the fifteen views in parameter order. Swapping two arguments of the same type would
     * still compile but would bind the wrong views.
     */
    protected EditMilaRoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomButton saveButton
            , AppCompatEditText nameInput
            , AppCompatEditText emailInput
            , AppCompatEditText phoneInput
            , AppCompatEditText addressInput
            , AppCompatEditText noteInput
            , Guideline guidelineStart
            , Guideline guidelineEnd
            , LinearLayout container
            , NestedScrollView scrollView
            , AppCompatTextView label1
            , AppCompatTextView label2
            , AppCompatTextView label3
            , AppCompatTextView label4
            , AppCompatTextView label5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.noteInput = noteInput;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.container = container;
        this.scrollView = scrollView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }
    /**
     * Delegates with DataBindingUtil's process-wide default component, which is null unless one
     * has been set.
     */
    @NonNull
    public static EditMilaRoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is inflated with a null parent and not attached, so the caller must add it to a
     * container. The result is cast, so the layout must produce an EditMilaRoBinding.
     */
    @Deprecated
    @NonNull
    public static EditMilaRoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component argument lets a caller supply binding adapters other than the default
        // ones.
        return (EditMilaRoBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_edit_lead_profile, null, false, component);
    }

    /**
     * Returns null until a subclass stores a style.
     */
    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    /**
     * The subclass decides how the style is stored and applied to the views.
     */
    public abstract void setStyle(@Nullable Style Style);
}
