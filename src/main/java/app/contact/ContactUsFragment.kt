/*
 * Presents a contact form in which a guest enters a subject and comments, picks a location, and
 * sends them to the web service. onCreateView inflates and styles the bound layout, builds the
 * location list from the main activity's sync response, and preselects a location passed through
 * the Factory arguments. Tapping the location field opens a list fragment, and setSelectedLocation
 * fills the field, stores the id and shows the location's contact phone when there is one.
 * submitMessage validates the form, enqueues the request and reports the outcome in dialogs,
 * keeping the call in submitCall so onDestroy can cancel it.
 */
package app.contact

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import com.ralderel.webservice.model.response.ApiStatus
import app.ui.binding.DetailFormBinding
import app.ui2.createMessageDialog
import app.util.AppPreferences
import app.util.FontCache
import app.util.ViewHelper
import com.ralderel.App
import com.ralderel.model.Location
import com.ralderel.model.TextContentItemType
import com.ralderel.webservice.model.request.SendContactUsMessageRequest
import com.ralderel.webservice.model.response.BaseResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsFragment : BaseFragment() {
    private lateinit var binding: DetailFormBinding
    /**
     * Stays null until onCreateView fills it, and holds only locations whose name is non-null, so
     * lookups and the picker need the view to be created first.
     */
    private var locations: java.util.ArrayList<Location>? = null
    /**
     * Holds the most recent send request so onDestroy can cancel it while it is still in flight.
     */
    private var submitCall: Call<BaseResponse>? = null
    /**
     * Zero means no location is chosen, and validateForm rejects any value of zero or below.
     */
    private var selectedLocationId: Long = 0L

    companion object Factory{
        /**
         * When locationId is null the key is left out, so onCreateView reads the default 0 and
         * skips preselection.
         */
        fun create(locationId: Long?, extraBackground: Int): ContactUsFragment {
            val args = Bundle()
            if (locationId != null) {
                args.putLong("KEY_LOCATION_ID", locationId)
            }
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", extraBackground)
            val fragment = ContactUsFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getBackgroundType(): Int = 0


    override fun getBackgroundImageGuid(): String? = style.backgroundImageGuid

    override fun getBackgroundAnimationGuid(): String? = null
    override fun getHeaderGuidFile(): String? = null

    /**
     * Runs after a successful send. Resetting the id forces the guest to choose a location again
     * before the next submit.
     */
    private fun clearForm() {
        binding.editText4.setText("")
        binding.editText1.setText("")
        binding.editText3.setText("")
        binding.editText2.setText("")
        binding.editText3.visibility = View.GONE
        selectedLocationId = 0
    }

    /**
     * Linear scan that returns the first location with a matching id, or null when none matches.
     */
    private fun findLocationById(id: Long): Location? {
        for (i in locations!!.indices) if (locations!![i].id == id) return locations!![i]
        return null
    }

    private fun openLocationPicker(view: View?) {
        // Hands the picker the filtered locations together with this fragment instance.
        mainActivity.navigateTo(
            ProjectsListFragment.newInstance(
                2,
                locations!!,
                getFragment()
            )
        )
    }

    private fun dialPhoneNumber(view: View?) {
        // Does nothing while the phone field is empty, which is the case until a selected location
        // supplies a googlePlaceContact.
        if (!TextUtils.isEmpty(binding.editText3.getText().toString())) {
            ViewHelper.dialPhone(context, binding.editText3.getText().toString())
        }
    }

    /**
     * Checks run in order, and only the first failure shows a dialog. Trimmed length treats
     * whitespace as empty, so a subject of "   " has length 0 and is rejected.
     */
    private fun validateForm(): Boolean {
        if (TextUtils.getTrimmedLength(binding.editText4.getText().toString()) == 0) {
            getString(R.string.contact_us_subject).createMessageDialog(context,
                style)

            return false
        }
        if (TextUtils.getTrimmedLength(binding.editText1.getText().toString()) == 0) {
            getString(R.string.contact_us_fill_comments).createMessageDialog(
                context,style)
            return false
        }
        if (selectedLocationId <= 0) {
            getString(R.string.choose_location).createMessageDialog(
                context,style)
            return false
        }
        return true
    }

    fun getFragment(): ContactUsFragment {
        return this
    }

    /**
     * Public so the layout can call it through the view model bound in onCreateView. The subject
     * and comment text are sent untrimmed, even though validation trims them.
     */
    fun submitMessage(view: View?) {
        if (validateForm()) {
            showProgressDialog()
            submitCall = App.getInstance().getRaldeRelService().sendContactUsMessage(
                SendContactUsMessageRequest(
                    AppPreferences.getGuestId(), binding.editText4.getText().toString(),
                    binding.editText1.getText().toString(), selectedLocationId
                )
            )
            // Retrofit runs the request asynchronously and delivers these callbacks on the main
            // thread, which lets them touch views and show dialogs directly.
            submitCall!!.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    // The progress dialog is hidden before any branch, so every completed response
                    // clears it.
                    hideProgressDialog()
                    if (response.isSuccessful) {
                        // An HTTP success can still carry a failing statusId. Any code other than
                        // SUCCESS is shown through the message mapped by ApiStatus.
                        if (response.body()!!.statusId == ApiStatus.SUCCESS.code) {
                            AlertDialog.Builder(context!!)
                                .setMessage(R.string.contact_us_sent)
                                .setPositiveButton(R.string.OK, null).create().show()
                            clearForm()
                        } else {
                            AlertDialog.Builder(context!!)
                                .setMessage(ApiStatus.getApiStatusByCode(response.body()!!.statusId).message)
                                .setPositiveButton(R.string.OK, null).create().show()
                        }
                    } else {
                        // Any non-2xx HTTP status ends here with a generic error, and the body is
                        // not read.
                        AlertDialog.Builder(context!!)
                            .setMessage(R.string.unexpected_error_occurred)
                            .setPositiveButton(R.string.OK, null).create().show()
                    }
                }

                // Called for network or conversion errors and also after cancel() from onDestroy.
                // The context check skips the dialog when the fragment is no longer attached.
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgressDialog()
                    val ctx = context ?: return
                    AlertDialog.Builder(ctx)
                        .setMessage(R.string.connection_error)
                        .setPositiveButton(R.string.OK, null).create().show()
                }
            })
        }
    }

    /**
     * Besides being used for preselection in onCreateView, this is public so the picker can use
     * it. The phone field is shown only when googlePlaceContact is neither null nor empty.
     */
    fun setSelectedLocation(location: Location) {
        binding.editText2.setText(location.name)
        selectedLocationId = location.id
        if (location.googlePlaceContact.isNullOrEmpty()) {
            binding.editText3.visibility = View.GONE
        } else {
            binding.editText3.setText(location.googlePlaceContact)
            binding.editText3.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setViewModel(this) exposes this fragment's public methods to the layout's bindings.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.contact_us_fragment, container, false)
        binding.setStyle(style)
        binding.setViewModel(this)
        binding.button.setStyle(style)
        binding.button.setText(getString(R.string.submit))
        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize, binding.textView
        )
        FontCache.applyToEditText(
            style.paragraphFontName,
            style.paragraphFontSize, binding.editText1
        )
        FontCache.applyToEditText(
            style.paragraphFontName,
            style.paragraphFontSize, binding.editText4
        )
        FontCache.applyToEditText(
            style.paragraphFontName,
            style.paragraphFontSize, binding.editText2
        )
        FontCache.applyToEditText(
            style.paragraphFontName,
            style.paragraphFontSize, binding.editText3
        )
        FontCache.applyToCustomButton(style.paragraphFontName, binding.button)
        binding.imageView1.setColorFilter(style.getColorForLayout(style.activeElementsColor))
        binding.imageView2.setColorFilter(style.getColorForLayout(style.activeElementsColor))
        binding.imageView3.setColorFilter(style.getColorForLayout(style.activeElementsColor))
        binding.editText4.setHint(getString(R.string.contact_us_subject))
        binding.editText3.setHint(getString(R.string.phone_number_hint_text))
        binding.editText1.setHint(getString(R.string.prize_details_comment))
        if ("brand_one" == "brand_two") {
            binding.editText2.setHint(getString(R.string.location_text))
        }
        // Rebuilt every time the view is created, so the list follows the current sync response.
        locations = java.util.ArrayList<Location>()
        for (location in mainActivity.getSyncResponse().getLocations()) if (location.name != null) locations!!.add(
            location
        )

        // Add ico to phone
        val drawablePhone = requireContext().getDrawable(R.drawable.phone_ico)
        // The bounds start at -3dp and end at 18dp, giving a 21dp square shifted up and left. At
        // density 2 this is -6 to 36 px, which is 42 px on each side.
        val rect = Rect(
            ViewHelper.dpToPx(-3f, context).toInt(),
            ViewHelper.dpToPx(-3f, context).toInt(),
            ViewHelper.dpToPx(18f, context).toInt(),
            ViewHelper.dpToPx(18f, context).toInt()
        )
        drawablePhone!!.setBounds(rect)
        drawablePhone.setTint(style.getColorForLayout(style.activeElementsColor))
        binding.editText3.setCompoundDrawables(null, null, drawablePhone, null)

        binding.editText2.setOnClickListener { view -> openLocationPicker(view) }
        binding.editText3.setOnClickListener { view -> dialPhoneNumber(view) }
        // Preselection happens only for a positive id that still exists in the filtered list. An
        // unknown id leaves the form with no location chosen.
        val arguments: Bundle? = arguments
        if (arguments != null) {
            val locationId: Long = arguments.getLong("KEY_LOCATION_ID", 0)
            if (locationId > 0) {
                val location: Location? = findLocationById(locationId)
                location?.let { setSelectedLocation(it) }
            }
        }
        // Uses the configured CONTACT_US text, with that type's default text passed in as the
        // fallback.
        binding.textView.setText(
                        ViewHelper.localizeText(
                            currentProgramData.configuration.getTextContentByType(
                                context,
                                TextContentItemType.CONTACT_US
                            ),
                            TextContentItemType.CONTACT_US.getDefaultText(context)
                        )
                    )
        return binding.getRoot()
    }

    /**
     * Cancelling here triggers onFailure, where the null-context check keeps a detached fragment
     * from showing a dialog.
     */
    override fun onDestroy() {
        if (submitCall != null) {
            submitCall!!.cancel()
        }
        super.onDestroy()
    }
}
