/*
 * Deletes a guest's account from Settings and checks the app ends on InitialActivity, the stub
 * reports guest 1002 deleted, the stored token is gone and no guest remains in the local database.
 * The finally block asks the stub to restore the guest, so later tests can still sign in with it
 * even when an assertion here fails.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import app.util.AppPreferences;
import com.ralderel.App;
import com.ralderel.InitialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Profile › Settings › Delete account, confirmed: the server deactivates the guest, local data is cleared, the app starts over. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    @Test
    public void confirmedDeletionClearsLocalDataAndReturnsToTheStart() throws Exception {
        AppRunner r = ProfileTestSupport.openAccountTab("+48600300400");
        try {
            ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_settings));
            r.follow(2000, null);
            assertTrue(r.fragments().contains(ProfileSettingsFragment.class.getName()));
            ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_delete_account));
            r.follow(500, null);
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(AppRunner.texts(confirm.getWindow().getDecorView()).contains(r.current.getString(R.string.profile_delete_account_confirm)));
            confirm.findViewById(R.id.tvPositiveButton).performClick();
            // The only follow here given a target class, with a 60000 ms limit; the next line
            // checks the app got there.
            r.follow(60000, InitialActivity.class);

            assertEquals(InitialActivity.class, r.current.getClass());
            assertTrue(AppRunner.get("__stub/deletedGuest?id=1002").contains("\"deleted\":true"));
            // Either a null or an empty token counts as cleared.
            assertTrue(AppPreferences.getToken() == null || AppPreferences.getToken().isEmpty());
            assertEquals(null, App.getDatabaseHelper().readGuest());
        } finally {
            AppRunner.get("__stub/deletedGuest?id=1002&restore=1"); // the seeded guest stays for other tests
        }
    }
}
