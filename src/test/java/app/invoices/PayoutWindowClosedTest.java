package app.invoices;

import static org.junit.Assert.assertEquals;

import android.view.View;
import app.ui.binding.InvoicesFragmentBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.selvario.mylbpro.AppRunner;

/** More than 15 days after the quarter's end the commissions show but no payout can be registered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayoutWindowClosedTest.TwentiethDayAfterQuarter.class)
public class PayoutWindowClosedTest {
    /** The phone's date: the 20th day after the end of the quarter the screen settles. */
    @Implements(app.util.DateUtils.class)
    public static class TwentiethDayAfterQuarter {
        @Implementation
        protected int daysUntil(java.time.LocalDate target) {
            return -20;
        }
    }

    @Test
    public void noRegisterButtonAfterTheWindow() throws Exception {
        AppRunner.onlyComponents("75");
        AppRunner r = AppRunner.signIn("+48600100200", 120000);
        InvoicesFragmentBinding binding = PayoutClaimSurveyTest.openInvoices(r, b -> b.cardView);
        assertEquals(View.GONE, binding.actionButton.getVisibility());
        assertEquals(View.GONE, binding.amountView.getVisibility());
    }
}
