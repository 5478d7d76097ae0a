/*
 * Runs the app with the Polish locale qualifier and checks that Polish strings appear among the
 * texts gathered from the decor view, first on the welcome screen and then on the login screen it
 * leads to.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertTrue;

import com.ralderel.InitialActivity;
import com.ralderel.LoginActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On a Polish device the server's Polish texts show: in layouts (welcome screen) and set by code (login screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pl")
public class TranslationsTest {
    @Test
    public void serverTranslationsShowOnTheWelcomeAndLoginScreens() throws Exception {
        AppRunner r = AppRunner.launch(60000, InitialActivity.class);
        List<String> welcome = AppRunner.texts(r.current.getWindow().getDecorView());
        assertTrue(welcome.toString(), welcome.contains("Zaloguj") && welcome.contains("Kontynuuj bez logowania"));
        r.current.findViewById(R.id.btLogin).performClick();
        // The click must bring up LoginActivity within five seconds. Otherwise the next read would
        // inspect the welcome screen again.
        r.follow(5000, LoginActivity.class);
        List<String> login = AppRunner.texts(r.current.getWindow().getDecorView());
        assertTrue(login.toString(), login.contains("Dalej"));
    }
}
