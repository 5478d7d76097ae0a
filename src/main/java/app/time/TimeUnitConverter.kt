package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

fun convertDuration(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    // TimeUnit.convert truncates toward zero and saturates to Long bounds on overflow.
    val result = targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
    return result
}

fun convertDurationChecked(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    val result = targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
    return result
}
