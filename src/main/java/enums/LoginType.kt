package enums

/**
 * How the guest signs in, passed between the login screens as the KEY_LOGIN_TYPE int extra and
 * sent to the server as the login type.
 */
enum class LoginType(val value: Int) {
    PHONE(1),
    EMAIL(2);

    val code: Int
        get() = value
}
