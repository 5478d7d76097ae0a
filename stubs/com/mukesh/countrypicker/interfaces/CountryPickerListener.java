// Stand-in for country-picker-android (com.github.mukeshsolanki, not served by any registry):
// the callback CountryPicker calls with the chosen country.
package com.mukesh.countrypicker.interfaces;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
