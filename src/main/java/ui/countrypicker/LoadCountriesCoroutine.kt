/*
 * Suspends on the held dialog's loadCountries for the given codes and returns the resulting
 * country list.
 */
package ui.countrypicker

import countrypicker.Country

internal class LoadCountriesCoroutine(private val countryDialog: CountryDialog, private val codes: List<String>)  {
    suspend fun invoke(): List<Country> {
        return countryDialog.loadCountries(codes)
    }
}
