/*
 * Formats and parses dates with SimpleDateFormat and computes calendar-quarter ranges relative to
 * today. formatLocalDate turns a LocalDate into a Date at the system zone's start of day and hands
 * it to formatDate. currentQuarterRange finds today's quarter, shifts it by an offset and passes
 * the result to rangeForQuarter. Each call builds its own formatter instance.
 */
package app.ui

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    // Format java.time.LocalDate
    fun formatLocalDate(date: LocalDate, format: String?): String {
        // SimpleDateFormat also uses the default zone by default, so starting the day in that zone
        // keeps the printed calendar day equal to the LocalDate.
        val javaDate = Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant())
        return formatDate(javaDate, format)
    }

    // Format java.util.Date
    fun formatDate(date: Date, format: String?): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date.time)
    }

    // Format java.util.Date using locale
    fun formatDateWithLocale(date: Date, datePattern: String, locale: Locale): String? {
        var simpleDateFormat = SimpleDateFormat(datePattern, locale)
        simpleDateFormat.setTimeZone(TimeZone.getDefault())

        try {
            return simpleDateFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
    }


    // Date range based on specified Year, and relative Quarter
    // 0 = current quarter
    // minus quarter relative to current quarter
    // plus quarter relative to current quarter
    fun currentQuarterRange(year: Int, quarter: Int): Triple<LocalDate, LocalDate, Int> {
        val currentQuarter = when (LocalDate.now().monthValue) {
            in 1..3 -> 1
            in 4..6 -> 2
            in 7..9 -> 3
            in 10..12 -> 4
            else -> throw IllegalArgumentException("Month must be between 1 and 12")
        }

        // The shifted quarter is not wrapped into another year: in Q3 an offset of 2 gives 5,
        // which rangeForQuarter rejects by throwing.
        val newQuarter = currentQuarter + quarter
        val range = rangeForQuarter(year, newQuarter)

        // The third element is today's quarter, not the shifted one.
        return Triple(range.first, range.second, currentQuarter)
    }

    // Get date range of specified quarter
    private fun rangeForQuarter(year: Int, quarter: Int): Pair<LocalDate, LocalDate> {
        val start = when (quarter) {
            1 -> LocalDate.of(year, 1, 1)   // Q1 = Jan-Feb-Mar
            2 -> LocalDate.of(year, 4, 1)   // Q2 = Apr-May-Jun
            3 -> LocalDate.of(year, 7, 1)   // Q3 = Jul-Aug-Sep
            4 -> LocalDate.of(year, 10, 1)  // Q4 = Oct-Nov-Dec
            else -> throw IllegalArgumentException("Quarter must be between 1 and 4")
        }

        val end = when (quarter) {
            1 -> LocalDate.of(year, 3, 31)
            2 -> LocalDate.of(year, 6, 30)
            3 -> LocalDate.of(year, 9, 30)
            4 -> LocalDate.of(year, 12, 31)
            else -> throw IllegalArgumentException("Quarter must be between 1 and 4")
        }

        return Pair(start, end)
    }

    // Parse str to java.util.Date.
    fun parseDate(date: String, format: String, locale: Locale): Date? {
        val dateFormat = SimpleDateFormat(format, locale)
        return try {
            // parse reads from the start of the string, so trailing text is not rejected;
            // unparsable input is logged and yields null.
            dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }
}
