/*
 * With camera permission granted, signs in, opens Scan and feeds a bill code to the scanner,
 * expecting a dialog with the store name and the amount. Guest 1001's points, read back from the
 * server, stay at 1250 until Add points is tapped, then rise by 86.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonParser;
import com.ralderel.fragments.scanFragment.ScanFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A guest scans a bill's code from the home scan section: the bill's dialog shows, and "Add points" stores its points. */
@RunWith(RobolectricTestRunner.class)
public class ScanBillAddsPointsTest {
    @Test
    public void scannedBillShowsItsDialogAndAddsItsPoints() throws Exception {
        AppRunner.onlyComponents("63");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        GamesUi.tap(r, "Scan");
        assertTrue(r.fragments().toString(), r.fragments().contains(ScanFragment.class.getName()));

        CodeScanner.scan("#04#BILL-0001");
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().containsAll(java.util.Arrays.asList("Selvario Coffee Centrum", "86.50 - PLN")));
        assertEquals(1250, points()); // the scan only looks the bill up
        GamesUi.tapInDialog(r, r.current.getString(R.string.scan_add_points));
        // The bill is 86.50 PLN and the points rise by 86, so the fraction adds nothing here.
        assertEquals(1250 + 86, points());
    }

    /**
     * Each call fetches guest 1001 as JSON afresh, so the value reflects whatever the app has sent
     * so far.
     */
    private static int points() throws Exception {
        return JsonParser.parseString(AppRunner.get("__stub/guest?id=1001")).getAsJsonObject().get("currentLevelValue").getAsInt();
    }
}
