package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/** Search from the roller's toolbar finds the timeline news kept on the phone; an unknown phrase finds nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void searchFindsTimelineNews() throws Exception {
        AppRunner.onlyComponents("57");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        AppRunner.tab(main, "Work");
        ContentScreens.idle(3000); // the timeline keeps its news on the phone

        Toolbar bar = main.getRollerFragment().requireView().findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        ContentScreens.idle(1000);
        SearchFragment search = AppRunner.shown(main, SearchFragment.class);
        assertNotNull(search);
        // The phrase typed in the search field under the top bar.
        EditText field = main.findViewById(R.id.etSearch);
        assertTrue(field.isShown());
        field.setText("autumn");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ContentScreens.idle(1000);
        assertTrue(AppRunner.texts(search.requireView()).contains("Autumn menu is here"));

        field.setText("no such thing");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ContentScreens.idle(500);
        assertEquals(View.VISIBLE, search.requireView().findViewById(R.id.clNoResults).getVisibility());
    }
}
