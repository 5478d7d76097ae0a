/*
 * Shows and edits the signed-in guest's profile in a form whose visible fields, hints and input
 * types come from the profile field list that arrives with the guest. onCreateView styles the
 * views and builds the gender and language choices, then getGuest fetches the guest and fillForm
 * reveals and fills the fields that guest lists. onSubmitClick runs validate and then saveGuest,
 * which sends shown fields from the form and hidden ones from the stored guest, and on success
 * writes them back into the guest, the database and the listener. A camera or gallery photo is
 * resized, rotated and uploaded, then the guest is fetched again so the new logo is downloaded and
 * shown.
 */
package com.ralderel.fragments.profileFragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.ralderel.RaldeRelApplication;
import com.ralderel.MainActivity;
import com.ralderel.R;
import com.ralderel.compontent.CustomProgressbar;
import com.ralderel.database.DatabaseHelper;
import com.ralderel.databinding.FragmentEditProfileBinding;
import com.ralderel.dialogs.ChoiceAlertDialog;
import com.ralderel.fragments.BaseFragment;
import com.ralderel.model.Guest;
import com.ralderel.model.GuestProfileField;
import com.ralderel.model.Language;
import com.ralderel.model.SpinnerValue;
import com.ralderel.model.WalletMenuType;
import com.ralderel.utils.AppUtils;
import ui.support.StyledArrayAdapter;
import app.util.DateUtils;
import com.ralderel.utils.DownloadableFontsUtils;
import com.ralderel.utils.FileUtils;
import com.ralderel.utils.SharedPrefsUtils;
import enums.ServerType;
import app.util.AppPreferences;
import com.ralderel.webservice.model.request.GetFilesRequest;
import com.ralderel.webservice.model.request.GetGuestInfoRequest;
import com.ralderel.webservice.model.request.SaveGuestProfileRequest;
import com.ralderel.webservice.model.response.ApiStatus;
import com.ralderel.webservice.model.response.BaseResponse;
import com.ralderel.webservice.model.response.GetGuestInfoResponse;
import com.mukesh.countrypicker.fragments.CountryPicker;
import com.mukesh.countrypicker.fragments.NationalityPicker;
import com.mukesh.countrypicker.interfaces.CountryPickerListener;
import com.mukesh.countrypicker.interfaces.NationalityPickerListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits style, getCurrentProgramData and the progress dialog helpers from BaseFragment; the
 * binding receives this fragment through setProfileFragment, and the public handlers taking a View
 * (submit, photo and the onSelect methods) are the entry points from the screen. Fetched state
 * lives in the guest field and is shared by the fetch, validate, save, the pickers and the
 * location chooser, so nearly every path reads it.
 */
public class EditProfileFragment extends BaseFragment {

    /**
     * Pattern of the single birthday field, used when the pickers write it and when saveGuest
     * parses it back; month names follow the device locale, so 5 March 1990 reads "5 March 1990"
     * in English. fillForm writes "dd MMMM yyyy" instead, for example "05 March 1990", which this
     * pattern still parses because a one-letter day field accepts a leading zero.
     */
    public static final String BIRTHDAY_DATE_FORMAT = "d MMMM yyyy";
    private static final String TAG = EditProfileFragment.class.getSimpleName();
    private static final int REQUEST_TAKE_PHOTO = 2;
    private static final int REQUEST_GALLERY = 3;
    /**
     * Request code passed with the storage permission request made before the gallery opens on
     * releases older than Android 13.
     */
    private static final int REQUEST_READ_EXTERNAL_STORAGE = 4;
    private static final int REQUEST_CROP_PHOTO = 5;
    /**
     * One picker instance serves both the country field and the phone code field; each onSelect
     * call installs its own listener and so replaces the previous one.
     */
    private final CountryPicker countryPicker = CountryPicker.newInstance();
    private final NationalityPicker nationalityPicker = NationalityPicker.newInstance();
    /**
     * Gender entries built in onCreateView; index 0 is a title entry and index 1 the none entry,
     * and both carry the value 3, which matters for getGenderIndexByValue and the spinner
     * listener.
     */
    public SpinnerValue[] genders;
    public Boolean isRegister = false;
    private FragmentEditProfileBinding binding;
    private DatabaseHelper databaseHelper;
    private OnProfileEditListener onProfileEditListener;
    private Guest guest;
    /**
     * Image that is uploaded: either the camera's output file created by setImageUri or the file
     * resolved from a gallery pick. Both upload paths read it after the picker returns, so it must
     * be set before the result arrives.
     */
    private File photoFile;
    /**
     * Preferred language entries in the same order as the program configuration, each holding the
     * language id as text; getPreferredLanguageIndexByValue searches this array.
     */
    private SpinnerValue[] languages;
    /**
     * 0-based month behind the month-of-birth field, which only shows a localized name. fillForm
     * and the calendarListener picker set it; saveGuest and the picker seed read it. It stays 0
     * until one of those sets it.
     */
    private int monthNumber;
    /**
     * Most recent profile fetch, kept so onDestroy can cancel it; each getGuest call replaces it,
     * so only the latest fetch can be cancelled.
     */
    private Call<GetGuestInfoResponse> guestInfoResponseCall;
    private String[] nationalities;

