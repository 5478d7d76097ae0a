/*
 * Shows the user's holidays as a summary of day counts and a list of vacations, with actions on
 * each row to share or open its PDF, to ask for cancellation, or to open a bottom sheet. Data
 * comes from the argument bundle built by newInstance, or from a network load when all four data
 * arguments are absent. Both paths fill vacations, holidayTypes, holidaySummary and
 * holidaysResponse and then call updateUi, which reads those fields and builds a new adapter over
 * vacations. onVacationAdd, called back by AddHolidayFragment, refreshes the same state. A
 * cancellation runs through a confirmation dialog, CancelRequestAction and CancelResponseCallback,
 * which removes the row from vacations.
 */
package app.presenter

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.binding.AbstractCardListBinding
import app.ui2.logAnalyticsEvent
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FileUtils
import app.util.FontCache
import com.google.android.material.snackbar.Snackbar
import com.ralderel.App
import com.ralderel.dialogs.DialogHelper
import com.ralderel.dialogs.HolidayBottomSheetDialog
import com.ralderel.model.EmployeeProject
import com.ralderel.model.HolidayType
import com.ralderel.model.MyVacationModel
import com.ralderel.webservice.model.request.ReportHolidayToCancelRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.LbpulseHolidaysResponse
import com.ralderel.webservice.model.response.UserHolidaySummary
import okhttp3.ResponseBody
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Date

/**
 * The fragment passes itself as the listener to AddHolidayFragment (through the listener field),
 * to MyVacationsAdapter and to HolidayBottomSheetDialog, so the overrides below are driven by
 * those components rather than called here.
 */
