/*
 * Enters anonymous browsing through the register-later button, then searches twice for join.
 * Comparing thread names shows the first search starts exactly one new banner timer thread, which
 * ends after the second search. Tapping the banner must then end the session: the app is back at
 * InitialActivity, no longer anonymous, with guest id zero.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import app.util.AppPreferences;
import com.ralderel.InitialActivity;
import com.ralderel.MainActivity;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The register banner of anonymous browsing clears the session and starts again at the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFromAnonymousTest {
    @Test
    public void registerBannerSignsTheAnonymousSessionOut() throws Exception {
        AppRunner.onlyComponents("43");
        AppRunner r = AppRunner.launch(60000, InitialActivity.class);
        r.current.findViewById(R.id.btRegisterLater).performClick();
        r.follow(60000, MainActivity.class);
        r.follow(1000, null);

        // Search finds the register banner; the next search builds it anew and the dropped one's
        // timer stops.
        MainActivity main = (MainActivity) r.current;
        Toolbar bar = main.getRollerFragment().requireView().findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        r.follow(1000, null);
        // Timer threads already alive are recorded here, so the set difference below keeps only
        // those started by the first search; exactly one is expected.
        Set<Thread> timers = bannerTimers();
        EditText field = main.findViewById(R.id.etSearch);
        field.setText("join");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        r.follow(500, null);
        Set<Thread> built = bannerTimers();
        built.removeAll(timers);
        assertEquals(1, built.size());
        // The second search rebuilds the banner, and the dropped banner's thread gets up to two
        // seconds to finish.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        r.follow(500, null);
        Thread dropped = built.iterator().next();
        dropped.join(2000);
        assertFalse(dropped.isAlive());
        main.onBackPressed();
        r.follow(1000, null);

        r.current.findViewById(R.id.bannerLayout).performClick();
        r.follow(60000, InitialActivity.class);
        assertEquals(InitialActivity.class, r.current.getClass());
        assertFalse(AppPreferences.INSTANCE.isAnonymous());
        assertEquals(0L, AppPreferences.getGuestId());
    }

    /**
     * Gathers every live thread named banner from Thread.getAllStackTraces; the name is the only
     * link between a thread and a banner timer here.
     */
    private static Set<Thread> bannerTimers() {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("banner")) timers.add(t);
        return timers;
    }
}
