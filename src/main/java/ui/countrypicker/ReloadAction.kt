/*
 * Adapts the held dialog's reload call to a plain () -> Unit callback.
 */
package ui.countrypicker

internal class ReloadAction(private val countryDialog: CountryDialog) : () -> Unit {

    override fun invoke() {
        countryDialog.reload()
    }
}
