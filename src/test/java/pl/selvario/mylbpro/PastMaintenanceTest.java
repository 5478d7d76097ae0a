package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;

import com.ralderel.InitialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A maintenance window that has already ended is no upcoming maintenance: the start goes on. */
@RunWith(RobolectricTestRunner.class)
public class PastMaintenanceTest {
    @Test
    public void pastMaintenanceDoesNotStopTheStart() throws Exception {
        AppRunner.get("__stub/maintenance?fromHours=-30&toHours=-27");
        AppRunner r = AppRunner.launch(20000, InitialActivity.class);
        assertEquals(InitialActivity.class, r.current.getClass());
    }
}
