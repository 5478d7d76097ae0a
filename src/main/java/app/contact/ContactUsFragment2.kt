/*
 * Shows a contact form with a subject field and a comment field, checks that both are filled, and
 * posts them with the stored guest id and a project id through the app's web service. onCreateView
 * must run first, since it assigns the binding that every other method reads. submitMessage keeps
 * the in-flight Retrofit call in pendingCall so onDestroy can cancel it. The callback then closes
 * the progress dialog and shows one of four result dialogs, and a sent message also empties both
 * fields.
 */
package app.contact

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import com.ralderel.App
import com.ralderel.model.TextContentItemType
import com.ralderel.webservice.model.request.SendContactUsMessageRequest
import com.ralderel.webservice.model.response.BaseResponse
import app.ui.binding.EditFormBinding
import app.ui2.createMessageDialog
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ralderel.webservice.model.response.ApiStatus
import app.util.AppPreferences
import app.util.FontCache
import app.util.ViewHelper

class ContactUsFragment2 : BaseFragment() {

    /**
     * Assigned in onCreateView; clearInputs, validateInputs and submitMessage all read it, so none
     * of them may run before the view exists.
     */
    private lateinit var binding: EditFormBinding

    /**
     * Holds the latest request so onDestroy can cancel it; each submit overwrites it.
     */
    private var pendingCall: Call<BaseResponse>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.contact_us_no_location_fragment, container, false)
        binding.setStyle(style)
        // The fragment itself is the layout's view model, so the layout can reach its public
        // members such as submitMessage.
        binding.setViewModel(this)
        binding.submitButton.style = style
        binding.submitButton.text = getString(R.string.submit)

        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.helperText)

        FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.nameEdit)
        FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.emailEdit)
        FontCache.applyToCustomButton(style.paragraphFontName, binding.submitButton)

        binding.endIcon.setColorFilter(style.getColorForLayout(style.activeElementsColor))
        binding.startIcon.setColorFilter(style.getColorForLayout(style.activeElementsColor))

        // Uses the configured CONTACT_US text, and passes the default text of that type to
        // localizeText as the fallback.
        binding.helperText.text =
            ViewHelper.localizeText(mainActivity.appState.configuration.getTextContentByType(context, TextContentItemType.CONTACT_US), TextContentItemType.CONTACT_US.getDefaultText(context))

        // emailEdit serves as the subject field and nameEdit as the comment field; validateInputs
        // and the request keep the same pairing.
        binding.emailEdit.hint = getString(R.string.contact_us_subject)
        binding.nameEdit.hint = getString(R.string.prize_details_comment)

        return binding.root
    }

    override fun onDestroy() {
        // Cancelling makes Retrofit report the call through onFailure with isCanceled set, and
        // that path returns before it builds a dialog on a destroyed fragment.
        pendingCall?.cancel()

        super.onDestroy()
    }

    private fun clearInputs() {
        binding.emailEdit.setText("")
        binding.nameEdit.setText("")
    }

    private fun validateInputs(): Boolean {
        // -1 means no error. The subject is checked before the comment, so when both are empty
        // only the subject prompt is shown.
        var errorMessageId = -1

        if (TextUtils.isEmpty(binding.emailEdit.text.toString())) {
            errorMessageId = R.string.contact_us_subject
        } else if (TextUtils.isEmpty(binding.nameEdit.text.toString())) {
            errorMessageId = R.string.contact_us_fill_comments
        }

        if (errorMessageId != -1) {
            // Shows the string as a styled dialog and rejects the submit, so nothing is sent.
            getString(errorMessageId).createMessageDialog(context, style)
            return false
        }

        return true
    }

    fun submitMessage(view: View) {
        if (!validateInputs()) {
            return
        }

        // Both callback paths close this progress dialog first, before any result dialog appears.
        showProgressDialog()

        val projectId: Long

        // the project id depends on the build flavor
        if ("brandone" == "brandtwo") {
            projectId = 651L
        } else {
            projectId = 1072
        }

        // The request carries the guest id, the subject text, the comment text and the project id,
        // in that order.
        pendingCall = App.instance().raldeRelService.sendContactUsMessage(
            SendContactUsMessageRequest(
                AppPreferences.getGuestId(),
                binding.emailEdit.text.toString(),
                binding.nameEdit.text.toString(),
                projectId
            )
        )

        // Two kinds of failure are told apart. A non-2xx HTTP reply gives a generic error. A 2xx
        // reply whose statusId is not SUCCESS shows the message mapped by ApiStatus.getApiStatusByCode.
        pendingCall!!.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgressDialog()

                if (response.isSuccessful) {
                    // The statusId in the body, compared with ApiStatus.SUCCESS.code, decides
                    // between the sent dialog with cleared fields and the server's status message.
                    if (response.body()!!.statusId == ApiStatus.SUCCESS.code) {
                        AlertDialog.Builder(context!!)
                            .setMessage(R.string.contact_us_sent)
                            .setPositiveButton(R.string.OK, null)
                            .create()
                            .show()

                        // reset fields
                        clearInputs()
                    } else {
                        AlertDialog.Builder(context!!)
                            .setMessage(ApiStatus.getApiStatusByCode(response.body()!!.statusId).message)
                            .setPositiveButton(R.string.OK, null)
                            .create()
                            .show()
                    }
                } else {
                    AlertDialog.Builder(context!!)
                        .setMessage(R.string.unexpected_error_occurred)
                        .setPositiveButton(R.string.OK, null)
                        .create()
                        .show()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgressDialog()

                // A cancel from onDestroy ends here without a dialog; any other failure, such as
                // no network, gets the connection error dialog.
                if (call.isCanceled) {
                    return
                }

                AlertDialog.Builder(context!!)
                    .setMessage(R.string.connection_error)
                    .setPositiveButton(R.string.OK, null)
                    .create()
                    .show()
            }
        })
    }

    /**
     * No header file, background type 0 and no animation; only the background image comes from the
     * style.
     */
    override fun getHeaderGuidFile(): String? = null

    override fun getBackgroundType(): Int = 0

    override fun getBackgroundImageGuid(): String? = style.backgroundImageGuid

    override fun getBackgroundAnimationGuid(): String? = null

    companion object
}
