/*
 * Signs in, opens the documents row for the company website and drives the web view's clients
 * directly. shouldOverrideUrlLoading is called with tel:, mailto: and https URLs. The first two
 * must start ACTION_DIAL and ACTION_SENDTO intents with the same URI and leave the loaded page
 * unchanged. The third must be loaded in the view. Last, the page asks for camera and microphone
 * while the app holds only CAMERA, and only video capture may be granted.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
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

/** In the web view a tel: link goes to the dialer and a mailto: link to mail; a web link stays in the view; the page gets the camera the app holds and no more. */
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
        // getNextStartedActivity removes the intent from Robolectric's queue, so each check sees
        // only the intent the preceding link produced.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+48221234567", dial.getDataString());

        client.shouldOverrideUrlLoading(web, "mailto:office@selvario.example");
        Intent mail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:office@selvario.example", mail.getDataString());
        // After both app links the view still shows the start page, so neither link navigated it.
        assertEquals("https://selvario.example", DocumentsUi.loadedUrl(r));

        client.shouldOverrideUrlLoading(web, "https://selvario.example/about");
        assertEquals("https://selvario.example/about", DocumentsUi.loadedUrl(r));

        // The page asks for camera and microphone; the app holds the camera permission only.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A one-element array lets the anonymous request record what grant or deny received; it
        // stays null if neither is called.
        String[] granted = {null};
        Shadows.shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://selvario.example/"); }
            @Override public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            // Joining with commas lets the assertion see the exact set; granting both resources
            // would give two names and fail.
            @Override public void grant(String[] resources) { granted[0] = String.join(",", resources); }
            @Override public void deny() { granted[0] = "denied"; }
        });
        // Only the video resource is expected, matching the single permission granted above.
        assertEquals(PermissionRequest.RESOURCE_VIDEO_CAPTURE, granted[0]);
    }
}
