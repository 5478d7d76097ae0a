/*
 * Binding for the country_picker layout, which holds a country list and a search field. The static
 * inflate methods create it from a LayoutInflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import pl.selvario.mylbpro.R;

public abstract class CountryPickerBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ListView countryList;
    @NonNull
    public final AppCompatEditText searchEditText;

    protected CountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView countryList
        , AppCompatEditText searchEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryList = countryList;
        this.searchEditText = searchEditText;
    }

    @NonNull
    public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, so callers need not supply one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
         Object component) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a container itself. The cast relies on that layout producing this binding type.
        return (CountryPickerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.country_picker, null, false, component);
    }


}
