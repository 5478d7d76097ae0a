/*
 * Launches the app at InitialActivity with no one signed in and checks that it ends there with the
 * login button shown, having first passed a loading or splash activity recorded in runner.shown.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralderel.InitialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest's launcher runs the app's own sync against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstStartWithNoGuestSyncsAndOffersLogin() throws Exception {
        AppRunner runner = AppRunner.launch(60000, InitialActivity.class);
        assertEquals(InitialActivity.class, runner.current.getClass());
        // Either activity name passes, so the check holds whichever of the two start screens came
        // first.
        assertTrue("went through the loading screen first: " + runner.shown,
                runner.shown.contains("com.ralderel.GetSyncDataLoadingActivity")
                        || runner.shown.contains("com.ralderel.SplashActivity"));
        assertTrue(runner.current.findViewById(R.id.btLogin).isShown());
    }
}
