package ui.countrypicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class OnResponseCoroutine(
    private val countryDialog: CountryDialog,
    private val codes: List<String>
) {
    // Loads the countries in the background, stores them and applies them on the main thread
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val countriesDeferred = coroutineScope.async { LoadCountriesCoroutine(countryDialog, codes).invoke() }
        // countries is assigned before switching to Main, so applyCountries always sees the
        // freshly loaded list.
        countryDialog.countries = countriesDeferred.await()
        withContext(Dispatchers.Main) { ApplyCountriesCoroutine(countryDialog).invoke() }
    }
}
