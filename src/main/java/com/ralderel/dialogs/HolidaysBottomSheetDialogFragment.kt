/*
 * Shows a bottom sheet with three actions for one vacation: download, send or cancel its holiday
 * report. The vacation model and style travel in the fragment arguments and are unwrapped in
 * onCreate, which runs before onViewCreated uses the style to colour the rows. Each row's icon and
 * label lead to the same private action. That action closes the sheet and passes the model to a
 * VacationDialogInterface, which is either given to newInstance or taken from the activity's top
 * fragment after recreation.
 */
package com.ralderel.dialogs

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.model.MyVacationModel
import com.ralderel.model.Style
import com.ralderel.utils.setTextColorAndFont
import org.parceler.Parcels

class HolidaysBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private lateinit var vacationModel: MyVacationModel
    private lateinit var style: Style
    /**
     * Assigned by newInstance, or in onCreate from the restored top fragment when newInstance did
     * not run.
     */
    private lateinit var vacationDialogInterface: VacationDialogInterface

    /**
     * The model and style travel in the arguments and are read back in onCreate; the callback is
     * set here, and after recreation onCreate takes it from the restored screen.
     */
    fun newInstance(
        _vacationModel: MyVacationModel,
        style: Style,
        _vacationDialogInterface: VacationDialogInterface
    )
            : HolidaysBottomSheetDialogFragment {
        val fragment = HolidaysBottomSheetDialogFragment()
        // These keys must match the ones onCreate reads; Parcels.wrap turns each model into a
        // Parcelable.
        fragment.arguments = Bundle().apply {
            putParcelable("KEY_EXTRA_VACATION", Parcels.wrap(_vacationModel))
            putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
        }
        fragment.vacationDialogInterface = _vacationDialogInterface

        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_holidays, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vacationModel = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_VACATION"))
        style = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE"))
        // After recreation the callbacks are the restored screen the sheet was opened over; a
        // screen without them cannot take the actions, so the sheet closes.
        if (!::vacationDialogInterface.isInitialized) ((activity as? MainActivity)?.topFragment() as? VacationDialogInterface)
            ?.let { vacationDialogInterface = it } ?: dismiss()
        // Runs in onCreate so the frameless bottom sheet theme is set before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lookups serve only the styling pass; the listeners below look the same views up
        // again.
        val ivDownloadFile = requireView().findViewById<AppCompatImageView>(R.id.ivDownloadFile)
        val tvDownloadFile = requireView().findViewById<TextView>(R.id.tvDownloadFile)
        val ivMail = requireView().findViewById<AppCompatImageView>(R.id.ivMail)
        val tvMail = requireView().findViewById<TextView>(R.id.tvMail)
        val ivCancel = requireView().findViewById<AppCompatImageView>(R.id.ivCancelHoliday)
        val tvCancelHoliday = requireView().findViewById<TextView>(R.id.tvCancelHoliday)

        changeStyle(ivDownloadFile, tvDownloadFile, ivMail, tvMail, ivCancel, tvCancelHoliday)

        // The icon and label of each row share one handler, so a tap on either runs the same
        // action.
        view.findViewById<AppCompatImageView>(R.id.ivDownloadFile).setOnClickListener {
            downloadFile()
        }
        view.findViewById<TextView>(R.id.tvDownloadFile).setOnClickListener {
            downloadFile()
        }

        view.findViewById<AppCompatImageView>(R.id.ivMail).setOnClickListener {
            sendFile()
        }
        view.findViewById<TextView>(R.id.tvMail).setOnClickListener {
            sendFile()
        }

        view.findViewById<AppCompatImageView>(R.id.ivCancelHoliday).setOnClickListener {
            cancelHoliday()
        }
        view.findViewById<TextView>(R.id.tvCancelHoliday).setOnClickListener {
            cancelHoliday()
        }
    }

    /**
     * Icons are tinted with the colour derived from backgroundColor, and labels get the paragraph
     * colour, font and size. The Button branch must stay above TextView, because Button extends
     * TextView and would otherwise be restyled. Views of any other type are left as they are.
     */
    private fun changeStyle(vararg view: View) {
        val colorForIcon = style.getColorForLayout(style.backgroundColor)
        val colorForText = style.getColorForLayout(style.paragraphFontColor)
        view.forEach {
            when (it) {
                is AppCompatImageView -> {
                    // SRC_ATOP paints the tint only where the icon has pixels, so the icon keeps
                    // its shape.
                    it.setColorFilter(colorForIcon!!, android.graphics.PorterDuff.Mode.SRC_ATOP)
                }
                is Button -> {
                    // Buttons keep their own styling
                }
                is TextView -> {
                    it.setTextColorAndFont(
                        colorForText!!, style.paragraphFontName, style.paragraphFontSize
                    )
                }
            }
        }
    }

    private fun downloadFile() {
        // Each action closes the sheet first and then hands the unchanged model to the callback.
        dismiss()
        vacationDialogInterface.downloadHolidayReport(vacationModel)
    }

    private fun sendFile() {
        dismiss()
        vacationDialogInterface.sendHolidayReport(vacationModel)
    }

    private fun cancelHoliday() {
        dismiss()
        vacationDialogInterface.cancelHolidayReport(vacationModel)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Implemented by the screen that opens the sheet. After recreation, MainActivity's top
     * fragment must implement it, or onCreate closes the sheet.
     */
    interface VacationDialogInterface {

        fun downloadHolidayReport(vacation: MyVacationModel)
        fun sendHolidayReport(vacation: MyVacationModel)
        fun cancelHolidayReport(vacation: MyVacationModel)

    }
}
