/*
 * Signs a guest in, posts a transaction to the till endpoint, then hands a push message directly
 * to the app's push service and polls the home screen until the server's balance shows.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.RemoteMessage;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;

/** A till adds points, then its "points added" push (type 4) reaches the running app: the home shows the new balance. */
@RunWith(RobolectricTestRunner.class)
public class PointsPushTest {
    @Test
    public void pointsPushRefreshesTheBalance() throws Exception {
        AppRunner.onlyComponents("4");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);

        HttpURLConnection till = (HttpURLConnection) new URL("https://localhost/EnspectMe/LoyaltyGuest/AddTransaction").openConnection();
        till.setRequestMethod("POST");
        till.setDoOutput(true);
        try (OutputStream out = till.getOutputStream()) {
            out.write(("{\"loyaltyGuestID\":" + Loyalty.GUEST + ",\"locationID\":11,\"transactionValue\":40}").getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 reply stops the test here, before any push is sent, so a failed posting is not
        // mistaken for a missing refresh.
        assertTrue(till.getResponseCode() == 200);
        // Read after the posting, so the expected text already counts the 40 added points;
        // Locale.US grouping turns 1250 into "1,250".
        String balance = String.format(Locale.US, "%,d", Loyalty.points());

        Map<String, String> data = new HashMap<>();
        data.put("title", "Points added");
        data.put("body", "40 points");
        data.put("type", "4");
        AppRunner.pushService().onMessageReceived(new RemoteMessage("sender", data));
        List<String> shown = null;
        // Polls at most 30 times with follow(500) in between. It leaves shown holding the last
        // read so the failure message lists what was on screen, and a balance already visible ends
        // the loop without waiting.
        for (int i = 0; i < 30 && !(shown = AppRunner.texts(r.current.getWindow().getDecorView())).contains(balance); i++) r.follow(500, null);
        assertTrue(balance + " in " + shown, shown.contains(balance));
    }
}
