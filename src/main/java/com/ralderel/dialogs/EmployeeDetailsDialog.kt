/*
 * Shows one employee's phone, email and Skype details in a bottom sheet themed from a Style, with
 * actions to dial, write an email, open a Skype chat, and add or remove the employee as a
 * favourite. newInstance puts the employee and style into the arguments and sets the listener.
 * onCreate unwraps them, and onViewCreated styles the views, fills them, hides empty contact rows
 * and wires the taps. Favourite changes go through the app's database helper, and each change ends
 * with a widget refresh on MainActivity. Closing the sheet reports back through the listener in
 * onDismiss.
 */
package com.ralderel.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import app.employees.EmployeeDetailsDialogListener
import app.ui2.nullUnless
import app.ui2.setColoredText
import app.util.AppPreferences

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.model.Employee
import com.ralderel.model.EmployeeLocation
import com.ralderel.model.Favourites
import com.ralderel.model.Style

import com.skype.android.mobilesdk.SkypeSdkException
import com.skype.android.mobilesdk.api.SkypeApi
import com.skype.android.mobilesdk.api.Modality

import pl.selvario.mylbpro.R

import org.parceler.Parcels

/**
 * The employee and style travel in the arguments; the listener is set by newInstance and, after
 * recreation, is the restored screen the sheet was opened over.
 */
