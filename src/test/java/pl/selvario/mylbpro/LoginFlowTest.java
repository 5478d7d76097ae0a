/*
 * Walks the phone login end to end. Entering #04# on the login screen and answering the two
 * dialogs changes the application GUID, confirmed by a toast and by the stored preference. A real
 * number then passes the same two dialogs to the code screen. A wrong code must leave the guest on
 * PinActivity with a refusal dialog, and the issued code must reach MainActivity, whose screen
 * must show the 1,250 text.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import app.util.AppPreferences;
import com.ralderel.InitialActivity;
import com.ralderel.LoginActivity;
import com.ralderel.MainActivity;
import com.ralderel.PinActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login by phone (after the hidden #04# switch to the test application GUID): number, the one-time code the server sent (a wrong one is refused), then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Test
    public void phoneAndCodeLeadToTheGuestsHomeScreen() throws Exception {
        AppRunner.onlyComponents("4");
        AppRunner r = AppRunner.launch(60000, InitialActivity.class);
        r.current.findViewById(R.id.btLogin).performClick();
        r.follow(5000, LoginActivity.class);
        LoginActivity login = (LoginActivity) r.current;
        ((EditText) login.findViewById(R.id.etLogin)).setText("#04#"); // the hidden switch to the test GUID
        login.findViewById(R.id.btContinue2).performClick();
        // Each click goes to whichever dialog is newest at that moment, so the positive button
        // must come before the negative one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton).performClick();
        assertEquals(login.getString(R.string.server_test_app_guid), ShadowToast.getTextOfLatestToast());
        assertEquals(login.getString(R.string.test_application_guid), AppPreferences.getApplicationGuid());
        r.follow(60000, InitialActivity.class);
        r.current.findViewById(R.id.btLogin).performClick();
        r.follow(5000, LoginActivity.class);
        login = (LoginActivity) r.current;
        ((EditText) login.findViewById(R.id.etLogin)).setText("0600100200"); // a leading zero is dropped, the inner ones stay
        assertEquals("600100200", ((EditText) login.findViewById(R.id.etLogin)).getText().toString());
        ((EditText) login.findViewById(R.id.etLogin)).setText("600100200");
        login.findViewById(R.id.btContinue2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton).performClick(); // the phone notice
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNegativeButton).performClick(); // no location
        r.follow(10000, PinActivity.class);
        PinActivity pin = (PinActivity) r.current;

        String code = AppRunner.issuedCode("+48600100200");
        EditText otp = pin.findViewById(R.id.otpPin);
        // The wrong code is picked so that it can never match: 0000, or 1111 when the issued code
        // is 0000 itself.
        otp.setText(code.equals("0000") ? "1111" : "0000");
        pin.findViewById(R.id.btSend).performClick();
        // MainActivity is the awaited target, but the assertions below expect PinActivity still,
        // since a refused code must not move the guest on.
        r.follow(3000, MainActivity.class);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(refused.getWindow().getDecorView()).contains(pin.getString(R.string.correct_sms_code)));
        assertEquals(PinActivity.class, r.current.getClass());
        refused.dismiss();

        otp.setText(code);
        pin.findViewById(R.id.btSend).performClick();
        r.follow(60000, MainActivity.class);
        r.follow(2000, null);
        assertEquals(MainActivity.class, r.current.getClass());
        assertTrue(AppRunner.texts(r.current.getWindow().getDecorView()).contains("1,250"));
    }
}
