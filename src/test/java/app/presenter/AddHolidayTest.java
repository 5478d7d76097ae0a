/*
 * Walks the vacation flow from the work tab: it opens the vacation list, then the add form, and
 * submits a holiday twice. The first submit has an end three days before the start. It must show
 * the incorrect-date toast and leave the stub server's holiday list for guest 1001 exactly as it
 * was. The second submit moves the end to one day after the start. It must change that list, which
 * must then hold the chosen dates and a day count of 2. Finally the persons picker is opened and
 * the activity is recreated under it, and the picker must still hand the chosen person back to the
 * form.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.WorkTab;

/** My vacation: from the section to the list, then a holiday whose end is before its start is refused and a valid one is stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class AddHolidayTest {
    @Test
    public void invalidRangeRefusedValidHolidayStored() throws Exception {
        AppRunner r = WorkTab.open();
        r.section("My vacation").findViewById(R.id.cvVacations).performClick();
        r.follow(2000, null);
        assertTrue(r.top() instanceof VacationFragment);
        r.top().requireView().findViewById(R.id.addVacationButton).performClick();
        r.follow(1000, null);
        assertTrue(r.top() instanceof AddHolidayFragment);
        View form = r.top().requireView();
        // Raw snapshot of the stub's holiday list, compared as a string after each submit to tell
        // whether anything was stored.
        String before = AppRunner.get("__stub/holidays?guestId=1001");

        // Seventy days ahead keeps both picked dates in the future whatever day the test runs.
        LocalDate start = LocalDate.now().plusDays(70);
        pick(r, form.findViewById(R.id.etHolidayStart), start);
        pick(r, form.findViewById(R.id.etHolidayEnd), start.minusDays(3));
        ((EditText) form.findViewById(R.id.etHolidayDays)).setText("2");
        form.findViewById(R.id.btSubmit).performClick();
        r.follow(1000, null);
        assertEquals(r.current.getString(R.string.incorrect_date_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRunner.get("__stub/holidays?guestId=1001"));

        // Only the end changes; the start and the typed count of 2 stay, and start to start+1
        // covers two calendar days, matching that count.
        pick(r, form.findViewById(R.id.etHolidayEnd), start.plusDays(1));
        form.findViewById(R.id.btSubmit).performClick();
        r.follow(3000, null);
        String after = AppRunner.get("__stub/holidays?guestId=1001");
        assertFalse(before.equals(after));
        // The dates are matched through LocalDate.toString, the ISO yyyy-MM-dd form, as a prefix,
        // so anything the server appends after the date still passes.
        assertTrue(after, after.contains("\"StartDate\":\"" + start));
        assertTrue(after, after.contains("\"EndDate\":\"" + start.plusDays(1)));
        assertTrue(after, after.contains("\"DaysCount\":2"));

        // The persons picker, recreated by the system (rotation, process restore), shows and confirms again.
        form.findViewById(R.id.etHolidayPersons).performClick();
        r.follow(1000, null);
        // The recreation happens while the picker is on top, so the restored picker must still
        // deliver its choice to the restored form.
        r.recreate();
        r.follow(2000, null);
        assertTrue(r.top() instanceof CheckboxFragment);
        AppRunner.textView(r.top().requireView(), "Jan Nowak").performClick();
        r.top().requireView().findViewById(R.id.btSave).performClick();
        r.follow(1000, null);
        assertTrue(r.top() instanceof AddHolidayFragment);
        // The field is read from the current top fragment's view, because the old form reference
        // belongs to the view from before recreation.
        assertEquals("Jan Nowak", ((EditText) r.top().requireView().findViewById(R.id.etHolidayPersons)).getText().toString());
    }

    /**
     * Clicks the field to open its date dialog, sets the date and presses the positive button.
     * DatePickerDialog months are zero-based, hence getMonthValue() - 1: March (3) is passed as 2.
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
