package com.ralderel.model

import androidx.annotation.StringRes
import pl.selvario.mylbpro.R

/**
 * FreshSales lead stages as the leads screens show them: the stage id sent to and read from the
 * server (leadStageId), the label and the Style colour of each stage.
 */
enum class LeadStatus(val id: Long, @StringRes private val labelResId: Int) {
    LEAD_STATUS_NEW(1, R.string.leads_status_new),
    LEAD_STATUS_IN_PROGRESS(2, R.string.leads_status_in_progress),
    LEAD_STATUS_CLOSED(3, R.string.leads_status_close),
    LEAD_STATUS_WIN(4, R.string.leads_status_win);

    fun id(): Long = id

    @StringRes
    fun labelRes(): Int = labelResId

    /** The colour value (a Style colour string) of this stage. */
    fun color(style: Style): String = when (this) {
        LEAD_STATUS_NEW -> style.leadsNewStatusColor
        LEAD_STATUS_IN_PROGRESS -> style.leadsInProgressStatusColor
        LEAD_STATUS_CLOSED -> style.leadsCloseStatusColor
        LEAD_STATUS_WIN -> style.leadsWinStatusColor
    }

    companion object {
        @JvmStatic
        fun fromId(id: Long?): LeadStatus? = values().firstOrNull { it.id == id }

        /** The Style colour of the stage with this id, or null for an unknown stage. */
        @JvmStatic
        fun colorFor(style: Style, id: Long): String? = fromId(id)?.color(style)

        @JvmStatic
        fun colorKeyFor(style: Style, id: Long): String? = colorFor(style, id)

        @JvmStatic
        fun labelResIdFor(id: Long): Int? = fromId(id)?.labelResId

        /** Stage ids the lead lists ask for by default: every stage. */
        @JvmStatic
        fun defaultStatusIds(): List<Long> = values().map { it.id }

        @JvmStatic
        fun statusFilter(): List<Long> = defaultStatusIds()
    }
}
