/*
 * Opens the account tab for one login, taps the privacy policy entry and checks that the shown
 * HtmlFragment's WebView was given HTML that holds the programme's privacy text.
 */
package profile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import app.base.HtmlFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Profile › account › Privacy policy shows the programme's privacy text from the server. */
@RunWith(RobolectricTestRunner.class)
public class LegalTextsTest {
    @Test
    public void privacyPolicyShowsTheProgrammeText() throws Exception {
        AppRunner r = ProfileTestSupport.openAccountTab("+48600100200");
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_privacy_policy));
        r.follow(2000, null);
        HtmlFragment page = AppRunner.shown(r.current, HtmlFragment.class);
        // The failure message is the fragment list, so a failed run shows which screens were open
        // instead.
        assertNotNull(r.fragments().toString(), page);
        WebView web = AppRunner.find(page.requireView(), WebView.class);
        // Robolectric's WebView renders nothing, so the page is checked through the shadow's
        // record of the last loadDataWithBaseURL call.
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("How we process your data."));
    }
}
