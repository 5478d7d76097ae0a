/*
 * Opens the survey from the forms list and presses Next without answering. It expects the
 * profile_required toast, the first page still shown and no stored response for survey 301. It
 * then renders a separate question from JSON into a fresh SurveyQuestionView2, using the open
 * survey's controller and style, types into its text field, and checks that the renderer's items
 * hold that text as an answered answer for question 7.
 */
package elmetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import app.survey.ExternalSurveyQuestion;
import app.survey2.QuestionRenderer;
import app.survey2.SurveyQuestionView2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;
import pl.selvario.mylbpro.R;
import survey.Answer;
import survey.SurveyController;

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
        // ShadowToast gives only the latest toast, so this also fails if another toast followed
        // the refusal.
        assertEquals(r.current.getString(R.string.profile_required), ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.texts(DocumentsUi.screen(r.current)).contains("Your visit"));
        // Every stored response is checked, so any entry for survey 301 fails.
        for (JsonElement e : JsonParser.parseString(AppRunner.get("__stub/surveyResponses")).getAsJsonArray()) {
            assertTrue(e.toString(), e.getAsJsonObject().get("SurveyId").getAsInt() != 301);
        }

        // A question of type 6 with validation tag 16 shows a text field; what is typed there is an answer of the question.
        SurveyController controller = ReflectionHelpers.getField(AppRunner.shown(r.current, ElmeTorFragment.class), "surveyView");
        // Gson fills ExternalSurveyQuestion from these JSON names, including a single closed
        // answer.
        ExternalSurveyQuestion question = new Gson().fromJson("{\"Id\":7,\"QuestionTypeId\":6,\"TagValidationId\":16,"
                + "\"ClosedAnswerList\":[{\"SurveyQuestionClosedAnswerId\":71,\"ClosedAnswerId\":1}]}", ExternalSurveyQuestion.class);
        SurveyQuestionView2 view = new SurveyQuestionView2(r.current);
        QuestionRenderer renderer = new QuestionRenderer();
        renderer.renderQuestion(view, question, 1, 1, controller.getStyleConfig(), controller);
        AppRunner.find(view, EditText.class).setText("Oat milk please");
        boolean typedIsAnswer = false;
        // The flag is OR-ed over all pairs, so one item meeting all three conditions is enough.
        for (kotlin.Pair<String, Answer> item : renderer.getSurveyQuestionItems()) {
            Answer a = item.getSecond();
            typedIsAnswer |= Integer.valueOf(7).equals(a.getSurveyQuestionId()) && "Oat milk please".equals(a.getRealOpenAnswer()) && Boolean.TRUE.equals(a.isAnswered());
        }
        assertTrue(renderer.getSurveyQuestionItems().toString(), typedIsAnswer);
    }
}
