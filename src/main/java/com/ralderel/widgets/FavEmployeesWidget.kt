/*
 * Home-screen widget provider that shows the user's favourite employees and opens the app on a
 * tapped one. onUpdate first fetches the database helper. buildRemoteViews then reads favourites
 * and employees, keeps the employees whose id matches a favourite's element id, and either
 * attaches FavEmployeesWidgetService as the list adapter or shows the empty-state text. A tap on a
 * row comes back as a KEY_ACTION_EMPLOYEE broadcast, which onReceive turns into a MainActivity
 * launch carrying the clicked employee.
 */
package com.ralderel.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.database.DatabaseHelper
import com.ralderel.model.Employee
import com.ralderel.model.Favourites
import org.parceler.Parcels
import pl.selvario.mylbpro.R

class FavEmployeesWidget: AppWidgetProvider() {
    /**
     * Set only in onUpdate, so buildRemoteViews must not run before it or the lateinit read
     * throws.
     */
    lateinit var databaseHelper: DatabaseHelper
    private var favourites: MutableList<Favourites>? = null
    private var employees: MutableList<Employee>? = null
    /**
     * Cleared and refilled on every build; here it only decides which view is visible, because the
     * rows themselves come from the service's factory.
     */
    private val favEmployees = mutableListOf<Employee>()

    /**
     * Builds one widget's layout, and the per-row fill-in intents from the factory merge into the
     * click template set here.
     */
    private fun buildRemoteViews(context: Context): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.fav_employees_widget)
        val clickIntentTemplate = Intent(context, FavEmployeesWidget::class.java)
        clickIntentTemplate.action = "KEY_ACTION_EMPLOYEE"
        // FLAG_MUTABLE lets the system add each row's KEY_CLICKED_EMPLOYEE extra to this broadcast
        // when a row is tapped.
        remoteViews.setPendingIntentTemplate(R.id.lvEmployees,
                PendingIntent.getBroadcast(context, 0, clickIntentTemplate, PendingIntent.FLAG_MUTABLE)
        )
        remoteViews.setImageViewResource(R.id.ivLogo, R.mipmap.ic_launcher)
        remoteViews.setImageViewResource(R.id.ivLine, R.drawable.gray_dashed_line)
        // Obtencja ulubionych
        this.favEmployees.clear()
        this.favourites = this.databaseHelper.readFavourites()
        // Dodanie pracowników do obserwowanych
        if (!this.favourites.isNullOrEmpty()) {
            this.employees = this.databaseHelper.readEmployees(null)
            if (!this.employees.isNullOrEmpty()) {
                // Each favourite of the matching type is compared with every employee, so an
                // employee is added once per matching favourite record; two such favourites with
                // element id 5 add employee 5 twice.
                for (favourite: Favourites in this.favourites!!) {
                    // Dla ulubionych pracowników (section type 47)
                    if (favourite.sectionType == 47) {
                        for (employee in this.employees!!) {
                            if (employee.employeeId == favourite.elementId) this.favEmployees.add(employee)
                        }
                    }
                }
            }
        }
        // Rozstrzygnięcie komponentów
        if (this.favEmployees.size > 0) {
            // Employees
            val intent = Intent(context, FavEmployeesWidgetService::class.java)
            // The adapter is attached only when at least one favourite matched; otherwise only the
            // empty-state text is shown.
            remoteViews.setRemoteAdapter(R.id.lvEmployees, intent)
            remoteViews.setViewVisibility(R.id.tvNoFavEmployees, View.GONE)
            remoteViews.setViewVisibility(R.id.lvEmployees, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.tvNoFavEmployees, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.lvEmployees, View.GONE)
        }
        return remoteViews
    }

    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Only the row-tap action is handled here, and every broadcast still goes to super, which
        // dispatches update broadcasts to onUpdate.
        if ("KEY_ACTION_EMPLOYEE" == intent.action) {
            val appIntent = Intent(context, MainActivity::class.java)
            appIntent.putExtra("KEY_OPEN_FRAGMENT", "KEY_FRAGMENT_WIDGET_EMPLOYEE")
            // The tapped employee arrives as a Parceler parcelable, is unwrapped to an Employee
            // and is wrapped again under KEY_EMPLOYEE_WIDGET.
            appIntent.putExtra("KEY_EMPLOYEE_WIDGET", Parcels.wrap(Parcels.unwrap<Employee>(intent.getParcelableExtra("KEY_CLICKED_EMPLOYEE"))))
            // A receiver context needs NEW_TASK to start an activity, and CLEAR_TASK with it drops
            // the app's existing task so MainActivity starts fresh.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(appIntent)
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        this.databaseHelper = App.getDatabaseHelper()
        // Widgets
        for (appWidgetId in appWidgetIds) {
            // Nadanie widoków RemoteViews
            val remoteViews = buildRemoteViews(context)
            appWidgetManager.apply { updateAppWidget(appWidgetId, remoteViews) }
            // Powiadomienie managera o zmianie
            val componentName = ComponentName(context, FavEmployeesWidget::class.java)
            // Makes each list's factory run onDataSetChanged, so its rows are reloaded from the
            // database.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.lvEmployees)
            appWidgetManager.apply { updateAppWidget(componentName, remoteViews) }
        }
    }

    companion object
}
