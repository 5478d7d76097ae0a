package com.ralderel

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding.FormFragmentBinding
import app.util.AppPreferences
import app.util.FontCache
import app.util.PermissionUtils
import app.util.TextFormatter
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.utils.AppUtils
import app.ui2.applyBottomInsetPadding
import app.ui2.createMessageDialog
import app.ui2.logAnalyticsEvent
import app.ui2.requestCurrentLocation
import app.ui2.showRetryDialog
import ui.support.StyledArrayAdapter
import ui.widget.ProgressDialog
import ui.countrypicker.CountryDialog
import ui.countrypicker.CountryPickerDialog
import ui.countrypicker.NationalityDialog
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber as PhoneNumberBuilder
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import enums.LoginType
import com.ralderel.webservice.model.response.ApiStatus as ResponseStatus
import com.ralderel.dialogs.DialogHelper
import com.ralderel.dialogs.PinDialog
import com.ralderel.fragments.profileFragment.ConsentsFragment
import com.ralderel.model.GuestProfileField
import com.ralderel.model.Location
import com.ralderel.model.SpinnerValue
import com.ralderel.model.TextContentItemType
import com.ralderel.webservice.model.request.RegisterGuestProfileRequest
import com.ralderel.webservice.model.response.GetSyncDataResponse
import com.ralderel.webservice.model.response.RegisterGuestProfileResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale

/**
 * Registration screen for a new guest. It is prefilled from the login screen's intent extras and
 * sends a RegisterGuestProfileRequest. On success it opens PinActivity as a fresh task.
 */
class RegisterActivity : BaseActivity(), PinDialog.PinListener {

    private lateinit var binding: FormFragmentBinding
    lateinit var syncData: GetSyncDataResponse
    private lateinit var consentsFragment: ConsentsFragment
    private lateinit var genders: Array<SpinnerValue>
    private lateinit var locations: List<Location>

    private val nationalityDialog = NationalityDialog.create()
    private val locationDialog = CountryPickerDialog.create()

    /**
     * -1 is the "nothing picked" marker. Validation and the request both compare against -1L, so a
     * real location id must never be -1.
     */
    private var selectedLocationId: Long? = -1

    private var loginType = LoginType.PHONE.value
    private var login = ""
    private var smsCodePrefix: String? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databaseHelper = App.getDatabaseHelper()

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(this, R.layout.register_activity)

        applyBottomInsetPadding(binding.root, binding.nsv, window)

        // A missing extra becomes an empty string, so the login always has a value when it is
        // copied into the email or phone field below.
        this.login = intent.getStringExtra("KEY_EXTRA_LOGIN") ?: ""
        binding.etCountryCode.setText(intent.getStringExtra("KEY_EXTRA_COUNTRY_CODE"))
        binding.etCountry.setText(intent.getStringExtra("KEY_EXTRA_COUNTRY"))
        binding.etFirstName.setText(if (intent.getStringExtra("KEY_EXTRA_FIRST_NAME") != null) intent.getStringExtra("KEY_EXTRA_FIRST_NAME") else "")
        binding.etLastName.setText(if (intent.getStringExtra("KEY_EXTRA_LAST_NAME") != null) intent.getStringExtra("KEY_EXTRA_LAST_NAME") else "")
        binding.etEmail.setText(if (intent.getStringExtra("KEY_EXTRA_MAIL") != null) intent.getStringExtra("KEY_EXTRA_MAIL") else "")
        this.loginType = intent.getIntExtra("KEY_LOGIN_TYPE", LoginType.PHONE.value)
        binding.etFullName.setHint(getString(R.string.full_name_hint))

        binding.tvPleaseWait.text = getString(R.string.please_wait)
        this.smsCodePrefix = intent.getStringExtra("KEY_EXTRA_SMS_CODE_PREFIX")

        // Everything styled below reads this sync data, so it must be loaded before any styling
        // call.
        this.syncData = databaseHelper.readSyncData()
        binding.style = syncData.style
        binding.tvProgramName.text = AppPreferences.getProgramName()