class EmployeeDetailsDialog : BottomSheetDialogFragment() {
    /**
     * Unwrapped from the arguments in onCreate. toggleFavourite flips its isFavourite flag in
     * place, so a second tap in the same sheet takes the opposite branch.
     */
    private lateinit var employee: Employee
    /**
     * Read by styleViews, so it must be set in onCreate before onViewCreated runs.
     */
    private lateinit var style: Style
    /**
     * Set either by newInstance before attachment or by onCreate's fallback. onDismiss calls it,
     * so one of the two must have run.
     */
    private lateinit var employeeDetailsDialogListener: EmployeeDetailsDialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both lateinit fields stay unset and the first read in onViewCreated
        // throws, so the sheet has to be built through newInstance.
        arguments?.let {
            employee = Parcels.unwrap(it.getParcelable<Parcelable>(KEY_EMPLOYEE))
            style = Parcels.unwrap(it.getParcelable<Parcelable>(KEY_STYLE))
        }
        // The adapters that open the sheet pass on their screen's callbacks; a screen without them
        // keeps the listener's no-op defaults.
        if (!::employeeDetailsDialogListener.isInitialized) employeeDetailsDialogListener =
            (activity as? MainActivity)?.topFragment() as? EmployeeDetailsDialogListener ?: object : EmployeeDetailsDialogListener {}
        // setStyle only takes effect before the dialog is created, and onCreate runs before that
        // happens.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_modal, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called whichever way the sheet closes, whether by swipe, outside tap or dismiss(), so the
     * listener hears of every close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        employeeDetailsDialogListener.onDetailsDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The four icon and label pairs of the contact and favourite rows. styleViews picks each
        // one's treatment by its type, so their order here does not matter.
        val viewsToStyle = arrayOf(
            requireView().findViewById<AppCompatImageView>(R.id.ivPhone),
            requireView().findViewById<TextView>(R.id.tvPhoneNumber),
            requireView().findViewById<AppCompatImageView>(R.id.ivEmail),
            requireView().findViewById<TextView>(R.id.tvEmail),
            requireView().findViewById<AppCompatImageView>(R.id.ivSkype),
            requireView().findViewById<TextView>(R.id.tvSkype),
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove),
            requireView().findViewById<TextView>(R.id.tvAddRemove)
        )
        styleViews(*viewsToStyle)

        requireView().findViewById<TextView>(R.id.tvPhoneNumber)?.text = employee.phoneNumber
        requireView().findViewById<TextView>(R.id.tvEmail)?.text = employee.mailAddress
        requireView().findViewById<TextView>(R.id.tvSkype)?.text = employee.skype

        // Visibility is only ever raised here. When the section is unavailable, the add or remove
        // row keeps whatever visibility the layout gives it.
        if (AppPreferences.isFavouritesSectionAvailable()) {
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvAddRemove).visibility = View.VISIBLE
        }

        // The first label comes from the employee's stored flag, not from the database.
        // toggleFavourite keeps the two in step afterwards.
        if (employee.isFavourite) {
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)?.setImageResource(R.drawable.ic_delete)
            requireView().findViewById<TextView>(R.id.tvAddRemove)?.text = getString(R.string.employees_dialog_remove)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)?.setImageResource(R.drawable.ic_add)
            requireView().findViewById<TextView>(R.id.tvAddRemove)?.text = getString(R.string.employees_dialog_add)
        }

        requireView().findViewById<TextView>(R.id.tvPhoneNumber)?.text = employee.phoneNumber
        requireView().findViewById<TextView>(R.id.tvEmail)?.text = employee.mailAddress
        requireView().findViewById<TextView>(R.id.tvSkype)?.text = employee.skype

        // Each contact row is hidden as an icon and label pair when its value is null or empty. An
        // employee with no Skype name, for example, shows only the phone and email rows.
        if (employee.phoneNumber.isNullOrEmpty()) {
            requireView().findViewById<AppCompatImageView>(R.id.ivPhone)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvPhoneNumber)?.visibility = View.GONE
        }

        if (employee.mailAddress.isNullOrEmpty()) {
            requireView().findViewById<AppCompatImageView>(R.id.ivEmail)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvEmail)?.visibility = View.GONE
        }

        if (employee.skype.isNullOrEmpty()) {
            requireView().findViewById<AppCompatImageView>(R.id.ivSkype)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvSkype)?.visibility = View.GONE
        }

        // Icon and label share one action so that either can be tapped. A hidden row takes no
        // taps, so its listener never fires.
        requireView().findViewById<AppCompatImageView>(R.id.ivPhone).setOnClickListener { dialPhone(employee) }

        requireView().findViewById<TextView>(R.id.tvPhoneNumber).setOnClickListener { dialPhone(employee) }

        requireView().findViewById<AppCompatImageView>(R.id.ivEmail).setOnClickListener { sendEmail(employee) }

        requireView().findViewById<TextView>(R.id.tvEmail).setOnClickListener { sendEmail(employee) }

        requireView().findViewById<AppCompatImageView>(R.id.ivSkype).setOnClickListener { openSkypeChat(employee) }

        requireView().findViewById<TextView>(R.id.tvSkype).setOnClickListener { openSkypeChat(employee) }

        requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove).setOnClickListener { toggleFavourite(employee) }

        requireView().findViewById<TextView>(R.id.tvAddRemove).setOnClickListener { toggleFavourite(employee) }
    }

    /**
     * Gives the sheet's root a rounded background in the popup colour, then tints each passed view
     * by its kind.
     */
    private fun styleViews(vararg views: View) {
        val shape = GradientDrawable()
        shape.setColor(style.getColorForLayout(style.popupBackgroundColor))
        shape.shape = GradientDrawable.RECTANGLE
        // The eight values are x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners. Only the top two corners are rounded, by 50 pixels, and the bottom
        // edge stays square.
        shape.cornerRadii = floatArrayOf(50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f)
        requireView().findViewById<ConstraintLayout>(R.id.clBottomSheet).background = shape

        val actColor = style.getColorForLayout(style.activeElementsColor)
        val txtColor = style.getColorForLayout(style.secondaryFontColor)

        // The Button check has to come before the TextView check because Button is a TextView
        // subclass; reversed, buttons would be recoloured too.
        for (view in views) {
            if(view is AppCompatImageView) {
                view.setColorFilter(actColor, PorterDuff.Mode.SRC_ATOP)
            } else if(view is Button) {
                // Buttons keep their own styling
            } else if(view is TextView) {
                view.setColoredText(txtColor, style.paragraphFontName, style.paragraphFontSize)
            }
        }
    }

    /**
     * Chooses add or remove from employee.isFavourite, then updates the database, the in-memory
     * flag and the button to match.
     */
    private fun toggleFavourite(employee: Employee) {
        val db = App.getDatabaseHelper()
        if (employee.isFavourite) {
            // All favourites are read and the first row matching the employee's id and either
            // section type is taken.
            val favourites = db.readFavourites()
            // An employee favourite may be stored under either section type
            val favouritesToRemove = favourites.find { f ->
                (f.sectionType == 47 || f.sectionType == 18) && f.elementId == employee.employeeId
            }

            // With no matching row the flag, the database and the button stay as they were, and
            // only the widget is refreshed.
            if (favouritesToRemove == null) {
                (context as MainActivity).updateWidget()
                return
            }

            employee.isFavourite = false
            db.deleteFavourites(favouritesToRemove)
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)?.setImageResource(R.drawable.ic_add)
            requireView().findViewById<TextView>(R.id.tvAddRemove).text = getString(R.string.employees_dialog_add)
        } else {
            employee.isFavourite = true
            // The role of the last location with a non-null roleName wins. Roles "A", null and "B"
            // give "B", and no locations give an empty string.
            var position = ""
            val employeeLocations: List<EmployeeLocation>? =
                    employee.employeeLocationList
            if (employeeLocations != null) {
                for (employeeLocation in employeeLocations) {
                    val roleName =
                            employeeLocation.roleName
                    if (roleName != null) {
                        position = roleName
                    }
                }
            }
            // Without a last name the full name is used, otherwise first and last name are joined
            val lastName = employee.lastName
            val fullName = when {
                    lastName == null -> true
                    lastName.isEmpty() -> true
                    else -> false
                }.nullUnless(employee.fullName) ?: employee.firstName + " " + employee.lastName
            // A new favourite is always saved under section type 47, even though removal also
            // accepts 18.
            val favourites = Favourites(
                employee.employeeId,
                47,
                getString(R.string.employee_section_name),
                fullName,
                position,
                employee.fileGuid
            )
            db.saveFavourites(favourites)

            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)?.setImageResource(R.drawable.ic_delete)
            requireView().findViewById<TextView>(R.id.tvAddRemove).text = getString(R.string.employees_dialog_remove)
        }
        (context as MainActivity).updateWidget()
    }

    /**
     * ACTION_SENDTO with a bare mailto: limits the chooser to email apps. The recipient goes in
     * EXTRA_EMAIL, which takes an array.
     */
    private fun sendEmail(employee: Employee) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(employee.mailAddress))
        }
        startActivity(intent)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. No call is placed and no call
     * permission is needed.
     */
    private fun dialPhone(employee: Employee) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${employee.phoneNumber}")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * If the SDK fails to construct, skypeClient stays null and the conversation call is skipped.
     * Failures in either step are only printed, so the tap ends with nothing shown to the user.
     */
    private fun openSkypeChat(employee: Employee) {
        var skypeClient: SkypeApi? = null
        try {
            skypeClient = SkypeApi(context)
        } catch (e: SkypeSdkException) {
            e.printStackTrace()
        }
        val skype: String = employee.skype

        try {
            skypeClient?.startConversation(skype, Modality.Chat)
        } catch (e: SkypeSdkException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val KEY_EMPLOYEE = "KEY_EMPLOYEE"
        private const val KEY_STYLE = "KEY_STYLE"

        /**
         * The listener is set on the instance, not in the arguments, so it does not survive
         * recreation. The fallback in onCreate covers that case.
         */
        fun newInstance(employee: Employee, style: Style, employeeDetailsDialogListener:
            EmployeeDetailsDialogListener): EmployeeDetailsDialog {
            val employeeDetailsDialog = EmployeeDetailsDialog()
            employeeDetailsDialog.employeeDetailsDialogListener = employeeDetailsDialogListener
            // The employee and style are wrapped as Parcelables so onCreate can restore them from
            // the arguments after recreation.
            val args = bundleOf().apply {
                putParcelable(KEY_EMPLOYEE, Parcels.wrap(employee))
                putParcelable(KEY_STYLE, Parcels.wrap(style))
            }
            employeeDetailsDialog.arguments = args
            return employeeDetailsDialog
        }
    }
}
