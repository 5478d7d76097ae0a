package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.ralderel.InitialActivity;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Browsing without an account: the home screen's register banner shows and leads back to the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterBannerTest {
    @Test
    public void bannerLeadsAnAnonymousGuestToRegistration() throws Exception {
        AppRunner.onlyComponents("43");
        AppRunner r = AppRunner.launch(60000, InitialActivity.class);
        r.current.findViewById(R.id.btRegisterLater).performClick();
        r.follow(60000, MainActivity.class);
        r.follow(2000, null);

        View banner = Loyalty.section(r, "Join the club");
        assertEquals(View.VISIBLE, banner.findViewById(R.id.bannerViewFrame).getVisibility());
        banner.findViewById(R.id.bannerLayout).performClick();
        r.follow(60000, InitialActivity.class);
        assertEquals(InitialActivity.class, r.current.getClass());
    }
}
