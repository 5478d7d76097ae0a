/*
 * Shows a bottom sheet with three actions on one vacation: download its file, send it by mail, or
 * cancel it. newInstance packs the vacation model and style into the arguments with Parceler and
 * sets the callback directly. onCreate unwraps both and, if the callback is missing, takes it from
 * the activity's top fragment. onViewCreated tints the icons and labels with the style, and gives
 * each icon and its label the same action. Each action dismisses the sheet and then passes the
 * model to the callback.
 */
package com.ralderel.dialogs

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import app.ui2.setColoredText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralderel.MainActivity
import com.ralderel.model.MyVacationModel
import com.ralderel.model.Style
import org.parceler.Parcels
import pl.selvario.mylbpro.R

class HolidayBottomSheetDialog() : BottomSheetDialogFragment() {

	/**
	 * Filled in onCreate from the arguments, so it is only usable from onCreate onward.
	 */
	private lateinit var vacationModel: MyVacationModel
	private lateinit var style: Style;

	/**
	 * Not kept in the arguments; it is lost when the fragment is recreated unless onCreate
	 * restores it.
	 */
	private lateinit var vacationDialogInterface: VacationDialogInterface

	private fun cancelHoliday(){
		this.dismiss()
		vacationDialogInterface.onCancelHoliday(vacationModel)
	}

	/**
	 * Views that are none of the three matched types are left unchanged.
	 */
	private fun applyStyle(vararg views: View){
		val mainColor= style.getColorForLayout(style.backgroundColor)
		val paragraphFontColor= style.getColorForLayout(style.paragraphFontColor)
		views.forEach {
			when(it){
				is AppCompatImageView ->{
					it.setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP)
				}
				is Button ->{
					// buttons keep their own look
				}
				is TextView ->{
					it.setColoredText(paragraphFontColor, style.paragraphFontName, style.paragraphFontSize)
				}
			}
		}
	}

	private fun downloadFile(){
		this.dismiss()
		vacationDialogInterface.onDownloadFile(vacationModel)
	}

	private fun sendByMail(){
		this.dismiss()
		vacationDialogInterface.onSendByMail(vacationModel)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// requireArguments throws if the fragment was made without arguments, so it must come from
		// newInstance; the keys must match the ones written there.
		vacationModel = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_VACATION"))
		style = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE"))
		// After recreation the callbacks are the restored screen the sheet was opened over (VacationFragment).
		if (!::vacationDialogInterface.isInitialized) vacationDialogInterface = (activity as? MainActivity)?.topFragment() as VacationDialogInterface
		// DialogFragment reads the style when it builds the dialog, which happens after onCreate,
		// so it must be set here.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// attachToRoot is false because the dialog adds the view to its own container.
		return inflater.inflate(R.layout.bottom_sheet_holidays, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val ivDownloadFile: AppCompatImageView= requireView().findViewById(R.id.ivDownloadFile)
		val tvDownloadFile: TextView= requireView().findViewById(R.id.tvDownloadFile)
		val ivMail: AppCompatImageView= requireView().findViewById(R.id.ivMail)
		val tvMail: TextView= requireView().findViewById(R.id.tvMail)
		val ivCancelHoliday: AppCompatImageView= requireView().findViewById(R.id.ivCancelHoliday)
		val tvCancelHoliday: TextView= requireView().findViewById(R.id.tvCancelHoliday)

		// The style is applied before the labels get their text, so it sets only the look of the
		// TextViews.
		val views= arrayOf(ivDownloadFile, tvDownloadFile, ivMail, tvMail, ivCancelHoliday, tvCancelHoliday)
		this.applyStyle(*views)

		tvDownloadFile.text= getString(R.string.holidays_dialog_download)
		tvMail.text= getString(R.string.holidays_dialog_send_file)
		tvCancelHoliday.text= getString(R.string.holidays_dialog_cancel_holiday)

		// Each icon and its label call the same action, so a tap on either one has the same
		// effect.
		ivDownloadFile.setOnClickListener{
			onIconDownloadClick(this, it)
		}

		tvDownloadFile.setOnClickListener{
			onTextDownloadClick(this, it)
		}

		ivMail.setOnClickListener{
			onIconMailClick(this, it)
		}

		tvMail.setOnClickListener{
			onTextMailClick(this, it)
		}

		ivCancelHoliday.setOnClickListener{
			onIconCancelClick(this, it)
		}

		tvCancelHoliday.setOnClickListener{
			onTextCancelClick(this, it)
		}
	}

	private fun onIconDownloadClick(dialog: HolidayBottomSheetDialog, view: View) {
		dialog.downloadFile()
	}

	private fun onTextDownloadClick(dialog: HolidayBottomSheetDialog, view: View) {
		dialog.downloadFile()
	}

	private fun onIconMailClick(dialog: HolidayBottomSheetDialog, view: View) {
		dialog.sendByMail()
	}

	private fun onTextMailClick(dialog: HolidayBottomSheetDialog, view: View) {
		dialog.sendByMail()
	}

	private fun onIconCancelClick(dialog: HolidayBottomSheetDialog, view: View) {
		dialog.cancelHoliday()
	}

	private fun onTextCancelClick(dialog: HolidayBottomSheetDialog, view: View) {
		dialog.cancelHoliday()
	}

	/**
	 * The model and style travel in the arguments and are read back in onCreate; the callback is
	 * set here, and after recreation onCreate takes it from the restored screen.
	 */
	fun newInstance( _vacationModel: MyVacationModel, style: Style, _vacationDialogInterface: VacationDialogInterface): HolidayBottomSheetDialog {
		val dialog = HolidayBottomSheetDialog()

		dialog.arguments = Bundle().apply {
			putParcelable("KEY_EXTRA_VACATION", Parcels.wrap(_vacationModel))
			putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
		}
		dialog.vacationDialogInterface = _vacationDialogInterface

		return dialog
	}

	/**
	 * Each method gets the model the sheet was opened with, after the sheet has been dismissed.
	 */
	interface VacationDialogInterface{
		fun onCancelHoliday(vacationModel: MyVacationModel)
		fun onDownloadFile(vacationModel: MyVacationModel)
		fun onSendByMail(vacationModel: MyVacationModel)
	}
}
