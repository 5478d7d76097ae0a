/*
 * Builds a profile settings screen that opens the system app-details page, toggles voucher
 * e-mails, deletes the account and, behind a permission check, edits a list of beta style ids.
 * onCreateView must run first, because every later method reads the binding it sets. Each change
 * is sent as an enqueued Retrofit call on a service from App.instance, and its callbacks dismiss
 * the progress dialog. Successful calls update shared state: the stored configuration for beta
 * styles, currentProgramData.guest for the voucher flag, or the session, preferences and database
 * for deletion. Failures show a message or a retry dialog that runs the same step again.
 */
package profile

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import app.base.BaseFragment
import app.ui.binding.SettingsBinding2
import app.ui2.createMessageDialog
import app.ui2.logAnalyticsEvent
import app.ui2.showRetryDialog
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import com.google.gson.Gson
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.dialogs.DialogHelper
import com.ralderel.dialogs.EditTextDialog
import com.ralderel.webservice.model.request.DeleteAccountRequest
import com.ralderel.webservice.model.request.SaveBetaAppStyles
import com.ralderel.webservice.model.request.SaveGuestProfileRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.BaseResponseWithData
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ralderel.webservice.model.response.ApiStatus
import ui.widget.ProgressDialog

class ProfileSettingsFragment : BaseFragment(), View.OnClickListener {

	/**
	 * Set only in onCreateView; because it is lateinit, reading it before then throws.
	 */
	private lateinit var binding: SettingsBinding2

