/*
 * Opens the Add news tab with menus limited to component type 80 and presses the add button on an
 * untouched form. The empty-title message must show in the latest dialog. The news read from the
 * backend's test path before and after must be equal, so nothing was stored.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import addnews.AddNewsFragment;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Post news without a title: the form refuses it before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddNewsEmptyTitleTest {
    @Test
    public void newsWithoutTitleIsRefused() throws Exception {
        AppRunner.onlyComponents("80");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        // Taken before the form opens, so any post the button made would change the later read.
        String before = AppRunner.get("__stub/news");
        AppRunner.tab(main, "Add news");
        ContentScreens.idle(1500);
        AddNewsFragment form = AppRunner.shown(main, AddNewsFragment.class);

        form.requireView().findViewById(R.id.btAddNews).performClick();
        ContentScreens.idle(1000);
        assertTrue(AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.add_news_title_empty)));
        assertEquals(before, AppRunner.get("__stub/news"));
    }
}
