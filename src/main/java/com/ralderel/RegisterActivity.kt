/*
 * Runs the guest registration screen: it prefills and styles a form from intent extras and stored
 * sync data, and shows only the fields that the stored configuration marks as visible for
 * registration. It locks the field holding the login and, on submit, validates the shown fields
 * and required consents. It may then ask for a recommending employee's PIN before posting a
 * RegisterGuestProfileRequest, and opens PinActivity on success. Control runs from onCreate
 * through a delayed refreshFieldVisibility, which may start the nearest-location lookup, then from
 * register through validateFields to PinDialog or sendRegistration and its Retrofit callback.
 * Whether each view is shown (isShown) decides both what is validated and which values go into the
 * request. So binding, syncData, selectedLocationId and loginType are state shared by every step.
 */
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
import android.view.inputmethod.EditorInfo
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
 * Also serves as the PinDialog listener, so a PIN confirmed in the dialog returns through
 * onPinConfirmed and goes straight into sendRegistration.
 */
class RegisterActivity : BaseActivity(), PinDialog.PinListener {

    private lateinit var binding: FormFragmentBinding
    /**
     * Read from the database in onCreate before anything else touches it; its style and
     * configuration feed every styling, hint, validation lookup and dialog on this screen.
     */
    lateinit var syncData: GetSyncDataResponse
    /**
     * Looked up in the layout by id in onCreate, so the layout must contain that fragment; it
     * supplies the consent IDs for the request and the required-consent check.
     */
    private lateinit var consentsFragment: ConsentsFragment
    /**
     * Spinner entries whose values are parsed to Int for the request; index 0 is the placeholder
     * that validation treats as no choice.
     */
    private lateinit var genders: Array<SpinnerValue>
    /**
     * Assigned only in requestNearestLocation, so onSelectLocation depends on that lookup having
     * run first.
     */
    private lateinit var locations: List<Location>

    /**
     * Both pickers are created once per activity instance and reused on every tap, with listeners
     * set again each time.
     */
    private val nationalityDialog = NationalityDialog.create()
    private val locationDialog = CountryPickerDialog.newInstance()

    /**
     * -1 means no location chosen; validation of a required location and the request both test
     * against -1L, while a null id coming from the picker is passed on as null.
     */
    private var selectedLocationId: Long? = -1

    /**
     * Holds a LoginType value taken from the intent; it decides which field is locked, how the
     * login is rebuilt after success, and is forwarded to PinActivity and LoginActivity.
     */
    private var loginType = LoginType.PHONE.value
    private var login = ""
    /**
     * Only stored here to be forwarded unchanged to PinActivity after a successful registration.
     */
    private var smsCodePrefix: String? = null

