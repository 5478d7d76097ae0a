/*
 * Shows a vacations section card with three counts: days still to use, days still to plan and the
 * whole pool. Below them it lists up to three upcoming vacations, sorted by start date. buildView
 * inflates the layout into the frame that SectionView provides, applies the Style through
 * bindViews and draws an empty state through updateContent. Data arrives from fetchHolidays, which
 * asks the web service for the current guest's holidays asynchronously, or from addVacation and
 * setHolidays, which are handed a response. Each of these stores the response in holidays and
 * redraws, and only a successful fetch also passes the response to the HolidaysListener.
 */
package vacations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.section2.SectionView
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.ViewHelper
import app.ui2.prefixWithAppName
import com.ralderel.App
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.fragments.rollerFragment.vacationsSection.CustomImageView
import com.ralderel.model.MyVacationModel
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.LbpulseHolidaysResponse
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Calendar
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each access creates a new VacationsView, so no instance is ever shared. buildView must run on an
 * instance before any other member, because it initialises viewVacations, style and context.
 */
class VacationsView private constructor() : SectionView() {
    /**
     * Body layout of the section, which every method except the static helpers reads; touching it
     * before buildView throws UninitializedPropertyAccessException.
     */
    private lateinit var viewVacations: View
    /**
     * Last response shown, or null until the first fetch or setter call; while it is null the
     * counts show zero and the vacation rows stay hidden.
     */
    private var holidays: LbpulseHolidaysResponse? = null

    /**
     * Called after each successful fetch with the parsed body, which may be null when the response
     * had no body.
     */
    interface HolidaysListener {
        fun getHolidays(model: LbpulseHolidaysResponse?)
    }

    /**
     * Anyone can read it, but only buildView assigns it.
     */
    var listener: HolidaysListener? = null
        private set
    private var seeAllListener: OnSeeAllListener? = null

    // Orders vacations by their start date.
    private class VacationDateComparator : Comparator<Any?> {
        /**
         * Both arguments must be non-null MyVacationModel instances with a parseable startDate, or
         * the cast, the !! or the parse throws. The parsed dates are compared as epoch
         * milliseconds, so an earlier start sorts first, and equal starts return 0 and keep their
         * list order under the stable sortWith.
         */
        override fun compare(u: Any?, v: Any?): Int {
            val model1 = u as MyVacationModel?
            val model2 = v as MyVacationModel?
            val date1 =
                DateUtils.parseDateTime(model1!!.startDate)
            val date2 =
                DateUtils.parseDateTime(model2!!.startDate)
            return compareValues(date1.time, date2.time)
        }
    }

    /**
     * Returns true only when the parsed time is strictly before this moment, so a start equal to
     * now still counts as upcoming, while a vacation that has begun but not ended counts as past.
     */
    private fun isPast(strTime: String): Boolean {
        val now = Calendar.getInstance().time
        val date = DateUtils.parseDateTime(strTime)
        return date.before(now)
    }


