/*
 * Calls MainActivity.playYoutubeVideo with two links. A non-YouTube link must leave the app as an
 * ACTION_VIEW intent while RollerFragment stays on top. A YouTube watch link must open
 * YouTubeFragment with the video id passed in its arguments.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.base.YouTubeFragment;
import com.ralderel.MainActivity;
import com.ralderel.fragments.rollerFragment.RollerFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A YouTube link plays in the app's player; any other video link goes to another app. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeVideoTest {
    @Test
    public void youTubeLinkPlaysInTheApp() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        MainActivity main = (MainActivity) r.current;

        main.playYoutubeVideo("https://vimeo.com/76979871", "Latte art");
        // Robolectric records the next started activity, which is the outgoing intent. Its data
        // must be the link, unchanged.
        Intent other = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("https://vimeo.com/76979871", other.getDataString());
        assertEquals(RollerFragment.class, r.top().getClass());

        main.playYoutubeVideo("https://www.youtube.com/watch?v=dQw4w9WgXcQ", "Latte art");
        r.follow(2000, null);
        YouTubeFragment player = (YouTubeFragment) r.top();
        // For watch?v=dQw4w9WgXcQ, the argument holds only the query value dQw4w9WgXcQ, not the
        // rest of the address.
        assertEquals("dQw4w9WgXcQ", player.requireArguments().getString("KEY_EXTRA_VIDEO_ID"));
    }
}
