/*
 * Shows the SMS-code verification screen that follows login: it styles its views from sync data
 * read from the local database, waits for an SMS through the SMS User Consent API, and posts the
 * entered code to the ValidateToken service. A consented SMS fills the code field and goes through
 * the same send path as the send button and the keyboard's Go action. On success the token and
 * guest id are stored, the change-check timestamp is reset to 0, and SplashActivity is started in
 * a cleared task. The back button and a back press return to LoginActivity with the stored login
 * type. The receiver registered in onCreate and any pending call are released in onDestroy.
 */
package com.ralderel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.ralderel.compontent.CustomButton
import com.ralderel.dialogs.DialogHelper
import com.ralderel.model.TextContentItemType
import com.ralderel.webservice.model.request.ValidateTokenRequest
import com.ralderel.webservice.model.response.GetSyncDataResponse
import com.ralderel.webservice.model.response.ValidateTokenResponse
import app.ui.binding.OtpLoginBinding
import com.ralderel.webservice.model.response.ApiStatus
import enums.LoginType
import app.ui2.prefixWithAppName
import app.ui2.showRetryDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.widget.ProgressDialog
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import com.ralderel.utils.AppUtils.getTranslation
import app.util.ViewHelper.loadLottieAnimation
import app.util.ViewHelper.styleOtpView
import java.io.File

@Suppress("DEPRECATION")
class PinActivity : BaseActivity() {

    /**
     * Companion members are shared by every instance, so a newly created PinActivity overwrites
     * the activity reference, receiver and login type left by an earlier one.
     */
    companion object {
        private var currentActivity: FragmentActivity? = null
        fun setCurrentActivity(activity: FragmentActivity?) {
            currentActivity = activity
        }

        /** Splash registers itself as the current activity on creation. */
        fun attach(activity: FragmentActivity?) = setCurrentActivity(activity)

        /** Login registers itself as the current activity on creation. */
        fun onActivityCreated(activity: FragmentActivity?) = setCurrentActivity(activity)

        /**
         * Assigned by registerSmsReceiver from onCreate and unregistered in onDestroy, so it must
         * be initialized before onDestroy runs or the lateinit access throws.
         */
        private lateinit var smsVerificationReceiver: BroadcastReceiver
        /**
         * Read from the launch intent in onCreate, defaulting to the PHONE code, and handed back
         * to LoginActivity by the back button.
         */
        private var loginType: Int = LoginType.PHONE.code

        private val TAG = LoginActivity::class.java.simpleName
        /**
         * Matches the consent prompt's result in onActivityResult to the request started by the
         * receiver.
         */
        private const val smsConsentRequestCode = 2
    }

