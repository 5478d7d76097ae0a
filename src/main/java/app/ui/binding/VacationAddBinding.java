/*
 * Declares the bound views of the vacation-add fragment layout as final fields and provides
 * inflation of that layout. The one-argument inflate passes the default binding component to the
 * two-argument overload, which inflates fragment_vacation_add with no parent and without attaching
 * it. The Style lives in mStyle: subclasses implement setStyle, and getStyle returns whatever they
 * stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

public abstract class VacationAddBinding extends ViewDataBinding {

    public final CustomButton actionButton;

    public final AppCompatEditText firstInput;

    public final AppCompatEditText secondInput;

    public final AppCompatEditText thirdInput;

    public final AppCompatEditText fourthInput;

    public final AppCompatImageView iconView;

    public final LinearLayoutCompat container;

    public final RelativeLayout headerLayout;

    public final AppCompatSpinner typeSpinner;

    protected Style mStyle;

    /**
     * The views are fixed once here and exposed as final fields, so a subclass must supply every
     * one at construction.
     */
    protected VacationAddBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomButton actionButton, AppCompatEditText firstInput, AppCompatEditText secondInput, AppCompatEditText thirdInput, AppCompatEditText fourthInput, AppCompatImageView iconView, LinearLayoutCompat container, RelativeLayout headerLayout, AppCompatSpinner typeSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.iconView = iconView;
        this.container = container;
        this.headerLayout = headerLayout;
        this.typeSpinner = typeSpinner;
    }

    public static VacationAddBinding inflate(LayoutInflater inflater) {
        // Uses the component set through DataBindingUtil, which may be null if none was installed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VacationAddBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null parent with attach false leaves the inflated root detached, so the caller
        // must add it to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, pl.selvario.mylbpro.R.layout.fragment_vacation_add, null, false, bindingComponent);
    }

    public Style getStyle() {
        return mStyle;
    }

    /**
     * Subclasses decide whether setting the style registers an observer and requests a rebind.
     */
    public abstract void setStyle(Style mStyle);
}
