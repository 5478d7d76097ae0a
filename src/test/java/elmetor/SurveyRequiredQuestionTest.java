package elmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;
import pl.selvario.mylbpro.R;

/** The survey button of the forms list opens the survey; Next with the required question unanswered is refused. */
@RunWith(RobolectricTestRunner.class)
public class SurveyRequiredQuestionTest {
    @Test
    public void unansweredRequiredQuestionKeepsThePage() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 120000);
        r.follow(2000, null);
        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Customer survey");
        SurveyPushAnswersStoredTest.waitFor(r, "How was your coffee?");

        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Next");
        assertEquals(r.current.getString(R.string.profile_required), ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.texts(DocumentsUi.screen(r.current)).contains("Your visit"));
        for (JsonElement e : JsonParser.parseString(AppRunner.get("__stub/surveyResponses")).getAsJsonArray()) {
            assertTrue(e.toString(), e.getAsJsonObject().get("SurveyId").getAsInt() != 301);
        }
    }
}
