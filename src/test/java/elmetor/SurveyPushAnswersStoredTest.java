/*
 * Takes a survey push from message to stored answers. The push service posts a notification, the
 * Intent saved behind its tap is passed to the running activity's onNewIntent, and both survey
 * pages are answered through DocumentsUi taps. waitFor is the polling helper, also used by another
 * test, that looks for visible text and fails with the texts of the screen, the showing dialogs
 * and the fragment list. The stored answers are read back as JSON through AppRunner.get until an
 * entry with the survey's id appears.
 */
package elmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;

/** A survey push is tapped: the survey opens, the guest answers both pages and sends; the server stores the answers. */
@RunWith(RobolectricTestRunner.class)
public class SurveyPushAnswersStoredTest {
    /** Follows the app until a text holding this one shows on the current screen. */
    public static View waitFor(AppRunner r, String text) throws Exception {
        // Up to 60 rounds of follow(500). Each round checks every shown TextView for a substring
        // match before following again, so a text already on screen returns without any follow.
        for (int i = 0; i < 60; i++) {
            for (View v : AppRunner.all(DocumentsUi.screen(r.current))) {
                if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
            }
            r.follow(500, null);
        }
        StringBuilder dialogs = new StringBuilder();
        // Collects the texts of each dialog still showing, for the failure message.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) dialogs.append(AppRunner.texts(d.getWindow().getDecorView()));
        throw new AssertionError("no '" + text + "' in " + AppRunner.texts(DocumentsUi.screen(r.current)) + " dialogs " + dialogs + " " + r.fragments());
    }

    @Test
    public void answersSentFromThePushedSurveyAreStored() throws Exception {
        AppRunner.onlyComponents("4");
        AppRunner r = AppRunner.signIn("+48600100200", 120000);
        r.follow(2000, null);
        Map<String, String> data = new HashMap<>();
        data.put("title", "Tell us how we did");
        data.put("type", "5");
        data.put("id", "301");
        AppRunner.pushService().onMessageReceived(new RemoteMessage("sender", data));
        r.follow(1000, null);
        NotificationManager nm = (NotificationManager) r.current.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = Shadows.shadowOf(Shadows.shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // onNewIntent is protected on Activity, so it is called through ReflectionHelpers, as if
        // the notification were tapped while the activity runs.
        ReflectionHelpers.callInstanceMethod(r.current, "onNewIntent", ClassParameter.from(Intent.class, tap));

        waitFor(r, "How was your coffee?");
        assertTrue(r.fragments().toString(), r.fragments().contains(ElmeTorFragment.class.getName()));
        // Great answers the first page, and Next moves to the second page, whose question is
        // awaited next.
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Great");
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Next");
        waitFor(r, "Anything else?");
        // Every shown EditText on the second page gets the same text.
        for (View v : AppRunner.all(DocumentsUi.screen(r.current))) {
            if (v instanceof EditText && v.isShown()) ((EditText) v).setText("More cake please");
        }
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Finish");

        JsonObject stored = null;
        // Up to 40 rounds; each round parses the whole stored list again and keeps the last entry
        // whose SurveyId is 301.
        for (int i = 0; i < 40 && stored == null; i++) {
            for (JsonElement e : JsonParser.parseString(AppRunner.get("__stub/surveyResponses")).getAsJsonArray()) {
                if (e.getAsJsonObject().get("SurveyId").getAsInt() == 301) stored = e.getAsJsonObject();
            }
            if (stored == null) r.follow(500, null);
        }
        assertTrue("nothing stored", stored != null);
        assertEquals(1001, stored.get("GuestId").getAsInt());
        Map<Integer, JsonObject> items = new HashMap<>();
        // Items are keyed by SurveyQuestionId, so for a duplicate id the last item wins.
        for (JsonElement e : stored.getAsJsonArray("ResponseItems")) items.put(e.getAsJsonObject().get("SurveyQuestionId").getAsInt(), e.getAsJsonObject());
        // A missing question id makes items.get return null, so this fails with a
        // NullPointerException rather than an assertion message.
        assertEquals(11, items.get(1).get("ClosedAnswerId").getAsInt());
        assertEquals("More cake please", items.get(3).get("OpenAnswerText").getAsString());
        r.follow(2000, null);
        // An individual survey closes itself once saved.
        assertTrue(r.fragments().toString(), !r.fragments().contains(ElmeTorFragment.class.getName()));
    }
}