        binding.tvContent.text = TextFormatter.stripTags(
                AppUtils.getTranslation(this.syncData.configuration.
                        getTextContentByType(this, TextContentItemType.REGISTRATION),
                        TextContentItemType.REGISTRATION.getDefaultText(this)))

        // A background drawable is built only when the style names a background image; otherwise
        // the window background is left as it is.
        if (syncData.style != null && syncData.style.backgroundImageGuid != null) {
            window.setBackgroundDrawable(ViewHelper.createBackgroundDrawable(this, syncData.style))
        }

        FontCache.applyToTextView(this.syncData.style.paragraphFontName, this.syncData.style.paragraphFontSize, binding.tvContent)
        FontCache.applyToCustomButton(this.syncData.style.paragraphFontName, binding.btRegister)
        FontCache.applyToCustomButton(this.syncData.style.paragraphFontName, binding.btCancel)
        FontCache.applyToTextView(this.syncData.style.header2FontName, this.syncData.style.header2FontSize, binding.tvProgramName)
        FontCache.applyToTextView(this.syncData.style.header3FontName, this.syncData.style.header3FontSize, binding.tvRegister)
        ImageLoader.applyTopBarColor(this, this, binding.root, window, syncData.style.getColorForLayout(syncData.style.topBarColor))

        binding.btCancel.isPrimary = false
        binding.btCancel.style = this.syncData.style
        binding.btCancel.text = getString(R.string.cancel)
        binding.btRegister.style = this.syncData.style
        binding.etCountry.hint = getString(R.string.country)
        binding.tvRegister.text = getString(R.string.registration_title)
        binding.btRegister.text = getString(R.string.registration_register)
        binding.etFirstName.hint = getString(R.string.profile_firstname)
        binding.etLastName.hint = getString(R.string.profile_lastname)
        binding.etEmail.hint = getString(R.string.profile_email)
        binding.etPhone.hint = getString(R.string.profile_phone)
        binding.etNationality.hint = getString(R.string.profile_nationality)
        binding.etBirthday.hint = getString(R.string.profile_birthday)
        binding.etDefaultLocation.hint = getString(R.string.select_location_empty_text)
        ImageLoader.showTestIndicator(binding.vIsTest)

        // The first entry is a placeholder prompt. Validation rejects position 0 when gender is
        // required, even though it carries the same value "3" as the "none" entry. The values are
        // sent to the server as the integers 3, 2 and 1.
        genders = arrayOf(
                SpinnerValue(getString(R.string.gender), "3"),
                SpinnerValue(getString(R.string.gender_none), "3"),
                SpinnerValue(getString(R.string.gender_male), "2"),
                SpinnerValue(getString(R.string.gender_female), "1"))

