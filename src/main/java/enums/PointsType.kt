package enums

/**
 * Loyalty programme kind of a guest (Guest.pointsType, sent by the server as a number).
 */
enum class PointsType(val value: Int) {
    NO_POINTS(0),
    POINTS(1),
    POINTS_STICKERS(2);

    val code: Int
        get() = value
}
