package app.projectdetails.ui;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.WorkTab;

/** Projects: the first project tile of the home section (Apollo) opens its details from the server (the description and its link are shown), again after a recreation. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest {
    @Test
    public void projectOpensItsDetails() throws Exception {
        AppRunner r = WorkTab.open();
        RecyclerView projects = r.section("Projects").findViewById(R.id.rvProjects);
        projects.getChildAt(0).performClick();
        r.follow(4000, null);
        assertTrue(String.valueOf(r.top()), r.top() instanceof ProjectDetailsFragment);
        String shown = AppRunner.texts(r.top().requireView()).toString();
        assertTrue(shown, shown.contains("New loyalty app roll-out") && shown.contains("Project wiki"));

        // Recreated by the system (rotation, process restore), the same project's details show again.
        r.recreate();
        r.follow(4000, null);
        assertTrue(String.valueOf(r.top()), r.top() instanceof ProjectDetailsFragment);
        shown = AppRunner.texts(r.top().requireView()).toString();
        assertTrue(shown, shown.contains("New loyalty app roll-out") && shown.contains("Project wiki"));
    }
}
