/*
 * Signs a guest in and passes the main screen's button handler a file button with the key
 * button-2002 and the extension png. It then checks two things: the zoom view is the top fragment,
 * and the app's files directory holds a file named from the ralderel_ prefix, the key and that
 * extension.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base.ImageZoomFragment;
import com.ralderel.MainActivity;
import com.ralderel.model.AppButton;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A file button whose document is a picture: it is stored with its extension and opens in the zoom view. */
@RunWith(RobolectricTestRunner.class)
public class ImageDocumentTest {
    @Test
    public void pictureDocumentOpensInTheZoomView() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        MainActivity main = (MainActivity) r.current;

        // The key and extension given here are what make up the expected name
        // ralderel_button-2002.png checked below.
        main.onAppButtonClick(new AppButton(null, null, null, null, "Floor plan", AppButton.FILE, null, null,
                "button-2002", null, "png", null, null, null));
        r.follow(3000, null);

        assertEquals(ImageZoomFragment.class, r.top().getClass());
        assertTrue(new File(main.getFilesDir(), "ralderel_button-2002.png").isFile());
    }
}
