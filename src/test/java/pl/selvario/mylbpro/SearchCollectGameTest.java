/*
 * Signs in, opens search from the home toolbar, searches for beans and polls until the text
 * Collect the beans shows. It then taps that text and checks that the game fragment is among those
 * shown.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import com.ralderel.MainActivity;
import com.ralderel.fragments.searchFragment.SearchFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search matching the collect game lists its section once the game's style and state have loaded; a tap opens the game. */
@RunWith(RobolectricTestRunner.class)
public class SearchCollectGameTest {
    @Test
    public void foundCollectGameOpens() throws Exception {
        AppRunner.onlyComponents("71");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        Toolbar bar = main.getRollerFragment().requireView().findViewById(R.id.toolbar);
        // performIdentifierAction runs the search item's action as a menu tap would.
        bar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        r.follow(1000, null);
        SearchFragment search = AppRunner.shown(main, SearchFragment.class);
        EditText field = main.findViewById(R.id.etSearch);
        field.setText("beans");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View shown = null;
        // Up to 40 rounds of follow(500) give the section time to appear, since it lists only once
        // the game's style and state have loaded; the loop stops at the first match.
        for (int i = 0; i < 40 && shown == null; i++) {
            r.follow(500, null);
            shown = AppRunner.textView(search.requireView(), "Collect the beans");
        }
        assertTrue(AppRunner.texts(search.requireView()).toString(), shown != null);
        AppRunner.tap(shown);
        r.follow(2000, null);
        // The game fragment is matched by class name within the text of the fragment list.
        assertTrue(r.fragments().toString(), r.fragments().toString().contains("app.brivizo.BriviZoFragment3"));
    }
}
