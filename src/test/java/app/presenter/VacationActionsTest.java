/*
 * Opens the vacation list from the work tab and finds the row that shows the start date 20 days
 * from today. It checks that the row says "5 days" and long-presses it to open the holiday's
 * bottom sheet. After the activity is recreated, the sheet's download action must write a
 * non-empty PDF into the app's files directory. Its cancel action, confirmed in a dialog, must
 * then set IsReportedToCancel on holiday 6002 in the stub's list.
 */
package app.presenter;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.WorkTab;

/** A planned holiday's sheet: the petition PDF is downloaded from the server, and "cancel" reports it to cancel there. */
@RunWith(RobolectricTestRunner.class)
public class VacationActionsTest {
    @Test
    public void petitionDownloadedAndHolidayReportedToCancel() throws Exception {
        AppRunner r = WorkTab.open();
        r.section("My vacation").findViewById(R.id.cvVacations).performClick();
        r.follow(2000, null);
        View screen = r.top().requireView();
        // The row is looked up by this string, so the pattern has to match the date format the row
        // displays.
        String start = LocalDate.now().plusDays(20).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        RecyclerView list = screen.findViewById(R.id.rvVacations);
        // The row shows the holiday's day count.
        assertTrue(AppRunner.texts(WorkTab.row(list, start)).toString(), AppRunner.texts(WorkTab.row(list, start)).contains("5 days"));
        WorkTab.row(list, start).performLongClick();
        r.follow(1000, null);
        // Turning the device brings the sheet back for the same holiday, and its actions still work.
        r.recreate();
        r.follow(1000, null);
        // The list is looked up again because recreation replaced the fragment's views.
        list = r.top().requireView().findViewById(R.id.rvVacations);

        View sheet = sheet(r).requireView();
        sheet.findViewById(R.id.tvDownloadFile).performClick();
        r.follow(2000, null);
        // The expected name is the add_vacation_only string, then the holiday id 6002, then .pdf.
        File pdf = new File(r.current.getFilesDir(), r.current.getString(R.string.add_vacation_only) + "6002.pdf");
        assertTrue(pdf.getPath(), pdf.isFile() && pdf.length() > 0);

        // The sheet may be gone after the download; in that case the row is long-pressed again to
        // reopen it before cancelling.
        if (sheet(r) != null) sheet(r).requireView().findViewById(R.id.tvCancelHoliday).performClick();
        else {
            WorkTab.row(list, start).performLongClick();
            r.follow(1000, null);
            sheet(r).requireView().findViewById(R.id.tvCancelHoliday).performClick();
        }
        r.follow(500, null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvPositiveButton).performClick();
        r.follow(2000, null);
        boolean reported = false;
        // Scans the stub's JSON array for Id 6002; if that id is absent, reported stays false and
        // the assertion fails.
        for (JsonElement h : JsonParser.parseString(AppRunner.get("__stub/holidays?guestId=1001")).getAsJsonArray()) {
            if (h.getAsJsonObject().get("Id").getAsLong() == 6002) reported = h.getAsJsonObject().get("IsReportedToCancel").getAsBoolean();
        }
        assertTrue(reported);
    }

    /**
     * Finds the sheet by tag in the top fragment's parent manager and returns null when it is not
     * there, which the branch above relies on.
     */
    private static DialogFragment sheet(AppRunner r) {
        return (DialogFragment) r.top().getParentFragmentManager().findFragmentByTag("HolidaysBottomSheetDialogFragment");
    }
}
