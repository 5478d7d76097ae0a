/*
 * Shows the profile settings screen, styled from the shared style object, with a voucher-by-email
 * switch, a link to this app's system settings page and an account deletion action. onCreateView
 * inflates the binding and gives it the style. onViewCreated then applies fonts and colors, wires
 * the listeners and loads the switch from currentProgramData.guest. Toggling the switch sends a
 * profile save request, and the new value is copied into currentProgramData only after the server
 * confirms it. Deleting the account asks for confirmation and calls the delete endpoint. On
 * success it wipes saved preferences and the database before calling restartApp on MainActivity.
 */
package com.ralderel.fragments.profileFragment

import android.content.res.ColorStateList
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.compontent.CustomProgressbar
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentSettingsBinding
import com.ralderel.dialogs.ChoiceAlertDialog
import com.ralderel.fragments.BaseFragment
import com.ralderel.utils.AppUtils
import app.util.DateUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.request.DeleteAccountRequest
import com.ralderel.webservice.model.request.SaveGuestProfileRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.BaseResponse

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Response

/**
 * The fragment handles clicks for both text rows itself, and onClick tells them apart by view id.
 */
class SettingsFragment : BaseFragment(), View.OnClickListener {
    override fun getBackgroundLayout(): Int {
        return 0
    }

    override fun getBackgroundGuidFile(): String {
        return style.backgroundImageGuid ?: ""
    }

    private lateinit var binding: FragmentSettingsBinding

