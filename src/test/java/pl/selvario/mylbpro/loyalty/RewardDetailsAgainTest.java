package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertNotNull;

import com.ralderel.dialogs.PrizeDetailsDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;

/** A reward's details open, are closed, and open again on the next tap. */
@RunWith(RobolectricTestRunner.class)
public class RewardDetailsAgainTest {
    @Test
    public void detailsOpenOnASecondTap() throws Exception {
        AppRunner.onlyComponents("70");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        for (int tap = 1; tap <= 2; tap++) {
            Loyalty.rowScrolling(r.section("Rewards"), "Espresso machine").performClick();
            r.follow(1000, null);
            PrizeDetailsDialog details = Loyalty.dialog(r, PrizeDetailsDialog.class);
            assertNotNull("tap " + tap, details);
            details.requireDialog().cancel(); // closed as with back
            r.follow(1000, null);
        }
    }
}
