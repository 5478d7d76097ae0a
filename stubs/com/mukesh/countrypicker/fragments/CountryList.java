// Stand-in for country-picker-android (com.github.mukeshsolanki, not served by any registry):
// the searchable list both pickers show, built from the ISO country list of java.util.Locale,
// with dial codes from libphonenumber's metadata.
package com.mukesh.countrypicker.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

final class CountryList {
    interface OnPick {
        void onPick(String name, String code);
    }

    private CountryList() {
    }

    /** Country display names (in the default locale) and their ISO codes, sorted by name. */
    static List<String[]> countries() {
        List<String[]> list = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            list.add(new String[]{new Locale("", code).getDisplayCountry(), code});
        }
        Collator collator = Collator.getInstance();
        list.sort((a, b) -> collator.compare(a[0], b[0]));
        return list;
    }

    /** "+48" for "PL"; empty when the metadata has no code for the region or can't be read. */
    static String dialCode(Context context, String code) {
        try {
            int dial = PhoneNumberUtil.createInstance(context).getCountryCodeForRegion(code);
            return dial == 0 ? "" : "+" + dial;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A search field above the list; typing filters the names, a tap reports name and code. */
    static View createView(Context context, OnPick onPick) {
        List<String[]> all = countries();
        List<String> names = new ArrayList<>();
        for (String[] c : all) {
            names.add(c[0]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(names));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(context);
        search.setSingleLine(true);
        search.setHint(android.R.string.search_go);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim().toLowerCase(Locale.getDefault());
                adapter.clear();
                for (String name : names) {
                    if (name.toLowerCase(Locale.getDefault()).contains(query)) {
                        adapter.add(name);
                    }
                }
            }
        });
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            String name = adapter.getItem(position);
            for (String[] c : all) {
                if (c[0].equals(name)) {
                    onPick.onPick(c[0], c[1]);
                    return;
                }
            }
        });
        return root;
    }
}
