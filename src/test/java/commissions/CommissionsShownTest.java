/*
 * Waits for the commissions card to appear in the home layout and checks its amount and the days
 * left in the current quarter. It then clicks through to the commissions list and to the invoices
 * dialog of its first row. Both waits poll with follow(200) a bounded number of times, because the
 * card and the list fill in only after loading.
 */
package commissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ralderel.dialogs.InvoicesDialog;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.Places;
import pl.selvario.mylbpro.R;

/**
 * The commissions card (section 74) shows Anna's business unit from Dotykacka (current 2380.50, days to the quarter's
 * end); it opens the commissions screen, whose due invoices are grouped by customer, and a customer's row opens its invoices (the recipient named).
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionsShownTest {
    @Test
    public void cardOpensCommissionsAndCustomerInvoices() throws Exception {
        AppRunner.onlyComponents("74");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        View card = null;
        // Up to 150 rounds; each round scans llMain, and the last child that has a click listener
        // becomes the card, which ends the loop.
        for (int i = 0; i < 150 && card == null; i++) {
            r.follow(200, null);
            ViewGroup main = r.current.findViewById(R.id.llMain);
            for (int c = 0; main != null && c < main.getChildCount(); c++) if (main.getChildAt(c).hasOnClickListeners()) card = main.getChildAt(c);
        }
        assertNotNull("the card fills in once the business unit is loaded", card);
        LocalDate today = LocalDate.now();
        // For any day from April to June, DAY_OF_QUARTER 1 gives the first of April, three months
        // on is the first of July, and one day back is the last day of June.
        LocalDate quarterEnd = today.with(IsoFields.DAY_OF_QUARTER, 1).plusMonths(3).minusDays(1);
        // DAYS.between excludes the end day, so on the quarter's last day the count is 0; the
        // number goes into commissions_billing_days as a string.
        String billing = r.current.getString(R.string.commissions_billing_days, String.valueOf(ChronoUnit.DAYS.between(today, quarterEnd)));
        assertTrue(AppRunner.texts(card).toString(), AppRunner.texts(card).containsAll(java.util.Arrays.asList("2380.50", billing)));

        card.performClick();
        RecyclerView list = null;
        // Keeps following until the list exists, has an adapter and shows at least two children,
        // or until 100 rounds pass.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getChildCount() < 2); i++) {
            r.follow(200, null);
            CommissionsFragment f = AppRunner.shown(r.current, CommissionsFragment.class);
            if (f != null && f.getView() != null) list = Places.list(f.getView());
        }
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).contains("12300 PLN")); // Cafe Aroma's due invoice

        // The first child is the row clicked; the dialog is then found by InvoicesDialog's tag.
        list.getChildAt(0).performClick();
        r.follow(1000, null);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) r.current).getSupportFragmentManager().findFragmentByTag(InvoicesDialog.Companion.getTag());
        assertNotNull(dialog);
        // The recipient's name is read from the dialog window's decor view, which is separate from
        // the activity's views.
        assertTrue(AppRunner.texts(dialog.getDialog().getWindow().getDecorView()).contains("Cafe Aroma Sp. z o.o."));
    }
}
