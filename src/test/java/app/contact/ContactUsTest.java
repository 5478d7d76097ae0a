/*
 * Robolectric test of the contact form. It signs in with only component "21" enabled and opens the
 * form through the roller fragment. It submits a subject alone and checks both the refusal dialog
 * and that the stub server stored nothing. It then adds comments, picks a cafe from the projects
 * list and submits again. Finally it checks the one stored message's subject, description and
 * location id, and the sent dialog. messages() reads what the stub server holds for the guest.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.recyclerview.widget.RecyclerView;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.Places;
import pl.selvario.mylbpro.R;

/**
 * Contact us: a message without comments is refused on the form; with subject, comments and a cafe picked
 * from the list it is stored on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
    @Test
    public void messageToACafeIsStoredAndAnEmptyOneRefused() throws Exception {
        AppRunner.onlyComponents("21");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        ((MainActivity) r.current).rollerFragmentValue().onContactUsClick();
        r.follow(2000, null);
        ContactUsFragment form = AppRunner.shown(r.current, ContactUsFragment.class);
        assertNotNull(form);

        ((EditText) r.current.findViewById(R.id.contactSubject)).setText("Table booking");
        r.current.findViewById(R.id.contactSubmit).performClick();
        r.follow(1000, null);
        // The refusal is expected to be the newest dialog shown.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(refused.getWindow().getDecorView()).contains(r.current.getString(R.string.contact_us_fill_comments)));
        refused.dismiss();
        // Proves the refused submit reached no server endpoint that stores messages.
        assertEquals(0, messages().size());

        ((EditText) r.current.findViewById(R.id.contactComment)).setText("A table for six on Friday, please.");
        r.current.findViewById(R.id.contactLocation).performClick();
        r.follow(2000, null);
        ProjectsListFragment picker = AppRunner.shown(r.current, ProjectsListFragment.class);
        RecyclerView cafes = picker.requireView().findViewById(R.id.projectsList);
        // Only laid-out children are searched; the row whose texts contain the cafe name is
        // clicked.
        for (int i = 0; i < cafes.getChildCount(); i++) {
            if (AppRunner.texts(cafes.getChildAt(i)).contains("Selvario Coffee Centrum")) cafes.getChildAt(i).performClick();
        }
        r.follow(2000, null);
        // The picker writes the chosen cafe's name back into the location field.
        assertEquals("Selvario Coffee Centrum", ((EditText) r.current.findViewById(R.id.contactLocation)).getText().toString());
        r.current.findViewById(R.id.contactSubmit).performClick();
        r.follow(3000, null);

        JsonArray stored = messages();
        assertEquals(1, stored.size());
        JsonObject m = stored.get(0).getAsJsonObject();
        assertEquals("Table booking", m.get("subject").getAsString());
        assertEquals("A table for six on Friday, please.", m.get("description").getAsString());
        // The picked location reaches the server as an id, not as its name.
        assertEquals(11, m.get("locationId").getAsLong());
        assertTrue(AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(r.current.getString(R.string.contact_us_sent)));
    }

    /**
     * Parses the stub server's stored messages for guest 1001 as a JSON array.
     */
    private static JsonArray messages() throws Exception {
        return JsonParser.parseString(AppRunner.get("__stub/contactMessages?guestId=1001")).getAsJsonArray();
    }
}
