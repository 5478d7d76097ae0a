/*
 * Checks the add-holiday form's day-count rule in two rounds. In the first, a start 80 days out
 * and an end one day later span two days. A typed count of 3 must then raise the wrong-days toast
 * and leave the stub's holiday list unchanged. In the second, the default time zone is switched to
 * Europe/Warsaw. A Saturday-to-Monday range around next year's last Sunday of March is submitted
 * with 3 days and must be stored with that start date and count.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.WorkTab;

/** A holiday asking for more days than its dates span (two days, three asked) is refused before the server is asked. */
@RunWith(RobolectricTestRunner.class)
public class HolidayDaysRuleTest {
    @Test
    public void moreDaysThanTheRangeIsRefused() throws Exception {
        AppRunner r = WorkTab.open();
        r.section("My vacation").findViewById(R.id.cvVacations).performClick();
        r.follow(2000, null);
        r.top().requireView().findViewById(R.id.addVacationButton).performClick();
        r.follow(1000, null);
        View form = r.top().requireView();
        String before = AppRunner.get("__stub/holidays?guestId=1001");

        LocalDate start = LocalDate.now().plusDays(80);
        pick(r, form.findViewById(R.id.etHolidayStart), start);
        // Start and start+1 span two calendar days, one fewer than the 3 typed next.
        pick(r, form.findViewById(R.id.etHolidayEnd), start.plusDays(1));
        ((EditText) form.findViewById(R.id.etHolidayDays)).setText("3");
        form.findViewById(R.id.btSubmit).performClick();
        r.follow(1000, null);
        assertEquals(r.current.getString(R.string.wrong_days_or_vacation_type_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRunner.get("__stub/holidays?guestId=1001"));

        // In Warsaw, Saturday to Monday over the spring clock change spans three days, and three are taken.
        TimeZone zone = TimeZone.getDefault();
        // This changes the default zone for the whole process; the finally block puts the old one
        // back so later tests keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
        try {
            // Back returns to the list and the add button opens the form again; the view is looked
            // up anew because the old reference belongs to the form that was left.
            r.current.onBackPressed();
            r.follow(1000, null);
            r.top().requireView().findViewById(R.id.addVacationButton).performClick();
            r.follow(1000, null);
            form = r.top().requireView();
            // The last Sunday of March is the switch to summer time in Warsaw, so Saturday
            // midnight to Monday midnight is 47 hours rather than 48, yet three days must be
            // accepted.
            LocalDate change = LocalDate.now().plusYears(1).withMonth(3).with(TemporalAdjusters.lastInMonth(DayOfWeek.SUNDAY));
            pick(r, form.findViewById(R.id.etHolidayStart), change.minusDays(1));
            pick(r, form.findViewById(R.id.etHolidayEnd), change.plusDays(1));
            ((EditText) form.findViewById(R.id.etHolidayDays)).setText("3");
            form.findViewById(R.id.btSubmit).performClick();
            r.follow(3000, null);
            String after = AppRunner.get("__stub/holidays?guestId=1001");
            // Both conditions share one assertion, with the whole JSON as the failure message.
            assertTrue(after, after.contains("\"StartDate\":\"" + change.minusDays(1)) && after.contains("\"DaysCount\":3"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Same helper as in the add-holiday test: the month is passed zero-based to the dialog.
     */
    private static void pick(AppRunner r, View field, LocalDate date) throws Exception {
        field.performClick();
        r.follow(300, null);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        r.follow(300, null);
    }
}
