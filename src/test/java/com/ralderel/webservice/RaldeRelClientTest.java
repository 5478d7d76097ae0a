package com.ralderel.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralderel.App;
import com.ralderel.model.Maintenance;
import com.ralderel.webservice.model.response.GetMaintenanceResponse;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

/** A real call through the app's Retrofit client to the backend stand-in, decoded by the app's Gson set-up. */
@RunWith(RobolectricTestRunner.class)
public class RaldeRelClientTest {
    @Test
    public void maintenanceWindowsComeBackWithTheirServerDates() throws Exception {
        Response<GetMaintenanceResponse> response =
                App.getInstance().getiAdminService().getMaintenanceList().execute();
        assertEquals(200, response.code());
        Maintenance window = response.body().getData().get(0);
        // the seed's window starts 40 days ahead; the date only parses with the client's server date format
        long days = TimeUnit.MILLISECONDS.toDays(window.getStartDateUTC().getTime() - new Date().getTime());
        assertTrue("starts about 40 days ahead, was " + days, days >= 38 && days <= 41);
    }
}
