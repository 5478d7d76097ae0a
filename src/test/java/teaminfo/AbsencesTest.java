/*
 * Opens the work tab, taps the Absences section and checks that TeamInfoFragment comes to the top
 * and lists both team members' names.
 */
package teaminfo;

import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.WorkTab;

/** Absences: tapping the home section opens the team's notices as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class AbsencesTest {
    @Test
    public void sectionOpensTheServersNotices() throws Exception {
        AppRunner r = WorkTab.open();
        r.section("Absences").performClick();
        r.follow(3000, null);
        assertTrue(r.top() instanceof TeamInfoFragment);
        List<String> shown = AppRunner.texts(r.top().requireView());
        // Names are searched in the joined string, so a name that is only part of a longer text
        // still counts.
        String all = shown.toString();
        assertTrue(all, all.contains("Zielinski"));
        assertTrue(all, all.contains("Wisniewska"));
    }
}
