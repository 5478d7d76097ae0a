/*
 * Adds points to a guest by hand. The style and guest details come from the arguments, and the
 * dialog shows the guest header and an amount field with the keyboard raised. On submit (a button
 * tap or the keyboard's done action) it checks that the amount parses as a float and posts a
 * transaction. A success reply opens an ok dialog that closes this one, and an error reply opens a
 * message built from the error body's status id. Every dismissal calls the listener's onDismissed.
 * mainActivity.playAnimation runs before the request, and mainActivity.clearCache runs on every
 * reply or failure path.
 */
package com.ralderel.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.ralderel.MainActivity
import com.ralderel.webservice.model.response.ApiStatus
import app.ui.binding.AddPointsDialogBinding
import app.ui2.createMessageDialog
import app.ui2.createOkDialog
import app.ui2.logAnalyticsEvent
import app.util.AppPreferences
import app.util.FontCache
import app.util.GuestVoucherHelper
import app.util.ImageLoader
import app.util.KeyboardUtils
import com.google.gson.Gson
import com.ralderel.App
import com.ralderel.model.Style
import com.ralderel.webservice.ErewardMeService
import com.ralderel.webservice.model.request.AddTransactionRequest
import com.ralderel.webservice.model.response.AddTransactionResponse
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.GuestDetails
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private val TAG = AddPointsDialog2::class.java.simpleName

/**
 * Style and guest travel in the arguments; the listener is set by newInstance and, after
 * recreation, is the restored screen it was opened over.
 */
class AddPointsDialog2 : StyledDialogFragment(), View.OnClickListener {

    companion object {

        val logTag: String get() = TAG
        /**
         * Style is wrapped with Parceler and guest details are Serializable so both survive
         * recreation inside the arguments; the listener is only a field, which is why onCreate
         * restores it when it is missing.
         */
        fun newInstance(style: Style, guestDetails: GuestDetails, listener: DismissListener): AddPointsDialog2 {
            val dialog = AddPointsDialog2()
            dialog.arguments = Bundle().apply {
                putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
                putSerializable("KEY_EXTRA_GUEST", guestDetails)
            }
            dialog.listener = listener
            return dialog
        }
    }

