/*
 * Shows the guest's consent choices and saves the edited selection. When the view is created it
 * takes the activity's database helper, then asks the server for guest info. On a successful reply
 * it stores the guest in currentProgramData and finds the child ConsentsFragment. It then fills
 * that child with the consents read from the database and the guest's agreed consent ids.
 * saveConsents reads the ticked ids back from that same child and posts them with the guest id
 * from shared preferences, so it sends a null list if guest info never loaded.
 */
package com.ralderel.fragments.profileFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.EnvironmentUtils
import com.ralderel.App
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentConsentsBinding
import com.ralderel.dialogs.ChoiceAlertDialog
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.profileFragment.ConsentsFragment
import com.ralderel.utils.AppUtils
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.request.GetGuestInfoRequest
import com.ralderel.webservice.model.request.SaveGuestConsentRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.GetGuestInfoResponse
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both network calls are asynchronous and show a progress dialog first. Each reply checks isAdded
 * before touching the context or child fragments.
 */
class MyConsentsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set only inside the guest-info reply; it stays null until then or if the lookup finds
     * nothing.
     */
    private var consentsFragment: ConsentsFragment? = null

    private lateinit var binding: FragmentConsentsBinding
    override fun getBackgroundLayout(): Int = 0
    override fun getBackgroundGuidFile(): String = style.backgroundImageGuid ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConsentsBinding.inflate(inflater)
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before getGuest, because the reply handler reads consents through
        // databaseHelper. It throws if the activity is not a MainActivity or its helper is null.
        databaseHelper = (activity as MainActivity?)!!.databaseHelper!!
        getGuest()
    }

    private fun getGuest() {
        showProgressDialog()
        // Guest info is served by the ErewardMe service (Guest/GetGuestInfo), as in ProfileConsentsFragment.
        val call = App.getInstance().erewardMeService.getGuestInfo(
            GetGuestInfoRequest(EnvironmentUtils.getGuestId(), Locale.getDefault().language, EnvironmentUtils.getApplicationGuid()).getQueryMap())
        call.enqueue(object : Callback<GetGuestInfoResponse?> {
            override fun onResponse(call: Call<GetGuestInfoResponse?>, response: Response<GetGuestInfoResponse?>) {
                // Hidden before the isAdded check, so the dialog opened in getGuest is always
                // closed even when the rest of the reply is skipped.
                hideProgressDialog()
                // After detaching, requireContext would throw and childFragmentManager is no
                // longer usable, so the reply is dropped.
                if (!isAdded) return
                if (response.isSuccessful) {
                    currentProgramData.setGuest(response.body()?.data?.guest)
                    // The child is looked up by its container id only now, after the guest is
                    // known, so bindConsents gets the agreed ids from the freshly stored guest.
                    consentsFragment = childFragmentManager.findFragmentById(R.id.fragmentConsent) as ConsentsFragment?
                    if (consentsFragment != null) {
                        consentsFragment!!.bindConsents(databaseHelper.readConsent(), currentProgramData.getGuest().agreedConsentIds, binding.style, true)
                    }
                } else {
                    // A non-2xx reply ends here and the consents are never bound.
                    AppUtils.showBaseAlertDialog(getString(R.string.unexpected_error_occured), requireContext(), style)
                }
            }

            override fun onFailure(call: Call<GetGuestInfoResponse?>, t: Throwable) {
                hideProgressDialog()
                Log.e(TAG, "getGuestInfo failure")
                if (!isAdded) return
                AppUtils.showBaseAlertDialog(requireContext().getString(R.string.connection_error), requireContext(), style)
            }
        })
    }

    fun saveConsents() {
        showProgressDialog()
        val guestId = SharedPrefsUtils.getGuestId(context)
        val raldeRelService = RaldeRelApplication.getRaldeRelClient().raldeRelService
        // This is null when guest info has not arrived or the child was not found; the request is
        // then built with a null list.
        val agreedConsents = if (consentsFragment == null) null else consentsFragment!!.getSelectedConsentIds()
        val call = raldeRelService.saveGuestConsents(SaveGuestConsentRequest(agreedConsents, guestId.toInt()))
        call.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                hideProgressDialog()
                if (!isAdded) return
                if (response.isSuccessful) {
                    val baseResponse = response.body()
                    // Success needs both an HTTP 2xx and a statusId equal to ApiStatus.SUCCESS;
                    // the return skips the generic error below. An empty body makes the !! throw.
                    if (baseResponse!!.statusId == ApiStatus.SUCCESS.code) {
                        ChoiceAlertDialog.make(requireContext(), getString(R.string.profile_consents_saved), getString(R.string.OK), null, style, null, null)
                        return
                    }
                }
                // Reached for a non-2xx reply or any other statusId.
                AppUtils.showBaseAlertDialog(requireContext().getString(R.string.unexpected_error_occured), requireContext(), style)
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgressDialog()
                if (!isAdded) return
                AppUtils.showBaseAlertDialog(requireContext().getString(R.string.connection_error), requireContext(), style)
            }
        })
    }

    override fun onClick(view: View) {}

    companion object {
        private const val TAG = "MyConsentsFragment"
        @JvmStatic
        fun newInstance(backgroundType: Int): MyConsentsFragment {
            val fragment = MyConsentsFragment()
            val args = Bundle()
            // The background type comes from the caller, and the title is always an empty string.
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", "")
            fragment.arguments = args
            return fragment
        }
    }
}
