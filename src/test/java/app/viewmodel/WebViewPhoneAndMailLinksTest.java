package app.viewmodel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;
import udf.Udf3Adapter;

/** In the web view a tel: link goes to the dialer and a mailto: link to mail; a web link stays in the view. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPhoneAndMailLinksTest {
    @Test
    public void phoneAndMailLinksLeaveTheWebView() throws Exception {
        AppRunner.onlyComponents("72");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        DocumentsUi.tapRow(r, DocumentsUi.screen(r.current), Udf3Adapter.class, 1); // Company website
        assertEquals(WebViewFragment.class, r.top().getClass());
        WebView web = DocumentsUi.webView(r);
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();

        client.shouldOverrideUrlLoading(web, "tel:+48221234567");
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+48221234567", dial.getDataString());

        client.shouldOverrideUrlLoading(web, "mailto:office@selvario.example");
        Intent mail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:office@selvario.example", mail.getDataString());
        assertEquals("https://selvario.example", DocumentsUi.loadedUrl(r));

        client.shouldOverrideUrlLoading(web, "https://selvario.example/about");
        assertEquals("https://selvario.example/about", DocumentsUi.loadedUrl(r));
    }
}