    /**
     * The listener is stored only in a field, not in the arguments bundle, so a fragment that the
     * system recreates from its arguments has no listener; the null checks before each
     * onProfileEdit call then skip the callback.
     */
    public static EditProfileFragment getInstance(int backgroundType, OnProfileEditListener onProfileEditListener, String title) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle data = new Bundle();
        data.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType);
        data.putString("KEY_EXTRA_FRAGMENT_TITLE", title);
        fragment.onProfileEditListener = onProfileEditListener;
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Builds the screen in a fixed order: value arrays, binding with this fragment as handler,
     * title, fonts, both spinners, the cached guest, then the fetch and the date listeners. It
     * returns before any server data arrives, so the form content appears only when getGuest
     * answers.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Values sent to the server as the gender code. The title and the none entries share 3,
        // male is 2 and female is 1, so choosing the title or none saves the same value.
        genders = new SpinnerValue[]{
                new SpinnerValue(getString(R.string.gender), "3"),
                new SpinnerValue(getString(R.string.gender_none), "3"),
                new SpinnerValue(getString(R.string.gender_male), "2"),
                new SpinnerValue(getString(R.string.gender_female), "1"),
        };

        nationalities = getResources().getStringArray(R.array.nationalities);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        binding.setStyle(style);
        binding.setProfileFragment(this);
        // The host activity must be MainActivity, since the cast would fail otherwise; its
        // database helper is used after a save and for the location list.
        databaseHelper = ((MainActivity) getActivity()).getDatabaseHelper();

        binding.editPhoto.setTextColor(style.getColorForLayout(style.getActiveElementsColor()));

        // The title comes from the program's profile menu item when the program has one, named for
        // this fragment's style; otherwise a fixed string is shown.
        if (getCurrentProgramData().getMenuItemByType(WalletMenuType.PROFILE.getType()) != null) {
            binding.tvTitle.setText(getCurrentProgramData().getMenuItemByType(WalletMenuType.PROFILE.getType()).getNameForLayoutFragment(getContext(), getCurrentProgramData().getStyle()));
        } else {
            binding.tvTitle.setText(R.string.profile_fragment_title);
        }
        // Headers use the style's header fonts and every input uses the paragraph font, so a new
        // input added to the layout needs its own line here to match.
        DownloadableFontsUtils.setTextViewFont(style.getHeader1FontName(), style.getHeader1FontSize(), binding.tvTitle);
        DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), binding.editPhoto);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etFullName);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etFirstName);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etLastName);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etEmail);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etLogin);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etPhoneNo);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etAddress);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etRegion);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etCountry);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etDayOfBirth);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etMonthOfBirth);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etYearOfBirth);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etBirthday);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etNationality);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etSkype);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etTeams);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField1);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField2);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField3);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField4);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField5);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField6);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField7);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField8);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField9);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.etUserDefinedField10);
        DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), binding.tvEnrollment);
        DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.tvTestServer);
        binding.spinnerGender.setAdapter(new StyledArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_left, genders, style));
        binding.spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the none entry at index 1 snaps the spinner back to the title at index
                // 0. Both carry 3, so the saved value does not change; only the display returns to
                // the title.
                if (position == 1) {
                    binding.spinnerGender.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // One entry per configured language, with the id turned into text because SpinnerValue
        // holds its value as a string; saveGuest and getPreferredLanguageIndexByValue parse it
        // back to a long. An empty configuration gives an empty spinner.
        List<Language> languages = getCurrentProgramData().getConfiguration().getLanguages();
        this.languages = new SpinnerValue[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            this.languages[i] = new SpinnerValue(languages.get(i).getName(), Long.toString(languages.get(i).getId()));
        }
        binding.spinnerPreferredLanguage.setAdapter(new StyledArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_left, this.languages, style));

        // The cached guest from the program data is used at once for the enrollment text; the
        // fetch below replaces it and fills the form. Until that fetch answers, saveGuest and
        // validate work on this cached guest.
        this.guest = getCurrentProgramData().getGuest();
        // The test-server label is shown only when the stored server setting matches the test
        // server type.
        if (SharedPrefsUtils.isServer(getContext(), ServerType.TEST.getValue())) {
            binding.tvTestServer.setVisibility(View.VISIBLE);
            DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), binding.tvTestServer);
        }
        if (guest != null && guest.getEnrollmentDate() != null) {
            binding.tvEnrollment.setText(AppUtils.getEnrollment(getContext(), guest));
        }
        // Runs after both spinner adapters are set, because fillForm selects entries in them when
        // the response arrives.
        getGuest();

        // The day, month and year fields share one picker that fills all three; the single
        // birthday field has its own. fillForm may also attach pickDate to a field whose guiType
        // is 2, which would replace these listeners on that field.
        binding.etDayOfBirth.setOnClickListener(calendarListener);
        binding.etMonthOfBirth.setOnClickListener(calendarListener);
        binding.etYearOfBirth.setOnClickListener(calendarListener);
        binding.etBirthday.setOnClickListener(birthdayCalendarListener);

        AppUtils.setSpinnerBackground(style, binding.spinnerGender);
        AppUtils.setSpinnerBackground(style, binding.spinnerPreferredLanguage);
        return binding.getRoot();
    }

    /**
     * Fetches the profile for the stored guest id in the device language. The form is filled only
     * when the response arrives. On a non-2xx response nothing changes; the form keeps whatever it
     * showed before. A reply that comes after the form has gone (for a fetch made after an
     * upload) is dropped.
     */
    private void getGuest() {
        guestInfoResponseCall = RaldeRelApplication.getRaldeRelClient().getErewardMeService().getGuestInfo(new GetGuestInfoRequest(AppPreferences.getGuestId(), Locale.getDefault().getLanguage(), AppPreferences.getApplicationGuid(), null).getQueryMap());
        guestInfoResponseCall.enqueue(new Callback<GetGuestInfoResponse>() {
            @Override
            public void onResponse(Call<GetGuestInfoResponse> call, Response<GetGuestInfoResponse> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // A body without data leaves guest null; fillForm then hides the photo row and
                    // fills nothing, and the null is also stored as the program's guest below.
                    guest = response.body().getData() == null ? null : response.body().getData().getGuest();
                    fillForm(guest);

                    // The logo is requested only when the guest has a logo id; downloadImage
                    // itself skips the network when the file is already saved.
                    if (guest != null && guest.getLogoGuid() != null) {
                        downloadImage(guest);
                    }

                    // The fetched guest becomes the program's current guest, the same one later
                    // read back in onCreateView of a new instance.
                    getCurrentProgramData().setGuest(guest);
                }
            }

            @Override
            public void onFailure(Call<GetGuestInfoResponse> call, Throwable t) {
                Log.e(TAG, "getGuestInfo failure");
            }
        });
    }

    private void saveGuest() {
        // The dialog stays up until one of the two callbacks hides it, so both paths call
        // hideProgressDialog first.
        showProgressDialog(false);
        // The request starts from the stored guest id, the value 1 and the current UTC timestamp;
        // the fields are then filled one by one below.
        SaveGuestProfileRequest saveGuestProfileRequest = new SaveGuestProfileRequest(AppPreferences.getGuestId(), 1, DateUtils.INSTANCE.currentUtcTimestamp());
        // Each field takes the form text when isShown, which is true only while the view and all
        // its ancestors are visible, and otherwise the stored guest value, so fields fillForm left
        // hidden are sent back unchanged rather than as empty text. These fallbacks read guest, so
        // a save needs a guest to be loaded.
        if (binding.etFirstName.isShown()) {
            saveGuestProfileRequest.setFirstName(binding.etFirstName.getText().toString());
        } else {
            saveGuestProfileRequest.setFirstName(guest.getFirstName());
        }
        if (binding.etLastName.isShown()) {
            saveGuestProfileRequest.setLastName(binding.etLastName.getText().toString());
        } else {
            saveGuestProfileRequest.setLastName(guest.getLastName());
        }
        if (binding.etFullName.isShown()) {
            saveGuestProfileRequest.setFullName(binding.etFullName.getText().toString());
        } else {
            saveGuestProfileRequest.setFullName(guest.getFullName());
        }
        if (binding.etNationality.isShown()) {
            saveGuestProfileRequest.setNationality(binding.etNationality.getText().toString());
        } else {
            saveGuestProfileRequest.setNationality(guest.getNationality());
        }
        if (binding.etAddress.isShown()) {
            saveGuestProfileRequest.setAddress(binding.etAddress.getText().toString());
        } else {
            saveGuestProfileRequest.setAddress(guest.getAddress());
        }
        if (binding.etRegion.isShown()) {
            saveGuestProfileRequest.setRegion(binding.etRegion.getText().toString());
        } else {
            saveGuestProfileRequest.setRegion(guest.getRegion());
        }
        if (binding.etCountry.isShown()) {
            saveGuestProfileRequest.setCountry(binding.etCountry.getText().toString());
        } else {
            saveGuestProfileRequest.setCountry(guest.getCountry());
        }
        // The display text is parsed with the device locale and resent as "yyyy-MM-dd HH:mm:ss";
        // "5 March 1990" becomes "1990-03-05 00:00:00". Text that does not parse is logged and no
        // birthday is set on the request.
        if (binding.etBirthday.isShown()) {
            try {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat(BIRTHDAY_DATE_FORMAT, Locale.getDefault());
                java.util.Date date = sdf.parse(binding.etBirthday.getText().toString());
                calendar.setTime(date);
                SimpleDateFormat sdfToApi = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                saveGuestProfileRequest.setBirthday(sdfToApi.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Empty text becomes null. For a shown field, validate has already limited non-empty text
        // to digits between 1 and 31, so the parse sees a small number.
        if (binding.etDayOfBirth.isShown()) {
            saveGuestProfileRequest.setDayOfBirth(TextUtils.isEmpty(binding.etDayOfBirth.getText().toString()) ? null : Integer.parseInt(binding.etDayOfBirth.getText().toString()));
        } else {
            saveGuestProfileRequest.setDayOfBirth(guest.getDayOfBirth());
        }
        if (binding.etMonthOfBirth.isShown()) {
            // monthNumber is 0-based like Calendar.MONTH, while the API expects 1 to 12. For
            // example, March is held as 2 and sent as 3. A shown month field that was never set is
            // empty and sent as null, like the day and year.
            saveGuestProfileRequest.setMonthOfBirth(TextUtils.isEmpty(binding.etMonthOfBirth.getText().toString()) ? null : monthNumber + 1);
        } else {
            saveGuestProfileRequest.setMonthOfBirth(guest.getMonthOfBirth());
        }
        if (binding.etYearOfBirth.isShown()) {
            // Empty text becomes null, the same as for the day; otherwise the text is parsed as
            // the year number.
            saveGuestProfileRequest.setYearOfBirth(TextUtils.isEmpty(binding.etYearOfBirth.getText().toString()) ? null : Integer.parseInt(binding.etYearOfBirth.getText().toString()));
        } else {
            saveGuestProfileRequest.setYearOfBirth(guest.getYearOfBirth());
        }
        if (binding.spinnerGender.isShown()) {
            // The selected entry's text value is parsed back to the number; the title and none
            // entries both send 3.
            saveGuestProfileRequest.setGender(Integer.parseInt(((SpinnerValue) binding.spinnerGender.getSelectedItem()).getValue()));
        } else {
            saveGuestProfileRequest.setGender(guest.getGender());
        }
        if (binding.etSkype.isShown()) {
            saveGuestProfileRequest.setSkype(binding.etSkype.getText().toString());
        } else {
            saveGuestProfileRequest.setSkype(guest.getSkype());
        }
        if (binding.etTeams.isShown()) {
            saveGuestProfileRequest.setTeams(binding.etTeams.getText().toString());
        } else {
            saveGuestProfileRequest.setTeams(guest.getTeams());
        }
        if (binding.etUserDefinedField1.isShown()) {
            saveGuestProfileRequest.setUserDefinedField1(binding.etUserDefinedField1.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField1(guest.getUserDefinedField1());
        }
        if (binding.etUserDefinedField2.isShown()) {
            saveGuestProfileRequest.setUserDefinedField2(binding.etUserDefinedField2.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField2(guest.getUserDefinedField2());
        }
        if (binding.etUserDefinedField3.isShown()) {
            saveGuestProfileRequest.setUserDefinedField3(binding.etUserDefinedField3.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField3(guest.getUserDefinedField3());
        }
        if (binding.etUserDefinedField4.isShown()) {
            saveGuestProfileRequest.setUserDefinedField4(binding.etUserDefinedField4.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField4(guest.getUserDefinedField4());
        }
        if (binding.etUserDefinedField5.isShown()) {
            saveGuestProfileRequest.setUserDefinedField5(binding.etUserDefinedField5.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField5(guest.getUserDefinedField5());
        }
        if (binding.etUserDefinedField6.isShown()) {
            saveGuestProfileRequest.setUserDefinedField6(binding.etUserDefinedField6.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField6(guest.getUserDefinedField6());
        }
        if (binding.etUserDefinedField7.isShown()) {
            saveGuestProfileRequest.setUserDefinedField7(binding.etUserDefinedField7.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField7(guest.getUserDefinedField7());
        }
        if (binding.etUserDefinedField8.isShown()) {
            saveGuestProfileRequest.setUserDefinedField8(binding.etUserDefinedField8.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField8(guest.getUserDefinedField8());
        }
        if (binding.etUserDefinedField9.isShown()) {
            saveGuestProfileRequest.setUserDefinedField9(binding.etUserDefinedField9.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField9(guest.getUserDefinedField9());
        }
        if (binding.etUserDefinedField10.isShown()) {
            saveGuestProfileRequest.setUserDefinedField10(binding.etUserDefinedField10.getText().toString());
        } else {
            saveGuestProfileRequest.setUserDefinedField10(guest.getUserDefinedField10());
        }
        // With the spinner shown, the selected entry's id is sent. When it is hidden and the guest
        // has no language, the request's language is not set at all rather than set to null.
        if (binding.spinnerPreferredLanguage.isShown()) {
            saveGuestProfileRequest.setPrefferedLangId(Long.parseLong(((SpinnerValue) binding.spinnerPreferredLanguage.getSelectedItem()).getValue()));
        } else if (guest.getPrefferedLangId() != null) {
            saveGuestProfileRequest.setPrefferedLangId(guest.getPrefferedLangId());
        }
        // The voucher e-mail setting is not on this form; the stored value is sent unchanged, so the
        // copy back into the guest after the save keeps it.
        saveGuestProfileRequest.setSendEmailWithVoucher(guest.getSendEmailWithVoucher());
        Call<BaseResponse> saveGuestCall = RaldeRelApplication.getRaldeRelClient().getRaldeRelService().saveGuestProfile(saveGuestProfileRequest);
        saveGuestCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();

                // Success needs both a 2xx answer and the success status in the body; a 2xx answer
                // carrying any other status takes the error dialog branch.
                if (response.isSuccessful() && response.body().getStatusId() == ApiStatus.SUCCESS.getCode()) {
                    // The sent values are written back into guest, so the form's guest matches
                    // what the server accepted without another fetch, and the stored and broadcast
                    // guest below carries them.
                    guest.setFirstName(saveGuestProfileRequest.getFirstName());
                    guest.setLastName(saveGuestProfileRequest.getLastName());
                    guest.setFullName(saveGuestProfileRequest.getFullName());
                    guest.setNationality(saveGuestProfileRequest.getNationality());
                    guest.setAddress(saveGuestProfileRequest.getAddress());
                    guest.setRegion(saveGuestProfileRequest.getRegion());
                    guest.setCountry(saveGuestProfileRequest.getCountry());
                    guest.setDayOfBirth(saveGuestProfileRequest.getDayOfBirth());
                    guest.setMonthOfBirth(saveGuestProfileRequest.getMonthOfBirth());
                    guest.setYearOfBirth(saveGuestProfileRequest.getYearOfBirth());
                    guest.setGender(saveGuestProfileRequest.getGender());
                    guest.setSkype(saveGuestProfileRequest.getSkype());
                    guest.setTeams(saveGuestProfileRequest.getTeams());
                    guest.setUserDefinedField1(saveGuestProfileRequest.getUserDefinedField1());
                    guest.setUserDefinedField2(saveGuestProfileRequest.getUserDefinedField2());
                    guest.setUserDefinedField3(saveGuestProfileRequest.getUserDefinedField3());
                    guest.setUserDefinedField4(saveGuestProfileRequest.getUserDefinedField4());
                    guest.setUserDefinedField5(saveGuestProfileRequest.getUserDefinedField5());
                    guest.setUserDefinedField6(saveGuestProfileRequest.getUserDefinedField6());
                    guest.setUserDefinedField7(saveGuestProfileRequest.getUserDefinedField7());
                    guest.setUserDefinedField8(saveGuestProfileRequest.getUserDefinedField8());
                    guest.setUserDefinedField9(saveGuestProfileRequest.getUserDefinedField9());
                    guest.setUserDefinedField10(saveGuestProfileRequest.getUserDefinedField10());
                    guest.setSendEmailWithVoucher(saveGuestProfileRequest.getSendEmailWithVoucher());

                    getCurrentProgramData().setGuest(guest);
                    // The profile screens show the stored guest and refresh on this event.
                    databaseHelper.saveGuest(guest);
                    ui.support.EventBus.INSTANCE.post(new ui.support.ProfileUpdatedEvent());
                    // The listener is told even when the fragment is no longer added, because this
                    // runs before the isAdded check.
                    if (onProfileEditListener != null) {
                        onProfileEditListener.onProfileEdit(guest);
                    }

                    // A reply after the form has gone keeps the saved values but shows nothing.
                    if (!isAdded()) return;
                    ChoiceAlertDialog.Companion.make(requireContext(),
                            getString(R.string.profile_settings_saved),
                            getString(R.string.OK), null,
                            style, null, null);
                } else if (isAdded()) {
                    // Dialogs appear only while the fragment is added, because requireContext
                    // throws when it is not attached.
                    AppUtils.showBaseAlertDialog(requireContext().getString(R.string.unexpected_error_occured), requireContext(), style);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The progress bar is hidden first, whether or not the fragment is still added.
                hideProgressDialog();
                if (!isAdded()) return;
                AppUtils.showBaseAlertDialog(requireContext().getString(R.string.connection_error), requireContext(), style);
            }
        });
    }

    /**
     * Validates before sending. disableGuestFieldError clears earlier error tints only when
     * validation passes, so after a failure the tinted field stays marked while the user fixes it
     * and a dialog says fields are required.
     */
    public void onSubmitClick() {
        if (validate()) {
            disableGuestFieldError();
            saveGuest();
        } else {
            AppUtils.showBaseAlertDialog(requireContext().getString(R.string.profile_required), requireContext(), style);
        }
    }

    /**
     * Resets every input tagged with a profile field type to the border colour. Views are found by
     * the field type written as text, the same tag lookup fillForm uses; inputs that are not
     * EditText, such as spinners, keep their tint. With no field list there is nothing to reset.
     */
    private void disableGuestFieldError() {
        if (guest.getGuestProfileFields() == null) {
            return;
        }
        for (GuestProfileField guestProfileField : guest.getGuestProfileFields()) {
            View input = binding.llForm.findViewWithTag(Integer.toString(guestProfileField.getType()));
            if (input != null) {
                if (input instanceof EditText) {
                    EditText editText = (EditText) input;
                    editText.setBackgroundTintList(ColorStateList.valueOf(style.getColorForLayout(style.getBordersAndDividersColor())));
                }
            }
        }
    }

    /**
     * Tints one field with the style's alert colour; disableGuestFieldError turns all tagged
     * fields back to the border colour.
     */
    private void enableGuestFieldError(EditText editText) {
        editText.setBackgroundTintList(ColorStateList.valueOf(style.getColorForLayout(style.getAlertsColor())));
    }


    /**
     * Checks shown fields in a fixed order and stops at the first failure, tinting that field and
     * returning false; hidden fields are never checked. The required flag comes from the guest's
     * profile field whose type matches the view's tag, so each shown field is looked up in guest.
     */
    private boolean validate() {
        if (binding.etDayOfBirth.isShown()) {
            // A required day may not be empty, and any non-empty day must be digits between 1 and
            // 31: "0", "32" and "3a" fail, while "31" passes whatever the month. A non-digit text
            // fails the digits check before parseInt can run on it.
            if ((TextUtils.isEmpty(binding.etDayOfBirth.getText().toString()) && guest.getGuestProfileFieldByType(binding.etDayOfBirth.getTag()).isRequired()) || (!TextUtils.isEmpty(binding.etDayOfBirth.getText().toString()) && (!TextUtils.isDigitsOnly(binding.etDayOfBirth.getText().toString())
                    || Integer.parseInt(binding.etDayOfBirth.getText().toString()) > 31
                    || Integer.parseInt(binding.etDayOfBirth.getText().toString()) < 1))) {
                enableGuestFieldError(binding.etDayOfBirth);
                return false;
            }
        }
        if (binding.etMonthOfBirth.isShown()) {
            // Only emptiness of a required month is checked; the field holds a month name, so
            // there is no number to range-check.
            if (TextUtils.isEmpty(binding.etMonthOfBirth.getText().toString()) && guest.getGuestProfileFieldByType(binding.etMonthOfBirth.getTag()).isRequired()) {
                enableGuestFieldError(binding.etMonthOfBirth);
                return false;
            }
        }
        if (binding.etYearOfBirth.isShown()) {
            if ((!TextUtils.isDigitsOnly(binding.etYearOfBirth.getText().toString()) && guest.getGuestProfileFieldByType(binding.etYearOfBirth.getTag()).isRequired())
                    || binding.etYearOfBirth.getText().toString().length() != 4) {
                enableGuestFieldError(binding.etYearOfBirth);
                return false;
            }
        }


        // Names are checked only when the stored guest already has one. A required first name then
        // needs at least three characters after trimming: " Al " has two and fails, "Ann" passes.
        if (binding.etFirstName.isShown() && !TextUtils.isEmpty(guest.getFirstName())) {
            if (guest.getGuestProfileFieldByType(binding.etFirstName.getTag()).isRequired() && TextUtils.getTrimmedLength(binding.etFirstName.getText().toString()) < 3) {
                enableGuestFieldError(binding.etFirstName);
                return false;
            }
        }
        if (binding.etLastName.isShown() && !TextUtils.isEmpty(guest.getLastName())) {
            if (guest.getGuestProfileFieldByType(binding.etLastName.getTag()).isRequired() && TextUtils.getTrimmedLength(binding.etLastName.getText().toString()) < 3) {
                enableGuestFieldError(binding.etLastName);
                return false;
            }
        }
        // The full name uses the same stored-value condition but only needs to be non-empty.
        if (binding.etFullName.isShown() && !TextUtils.isEmpty(guest.getFullName())) {
            if (guest.getGuestProfileFieldByType(binding.etFullName.getTag()).isRequired() && TextUtils.isEmpty(binding.etFullName.getText().toString())) {
                enableGuestFieldError(binding.etFullName);
                return false;
            }
        }
        // The remaining text fields share one rule: a required field may not be empty. Whitespace
        // alone counts as filled here, unlike the trimmed name checks.
        if (binding.etNationality.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etNationality.getTag()).isRequired() && TextUtils.isEmpty(binding.etNationality.getText().toString())) {
                enableGuestFieldError(binding.etNationality);
                return false;
            }
        }
        if (binding.etAddress.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etAddress.getTag()).isRequired() && TextUtils.isEmpty(binding.etAddress.getText().toString())) {
                enableGuestFieldError(binding.etAddress);
                return false;
            }
        }
        if (binding.etRegion.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etRegion.getTag()).isRequired() && TextUtils.isEmpty(binding.etRegion.getText().toString())) {
                enableGuestFieldError(binding.etRegion);
                return false;
            }
        }
        if (binding.etCountry.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etCountry.getTag()).isRequired() && TextUtils.isEmpty(binding.etCountry.getText().toString())) {
                enableGuestFieldError(binding.etCountry);
                return false;
            }
        }
        if (binding.etBirthday.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etBirthday.getTag()).isRequired() && TextUtils.isEmpty(binding.etBirthday.getText().toString())) {
                enableGuestFieldError(binding.etBirthday);
                return false;
            }
        }
        if (binding.etSkype.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etSkype.getTag()).isRequired() && TextUtils.isEmpty(binding.etSkype.getText().toString())) {
                enableGuestFieldError(binding.etSkype);
                return false;
            }
        }
        if (binding.etTeams.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etTeams.getTag()).isRequired() && TextUtils.isEmpty(binding.etTeams.getText().toString())) {
                enableGuestFieldError(binding.etTeams);
                return false;
            }
        }
        if (binding.etUserDefinedField1.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField1.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField1.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField1);
                return false;
            }
        }
        if (binding.etUserDefinedField2.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField2.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField2.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField2);
                return false;
            }
        }
        if (binding.etUserDefinedField3.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField3.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField3.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField3);
                return false;
            }
        }
        if (binding.etUserDefinedField4.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField4.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField4.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField4);
                return false;
            }
        }
        if (binding.etUserDefinedField5.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField5.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField5.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField5);
                return false;
            }
        }
        if (binding.etUserDefinedField6.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField6.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField6.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField6);
                return false;
            }
        }
        if (binding.etUserDefinedField7.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField7.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField7.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField7);
                return false;
            }
        }
        if (binding.etUserDefinedField8.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField8.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField8.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField8);
                return false;
            }
        }
        if (binding.etUserDefinedField9.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField9.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField9.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField9);
                return false;
            }
        }
        if (binding.etUserDefinedField10.isShown()) {
            if (guest.getGuestProfileFieldByType(binding.etUserDefinedField10.getTag()).isRequired() && TextUtils.isEmpty(binding.etUserDefinedField10.getText().toString())) {
                enableGuestFieldError(binding.etUserDefinedField10);
                return false;
            }
        }
        return true;
    }

    /**
     * Reveals each view whose tag equals one of the guest's profile field types, sets its hint and
     * input type, shows the icons of shown fields, and fills every field from guest. Views with no
     * matching profile field keep whatever visibility they had. With a null guest only the photo
     * row is hidden.
     */
    private void fillForm(Guest guest) {
        if (guest != null && guest.getGuestProfileFields() != null) {
            for (GuestProfileField guestProfileField : guest.getGuestProfileFields()) {
                View input = binding.llForm.findViewWithTag(Integer.toString(guestProfileField.getType()));
                if (input != null) {
                    input.setVisibility(View.VISIBLE);
                    if (input instanceof EditText) {
                        // The field's server name becomes the hint, with the required suffix added
                        // when the field is required; without a name the layout's own hint gets
                        // the suffix.
                        if (guestProfileField.getName() != null) {
                            if (guestProfileField.isRequired()) {
                                ((EditText) input).setHint(guestProfileField.getName() + getString(R.string.required));
                            } else {
                                ((EditText) input).setHint(guestProfileField.getName());
                            }
                        } else {
                            if (guestProfileField.isRequired()) {
                                EditText editText = (EditText) input;
                                editText.setHint(editText.getHint() + getString(R.string.required));
                            }
                        }
                        // Input type and date picker behaviour follow the field's guiType; see
                        // getEditTextType.
                        getEditTextType((EditText) input, guestProfileField.getGuiType());
                    }
                }
            }
        }
        // isShown also checks the ancestors, so the photo row is hidden when the logo view is not
        // on screen or there is no guest. This method only ever hides the row.
        if (!binding.ivLogo.isShown() || guest == null) {
            binding.llPhoto.setVisibility(View.GONE);
        }
        if (guest != null) {
            // Each icon follows its field's visibility as the loop above has just set it, so this
            // block must come after the loop.
            binding.ivName.setVisibility(binding.etFirstName.isShown() ? View.VISIBLE : View.GONE);
            binding.ivLastName.setVisibility(binding.etLastName.isShown() ? View.VISIBLE : View.GONE);
            binding.ivFullName.setVisibility(binding.etFullName.isShown() ? View.VISIBLE : View.GONE);
            binding.ivLogin.setVisibility(binding.etLogin.isShown() ? View.VISIBLE : View.GONE);
            binding.ivEmail.setVisibility(binding.etEmail.isShown() ? View.VISIBLE : View.GONE);
            binding.ivPhoneNo.setVisibility(binding.etPhoneNo.isShown() ? View.VISIBLE : View.GONE);

            binding.ivNationality.setVisibility(binding.etNationality.isShown() ? View.VISIBLE : View.GONE);
            binding.ivAddress.setVisibility(binding.etAddress.isShown() ? View.VISIBLE : View.GONE);
            binding.ivDateOfBirth.setVisibility(binding.etBirthday.isShown() ? View.VISIBLE : View.GONE);
            binding.ivRegion.setVisibility(binding.etRegion.isShown() ? View.VISIBLE : View.GONE);
            binding.ivCountry.setVisibility(binding.etCountry.isShown() ? View.VISIBLE : View.GONE);
            binding.ivDayOfBirth.setVisibility(binding.etDayOfBirth.isShown() ? View.VISIBLE : View.GONE);
            binding.ivGender.setVisibility(binding.spinnerGender.isShown() ? View.VISIBLE : View.GONE);

            binding.ivSkype.setVisibility(binding.etSkype.isShown() ? View.VISIBLE : View.GONE);
            binding.ivTeams.setVisibility(binding.etTeams.isShown() ? View.VISIBLE : View.GONE);

            binding.ivLanguage.setVisibility(binding.spinnerPreferredLanguage.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField1.setVisibility(binding.etUserDefinedField1.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField2.setVisibility(binding.etUserDefinedField2.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField3.setVisibility(binding.etUserDefinedField3.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField4.setVisibility(binding.etUserDefinedField4.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField5.setVisibility(binding.etUserDefinedField5.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField6.setVisibility(binding.etUserDefinedField6.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField7.setVisibility(binding.etUserDefinedField7.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField8.setVisibility(binding.etUserDefinedField8.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField9.setVisibility(binding.etUserDefinedField9.isShown() ? View.VISIBLE : View.GONE);
            binding.ivUserDefinedField10.setVisibility(binding.etUserDefinedField10.isShown() ? View.VISIBLE : View.GONE);

            // Null values become empty text; fields the server did not list are filled too, even
            // though they stay hidden.
            binding.etFullName.setText(StringUtils.defaultString(guest.getFullName()));
            binding.etFirstName.setText(StringUtils.defaultString(guest.getFirstName()));
            binding.etLastName.setText(StringUtils.defaultString(guest.getLastName()));
            binding.etPhoneNo.setText(StringUtils.defaultString(guest.getPhoneNo()));
            binding.etNationality.setText(StringUtils.defaultString(guest.getNationality()));
            binding.etEmail.setText(StringUtils.defaultString(guest.getMail()));
            binding.etLogin.setText(StringUtils.defaultString(guest.getLogin()));

            // The server birthday is converted to the day, month name and year display form; a
            // null birthday leaves the field's current text.
            if (guest.getBirthday() != null) {
                binding.etBirthday.setText(DateUtils.INSTANCE.convertServerDate(guest.getBirthday(), "dd MMMM yyyy"));
            }
            if (guest.getYearOfBirth() != null && guest.getMonthOfBirth() != null && guest.getDayOfBirth() != null) {
                if (guest.getMonthOfBirth() > 0) {

                } else if (guest.getMonthOfBirth() == 0) {

                }
            }

            binding.etAddress.setText(StringUtils.defaultString(guest.getAddress()));
            binding.etRegion.setText(StringUtils.defaultString(guest.getRegion()));
            binding.etCountry.setText(StringUtils.defaultString(guest.getCountry()));
            if (guest.getDayOfBirth() != null) {
                binding.etDayOfBirth.setText(Integer.toString(guest.getDayOfBirth()));
            }
            if (guest.getMonthOfBirth() != null) {
                // The month field shows a localized name, so the 0-based number is kept separately
                // in monthNumber. For example, monthOfBirth 3 gives monthNumber 2 and "March" in
                // an English locale. The day (the 1st when the profile has none) is set before the
                // month so today's day cannot roll the lenient Calendar into the next month.
                monthNumber = guest.getMonthOfBirth() - 1;
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, guest.getDayOfBirth() != null ? guest.getDayOfBirth() : 1);
                calendar.set(Calendar.MONTH, guest.getMonthOfBirth() - 1);
                binding.etMonthOfBirth.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
            }
            if (guest.getYearOfBirth() != null) {
                binding.etYearOfBirth.setText(Integer.toString(guest.getYearOfBirth()));
            }

            // The logo is read from the app's files directory, where downloadImage saves it. If
            // the file is not there yet, downloadImage sets the image again once its download
            // finishes.
            if ((binding.ivLogo.getVisibility() == View.VISIBLE && guest.getLogoGuid() != null) && getContext() != null) {
                binding.ivLogo.setImageURI(Uri.fromFile(new File(getContext().getFilesDir(), guest.getLogoGuidFilename())));
            } else {
                binding.ivLogo.setImageResource(R.drawable.photo_placeholder);
            }

            // getGenderIndexByValue gives -1 when no entry matches the guest's gender, and the
            // spinner then keeps its current entry; a stored 3 selects the title.
            int genderIndex = getGenderIndexByValue(guest.getGender());
            if (genderIndex >= 0) {
                binding.spinnerGender.setSelection(genderIndex);
            }
            // A language id that is not among this program's configured languages leaves the
            // spinner on its current entry.
            if (guest.getPrefferedLangId() != null) {
                int preferredLanguageIndex = getPreferredLanguageIndexByValue(guest.getPrefferedLangId());
                if (preferredLanguageIndex >= 0) {
                    binding.spinnerPreferredLanguage.setSelection(preferredLanguageIndex);
                }
            }
            binding.etSkype.setText(StringUtils.defaultString(guest.getSkype()));
            binding.etTeams.setText(StringUtils.defaultString(guest.getTeams()));
            binding.etUserDefinedField1.setText(StringUtils.defaultString(guest.getUserDefinedField1()));
            binding.etUserDefinedField2.setText(StringUtils.defaultString(guest.getUserDefinedField2()));
            binding.etUserDefinedField3.setText(StringUtils.defaultString(guest.getUserDefinedField3()));
            binding.etUserDefinedField4.setText(StringUtils.defaultString(guest.getUserDefinedField4()));
            binding.etUserDefinedField5.setText(StringUtils.defaultString(guest.getUserDefinedField5()));
            binding.etUserDefinedField6.setText(StringUtils.defaultString(guest.getUserDefinedField6()));
            binding.etUserDefinedField7.setText(StringUtils.defaultString(guest.getUserDefinedField7()));
            binding.etUserDefinedField8.setText(StringUtils.defaultString(guest.getUserDefinedField8()));
            binding.etUserDefinedField9.setText(StringUtils.defaultString(guest.getUserDefinedField9()));
            binding.etUserDefinedField10.setText(StringUtils.defaultString(guest.getUserDefinedField10()));
        }
    }

    /**
     * Maps the field's guiType: 1 sets the no-suggestions flag, 2 makes the field non-focusable
     * and opens pickDate on tap, 3 asks for a number keyboard. Any other value leaves the layout's
     * input type as it was.
     */
    private void getEditTextType(EditText editText, int guiType) {
        switch (guiType) {
            case 1:
                editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case 2:
                editText.setFocusable(false);
                editText.setOnClickListener(view -> pickDate(editText));
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    /**
     * Returns the first entry with this code, so 3 maps to the title at index 0 and never to the
     * none entry at index 1; returns -1 when no entry matches.
     */
    private int getGenderIndexByValue(int value) {
        for (int i = 0; i < genders.length; i++) {
            if (Integer.parseInt(genders[i].getValue()) == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Linear search of the language entries by id; returns -1 when the id is not in this program's
     * configuration.
     */
    private int getPreferredLanguageIndexByValue(long value) {
        for (int i = 0; i < languages.length; i++) {
            if (Long.parseLong(languages[i].getValue()) == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Offers two choices: index 0 goes to dispatchTakePictureIntent, index 1 opens the system
     * chooser for any image. The storage permission is checked only below Android 13; from 13 on
     * the chooser opens directly.
     */
    public void onPhotoClick(View view) {
        final CharSequence[] items = {
                getString(R.string.gallery_take_photo),
                getString(R.string.gallery_choose_from_gallery)};
        AlertDialog.Builder pictureBuilder = new AlertDialog.Builder(requireContext());
        pictureBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    dispatchTakePictureIntent();
                } else if (which == 1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // When the permission is missing, only the request is made; the picker
                            // does not open on this tap.
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    REQUEST_READ_EXTERNAL_STORAGE);
                        } else {
                            Intent photoGalleryIntent = new Intent();
                            photoGalleryIntent.setType("image/*");
                            photoGalleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                            // The chooser's result comes back to activityResultLauncherGallery,
                            // which turns the returned URI into a file and uploads it.
                            photoGalleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            photoGalleryIntent.putExtra("REQUEST_CODE", REQUEST_GALLERY);
                            activityResultLauncherGallery.launch(Intent.createChooser(photoGalleryIntent, getString(R.string.gallery_select_picture)));
                        }
                    } else {
                        Intent photoGalleryIntent = new Intent();
                        photoGalleryIntent.setType("image/*");
                        photoGalleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                        photoGalleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        photoGalleryIntent.putExtra("REQUEST_CODE", REQUEST_GALLERY);
                        activityResultLauncherGallery.launch(Intent.createChooser(photoGalleryIntent, getString(R.string.gallery_select_picture)));
                    }
                }
            }
        });
        pictureBuilder.show();
    }

    /**
     * Uploads photoFile after resizeImage shrinks it, as a multipart file part plus the guest id
     * sent as a text part. A 2xx answer triggers getGuest so the new logo id and image reach the
     * form; any other answer is only logged.
     */
    private void sendPhoto() {
        CustomProgressbar.Companion.showProgressBar(requireContext(), style.getColorForLayout(style.getActiveElementsColor()), true);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), resizeImage(photoFile));
        RequestBody guestId = RequestBody.create(MediaType.parse("multipart/form-data"), Long.toString(AppPreferences.getGuestId()));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", photoFile.getName(), requestBody);
        RaldeRelApplication.getRaldeRelClient().getRaldeRelService().saveGuestProfilePhoto(body, guestId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CustomProgressbar.Companion.hideProgressBar();
                if (response.isSuccessful()) {
                    Log.v(TAG, "Response success");
                    getGuest();
                } else {
                    Log.v(TAG, "Response error");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isAdded()) AppUtils.showBaseAlertDialog(requireContext().getString(R.string.unexpected_error_occured), requireContext(), style);
                CustomProgressbar.Companion.hideProgressBar();
            }
        });
    }

    /**
     * Creates a new time-stamped file name in the app's external pictures directory and keeps it
     * in photoFile, so the camera writes there and sendPhoto reads the same file. From Android 7
     * the URI goes through the FileProvider at the package name plus ".provider", because a file
     * URI handed to another app throws there; older releases use the plain file URI.
     */
    private Uri setImageUri() {
        photoFile = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/", "avatar_" + new Date().getTime() + ".jpg");
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(requireContext(), requireContext().getApplicationContext().getPackageName() + ".provider", photoFile);
        } else {
            imgUri = Uri.fromFile(photoFile);
        }
        return imgUri;
    }

    private void dispatchTakePictureIntent() {
        // With the camera permission the capture intent gets the output URI and is launched;
        // without it a request is made with code 100, which onRequestPermissionsResult routes back
        // to this method.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no app can handle the capture intent, the tap does nothing at all.
            if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activityResultLauncherTakePhoto.launch(takePictureIntent);
            }
        } else {
            // The fragment's own requestPermissions is used so the answer arrives in this
            // fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    private void handleCameraPermissionResult(String[] permissions, int[] grantResults) {
        boolean cameraPermission = true;
        for (int i = 0; i < permissions.length; i++) {
            cameraPermission = !permissions[i].equals(Manifest.permission.CAMERA);
        }
        if (cameraPermission) {
            dispatchTakePictureIntent();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 100, the camera request, is handled here; other codes are ignored.
        switch (requestCode) {
            case 100:
                handleCameraPermissionResult(permissions, grantResults);
                break;
        }
    }

    private void dispatchCropPictureIntent() {
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            Uri imgUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imgUri = FileProvider.getUriForFile(requireContext(), getContext().getApplicationContext().getPackageName() + ".provider", photoFile);
            } else {
                imgUri = Uri.fromFile(photoFile);
            }
            cropIntent.setDataAndType(imgUri, "image/*");
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.putExtra("return-data", true);
            activityResultLauncherCropPhoto.launch(cropIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole file, scales it so the longer side is 640 px while keeping the ratio,
     * rotates it by its EXIF orientation and writes a quality 80 JPEG with the original file name
     * into the cache directory. Smaller photos are scaled up to 640 as well.
     */
    private File resizeImage(File originalImage) {
        Bitmap mutableBitmap = BitmapFactory.decodeFile(originalImage.getAbsolutePath());
        int w = mutableBitmap.getWidth();
        int h = mutableBitmap.getHeight();
        int MAX_SIZE = 640;
        Log.v(TAG, "original photo width:" + w + " height:" + h);
        // For landscape, 4000x3000 gives a rate of 6.25 and so 640x480. Otherwise, squares
        // included, the height becomes 640: 3000x4000 gives 480x640 and 500x500 gives 640x640. The
        // int cast truncates the short side.
        if (w > h) {
            float rate = w / (float) MAX_SIZE;
            w = MAX_SIZE;
            h = (int) (h / rate);
        } else {
            float rate = h / (float) MAX_SIZE;
            h = MAX_SIZE;
            w = (int) (w / rate);
        }
        Bitmap resized = Bitmap.createScaledBitmap(mutableBitmap, w, h, false);
        try {
            File resizedImage = new File(requireContext().getCacheDir(), originalImage.getName());
            resizedImage.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // The orientation is read from the original file because the scaled bitmap has no EXIF
            // data; rotating after scaling keeps the 640 limit, with width and height swapped for
            // 90 and 270 degrees.
            resized = rotateImageIfRequired(resized, originalImage.getAbsolutePath());
            resized.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] bitmapdata = bos.toByteArray();
            Log.v(TAG, "resized photo width:" + resized.getWidth() + " height:" + resized.getHeight());

            FileOutputStream fos = new FileOutputStream(resizedImage);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();

            return resizedImage;
        } catch (IOException e) {
            // On an IOException a short toast is shown and the method returns null instead of a
            // file.
            Toast.makeText(getContext(), "Error while saving photo", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the three plain rotations are applied; a normal, missing or mirrored orientation
     * returns the bitmap unchanged.
     */
    private static Bitmap rotateImageIfRequired(Bitmap img, String selectedImagePath) throws IOException {
        ExifInterface ei = new ExifInterface(selectedImagePath);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    /**
     * The input bitmap is recycled, so callers may only use the returned bitmap; resizeImage keeps
     * to this by reassigning resized to the result.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * Launchers are created in field initializers, so registration happens when the fragment is
     * constructed, before it starts, as the Activity Result API requires. On RESULT_OK the file
     * prepared by setImageUri is uploaded; a cancelled capture uploads nothing.
     */
    ActivityResultLauncher<Intent> activityResultLauncherTakePhoto = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    sendPhoto();
                }
            });

    ActivityResultLauncher<Intent> activityResultLauncherCropPhoto = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            Intent intent = result.getData();
                            Bundle extras = intent.getExtras();
                            Bitmap imageBitmap = extras.getParcelable("data");
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            byte[] bitmapdata = bos.toByteArray();
                            FileOutputStream fos = new FileOutputStream(photoFile);
                            fos.write(bitmapdata);
                            fos.flush();
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sendPhoto();
                    }
                }
            });

    /**
     * Turns the picked content URI into a file path through FileUtils, makes that file photoFile,
     * and uploads it the same way sendPhoto does, fetching the guest again on a 2xx answer.
     */
    ActivityResultLauncher<Intent> activityResultLauncherGallery = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        String path = FileUtils.makeAccessPathToUri(result.getData().getData(), getContext());
                        photoFile = new File(path);
                        // Show progress bar
                        CustomProgressbar.Companion.showProgressBar(requireContext(), style.getColorForLayout(style.getActiveElementsColor()), true);

                        // Define parts
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), resizeImage(photoFile));
                        RequestBody guestId = RequestBody.create(MediaType.parse("multipart/form-data"), Long.toString(AppPreferences.getGuestId()));
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", photoFile.getName(), requestBody);
                        Call<ResponseBody> call = RaldeRelApplication.getRaldeRelClient().getRaldeRelService().saveGuestProfilePhoto(body, guestId);
                        call.enqueue(new Callback<ResponseBody>() {

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                CustomProgressbar.Companion.hideProgressBar();
                                if (response.isSuccessful()) {
                                    Log.v(TAG, "Response success");
                                    getGuest();
                                } else {
                                    Log.v(TAG, "Response error");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                if (isAdded()) AppUtils.showBaseAlertDialog(requireContext().getString(R.string.unexpected_error_occured), requireContext(), style);
                                CustomProgressbar.Companion.hideProgressBar();
                            }
                        });
                    }
                }
            });

    /**
     * Downloads the logo only when FileUtils finds no saved file under the guest's logo file name;
     * a saved file is used as it is by fillForm. After saving, the image is set and the listener
     * told, but only while a context is still available. A failed request is ignored.
     */
    private void downloadImage(final Guest guest) {
        if (!FileUtils.isFileExist(requireContext(), guest.getLogoGuidFilename())) {
            if (getContext() == null) {
                return;
            }
            RaldeRelApplication.getRaldeRelClient().getErewardMeService()
                    .getFile(new GetFilesRequest(guest.getLogoGuid(), null, AppUtils.getMaxScreenSize(getActivity())).getQueryMap())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                if (FileUtils.saveFile(getContext(), response.body().byteStream(), guest.getLogoGuidFilename())) {
                                    Log.e(TAG, "Downloading image success");
                                    Context context = getContext();
                                    if (context != null) {
                                        binding.ivLogo.setImageURI(Uri.fromFile(new File(context.getFilesDir(), guest.getLogoGuidFilename())));
                                        if (onProfileEditListener != null) {
                                            onProfileEditListener.onProfileEdit(guest);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Opens a date picker seeded from the field's text in BIRTHDAY_DATE_FORMAT, or today when the
     * text is empty or does not parse, and writes the chosen date back in that same format, for
     * example "5 March 1990", so saveGuest can parse it again.
     */
    private void pickDate(EditText et) {
        Calendar calendar = Calendar.getInstance();
        if (!et.getText().toString().isEmpty()) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(BIRTHDAY_DATE_FORMAT, Locale.getDefault());
                java.util.Date date = sdf.parse(et.getText().toString());
                calendar.setTime(date);
            } catch (ParseException e) {
                try {
                    calendar.setTime(new java.util.Date());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                e.printStackTrace();
            }
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                // The picker's month is already 0-based like Calendar's, so it goes into the
                // calendar without adjustment.
                calendar.set(year, month, day);
                SimpleDateFormat sdf = new SimpleDateFormat(BIRTHDAY_DATE_FORMAT, Locale.getDefault());
                et.setText(sdf.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Only the profile fetch is cancelled. Save, upload and download calls keep running, and their
     * callbacks may still fire after the fragment is gone, where they show no dialog. A cancelled
     * fetch ends in onFailure, which only logs.
     */
    @Override
    public void onDestroy() {
        if (guestInfoResponseCall != null) {
            guestInfoResponseCall.cancel();
        }
        Log.v(TAG, "onDestroy");
        super.onDestroy();
    }

    private int getNationalityIndex(String code) {
        for (int i = 0; i < nationalities.length; i++) {
            if (nationalities[i].equals(code)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Receives this fragment's guest object after a successful save and after a logo download has
     * been saved.
     */
    public interface OnProfileEditListener {
        void onProfileEdit(Guest guest);
    }

    /**
     * Opens the country list and writes the chosen country's name, not its code, into the country
     * field; the listener is set after show, replacing any listener left by the phone code
     * handler.
     */
    public void onSelectCountry(View view) {
        countryPicker.show(getActivity().getSupportFragmentManager(), "COUNTRY_PICKER");
        countryPicker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                binding.etCountry.setText(name);
                countryPicker.dismiss();
            }
        });
    }

    /**
     * Called from the layout for the phone code field: picks a country and writes its dialling
     * code into the clicked field.
     */
    public void onSelectPhoneCode(View view) {
        countryPicker.show(getActivity().getSupportFragmentManager(), "PHONE_CODE_PICKER");
        countryPicker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(dialCode);
                }
                countryPicker.dismiss();
            }
        });
    }

    /**
     * Called from the layout for the default location field: lists the program's active
     * locations; the chosen one is shown in the clicked field and kept as the guest's default
     * location.
     */
    public void onSelectLocation(View view) {
        final List<com.ralderel.model.Location> locations = databaseHelper.readActiveLocations();
        // With no active locations no dialog is shown at all.
        if (locations == null || locations.isEmpty()) {
            return;
        }
        String[] names = new String[locations.size()];
        for (int i = 0; i < locations.size(); i++) {
            names[i] = locations.get(i).name;
        }
        new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> {
                    com.ralderel.model.Location location = locations.get(which);
                    if (view instanceof TextView) {
                        ((TextView) view).setText(location.name);
                    }
                    // The choice is kept only on the in-memory guest, when one is loaded; the
                    // field's text changes either way.
                    if (guest != null) {
                        guest.setDefaultLocationId(location.id);
                        guest.setDefaultLocationName(location.name);
                    }
                })
                .show();
    }

    /**
     * Writes the chosen nationality name into the nationality field, which validate then treats as
     * filled.
     */
    public void onSelectNationality(View view) {
        nationalityPicker.show(getActivity().getSupportFragmentManager(), "NATIONALITY_PICKER");
        nationalityPicker.setListener(new NationalityPickerListener() {
            @Override
            public void onSelectNationality(String name) {
                binding.etNationality.setText(name);
                nationalityPicker.dismiss();
            }
        });
    }

    /**
     * Shared by the day, month and year fields: it seeds the picker from whichever of them are
     * shown and filled, falling back to today's parts, and a choice writes all three fields
     * together and updates monthNumber, so after a pick they describe a single date.
     */
    View.OnClickListener calendarListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Calendar calendar = Calendar.getInstance();
            // Year and day are parsed from their text, while the month comes from monthNumber
            // because that field holds a name; year 1990, day 5 and monthNumber 2 open the picker
            // at 5 March 1990.
            if (binding.etYearOfBirth.isShown() && !binding.etYearOfBirth.getText().toString().isEmpty()) {
                calendar.set(Calendar.YEAR, Integer.parseInt(binding.etYearOfBirth.getText().toString()));
            }
            if (binding.etDayOfBirth.isShown() && !binding.etDayOfBirth.getText().toString().isEmpty()) {
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(binding.etDayOfBirth.getText().toString()));
            }
            if (binding.etMonthOfBirth.isShown() && !binding.etMonthOfBirth.getText().toString().isEmpty()) {
                calendar.set(Calendar.MONTH, monthNumber);
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, monthOfYear, dayOfMonth);
                    binding.etYearOfBirth.setText(String.format("%d", calendar.get(Calendar.YEAR)));
                    // Read back from the calendar so monthNumber stays 0-based: picking March
                    // stores 2 while the field shows "March".
                    monthNumber = calendar.get(Calendar.MONTH);
                    binding.etMonthOfBirth.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
                    binding.etDayOfBirth.setText(String.format("%d", calendar.get(Calendar.DAY_OF_MONTH)));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }
    };
    /**
     * Works like pickDate but is bound to the single birthday field; text that does not parse is
     * logged and the picker opens at today.
     */
    View.OnClickListener birthdayCalendarListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Calendar calendar = Calendar.getInstance();
            if (binding.etBirthday.isShown() && !binding.etBirthday.getText().toString().isEmpty()) {
                SimpleDateFormat sdf = new SimpleDateFormat(BIRTHDAY_DATE_FORMAT, Locale.getDefault());
                java.util.Date date = null;
                try {
                    date = sdf.parse(binding.etBirthday.getText().toString());
                    calendar.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, monthOfYear, dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat(BIRTHDAY_DATE_FORMAT, Locale.getDefault());
                    binding.etBirthday.setText(sdf.format(calendar.getTime()));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }
    };

    /**
     * BaseFragment uses this to get the background image, which here comes from the program style.
     */
    @Override
    public String getBackgroundGuidFile() {
        return style.getBackgroundImageGuid();
    }

    @Override
    public int getBackgroundLayout() {
        return 0;
    }
}
