/*
 * Replaces the stored field-visibility data with the response's value by deleting the old data
 * before saving the new.
 */
package app.managers

import com.ralderel.webservice.model.response.GetEmployeesDataResponse

internal suspend fun saveFieldVisibilityCoroutine(
    response: GetEmployeesDataResponse,
    manager: SyncManager
) {
    // A null value leaves the existing stored data as it is instead of deleting it.
    if (response.isFieldVisible != null) {
        manager.dbHelper.apply {
            deleteIsFieldVisible()
            saveIsFieldVisible(response.isFieldVisible)
        }
    }
}
