/*
 * Wraps the held dialog's applyCountries call as a single invokable step.
 */
package ui.countrypicker

internal class ApplyCountriesCoroutine(private val countryDialog: CountryDialog)  {
    fun invoke() {
        countryDialog.applyCountries()
    }
}
