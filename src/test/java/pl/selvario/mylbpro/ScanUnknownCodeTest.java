package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A code the backend doesn't know, or a guest code without a guest number, is refused with "not found" and moves no points. */
@RunWith(RobolectricTestRunner.class)
public class ScanUnknownCodeTest {
    @Test
    public void unknownCodeIsRefused() throws Exception {
        AppRunner.onlyComponents("63");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        GamesUi.tap(r, "Scan");

        CodeScanner.scan("#04#NO-SUCH-BILL");
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(r.current.getString(R.string.scan_not_found)));
        assertEquals(1250, JsonParser.parseString(AppRunner.get("__stub/guest?id=1001")).getAsJsonObject().get("currentLevelValue").getAsInt());

        // a guest card code whose last part holds no guest number is refused the same way
        GamesUi.tapInDialog(r, r.current.getString(R.string.OK));
        CodeScanner.scan("#01#1002#");
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(r.current.getString(R.string.scan_not_found)));
    }
}
