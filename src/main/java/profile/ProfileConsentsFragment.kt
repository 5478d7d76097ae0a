/*
 * Loads the current guest's profile and lets them review and save which consents they have agreed
 * to. When the view is created, the fragment fetches guest info and stores the guest on
 * currentProgramData. It then hands the stored consents and the guest's agreed IDs to the child
 * ConsentsFragment found in the layout, and the save button sends that child's selected IDs back
 * to the server. Both network calls are asynchronous Retrofit callbacks that hide the progress
 * dialog, stop once the fragment is no longer added, and offer a retry dialog that reruns the same
 * call.
 */
package profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.binding.ConsentsFragmentBinding
import app.ui2.logAnalyticsEvent
import app.ui2.showRetryDialog
import app.util.EnvironmentUtils
import com.ralderel.App
import com.ralderel.dialogs.DialogHelper
import com.ralderel.fragments.profileFragment.ConsentsFragment
import com.ralderel.webservice.model.request.GetGuestInfoRequest
import com.ralderel.webservice.model.request.SaveGuestConsentRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.GetGuestInfoResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class ProfileConsentsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Looked up only after guest info loads successfully, so until then it stays null and
     * saveConsents sends null as the selected IDs.
     */
    private var consentsFragment: ConsentsFragment? = null

    /**
     * Assigned in onCreateView and read later in the guest-info callback through binding.style, so
     * it must exist before that callback runs.
     */
    private lateinit var binding: ConsentsFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("my_profile_consents")
        view.findViewById<View>(R.id.btSave).setOnClickListener(this)
        loadGuestInfo()
    }


    private fun loadGuestInfo() {
        showProgressDialog()

        val applicationGuid = EnvironmentUtils.getApplicationGuid()
        val guestId = EnvironmentUtils.getGuestId()
        // Language code of the device's default locale, for example "pl" under a Polish locale,
        // sent along with the guest and application identifiers.
        val lang = Locale.getDefault().language
        val guestInfoRequest = GetGuestInfoRequest(guestId, lang, applicationGuid)
        App.getInstance().erewardMeService.getGuestInfo(guestInfoRequest.getQueryMap()).enqueue(object: Callback<GetGuestInfoResponse> {
            override fun onResponse(call: Call<GetGuestInfoResponse>, response: Response<GetGuestInfoResponse>) {
                hideProgressDialog()
                // The callback can arrive after the fragment has left its activity, when
                // childFragmentManager and requireContext would throw, so the dialog is hidden
                // first and everything else is skipped.
                if (!isAdded) return
                if (response.isSuccessful) {
                    // Shared program state; the next lines read agreedConsentIds back from this
                    // stored guest.
                    currentProgramData.guest = response.body()?.data?.guest
                    consentsFragment = childFragmentManager.findFragmentById(R.id.fragmentConsent) as ConsentsFragment?
                    consentsFragment?.let {
                        // Consents come from the local database, while the agreed IDs come from
                        // the guest just stored, so the child shows the server's current
                        // agreement.
                        it.bindConsents(databaseHelper.readConsent(), currentProgramData.guest.agreedConsentIds, binding.style, true)
                    }
                } else {
                    requireContext().showRetryDialog(style, null) {
                        showProgressDialog()
                        loadGuestInfo()
                    }
                }
            }

            override fun onFailure(call: Call<GetGuestInfoResponse>, t: Throwable) {
                hideProgressDialog()
                if (!isAdded) return
                requireContext().showRetryDialog(style, null) {
                    showProgressDialog()
                    loadGuestInfo()
                }
                Log.e(TAG, "getGuestInfo failure")
            }
        })
    }

    fun saveConsents() {
        showProgressDialog()

        val request = SaveGuestConsentRequest(consentsFragment?.getSelectedConsentIds(), EnvironmentUtils.getGuestId().toInt())
        App.getInstance().raldeRelService.saveGuestConsents(request).enqueue(object: Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgressDialog()
                if (!isAdded) return
                // Saving counts as done only when HTTP succeeds and the body's statusId equals
                // ApiStatus.SUCCESS.code; a successful response carrying any other status falls
                // through to the retry dialog.
                if (response.isSuccessful && response.body()!!.statusId == ApiStatus.SUCCESS.code) {
                    val context = requireContext()
                    val message = getString(R.string.profile_consents_saved)
                    DialogHelper.createDialog(context, message, getString(R.string.OK), null, style, null, null)
                    // Returning here keeps the success path from also showing the retry dialog
                    // below.
                    return
                }
                requireContext().showRetryDialog(style, null) {
                    showProgressDialog()
                    saveConsents()
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgressDialog()
                if (!isAdded) return
                requireContext().showRetryDialog(style, null) {
                    showProgressDialog()
                    saveConsents()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConsentsFragmentBinding.inflate(inflater)
        // The style is set before onViewCreated runs, because the guest-info callback later passes
        // binding.style to the child fragment.
        binding.style = style

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getBackgroundImageGuid(): String {
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun onClick(v: View?) {
        // The only view this fragment registers as a click source is the save button, so any click
        // here starts a save.
        saveConsents()
    }

    companion object {

        private val TAG = ProfileConsentsFragment::class.java.simpleName

        /**
         * Puts the background type and an empty title in the arguments, under the same keys that
         * ProfileTabsFragment uses.
         */
        fun newInstance(backgroundType: Int): ProfileConsentsFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", "")
            val fragment = ProfileConsentsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