    /**
     * Applies style colours, fonts and label texts. It runs again after each successful fetch,
     * and re-applying the same values has no further effect.
     */
    private fun bindViews() {
        // Every view is looked up by id on each call, so this works whenever viewVacations exists,
        // before or after data arrives.
        ViewHelper.applyBorder(viewVacations.findViewById<ConstraintLayout>(R.id.cont_vacation), style)

        // The two plan texts use the on-photo colour, the summary texts and divider the bottom
        // colour, and the list title and rows the general vacations font colour.
        viewVacations.findViewById<TextView>(R.id.tvPlanDays)
                .setTextColor(style.getColorForLayout(style.vacationsFontOnThePhotoColor))
        viewVacations.findViewById<TextView>(R.id.tvPlanDaysText)
                .setTextColor(style.getColorForLayout(style.vacationsFontOnThePhotoColor))
        viewVacations.findViewById<TextView>(R.id.tvDaysLeft)
                .setTextColor(style.getColorForLayout(style.vacationsBottomFontColor))
        viewVacations.findViewById<TextView>(R.id.tvDaysLeftText)
                .setTextColor(style.getColorForLayout(style.vacationsBottomFontColor))
        viewVacations.findViewById<TextView>(R.id.tvHolidaysText)
                .setTextColor(style.getColorForLayout(style.vacationsBottomFontColor))
        viewVacations.findViewById<TextView>(R.id.tvSizeValue)
                .setTextColor(style.getColorForLayout(style.vacationsBottomFontColor))
        viewVacations.findViewById<TextView>(R.id.tvPlannedText)
                .setTextColor(style.getColorForLayout(style.vacationsFontColor))
        viewVacations.findViewById<TextView>(R.id.tvVacation1)
                .setTextColor(style.getColorForLayout(style.vacationsFontColor))
        viewVacations.findViewById<TextView>(R.id.tvVacation2)
                .setTextColor(style.getColorForLayout(style.vacationsFontColor))
        viewVacations.findViewById<TextView>(R.id.tvVacation3)
                .setTextColor(style.getColorForLayout(style.vacationsFontColor))

        // Label texts are set only here; updateContent writes just the numbers and date ranges.
        viewVacations.findViewById<TextView>(R.id.tvPlanDaysText).text =
                viewVacations.context.getString(R.string.days_left)
        viewVacations.findViewById<TextView>(R.id.tvDaysLeftText).text =
                viewVacations.context.getString(R.string.to_schedule)
        viewVacations.findViewById<TextView>(R.id.tvHolidaysText).text =
                viewVacations.context.getString(R.string.your_pool)
        viewVacations.findViewById<TextView>(R.id.tvPlannedText).text = viewVacations.context.getString(R.string.planned_vacation_text)


        viewVacations.findViewById<RelativeLayout>(R.id.rlPlan).setBackgroundColor(style.getColorForLayout(style.vacationsBackgroundColor))

        viewVacations.findViewById<RelativeLayout>(R.id.rlSummary).setBackgroundColor(style.getColorForLayout(style.vacationsBackgroundColor))
        viewVacations.findViewById<AppCompatImageView>(R.id.ivDivider).setBackgroundColor(style.getColorForLayout(style.vacationsBottomFontColor))


        // Font sizes follow a hierarchy: the to-use count gets the huge font, the to-plan and pool
        // counts header2, the list title header3, and every label and row the paragraph font.
        FontCache.applyToTextView(
                style.hugeFontName,
                style.hugeFontSize, viewVacations.findViewById<TextView>(R.id.tvPlanDays)
        )
        FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize, viewVacations.findViewById<TextView>(R.id.tvPlanDaysText)
        )
        FontCache.applyToTextView(
                style.header2FontName,
                style.header2FontSize, viewVacations.findViewById<TextView>(R.id.tvDaysLeft)
        )
        FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize, viewVacations.findViewById<TextView>(R.id.tvDaysLeftText)
        )
        FontCache.applyToTextView(
                style.header2FontName,
                style.header2FontSize, viewVacations.findViewById<TextView>(R.id.tvSizeValue)
        )
        FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize, viewVacations.findViewById<TextView>(R.id.tvHolidaysText)
        )
        FontCache.applyToTextView(
                style.header3FontName,
                style.header3FontSize, viewVacations.findViewById<TextView>(R.id.tvPlannedText)
        )
        FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize, viewVacations.findViewById<TextView>(R.id.tvVacation1)
        )
        FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize, viewVacations.findViewById<TextView>(R.id.tvVacation2)
        )
        FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize, viewVacations.findViewById<TextView>(R.id.tvVacation3)
        )

        val vacationsImageGuid = style.vacationsImageGuid
        if (vacationsImageGuid != null) {
            // The name is prefixed and resolved under the app's private files directory; if
            // prefixing yields null, no File is built and the image view keeps whatever it showed
            // before.
            val img = vacationsImageGuid.prefixWithAppName()
            val imgFile = img?.let { File(context.filesDir, it) }
            if (imgFile != null) {
                // Picasso reads and decodes the file asynchronously and sets the bitmap on the
                // image view when done.
                val request = Picasso.get().load(imgFile)

                val imageView = viewVacations.findViewById<CustomImageView>(R.id.ivVacations)
                request.into(imageView)
            }
        }
    }

    private fun formatRange(start: String, end: String): String {
        // Both ends are parsed with the full date-time pattern and rewritten as day/month/year,
        // dropping the time, then joined with " - ".
        val from = DateUtils.reformatDate(start, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
        val to = DateUtils.reformatDate(end, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
        return "$from - $to"
    }

    /**
     * Must run after buildView, because both callbacks touch viewVacations; enqueue returns at
     * once and the outcome arrives later in one of the two callbacks.
     */
    fun fetchHolidays(context: Context) {
        val call =
            App.getInstance().apiLbpulseService.getUserHolidaysAndSummary(AppPreferences.guestId)

        call.enqueue(object : Callback<LbpulseHolidaysResponse?> {
            // A network or conversion failure hides the whole body; the next updateContent call
            // makes it visible again.
            override fun onFailure(call: Call<LbpulseHolidaysResponse?>, t: Throwable) {
                viewVacations.visibility = View.GONE

            }

            override fun onResponse(
                call: Call<LbpulseHolidaysResponse?>,
                response: Response<LbpulseHolidaysResponse?>
            ) {
                // holidays is stored first because updateContent and the listener both read it. A
                // successful response with an empty body leaves holidays null, so the card shows
                // zero days and no rows, and the listener receives null.
                if (response.isSuccessful) {
                    holidays = response.body()
                    updateContent(false)
                    bindViews()
                    listener?.getHolidays(holidays)
                } else {
                    // A non-2xx status is treated the same as a failure.
                    viewVacations.visibility = View.GONE

                }
            }
        })
    }

    fun buildView(
        seeAllListener: OnSeeAllListener, listener: HolidaysListener,
        context: Context, style: Style, itemName: String
    ): View {

        this.listener = listener
        this.seeAllListener = seeAllListener
        // style and context must be set before bindViews and updateContent, which read them.
        this.style = style
        this.context = context
        // The layout is inflated without a parent, so its root gets no LayoutParams from a
        // container until it is added to the content LinearLayout.
        val inflater = LayoutInflater.from(context)
        viewVacations = inflater.inflate(R.layout.vacations_view, null)
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // baseView is read only after createView has run; the content container is then set to
        // fill the width and wrap its height.
        createView(context, style, itemName)
        (baseView.findViewById(R.id.content) as LinearLayout).layoutParams =
            layoutParams
        val myLayout = baseView.findViewById(R.id.content) as LinearLayout
        myLayout.addView(viewVacations)
        // The frame's see-all link is hidden because a tap anywhere on the card reports
        // SECTION_TYPE_VACATIONS with itemName to seeAllListener.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        val contHoliday = viewVacations.findViewById<CardView>(R.id.cvVacations)
        contHoliday.setOnClickListener { view: View? ->
            seeAllListener.onClickSeeAll(
                RollerFragment.SECTION_TYPE_VACATIONS, itemName
            )
        }

        // Unless a setter ran earlier, holidays is still null here, so the first draw shows zero
        // days and no list until data arrives.
        bindViews()

        updateContent(true)

        // The whole section frame is returned, with viewVacations nested inside its content
        // container.
        return baseView
    }

    /** Shows a holidays response that arrived elsewhere (a vacation just added) as fetchHolidays shows its own. */
    fun addVacation(vacations: LbpulseHolidaysResponse) {
        // Unlike setHolidays, this also reapplies the style; unlike fetchHolidays, it does not
        // call the listener.
        holidays = vacations
        updateContent(false)
        bindViews()
    }

    fun updateContent(checkResummary: Boolean) {
        // The list is rebuilt from holidays on each call, so rows never carry over from an earlier
        // draw.
        val myHolidaysList: MutableList<MyVacationModel> =
            ArrayList()
        // Undoes any hiding done by a failed fetch.
        viewVacations.visibility = View.VISIBLE
        // The same number both selects the plural form and fills the string, so a missing summary
        // shows the zero form with 0.
        viewVacations.findViewById<TextView>(R.id.tvPlanDays).text =
            context.resources.getQuantityString(
                R.plurals.days,
                holidays?.userHolidaySummary?.toUse ?: 0,
                holidays?.userHolidaySummary?.toUse ?: 0
            )

        viewVacations.findViewById<TextView>(R.id.tvDaysLeft).text =
            context.resources.getQuantityString(
                R.plurals.days,
                holidays?.userHolidaySummary?.toPlan ?: 0,
                holidays?.userHolidaySummary?.toPlan ?: 0
            )

        viewVacations.findViewById<TextView>(R.id.tvSizeValue).text =
            context.resources.getQuantityString(
                R.plurals.days,
                holidays?.userHolidaySummary?.all ?: 0,
                holidays?.userHolidaySummary?.all ?: 0
            )


        val holList = holidays?.userHolidays

        if (holList != null) {
            for (holiday in holList) {
                // Entries reported to cancel are skipped before their start date is read, because
                // && stops early; every other entry needs a non-null startDate. Example: of five
                // entries with one reported to cancel and one already started, three remain.
                if (!holiday.reportedToCancel && !isPast(holiday.startDate!!)) {
                    myHolidaysList.add(holiday)
                }
            }
            //sort list
            myHolidaysList.sortWith(VacationDateComparator())

            // Across this check and the next, tvPlannedText and tvVacation1 end up visible only
            // when at least one upcoming vacation remains.
            if (myHolidaysList.size > 0) {
                viewVacations.findViewById<TextView>(R.id.tvVacation1).visibility = View.VISIBLE
                viewVacations.findViewById<TextView>(R.id.tvPlannedText).visibility =
                    View.VISIBLE
            } else {
                viewVacations.findViewById<TextView>(R.id.tvVacation1).visibility = View.GONE
            }

            if (myHolidaysList.size > 0) {
                viewVacations.findViewById<TextView>(R.id.tvVacation1).visibility = View.VISIBLE
                viewVacations.findViewById<TextView>(R.id.tvVacation1).text = formatRange(
                    myHolidaysList[0].startDate!!,
                    myHolidaysList[0].endDate!!
                )
            } else {
                viewVacations.findViewById<TextView>(R.id.tvVacation1).visibility = View.GONE
                viewVacations.findViewById<TextView>(R.id.tvPlannedText).visibility =
                    View.GONE
            }

            // Rows beyond the count are hidden. With two upcoming entries, rows 1 and 2 show and
            // row 3 is hidden; with five, only the three earliest starts appear.
            if (myHolidaysList.size > 1) {
                viewVacations.findViewById<TextView>(R.id.tvVacation2).visibility = View.VISIBLE

                viewVacations.findViewById<TextView>(R.id.tvVacation2).text = formatRange(
                    myHolidaysList[1].startDate!!,
                    myHolidaysList[1].endDate!!
                )
            } else {
                viewVacations.findViewById<TextView>(R.id.tvVacation2).visibility = View.GONE
            }

            if (myHolidaysList.size > 2) {
                viewVacations.findViewById<TextView>(R.id.tvVacation3).visibility = View.VISIBLE
                viewVacations.findViewById<TextView>(R.id.tvVacation3).text = formatRange(
                    myHolidaysList[2].startDate!!,
                    myHolidaysList[2].endDate!!
                )
            } else {
                viewVacations.findViewById<TextView>(R.id.tvVacation3).visibility = View.GONE
            }
        } else {
            // Without a holiday list, all three rows are hidden, and tvPlannedText is hidden
            // with them.
            viewVacations.findViewById<TextView>(R.id.tvVacation1).visibility = View.GONE
            viewVacations.findViewById<TextView>(R.id.tvVacation2).visibility = View.GONE
            viewVacations.findViewById<TextView>(R.id.tvVacation3).visibility = View.GONE
            viewVacations.findViewById<TextView>(R.id.tvPlannedText).visibility = View.GONE
        }

    }

    /**
     * Redraws only the numbers and rows, without reapplying the style or calling the listener.
     */
    fun setHolidays(holidays: LbpulseHolidaysResponse) {
        this.holidays = holidays // Set the holidays property
        updateContent(false)
    }

    companion object {
        val instance: VacationsView
            get() = VacationsView()
    }
}
