/*
 * Drives survey component 15 to its photo answer, picks a picture, deletes the file from the cache
 * directory, then finishes the survey. The stub server's record endpoints are read before and
 * after, to check that exactly one response was added and that the upload count did not change.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonParser;
import elmetor.SurveyPushAnswersStoredTest;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** A photo picked for a survey's photo answer and gone from the phone before the survey is finished: the response is still saved, without an upload. */
@RunWith(RobolectricTestRunner.class)
public class SurveyAttachmentGoneTest {
    @Test
    public void aPickedFileGoneBeforeFinishLeavesTheResponseSaved() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 120000);
        r.follow(2000, null);
        // Baselines are taken first, so the asserts compare growth rather than absolute sizes.
        int responses = JsonParser.parseString(AppRunner.get("__stub/surveyResponses")).getAsJsonArray().size();
        int uploads = JsonParser.parseString(AppRunner.get("__stub/surveyUploads")).getAsJsonArray().size();
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Customer survey");
        SurveyPushAnswersStoredTest.waitFor(r, "How was your coffee?");
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Poor");
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), r.current.getString(R.string.survey_add_photo));
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(r.current).getNextStartedActivityForResult();
        Shadows.shadowOf(r.current).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(ContentScreens.pictureOnPhone("deleted.png")));
        // The assert confirms the picked picture existed as a file in the cache directory and is
        // gone before Next and Finish run.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "deleted.png").delete());

        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Next");
        SurveyPushAnswersStoredTest.waitFor(r, "Anything else?");
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Finish");

        // Polls up to 40 rounds of 500 ms until a new response appears; the extra 2 seconds after
        // it give any upload time to arrive before counting.
        for (int i = 0; i < 40 && JsonParser.parseString(AppRunner.get("__stub/surveyResponses")).getAsJsonArray().size() == responses; i++) {
            r.follow(500, null);
        }
        r.follow(2000, null);
        assertEquals(responses + 1, JsonParser.parseString(AppRunner.get("__stub/surveyResponses")).getAsJsonArray().size());
        assertEquals(uploads, JsonParser.parseString(AppRunner.get("__stub/surveyUploads")).getAsJsonArray().size());
    }
}
