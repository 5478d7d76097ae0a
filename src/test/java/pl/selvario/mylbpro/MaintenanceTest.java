/*
 * Sets, through AppRunner.get, a maintenance window from three hours ago to three hours ahead,
 * then launches the app. It checks that the start halts on GetSyncDataLoadingActivity, which shows
 * the maintenance title and description with the OK button gone.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.ralderel.GetSyncDataLoadingActivity;
import com.ralderel.InitialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A maintenance window going on now stops the start on the maintenance notice, with no way on. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    @Test
    public void activeMaintenanceStopsTheStart() throws Exception {
        // A negative fromHours puts the start in the past and toHours=3 puts the end ahead, so the
        // window spans the present.
        AppRunner.get("__stub/maintenance?fromHours=-3&toHours=3");
        AppRunner r = AppRunner.launch(20000, InitialActivity.class);
        assertTrue(r.current instanceof GetSyncDataLoadingActivity);
        assertTrue(r.current.findViewById(R.id.tvMaintenanceDescription).isShown());
        assertTrue(AppRunner.texts(r.current.getWindow().getDecorView()).contains(r.current.getString(R.string.maintenance_title)));
        assertEquals(View.GONE, r.current.findViewById(R.id.tvMaintenanceOk).getVisibility());
    }
}
