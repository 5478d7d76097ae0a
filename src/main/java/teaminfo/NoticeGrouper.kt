package teaminfo

import app.util.DateUtils
import com.ralderel.model.EmployeeNotice

/**
 * Orders the dated absences TeamInfoFragment lists under its headers. Dates come from the server
 * as "yyyy-MM-dd HH:mm:ss"; equal dates fall back to the last name.
 */
object NoticeGrouper {

    /** Absences already started: whoever comes back first is listed first. */
    fun groupCurrentAbsences(notices: List<EmployeeNotice>): List<EmployeeNotice> =
        notices.sortedWith(compareBy<EmployeeNotice> { DateUtils.parseDateTime(it.getEndHoliday()) }
            .thenBy { it.getLastName() ?: "" })

    /** Absences not started yet: the nearest start is listed first. */
    fun groupUpcomingAbsences(notices: List<EmployeeNotice>): List<EmployeeNotice> =
        notices.sortedWith(compareBy<EmployeeNotice> { DateUtils.parseDateTime(it.getStartHoliday()) }
            .thenBy { it.getLastName() ?: "" })
}
