package enums

/**
 * Push message types the messaging service treats specially. The ids are the same numbers as
 * [NotificationType], because both read the one "type" field of the payload.
 */
enum class SectionType(val id: Int) {
    NEWS(NotificationType.NEWS.value),
    SURVEY(NotificationType.SURVEY.value);

    val value: Int
        get() = id
}
