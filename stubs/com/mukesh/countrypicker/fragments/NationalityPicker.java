// Stand-in for country-picker-android's NationalityPicker (com.github.mukeshsolanki, not served by
// any registry): a DialogFragment listing the countries; a tap calls the listener with the name.
package com.mukesh.countrypicker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.mukesh.countrypicker.interfaces.NationalityPickerListener;

public class NationalityPicker extends DialogFragment {
    private NationalityPickerListener listener;

    public static NationalityPicker newInstance() {
        return new NationalityPicker();
    }

    public void setListener(NationalityPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return CountryList.createView(requireContext(), (name, code) -> {
            if (listener != null) {
                listener.onSelectNationality(name);
            }
        });
    }
}
