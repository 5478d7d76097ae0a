package pl.selvario.mylbpro;

import static org.junit.Assert.assertTrue;

import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Work tab's timeline shows the store's timeline news for the company. */
@RunWith(RobolectricTestRunner.class)
public class TimelineSectionTest {
    @Test
    public void timelineShowsTheStoresNews() throws Exception {
        AppRunner.onlyComponents("57");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        String stored = AppRunner.get("__stub/timeline");
        assertTrue(stored.contains("Autumn menu is here"));

        AppRunner.tab(main, "Work");
        ContentScreens.idle(3000);
        assertTrue(AppRunner.texts(ContentScreens.decor(main)).contains("Autumn menu is here"));
        // News assigned to a location or a project stay out of the company's timeline.
        assertTrue(!AppRunner.texts(ContentScreens.decor(main)).contains("Team meeting on Friday"));

    }
}
