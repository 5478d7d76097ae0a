package com.ralderel.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.robolectric.Shadows;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import app.employees.EmployeeCardFragment;
import com.ralderel.App;
import com.ralderel.MainActivity;
import com.ralderel.model.Employee;
import com.ralderel.model.Favourites;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.WorkTab;

/** The favourite-colleagues widget lists the favourite employee; a tap on the row opens the app on that colleague's card. */
@RunWith(RobolectricTestRunner.class)
public class FavEmployeesWidgetTest {
    @Test
    public void favouriteColleagueListedAndOpened() throws Exception {
        AppRunner r = WorkTab.open();
        Employee piotr = null;
        for (Employee e : App.getDatabaseHelper().readEmployees(null)) if (e.getEmployeeId() == 802) piotr = e;
        App.getDatabaseHelper().saveFavourites(new Favourites(802, 47, "Colleagues", "Piotr Zielinski", "", "emp-802"));

        FavEmployeesWidgetService service = Robolectric.setupService(FavEmployeesWidgetService.class);
        RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(new Intent());
        // The list factory runs on a binder thread, as the launcher asks it; the main looper keeps turning meanwhile.
        RemoteViews[] out = new RemoteViews[1];
        Thread binder = new Thread(() -> {
            rows.onCreate();
            rows.onDataSetChanged();
            if (rows.getCount() == 1) out[0] = rows.getViewAt(0);
        });
        binder.start();
        for (int i = 0; i < 200 && binder.isAlive(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(1, rows.getCount());
        RemoteViews row = out[0];
        View shown = row.apply(r.current.getApplicationContext(), new FrameLayout(r.current.getApplicationContext())); // as a launcher inflates it
        assertTrue(AppRunner.texts(shown).toString(), AppRunner.texts(shown).contains("Piotr Zielinski"));

        // The row's tap: the widget's KEY_ACTION_EMPLOYEE template filled in with the row's employee.
        Intent tap = new Intent(r.current, FavEmployeesWidget.class).setAction("KEY_ACTION_EMPLOYEE")
                .putExtra("KEY_CLICKED_EMPLOYEE", Parcels.wrap(piotr));
        r.current.sendBroadcast(tap);
        r.follow(4000, null);
        assertTrue(r.current instanceof MainActivity);
        assertTrue(String.valueOf(r.top()), r.top() instanceof EmployeeCardFragment);
        assertTrue(AppRunner.texts(r.top().requireView()).toString().contains("Zielinski"));
    }
}