    companion object {
        @JvmStatic
        fun newInstance(backgroundType: Int): SettingsFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", "")

            val fragment = SettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val TAG = SettingsFragment::class.java.simpleName

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(layoutInflater)
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must be MainActivity with a non-null databaseHelper, or this line
        // throws; the helper is used later when the account is deleted.
        databaseHelper = (activity as MainActivity).databaseHelper!!

        binding.style?.let {
            DownloadableFontsUtils.setTextViewFont(
                it.paragraphFontName, it.paragraphFontSize,
                binding.tvSendVoucherByEmail
            )
            DownloadableFontsUtils.setTextViewFont(
                it.paragraphFontName, it.paragraphFontSize,
                binding.tvLocationSettings
            )
            DownloadableFontsUtils.setTextViewFont(
                it.paragraphFontName, it.paragraphFontSize,
                binding.tvDeleteAccount
            )
            // SRC_ATOP keeps the icon's alpha shape and paints it with the active elements color,
            // so both icons follow the style's accent.
            binding.ivLocationSettings.setColorFilter(
                binding.style?.getColorForLayout(it.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )
            binding.ivDeleteAccount.setColorFilter(
                binding.style?.getColorForLayout(it.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )
            // Each change repaints the thumb and sends the new value to the server straight away,
            // with no separate save step.
            binding.switchSendVoucherByEmail.setOnCheckedChangeListener { buttonView, isChecked ->
                setEmailSwitchColor()
                saveSendVouchersToEmail()
            }
        }
        binding.tvLocationSettings.setOnClickListener(this)
        binding.tvDeleteAccount.setOnClickListener(this)
        // The thumb is painted before the stored value is applied; the listener paints it again if
        // the assignment below changes the switch.
        setEmailSwitchColor()
        // The listener is already attached, so if this assignment changes the switch state it also
        // sends a save request carrying the stored value.
        binding.switchSendVoucherByEmail.isChecked = currentProgramData.guest.sendEmailWithVoucher
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // The clicked view's id is compared with the ids of the two rows looked up in the
        // fragment's view, and any other view is ignored.
        if (id == requireView().findViewById<TextView>(R.id.tvLocationSettings)?.id) {
            onLocationSettingsClick()
        } else if (id == requireView().findViewById<TextView>(R.id.tvDeleteAccount)?.id) {
            onDeleteAccountClick()
        }
    }

    private fun saveSendVouchersToEmail() {
        // The request carries the guest id from shared preferences and a current UTC timestamp,
        // and only sendEmailWithVoucher is taken from the switch.
        showProgressDialog()
        val saveProfileRequest =
            SaveGuestProfileRequest(
                SharedPrefsUtils.getGuestId(requireContext()),
                1,
                DateUtils.currentUtcTimestamp()
            )
        saveProfileRequest.sendEmailWithVoucher = binding.switchSendVoucherByEmail.isChecked

        val raldeRelService = RaldeRelApplication.getRaldeRelClient().raldeRelService
        raldeRelService.saveGuestProfile(saveProfileRequest)
            .enqueue(object : retrofit2.Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    CustomProgressbar.hideProgressBar()
                    // Success needs both an HTTP success code and a body statusId equal to
                    // ApiStatus.SUCCESS.code. Only then is the local guest copy updated, so it
                    // mirrors what the server accepted.
                    if (response.isSuccessful && response.body()!!.statusId == ApiStatus.SUCCESS.code) {
                        hideProgressDialog()
                        currentProgramData.guest.sendEmailWithVoucher =
                            binding.switchSendVoucherByEmail.isChecked
                    } else {
                        AppUtils.showBaseAlertDialog(
                            requireContext().getString(R.string.unexpected_error_occured),
                            requireContext(),
                            style
                        )
                    }
                }

                // Network and conversion failures arrive here, and they show the connection error
                // message rather than the generic one.
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgressDialog()
                    AppUtils.showBaseAlertDialog(
                        requireContext().getString(R.string.connection_error),
                        requireContext(),
                        style
                    )
                }

            })
    }

    private fun onLocationSettingsClick() {
        // Construct Intent using constant and result of calling
        // getPackageName() on the current context. This will be used to see
        // details for your App, like permissions
        val intent =
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        // The settings action needs this package URI as its data to choose which app's page to
        // open; the null third argument leaves out a fragment.
        val uri: Uri =
            Uri.fromParts(
                "package",
                requireContext().applicationContext.packageName, null
            )
        intent.data = uri
        startActivity(intent)
    }

    private fun onDeleteAccountClick() {
        // The request runs from the first callback, which is passed after the yes and no labels;
        // the second callback is empty.
        ChoiceAlertDialog.make(
            requireContext(), getString(R.string.profile_delete_account_confirm),
            getString(R.string.yes_text),
            getString(R.string.no_text), style,
            {
                // The account is identified by currentProgramData.guest.id, not by the guest id
                // from shared preferences that the save request uses.
                RaldeRelApplication.getRaldeRelClient().raldeRelService.deleteAccount(
                    DeleteAccountRequest(currentProgramData.guest.id)
                ).enqueue(object : retrofit2.Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        CustomProgressbar.hideProgressBar()
                        if (response.isSuccessful && response.body()?.statusId == ApiStatus.SUCCESS.code) {
                            // Local data is cleared before restartApp is called. Saved user data
                            // goes first, then the main timestamp is set to 0, then the database
                            // is cleared.
                            SharedPrefsUtils.clearUserData(requireContext())
                            SharedPrefsUtils.setTimestamp(requireContext(),
                                "KEY_MAIN_TIMESTAMP", 0L)
                            databaseHelper.clearDatabase()

                            (requireActivity() as MainActivity).restartApp()
                        } else {
                            AppUtils.showBaseAlertDialog(
                                requireContext().getString(R.string.unexpected_error_occured),
                                requireContext(),
                                style
                            )
                        }
                    }

                    // Unlike the save flow, a transport failure here shows the generic unexpected
                    // error message.
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        AppUtils.showBaseAlertDialog(
                            requireContext().getString(R.string.unexpected_error_occured),
                            requireContext(),
                            style
                        )
                        CustomProgressbar.hideProgressBar()
                    }
                })
            },
            {
            })
    }

    /**
     * A tint is applied only while the switch is checked; the unchecked branch leaves the thumb's
     * current tint unchanged.
     */
    private fun setEmailSwitchColor() {
        if (binding.switchSendVoucherByEmail.isChecked) {
            val activeElementsColor =
                style.getColorForLayout(style.activeElementsColor)!!

            // The first matching state set wins. state_checked maps to the active color, and the
            // empty set matches every other state, giving gray, so it must stay last.
            val newThumbColor = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ),
                intArrayOf(
                    activeElementsColor,
                    Color.GRAY
                )
            )
            DrawableCompat.setTintList(binding.switchSendVoucherByEmail.thumbDrawable, newThumbColor)
        }
    }
}
