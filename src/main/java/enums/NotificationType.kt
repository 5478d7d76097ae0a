package enums

/**
 * Target of a push message: the "type" field of the data payload, forwarded as KEY_SECTION_TYPE
 * and routed by RollerFragment.openFromNotification.
 */
enum class NotificationType(val value: Int) {
    NEWS(1),
    COLLECT_GAME(2),
    VOUCHER(3),
    ADD_POINTS(4),
    SURVEY(5),
    DOTYKACKA_LEAD(6),
    SILENT_PUSH(7);

    val id: Int
        get() = value
}