        syncData.style?.let { style ->
            ViewHelper.styleSpinnerBorder(style, binding.spinnerGender)
            binding.backgroundView.setBackgroundColor(style.getColorForLayout(style.backgroundColor))

            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etFullName)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etFirstName)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etLastName)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etEmail)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etPhone)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etCountryCode)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etCountry)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etBirthday)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etNationality)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.etDefaultLocation)

            binding.spinnerGender.adapter = StyledArrayAdapter(this, R.layout.simple_spinner_item_left, genders, style)
            binding.spinnerGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    binding.style?.let { ViewHelper.styleSpinnerBorder(it, binding.spinnerGender) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // Preselecting index 1 ("none") means a required gender passes validation unless the
            // user goes back to the placeholder.
            binding.spinnerGender.setSelection(1)

            style.getColorForLayout(style.secondaryFontColor)
            binding.ivCountry.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivPhone.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivFirstName.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivLastName.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivCountryCode.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivEmail.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivBirthday.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivNationality.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivFullName.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivGender.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.ivDefaultLocation.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
        }

        // Each configured field is matched to a view whose tag equals the field type's string
        // form. Only fields visible in registration are turned on. A view without a matching tag
        // is ignored.
        val fields = databaseHelper.readConfiguration().guestProfileFields
        if (fields != null && fields.isNotEmpty()) {
            fields.forEach {
                if (it.isVisibleInRegistration == true) {
                    val view = binding.fieldsContainer.findViewWithTag<View>(it.type.toString())
                    if (view != null) {
                        view.visibility = View.VISIBLE
                        if (view is EditText) {
                            // Named fields take their configured name as the hint, with the
                            // required suffix when required. Unnamed required fields keep their
                            // layout hint plus the suffix. Unnamed optional fields keep the layout
                            // hint untouched.
                            view.hint = if (it.name != null && it.name.isNotEmpty()) {
                                if (it.isRequired == true) {
                                    it.name + getString(R.string.required)
                                } else {
                                    it.name
                                }
                            } else {
                                if (it.isRequired == true) {
                                    view.hint?.toString() + getString(R.string.required)
                                } else {
                                    return@forEach
                                }
                            }
                        }
                    }
                }
            }
        }

        // This runs after the configured visibility, so the field used to log in is always shown.
        // It is locked to the login value even if the configuration hides it.
        if (loginType == LoginType.EMAIL.value) {
            binding.etEmail.visibility = View.VISIBLE
            binding.etEmail.setText(login)
            binding.etEmail.isEnabled = false
        } else if (loginType == LoginType.PHONE.value) {
            binding.etCountryCode.visibility = View.VISIBLE
            binding.etPhone.visibility = View.VISIBLE
            binding.etPhone.setText(login)
            binding.etPhone.isEnabled = false
            binding.etCountryCode.isEnabled = false
        }
        binding.etBirthday.setOnClickListener { showBirthdayPicker(binding, this@RegisterActivity, it) }
        binding.etPhone.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 6 is the platform's IME_ACTION_DONE, so pressing Done on the keyboard in the
                // phone field submits the form.
                if (actionId == 6) {
                    register()
                    return true
                }
                return false
            }
        })
        binding.btRegister.setOnClickListener { view -> onRegisterClick(this@RegisterActivity, view) }

        // The consents fragment must be declared in the layout under this id; the cast fails
        // otherwise.
        this.consentsFragment = supportFragmentManager.findFragmentById(R.id.fragmentConsent) as ConsentsFragment

        val consents = databaseHelper.readConsent()
        consentsFragment.bindConsents(consents, ArrayList(), syncData.style, false)

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(syncData.style.getColorForLayout(syncData.style.activeElementsColor))

        // isShown is false until the view hierarchy is attached to a window. The visibility pass
        // is therefore posted to run after onCreate instead of being called directly.
        Handler(Looper.getMainLooper()).postDelayed({ refreshFieldVisibility(binding, this) }, 100)
    }

    private fun getGuestProfileField(type: Any?): GuestProfileField? {
        return syncData.configuration.getGuestProfileFieldByType(type)
    }

    /**
     * The picker opens on the date already in the field, or on today if the field is empty or its
     * text fails to parse. The "d MMMM yyyy" pattern must match onBirthdaySet and
     * sendRegistration, e.g. "5 March 1990" in an English locale.
     */
    private fun showBirthdayPicker(binding: FormFragmentBinding, activity: RegisterActivity, view: View) {
        val cal = Calendar.getInstance()

        if (binding.etBirthday.isShown) {
            if (binding.etBirthday.text.toString().isNotEmpty()) {
                try {
                    val date = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).parse(binding.etBirthday.text.toString())
                    cal.time = date
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
        }

        val datePickerDialog = DatePickerDialog(
                activity, R.style.datepicker, { datePicker, year, month, day -> onBirthdaySet(binding, datePicker, year, month, day) },
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.show()

    }

    private fun onBirthdaySet(binding: FormFragmentBinding, view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        // DatePicker months are zero-based like Calendar's, so they pass straight through. Only
        // the date part is formatted, so the current time of day left in the calendar has no
        // effect.
        cal.set(year, month, dayOfMonth)

        val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        binding.etBirthday.setText(dateFormat.format(cal.time))
    }

    private fun onRegisterClick(activity: RegisterActivity, view: View) {
        activity.register()
    }

    /**
     * Full name takes precedence: when it is shown, the first and last name fields are hidden.
     * Each icon then follows the visibility of its field. The country code field and its icon
     * follow the phone field.
     */
    private fun refreshFieldVisibility(binding: FormFragmentBinding, activity: RegisterActivity) {
        if (binding.etFullName.isShown) {
            binding.etFirstName.visibility = View.GONE
            binding.etLastName.visibility = View.GONE
        }
        if (binding.etFirstName.isShown && binding.etLastName.isShown) {
            binding.etFullName.visibility = View.GONE
        }
        binding.ivFirstName.visibility = if (binding.etFirstName.isShown) View.VISIBLE else View.GONE
        binding.ivLastName.visibility = if (binding.etLastName.isShown) View.VISIBLE else View.GONE
        binding.ivFullName.visibility = if (binding.etFullName.isShown) View.VISIBLE else View.GONE
        binding.ivEmail.visibility = if (binding.etEmail.isShown) View.VISIBLE else View.GONE
        binding.ivNationality.visibility = if (binding.etNationality.isShown) View.VISIBLE else View.GONE
        binding.ivBirthday.visibility = if (binding.etBirthday.isShown) View.VISIBLE else View.GONE
        binding.ivCountry.visibility = if (binding.etCountry.isShown) View.VISIBLE else View.GONE
        binding.ivGender.visibility = if (binding.spinnerGender.isShown) View.VISIBLE else View.GONE
        binding.ivDefaultLocation.visibility = if (binding.etDefaultLocation.isShown) View.VISIBLE else View.GONE
        binding.ivCountryCode.visibility = if (binding.etPhone.isShown) View.VISIBLE else View.GONE
        binding.ivPhone.visibility = if (binding.etPhone.isShown) View.VISIBLE else View.GONE
        binding.etCountryCode.visibility = if (binding.etPhone.isShown) View.VISIBLE else View.GONE

        // The nearest-location lookup starts only when the location field is visible. That lookup
        // may hide the field again if no active locations exist.
        if (binding.etDefaultLocation.isShown) {
            activity.requestNearestLocation()
        }
    }

    /**
     * pin is the recommending employee's PIN, or null when none was asked for or the user chose to
     * continue without it.
     */
    /** Sends the registration, with the recommending employee's [pin] when one was given. */
    fun sendRegistrationWithPin(pin: String?) = sendRegistration(pin)

    /** Builds the screen again from the stored data. */
    fun reload() = recreate()

    private fun sendRegistration(pin: String?) {
        ProgressDialog.show(this, syncData.style.getColorForLayout(syncData.style.activeElementsColor), true)
        val mobile = binding.etPhone.text.toString()
        var birthday = ""
        if (binding.etBirthday.isShown) {
            try {
                val cal = Calendar.getInstance()
                // The displayed date is reformatted for the server. For example, "5 March 1990"
                // becomes "1990-03-05 00:00:00", because the parsed date is at midnight. If
                // parsing fails, the empty string is sent while the field is visible.
                val date = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).parse(binding.etBirthday.text.toString())
                cal.time = date
                birthday = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
            } catch (exception: ParseException) {
                exception.printStackTrace()
            }

        }
        var firstName = ""
        var lastName = ""
        val fullName = binding.etFullName.text.toString()
        //If is full name mode, then try to split name to firstname and lastname

        val nameParts: Array<String> = fullName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (nameParts.isNotEmpty()) {
            firstName = nameParts[0]
        }
        if (nameParts.size > 1) {
            val otherParts = Arrays.copyOfRange(nameParts, 1, nameParts.size)
            lastName = java.lang.String.join(" ", *otherParts)
        }

        //If is separated name mode, then overwrite firstname and lastname
        if (binding.etFirstName.isShown) {
            firstName = binding.etFirstName.text.toString()
        }
        if (binding.etLastName.isShown) {
            lastName = binding.etLastName.text.toString()
        }
        // The spinner value string is parsed to an Int. Every entry in the genders array is
        // numeric, so toInt does not throw for them.
        var genderValue: Int? = null
        if (binding.spinnerGender.isShown) {
            genderValue = (binding.spinnerGender.selectedItem as SpinnerValue).value.toInt()
        }
        var nationality: String? = null
        if (binding.etNationality.isShown) {
            nationality = binding.etNationality.text.toString()
        }
        var email: String? = null
        if (binding.etEmail.isShown) {
            email = binding.etEmail.text.toString()
        }
        var phone: String? = null
        if (binding.etPhone.isShown) {
            phone = mobile
        }
        var countryCode: String? = null
        if (binding.etPhone.isShown) {
            countryCode = binding.etCountryCode.text.toString()
        }
        var birthdayValue: String? = null
        if (binding.etBirthday.isShown) {
            birthdayValue = birthday
        }
        // A location is sent only when the field is visible and something other than the -1 marker
        // is selected.
        var locationId: Long? = null
        if (binding.etDefaultLocation.isShown && (selectedLocationId == null || selectedLocationId != -1L)) {
            locationId = selectedLocationId
        }


        // Account id and program type come from string resources and are parsed to numbers here.
        // The country code followed by the phone number is always sent as one value, whatever the
        // login type.
        val request = RegisterGuestProfileRequest(
                firstName, lastName, genderValue, nationality, email, phone, countryCode,
                birthdayValue, getString(R.string.account_id).toLong(),
                getString(R.string.program_type).toInt(), if (binding.etCountry.isShown) binding.etCountry.text.toString() else null,
                null, binding.etCountryCode.text.toString() + binding.etPhone.text.toString(),
                consentsFragment.selectedConsentIds, AppPreferences.getLanguage(),
                AppPreferences.applicationGuid, pin, locationId, loginType)

        App.getInstance().raldeRelService.registerGuestProfile(request)
                .enqueue(object : Callback<RegisterGuestProfileResponse> {
                    override fun onResponse(call: Call<RegisterGuestProfileResponse>, response: Response<RegisterGuestProfileResponse>) {
                        if (response.isSuccessful) {
                            // Status 1 is success. The progress dialog is not dismissed on this
                            // path; onDestroy dismisses it once the task is cleared.
                            if (response.isSuccessful && response.body()!!.statusId == 1) {
                                // The login passed on is rebuilt the same way as at login: dial
                                // code plus number for phone, the email text for email.
                                val login = when (loginType) {
                                    LoginType.PHONE.value -> binding.etCountryCode
                                            .getText().toString() + binding.etPhone
                                            .getText()
                                    LoginType.EMAIL.value -> binding.etEmail.text.toString()
                                    else -> ""
                                }
                                logAnalyticsEvent("new_guest_registered")
                                startActivity(Intent(applicationContext, PinActivity::class.java).apply {
                                    putExtra("KEY_EXTRA_SMS_CODE_PREFIX", smsCodePrefix)
                                    putExtra("KEY_LOGIN_TYPE", loginType)
                                    putExtra("KEY_EXTRA_LOGIN", login)
                                    // NEW_TASK together with CLEAR_TASK removes this screen and
                                    // everything under it, so Back cannot return to the
                                    // registration form.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                })
                                return
                            }

                            // A wrong recommendation PIN offers two choices. "Try again" goes back
                            // through register(), which validates again and reshows the PIN
                            // dialog. "Go next" sends the registration again without a PIN.
                            if (response.body()!!.statusId == ResponseStatus.INCORRECT_RECOMMEND_PIN.code) {
                                ProgressDialog.dismiss()
                                DialogHelper.createDialog(
                                        this@RegisterActivity,
                                        getString(R.string.api_status_incorrect_location_pin),
                                        getString(R.string.try_again),
                                        getString(R.string.go_next),
                                        syncData.style,
                                        { register() },
                                        { sendRegistration(null) }
                                )
                            } else {
                                ProgressDialog.dismiss()
                                // Any other status retries with the same PIN.
                                this@RegisterActivity.showRetryDialog(
                                        syncData.style,
                                        response.body()?.statusMessage
                                ) { sendRegistration(pin) }
                            }
                        } else {
                            ProgressDialog.dismiss()
                            // For a non-2xx response Retrofit leaves body() null, so the retry
                            // dialog gets a null message here.
                            this@RegisterActivity.showRetryDialog(
                                    syncData.style,
                                    response.body()?.statusMessage
                            ) { sendRegistration(pin) }
                        }
                    }

                    override fun onFailure(call: Call<RegisterGuestProfileResponse>, t: Throwable) {
                        ProgressDialog.dismiss()
                        this@RegisterActivity.showRetryDialog(syncData.style, null) { sendRegistration(pin) }
                    }
                })
    }

    @SuppressLint("MissingPermission")
    private fun requestNearestLocation() {
        // Only locations with both coordinates are kept. Without location permission, or with
        // location services off, the field keeps the placeholder text and the selection is not
        // changed.
        if (syncData.activeLoyaltyLocations != null && syncData.activeLoyaltyLocations.size > 0) {
            ProgressDialog.show(this, syncData.style.getColorForLayout(syncData.style.activeElementsColor), false)
            binding.etDefaultLocation.setText(getString(R.string.select_location_empty_text))
            locations = syncData.activeLoyaltyLocations
                    .filter { it.latitude != null && it.longitude != null }

            if (PermissionUtils.hasLocationPermission(this)) {
                if (ImageLoader.checkLocationSettings(this, binding.style, false, false)) {
                    requestCurrentLocation(this, { myLocation: android.location.Location ->
                        // Measure the distance from the current position to every location
                        locations.forEach {
                            if (it.latitude != null && it.longitude != null) {
                                val target = android.location.Location(it.name)
                                target.latitude = it.latitude!!
                                target.longitude = it.longitude!!
                                // distanceTo gives metres in a straight line from the current fix.
                                // Sorting on it puts the closest location first, and that location
                                // is preselected.
                                it.distance = myLocation.distanceTo(target)
                            }
                        }
                        val nearest = locations
                                .filter { it.distance != null }
                                .sortedBy { it.distance }[0]
                        selectedLocationId = nearest.id
                        binding.etDefaultLocation.setText(nearest.name)
                        ProgressDialog.dismiss()
                    }, { ProgressDialog.dismiss() })
                } else {
                    ProgressDialog.dismiss()
                }
            } else {
                ProgressDialog.dismiss()
            }
        } else {
            // With no active locations the field is hidden. Its validation and its request value
            // are then skipped, because both check isShown.
            binding.ivDefaultLocation.visibility = View.GONE
            binding.etDefaultLocation.visibility = View.GONE
        }
    }

    /**
     * Returns at the first invalid field, so only that field is highlighted. Field styles are
     * reset first so that marks from a previous attempt do not remain. Fields that are not
     * required are never checked.
     */
    private fun validateFields(): Boolean {
        binding.nsv.P(0, 0)

        ImageLoader.findEditTexts(binding.root).forEach { ImageLoader.resetFieldStyle(it, syncData.style) }

        if (binding.etFirstName.isShown) {
            val field = getGuestProfileField(binding.etFirstName.tag)
            if (field?.isRequired == true) {
                // A required name needs at least 3 characters after trimming; for example, " Al "
                // has 2 and fails.
                if (TextUtils.getTrimmedLength(binding.etFirstName.text.toString()) < 3) {
                    ImageLoader.markFieldInvalid(binding.etFirstName, syncData.style)
                    return false
                }
            }
        }
        if (binding.etLastName.isShown) {
            val field = getGuestProfileField(binding.etLastName.tag)
            if (field?.isRequired == true) {
                if (TextUtils.getTrimmedLength(binding.etLastName.text.toString()) < 3) {
                    ImageLoader.markFieldInvalid(binding.etLastName, syncData.style)
                    return false
                }
            }
        }
        if (binding.etFullName.isShown) {
            val field = getGuestProfileField(binding.etFullName.tag)
            if (field?.isRequired == true) {
                if (TextUtils.isEmpty(binding.etFullName.text.toString())) {
                    ImageLoader.markFieldInvalid(binding.etFullName, syncData.style)
                    return false
                }
            }
        }
        if (binding.etEmail.isShown) {
            val field = getGuestProfileField(binding.etEmail.tag)
            if (field?.isRequired == true) {
                if (TextFormatter.isValidEmail(binding.etEmail.text.toString()).not()) {
                    ImageLoader.markFieldInvalid(binding.etEmail, syncData.style)
                    return false
                }
            }
        }
        if (binding.spinnerGender.isShown) {
            val field = getGuestProfileField(binding.spinnerGender.tag)
            if (field?.isRequired == true) {
                if (binding.spinnerGender.selectedItemPosition == 0) {
                    ViewHelper.styleSpinnerAlert(syncData.style, binding.spinnerGender)
                    return false
                }
            }
        }
        if (binding.etBirthday.isShown) {
            val field = getGuestProfileField(binding.etBirthday.tag)
            if (field?.isRequired == true) {
                if (TextUtils.isEmpty(binding.etBirthday.text.toString())) {
                    ImageLoader.markFieldInvalid(binding.etBirthday, syncData.style)
                    return false
                }
            }
        }
        if (binding.etNationality.isShown) {
            val field = getGuestProfileField(binding.etNationality.tag)
            if (field?.isRequired == true) {
                if (TextUtils.isEmpty(binding.etNationality.text.toString())) {
                    ImageLoader.markFieldInvalid(binding.etNationality, syncData.style)
                    return false
                }
            }
        }
        if (binding.etCountry.isShown) {
            val field = getGuestProfileField(binding.etCountry.tag)
            if (field?.isRequired == true) {
                if (TextUtils.isEmpty(binding.etCountry.text.toString())) {
                    ImageLoader.markFieldInvalid(binding.etCountry, syncData.style)
                    return false
                }
            }
        }
        if (binding.etDefaultLocation.isShown) {
            val field = getGuestProfileField(binding.etDefaultLocation.tag)
            if (field?.isRequired == true) {
                // Required location fails only while the -1 marker is still set. A
                // nearest-location result or a manual pick both replace it.
                if (selectedLocationId == -1L) {
                    ImageLoader.markFieldInvalid(binding.etDefaultLocation, syncData.style)
                    return false
                }
            }
        }
        if (binding.etPhone.isShown) {
            val field = getGuestProfileField(binding.etPhone.tag)
            if (field?.isRequired == true) {
                // The first character of the country code text is dropped before parsing, e.g.
                // "+48" gives 48. Non-numeric text in either part is caught below and shown as an
                // invalid phone number.
                val mobile = binding
                        .etCountryCode
                        .text.toString()
                        .substring(1)
                val mobileNumber = binding.etPhone
                        .text.toString()
                try {
                    val countryCode = mobile.toInt()
                    val nationalNumber = mobileNumber.toLong()
                    val instance = PhoneNumberUtil.createInstance(this)
                    val phoneNumber = PhoneNumberBuilder()
                            .setCountryCode(countryCode)
                            .setNationalNumber(nationalNumber)
                    if (mobileNumber != "111222333" && !instance.isValidNumber(phoneNumber)) {
                        getString(R.string.correct_phone_number).createMessageDialog(this, syncData.style)
                        return false
                    }
                } catch (e: NumberFormatException) {
                    getString(R.string.correct_phone_number).createMessageDialog(this, syncData.style)
                    return false
                }
                // Required consents are checked here, which happens only when the phone field is
                // shown and required.
                if (consentsFragment.allRequiredChecked().not()) {
                    getString(R.string.validate_consents).createMessageDialog(this, syncData.style)
                    return false
                }
            }
        }
        return true
    }

    /**
     * When the recommendation popup is enabled and its text exists, sending waits for the PIN
     * dialog and goes through onPinConfirmed. Otherwise registration is sent at once without a
     * PIN.
     */
    fun register() {
        if (validateFields()) {
            if (databaseHelper.readConfiguration().isAppRecommendationPopupEnabled == true) {
                val recommendationCode = syncData.configuration
                        .getTextContentByType(this, TextContentItemType.PIN_OF_RECOMMENDING_EMPLOYEE)
                if (recommendationCode != null) {
                    PinDialog().newInstance(syncData.style,
                            getString(R.string.recommended_employee_title),
                            TextFormatter.stripTags(recommendationCode),
                            true, this)
                            .show(supportFragmentManager, PinDialog.tag())
                    return
                }
            }
            sendRegistration(null)
        }
    }

    override fun onPinConfirmed(pin: String) {
        sendRegistration(pin)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // "authAccount" is the platform's account-name key; the chosen account name fills
                // the email field.
                val accountName = data!!.getStringExtra("authAccount")
                binding.etEmail.setText(accountName)
            }
        }
    }

    /**
     * The login type is handed back so the login screen can reopen in the same mode.
     */
    fun onCancel(view: View) {
        val intent = Intent(this, LoginActivity::class.java).apply {
            putExtra("KEY_LOGIN_TYPE", loginType)
        }
        finish()
        startActivity(intent)
    }

    fun onSelectNationality(view: View) = nationalityDialog.run {
        setStyle(syncData.style)
        show(supportFragmentManager, NationalityDialog.tag())
        setListener(object : NationalityDialog.OnNationalitySelectedListener {
            override fun onNationalitySelected(nationality: String) {
                binding.etNationality.setText(nationality)
                nationalityDialog.dismiss()
            }
        })
    }

    /**
     * Locations are listed nearest first. Under sortedBy, locations without a distance sort before
     * all others.
     */
    fun onSelectLocation(view: View) = locationDialog.run {
        setStyle(syncData.style)
        setLocations(locations.sortedBy { it.distance })
        show(supportFragmentManager, CountryPickerDialog.tag())
        setListener(object : CountryPickerDialog.OnLocationSelectedListener {
            override fun onLocationSelected(location: Location?) {
                binding.etDefaultLocation.setText(location?.name)
                selectedLocationId = location!!.id
                locationDialog.dismiss()
            }
        })
    }

    fun onSelectCountry(view: View) {
        try {
            val countryDialog = CountryDialog.create()
            countryDialog.setStyle(syncData.style)
            countryDialog.show(supportFragmentManager, CountryDialog.tag())
            countryDialog.setListener(object : CountryDialog.OnCountrySelectedListener {
                override fun onCountrySelected(name: String, code: String, dialCode: String, flag: Int) {
                    binding.etCountry.setText(name)
                    countryDialog.dismiss()
                }
            })
        } catch (ignored: Exception) {
        }

    }

    fun onSelectCountryCode(view: View) {
        try {
            val countryDialog = CountryDialog.create()
            countryDialog.setStyle(syncData.style)
            countryDialog.show(supportFragmentManager, CountryDialog.tag())
            countryDialog.setListener(object : CountryDialog.OnCountrySelectedListener {
                override fun onCountrySelected(name: String, code: String, dialCode: String, flag: Int) {
                    // Only the dial code is stored. Phone validation drops its first character
                    // before parsing it as a number.
                    binding.etCountryCode.setText(dialCode)
                    countryDialog.dismiss()
                }
            })
        } catch (ignored: Exception) {
        }

    }

    /**
     * Dismisses any progress dialog still open, including the one left showing after a successful
     * registration, so it does not outlive the activity.
     */
    override fun onDestroy() {
        ProgressDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        private val TAG = RegisterActivity::class.java.simpleName
    }

}
