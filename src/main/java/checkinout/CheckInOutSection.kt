/*
 * Shows a check-in/check-out card inside a section view, fills it from a server call and opens a
 * scanner when tapped. createSectionView must run first: it stores the context, style and scan
 * flag, inflates the card, then calls performCheckInOut. That call's callback saves the response,
 * updates stored preferences and hands the response to bindResponse. bindResponse fills the
 * header, location, date and time views and, for status 1, starts a minute timer whose task posts
 * WorkedTimeUpdater to the UI thread. A successful scan calls onScanSuccess, which repeats the
 * server call with the menu sync check enabled.
 */
package checkinout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralderel.webservice.model.response.ApiStatus
import app.section2.SectionView
import app.util.AppPreferences
import app.util.ImageLoader
import app.util.DateUtils
import app.util.FontCache
import app.util.PermissionUtils
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.fragments.scanFragment.ScanFragment
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.CheckInOutRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.CheckInOutResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as its own scan listener; openScanner registers this instance on each new ScanFragment.
 */
class CheckInOutSection : SectionView(), ScanFragment.ScanListener {
    private lateinit var sectionView: View
    /**
     * Last successful server response; it stays null until the first one arrives, and openScanner
     * does nothing while it is null.
     */
    private var checkInOutResponse: CheckInOutResponse? = null
    /**
     * Set only in createSectionView; it decides whether performCheckInOut applies the location
     * permission blocker and is passed on to the scan fragment.
     */
    private var scanEnabled: Boolean = false
    /**
     * Held so that bindResponse can cancel the previous minute timer before starting another,
     * which keeps at most one timer running from this section.
     */
    private var checkInTimer: Timer? = null

    companion object Factory {
        fun create(): CheckInOutSection = CheckInOutSection()
    }

    /**
     * Asks MainActivity for a default sync only when shouldSync is true and the menu check below
     * finds a match; a null menu list counts as no match.
     */
    private fun updateMainMenu(shouldSync: Boolean) {
        val mainActivity = context as MainActivity
        if (shouldSync) {
            val menus = database.readAppMenu()
            // Sync is only needed when a visible menu holds a component of visibility type 5
            val hasAutoSector = menus?.filter { it.isDeleted == false }
                ?.flatMap { it.components ?: emptyList() }
                ?.any { it.visibilityType == 5 } == true

            if (hasAutoSector) {
                mainActivity.requestSyncDefault(true)
            }
        }
    }

