/*
 * Converts between server date strings, java.util.Date and java.time values, and builds week and
 * quarter ranges. Each call builds its own SimpleDateFormat, so no formatter state is shared
 * between calls. The parsing methods differ on bad input: some return null, formatForLocale
 * returns an empty string, parseDate and parseDateWithFormat return the current time, and
 * convertUtcToLocal lets the exception escape. Both quarter methods take their bounds from
 * quarterDates.
 */
package app.util

import android.content.Context
import android.text.format.DateFormat
import app.ui2.logError
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * Whole days from today in the system zone to targetDate; a past target gives a negative
     * count, so yesterday gives -1.
     */
    fun daysUntil(targetDate: LocalDate): Int {
        val currentDate = LocalDate.now()
        return ChronoUnit.DAYS.between(currentDate, targetDate).toInt()
    }

    fun convertServerDate(serverDate: String?, pattern: String?): String? {
        val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val desiredDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

        // Stays null when serverDate is null or does not match the fixed "yyyy-MM-dd'T'HH:mm:ss"
        // input pattern; the ParseException is only printed.
        var formattedDate: String? = null
        try {
            val date = serverDate?.let { serverDateFormat.parse(it)!! }
            formattedDate = date?.let { desiredDateFormat.format(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return formattedDate
    }

    fun reformatDate(
        dateString: String?,
        inputPattern: String?,
        outputPattern: String?
    ): String? {
        val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())

        // Lenient parsing rolls out-of-range fields over instead of failing, so day 32 of month 1
        // reads as day 1 of month 2.
        inputFormat.isLenient = true

        var formattedDate: String? = null
        try {
            val date = dateString?.let { inputFormat.parse(it)!! }
            formattedDate = date?.let { outputFormat.format(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
            // Unlike convertServerDate, a parse failure is also sent to logError before null is
            // returned.
            logError(e.message.toString())
        }

        return formattedDate
    }

    fun formatLocalDate(date: LocalDate, pattern: String?): String {
        // The date is taken at midnight in the system zone, so a time pattern such as "HH:mm"
        // prints 00:00.
        return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()).let {
            formatDate(it, pattern)
        }
    }

    fun formatDate(date: Date, pattern: String?): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date.time)
    }


    fun formatForLocale(dateServer: String?, context: Context?): String {
        val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        // A successful parse returns straight from inside the try, so this value is only ever the
        // "" from the catch branch.
        val formattedDateForLocale = try {
            val date = serverDateFormat.parse(dateServer)
            val dateFormatForLocale = DateFormat.getDateFormat(context)
            return dateFormatForLocale.format(date)
        } catch (e: java.text.ParseException) {
            ""
        }
        return formattedDateForLocale
    }

    fun convertUtcToLocal(dateString: String?, format: String? = "yyyy-MM-dd HH:mm:ss"): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        // The text is read as UTC, then the zone is switched before formatting, so the same
        // instant prints in local time: 12:00:00 UTC gives 14:00:00 in a UTC+2 zone. Parse errors
        // are not caught here.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val date = sdf.parse(dateString)
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(date)
    }

    fun currentQuarterRange(year: Int): Triple<LocalDate, LocalDate, Int> {
        // The quarter comes from today's month, but the year is the caller's; the else branch
        // cannot be reached because monthValue is always 1 to 12.
        val month = LocalDate.now().monthValue
        val quarter = when (month) {
            in 1..3 -> 1
            in 4..6 -> 2
            in 7..9 -> 3
            in 10..12 -> 4
            else -> throw IllegalArgumentException("Month must be between 1 and 12")
        }

        val (startOfQuarter, endOfQuarter) = quarterDates(year, quarter)

        return Triple(startOfQuarter, endOfQuarter, quarter)
    }

    fun currentUtcTimestamp(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(Calendar.getInstance().time)
    }

    fun quarterRangeForMonth(month: Int, year: Int): Triple<LocalDate, LocalDate, Int> {
        val quarter = when (month) {
            in 1..3 -> 4 // Jan-Mar belongs to previous year's Q4
            in 4..6 -> 1 // Apr-Jun belongs to current year's Q1
            in 7..9 -> 2 // Jul-Sep belongs to current year's Q2
            in 10..12 -> 3 // Oct-Dec belongs to current year's Q3
            else -> throw IllegalArgumentException("Month must be between 1 and 12")
        }

        // Adjust the year for Jan-Mar, as they belong to the last quarter of the previous year
        val adjustedYear = if (quarter == 4) year - 1 else year

        // The range is the last completed calendar quarter, which the invoices screen settles:
        // May gives January to March, February gives October to December of the previous year.
        val (startOfQuarter, endOfQuarter) = quarterDates(adjustedYear, quarter)

        // The third value is the quarter number, 4 for January to March, even though its dates lie
        // in the previous year.
        return Triple(startOfQuarter, endOfQuarter, quarter)
    }

    /**
     * The end dates are fixed last days of the quarter's final month; any quarter outside 1 to 4
     * throws.
     */
    private fun quarterDates(year: Int, quarter: Int): Pair<LocalDate, LocalDate> {
        return when (quarter) {
            1 -> Pair(LocalDate.of(year, 1, 1), LocalDate.of(year, 3, 31))
            2 -> Pair(LocalDate.of(year, 4, 1), LocalDate.of(year, 6, 30))
            3 -> Pair(LocalDate.of(year, 7, 1), LocalDate.of(year, 9, 30))
            4 -> Pair(LocalDate.of(year, 10, 1), LocalDate.of(year, 12, 31))
            else -> throw IllegalArgumentException("Quarter must be between 1 and 4")
        }
    }

    fun createIsoFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
    }

    /**
     * Encodes the UTC time down to the millisecond as a 17-digit number, which fits in a Long. Two
     * calls within the same millisecond give the same key.
     */
    fun utcTimestampKey(): Long{
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return simpleDateFormat.format(Date()).toLong()
    }

    fun weekRange(weeksAhead: Int): Pair<Date, Date> {
        val currentDate = LocalDate.now()
        val currentZone = ZoneId.systemDefault()
        // with() moves within the Monday-to-Sunday week, so weeksAhead 0 gives the current week
        // and 1 the next one. The end value is the start of Sunday, not its end.
        val mondayThisWeek = currentDate.plusWeeks(weeksAhead.toLong()).with(DayOfWeek.MONDAY)
        val sundayThisWeek = currentDate.plusWeeks(weeksAhead.toLong()).with(DayOfWeek.SUNDAY)

        val convertedStartDate = Date.from(mondayThisWeek.atStartOfDay(currentZone).toInstant())
        val convertedEndDate = Date.from(sundayThisWeek.atStartOfDay(currentZone).toInstant())
        return Pair(convertedStartDate, convertedEndDate)
    }

    /** Midnight at the start of the day of [date], in the default time zone. */
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * The pattern needs two-digit hours, so "9:30" throws DateTimeParseException while "09:30"
     * parses.
     */
    fun parseTime(timeHHmm: String): LocalTime {
        return LocalTime.parse(timeHHmm, DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
    }

    fun parseDateTime(
        dateString: String?
    ): Date {
        return parseDate(dateString, "yyyy-MM-dd HH:mm:ss")
    }

    fun parseDate(
        dateString: String?, format: String = "yyyy-MM-dd HH:mm:ss"
    ): Date {
        // Starts as the current time and is kept when parsing fails, so a caller cannot tell a bad
        // string from a value meaning now.
        var parsedDate = Date()
        val simpleDateFormat = SimpleDateFormat(format, Locale.ROOT)
        try {
            parsedDate = simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return parsedDate
    }

    fun parseDateWithFormat(
        dateString: String?,
        format: String? = "dd-MM-yyyy"
    ): Date {

        // Same fallback to the current time as parseDate, with day-first "dd-MM-yyyy" as the
        // default pattern.
        var parsedDate = Date()
        val simpleDateFormat = SimpleDateFormat(format, Locale.ROOT)
        try {
            parsedDate = simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return parsedDate
    }

}
