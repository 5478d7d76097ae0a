package app.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.ui.binding.InvoicesFragmentBinding;
import com.ralderel.model.DotykackaCommission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** More than 15 days after the quarter's end the commissions show but no payout can be registered; the company row shows once however many commissions make it up. */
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

        // Two commissions beyond the first distributor: the company row (distributors 1 and 2) shows once.
        Object shown = binding.linesRecyclerView.getAdapter();
        ((InvoicesFragment) r.top()).onCommissionsLoaded(java.util.Arrays.asList(
                new DotykackaCommission(51L, 1L, 1000.0, null, null),
                new DotykackaCommission(52L, 2L, 300.0, null, null),
                new DotykackaCommission(54L, 2L, 200.0, null, null)));
        for (int i = 0; i < 40 && binding.linesRecyclerView.getAdapter() == shown; i++) r.follow(500, null);
        r.follow(500, null);
        java.util.List<String> lines = AppRunner.texts(binding.linesRecyclerView);
        assertEquals(lines.toString(), 1, java.util.Collections.frequency(lines, r.current.getString(R.string.invoices_default_company_name)));
        assertTrue(lines.toString(), lines.contains("1500 " + r.current.getString(R.string.default_currency)));

        // Leaving the screen before its figures arrive: the figures that come later are not drawn on the closed screen.
        r.current.onBackPressed();
        r.follow(1000, null);
        AppRunner.tap(AppRunner.textView(pl.selvario.mylbpro.DocumentsUi.screen(r.current), "Invoices"));
        for (int i = 0; i < 20 && !(r.top() instanceof InvoicesFragment); i++) r.follow(100, null);
        r.current.onBackPressed();
        r.follow(5000, null);
        assertTrue(String.valueOf(r.top()), !(r.top() instanceof InvoicesFragment));
    }
}