    private fun bindResponse(response: CheckInOutResponse) {
        hideProgress()
        // Cancelling first matters because bindResponse runs again after every scan; without it
        // each rebind would add another timer thread writing to the same view.
        checkInTimer?.cancel()
        checkInTimer = null

        val sectionLayout = sectionView.findViewById<ConstraintLayout>(R.id.clCheckInOut)
        sectionLayout.visibility = View.VISIBLE

        val header = sectionView.findViewById<AppCompatTextView>(R.id.tvCheckInOut)
        header.text = sectionView.context.getString(
            if (response.status != 1) R.string.check_in_out_check_in else R.string.check_in_out_check_out
        )

        // With no location id, the location view keeps whatever visibility it already had.
        val locationId = response.locationId
        if (locationId != null) {
            if (response.status == 1) {
                val location = database.readLocationById(locationId)
                val locationHeader = sectionView.findViewById<AppCompatTextView>(R.id.tvLocation)
                locationHeader.text = location.name
                locationHeader.visibility = View.VISIBLE
            } else {
                sectionView.findViewById<AppCompatTextView>(R.id.tvLocation).visibility = View.GONE
            }
        }

        val date = sectionView.findViewById<AppCompatTextView>(R.id.tvDate)
        date.text = DateUtils.formatDate(Date(), "EEEE, d MMMM")
        val visitTimeString = response.checkInDate
        if (visitTimeString != null) {
            // The server date is treated as UTC, converted to local time and parsed with the same
            // pattern, so the shown date and the elapsed-time base are both local.
            val visitTime = DateUtils.parseDate(DateUtils.convertUtcToLocal(visitTimeString, "yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd'T'HH:mm:ss")
            val timeView = sectionView.findViewById<AppCompatTextView>(R.id.tvTime)
            timeView.visibility = View.VISIBLE
            date.text = "${DateUtils.formatDate(visitTime, "EEEE, d MMMM")}:"
            if (response.status == 1) {
                // Refreshes the elapsed time every minute while checked in
                val timer = Timer("checkInTime", false)
                checkInTimer = timer
                // The first run is immediate (delay 0); Timer runs tasks on its own thread, so
                // CheckInTimerTask forwards the view work to the UI thread.
                timer.scheduleAtFixedRate(CheckInTimerTask(sectionView, response, visitTime), 0, 60000)
            } else {
                // A null, zero or negative worked-hours value falls through to the run block,
                // which shows today's date again and hides the time. Example: if convertToMinutes
                // gives 135, the view shows 2 hours and 15 minutes in the hours format; 45 uses
                // the minutes-only format.
                response.workedHours?.takeIf { it.toFloat() > 0.0f }?.let {
                    val fullTimeInMinutes = response.convertToMinutes(it.toFloat())
                    val hours = fullTimeInMinutes / 60
                    val minutes = fullTimeInMinutes % 60
                    if (hours > 0) {
                        timeView.text = String.format(sectionView.context.getString(R.string.check_in_out_time_hh_mm), hours, minutes)
                    } else {
                        timeView.text = String.format(sectionView.context.getString(R.string.check_in_out_time_mm), minutes)
                    }
                } ?: run {
                    date.text = DateUtils.formatDate(Date(), "EEEE, d MMMM")
                    timeView.visibility = View.GONE
                }
            }
        }

        // Set again on every bind; any tap on the card opens the scanner.
        baseView.setOnClickListener { onButtonClick(it) }
        applyStyles()
    }

    private fun applyStyles() {
        sectionView.findViewById<AppCompatTextView>(R.id.tvLocation).apply {
            FontCache.applyToTextView(style.header3FontName, style.header3FontSize, this)
            setTextColor(style.getColorForLayout(style.headerFontColor))
        }
        sectionView.findViewById<AppCompatTextView>(R.id.tvCheckInOut).apply {
            FontCache.applyToTextView(style.hugeFontName, style.hugeFontSize, this)
            setTextColor(style.getColorForLayout(style.headerFontColor))
        }
        sectionView.findViewById<AppCompatTextView>(R.id.tvTime).apply {
            FontCache.applyToTextView(style.header1FontName, style.header1FontSize, this)
            setTextColor(style.getColorForLayout(style.headerFontColor))
        }
        sectionView.findViewById<AppCompatTextView>(R.id.tvDate).apply {
            FontCache.applyToTextView(style.header1FontName, style.header1FontSize, this)
            setTextColor(style.getColorForLayout(style.headerFontColor))
        }
    }

    private fun onButtonClick(v: View) {
        openScanner()
    }

    /**
     * A given code keeps only the text after its first "#" and gets the "#06#" prefix, so "x#AB12"
     * becomes "#06#AB12"; a code with no "#" is kept whole under the same prefix.
     */
    fun openScanner(scanCode: String? = null) {
        val scannerCode = if (scanCode != null) {
            val guid = scanCode.substringAfter("#")
            "#06#$guid"
        } else null

        checkInOutResponse?.let { response ->
            val mainActivity = context as MainActivity
            val scanFragment = ScanFragment.newCheckInInstance(
                2,
                context.getString(R.string.scan_title),
                response.status,
                scanEnabled,
                scannerCode
            )
            scanFragment.listener = this@CheckInOutSection
            mainActivity.showFragment(scanFragment)
        }
    }

    fun performCheckInOut(refreshMenu: Boolean = false) {
        val mainActivity = context as MainActivity

        // The blocker is turned on when the location settings check or the permission check fails,
        // and off when both pass; with scanning disabled it is left untouched.
        if (scanEnabled) {
            if (ImageLoader.checkLocationSettings(context, style, false, false) && PermissionUtils.hasLocationPermission(context)) {
                mainActivity.applyPermissionBlocker(false)
            } else {
                mainActivity.applyPermissionBlocker(true)
            }
        }

        // Any exception while reading the guest id, parsing the account id or enqueuing the call
        // is caught and dropped, so the view stays as it was.
        try {
            val service = App.instance.erewardMeService
            val guestId: Long = AppPreferences.getGuestId()
            val accountId = context.getString(R.string.account_id).toInt()
            // The request carries the current local time, not UTC.
            val dateString = DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss")
            service.checkInOut(CheckInOutRequest(guestId, accountId, null, true, dateString)).enqueue(object : Callback<BaseResponseWithData<CheckInOutResponse>> {
                override fun onResponse(call: Call<BaseResponseWithData<CheckInOutResponse>>, response: Response<BaseResponseWithData<CheckInOutResponse>>) {
                    if (response.isSuccessful && response.body()?.statusId == ApiStatus.SUCCESS.code) {
                        // A successful body without data returns here without hiding or binding
                        // anything.
                        val data = response.body()?.data ?: return
                        // Status 1 stores the reported location, or -1 when there is none; status
                        // 2 stores -1; any other status leaves the stored id unchanged.
                        when(data.status) {
                            1 -> AppPreferences.setCheckedInLocationId(data.locationId ?: -1L)
                            2 -> AppPreferences.setCheckedInLocationId(-1L)
                        }
                        AppPreferences.setPosIntegration(data.posIntegration)

                        updateMainMenu(refreshMenu)

                        // Stored before binding, so a tap on the freshly bound card finds the
                        // response.
                        checkInOutResponse = data
                        bindResponse(data)
                    } else {
                        // The section is hidden on an HTTP error or a non-success status, the same
                        // as on the network failure below.
                        sectionView.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<BaseResponseWithData<CheckInOutResponse>>, t: Throwable) {
                    sectionView.visibility = View.GONE
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * Runs on the UI thread once a minute and writes the time elapsed since check-in, plus the
     * stored worked time, into tvTime.
     */
    private class WorkedTimeUpdater(
        private val response: CheckInOutResponse,
        private val date: Date,
        private val view: View
    ) : Runnable {
        override fun run() {
            // Splits the stored worked time into hours and minutes; a null stored time counts as
            // zero.
            val (prevHours, prevMinutes) = response.workedHours?.let {
                val fullTimeInMinutes = response.convertToMinutes(it.toFloat())
                val hours = fullTimeInMinutes / 60
                val minutes = fullTimeInMinutes % 60
                hours to minutes
            } ?: (0 to 0)

            val nowTime = Date().time
            val difference = nowTime - date.time
            // Elapsed whole minutes plus the stored minutes, wrapped to 0..59; whole hours of that
            // sum are carried into the stored hours. Example: 90 minutes elapsed with
            // nothing stored gives 1 hour and 30 minutes.
            val totalMinutes = difference / (1000 * 60) + prevMinutes
            val finalMinutes = totalMinutes % 60
            // With 70 stored minutes (1 h 10 min) and 55 minutes elapsed, totalMinutes is 65,
            // which gives 2 hours and 5 minutes; partial minutes are truncated by integer
            // division.
            val finalHours = totalMinutes / 60 + prevHours

            if (finalHours > 0) {
                val text = view.context.getString(R.string.check_in_out_time_hh_mm)
                view.findViewById<AppCompatTextView>(R.id.tvTime).text =
                    String.format(text, finalHours, finalMinutes)
            } else {
                val text = view.context.getString(R.string.check_in_out_time_mm)
                view.findViewById<AppCompatTextView>(R.id.tvTime).text =
                    String.format(text, finalMinutes)
            }
        }
    }

    /**
     * Timer tasks run off the main thread; this one only posts a fresh WorkedTimeUpdater to
     * MainActivity's UI thread.
     */
    class CheckInTimerTask(
        private val view: View,
        private val response: CheckInOutResponse,
        private val date: Date
    ) : TimerTask() {
        override fun run() {
            val context = view.context as MainActivity
            context.runOnUiThread(WorkedTimeUpdater(response, date, view))
        }
    }

    /**
     * Order matters. Context, style and scanEnabled are set before createView and the server call
     * read them. sectionView is inflated before performCheckInOut because its callbacks and
     * bindResponse use that lateinit view.
     */
    fun createSectionView(buttonFileGuid: String, context: Context, style: Style, itemName: String, scanEnabled: Boolean): View {
        this.context = context
        this.style = style
        this.scanEnabled = scanEnabled

        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent, then added to the content container below.
        sectionView = layoutInflater.inflate(R.layout.check_in_out_section, null)
        createView(context, style, itemName)

        baseView.findViewById<LinearLayout>(R.id.llContent).apply {
            addView(sectionView)
        }
        val backgroundImageView = baseView.findViewById<AppCompatImageView>(R.id.ivBackground)
        ImageLoader.loadImage(context, buttonFileGuid, backgroundImageView, style)

        // bindResponse hides this progress indicator when a successful response arrives.
        showProgress()
        baseView.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE

        performCheckInOut()

        return baseView
    }

    /**
     * The scanned code is ignored; the server call is repeated with refreshMenu set to true so
     * that the menu sync check runs.
     */
    override fun onScanSuccess(gameItemCode: Long?) {
        performCheckInOut(true)
    }
}
