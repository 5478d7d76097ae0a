/*
 * Shows one employee's phone, e-mail and Skype contact details in a bottom sheet, plus a button
 * that adds the employee to favourites or removes them, all coloured from a Style. newInstance
 * puts the Employee and Style into the arguments as Parcels wrappers and hands over the listener
 * directly. onCreate reads them back and sets the theme. onViewCreated tints the views, fills or
 * hides each row and wires each icon and its text to the same handler. The favourite handler
 * writes through the activity's database helper and refreshes the employee widget, and every
 * dismissal is reported to the listener.
 */
package com.ralderel.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralderel.MainActivity
import com.ralderel.R
import app.employees.EmployeeDetailsDialogListener
import com.ralderel.model.Employee
import com.ralderel.model.Favourites
import com.ralderel.model.Style
import com.ralderel.utils.setTextColorAndFont
import com.ralderel.utils.then
import com.skype.android.mobilesdk.SkypeSdkException
import com.skype.android.mobilesdk.api.Modality
import com.skype.android.mobilesdk.api.SkypeApi
import org.parceler.Parcels

class MyBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Filled in onCreate from the arguments; onViewCreated reads it, so a fragment built without
     * arguments fails there, and instances should come from newInstance.
     */
    private lateinit var employee: Employee
    private lateinit var style: Style
    /**
     * Set directly by newInstance rather than through the arguments, so it does not survive
     * recreation; onCreate supplies a replacement in that case.
     */
    private lateinit var employeeDetailsDialogListener: EmployeeDetailsDialogListener

    // The views of bottom_sheet_modal, looked up in this fragment's view.
    private val clMain get() = requireView().findViewById<View>(R.id.clMain)
    private val ivPhone get() = requireView().findViewById<AppCompatImageView>(R.id.ivPhone)
    private val ivEmail get() = requireView().findViewById<AppCompatImageView>(R.id.ivEmail)
    private val ivSkype get() = requireView().findViewById<AppCompatImageView>(R.id.ivSkype)
    private val ivAddRemove get() = requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)
    private val tvPhoneNumber get() = requireView().findViewById<TextView>(R.id.tvPhoneNumber)
    private val tvEmail get() = requireView().findViewById<TextView>(R.id.tvEmail)
    private val tvSkype get() = requireView().findViewById<TextView>(R.id.tvSkype)
    private val tvAddRemove get() = requireView().findViewById<TextView>(R.id.tvAddRemove)

    companion object {

        private const val KEY_EMPLOYEE = "KEY_EMPLOYEE"
        private const val KEY_STYLE = "KEY_STYLE"

        fun newInstance(employee: Employee, style: Style,
                        employeeDetailsDialogListener: EmployeeDetailsDialogListener): MyBottomSheetDialogFragment {
            val frag = MyBottomSheetDialogFragment()
            frag.employeeDetailsDialogListener = employeeDetailsDialogListener

            val args = bundleOf()
            // Wrapped with Parcels.wrap so that Parcels.unwrap in onCreate can read them back.
            args.putParcelable(KEY_EMPLOYEE, Parcels.wrap<Employee>(employee))
            args.putParcelable(KEY_STYLE, Parcels.wrap<Style>(style))
            frag.arguments = args

            return frag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_modal, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            employee = Parcels.unwrap<Employee>(arguments!!.getParcelable(KEY_EMPLOYEE))
            style = Parcels.unwrap<Style>(arguments!!.getParcelable(KEY_STYLE))
        }
        // After recreation: the restored screen the sheet was opened over, or the listener's no-op
        // defaults when that screen has no such callbacks.
        if (!::employeeDetailsDialogListener.isInitialized) employeeDetailsDialogListener =
            (activity as? MainActivity)?.topFragment() as? EmployeeDetailsDialogListener ?: object : EmployeeDetailsDialogListener {}

        // setStyle has to run before the dialog is built, which happens after onCreate, so it
        // cannot move to onViewCreated.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only these image and text views are restyled here; clMain gets its rounded background
        // inside changeStyle.
        val views = arrayOf<View>(ivPhone, tvPhoneNumber, ivEmail, tvEmail, ivSkype, tvSkype, ivAddRemove, tvAddRemove)
        changeStyle(*views)

        tvPhoneNumber?.text = employee.phoneNumber
        tvEmail?.text = employee.mailAddress
        tvSkype?.text = employee.skype

        if (employee.isFavourite) {
            ivAddRemove?.setImageResource(R.drawable.ic_delete)
            tvAddRemove?.text = getString(R.string.employees_dialog_remove)
        } else {
            ivAddRemove?.setImageResource(R.drawable.ic_add)
            tvAddRemove?.text = getString(R.string.employees_dialog_add)
        }

        tvPhoneNumber?.text = employee.phoneNumber
        tvEmail?.text = employee.mailAddress
        tvSkype?.text = employee.skype

        // A null or empty value hides both the icon and its text, so no row appears for missing
        // contact data.
        if (employee.phoneNumber.isNullOrEmpty()) {
            ivPhone?.visibility = View.GONE
            tvPhoneNumber?.visibility = View.GONE
        }
        if (employee.mailAddress.isNullOrEmpty()) {
            ivEmail?.visibility = View.GONE
            tvEmail?.visibility = View.GONE
        }
        if (employee.skype.isNullOrEmpty()) {
            ivSkype?.visibility = View.GONE
            tvSkype?.visibility = View.GONE
        }

        // Icon and text in a row share one handler, so tapping either does the same thing.
        ivPhone.setOnClickListener { employeePhoneClick(employee) }
        tvPhoneNumber.setOnClickListener { employeePhoneClick(employee) }
        ivEmail.setOnClickListener { employeeMailClick(employee) }
        tvEmail.setOnClickListener { employeeMailClick(employee) }
        ivSkype.setOnClickListener { employeeSkypeClick(employee) }
        tvSkype.setOnClickListener { employeeSkypeClick(employee) }
        ivAddRemove.setOnClickListener { employeeFavClick(employee) }
        tvAddRemove.setOnClickListener { employeeFavClick(employee) }
    }

    /**
     * Image views get the active-elements tint with SRC_ATOP, which keeps the icon's shape and
     * replaces its colour. Text views that are not Buttons get the secondary font colour and
     * paragraph font, and any other view is left as is. The colours are force-unwrapped, so Style
     * must resolve each one to a non-null value.
     */
    private fun changeStyle(vararg components: View) {
        val gd = GradientDrawable()
        gd.setColor(style.getColorForLayout(style.popupBackgroundColor)!!) // Changes this drawable to use a single color instead of a gradient
        gd.shape = GradientDrawable.RECTANGLE
        // The values are x and y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. The top two corners are rounded by 50 px and the bottom two stay
        // square.
        gd.cornerRadii = floatArrayOf(50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f)
        clMain.background = gd

        val activeElementsColor = style.getColorForLayout(style.activeElementsColor)
        val secondaryFontColor = style.getColorForLayout(style.secondaryFontColor)

        for (component in components) {
            if (component is AppCompatImageView) {
                component.setColorFilter(activeElementsColor!!, PorterDuff.Mode.SRC_ATOP)
            } else if (component !is Button) {
                if (component is TextView) {
                    component.setTextColorAndFont(secondaryFontColor!!, style.paragraphFontName, style.paragraphFontSize)
                }
            }
        }
    }

    /**
     * Toggles the favourite in the database and in employee.isFavourite, then switches the icon
     * and label to show the next action. The widget refresh runs after either branch, even when
     * removal found no match.
     */
    private fun employeeFavClick(employee: Employee) {
        val databaseHelper = (activity as MainActivity?)?.databaseHelper

        if (employee.isFavourite) {
            val favouritesList = databaseHelper!!.readFavourites()
            // Deletes only the first stored entry with section type 47 or 18 whose elementId
            // matches. If none matches, the flag stays true and the views keep offering removal.
            for (favourites in favouritesList) {
                // Employee favourites may be stored under either section type
                if (favourites.sectionType == 47 || favourites.sectionType == 18) {
                    if (favourites.elementId == employee.employeeId) {
                        employee.isFavourite = false
                        databaseHelper.deleteFavourites(favourites)
                        ivAddRemove?.setImageResource(R.drawable.ic_add)
                        tvAddRemove.text = getString(R.string.employees_dialog_add)
                        break
                    }
                }
            }
        } else {
            employee.isFavourite = true
            var function = ""
            // The last location with a non-null roleName wins: for role names A, null, B the saved
            // function is B. With no list or no names it stays empty.
            if (employee.employeeLocationList != null) {
                for (employeeLocation in employee.employeeLocationList!!) {
                    employeeLocation.roleName?.let {
                        function = it
                    }
                }
            }
            // New entries are always saved under section type 47. An infix call binds tighter than
            // the elvis operator, so the name becomes firstName and lastName joined by a space
            // whenever the then expression yields null.
            databaseHelper!!.saveFavourites(Favourites(employee.employeeId,
                    47, getString(R.string.employee_section_name), employee.lastName.isNullOrEmpty() then employee.fullName
                    ?: (employee.firstName + " " + employee.lastName), function, employee.fileGuid))
            ivAddRemove?.setImageResource(R.drawable.ic_delete)
            tvAddRemove.text = getString(R.string.employees_dialog_remove)
        }
        (context as MainActivity).refreshEmployeeWidget()
    }

    private fun employeePhoneClick(employee: Employee) {
        // ACTION_DIAL opens the dialler with the number filled in but does not place the call.
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + employee.phoneNumber)
        dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(dialIntent)
    }

    private fun employeeMailClick(employee: Employee) {
        // SENDTO with a bare mailto: URI limits the choice to mail apps. The recipient goes in
        // EXTRA_EMAIL, which takes an array.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(employee.mailAddress))
        startActivity(emailIntent)
    }

    private fun employeeSkypeClick(employee: Employee) {
        // If the SDK cannot be set up, api stays null and the tap only prints the stack trace.
        var api: SkypeApi? = null
        try {
            api = SkypeApi(context)
        } catch (e: SkypeSdkException) {
            e.printStackTrace()
        }

        val skypeName: String = employee.skype

        if (api != null) {
            try {
                // A failure to open the chat is printed and otherwise ignored, leaving the sheet
                // as it was.
                api.startConversation(skypeName, Modality.Chat)
            } catch (e: SkypeSdkException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Reports every dismissal to the listener, including to the no-op default used after
     * recreation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        employeeDetailsDialogListener.onDetailsDismissed()
    }
}
