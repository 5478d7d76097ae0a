/*
 * Launches the first screen with menus limited to component type 4 and taps the register-later
 * button. It follows the app until MainActivity shows or 60 s pass, then checks that the activity
 * is MainActivity and that the preferences mark the session anonymous.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.AppPreferences;
import com.ralderel.InitialActivity;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Continue without login" starts an anonymous session and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AnonymousStartTest {
    @Test
    public void continueWithoutLoginOpensTheHomeScreen() throws Exception {
        AppRunner.onlyComponents("4");
        AppRunner r = AppRunner.launch(60000, InitialActivity.class);
        r.current.findViewById(R.id.btRegisterLater).performClick();
        r.follow(60000, MainActivity.class);
        assertEquals(MainActivity.class, r.current.getClass());
        assertTrue(AppPreferences.INSTANCE.isAnonymous());
    }
}
