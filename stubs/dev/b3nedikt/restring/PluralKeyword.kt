// Stand-in for Restring (dev.b3nedikt.restring:restring, not served by any registry): the CLDR
// plural categories a quantity string has a text for.
package dev.b3nedikt.restring

enum class PluralKeyword {
    ZERO, ONE, TWO, FEW, MANY, OTHER;

    companion object {
        /** The category of [quantity] in [locale] by the platform's CLDR plural rules. */
        internal fun of(locale: java.util.Locale, quantity: Int): PluralKeyword =
            when (android.icu.text.PluralRules.forLocale(locale).select(quantity.toDouble())) {
                "zero" -> ZERO
                "one" -> ONE
                "two" -> TWO
                "few" -> FEW
                "many" -> MANY
                else -> OTHER
            }
    }
}