class VacationFragment : BaseFragment(), AddHolidayFragment.VacationAddListener,
    MyVacationsAdapter.VacationListener, HolidayBottomSheetDialog.VacationDialogInterface {

    companion object {

        private val TAG = VacationFragment::class.java.simpleName

        /**
         * Packs everything into the argument bundle under string keys that onCreateView reads
         * back, so a key renamed here must be renamed there too. The three list parameters are
         * non-nullable, so a fragment built here always takes the argument path in onCreateView
         * and never calls loadHolidays.
         */
        fun newInstance(
            tabToOpen: Int,
            backgroundType: Int,
            title: String?,
            userHolidays: ArrayList<MyVacationModel>,
            summary: UserHolidaySummary?,
            holidayTypes: ArrayList<HolidayType>,
            projects: ArrayList<EmployeeProject>
        ): VacationFragment {
            val args = Bundle()

            // The tab, background type and title are stored in the bundle alongside the data
            // lists.
            args.putInt("TAB_TO_OPEN", tabToOpen)
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            // VACATIONS
            args.putParcelableArrayList("KEY_USER_HOLIDAYS", userHolidays)
            // summary may be null; a null parcelable is stored and read back as null.
            args.putParcelable("KEY_USER_HOLIDAY_SUMMARY", summary)
            args.putParcelableArrayList("KEY_USER_HOLIDAY_TYPE", holidayTypes)
            args.putParcelableArrayList("KEY_USER_PROJECTS", projects)
            val fragment = VacationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; the network callbacks touch binding.root only after checking
     * isAdded.
     */
    private lateinit var binding: AbstractCardListBinding
    private var background: Drawable? = null
    /**
     * Null until updateUi first completes; each later updateUi replaces it with a new adapter
     * instance.
     */
    private var adapter: MyVacationsAdapter? = null
    private var holidaySummary: UserHolidaySummary? = null
    /**
     * The full payload handed to AddHolidayFragment when the icon is tapped; while it is null that
     * tap does nothing.
     */
    private var holidaysResponse: LbpulseHolidaysResponse? = null
    /**
     * Set to this in onCreateView and passed to AddHolidayFragment, so the new data comes back
     * through onVacationAdd.
     */
    private var listener: AddHolidayFragment.VacationAddListener? = null
    /**
     * Raw values read from the arguments in onCreateView; if all four are null the fragment loads
     * from the network instead.
     */
    private var userHolidays: ArrayList<MyVacationModel>? = null
    private var summaryFromArguments: UserHolidaySummary? = null
    private var holidayTypesFromArguments: ArrayList<HolidayType>? = null
    private var projects: ArrayList<EmployeeProject>? = null
    /**
     * The list object the adapter is given. It holds only entries whose reportedToCancel is false
     * and is cleared and refilled in place, so the adapter sees changes after a notify call.
     */
    private val vacations = mutableListOf<MyVacationModel>()
    /**
     * Passed to adapter.holidays at the end of updateUi; kept from the previous load when a
     * response has no types.
     */
    private var holidayTypes: List<HolidayType> = ArrayList()
    /**
     * Entries not reported to cancel whose start date is not in the past, sorted by start time in
     * updateUi.
     */
    private val upcomingHolidays = mutableListOf<MyVacationModel>()

    /**
     * Shows the progress dialog and enqueues the combined holidays-and-summary request for the
     * stored guestId. On Android, Retrofit delivers the callbacks on the main thread, so they may
     * update views directly.
     */
    private fun loadHolidays() {
        showProgressDialog()
        App.getInstance().apiLbpulseService.getUserHolidaysAndSummary(AppPreferences.guestId).enqueue(object :
            Callback<LbpulseHolidaysResponse?> {
            override fun onFailure(call: Call<LbpulseHolidaysResponse?>, t: Throwable) {
                // The fragment may have been detached while the request was running; getString and
                // binding both need it attached.
                if (isAdded) {
                    Snackbar
                        .make(
                            binding.root,
                            getString(R.string.unexpected_error_occurred),
                            Snackbar.LENGTH_LONG
                        )
                        .show()
                }
                // Hidden even when the fragment is no longer added, so the dialog does not stay
                // up.
                hideProgressDialog()
            }

            override fun onResponse(
                call: Call<LbpulseHolidaysResponse?>,
                response: Response<LbpulseHolidaysResponse?>
            ) {
                // A successful response must carry a body; each !! throws if it does not. The list
                // is rebuilt from scratch, skipping entries already reported to cancel.
                if (response.isSuccessful) {
                    vacations.clear()
                    if (response.body()!!.userHolidays != null && response.body()!!.userHolidays.size > 0) {
                        for (model in response.body()!!.userHolidays) {
                            if (!model.reportedToCancel) {
                                vacations.add(model)
                            }
                        }
                    }
                    // Stored before updateUi so that the summary title and the upcoming list read
                    // the new payload.
                    holidaysResponse = response.body()
                    // Null types or summary leave the previous values in place instead of clearing
                    // them.
                    if (response.body()!!.holidayTypes != null) {
                        holidayTypes =
                            response.body()!!.holidayTypes
                    }
                    if (response.body()!!.userHolidaySummary != null) {
                        holidaySummary = response.body()!!.userHolidaySummary
                    }
                    // Runs only after all fields are set, because updateUi reads them rather than
                    // taking parameters.
                    updateUi()
                } else if (isAdded) {
                    Snackbar
                        .make(
                            binding.root,
                            getString(R.string.unexpected_error_occurred),
                            Snackbar.LENGTH_LONG
                        )
                        .show()
                }
                // Runs on both the success and the error branch.
                hideProgressDialog()
            }
        })
    }

    /**
     * Allows left swipes only (drag directions 0). onSwiped does not remove anything; notifying
     * the item as changed makes the RecyclerView redraw the swiped row back in place.
     */
    private val swipeCallback: ItemTouchHelper.SimpleCallback =
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false rejects every drag-and-drop move.
                return false
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                swipeDir: Int
            ) {
                // The adapter position of the swiped row, used to rebind just that item.
                val position = viewHolder.getAdapterPosition()
                adapter!!.notifyItemChanged(position)
            }
        }

    /**
     * True when the parsed date is before the current instant, time of day included.
     */
    private fun isPast(date: String): Boolean {
        val today: Date = Calendar.getInstance().time
        return DateUtils.parseDate(date).before(today)
    }

    /**
     * Sends the PDF content URI through ACTION_SEND with the PDF MIME type; the chooser lets the
     * user pick the receiving app and is given an empty title.
     */
    private fun shareFile(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        _mActivity.startActivity(
            Intent.createChooser(intent, "")
        )
    }

    /**
     * Applies fonts and labels, fills the day counts, builds the upcoming list, sorts vacations
     * and attaches a new adapter. Any exception is printed and the remaining steps are skipped, so
     * a failure before the adapter line leaves the previous adapter in place.
     */
    private fun updateUi() {
        try {
            // Each text view gets the font name and size from the matching style entry; these must
            // run before the texts are set only for consistent first layout.
            FontCache.applyToTextView(
                style.secondaryTextFontName,
                style.secondaryTextFontSize,
                binding.subtitleText
            )
            FontCache.applyToTextView(
                style.hugeFontName,
                style.hugeFontSize,
                binding.titleText
            )
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.noteText
            )
            FontCache.applyToTextView(
                style.header2FontName,
                style.header2FontSize,
                binding.timeText
            )
            FontCache.applyToTextView(
                style.header2FontName,
                style.header2FontSize,
                binding.dateText
            )
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.statusText
            )
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.labelText
            )
            FontCache.applyToTextView(
                style.header2FontName,
                style.header2FontSize,
                binding.valueText
            )

            // context?. leaves a label unchanged if the fragment has lost its context.
            binding.subtitleText.text = context?.getString(R.string.days_left)
            binding.statusText.text = context?.getString(R.string.to_schedule)
            binding.labelText.text = context?.getString(R.string.your_pool)
            binding.noteText.text = context?.getString(R.string.plan_vacation_text)
            binding.valueText.text = context?.getString(R.string.history_tab_text)

            // The title shows the days left to use. toInt() is used only to pick the plural form;
            // the unconverted value is passed as the format argument.
            holidaysResponse?.userHolidaySummary?.let {

                binding.titleText.text = resources.getQuantityString(
                    R.plurals.days, it.toUse.toInt(),
                    it.toUse
                )
            }

            // Scans the raw payload rather than vacations, applying the same reportedToCancel
            // filter plus a not-in-the-past check.
            holidaysResponse?.let {
                if (it.userHolidays != null) {
                    for (model in it.userHolidays) {
                        if (!model.reportedToCancel) {
                            if (!isPast(model.startDate)) {
                                upcomingHolidays.add(model)
                            }

                        }
                    }
                }

            }

            // Sorted oldest start first by comparing parsed start times in milliseconds.
            if (upcomingHolidays.size >= 1) {
                upcomingHolidays.sortWith { lhs, rhs ->
                    DateUtils.parseDate(lhs.startDate).time.compareTo(
                        DateUtils.parseDate(
                            rhs.startDate
                        ).time
                    )
                }
            }

            // timeText shows days still to plan and dateText the total pool, both with the same
            // plural resource.
            if (holidaySummary != null) {
                binding.timeText.text = context?.resources?.getQuantityString(
                    R.plurals.days,
                    holidaySummary!!.toPlan.toInt(),
                    holidaySummary!!.toPlan
                )

                binding.dateText.text = context?.resources?.getQuantityString(
                    R.plurals.days, holidaySummary!!.all.toInt(),
                    holidaySummary!!.all
                )
            }

            // Upcoming entries come first in ascending start order, then past entries newest
            // first. Example with today in June: Aug 1, Mar 3, Jul 10, May 5 sorts to Jul 10, Aug
            // 1, May 5, Mar 3; a future and a past entry compare as date2 against date1, which
            // puts the later (future) date first.
            vacations.sortWith(Comparator { o1, o2 ->
                val date1 = DateUtils.parseDate(
                    o1.startDate
                ).time
                val date2 = DateUtils.parseDate(
                    o2.startDate
                ).time
                if (!isPast(o1.startDate)) {
                    if (!isPast(o2.startDate)) {
                        return@Comparator date1.compareTo(date2)
                    } else {
                        return@Comparator date2.compareTo(date1)
                    }
                } else {
                    return@Comparator date2.compareTo(date1)
                }
            })

            // The adapter is given the same vacations instance, so later in-place edits such as
            // the removal in CancelResponseCallback appear after notifyDataSetChanged.
            adapter = MyVacationsAdapter(vacations, this, style, _mActivity)
            binding.itemsList.layoutManager = LinearLayoutManager(activity)
            binding.itemsList.adapter = adapter
            // Holiday types are assigned after the adapter is attached to the list.
            adapter!!.holidays = holidayTypes
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The PDF name is a string resource followed by the holiday id and ".pdf", e.g. id 42 gives
     * that text plus "42.pdf". A file already on the device is shared at once; otherwise it is
     * downloaded, saved under the same name, looked up again and shared.
     */
    override fun onSendByMail(vacation: MyVacationModel) {
        val holidayId = vacation.id
        val fileName =
            _mActivity.getString(R.string.add_vacation_only) + holidayId.toString() + ".pdf"

        // First check if file is downloaded
        val savedPdf = FileUtils.findFile(requireContext(), fileName)
        if (savedPdf != null) {
            // FileProvider needs this authority to match a provider declared in the manifest;
            // getUriForFile throws if it does not.
            val authority: String = _mActivity.packageName + ".provider"
            val myPdfUri = FileProvider.getUriForFile(
                _mActivity,
                authority,
                savedPdf
            )
            shareFile(myPdfUri)
        } else {
            Toast.makeText(
                _mActivity,
                R.string.downloading_in_progress,
                Toast.LENGTH_LONG
            ).show()
            // The download uses the holiday id and the stored guestId, the same pair used by
            // onDownloadFile.
            App.getInstance().apiLbpulseService.getHolidayPetitionPdf(
                holidayId,
                AppPreferences.guestId
            )
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        if (response.isSuccessful) {
                            // Saved under the same name built above so the next call finds it with
                            // findFile and skips the download.
                            val saved: Boolean =
                                FileUtils.saveStream(
                                    requireContext(),
                                    response.body()!!.byteStream(),
                                    _mActivity.getString(R.string.add_vacation_only) + holidayId.toString() + ".pdf"
                                )
                            if (saved) {
                                val authority: String =
                                    _mActivity.packageName + ".provider"
                                // Look the file up again now that it has been saved
                                val savedFile = FileUtils.findFile(requireContext(), fileName)
                                if (savedFile != null) {
                                    val myPdfUri = FileProvider.getUriForFile(
                                        _mActivity,
                                        authority,
                                        savedFile
                                    )
                                    shareFile(myPdfUri)
                                } else {
                                    Toast.makeText(
                                        _mActivity,
                                        _mActivity.getString(R.string.download_vacation_error),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    _mActivity,
                                    _mActivity.getString(R.string.download_vacation_error),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                _mActivity,
                                _mActivity.getString(R.string.download_vacation_error),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable
                    ) {
                        Toast.makeText(
                            _mActivity,
                            _mActivity.getString(R.string.download_vacation_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
        }
    }

    /**
     * Asks for confirmation first: "yes" runs CancelRequestAction for this vacation, "no" runs
     * NoOpAction.
     */
    override fun onCancelHoliday(vacation: MyVacationModel) {
        DialogHelper.createDialog(
            requireContext(), getString(R.string.remove_holiday_popup_text),
            getString(R.string.yes_text), getString(R.string.no_text), style,
            CancelRequestAction(vacation, this),
            NoOpAction
        )
    }

    /**
     * Same cache-or-download flow as onSendByMail, but the PDF is opened through
     * FileUtils.openFile instead of shared.
     */
    override fun onDownloadFile(vacation: MyVacationModel) {

        val holidayId = vacation.id
        // The guestId is sent with the PDF request as the requesting user.
        val extActor = AppPreferences.guestId
        val fileName =
            _mActivity.getString(R.string.add_vacation_only) + holidayId.toString() + ".pdf"
        // First check if file is downloaded
        val savedPdf = FileUtils.findFile(requireContext(), fileName)
        if (savedPdf != null) {
            FileUtils.openFile(
                _mActivity,
                _mActivity.getString(R.string.add_vacation_only) + holidayId.toString() + ".pdf",
                true, 0
            )
        } else {
            Toast.makeText(_mActivity, R.string.downloading_in_progress, Toast.LENGTH_LONG).show()
            // After a successful save the file is opened by name, without looking it up again as
            // onSendByMail does.
            App.getInstance().apiLbpulseService.getHolidayPetitionPdf(holidayId, extActor)
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        if (response.isSuccessful) {
                            val saved = FileUtils.saveStream(
                                requireContext(),
                                response.body()!!.byteStream(),
                                _mActivity.getString(R.string.add_vacation_only) + holidayId.toString() + ".pdf"
                            )
                            if (saved) {
                                FileUtils.openFile(
                                    _mActivity,
                                    _mActivity.getString(R.string.add_vacation_only) + holidayId.toString() + ".pdf",
                                    true, 0
                                )
                            } else {
                                Toast.makeText(
                                    _mActivity,
                                    _mActivity.getString(R.string.download_vacation_error),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                _mActivity,
                                _mActivity.getString(R.string.download_vacation_error),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable
                    ) {
                        Toast.makeText(
                            _mActivity,
                            _mActivity.getString(R.string.download_vacation_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                })
        }

    }

    /**
     * A short tap on a row has no action; the long tap below opens the bottom sheet.
     */
    override fun onVacationClick(model: MyVacationModel?) {

    }

    /**
     * The background overrides return no animation or header, background type 0 and the image from
     * the current style.
     */
    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    /**
     * model!! throws if the adapter reports a long click with no model.
     */
    override fun onVacationLongClick(model: MyVacationModel?) {
        val dialog = HolidayBottomSheetDialog().newInstance(model!!, style, this)
        dialog.show( requireFragmentManager(), "HolidaysBottomSheetDialogFragment")
    }

    /**
     * The "no" action of the confirmation dialog; invoking it changes nothing.
     */
    private object NoOpAction : Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * The "yes" action: sends a report-to-cancel request with the vacation id, its type converted
     * to Int and the stored guestId. It keeps a reference to the fragment so the response can
     * update its list.
     */
    private class CancelRequestAction(
        private val vacation: MyVacationModel,
        private val fragment: VacationFragment
    ) : Function0<Unit> {
        override fun invoke() {
            App.getInstance().apiLbpulseService
                .reportOrUndoReportHolidayToCancel(
                    ReportHolidayToCancelRequest(
                        vacation.id,
                        vacation.type.toInt(),
                        AppPreferences.guestId
                    )
                )
                .enqueue(CancelResponseCallback(fragment, vacation))
        }

        /**
         * On success removes the vacation from fragment.vacations (List.remove matches by equals)
         * and redraws the whole list; on any failure or unsuccessful response only an error toast
         * is shown.
         */
        private class CancelResponseCallback(
            private val fragment: VacationFragment,
            private val vacation: MyVacationModel
        ) : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Toast.makeText(
                    fragment._mActivity, fragment.getString(R.string.vacation_cancel_error),
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                if (response.isSuccessful) {
                    Toast.makeText(
                        fragment._mActivity,
                        fragment.getString(R.string.vacation_cancel_successful),
                        Toast.LENGTH_LONG
                    ).show()
                    fragment.vacations.remove(vacation)
                    // adapter!! requires that updateUi has created an adapter before the cancel
                    // response arrives.
                    fragment.adapter!!.notifyDataSetChanged()
                } else {
                    Toast.makeText(
                        fragment._mActivity, fragment.getString(R.string.vacation_cancel_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Inflates the layout, reads the arguments, wires the tint and click handlers, then fills the
     * list from the arguments or starts loadHolidays.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_vacation_v2, container, false)
        if (arguments != null) {
            // Each read yields null for a key that is missing from the bundle.
            userHolidays = requireArguments().getParcelableArrayList("KEY_USER_HOLIDAYS")
            summaryFromArguments = requireArguments().getParcelable("KEY_USER_HOLIDAY_SUMMARY")
            holidayTypesFromArguments = requireArguments().getParcelableArrayList("KEY_USER_HOLIDAY_TYPE")
            projects = requireArguments().getParcelableArrayList("KEY_USER_PROJECTS")
        }

        logAnalyticsEvent("holidays")

        background = requireContext().resources.getDrawable(R.drawable.activity_points_rounded_corner)


        // The layout's binding expressions read style and this fragment as the view model.
        binding.setStyle(style)
        binding.setViewModel(this)

        listener = this


        // Tints the add icon with the style's active color; SRC_ATOP keeps the icon's shape and
        // replaces its colors.
        binding.iconView.setColorFilter(
            style.getColorForLayout(style.activeElementsColor),
            PorterDuff.Mode.SRC_ATOP
        )

        // Forwards a tap on the note text to the icon, so both open the add screen.
        binding.noteText.setOnClickListener(View.OnClickListener {
            binding.iconView.performClick()
        })

        // The tap does nothing until holidaysResponse is set, either from the arguments or from a
        // completed load.
        binding.iconView.setOnClickListener(View.OnClickListener {
            holidaysResponse?.let {
                // Opens AddHolidayFragment with the current payload, the value 2, the listener and
                // the fragment title; the result comes back through onVacationAdd.
                mainActivity.navigateTo(
                    AddHolidayFragment.newInstance(
                        it,
                        2,
                        listener,
                        fragmentTitle
                    )
                )
            }
        })

        // The network is used only when all four values are null; if any one is present, the
        // argument path runs even with the others missing.
        if (userHolidays == null && summaryFromArguments == null && holidayTypesFromArguments == null && projects == null) {
            loadHolidays()
        } else {
            // Same reportedToCancel filtering as the network path, so both sources give the
            // adapter the same kind of list.
            vacations.clear()
            if (userHolidays != null && userHolidays!!.size > 0) {
                for (model in userHolidays!!) {
                    if (!model.reportedToCancel) {
                        vacations.add(model)
                    }
                }
            }
            // A response object is built from the arguments so that updateUi and the icon tap have
            // a holidaysResponse just as after a load. Fields whose argument is null keep the
            // object's default values.
            holidaysResponse = LbpulseHolidaysResponse()
            if (userHolidays != null) {
                holidaysResponse!!.userHolidays = userHolidays
            }
            if (summaryFromArguments != null) {
                holidaysResponse!!.userHolidaySummary = summaryFromArguments
            }
            if (holidayTypesFromArguments != null) {
                holidaysResponse!!.holidayTypes = holidayTypesFromArguments
            }
            if (projects != null) {
                holidaysResponse!!.projects = projects
            }
            // Mirrored into the fields updateUi and the adapter read directly.
            if (holidayTypesFromArguments != null) {
                holidayTypes = holidayTypesFromArguments!!
            }
            if (summaryFromArguments != null) {
                holidaySummary = summaryFromArguments
            }
            updateUi()
            // Still null if updateUi threw before creating the adapter.
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called with the data returned by AddHolidayFragment; the parameter shadows the field, so
     * this.vacations is the list and vacations is the new payload. The list is rebuilt with the
     * same filter, the payload replaces holidaysResponse, and null types or summary keep the
     * previous values.
     */
    override fun onVacationAdd(vacations: LbpulseHolidaysResponse) {
        this.vacations.clear()

        if (vacations.userHolidays != null && vacations.userHolidays.size > 0) {
            for (model in vacations.userHolidays) {
                if (!model.reportedToCancel) {
                    this.vacations.add(model)
                }
            }
        }

        holidaysResponse = vacations

        if (vacations.holidayTypes != null) {
            holidayTypes = vacations.holidayTypes
        }
        if (vacations.userHolidaySummary != null) {
            holidaySummary = vacations.userHolidaySummary
        }
        updateUi()
        // adapter!! requires that updateUi reached the point where it creates the adapter.
        adapter!!.notifyDataSetChanged()
    }

}
