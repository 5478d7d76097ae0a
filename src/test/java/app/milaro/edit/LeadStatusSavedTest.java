/*
 * Drives a lead from the leads card through its list and details screens against the stub server,
 * and reads the stored lead back through the stub's lead endpoint to see what the app sent. Each
 * step polls with r.follow until the expected view or stored text appears. The polls are bounded
 * by a count, so a stuck screen fails an assertion instead of hanging. Before the lead is opened,
 * a different lead is dropped on the stub, opened and left with back. The recreations at the end
 * check that the details and the edit form restore their content and still save.
 */
package app.milaro.edit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.skydoves.powerspinner.PowerSpinnerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.Places;
import pl.selvario.mylbpro.R;

/**
 * Leads card (section 76) → the dealer's leads → a lead's details: closing it asks for a note, whose send action saves
 * both; a picked status and an edited e-mail are saved on the server (UpdateLead).
 */
@RunWith(RobolectricTestRunner.class)
public class LeadStatusSavedTest {
    @Test
    public void statusAndEmailOfALeadAreStored() throws Exception {
        AppRunner.onlyComponents("76");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        View card = null;
        // Polls up to 150 times at 200 ms. Within a pass the last child of llMain with a click
        // listener wins, and the loop ends after the first pass that finds one.
        for (int i = 0; i < 150 && card == null; i++) {
            r.follow(200, null);
            ViewGroup main = r.current.findViewById(R.id.llMain);
            for (int c = 0; main != null && c < main.getChildCount(); c++) if (main.getChildAt(c).hasOnClickListeners()) card = main.getChildAt(c);
        }
        assertNotNull("the card fills in once the dealer's leads are loaded", card);
        assertTrue(AppRunner.texts(card).toString(), AppRunner.texts(card).contains(r.current.getString(R.string.leads_leads, "3")));

        card.performClick();
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            r.follow(200, null);
            FreshSalesLeadsListFragment list = AppRunner.shown(r.current, FreshSalesLeadsListFragment.class);
            RecyclerView rv = list == null || list.getView() == null ? null : Places.list(list.getView());
            // The row is matched by its texts, so if several rows contain the name, the last one
            // laid out is taken.
            for (int c = 0; rv != null && c < rv.getChildCount(); c++) if (AppRunner.texts(rv.getChildAt(c)).contains("Cafe Aroma")) row = rv.getChildAt(c);
        }
        assertNotNull("lead Cafe Aroma listed", row);
        // A lead removed on the server after the list loaded opens with nothing to show, and back returns to the list.
        AppRunner.get("__stub/lead?id=2&drop=1");
        // The other lead's label is searched among the row's siblings through its parent, the list
        // itself.
        AppRunner.tap(AppRunner.textView((View) row.getParent(), "Bistro Verde"));
        // Since && binds tighter than ||, the loop always runs at least 10 polls, then continues
        // until the details fragment shows or 50 polls pass.
        for (int i = 0; i < 10 || AppRunner.shown(r.current, MilaRoFragment.class) == null && i < 50; i++) r.follow(200, null);
        r.current.onBackPressed();
        r.follow(1000, null);
        // Reuses the row view found before the detour rather than looking it up again.
        row.performClick();
        for (int i = 0; i < 100 && AppRunner.shown(r.current, MilaRoFragment.class) == null; i++) r.follow(200, null);
        // Waits for the address text so the lead's data is bound before the description is read.
        for (int i = 0; i < 100 && !AppRunner.texts(AppRunner.shown(r.current, MilaRoFragment.class).requireView()).contains("Dluga 3, Gdansk"); i++) r.follow(200, null);
        MilaRoFragment details = AppRunner.shown(r.current, MilaRoFragment.class);
        assertTrue(AppRunner.texts(details.requireView()).contains("Wants a loyalty program for 3 cafes"));

        PowerSpinnerView status = details.requireView().findViewById(R.id.spinnerStatus);
        status.selectItemByIndex(1); // closed, without a note: the note field opens
        EditText note = AppRunner.find(details.requireView(), EditText.class);
        r.follow(1000, null);
        assertTrue(note.isShown() && note.hasFocus());
        note.setText("Signs next week");
        note.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The note is saved on the send action, so the stub is polled until its text shows up in
        // the stored lead.
        for (int i = 0; i < 50 && !AppRunner.get("__stub/lead?id=1").contains("Signs next"); i++) r.follow(200, null);
        String closed = AppRunner.get("__stub/lead?id=1").replace(" ", "");
        // Spaces are stripped before matching, so the key checks and the prefixed note match
        // however the stub spaces its JSON.
        assertTrue(closed, closed.contains("\"leadStageId\":3") && closed.contains("Dealer:Signsnextweek"));

        status.selectItemByIndex(0); // in progress
        for (int i = 0; i < 50 && !AppRunner.get("__stub/lead?id=1").replace(" ", "").contains("\"leadStageId\":2"); i++) r.follow(200, null);
        assertTrue("the picked status is sent", AppRunner.get("__stub/lead?id=1").replace(" ", "").contains("\"leadStageId\":2"));
        details.requireView().findViewById(R.id.btnEdit).performClick();
        r.follow(2000, null);
        MilaRoEditFragment edit = AppRunner.shown(r.current, MilaRoEditFragment.class);
        ((EditText) edit.requireView().findViewById(R.id.etEmail)).setText("marta.k@aroma.example");
        edit.requireView().findViewById(R.id.btSave).performClick();
        // The stub holds the e-mail before its reply reaches the app: the edit screen closes on that reply.
        for (int i = 0; i < 50 && AppRunner.shown(r.current, MilaRoEditFragment.class) != null; i++) r.follow(200, null);
        r.follow(2000, null);

        String lead = AppRunner.get("__stub/lead?id=1").replace(" ", "");
        assertTrue(lead, lead.contains("\"leadStageId\":2") && lead.contains("\"email\":\"marta.k@aroma.example\""));

        // Recreated by the system (rotation, process restore), the lead and its edit form show again and save.
        r.recreate();
        r.follow(2000, null);
        details = AppRunner.shown(r.current, MilaRoFragment.class);
        for (int i = 0; i < 50 && !AppRunner.texts(details.requireView()).contains("Dluga 3, Gdansk"); i++) r.follow(200, null);
        assertTrue(AppRunner.texts(details.requireView()).contains("Dluga 3, Gdansk"));
        details.requireView().findViewById(R.id.btnEdit).performClick();
        r.follow(2000, null);
        // A second recreation while the edit form is on top, so the form itself must come back;
        // the address shows it has the lead again.
        r.recreate();
        r.follow(2000, null);
        edit = AppRunner.shown(r.current, MilaRoEditFragment.class);
        assertTrue(AppRunner.texts(edit.requireView()).contains("Dluga 3, Gdansk"));
        ((EditText) edit.requireView().findViewById(R.id.etEmail)).setText("office@aroma.example");
        edit.requireView().findViewById(R.id.btSave).performClick();
        for (int i = 0; i < 50 && AppRunner.shown(r.current, MilaRoEditFragment.class) != null; i++) r.follow(200, null);
        // Only the stored value is searched here, so spaces are not stripped.
        assertTrue(AppRunner.get("__stub/lead?id=1").contains("office@aroma.example"));
        // After the save the form closes and the lead's details are shown again.
        assertNotNull(AppRunner.shown(r.current, MilaRoFragment.class));
    }
}