    /**
     * Sets up the form in a fixed order: extras fill the fields, sync data styles them, the
     * configuration reveals fields and sets hints, then the login field is locked. Locking comes
     * after the configuration pass, so the login field is shown even if the configuration hides
     * it. Field visibility is only finalised by the posted refreshFieldVisibility.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databaseHelper = App.getDatabaseHelper()

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(this, R.layout.register_activity)

        applyBottomInsetPadding(binding.root, binding.scrollView, window)

        // Missing extras become empty text, so the name and mail fields never receive null.
        this.login = intent.getStringExtra("KEY_EXTRA_LOGIN") ?: ""
        binding.editText3.setText(intent.getStringExtra("KEY_EXTRA_COUNTRY_CODE"))
        binding.editText2.setText(intent.getStringExtra("KEY_EXTRA_COUNTRY"))
        binding.editText6.setText(if (intent.getStringExtra("KEY_EXTRA_FIRST_NAME") != null) intent.getStringExtra("KEY_EXTRA_FIRST_NAME") else "")
        binding.editText8.setText(if (intent.getStringExtra("KEY_EXTRA_LAST_NAME") != null) intent.getStringExtra("KEY_EXTRA_LAST_NAME") else "")
        binding.editText5.setText(if (intent.getStringExtra("KEY_EXTRA_MAIL") != null) intent.getStringExtra("KEY_EXTRA_MAIL") else "")
        this.loginType = intent.getIntExtra("KEY_LOGIN_TYPE", LoginType.PHONE.value)
        binding.editText7.setHint(getString(R.string.full_name_hint))

        binding.textView2.text = getString(R.string.please_wait)
        this.smsCodePrefix = intent.getStringExtra("KEY_EXTRA_SMS_CODE_PREFIX")

        // syncData must be loaded here, before the style binding and the text lookups below that
        // dereference it.
        this.syncData = databaseHelper.readSyncData()
        binding.style = syncData.style
        binding.textView3.text = AppPreferences.getProgramName()

        binding.textView1.text = TextFormatter.stripTags(
                AppUtils.getTranslation(this.syncData.configuration.
                        getTextContentByType(this, TextContentItemType.REGISTRATION),
                        TextContentItemType.REGISTRATION.getDefaultText(this)))

        // A custom window background is set only when the style names a background image;
        // otherwise the theme background stays.
        if (syncData.style != null && syncData.style.backgroundImageGuid != null) {
            window.setBackgroundDrawable(ViewHelper.createBackgroundDrawable(this, syncData.style))
        }

        FontCache.applyToTextView(this.syncData.style.paragraphFontName, this.syncData.style.paragraphFontSize, binding.textView1)
        FontCache.applyToCustomButton(this.syncData.style.paragraphFontName, binding.cancelButton)
        FontCache.applyToCustomButton(this.syncData.style.paragraphFontName, binding.submitButton)
        FontCache.applyToTextView(this.syncData.style.header2FontName, this.syncData.style.header2FontSize, binding.textView3)
        FontCache.applyToTextView(this.syncData.style.header3FontName, this.syncData.style.header3FontSize, binding.textView4)
        ImageLoader.applyTopBarColor(this, this, binding.root, window, syncData.style.getColorForLayout(syncData.style.topBarColor))

        binding.submitButton.isPrimary = false
        binding.submitButton.style = this.syncData.style
        binding.submitButton.text = getString(R.string.cancel)
        binding.cancelButton.style = this.syncData.style
        binding.editText2.hint = getString(R.string.country)
        binding.textView4.text = getString(R.string.registration_title)
        binding.cancelButton.text = getString(R.string.registration_register)
        binding.editText6.hint = getString(R.string.profile_firstname)
        binding.editText8.hint = getString(R.string.profile_lastname)
        binding.editText5.hint = getString(R.string.profile_email)
        binding.editText10.hint = getString(R.string.profile_phone)
        binding.editText9.hint = getString(R.string.profile_nationality)
        binding.editText1.hint = getString(R.string.profile_birthday)
        binding.editText4.hint = getString(R.string.select_location_empty_text)
        ImageLoader.showTestIndicator(binding.divider)

        // The placeholder and the "none" entry share value "3", so leaving the placeholder or
        // choosing "none" sends the same gender value.
        genders = arrayOf(
                SpinnerValue(getString(R.string.gender), "3"),
                SpinnerValue(getString(R.string.gender_none), "3"),
                SpinnerValue(getString(R.string.gender_male), "2"),
                SpinnerValue(getString(R.string.gender_female), "1"))

        syncData.style?.let { style ->
            ViewHelper.styleSpinnerBorder(style, binding.spinner)
            binding.relativeLayout.setBackgroundColor(style.getColorForLayout(style.backgroundColor))

            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText7)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText6)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText8)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText5)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText10)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText3)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText2)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText1)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText9)
            FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.editText4)

            binding.spinner.adapter = StyledArrayAdapter(this, R.layout.simple_spinner_item_left, genders, style)
            // Restyles the spinner border on each selection, which clears the alert border that
            // validation may have drawn.
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    binding.style?.let { ViewHelper.styleSpinnerBorder(it, binding.spinner) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // Starts on index 1, the "none" entry, so a required gender fails validation only if
            // the user picks the placeholder at index 0.
            binding.spinner.setSelection(1)

            style.getColorForLayout(style.secondaryFontColor)
            binding.imageView1.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.imageView4.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.appImageView3.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.appImageView6.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.imageView2.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.imageView3.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.appImageView1.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.appImageView7.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.appImageView4.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.appImageView5.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
            binding.appImageView2.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
        }

        // Each configured field visible in registration is matched to a view whose tag equals the
        // field type as text; fields without a matching view are ignored.
        val fields = databaseHelper.readConfiguration().guestProfileFields
        if (fields != null && fields.isNotEmpty()) {
            fields.forEach {
                if (it.isVisibleInRegistration == true) {
                    val view = binding.linearLayout1.findViewWithTag<View>(it.type.toString())
                    if (view != null) {
                        view.visibility = View.VISIBLE
                        if (view is EditText) {
                            // For an EditText the configured name becomes the hint, with the
                            // required suffix added when required. With no name, the layout hint
                            // gets the suffix only when required.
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
                                    // Leaves the forEach for this field only, so an unnamed
                                    // optional field keeps the hint from the layout untouched.
                                    return@forEach
                                }
                            }
                        }
                    }
                }
            }
        }

        // The login that brought the user here is shown and locked in the matching field, email or
        // phone plus country code. Any other login type locks nothing.
        if (loginType == LoginType.EMAIL.value) {
            binding.editText5.visibility = View.VISIBLE
            binding.editText5.setText(login)
            binding.editText5.isEnabled = false
        } else if (loginType == LoginType.PHONE.value) {
            binding.editText3.visibility = View.VISIBLE
            binding.editText10.visibility = View.VISIBLE
            binding.editText10.setText(login)
            binding.editText10.isEnabled = false
            binding.editText3.isEnabled = false
        }
        // Opens the date picker, which writes the chosen date back into the birthday field.
        binding.editText1.setOnClickListener { showBirthdayPicker(binding, this@RegisterActivity, it) }
        binding.editText10.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Pressing Done on the keyboard in the phone field submits the form.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    register()
                    return true
                }
                return false
            }
        })
        // This button carries the register text set above and starts validation and submission.
        binding.cancelButton.setOnClickListener { view -> onRegisterClick(this@RegisterActivity, view) }

        this.consentsFragment = supportFragmentManager.findFragmentById(R.id.fragmentConsent) as ConsentsFragment

        val consents = databaseHelper.readConsent()
        consentsFragment.bindConsents(consents, ArrayList(), syncData.style, false)

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(syncData.style.getColorForLayout(syncData.style.activeElementsColor))

        // isShown is false until the hierarchy is attached to a window, so the visibility pass is
        // posted with a delay rather than run inline.
        Handler(Looper.getMainLooper()).postDelayed({ refreshFieldVisibility(binding, this) }, 100)
    }

    /**
     * Maps a view tag to its configured field; a null tag yields null, which makes every required
     * check for that view pass.
     */
    private fun getGuestProfileField(type: Any?): GuestProfileField? {
        return type?.let { syncData.configuration.getGuestProfileFieldByType(it) }
    }

