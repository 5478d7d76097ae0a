/*
 * Drives survey component 15 to its photo answer, checks that the pick control opens a content
 * picker, and feeds back a picture through the activity's result. After Finish it polls the stub
 * server until an upload is recorded, then matches the upload's ResponseId to the last saved
 * response and checks its upload type and guid.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import elmetor.SurveyPushAnswersStoredTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** A photo picked for a survey's photo answer (its pick control starts the picker, whose result reaches the survey screen) is uploaded with the saved response's id. */
@RunWith(RobolectricTestRunner.class)
public class SurveyAttachmentTest {
    @Test
    public void pickedFileIsUploadedForTheSavedResponse() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 120000);
        r.follow(2000, null);
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Customer survey");
        SurveyPushAnswersStoredTest.waitFor(r, "How was your coffee?");
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Poor");
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), r.current.getString(R.string.survey_add_photo));
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(r.current).getNextStartedActivityForResult();
        // The photo control must start a content picker for a result; that request is taken from
        // the shadow activity.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Shadows.shadowOf(r.current).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(ContentScreens.pictureOnPhone("receipt.png")));

        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Next");
        SurveyPushAnswersStoredTest.waitFor(r, "Anything else?");
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Finish");

        JsonArray uploads = new JsonArray();
        // Polls up to 40 rounds of 500 ms until the first upload is recorded.
        for (int i = 0; i < 40 && uploads.size() == 0; i++) {
            r.follow(500, null);
            uploads = JsonParser.parseString(AppRunner.get("__stub/surveyUploads")).getAsJsonArray();
        }
        assertEquals(uploads.toString(), 1, uploads.size());
        JsonObject upload = uploads.get(0).getAsJsonObject();
        JsonArray responses = JsonParser.parseString(AppRunner.get("__stub/surveyResponses")).getAsJsonArray();
        // The last stored response is taken as the one just saved, and the upload must carry its
        // ResponseId.
        JsonElement saved = responses.get(responses.size() - 1);
        assertEquals(saved.getAsJsonObject().get("ResponseId").getAsString(), upload.get("ResponseId").getAsString());
        // The upload must have type 0 and a non-empty guid.
        assertEquals("0", upload.get("FileUploadType").getAsString());
        assertTrue(upload.toString(), upload.get("guid").getAsString().length() > 0);
    }
}
