package app.employees

/**
 * Callbacks of com.ralderel.dialogs.EmployeeDetailsDialog: the sheet was closed, or the employee
 * shown in it was changed (e.g. added to or removed from favourites). Both default to no-op so a
 * listener overrides only what it handles.
 */
interface EmployeeDetailsDialogListener {
    fun onDetailsDismissed() {}

    fun onDetailsUpdated() {}
}
