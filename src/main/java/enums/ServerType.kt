package enums

/**
 * Backend environment the app talks to, stored under KEY_TYPE_OF_SERVER. With nothing stored the
 * app assumes PROD (1). The hidden login codes #01#, #02# and #03# pick PROD, PREPROD and TEST.
 * Kotlin callers read [value]; Java callers use getValue() or getCode().
 */
enum class ServerType(val value: Int) {
    PROD(1),
    PREPROD(2),
    TEST(3),
    NEW_PROD(4);

    val code: Int
        get() = value
}
