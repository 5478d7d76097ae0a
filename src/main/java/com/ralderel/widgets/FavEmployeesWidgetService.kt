/*
 * Supplies the rows of the favourite-employees widget list. The system binds the service and gets
 * a FavEmployeesFactory. It calls onCreate on it, then onDataSetChanged whenever the provider
 * notifies a change, and both rebuild favEmployees with the same matching the provider uses.
 * getCount and getViewAt then read that list by position.
 */
package com.ralderel.widgets

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.ralderel.App
import com.ralderel.database.DatabaseHelper
import com.ralderel.model.Employee
import com.ralderel.model.Favourites
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import app.util.ImageLoader

class FavEmployeesWidgetService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return FavEmployeesFactory(applicationContext)
    }

    inner class FavEmployeesFactory(private val context: Context): RemoteViewsFactory {
        /**
         * Assigned in onCreate, which the framework calls before the other factory methods.
         */
        lateinit var databaseHelper: DatabaseHelper
        private var favourites: MutableList<Favourites>? = null
        private var employees: MutableList<Employee>? = null
        private val favEmployees = mutableListOf<Employee>()

        /**
         * Rebuilds the list in favourite order; with no favourites or no employees it stays empty
         * and getCount returns 0.
         */
        private fun loadFavEmployees() {
            // Obtencja ulubionych
            this.favEmployees.clear()
            this.favourites = this.databaseHelper.readFavourites()
            // Dodanie pracowników do obserwowanych
            if (!this.favourites.isNullOrEmpty()) {
                this.employees = this.databaseHelper.readEmployees(null)
                if (!this.employees.isNullOrEmpty()) {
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
        }

        override fun getCount(): Int {
            return this.favEmployees.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        /**
         * A row holds the employee's image, loaded by file GUID, and the full name. Its fill-in
         * intent carries the employee, and on a tap the provider's KEY_ACTION_EMPLOYEE template
         * receives it.
         */
        override fun getViewAt(position: Int): RemoteViews {
            val remoteView = RemoteViews(this.context.packageName, R.layout.fav_employee_widget_item)
            remoteView.setImageViewBitmap(R.id.ivEmployeeIcon, ImageLoader.getBitmap(
                    this.context,
                    this.favEmployees[position].fileGuid,
                    null,
                    true
            ))
            remoteView.setTextViewText(R.id.tvEmployeeName, this.favEmployees[position].fullName)
            val fillInIntent = Intent()
            fillInIntent.putExtra("KEY_CLICKED_EMPLOYEE", Parcels.wrap(this.favEmployees[position]))
            remoteView.setOnClickFillInIntent(R.id.llMain, fillInIntent)
            return remoteView
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        override fun onCreate() {
            databaseHelper = App.getDatabaseHelper()
            loadFavEmployees()
        }

        /**
         * Runs after the provider's notifyAppWidgetViewDataChanged, so the rows follow the current
         * database.
         */
        override fun onDataSetChanged() {
            loadFavEmployees()
        }

        override fun onDestroy() {
        }

    }
}
