/*
 * Opens the work tab and saves one favourite employee to the database. It then reads the first row
 * that the widget's list service supplies to its layout, checks that the row shows the name, and
 * checks that the app ends on an EmployeeCardFragment showing that surname.
 */
package com.ralderel.widgets;

import static org.junit.Assert.assertTrue;

import android.view.View;
import app.employees.EmployeeCardFragment;
import com.ralderel.App;
import com.ralderel.MainActivity;
import com.ralderel.model.Favourites;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.WidgetTap;
import pl.selvario.mylbpro.WorkTab;

/** The favourite-colleagues widget lists the favourite employee; a tap on the row opens the app on that colleague's card. */
@RunWith(RobolectricTestRunner.class)
public class FavEmployeesWidgetTest {
    @Test
    public void favouriteColleagueListedAndOpened() throws Exception {
        AppRunner r = WorkTab.open();
        // Saved before the widget row is built, so the row can list it.
        App.getDatabaseHelper().saveFavourites(new Favourites(802, 47, "Colleagues", "Piotr Zielinski", "", "emp-802"));

        View row = WidgetTap.firstRow(FavEmployeesWidget.class, R.layout.fav_employees_widget, R.id.lvEmployees,
                FavEmployeesWidgetService.class);
        assertTrue(AppRunner.texts(row).toString(), AppRunner.texts(row).contains("Piotr Zielinski"));
        r.follow(4000, null);
        assertTrue(r.current instanceof MainActivity);
        // The top fragment's class name is the failure message.
        assertTrue(String.valueOf(r.top()), r.top() instanceof EmployeeCardFragment);
        assertTrue(AppRunner.texts(r.top().requireView()).toString().contains("Zielinski"));
    }
}
