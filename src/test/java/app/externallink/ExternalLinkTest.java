/*
 * Enables only component 24, signs in, lets the start screen settle, taps the tile labelled "Order
 * online" and checks what the resulting screen loads.
 */
package app.externallink;

import static org.junit.Assert.assertEquals;

import app.base.HtmlFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;

/** The external link tile (section 24) opens its component's link. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLinkTest {
    @Test
    public void tileOpensItsLink() throws Exception {
        AppRunner.onlyComponents("24");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);

        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Order online");

        // The class is compared exactly, so a subclass of HtmlFragment on top would fail this
        // check.
        assertEquals(HtmlFragment.class, r.top().getClass());
        assertEquals("https://selvario.example/order", DocumentsUi.loadedUrl(r));
    }
}
