package app.time

fun plusRawNanos(l: Long, delta: Int): Duration = rawNanosWithRemainder(l, delta)

fun plusOneMillisRaw(l: Long): Duration = rawNanosWithOne(l)

fun millisToDurationRaw(millis: Long): Long = millisToNanos(millis)

// Raw value: nanoseconds in the upper bits, lowest bit 0
private fun rawNanosShifted(nanos: Long): Duration = Duration(nanos shl 1)
// Raw value: milliseconds in the upper bits, lowest bit 1
private fun rawNanosWithOne(millis: Long): Duration = Duration((millis shl 1) + 1)
private fun rawNanosWithRemainder(millis: Long, remainder: Int): Duration = Duration((millis shl 1) + remainder)
private fun millisToNanos(millis: Long): Long = millis * 1_000_000

fun Int.toDuration(unit: DurationUnit): Duration =
    when {
        // Seconds or finer: Int.MAX_VALUE seconds is about 2.1e18 ns, below the 4.6e18 limit, so
        // these always store nanoseconds.
        unit <= DurationUnit.SECONDS -> {
            val nanos = convertDurationChecked(toLong(), unit, DurationUnit.NANOSECONDS)
            rawNanosShifted(nanos)
        }
        else -> toLong().toDurationLong(unit)
    }


fun Long.toDurationLong(unit: DurationUnit): Duration {
    // Largest nanosecond magnitude that is still stored in nanoseconds, expressed in unit
    val maxNsInUnit = convertDurationChecked(4_611_686_018_426_999_999L, DurationUnit.NANOSECONDS, unit)
    // Beyond that range the value is kept as milliseconds, clamped to 2^62 - 1 so (millis shl 1) +
    // 1 is at most Long.MAX_VALUE.
    return if (this in -maxNsInUnit..maxNsInUnit) {
        rawNanosShifted(convertDurationChecked(this, unit, DurationUnit.NANOSECONDS))
    } else {
        rawNanosWithOne(
            convertDuration(this, unit, DurationUnit.MILLISECONDS)
                .coerceIn(-4_611_686_018_427_387_903L, 4_611_686_018_427_387_903L)
        )
    }
}
