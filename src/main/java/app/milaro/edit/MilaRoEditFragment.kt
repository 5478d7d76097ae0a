/*
 * Edits a sales lead's contact details on a form. The lead arrives serialized in the arguments and
 * the listener either arrives through the factory or is recovered from the target fragment, both
 * in onCreate, before onCreateView inflates the binding and onViewCreated fills and styles the
 * inputs. On save, the inputs are checked against the edit permission and email format, then
 * rebuilt into a FreshSalesLead and sent by Retrofit. A successful reply notifies the listener and
 * pops the screen; any failure shows an error dialog and leaves the form open for another try.
 */
package app.milaro.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.ui.binding.EditMilaRoBinding
import app.ui2.logAnalyticsEvent
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import com.ralderel.App
import com.ralderel.dialogs.DialogHelper
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.FreshSalesLead
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MilaRoEditFragment : BaseFragment(), View.OnClickListener {

    companion object Factory {
        private val TAG = MilaRoEditFragment::class.java.simpleName

        /**
         * Must be built through this factory: the lead goes into the arguments; listener and style
         * are set only on this instance, and after the system recreates this screen the listener is
         * its target fragment, the screen that opened it.
         */
        fun newInstance(backgroundType: Int, title: String, style: Style?, leadDetails: FreshSalesLead, listener: ProfileEditListener): MilaRoEditFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            args.putSerializable("KEY_EXTRA_LEAD", leadDetails)

            val fragment = MilaRoEditFragment()
            fragment.arguments = args
            fragment.componentStyle = style
            fragment.listener = listener
            fragment.setTargetFragment(listener as? Fragment, 0)
            return fragment
        }
    }

    /**
     * Calls databaseHelper on every read, so each locked field and each save attempt asks again
     * rather than caching the answer.
     */
    private val hasEditPermission: Boolean
        get() = databaseHelper.checkUserPermission(432)

    private lateinit var binding: EditMilaRoBinding
    /**
     * Set only by the factory and never restored from the arguments, so a recreated instance
     * starts with null here.
     */
    private var componentStyle: Style? = null
    private lateinit var leadDetails: FreshSalesLead
    private lateinit var listener: ProfileEditListener

    interface ProfileEditListener {
        fun onProfileEdit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read back on every onCreate, so the lead survives recreation, unlike componentStyle.
        leadDetails = requireArguments().getSerializable("KEY_EXTRA_LEAD") as FreshSalesLead
        // The check keeps the listener the factory set on a fresh instance; only after recreation,
        // when the field starts uninitialized, is it taken from targetFragment, and that cast
        // throws if the target does not implement ProfileEditListener.
        if (!::listener.isInitialized) listener = targetFragment as ProfileEditListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EditMilaRoBinding.inflate(inflater)
        binding.setStyle(getStyle())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalyticsEvent("leads_edit_lead_profile")
        populateFields()
    }

    /**
     * Inputs are reused across fields: phoneInput holds the full name, noteInput the phone,
     * emailInput the email, nameInput the address and addressInput the nip; sendLeadUpdate reads
     * them back in the same mapping.
     */
    private fun populateFields() {
        binding.saveButton!!.setOnClickListener(this)

        // Runs before the locking below, so the colours set by lockFieldIfNoPermission are kept.
        applyFontsAndColors()

        leadDetails.run {
            firstName?.let {
                // The name field is locked only when both first and last name exist; with a first
                // name alone it stays enabled.
                if (lastName != null) {
                    binding.phoneInput!!.setText(getString(R.string.s__s, firstName, lastName))
                    binding.phoneInput!!.lockFieldIfNoPermission()
                } else {
                    binding.phoneInput!!.setText(firstName)
                }
            }
            phone?.let {
                binding.noteInput!!.setText(phone)
                binding.noteInput!!.lockFieldIfNoPermission()
            }
            email?.let {
                binding.emailInput!!.setText(email)
                binding.emailInput!!.lockFieldIfNoPermission()
            }
            address?.let {
                binding.nameInput!!.setText(address)
                binding.nameInput!!.lockFieldIfNoPermission()
            }
            nip?.let {
                binding.addressInput!!.setText(nip)
                binding.addressInput!!.lockFieldIfNoPermission()
            }
        }
    }

    /**
     * Without permission the input is disabled and both colour arguments get the full
     * bordersAndDividersColor, overriding the faded colour that applyFontsAndColors set earlier.
     */
    private fun EditText.lockFieldIfNoPermission() {
        if (!hasEditPermission) {
            isEnabled = false
            getStyle().let {
                ImageLoader.applyInputColors(this,
                        it.getColorForLayout(it.bordersAndDividersColor),
                        it.getColorForLayout(it.bordersAndDividersColor))
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the save button is registered with this listener; clicks from any other id fall
        // through and do nothing.
        when (v?.id) {
            binding.saveButton!!.id -> onSaveClicked()
        }
    }

    private fun onSaveClicked() {
        // A failed check shows its own dialog, so no progress dialog is shown and no request is
        // sent.
        if (validateInput()) {
            sendLeadUpdate()
        }
    }

    private fun sendLeadUpdate() {
        showProgressDialog()

        // The first word of the full name is the first name, the remaining words the last name
        var firstName: String? = binding.phoneInput!!.text.toString()
        // Example: "Anna Maria Nowak" splits into three words, giving firstName "Anna" and
        // lastName "Maria Nowak"; "Anna" gives size 1, so the last name stays null; an empty field
        // gives firstName null and a single empty token. Repeated spaces produce empty tokens, so
        // "Anna  Nowak" gives lastName " Nowak".
        if (firstName?.isEmpty() == true) firstName = null
        val split = binding.phoneInput!!.text.toString().split(" ")
        var lastName: String? = null
        if (split.size > 1) {
            firstName = split[0]
            lastName = split.drop(1).joinToString(" ")
        }
        // Empty inputs become null rather than empty strings, so a cleared field is sent as null.
        val phone: String? = binding.noteInput!!.text.toString().takeIf { it.isNotEmpty() }
        val email: String? = binding.emailInput!!.text.toString().takeIf { it.isNotEmpty() }
        val address: String? = binding.nameInput!!.text.toString().takeIf { it.isNotEmpty() }
        val nip: String? = binding.addressInput!!.text.toString().takeIf { it.isNotEmpty() }
        // Only id and leadStateId are carried over from the loaded lead; every other position not
        // filled from the inputs is passed as null.
        val freshSalesLead = FreshSalesLead(leadDetails.id, email, phone, address, null,
                firstName, lastName, null, null, null, leadDetails.leadStateId,
                nip, null, null, null, null)

        // The request runs asynchronously, and the callbacks use requireContext, so they expect
        // the fragment still attached when the reply arrives.
        App.getInstance().erewardMeService.updateFreshSalesLead(freshSalesLead).enqueue(object : Callback<BaseResponse> {
            // Retrofit calls this for any HTTP reply, error codes included; only a successful
            // status fires the listener and closes the screen.
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                if (!response.isSuccessful) {
                    hideProgressDialog()
                    DialogHelper.showOkDialog(requireContext(), getString(R.string.unexpected_error_occurred), getStyle())
                    return
                }
                // The listener is told before popping back, so the screen that opened this one can
                // refresh its data.
                listener.onProfileEdit()
                mainActivity.onBackPressedSupport()
            }

            // Reached on network or conversion errors; the progress dialog is hidden and the form
            // stays filled for a retry.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgressDialog()
                DialogHelper.showOkDialog(requireContext(), getString(R.string.unexpected_error_occurred), getStyle())
            }
        })
    }

    private fun validateInput(): Boolean {
        // Without permission the save is refused outright with a message and the email is not
        // examined.
        if (hasEditPermission) {
            var stringId = 0
            val email = binding.emailInput!!.text.toString()
            // An empty email passes; a non-empty one must satisfy TextFormatter.isValidEmail or
            // the correct_email message is shown. stringId 0 means no error was found.
            if (email.isNotEmpty() && !TextFormatter.isValidEmail(email)) stringId = R.string.correct_email
            if (stringId != 0) {
                DialogHelper.showOkDialog(requireContext(), getString(stringId), getStyle())
                return false
            }
            return true
        } else {
            DialogHelper.showOkDialog(requireContext(), getString(R.string.leads_profile_no_edit_permission), getStyle())
            return false
        }
    }

    private fun applyFontsAndColors() {
        // When the binding has no style, fonts and colours are left at their layout defaults and
        // nothing here runs.
        binding.style?.let { style ->
            binding.saveButton!!.setStyle(binding.style)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.label3!!)
            FontCache.applyToEditText(style.secondaryTextFontName, style.secondaryTextFontSize, binding.phoneInput!!)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.label1!!)
            FontCache.applyToEditText(style.secondaryTextFontName, style.secondaryTextFontSize, binding.nameInput!!)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.label5!!)
            FontCache.applyToEditText(style.secondaryTextFontName, style.secondaryTextFontSize, binding.noteInput!!)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.label2!!)
            FontCache.applyToEditText(style.secondaryTextFontName, style.secondaryTextFontSize, binding.emailInput!!)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.label4!!)
            FontCache.applyToEditText(style.secondaryTextFontName, style.secondaryTextFontSize, binding.addressInput!!)

            // One colour serves every input, built by passing bordersAndDividersColor through
            // ImageLoader.withAlpha with 50 before getColorForLayout.
            val bordersColor = style.getColorForLayout(ImageLoader.withAlpha(50.toByte(), style.bordersAndDividersColor))
            ImageLoader.applyInputColors(binding.phoneInput!!, bordersColor, bordersColor)
            ImageLoader.applyInputColors(binding.nameInput!!, bordersColor, bordersColor)
            ImageLoader.applyInputColors(binding.noteInput!!, bordersColor, bordersColor)
            ImageLoader.applyInputColors(binding.emailInput!!, bordersColor, bordersColor)
            ImageLoader.applyInputColors(binding.addressInput!!, bordersColor, bordersColor)
        }
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundImageGuid(): String {
        return getStyle().backgroundImageGuid ?: ""
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }
}
