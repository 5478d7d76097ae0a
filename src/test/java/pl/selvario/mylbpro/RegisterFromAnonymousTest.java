package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.util.AppPreferences;
import com.ralderel.InitialActivity;
import com.ralderel.MainActivity;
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
        r.current.findViewById(R.id.bannerLayout).performClick();
        r.follow(60000, InitialActivity.class);
        assertEquals(InitialActivity.class, r.current.getClass());
        assertFalse(AppPreferences.INSTANCE.isAnonymous());
        assertEquals(0L, AppPreferences.getGuestId());
    }
}
