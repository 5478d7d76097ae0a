/*
 * Signs a guest in with only component "4" and checks the home screen's visible texts include the
 * server balance, formatted with US digit grouping.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;

/** The home screen's programme header shows the guest's points balance as the server holds it. */
@RunWith(RobolectricTestRunner.class)
public class ProgramHeaderTest {
    @Test
    public void headerShowsThePointsBalance() throws Exception {
        AppRunner.onlyComponents("4");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        List<String> shown = AppRunner.texts(r.current.getWindow().getDecorView());
        // Locale.US makes 1500 points expected as "1,500" whatever the device locale.
        assertTrue(shown.toString(), shown.contains(String.format(Locale.US, "%,d", Loyalty.points())));
    }
}
