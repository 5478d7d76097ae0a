/*
 * Runs the sign-in screen, where the user enters a phone number with a country prefix, or an
 * email, and the server is asked to send a token. onCreate reads the locally stored sync data
 * first, and every later styling step and dialog takes its colors and fonts from syncData.style.
 * Submitting goes through phoneInformationConfirmAlert, then showLocationPrompt, then submitLogin.
 * On success the user moves to PinActivity, and an unknown user is sent to RegisterActivity. A few
 * hidden codes typed into the login field skip the request. They switch the server or application
 * GUID, wipe local data and restart the app from SplashActivity.
 */
package com.ralderel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.ui.binding.FormScreenBinding2

import com.ralderel.dialogs.DialogHelper
import com.ralderel.model.Style
import com.ralderel.model.TextContentItemType
import com.ralderel.webservice.model.request.SendTokenRequest
import com.ralderel.webservice.model.response.GetSyncDataResponse
import com.ralderel.webservice.model.response.SendTokenResponse
import com.squareup.picasso.Picasso

import ui.countrypicker.CountryDialog

import enums.LoginType
import com.ralderel.webservice.model.response.ApiStatus as ResponseStatus
import enums.ServerType

import app.base.HtmlFragment

import java.io.File

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import pl.selvario.mylbpro.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.ui2.prefixWithAppName
import app.ui2.showRetryDialog
import app.ui2.showToast

import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.PermissionUtils
import app.util.TextFormatter
import app.util.ViewHelper

class LoginActivity : BaseActivity() {
    private lateinit var binding: FormScreenBinding2
    /**
     * Read from the database in onCreate and given a default Style when it has none. Nearly every
     * dialog and styling call reads syncData.style, so it must be set before any of them run.
     */
    private lateinit var syncData: GetSyncDataResponse
    /**
     * An int value of LoginType. It starts as phone and may be replaced by the KEY_LOGIN_TYPE
     * intent extra. It decides which fields are shown, how input is validated and how the login
     * string is built.
     */
    private var loginType = LoginType.PHONE.value
    private var smsCodePrefix: String? = null
    /**
     * The code returned by the country picker. It stays empty until the user picks a country and
     * is forwarded to RegisterActivity.
     */
    private var country: String = ""
    /**
     * Set to binding.rightLayout near the end of onCreate. submitLogin dereferences it with !!, so
     * a login must not be submitted before that assignment.
     */
    private var progressLayout: LinearLayout? = null
    /**
     * Created once with the activity and reused each time onSelectCountry opens it.
     */
    val countrySheet: CountryDialog = CountryDialog.newInstance()

    companion object {
        private val TAG = LoginActivity::class.java.simpleName
        // Exact strings that, when they are the whole content of the login field, pass validation
        // at once and make submitLogin switch the server or GUID instead of sending a login
        // request.
        private val DEBUG_SERVER_CODES = setOf("#01#", "#02#", "#03#", "#04#")
    }