    /**
     * Launch intent for this screen; NEW_TASK together with CLEAR_TASK makes PinActivity the root
     * of a fresh task, removing the activities that were there before.
     */
    class PinIntent(context: Context, extra: String?, loginType: Int) :
        Intent(context, PinActivity::class.java) {
        init {
            putExtra("KEY_EXTRA_LOGIN", extra)
            putExtra("KEY_LOGIN_TYPE", loginType)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    private var loginExtra: String? = null
    private lateinit var binding: OtpLoginBinding
    /**
     * Kept so onDestroy can cancel a pending request; a cancelled call reaches onFailure, which
     * returns early on isCanceled.
     */
    private var callValidateTokenResponse: Call<ValidateTokenResponse>? = null
    /** True while a ValidateToken request is in flight. */
    private var validationRunning = false
    private lateinit var syncData: GetSyncDataResponse
    private lateinit var imm: InputMethodManager

    /**
     * The receiver acts only on SMS_RETRIEVED_ACTION with a SUCCESS status, takes the consent
     * intent from the extras (typed getParcelable on API 33+), and starts it for result so the
     * system asks the user to share the message; the answer arrives in onActivityResult under
     * smsConsentRequestCode.
     */
    private fun registerSmsReceiver() {
        smsVerificationReceiver = object : BroadcastReceiver() {
            @SuppressLint("UnsafeIntentLaunch")
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                    if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                        val messageIntent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extras.getParcelable(
                                SmsRetriever.EXTRA_CONSENT_INTENT,
                                Intent::class.java
                            )
                        } else {
                            extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                        }
                        // Skips launching when the consent intent is missing or no activity can
                        // handle it.
                        if (messageIntent?.resolveActivity(context.packageManager) != null) {
                            try {
                                startActivityForResult(
                                    messageIntent,
                                    smsConsentRequestCode
                                )
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Hides the keyboard, then sends at most one ValidateToken request at a time; repeated taps,
     * Go presses or a consent result are dropped while validationRunning is set, and both
     * callbacks clear the flag before doing anything else.
     */
    private fun validateSmsCode() {
        // The account_id resource is parsed as a number and sent only when positive: "15" sends
        // 15, "0" sends null; a non-numeric value makes toLong throw.
        val accountId = getString(R.string.account_id).toLong()
        val currentFocusedView = currentFocus
        currentFocusedView?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }

        // While a ValidateToken request is running, no second one is sent.
        if (validationRunning) {
            return
        }
        validationRunning = true

        ProgressDialog.show(
            this, this.syncData.style.getColorForLayout(this.syncData.style.activeElementsColor),
            true
        )

        callValidateTokenResponse = App.instance.raldeRelService.validateToken(
            ValidateTokenRequest(
                binding.otpView.text.toString(),
                if (accountId > 0) accountId else null, loginExtra,
                AppPreferences.applicationGuid
            )
        )

        // Retrofit on Android delivers these callbacks on the main thread, so they touch views and
        // dialogs directly.
        callValidateTokenResponse?.enqueue(object : Callback<ValidateTokenResponse> {
            override fun onResponse(
                call: Call<ValidateTokenResponse>,
                response: Response<ValidateTokenResponse>
            ) {
                validationRunning = false
                ProgressDialog.dismiss()
                // A non-2xx HTTP reply shows a generic error and leaves the stored session
                // untouched.
                if (response.isSuccessful.not()) {
                    DialogHelper.createDialog(
                        this@PinActivity,
                        getString(R.string.unexpected_error_occurred),
                        getString(R.string.OK),
                        null, this@PinActivity.syncData.style, null, null
                    )
                    return
                }

                // A successful HTTP reply is treated as always carrying a body.
                val model = response.body()!!

                if (model.statusId == ApiStatus.SUCCESS.code) {
                    AppPreferences.setToken(model.secretToken)
                    AppPreferences.setGuestId(model.guestId)

                    // Runs in lifecycleScope, so if the activity is destroyed during the
                    // one-second delay the coroutine is cancelled and SplashActivity is not
                    // started.
                    lifecycleScope.launch(Dispatchers.Main) {
                        AppPreferences.setLongValue(
                            "KEY_TIMESTAMP_CHECK_FOR_CHANGES",
                            0L
                        )
                        delay(1000L)
                        val intent = Intent(this@PinActivity, SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        this@PinActivity.finish()
                    }
                } else {
                    // A TOKEN_NOT_FOUND status means the code was wrong: the field is cleared and
                    // its line recolored with the alerts color so the user can retype.
                    if (model.statusId == ApiStatus.TOKEN_NOT_FOUND.code) {
                        DialogHelper.createDialog(
                            this@PinActivity, getString(R.string.correct_sms_code),
                            getString(R.string.OK), null, this@PinActivity.syncData.style, null, null
                        )

                        binding.otpView.text?.clear()
                        binding.otpView.setLineColor(this@PinActivity.syncData.style.getColorForLayout(this@PinActivity.syncData.style.alertsColor))

                    } else {
                        // Any other status shows the message resource that ApiStatus maps to that
                        // code.
                        DialogHelper.createDialog(
                            this@PinActivity,
                            getString(ApiStatus.getApiStatusByCode(model.statusId).message),
                            getString(R.string.OK), null, this@PinActivity.syncData.style, null, null
                        )
                    }
                }
            }

            override fun onFailure(call: Call<ValidateTokenResponse>, t: Throwable) {
                validationRunning = false
                ProgressDialog.dismiss()
                // A call cancelled by onDestroy stops here, without clearing the session or
                // showing a dialog.
                if (call.isCanceled) return
                AppPreferences.clearSession()

                // The retry action shows the progress dialog and calls validateSmsCode again;
                // validationRunning was already cleared above, so the new request is not blocked.
                this@PinActivity.showRetryDialog(
                    syncData.style,
                    null
                ) {
                    ProgressDialog.show(
                        this@PinActivity, this@PinActivity.syncData.style.getColorForLayout(
                            this@PinActivity.syncData.style.activeElementsColor
                        ),
                        true
                    )

                    validateSmsCode()
                }

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the consent prompt are handled; a declined prompt or missing data
        // leaves the field as it is.
        if (requestCode == smsConsentRequestCode) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null) {
                    // The first run of digits in the SMS is taken as the code
                    val match = Regex("\\d+").find(message)
                    if (match != null) {
                        binding.otpView.setText(match.value)
                        // Clicking resendButton runs its listener, validateSmsCode, so a consented
                        // code is submitted without a tap from the user.
                        binding.resendButton.performClick()
                    }
                }
            }
        }
    }

    /**
     * Back also runs confirmButton's handler, which opens LoginActivity with the current login type and
     * finishes this activity.
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        binding.confirmButton.performClick()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this instance in the companion; onDestroy sets it back to null.
        currentActivity = this
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        imm = getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        loginExtra = intent.getStringExtra("KEY_EXTRA_LOGIN")
        // Sync data must be loaded before any styling below, since every view, color and font
        // reads from its style.
        this.syncData = App.databaseHelper.readSyncData()
        binding = DataBindingUtil.setContentView(this, R.layout.pin_activity)
        loginType = intent.getIntExtra("KEY_LOGIN_TYPE", LoginType.PHONE.code)

        binding.style = this.syncData.style

        binding.textView3.text = AppPreferences.programName

        // The background image guid, prefixed with the app name, names a file in filesDir that is
        // shown in the logo view.
        this.syncData.style.backgroundImageGuid?.let {
            val imageName = it.prefixWithAppName()
            val imageFile = imageName?.let { imageFileName ->
                File(
                    filesDir,
                    imageFileName
                )
            }
            binding.logoImage.setImageURI(Uri.fromFile(imageFile))
        }

        ImageLoader.showTestIndicator(binding.divider)
        val verificationTextContent =
            this.syncData.configuration.getTextContentByType(this, TextContentItemType.VERIFICATION)

        binding.textView1.text = TextFormatter.stripTags(
            getTranslation(
                verificationTextContent,
                TextContentItemType.VERIFICATION.getDefaultText(this)
            )
        )
        // confirmButton serves as the back button here: it is labelled with the back string and
        // its listener returns to LoginActivity.
        binding.confirmButton.toggleRotationOnClick = false
        binding.confirmButton.setStyle(this.syncData.style)
        binding.resendButton.setStyle(this.syncData.style)
        binding.textView4.text = getString(R.string.verification)
        binding.confirmButton.label.text = getString(R.string.back)
        binding.resendButton.label.text = getString(R.string.send)
        binding.textView2.text = getString(R.string.incorrect_pin_text)
        styleOtpView(this.syncData.style, binding.otpView)

        FontCache.applyToTextView(
            this.syncData.style.header2FontName,
            this.syncData.style.header2FontSize,
            binding.textView3
        )
        FontCache.applyToTextView(
            this.syncData.style.paragraphFontName,
            this.syncData.style.paragraphFontSize,
            binding.textView1
        )
        FontCache.applyToTextView(
            this.syncData.style.paragraphFontName,
            this.syncData.style.paragraphFontSize,
            binding.textView4
        )

        FontCache.applyToCustomButton(this.syncData.style.paragraphFontName, binding.resendButton)
        FontCache.applyToCustomButton(this.syncData.style.paragraphFontName, binding.confirmButton)


        binding.resendButton.setOnClickListener {
            validateSmsCode()
        }

        // Returning false leaves the editor action to its default handling after a Go press has
        // started validation.
        binding.otpView.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    validateSmsCode()
                }
            }
            false
        }

        binding.confirmButton.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("KEY_LOGIN_TYPE", loginType)
            startActivity(intent)
            finish()
        }

        ImageLoader.applyTopBarColor(
            this,
            this,
            binding.root,
            window,
            this.syncData.style.getColorForLayout(this.syncData.style.topBarColor)
        )


        // The Lottie animation is loaded only when the style names one, using the same app-name
        // prefix as the background image.
        if (this.syncData.style.pinVerificationAnimationGuid != null) {
            val lottieAssetFileName =
                binding.style?.pinVerificationAnimationGuid.prefixWithAppName()
            loadLottieAnimation(lottieAssetFileName, binding.animationView, this)
        }


        // Passing null to startSmsUserConsent accepts the next SMS from any sender. The receiver
        // is registered with SEND_PERMISSION so only broadcasts from holders of that permission
        // reach it, and API 33+ needs RECEIVER_EXPORTED because the broadcast comes from Google
        // Play services, outside this app.
        val client = SmsRetriever.getClient(this)
        client.startSmsUserConsent(null)
        registerSmsReceiver()
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }


    /**
     * Cancels the pending request first so its callback exits quietly, then dismisses the dialog,
     * unregisters the receiver and clears the shared activity reference.
     */
    override fun onDestroy() {
        callValidateTokenResponse?.cancel()
        ProgressDialog.dismiss()
        unregisterReceiver(smsVerificationReceiver)
        currentActivity = null
        super.onDestroy()
    }
}
