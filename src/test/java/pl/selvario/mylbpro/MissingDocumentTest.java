/*
 * Signs in, then hands the main screen a file button keyed no-such-document with a pdf extension.
 * It checks for the connection-error toast, that RollerFragment is still on top, and that no file
 * starting with the ralderel_ prefix and that key exists in the files directory.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralderel.MainActivity;
import com.ralderel.fragments.rollerFragment.RollerFragment;
import com.ralderel.model.AppButton;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A file button whose document the server doesn't have: the user is told, nothing is stored or opened. */
@RunWith(RobolectricTestRunner.class)
public class MissingDocumentTest {
    @Test
    public void missingDocumentReportsAConnectionError() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        MainActivity main = (MainActivity) r.current;

        main.onAppButtonClick(new AppButton(null, null, null, null, "Price list", AppButton.FILE, null, null,
                "no-such-document", null, "pdf", null, null, null));
        r.follow(3000, null);

        assertEquals(main.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertEquals(RollerFragment.class, r.top().getClass());
        // Matching only the start of each name catches a stored file whatever follows the key, not
        // just a .pdf one.
        assertFalse(Arrays.stream(main.getFilesDir().list()).anyMatch(n -> n.startsWith("ralderel_no-such-document")));
    }
}
