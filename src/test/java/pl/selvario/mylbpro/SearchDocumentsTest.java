/*
 * Signs in, opens search, searches for rules and taps the House rules result. It then waits for
 * the HTML viewer to load a page and checks the loaded URL.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import app.base.HtmlFragment;
import com.ralderel.MainActivity;
import com.ralderel.fragments.searchFragment.SearchFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search matching a document of the forms section lists it; a tap opens its viewer. */
@RunWith(RobolectricTestRunner.class)
public class SearchDocumentsTest {
    @Test
    public void foundDocumentOpens() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        Toolbar bar = main.getRollerFragment().requireView().findViewById(R.id.toolbar);
        // performIdentifierAction runs the search item's action as a menu tap would, without
        // touching the toolbar's views.
        bar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        r.follow(1000, null);
        SearchFragment search = AppRunner.shown(main, SearchFragment.class);
        assertNotNull(search);
        EditText field = main.findViewById(R.id.etSearch);
        field.setText("rules");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        r.follow(1000, null);

        DocumentsUi.tap(r, search.requireView(), "House rules");
        // Up to 20 rounds of follow(500) wait for a URL to be loaded, since the page loads after
        // the tap; the assertions then read that same value.
        for (int i = 0; i < 20 && DocumentsUi.loadedUrl(r) == null; i++) r.follow(500, null);
        assertEquals(HtmlFragment.class, r.top().getClass());
        assertEquals("https://selvario.example/rules.html", DocumentsUi.loadedUrl(r));
    }
}