    /**
     * Collects only the storage permissions not yet granted and asks for them in one request with
     * code 1. Nothing is requested when both are already held.
     */
    private fun requestStoragePermissions() {
        val permissionsToRequest = ArrayList<String>()

        if (
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                1
            )
        }
    }

    /**
     * Explains location collection and stores the user's choice before logging in. Declining
     * records false and submits. Accepting submits right away only when requestLocationPermission
     * returns true. When it returns false, onRequestPermissionsResult handles request code 100,
     * the code passed here, and submits from there.
     */
    private fun showLocationPrompt(view: View?) {
        val messageText = getString(
            R.string.map_collect_location_info,
            getString(R.string.app_name)
        )
        val acceptText = getString(R.string.allow)
        val rejectText = getString(R.string.deny)

        DialogHelper.createDialog(
            this,
            messageText,
            acceptText,
            rejectText,
            syncData.style,
            {
                if (PermissionUtils.requestLocationPermission(this, 100)) {
                    AppPreferences.setCollectLocation(true)
                    submitLogin()
                }
            },
            {
                AppPreferences.setCollectLocation(false)
                submitLogin()
            }
        )
    }

    /**
     * Sends the login, or handles a hidden code. It is reached from the location prompt, from the
     * permission result and from the retry dialog, so it rereads the fields each time.
     */
    private fun submitLogin() {
        // Hidden codes typed into the login field switch the server or the application GUID
        if (DEBUG_SERVER_CODES.contains(binding.secondEditText.getText().toString())) {
            when (binding.secondEditText.getText().toString()) {
                "#01#" -> {
                    AppPreferences.setServerType(ServerType.PROD.value)
                    this.showToast(this.getString(R.string.server_prod))
                }

                "#02#" -> {
                    AppPreferences.setServerType(ServerType.PREPROD.value)
                    this.showToast(this.getString(R.string.server_preprod))
                }

                "#03#" -> {
                    AppPreferences.setServerType(ServerType.TEST.value)
                    this.showToast(this.getString(R.string.server_test))
                }

                "#04#" -> {
                    // Toggles between the two GUIDs. If the stored GUID equals the production
                    // resource it switches to the test GUID, and any other stored value switches
                    // back to production.
                    if (AppPreferences.getApplicationGuid() == this.getString(R.string.application_guid)) {
                        AppPreferences.setAppGuid(this.getString(R.string.test_application_guid))
                        this.showToast(this.getString(R.string.server_test_app_guid))
                    } else {
                        AppPreferences.setAppGuid(this.getString(R.string.application_guid))
                        this.showToast(this.getString(R.string.server_prod_app_guid))
                    }
                }
            }

            // After any hidden code, the stored timestamp is reset and the saved servers cleared.
            // The admin URL and wallet client are then rebuilt from the new preferences before the
            // database is wiped.
            AppPreferences.setLongValue("KEY_MAIN_TIMESTAMP", 0L)
            AppPreferences.clearServers()
            App.setIAdminUrl(AppPreferences.getIAdminApiUrl())

            App.initWalletClient()

            databaseHelper.clearDatabase()

            // Restarting through SplashActivity and finishing this screen reloads everything for
            // the new setting. The return keeps the normal login path from running.
            startActivity(Intent(this, SplashActivity::class.java))
            finish()

            return
        }


        // validateLoginInput shows its own error dialog on failure, so nothing more is needed here
        // when it returns false.
        if (validateLoginInput()) {
            // The form stays hidden behind the progress layout until the callback restores both
            // views.
            progressLayout!!.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
            // For phone logins the prefix field and the number are joined, so "+48" and
            // "600100200" give "+48600100200". Email logins use the second field alone.
            var login = binding.firstEditText.getText().toString() + binding.secondEditText.getText().toString()

            if(loginType == LoginType.EMAIL.value){
                login = binding.secondEditText.getText().toString()
            }

            // The account_id resource is parsed as a long and sent only when it is positive. Zero
            // or a negative value sends null. A non-numeric resource would throw here.
            val accountId = java.lang.Long.parseLong(getString(R.string.account_id))

            AppPreferences.setLongValue("KEY_MAIN_TIMESTAMP", 0L)
            App.getRaldeRelClient().raldeRelService.sendToken(
                SendTokenRequest(
                    login, if (accountId > 0) accountId else null,
                    AppPreferences.getLanguage(), AppPreferences.getApplicationGuid(), loginType
                )
            ).enqueue(object : Callback<SendTokenResponse> {
                // On network failure the form comes back and a retry dialog calls submitLogin
                // again with the current field contents.
                override fun onFailure(call: Call<SendTokenResponse>, throwable: Throwable) {
                    progressLayout!!.visibility = View.GONE
                    binding.rootLayout.visibility = View.VISIBLE

                    this@LoginActivity.showRetryDialog(
                        syncData.style,
                        null
                    ) {
                        binding.rootLayout.visibility = View.VISIBLE
                        submitLogin()
                    }
                }

                override fun onResponse(
                    call: Call<SendTokenResponse>,
                    response: Response<SendTokenResponse>
                ) {
                    progressLayout!!.visibility = View.GONE
                    binding.rootLayout.visibility = View.VISIBLE

                    // A successful HTTP status is expected to carry a body, and its statusId picks
                    // the branch.
                    if (response.isSuccessful) {
                        when (response.body()!!.statusId) {
                            ResponseStatus.SUCCESS.code ->     {
                                // Success moves to PIN entry with the same joined login and type.
                                // This screen is finished, so back does not return to it.
                                startActivity(
                                    PinActivity.PinIntent(
                                        this@LoginActivity,
                                        login, loginType
                                    )
                                )
                                finish()
                            }

                            // Both not-found statuses open registration with the raw field values
                            // and the picker country rather than the joined login. This screen is
                            // not finished and stays on the back stack.
                            ResponseStatus.USER_NOT_FOUND.code,
                            ResponseStatus.USER_NOT_IN_LOYALTY_PROGRAM.code -> {
                                val registerIntent = Intent(
                                    this@LoginActivity, RegisterActivity::class.java
                                )
                                registerIntent.putExtra("KEY_LOGIN_TYPE", loginType)
                                registerIntent.putExtra(
                                    "KEY_EXTRA_SMS_CODE_PREFIX", smsCodePrefix
                                )
                                registerIntent.putExtra(
                                    "KEY_EXTRA_LOGIN", binding.secondEditText.getText().toString()
                                )
                                registerIntent.putExtra("KEY_EXTRA_COUNTRY_CODE", binding.firstEditText.getText().toString())
                                registerIntent.putExtra(
                                    "KEY_EXTRA_COUNTRY", country
                                )

                                // Guest details returned by the server prefill the registration
                                // form.
                                if (response.body()!!.guest != null) {
                                    registerIntent.putExtra(
                                        "KEY_EXTRA_FIRST_NAME", response.body()!!.guest?.firstName
                                    )
                                    registerIntent.putExtra(
                                        "KEY_EXTRA_LAST_NAME", response.body()!!.guest?.lastName
                                    )
                                    registerIntent.putExtra("KEY_EXTRA_MAIL", response.body()!!.guest?.mail)
                                }

                                this@LoginActivity.startActivity(registerIntent)
                            }

                            else -> {
                                // Any other status shows the message that
                                // ResponseStatus.getApiStatusByCode maps from its code.
                                DialogHelper.createDialog(
                                    this@LoginActivity,
                                    getString(ResponseStatus.getApiStatusByCode(response.body()!!.statusId).message),
                                    getString(R.string.OK),
                                    null,
                                    syncData.style,
                                    null,
                                    null
                                )
                            }
                        }
                    } else {
                        // A non-2xx response gets a generic error dialog and nothing else.
                        DialogHelper.createDialog(
                            this@LoginActivity,
                            getString(R.string.unexpected_error_occurred),
                            getString(R.string.OK),
                            null,
                            syncData.style,
                            null,
                            null
                        )
                    }
                }
            })
        }
    }

    /**
     * Fills the login field with the device's own number, but only when READ_PHONE_STATE is
     * already granted. Parsing with no default region needs a leading plus, so a failed parse is
     * retried with "+" prepended, and if that also fails the raw value is used. Only the national
     * part is kept, so +48600100200 becomes 600100200, which fits the separate prefix field.
     */
    private fun prefillPhoneNumber() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val phoneNumber = telephonyManager.line1Number
            if (!TextUtils.isEmpty(phoneNumber)) {
                val phoneUtil = PhoneNumberUtil.createInstance(this)
                try {
                    var phoneNumberToParse = phoneUtil.parse(phoneNumber, null)
                    binding.secondEditText.setText(
                        phoneNumberToParse.nationalNumber.toString()
                    )
                } catch (e: NumberParseException) {
                    try {
                        // Retry with the international prefix
                        val phoneNumberToParse = phoneUtil.parse("+$phoneNumber", null)
                        binding.secondEditText.setText(
                            phoneNumberToParse.nationalNumber.toString()
                        )
                    } catch (e2: NumberParseException) {
                        e2.printStackTrace()
                        binding.secondEditText.setText(phoneNumber)
                    }
                }
            }
        }
    }

    /**
     * Colors and fonts the views from syncData.style. The spinner uses a BlendModeColorFilter on
     * API 29 and up and the older PorterDuff color filter below that.
     */
    private fun applyStyling() {
        binding.progressIndicator.indeterminateTintList = ColorStateList.valueOf(
            syncData.style.getColorForLayout(syncData.style.activeElementsColor)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.progressIndicator.indeterminateDrawable!!.colorFilter = BlendModeColorFilter(
                syncData.style.getColorForLayout(syncData.style.activeElementsColor),
                BlendMode.SRC_ATOP
            )
        } else {
            binding.progressIndicator.indeterminateDrawable!!.setColorFilter(
                syncData.style.getColorForLayout(syncData.style.activeElementsColor),
                PorterDuff.Mode.SRC_IN
            )
        }

        ImageLoader.applyTopBarColor(
            this,
            this,
            binding.root,
            window,
            syncData.style.getColorForLayout(syncData.style.topBarColor)
        )

        // The background image is a file in internal storage, named by applying prefixWithAppName
        // to the GUID.
        if (syncData.style.backgroundImageGuid != null) {
            val file = syncData.style.backgroundImageGuid.prefixWithAppName()?.let { filename ->
                File(filesDir, filename)
            }
            binding.iconThree.setImageURI(Uri.fromFile(file))
        }

        binding.submitButton.setStyle(syncData.style)
        binding.submitButton.label.setText(getString(R.string.continue_text))
        binding.actionLayout.setBackgroundColor(
            syncData.style.getColorForLayout(syncData.style.backgroundColor)
        )
        binding.titleView.text = ViewHelper.getAppVersion(this)
        binding.messageView.text = getString(R.string.loading)
        binding.actionView.text = getString(R.string.welcome)
        // This default prefix may be replaced by the country picker, and validateLoginInput and
        // submitLogin both read it.
        binding.firstEditText.setText(getString(R.string.default_phone_prefix))

        FontCache.applyToCustomButton(syncData.style.paragraphFontName, binding.submitButton)
        FontCache.applyToTextView(
            syncData.style.header2FontName,
            syncData.style.header2FontSize,
            binding.hintView
        )
        FontCache.applyToTextView(
            syncData.style.header1FontName,
            syncData.style.header1FontSize,
            binding.actionView
        )
        FontCache.applyToTextView(
            syncData.style.paragraphFontName,
            syncData.style.paragraphFontSize,
            binding.subtitleView
        )
        FontCache.applyToTextView(
            syncData.style.paragraphFontName,
            syncData.style.paragraphFontSize,
            binding.titleView
        )
        FontCache.applyToTextView(
            syncData.style.paragraphFontName,
            syncData.style.paragraphFontSize,
            binding.linkView
        )
        FontCache.applyToEditText(
            syncData.style.paragraphFontName,
            syncData.style.paragraphFontSize,
            binding.firstEditText
        )
        FontCache.applyToEditText(
            syncData.style.paragraphFontName,
            syncData.style.paragraphFontSize,
            binding.secondEditText
        )
        FontCache.applyToTextView(
            syncData.style.header2FontName,
            syncData.style.header2FontSize,
            binding.messageView
        )
    }

    /**
     * Back first closes the terms overlay opened from errorView. Normal back handling runs only
     * when the overlay is already hidden.
     */
    override fun onBackPressedSupport() {
        if (binding.contentFrame.visibility == View.VISIBLE) {
            binding.contentFrame.visibility = View.GONE
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Sets up the screen in order. Sync data is read first because the welcome text, styling,
     * dialogs and terms link all use it. The login type is applied before the listeners are
     * attached, and progressLayout is assigned before the submit path can run.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PinActivity.onActivityCreated(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this, R.layout.login_activity
        ) as FormScreenBinding2

        // A missing style is replaced with a default Style, so later style reads do not hit null.
        syncData = App.databaseHelper.readSyncData()
        if (syncData.style == null) {
            syncData.style = Style()
        }

        // Any exception while reading or formatting the configured welcome text is swallowed, and
        // the subtitle stays as laid out.
        try {
            val welcomeText = syncData.configuration.getTextContentByType(
                this, TextContentItemType.LOGIN
            )
            val welcomeContent = ViewHelper.localizeText(
                welcomeText, TextContentItemType.LOGIN.getDefaultText(this)
            )
            if (welcomeContent != null) {
                val welcomeSpanned = TextFormatter.formatText(welcomeContent)
                // Formatted text that comes out empty leaves the subtitle hidden and unchanged.
                welcomeSpanned.takeIf { it.isNotEmpty() }?.let {
                    binding.subtitleView.visibility = View.VISIBLE
                    binding.subtitleView.text = it
                }
            }
        } catch (ignored: Exception) {
        }

        binding.firstEditText.setHint(getString(R.string.country))

        binding.secondEditText.hint = this.getString(R.string.phone_number_hint_text)

        // Only an explicit extra changes the login type. Email mode hides the prefix field and its
        // icon, switches the keyboard to email input and swaps the second icon.
        if (intent.hasExtra("KEY_LOGIN_TYPE")) {
            loginType = intent.getIntExtra(
                "KEY_LOGIN_TYPE",
                LoginType.PHONE.value
            )

            if (loginType == LoginType.EMAIL.value) {
                binding.secondEditText.setHint(getString(R.string.profile_email))
                binding.secondEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                binding.iconOne.visibility = View.GONE
                binding.firstEditText.visibility = View.GONE

                binding.iconTwo.setImageResource(R.drawable.ic_profile_mail)
            }
        }

        // The program name is shown and saved, because the terms link text below reads it back
        // from preferences.
        val accountInfo = databaseHelper.readAccountInfo()
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.programName)) {
            binding.hintView.text = accountInfo.programName
            AppPreferences.setProgramName(accountInfo.programName)
        }

        if (syncData.style != null) {
            binding.setStyle(syncData.style)
            applyStyling()
        }

        if (syncData.style != null) {
            binding.iconOne.setColorFilter(syncData.style.getColorForLayout(syncData.style.secondaryFontColor))
            binding.iconTwo.setColorFilter(syncData.style.getColorForLayout(syncData.style.secondaryFontColor))
        }

        if (syncData.style != null) {
            if (syncData.style.loginPageLogoGuid != null) {
                val file = syncData.style.loginPageLogoGuid.prefixWithAppName()?.let { filename ->
                    File(filesDir, filename)
                }
                // Picasso loads the logo file from internal storage into the view.
                Picasso.get().load(file!!).into(binding.iconFour)
            }
        }

        requestStoragePermissions()

        // The terms link appears only when the account has a program description file. Tapping it
        // shows the overlay and loads an HtmlFragment with the synced terms, and back hides the
        // overlay again.
        if (accountInfo?.programDescriptionFileGuid != null) {
            binding.errorView.apply {
                FontCache.applyToTextView(
                    syncData.style.paragraphFontName,
                    syncData.style.paragraphFontSize,
                    this
                )
                setOnClickListener {
                    binding.contentFrame.visibility = View.VISIBLE
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.htmlFragment,
                            HtmlFragment.create(
                                syncData.termsAndConditions,
                                null,
                                2,
                                syncData.style
                            )
                        )
                        .commit()
                }
                text = String.format(
                    "%s %s",
                    AppPreferences.getProgramName(),
                    getString(R.string.terms_and_conditions)
                )
                visibility = View.VISIBLE
            }
        }

        progressLayout = binding.rightLayout

        // Prefill only touches the number field and leaves the default prefix set in applyStyling.
        prefillPhoneNumber()

        // On the test server, a label under the form shows which server is in use.
        if (AppPreferences.matchesServerType(ServerType.TEST.value)) {
            binding.linkView.visibility = View.VISIBLE
            binding.linkView.text = getString(R.string.test_server)
        }

        ImageLoader.showTestIndicator(binding.divider)
        registerForContextMenu(binding.secondEditText)

        // Leading zeros are stripped from the login field whatever the login type, email included.
        binding.secondEditText.addTextChangedListener(LeadingZeroWatcher())

        // Tapping the background image writes the Firebase device token to the error log.
        binding.iconThree.setOnClickListener { view: View? ->
            Log.e(
                TAG,
                "Firebase device token: " + App.getFirebaseToken()
            )
        }

        // The Done key clicks the submit button. Returning false lets the editor's default Done
        // handling still run.
        binding.secondEditText
            .setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.submitButton.performClick()
                }
                false
            }
    }

    /**
     * Request code 1 is the one requestStoragePermissions uses. Here prefill is retried only if
     * READ_PHONE_STATE is among the returned permissions. Code 100 is the location request from
     * showLocationPrompt: the login goes ahead either way, and the first result sets the
     * collect-location flag.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1) {
            for (permission in permissions) {
                if (permission == Manifest.permission.READ_PHONE_STATE) {
                    prefillPhoneNumber()
                }
            }
        }

        if (requestCode == 100) {
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                submitLogin()
                AppPreferences.setCollectLocation(false)
            } else {
                AppPreferences.setCollectLocation(true)
                submitLogin()
            }
        }
    }

    /**
     * Opens the shared country sheet and applies the current style. A choice copies the dialling
     * prefix into the first field and the code into country, then closes the sheet. The listener
     * is set again each time the sheet opens.
     */
    fun onSelectCountry(view: View?) {
        countrySheet.run {
            style = syncData.style
            show(supportFragmentManager, CountryDialog.tag())

            setOnCountrySelectedListener(object : CountryDialog.OnCountrySelectedListener {
                override fun onCountrySelected(name: String, code: String, prefixCountry: String, flag: Int) {
                    binding.firstEditText.setText(prefixCountry)
                    this@LoginActivity.country = code
                    dismiss()
                }
            })
        }
    }

    /**
     * Entry to the login flow. Input is validated first, then the user confirms the phone
     * information, and confirming leads to the location prompt and on to submitLogin. Cancel does
     * nothing.
     */
    fun phoneInformationConfirmAlert(view: View?) {
        if (validateLoginInput()) {
            val messageText = getString(
                R.string.login_phone_info,
                getString(R.string.app_name)
            )

            val acceptText = getString(R.string.confirm)
            val rejectText = getString(R.string.cancel)

            DialogHelper.createDialog(
                this,
                messageText,
                acceptText,
                rejectText,
                syncData.style,
                {
                    showLocationPrompt(view)
                },
                {}
            )
        }
    }

    /**
     * Returns whether the login field can be sent and shows an error dialog on each failing path.
     * Hidden codes always pass. In phone mode the first character of the prefix is dropped and
     * both parts are parsed, so "+48" and "600100200" give country code 48 and national number
     * 600100200, which libphonenumber then checks. Non-numeric input, or a one-character prefix
     * that leaves an empty string, ends in the NumberFormatException branch. A login type that is
     * neither phone nor email fails with no dialog.
     */
    private fun validateLoginInput(): Boolean {
        if (DEBUG_SERVER_CODES.contains(binding.secondEditText.getText().toString())) {
            return true
        }

        if (loginType == LoginType.PHONE.value) {
            if (!TextUtils.isEmpty(binding.firstEditText.getText().toString())) {
                val codeString = binding.firstEditText.getText().toString().substring(1)
                val phoneString = binding.secondEditText.getText().toString()
                try {
                    val phonePrefix = Integer.parseInt(codeString)
                    val phoneNumber = java.lang.Long.parseLong(phoneString)
                    val phoneUtil = PhoneNumberUtil.createInstance(this)

                    val fullNumber = PhoneNumber()
                    fullNumber.setCountryCode(phonePrefix)
                    fullNumber.setNationalNumber(phoneNumber)

                    // This number is accepted without validation
                    if (phoneString != "111222333" && !phoneUtil.isValidNumber(fullNumber)) {
                        DialogHelper.createDialog(
                            this, getString(R.string.correct_phone_number),
                            getString(R.string.OK), null, syncData.style, null, null
                        )
                        return false
                    }
                } catch (e: NumberFormatException) {
                    DialogHelper.createDialog(
                        this, getString(R.string.correct_phone_number),
                        getString(R.string.OK), null, syncData.style, null, null
                    )
                    return false
                }
            } else {
                DialogHelper.createDialog(
                    this, getString(R.string.choose_your_country),
                    getString(R.string.OK), null, syncData.style, null, null
                )
                return false
            }
        } else if (loginType == LoginType.EMAIL.value) {
            // Email mode reads the view with id etLogin and checks it with
            // TextFormatter.isValidEmail.
            if (!TextFormatter.isValidEmail(findViewById<AppCompatEditText>(R.id.etLogin).getText().toString())) {
                DialogHelper.createDialog(
                    this, getString(R.string.correct_email),
                    getString(R.string.OK), null, syncData.style, null, null
                )
                return false
            }
        } else {
            return false
        }

        return true
    }

    // Removes leading zeros once the input starts with one
    private class LeadingZeroWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Replacing the whole content runs afterTextChanged again, but the new text no longer
         * starts with zero, so it stops after one more pass. For example, "007" becomes "7" and
         * "0" becomes empty.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.toString().startsWith("0")) {
                val filtered: CharSequence = s.toString().replace("^0+".toRegex(), "")
                s.replace(0, s.length, SpannableStringBuilder(filtered))
            }
        }
    }
}
