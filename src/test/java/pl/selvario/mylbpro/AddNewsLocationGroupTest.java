package pl.selvario.mylbpro;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import addnews.AddNewsFragment;
import app.presenter.CheckboxFragment;
import com.ralderel.MainActivity;
import com.skydoves.powerspinner.PowerSpinnerView;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Post news to location groups: of the two groups only Warszawa is ticked, and only its id is sent. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AddNewsLocationGroupTest {
    @Test
    public void newsGoesOnlyToThePickedLocationGroup() throws Exception {
        AppRunner.onlyComponents("80");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        AppRunner.tab(main, "Add news");
        ContentScreens.idle(1500);
        AddNewsFragment form = AppRunner.shown(main, AddNewsFragment.class);

        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        ((EditText) form.requireView().findViewById(R.id.etNewsTitle)).setText("Warsaw tasting");
        ((EditText) form.requireView().findViewById(R.id.etStartDate)).setText(day.format(new Date()));
        ((EditText) form.requireView().findViewById(R.id.etEndDate)).setText(day.format(new Date(System.currentTimeMillis() + 86400000L)));
        AppRunner.find(form.requireView(), PowerSpinnerView.class).selectItemByIndex(1); // location groups
        ContentScreens.idle(300);
        form.requireView().findViewById(R.id.etLocationsGroup).performClick();
        ContentScreens.idle(1000);
        CheckboxFragment picker = AppRunner.shown(main, CheckboxFragment.class);
        AppRunner.textView(picker.requireView(), "Warszawa").performClick();
        picker.requireView().findViewById(R.id.btSave).performClick();
        ContentScreens.idle(1000);
        form.requireView().findViewById(R.id.clAddPhotoSubContainer).performClick();
        ContentScreens.idle(300);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1); // choose from gallery
        ContentScreens.idle(300);
        ContentScreens.answerPicker(main, ContentScreens.pictureOnPhone("tasting.png"));
        ContentScreens.idle(500);
        ContentScreens.answerCrop(main);
        ContentScreens.idle(500);

        form.requireView().findViewById(R.id.btAddNews).performClick();
        ContentScreens.idle(4000);
        String news = AppRunner.get("__stub/news");
        assertTrue(news, news.contains("\"title\":\"Warsaw tasting\""));
        assertTrue(news, news.contains("\"_locationGroupIds\":[1]"));
    }
}