	public override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = SettingsBinding2.inflate(inflater)
		// onViewCreated reads this back through binding.style?.apply, so a null style skips the
		// fonts, the icon tints and the switch's click listener.
		binding.style = style
		return binding.root
	}

    public override fun onDestroyView() {
		super.onDestroyView()
	}

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		logAnalyticsEvent("my_profile_settings")

		binding.style?.apply {
			FontCache.applyToTextView(paragraphFontName, paragraphFontSize, binding.textView4)
			FontCache.applyToTextView(paragraphFontName, paragraphFontSize, binding.textView3)
			FontCache.applyToTextView(paragraphFontName, paragraphFontSize, binding.textView2)
			FontCache.applyToTextView(paragraphFontName, paragraphFontSize, binding.textView1)
			// SRC_ATOP paints the active colour only over the icon's opaque pixels and keeps its
			// shape.
			binding.imageView3.setColorFilter(
				this.getColorForLayout(activeElementsColor),
				PorterDuff.Mode.SRC_ATOP
			)
			binding.imageView2.setColorFilter(
				this.getColorForLayout(activeElementsColor),
				PorterDuff.Mode.SRC_ATOP
			)
			binding.imageView1.setColorFilter(
				this.getColorForLayout(activeElementsColor),
				PorterDuff.Mode.SRC_ATOP
			)
			binding.switchCompat.setOnClickListener(::onVoucherSwitchClick)
		}
		// Row textView1 gets its listener only inside this check, so onClick's third branch is
		// reachable only when the permission passes.
		showBetaStylesOption()
		binding.textView4.text = getString(R.string.profile_send_vouchers_by_email)
		binding.textView2.text = getString(R.string.profile_delete_account)
		binding.textView3.setOnClickListener(this)
		binding.textView2.setOnClickListener(this)
		// Setting isChecked from code does not fire the click listener, so loading the stored
		// value sends no save. The tint follows so the thumb matches that value.
		binding.switchCompat.isChecked = currentProgramData.guest.sendEmailWithVoucher
		tintVoucherSwitch()

	}

    /**
     * Matches the clicked view against the bound rows; any other view is ignored.
     */
    public override fun onClick(view: View?) {
		when (view) {
			binding.textView3 -> {
				openAppSettings()
			}
			binding.textView2 -> {
				showDeleteAccountDialog()
			}
			binding.textView1 -> {
				showStyleIdsDialog()
			}
		}
	}
	private fun showStyleIdsDialog() {
		// A stored list [3, 7, 12] is prefilled as "3, 7, 12"; a null list gives no prefill.
		val styleIdsList = databaseHelper.readConfiguration().templateDataIds
		EditTextDialog.newInstance(
			style,
			getString(R.string.profile_enter_style_ids),
			null,
			styleIdsList?.joinToString(", "),
			getString(R.string.profile_style_ids_hint)
		) {
			// Entries are comma-separated integers; for example " 3, 7,12 " becomes [3, 7, 12].
			// Entries that do not parse as an integer are skipped.
			val result = mutableListOf<Int>()
			val trimmedString = it.trim()
			if (trimmedString.isNotEmpty()) {
				val splitString = trimmedString.split(",")
				for (i in splitString) {
					val number = i.trim().toIntOrNull() ?: continue
					result.add(number)
				}
				// If no entry parses, for example "a,b", an empty list is sent rather than null.
				saveBetaStyles(result)
			} else {
				// Blank input clears the beta styles
				saveBetaStyles(null)
			}
		}.show(requireFragmentManager(), EditTextDialog.getTag())
	}

	private fun saveBetaStyles(styles: MutableList<Int>?) {
		showProgressDialog()
		var appId = getString(R.string.application_guid)
		var call = App.instance.erewardMeService.saveBetaAppStyles(SaveBetaAppStyles(appId, styles))
		call.enqueue(object : Callback<BaseResponse> {
			override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
				// Any transport failure shows one generic error message.
				context?.getString(R.string.unexpected_error_occurred).createMessageDialog(requireContext(), style)
				hideProgressDialog()
			}

			override fun onResponse(call: Call<BaseResponse>,response: Response<BaseResponse>) {
				hideProgressDialog()
				if (response.isSuccessful) {
					// The configuration is re-read and changed only after an HTTP success, then a
					// sync is requested so the new ids take effect. The body's statusId is not
					// checked here.
					var config = databaseHelper.readConfiguration()
					config.templateDataIds = styles
					databaseHelper.saveConfiguration(config)
					mainActivity.requestSync(true)
				} else {
					var gson = Gson()
					// A body that cannot be parsed becomes null, and a null or missing statusId
					// falls back to the INTERNAL_SERVER_ERROR code. The message shown comes from
					// the matching ApiStatus.
					var baseResponse = runCatching { gson.fromJson(response.errorBody()?.charStream(), BaseResponseWithData::class.java) }.getOrNull()
					var apiStatus = ApiStatus.getApiStatusByCode(baseResponse?.statusId ?: ApiStatus.INTERNAL_SERVER_ERROR.code)
					context?.getString(apiStatus.message).createMessageDialog(requireContext(), style)
				}
			}
		})
	}

	private fun showDeleteAccountDialog() {
		val message = getString(R.string.profile_delete_account_confirm)
		// The positive action sends the delete request; the negative action only hides the
		// progress dialog.
		DialogHelper.createDialog(requireContext(), message,
			getString(R.string.yes_text),
			getString(R.string.no_text),
			style,
			{
				App.instance.raldeRelService.deleteAccount(DeleteAccountRequest(currentProgramData.guest.id))
					.enqueue(object : Callback<BaseResponse> {
						override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
							// Retry reopens the confirmation dialog, so the user must confirm
							// again before another request is sent.
							requireContext().showRetryDialog(style, null) {
								showProgressDialog()
								showDeleteAccountDialog()
							}
							ProgressDialog.dismiss()
						}

						override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
							ProgressDialog.dismiss()
							// Success needs both HTTP success and a SUCCESS statusId; a missing
							// body counts as status 0.
							if (response.isSuccessful && (response.body()?.statusId ?: 0) == ApiStatus.SUCCESS.code) {
								// Session, main timestamp and database are all cleared before the
								// splash restarts, so it starts with no stored user data.
								AppPreferences.clearSession()

								AppPreferences.setLongValue("KEY_MAIN_TIMESTAMP", 0L)

								databaseHelper.clearDatabase()
								(requireActivity() as MainActivity).restartSplash()
							} else {
								requireContext().showRetryDialog(style, null) {
									showProgressDialog()
									showDeleteAccountDialog()
								}
							}
						}
					})
			},
			{ hideProgressDialog() })
	}

    /**
     * The screen uses no background animation or header file, the style's background image (empty
     * string when absent) and background type 0.
     */
    public override fun getBackgroundAnimationGuid(): String? = null

    public override fun getHeaderGuidFile(): String? = null

    public override fun getBackgroundImageGuid(): String = style.backgroundImageGuid?:""

    public override fun getBackgroundType(): Int = 0

	private fun openAppSettings() {
		// A "package:" URI with this app's package name opens its own page in the system settings.
		val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
			data = Uri.fromParts("package", requireContext().applicationContext.packageName, null)
		}
		startActivity(intent)
	}
	/**
	 * The click fires after the switch has toggled, so isChecked already holds the new value when
	 * the tint and the save read it.
	 */
	private fun onVoucherSwitchClick(view: View) {
		tintVoucherSwitch()
		saveVoucherEmailSetting()
	}

	private fun saveVoucherEmailSetting() {
		showProgressDialog()
		// Guest id, the constant 1 and the current UTC timestamp fill the constructor; the e-mail
		// flag is set on the request afterwards.
		val request = SaveGuestProfileRequest(
			AppPreferences.getGuestId(),
			1,
			DateUtils.currentUtcTimestamp(),
		)
		request.sendEmailWithVoucher = binding.switchCompat.isChecked()

		App.instance.raldeRelService.saveGuestProfile(request).enqueue(object : Callback<BaseResponse> {
			override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
				hideProgressDialog()
				requireContext().showRetryDialog(style, null) {
					showProgressDialog()
					saveVoucherEmailSetting()
				}
			}

			override fun onResponse(
				call: Call<BaseResponse>,
				response: Response<BaseResponse>
			) {
				ProgressDialog.dismiss()
				// Only a SUCCESS status copies the switch state into the cached guest, so the
				// screen reopens with it. Retry calls this method again, which reads the switch
				// state at that moment.
				if (response.isSuccessful && response.body()!!.statusId == ApiStatus.SUCCESS.code) {
					hideProgressDialog()
					currentProgramData.guest.sendEmailWithVoucher = binding.switchCompat.isChecked()
				} else {
					requireContext().showRetryDialog(style, null) {
						showProgressDialog()
						saveVoucherEmailSetting()
					}
				}
			}
		})
	}

	private fun showBetaStylesOption() {
		// Row, icon and divider are only ever made visible here, never hidden, so their hidden
		// state comes from the layout.
		val isAvailable = databaseHelper.checkUserPermission(436)
		if (isAvailable) {
			binding.textView1.visibility = View.VISIBLE
			binding.imageView1.visibility = View.VISIBLE
			binding.view1.visibility = View.VISIBLE
			binding.textView1.setOnClickListener(this)
		}
	}
	/**
	 * The tint list is set only while checked, but it covers both states: checked uses the active
	 * colour, anything else gray. After the first check, unchecking therefore turns the thumb gray
	 * without another call.
	 */
	private fun tintVoucherSwitch() {
		if (binding.switchCompat.isChecked) {
			DrawableCompat.setTintList(binding.switchCompat.thumbDrawable, ColorStateList(
				arrayOf(
					intArrayOf(android.R.attr.state_checked),
					intArrayOf(),
				),
				intArrayOf(
					style.getColorForLayout(style.activeElementsColor),
					Color.GRAY,
				),
			))
		}
	}

	companion object {
		private val TAG = ProfileSettingsFragment::class.java.simpleName

		/**
		 * The arguments carry the background type and an empty title under these keys.
		 */
		fun newInstance(backgroundType: Int): ProfileSettingsFragment {
			val bundle = Bundle()
			bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
			bundle.putString("KEY_EXTRA_FRAGMENT_TITLE", "")
			return ProfileSettingsFragment().apply { arguments = bundle }
		}
	}
}
