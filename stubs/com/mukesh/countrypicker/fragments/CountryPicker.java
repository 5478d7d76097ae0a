// Stand-in for country-picker-android (com.github.mukeshsolanki, not served by any registry): a
// DialogFragment listing the countries; a tap calls the listener with name, ISO code and dial code
// (no flag drawables are bundled, so flagDrawableResID is 0).
package com.mukesh.countrypicker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.mukesh.countrypicker.interfaces.CountryPickerListener;

public class CountryPicker extends DialogFragment {
    private CountryPickerListener listener;

    public static CountryPicker newInstance() {
        return new CountryPicker();
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return CountryList.createView(requireContext(), (name, code) -> {
            if (listener != null) {
                listener.onSelectCountry(name, code, CountryList.dialCode(requireContext(), code), 0);
            }
        });
    }
}
