package countrypicker

/**
 * One entry of the country-code picker: ISO code (e.g. "PL"), display name, dial code (e.g.
 * "+48", empty when unknown) and the flag drawable id (0 when the app has no flag for it).
 */
data class Country(
    val code: String,
    val name: String,
    val dialCode: String,
    var flagResourceId: Int = 0
)