    private lateinit var binding: AddPointsDialogBinding
    private lateinit var guestDetails: GuestDetails
    /**
     * Must be set before onDismiss runs, either by newInstance or by onCreate's fallback, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: DismissListener

    interface DismissListener {
        fun onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before onCreateView binds it into the layout and applyStyle reads it.
        style = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE"))
        guestDetails = requireArguments().getSerializable("KEY_EXTRA_GUEST") as GuestDetails
        // After recreation the listener is the restored screen the dialog was opened over (ScanFragment).
        if (!::listener.isInitialized) listener = (activity as? MainActivity)?.topFragment() as DismissListener
        // This two-argument setStyle is DialogFragment's theme overload, not the Style setter, and
        // has to run before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddPointsDialogBinding.inflate(inflater)
        binding.style = style
        mainActivity.setBackHandled(true)
        // The window has no content yet at this point, so requestFeature is still allowed.
        dialog?.window?.run {
            this.attributes?.windowAnimations = R.style.BounceFromCornerDialogAnimation
            this.requestFeature(Window.FEATURE_NO_TITLE)
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // The event name embeds the guest id, e.g. id 42 logs "add_points_manually_42".
        logAnalyticsEvent("add_points_manually_" + guestDetails.id)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs for every dismissal: the close icon, the success dialog's callback, or one started by
     * the system.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismissed()
    }

    override fun onClick(view: View?) {
        val submitButton: AppCompatImageButton? = binding.closeButton
        // The submit button and the close icon are told apart by id; a click from any other view
        // does nothing.
        if (view?.id == submitButton?.id) {
            // validateAmount shows its own error dialog, so a false result just stops here.
            if (validateAmount()) {
                submitTransaction()
            }
        } else {
            val closeIcon: AppCompatImageView? = binding.iconView
            if (view?.id == closeIcon?.id) {
                dismiss()
            }
        }
    }

    private fun submitTransaction() {
        mainActivity.playAnimation()
        val service: ErewardMeService = App.instance.erewardMeService
        // The account id is parsed from a string resource, the user id comes from the sync
        // response, and the amount is parsed again from the field after validateAmount accepted
        // it.
        service.addTransaction(AddTransactionRequest(getString(R.string.account_id).toLong(), mainActivity.syncResponse.guest.userId, guestDetails.id, AppPreferences.getGuestId(), AppPreferences.getCheckedInLocationId(), binding.pointsInput.text.toString().toFloat())).enqueue(object : Callback<BaseResponseWithData<AddTransactionResponse?>?> {
            override fun onFailure(call: Call<BaseResponseWithData<AddTransactionResponse?>?>, t: Throwable) {
                mainActivity.clearCache()
                // The dialog may have been dismissed while the request ran; getString and
                // requireContext would throw on a detached fragment.
                if (!isAdded) return
                val message = getString(R.string.api_status_internal_server_error)
                message.createMessageDialog(requireContext(), style)
            }

            override fun onResponse(call: Call<BaseResponseWithData<AddTransactionResponse?>?>, response: Response<BaseResponseWithData<AddTransactionResponse?>?>) {
                // Same detached check as onFailure, but clearCache still runs before returning.
                if (!isAdded) {
                    mainActivity.clearCache()
                    return
                }
                if (response.isSuccessful) {
                    val message = getString(R.string.scan_registered_bill)
                    // This dialog closes only from the ok dialog's callback, so onDismissed fires
                    // after the user acknowledges success.
                    message.createOkDialog(requireContext(), style) { dismiss() }
                } else {
                    // The error body carries a status id that maps to a localized message
                    val status = try { Gson().fromJson(response.errorBody()?.charStream(), BaseResponseWithData::class.java).statusId } catch (e: Exception) { null }
                    // Any exception while reading or parsing the error body, or a missing
                    // statusId, leaves status null and falls back to the generic server error
                    // message.
                    if (status == null) {
                        getString(R.string.api_status_internal_server_error).createMessageDialog(requireContext(), style)
                    } else {
                    // getApiStatusByCode turns the status id into the status whose message is shown.
                    val apiStatus = ApiStatus.getApiStatusByCode(status)
                    context?.getString(apiStatus.message).createMessageDialog(requireContext(), style)
                    }
                }
                // Runs after whichever dialog was shown, on both success and error replies.
                mainActivity.clearCache()
            }

        })
    }

    private fun setupViews() {
        // Runs only when a style is bound; with a null style the header is not bound and the field
        // does not request focus.
        binding.style?.run {
            GuestVoucherHelper.bindGuestDetails(this, mainActivity.syncResponse.guest.pointsType, guestDetails, binding.headerBinding, requireContext())
            binding.pointsInput.requestFocus()
        }
        binding.iconView.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        // The keyboard is raised right away so the amount can be typed without first tapping the
        // field.
        KeyboardUtils.showKeyboard(requireActivity())
        setupEditorActionListener()
        applyStyle()
    }

    // Pressing "done" on the keyboard acts like tapping the submit button
    private fun setupEditorActionListener() {
        // Returning false leaves the action unconsumed, so the default handling for done still
        // runs after the click.
        binding.pointsInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val submitButton: AppCompatImageButton = binding.closeButton
                submitButton.run {
                    // performClick goes through onClick, so validation and submission follow the
                    // same path as a tap.
                    this.performClick()
                }
            }
            false
        }
    }

    private fun applyStyle() {
        binding.style = binding.style
        binding.style?.run {
            binding.pointsInput.hint = getString(R.string.amount)
            // Border and background colours are resolved through getColorForLayout before being
            // applied to the field.
            ImageLoader.applyFieldStyle(binding.pointsInput, this.getColorForLayout(this.bordersAndDividersColor), this.getColorForLayout(this.backgroundColor))
            binding.closeButton.setColorFilter(this.getColorForLayout(this.activeElementsColor))
            FontCache.applyToEditText(this.paragraphFontName, this.paragraphFontSize, binding.pointsInput)
        }
    }

    private fun validateAmount(): Boolean {
        var flag = true
        try {
            // Non-empty text must also parse as a float: "12.5" passes, while "abc" throws and
            // lands in the catch; empty text never reaches parsing. Both failure paths mark the
            // field and show the same message.
            if (binding.pointsInput.text.toString().length > 0) {
                binding.pointsInput.text.toString().toFloat()
            } else {
                flag = false
                ImageLoader.markFieldInvalid(binding.pointsInput, binding.style)
                getString(R.string.claim_fill_value).createMessageDialog(requireContext(), binding.style)
            }
        } catch (ex: java.lang.Exception) {
            flag = false
            ImageLoader.markFieldInvalid(binding.pointsInput, binding.style)
            getString(R.string.claim_fill_value).createMessageDialog(requireContext(), binding.style)
        }
        return flag
    }
}
