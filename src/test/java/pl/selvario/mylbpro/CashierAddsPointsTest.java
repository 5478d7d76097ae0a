/*
 * Grants the camera permission, signs in, sets the checked-in location and reads the guest's
 * currentLevelValue from the backend's test path. A scan fed through CodeScanner.scan must bring
 * up a dialog naming the guest. After a recreate, the dialog is found again by its tag, the amount
 * 40 is typed and its image button pressed. The success text must show, and the level value must
 * have risen by exactly 40.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.EditText;
import app.util.AppPreferences;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonParser;
import com.ralderel.dialogs.AddPointsDialog2;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A checked-in cashier scans a guest's card QR, sees the guest and adds points for a bill amount. */
@RunWith(RobolectricTestRunner.class)
public class CashierAddsPointsTest {
    @Test
    public void guestQrOpensTheGuestAndTheAmountAddsPoints() throws Exception {
        AppRunner.onlyComponents("63");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        AppPreferences.INSTANCE.setCheckedInLocationId(11L); // the cashier works at location 11 today
        int before = JsonParser.parseString(AppRunner.get("__stub/guest?id=1002")).getAsJsonObject().get("currentLevelValue").getAsInt();
        GamesUi.tap(r, "Scan");

        CodeScanner.scan("#01#1002");
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().toString().contains("Jan Kowalski"));
        // Turning the device brings the dialog back with the guest, and its button still adds.
        r.recreate();
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        // Fetched from the new activity after the recreate; the dialog instance from before
        // belongs to the replaced activity.
        AddPointsDialog2 dialog = (AddPointsDialog2) main.getSupportFragmentManager().findFragmentByTag(AddPointsDialog2.Companion.getLogTag());
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().toString().contains("Jan Kowalski"));
        // find returns the first EditText and the first AppCompatImageButton in the dialog's view,
        // so these must be the amount field and the add button.
        AppRunner.find(dialog.getView(), EditText.class).setText("40");
        AppRunner.find(dialog.getView(), androidx.appcompat.widget.AppCompatImageButton.class).performClick();
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(main.getString(R.string.scan_registered_bill)));
        int after = JsonParser.parseString(AppRunner.get("__stub/guest?id=1002")).getAsJsonObject().get("currentLevelValue").getAsInt();
        // before was read after check-in but before the scan, so the difference counts only this
        // bill.
        assertEquals(before + 40, after);
    }
}
