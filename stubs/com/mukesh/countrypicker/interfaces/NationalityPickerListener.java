// Stand-in for country-picker-android (com.github.mukeshsolanki, not served by any registry):
// the callback NationalityPicker calls with the chosen nationality.
package com.mukesh.countrypicker.interfaces;

public interface NationalityPickerListener {
    void onSelectNationality(String name);
}