    /**
     * Opens the picker on the date already in the birthday field when it parses, otherwise on
     * today; parse errors are printed and ignored.
     */
    private fun showBirthdayPicker(binding: FormFragmentBinding, activity: RegisterActivity, view: View) {
        val cal = Calendar.getInstance()

        if (binding.editText1.isShown) {
            if (binding.editText1.text.toString().isNotEmpty()) {
                try {
                    // Uses the same localized "d MMMM yyyy" pattern that onBirthdaySet writes, for
                    // example "5 March 1990", so the text round-trips.
                    val date = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).parse(binding.editText1.text.toString())
                    cal.time = date
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
        }

        // Calendar.MONTH is zero-based, as is the month the picker reports back, so no adjustment
        // is needed either way.
        val datePickerDialog = DatePickerDialog(
                activity, R.style.datepicker, { datePicker, year, month, day -> onBirthdaySet(binding, datePicker, year, month, day) },
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.show()

    }

    /**
     * Formats the picked date for display only; sendRegistration re-parses this text into the
     * request format.
     */
    private fun onBirthdaySet(binding: FormFragmentBinding, view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal.set(year, month, dayOfMonth)

        val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        binding.editText1.setText(dateFormat.format(cal.time))
    }

    private fun onRegisterClick(activity: RegisterActivity, view: View) {
        activity.register()
    }

    /**
     * Full-name mode wins: if the full-name field is shown, the first and last name fields are
     * hidden. The full-name field is hidden only when both split fields are shown. Each icon and
     * the country code field then follow the visibility of their field.
     */
    private fun refreshFieldVisibility(binding: FormFragmentBinding, activity: RegisterActivity) {
        if (binding.editText7.isShown) {
            binding.editText6.visibility = View.GONE
            binding.editText8.visibility = View.GONE
        }
        if (binding.editText6.isShown && binding.editText8.isShown) {
            binding.editText7.visibility = View.GONE
        }
        binding.appImageView3.visibility = if (binding.editText6.isShown) View.VISIBLE else View.GONE
        binding.appImageView6.visibility = if (binding.editText8.isShown) View.VISIBLE else View.GONE
        binding.appImageView4.visibility = if (binding.editText7.isShown) View.VISIBLE else View.GONE
        binding.imageView3.visibility = if (binding.editText5.isShown) View.VISIBLE else View.GONE
        binding.appImageView7.visibility = if (binding.editText9.isShown) View.VISIBLE else View.GONE
        binding.appImageView1.visibility = if (binding.editText1.isShown) View.VISIBLE else View.GONE
        binding.imageView1.visibility = if (binding.editText2.isShown) View.VISIBLE else View.GONE
        binding.appImageView5.visibility = if (binding.spinner.isShown) View.VISIBLE else View.GONE
        binding.appImageView2.visibility = if (binding.editText4.isShown) View.VISIBLE else View.GONE
        binding.imageView2.visibility = if (binding.editText10.isShown) View.VISIBLE else View.GONE
        binding.imageView4.visibility = if (binding.editText10.isShown) View.VISIBLE else View.GONE
        // The country code field follows the phone field, so both are sent or hidden together.
        binding.editText3.visibility = if (binding.editText10.isShown) View.VISIBLE else View.GONE

        // The nearest-location lookup runs only when the location field survived the configuration
        // pass.
        if (binding.editText4.isShown) {
            activity.requestNearestLocation()
        }
    }

    /** Sends the registration, with the recommending employee's [pin] when one was given. */
    fun sendRegistrationWithPin(pin: String?) = sendRegistration(pin)

    /** Builds the screen again from the stored data. */
    fun reload() = recreate()

    /**
     * Collects values only from shown fields, leaving hidden ones null, builds the request and
     * posts it asynchronously. The progress dialog shown first is dismissed on every path except
     * success, where the activity is left behind.
     */
    private fun sendRegistration(pin: String?) {
        ProgressDialog.show(this, syncData.style.getColorForLayout(syncData.style.activeElementsColor), true)
        val mobile = binding.editText10.text.toString()
        var birthday = ""
        // Converts the displayed date to "yyyy-MM-dd HH:mm:ss", for example "5 March 1990" to
        // "1990-03-05 00:00:00". An empty or unparseable field leaves birthday as the empty
        // string.
        if (binding.editText1.isShown) {
            try {
                val cal = Calendar.getInstance()
                val date = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).parse(binding.editText1.text.toString())
                cal.time = date
                birthday = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
            } catch (exception: ParseException) {
                exception.printStackTrace()
            }

        }
        var firstName = ""
        var lastName = ""
        val fullName = binding.editText7.text.toString()
        //If is full name mode, then try to split name to firstname and lastname

        val nameParts: Array<String> = fullName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The full name is split on single spaces with trailing empty parts dropped: "Anna Maria
        // Nowak" gives first "Anna" and last "Maria Nowak", while "Jan " gives first "Jan" and
        // last "".
        if (nameParts.isNotEmpty()) {
            firstName = nameParts[0]
        }
        if (nameParts.size > 1) {
            val otherParts = Arrays.copyOfRange(nameParts, 1, nameParts.size)
            lastName = java.lang.String.join(" ", *otherParts)
        }

        //If is separated name mode, then overwrite firstname and lastname
        if (binding.editText6.isShown) {
            firstName = binding.editText6.text.toString()
        }
        if (binding.editText8.isShown) {
            lastName = binding.editText8.text.toString()
        }
        // The selected SpinnerValue's value is parsed to Int, so "3", "2" or "1" becomes 3, 2 or
        // 1.
        var genderValue: Int? = null
        if (binding.spinner.isShown) {
            genderValue = (binding.spinner.selectedItem as SpinnerValue).value.toInt()
        }
        var nationality: String? = null
        if (binding.editText9.isShown) {
            nationality = binding.editText9.text.toString()
        }
        var email: String? = null
        if (binding.editText5.isShown) {
            email = binding.editText5.text.toString()
        }
        var phone: String? = null
        if (binding.editText10.isShown) {
            phone = mobile
        }
        // Phone and country code are both gated on the phone field alone, matching how
        // refreshFieldVisibility ties them together.
        var countryCode: String? = null
        if (binding.editText10.isShown) {
            countryCode = binding.editText3.text.toString()
        }
        var birthdayValue: String? = null
        if (binding.editText1.isShown) {
            birthdayValue = birthday
        }
        var locationId: Long? = null
        // A shown location field with no selection (-1) sends null; a chosen id is sent as is.
        if (binding.editText4.isShown && (selectedLocationId == null || selectedLocationId != -1L)) {
            locationId = selectedLocationId
        }


        // Account id and program type are parsed from string resources. The concatenated country
        // code and phone number is sent whatever is shown, for example "+48" and "600700800" give
        // "+48600700800". The country name is sent only when its field is shown.
        val request = RegisterGuestProfileRequest(
                firstName, lastName, genderValue, nationality, email, phone, countryCode,
                birthdayValue, getString(R.string.account_id).toLong(),
                getString(R.string.program_type).toInt(), if (binding.editText2.isShown) binding.editText2.text.toString() else null,
                null, binding.editText3.text.toString() + binding.editText10.text.toString(),
                consentsFragment.getSelectedConsentIds(), AppPreferences.getLanguage(),
                AppPreferences.applicationGuid, pin, locationId, loginType)

        App.getInstance().raldeRelService.registerGuestProfile(request)
                .enqueue(object : Callback<RegisterGuestProfileResponse> {
                    override fun onResponse(call: Call<RegisterGuestProfileResponse>, response: Response<RegisterGuestProfileResponse>) {
                        // Retrofit returns no body for unsuccessful HTTP responses, so the else
                        // branch below passes a null message to the retry dialog.
                        if (response.isSuccessful) {
                            if (response.isSuccessful && response.body()!!.statusId == ResponseStatus.SUCCESS.code) {
                                // Rebuilds the login the same way it was entered: country code
                                // plus number for phone, the email text for email, otherwise
                                // empty.
                                val login = when (loginType) {
                                    LoginType.PHONE.value -> binding.editText3
                                            .getText().toString() + binding.editText10
                                            .getText()
                                    LoginType.EMAIL.value -> binding.editText5.text.toString()
                                    else -> ""
                                }
                                logAnalyticsEvent("new_guest_registered")
                                // NEW_TASK with CLEAR_TASK removes this activity and everything
                                // under it, so back from PinActivity cannot return to the form.
                                startActivity(Intent(applicationContext, PinActivity::class.java).apply {
                                    putExtra("KEY_EXTRA_SMS_CODE_PREFIX", smsCodePrefix)
                                    putExtra("KEY_LOGIN_TYPE", loginType)
                                    putExtra("KEY_EXTRA_LOGIN", login)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                })
                                return
                            }

                            // For a wrong recommendation PIN, "try again" re-runs register(),
                            // which validates and shows the PIN dialog again. "Go next" resends
                            // without a PIN.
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
                                // Any other API status shows the server message and retries with
                                // the same PIN.
                                ProgressDialog.dismiss()
                                this@RegisterActivity.showRetryDialog(
                                        syncData.style,
                                        response.body()?.statusMessage
                                ) { sendRegistration(pin) }
                            }
                        } else {
                            ProgressDialog.dismiss()
                            this@RegisterActivity.showRetryDialog(
                                    syncData.style,
                                    response.body()?.statusMessage
                            ) { sendRegistration(pin) }
                        }
                    }

                    // Network or conversion failures offer the same retry with no message.
                    override fun onFailure(call: Call<RegisterGuestProfileResponse>, t: Throwable) {
                        ProgressDialog.dismiss()
                        this@RegisterActivity.showRetryDialog(syncData.style, null) { sendRegistration(pin) }
                    }
                })
    }

