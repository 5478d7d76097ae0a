/*
 * Types an unknown number on the login screen and passes two dialogs to reach registration, whose
 * phone field must come prefilled. A two-letter first name must keep the form open, while full
 * names and a mail address lead to PinActivity. The last code issued for the number gives the new
 * guest's id, and that stored guest must hold the typed names, the mail address and consent 1.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralderel.InitialActivity;
import com.ralderel.LoginActivity;
import com.ralderel.PinActivity;
import com.ralderel.RegisterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An unknown phone number leads to registration; the new guest is stored on the server and gets a code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Form fields are found by tag, not by id; each tag is a string resource's text, so it is
     * resolved through the view's context first.
     */
    private static EditText field(View root, int tag) {
        return root.findViewWithTag(root.getContext().getString(tag));
    }

    @Test
    public void newGuestIsRegisteredOnTheServer() throws Exception {
        AppRunner r = AppRunner.launch(60000, InitialActivity.class);
        r.current.findViewById(R.id.btLogin).performClick();
        r.follow(5000, LoginActivity.class);
        ((EditText) r.current.findViewById(R.id.etLogin)).setText("600555777");
        r.current.findViewById(R.id.btContinue2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton).performClick();
        r.follow(10000, RegisterActivity.class);
        View form = r.current.findViewById(R.id.llForm);
        assertEquals("600555777", field(form, R.string.tag_phone_no).getText().toString());

        // A required name shorter than 3 letters keeps the form here.
        field(form, R.string.tag_first_name).setText("Ew");
        r.current.findViewById(R.id.btRegister).performClick();
        // PinActivity is awaited only to show that the short name stops the app from reaching it;
        // the next check expects RegisterActivity.
        r.follow(1000, PinActivity.class);
        assertTrue(r.current instanceof RegisterActivity);
        field(form, R.string.tag_first_name).setText("Ewa");
        field(form, R.string.tag_last_name).setText("Zielinska");
        field(form, R.string.tag_mail).setText("ewa.zielinska@example.com");
        r.current.findViewById(R.id.btRegister).performClick();
        r.follow(10000, PinActivity.class);
        assertTrue(r.current instanceof PinActivity);
        // The login is URL-encoded, with %2B standing for the plus of +48600555777; the answer's
        // guestId is then used to fetch the stored guest.
        JsonObject issued = JsonParser.parseString(AppRunner.get("__stub/lastCode?login=%2B48600555777")).getAsJsonObject();
        JsonObject guest = JsonParser.parseString(AppRunner.get("__stub/guest?id=" + issued.get("guestId").getAsLong()))
                .getAsJsonObject();
        assertEquals("Ewa", guest.get("firstName").getAsString());
        assertEquals("Zielinska", guest.get("lastName").getAsString());
        assertEquals("ewa.zielinska@example.com", guest.get("email").getAsString());
        assertTrue(guest.getAsJsonArray("agreedConsentIds").toString().contains("1")); // the required consent
    }
}
