package app.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.ui.binding.InvoicesFragmentBinding;
import elmetor.ElmeTorFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;
import pl.selvario.mylbpro.R;
import surveyui.PersonalDetails;

/** The invoices card opens the quarter's commissions with the leads' provision sum; "register" opens the payout survey with that sum in its net and gross questions, also after a recreation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayoutClaimSurveyTest.FifthDayAfterQuarter.class)
public class PayoutClaimSurveyTest {
    /** The phone's date: the 5th day after the end of the quarter the screen settles (inside the 15-day payout window). */
    @Implements(app.util.DateUtils.class)
    public static class FifthDayAfterQuarter {
        @Implementation
        protected int daysUntil(java.time.LocalDate target) {
            return -5;
        }
    }

    /** Signs in with the invoices card alone, taps it and waits until the view [shown] picks of the invoices screen shows. */
    static InvoicesFragmentBinding openInvoices(AppRunner r, java.util.function.Function<InvoicesFragmentBinding, View> shown) throws Exception {
        r.follow(2000, null);
        if (AppRunner.textView(DocumentsUi.screen(r.current), "Invoices") == null) DocumentsUi.tab(r, "Work");
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Invoices");
        return shownInvoices(r, shown);
    }

    /** Waits until the view [shown] picks of the invoices screen on top shows. */
    static InvoicesFragmentBinding shownInvoices(AppRunner r, java.util.function.Function<InvoicesFragmentBinding, View> shown) throws Exception {
        InvoicesFragmentBinding binding = null;
        for (int i = 0; i < 60 && (binding == null || shown.apply(binding).getVisibility() != View.VISIBLE); i++) {
            r.follow(500, null);
            InvoicesFragment invoices = r.top() instanceof InvoicesFragment ? (InvoicesFragment) r.top() : null;
            if (invoices != null) binding = ReflectionHelpers.getField(invoices, "binding");
        }
        assertTrue(AppRunner.texts(DocumentsUi.screen(r.current)).toString(), binding != null && shown.apply(binding).isShown());
        return binding;
    }

    @Test
    public void registerOpensThePayoutSurveyWithTheQuarterSum() throws Exception {
        // The quarter settled is the last completed one: May gives January to March, February the previous year's last quarter.
        assertEquals(java.time.LocalDate.of(2026, 1, 1), app.util.DateUtils.INSTANCE.quarterRangeForMonth(5, 2026).getFirst());
        assertEquals(java.time.LocalDate.of(2026, 3, 31), app.util.DateUtils.INSTANCE.quarterRangeForMonth(5, 2026).getSecond());
        assertEquals(java.time.LocalDate.of(2025, 10, 1), app.util.DateUtils.INSTANCE.quarterRangeForMonth(2, 2026).getFirst());
        assertEquals(java.time.LocalDate.of(2025, 12, 31), app.util.DateUtils.INSTANCE.quarterRangeForMonth(2, 2026).getSecond());
        AppRunner.onlyComponents("75");
        AppRunner r = AppRunner.signIn("+48600100200", 120000);
        InvoicesFragmentBinding binding = openInvoices(r, b -> b.actionButton);
        assertTrue(AppRunner.texts(binding.linesRecyclerView).toString(), AppRunner.texts(binding.linesRecyclerView).contains("1850 " + r.current.getString(R.string.default_currency)));
        String total = binding.dateView.getText().toString().replace(r.current.getString(R.string.default_currency), "").trim();
        float net = Float.parseFloat(total);
        assertTrue(total, net >= 1850f);

        // Recreated by the system (rotation, process restore) once its invoices are listed, the screen loads again
        // and still offers the payout.
        shownInvoices(r, b -> b.recyclerView);
        r.recreate();
        r.follow(1000, null);
        binding = shownInvoices(r, b -> b.actionButton);
        assertEquals(total, binding.dateView.getText().toString().replace(r.current.getString(R.string.default_currency), "").trim());

        binding.actionButton.performClick();
        elmetor.SurveyPushAnswersStoredTest.waitFor(r, "Invoice number");
        ElmeTorFragment survey = (ElmeTorFragment) r.top();
        assertEquals(302L, (long) survey.getSurveyId());
        PersonalDetails totals = survey.buildGuestInfo();
        assertEquals(net, totals.getTotalNet(), 0.01f);
        assertEquals(Math.round(net * 123f) / 100f, totals.getTotalGross(), 0.01f);
        // The survey's net and gross questions show the values handed to it.
        java.util.List<String> shown = AppRunner.texts(survey.requireView());
        assertTrue(shown.toString(), shown.contains(String.valueOf(totals.getTotalNet())) && shown.contains(String.valueOf(totals.getTotalGross())));
    }
}