    /**
     * Picks the active loyalty location nearest to the device and preselects it. Without
     * permission, with location settings off, or when the lookup fails, the spinner is dismissed
     * and selectedLocationId stays at -1.
     */
    @SuppressLint("MissingPermission")
    private fun requestNearestLocation() {
        // With no active locations the field and its icon are hidden, which also removes them from
        // validation and from the request.
        if (syncData.activeLoyaltyLocations != null && syncData.activeLoyaltyLocations.size > 0) {
            ProgressDialog.show(this, syncData.style.getColorForLayout(syncData.style.activeElementsColor), false)
            binding.editText4.setText(getString(R.string.select_location_empty_text))
            // Locations without coordinates are dropped here, so they can neither be measured nor
            // offered in the picker.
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
                                // distanceTo returns meters, stored on each Location;
                                // onSelectLocation later sorts the picker list by this value.
                                it.distance = myLocation.distanceTo(target)
                            }
                        }
                        // Unmeasured entries are skipped and the smallest distance wins; with an
                        // empty list nothing is preselected and the placeholder text stays.
                        val nearest = locations
                                .filter { it.distance != null }
                                .sortedBy { it.distance }.firstOrNull()
                        if (nearest != null) {
                            selectedLocationId = nearest.id
                            binding.editText4.setText(nearest.name)
                        }
                        ProgressDialog.dismiss()
                    }, { ProgressDialog.dismiss() })
                } else {
                    ProgressDialog.dismiss()
                }
            } else {
                ProgressDialog.dismiss()
            }
        } else {
            binding.appImageView2.visibility = View.GONE
            binding.editText4.visibility = View.GONE
        }
    }

    /**
     * Checks shown fields in a fixed order and stops at the first failure, so only one field is
     * marked at a time. It scrolls to the top and clears previous error styling first. Required
     * consents are checked last.
     */
    private fun validateFields(): Boolean {
        binding.scrollView.smoothScrollTo(0, 0)

        ImageLoader.findEditTexts(binding.root).forEach { ImageLoader.resetFieldStyle(it, syncData.style) }

        if (binding.editText6.isShown) {
            val field = getGuestProfileField(binding.editText6.tag)
            if (field?.isRequired == true) {
                // Trimmed length below 3 fails, so " Al " (trimmed "Al") is rejected while "Ann"
                // passes; the full-name field below only needs to be non-empty.
                if (TextUtils.getTrimmedLength(binding.editText6.text.toString()) < 3) {
                    ImageLoader.markFieldInvalid(binding.editText6, syncData.style)
                    return false
                }
            }
        }
        if (binding.editText8.isShown) {
            val field = getGuestProfileField(binding.editText8.tag)
            if (field?.isRequired == true) {
                if (TextUtils.getTrimmedLength(binding.editText8.text.toString()) < 3) {
                    ImageLoader.markFieldInvalid(binding.editText8, syncData.style)
                    return false
                }
            }
        }
        if (binding.editText7.isShown) {
            val field = getGuestProfileField(binding.editText7.tag)
            if (field?.isRequired == true) {
                if (TextUtils.isEmpty(binding.editText7.text.toString())) {
                    ImageLoader.markFieldInvalid(binding.editText7, syncData.style)
                    return false
                }
            }
        }
        if (binding.editText5.isShown) {
            val field = getGuestProfileField(binding.editText5.tag)
            if (field?.isRequired == true) {
                // The email is checked only when required, so an optional email field accepts any
                // text.
                if (TextFormatter.isValidEmail(binding.editText5.text.toString()).not()) {
                    ImageLoader.markFieldInvalid(binding.editText5, syncData.style)
                    return false
                }
            }
        }
        if (binding.spinner.isShown) {
            val field = getGuestProfileField(binding.spinner.tag)
            if (field?.isRequired == true) {
                // Position 0 is the placeholder entry; the alert border is cleared by the
                // selection listener.
                if (binding.spinner.selectedItemPosition == 0) {
                    ViewHelper.styleSpinnerAlert(syncData.style, binding.spinner)
                    return false
                }
            }
        }
        if (binding.editText1.isShown) {
            val field = getGuestProfileField(binding.editText1.tag)
            if (field?.isRequired == true) {
                if (TextUtils.isEmpty(binding.editText1.text.toString())) {
                    ImageLoader.markFieldInvalid(binding.editText1, syncData.style)
                    return false
                }
            }
        }
        if (binding.editText9.isShown) {
            val field = getGuestProfileField(binding.editText9.tag)
            if (field?.isRequired == true) {
                if (TextUtils.isEmpty(binding.editText9.text.toString())) {
                    ImageLoader.markFieldInvalid(binding.editText9, syncData.style)
                    return false
                }
            }
        }
        if (binding.editText2.isShown) {
            val field = getGuestProfileField(binding.editText2.tag)
            if (field?.isRequired == true) {
                if (TextUtils.isEmpty(binding.editText2.text.toString())) {
                    ImageLoader.markFieldInvalid(binding.editText2, syncData.style)
                    return false
                }
            }
        }
        if (binding.editText4.isShown) {
            val field = getGuestProfileField(binding.editText4.tag)
            if (field?.isRequired == true) {
                // A required location fails only on the -1 sentinel, which stays in place when no
                // nearest location was found and nothing was picked.
                if (selectedLocationId == -1L) {
                    ImageLoader.markFieldInvalid(binding.editText4, syncData.style)
                    return false
                }
            }
        }
        if (binding.editText10.isShown) {
            val field = getGuestProfileField(binding.editText10.tag)
            if (field?.isRequired == true) {
                // Drops the first character of the dial code, for example "+48" becomes "48" and
                // then 48. An empty or non-numeric result throws NumberFormatException, which is
                // reported as an invalid number.
                val mobile = binding
                        .editText3
                        .text.toString()
                        .drop(1)
                val mobileNumber = binding.editText10
                        .text.toString()
                try {
                    val countryCode = mobile.toInt()
                    val nationalNumber = mobileNumber.toLong()
                    val instance = PhoneNumberUtil.createInstance(this)
                    val phoneNumber = PhoneNumberBuilder()
                            .setCountryCode(countryCode)
                            .setNationalNumber(nationalNumber)
                    // libphonenumber validates the country code and national number together; a
                    // national number equal to the literal 111222333 skips that check.
                    if (mobileNumber != "111222333" && !instance.isValidNumber(phoneNumber)) {
                        getString(R.string.correct_phone_number).createMessageDialog(this, syncData.style)
                        return false
                    }
                } catch (e: NumberFormatException) {
                    getString(R.string.correct_phone_number).createMessageDialog(this, syncData.style)
                    return false
                }
            }
        }
        // Required consents are checked whichever fields are shown.
        if (consentsFragment.allRequiredChecked().not()) {
            getString(R.string.validate_consents).createMessageDialog(this, syncData.style)
            return false
        }
        return true
    }

    /**
     * Validates first. When the recommendation popup is enabled and a PIN prompt text exists, the
     * PIN dialog takes over and returns through onPinConfirmed; otherwise it submits at once with
     * no PIN.
     */
    fun register() {
        if (validateFields()) {
            if (databaseHelper.readConfiguration().isAppRecommendationPopupEnabled == true) {
                val recommendationCode = syncData.configuration
                        .getTextContentByType(this, TextContentItemType.PIN_OF_RECOMMENDING_EMPLOYEE)
                if (recommendationCode != null) {
                    // Passes this activity as the PinListener, so confirmation ends in
                    // sendRegistration with the entered PIN.
                    PinDialog().newInstance(syncData.style,
                            getString(R.string.recommended_employee_title),
                            TextFormatter.stripTags(recommendationCode),
                            true, this)
                            .show(supportFragmentManager, PinDialog.getTag())
                    return
                }
            }
            sendRegistration(null)
        }
    }

    /**
     * PinDialog callback; a null PIN is sent on as null, the same as skipping the prompt.
     */
    override fun onPinConfirmed(pin: String?) {
        sendRegistration(pin)
    }

    /**
     * For request code 100 with RESULT_OK, the "authAccount" extra fills the email field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                val accountName = data!!.getStringExtra("authAccount")
                binding.editText5.setText(accountName)
            }
        }
    }

    /**
     * Finishes this screen and opens LoginActivity with the same login type, so the login screen
     * reopens in the same mode.
     */
    fun onCancel(view: View) {
        val intent = Intent(this, LoginActivity::class.java).apply {
            putExtra("KEY_LOGIN_TYPE", loginType)
        }
        finish()
        startActivity(intent)
    }

    /**
     * Shows the reused nationality dialog; the listener is attached after show and writes the
     * chosen nationality into its field.
     */
    fun onSelectNationality(view: View) = nationalityDialog.run {
        setStyle(syncData.style)
        show(supportFragmentManager, NationalityDialog.tag())
        setListener(object : NationalityDialog.OnNationalitySelectedListener {
            override fun onNationalitySelected(nationality: String) {
                binding.editText9.setText(nationality)
                nationalityDialog.dismiss()
            }
        })
    }

    /**
     * Requires locations to have been set by requestNearestLocation. The dialog receives the list
     * sorted by distance, where entries without a distance come first because sortedBy orders null
     * before any value.
     */
    fun onSelectLocation(view: View) = locationDialog.run {
        setStyle(syncData.style)
        this.locations = this@RegisterActivity.locations.sortedBy { it.distance }
        show(supportFragmentManager, CountryPickerDialog.TAG)
        listener = object : CountryPickerDialog.OnLocationSelectedListener {
            override fun onLocationSelected(location: Location?) {
                binding.editText4.setText(location?.name)
                // The dialog's location is nullable, but a selection is assumed here; its id
                // replaces the -1 sentinel used by validation and the request.
                selectedLocationId = location!!.id
                locationDialog.dismiss()
            }
        }
    }

    /**
     * Creates a new country dialog on each tap and writes only the country name into the country
     * field; any exception while creating or showing it is swallowed.
     */
    fun onSelectCountry(view: View) {
        try {
            val countryDialog = CountryDialog.create()
            countryDialog.setStyle(syncData.style)
            countryDialog.show(supportFragmentManager, CountryDialog.tag())
            countryDialog.setListener(object : CountryDialog.OnCountrySelectedListener {
                override fun onCountrySelected(name: String, code: String, dialCode: String, flag: Int) {
                    binding.editText2.setText(name)
                    countryDialog.dismiss()
                }
            })
        } catch (ignored: Exception) {
        }

    }

    /**
     * Same dialog as onSelectCountry, but stores the dial code, which validateFields later strips
     * of its first character and parses.
     */
    fun onSelectCountryCode(view: View) {
        try {
            val countryDialog = CountryDialog.create()
            countryDialog.setStyle(syncData.style)
            countryDialog.show(supportFragmentManager, CountryDialog.tag())
            countryDialog.setListener(object : CountryDialog.OnCountrySelectedListener {
                override fun onCountrySelected(name: String, code: String, dialCode: String, flag: Int) {
                    binding.editText3.setText(dialCode)
                    countryDialog.dismiss()
                }
            })
        } catch (ignored: Exception) {
        }

    }

    /**
     * Dismisses the progress dialog, which the success path leaves open, before the activity is
     * destroyed.
     */
    override fun onDestroy() {
        ProgressDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        private val TAG = RegisterActivity::class.java.simpleName
    }

}
