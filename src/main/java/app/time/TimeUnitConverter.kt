/*
 * Converts a Long count between Kotlin DurationUnit values through
 * java.util.concurrent.TimeUnit.convert, which truncates toward zero and saturates at
 * Long.MIN_VALUE or Long.MAX_VALUE on overflow.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

fun convertDuration(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
}

fun convertDurationChecked(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
}
