package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.ralderel.App;
import com.ralderel.dialogs.EditTextDialog;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Profile › Settings › style ids (permission 436): the ids typed in the dialog are stored on the server and in the local configuration. */
@RunWith(RobolectricTestRunner.class)
public class BetaStylesSavedTest {
    @Test
    public void typedStyleIdsAreStored() throws Exception {
        AppRunner r = ProfileTestSupport.openAccountTab("+48600100200");
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_settings));
        r.follow(2000, null);
        ProfileTestSupport.tapText(r, r.current.getString(R.string.profile_enter_style_ids));
        r.follow(1000, null);

        DialogFragment dialog = (DialogFragment) ((FragmentActivity) r.current).getSupportFragmentManager().findFragmentByTag(EditTextDialog.Companion.getTag());
        View root = dialog.getDialog().getWindow().getDecorView();
        editText(root).setText(" 3, 7, "); // a trailing comma is left out
        root.findViewById(R.id.btCancel).performClick(); // the dialog labels this button "confirm"
        for (int i = 0; i < 50 && !AppRunner.get("__stub/configuration").replace(" ", "").contains("\"betaTemplateDataIds\":[3,7]"); i++) r.follow(200, null);
        r.follow(1000, null);

        assertTrue(AppRunner.get("__stub/configuration").replace(" ", "").contains("\"betaTemplateDataIds\":[3,7]"));
        assertEquals(Arrays.asList(3, 7), App.getDatabaseHelper().readConfiguration().getTemplateDataIds());

        // Opened without a style (its default), the dialog still shows its title and value and confirms what is typed.
        String[] confirmed = {null};
        EditTextDialog.Companion.newInstance(null, "Style ids", null, "3", null, text -> {
            confirmed[0] = text;
            return kotlin.Unit.INSTANCE;
        }).show(((FragmentActivity) r.current).getSupportFragmentManager(), "plain");
        r.follow(1000, null);
        root = ((DialogFragment) ((FragmentActivity) r.current).getSupportFragmentManager().findFragmentByTag("plain")).getDialog().getWindow().getDecorView();
        assertTrue(AppRunner.texts(root).toString(), AppRunner.texts(root).contains("Style ids"));
        assertEquals("3", editText(root).getText().toString());
        editText(root).setText("3, 7");
        root.findViewById(R.id.btCancel).performClick();
        assertEquals("3, 7", confirmed[0]);

        // Turning the device while such a dialog is open closes it, as what is typed there could no longer be handed on.
        AppRunner.tab(r.current, "Home");
        r.follow(2000, null);
        EditTextDialog.Companion.newInstance(null, "Style ids", null, "3", null, text -> kotlin.Unit.INSTANCE).show(((FragmentActivity) r.current).getSupportFragmentManager(), "plain");
        r.follow(1000, null);
        r.recreate();
        r.follow(1000, null);
        assertEquals(null, ((FragmentActivity) r.current).getSupportFragmentManager().findFragmentByTag("plain"));
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
