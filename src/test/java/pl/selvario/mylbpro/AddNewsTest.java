/*
 * Opens the add-news form from the Work tab's subtitle, fills a title and start and end dates one
 * day apart, and switches the spinner to location groups. It ticks Warszawa in the checkbox picker
 * and attaches a picture through the gallery and crop steps. After posting, the stored news JSON
 * must carry the title and the group list [1], and the confirmation dialog must show. Confirming
 * it syncs the app, and tab switches follow until the Work timeline lists the title.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertNotNull;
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

/** Post news: title, dates, one of two location groups and a cropped photo from the phone; the server stores the news
 * with only the ticked group, and the timeline shows it. */
// Real image decoding: the form previews the cropped photo from its file.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AddNewsTest {
    @Test
    public void postedNewsIsStoredAndShown() throws Exception {
        AppRunner.onlyComponents("80,57");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        AppRunner.tab(main, "Work");
        ContentScreens.idle(2000);
        ContentScreens.tapText(main, main.getString(R.string.add_news_section_subtitle));
        ContentScreens.idle(1500);
        AddNewsFragment form = AppRunner.shown(main, AddNewsFragment.class);
        assertNotNull(form);

        // Dates are typed as dd.MM.yyyy in the default locale; the end is now plus 86400000 ms, so
        // it falls one day after the start.
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        ((EditText) form.requireView().findViewById(R.id.etNewsTitle)).setText("Barista contest");
        ((EditText) form.requireView().findViewById(R.id.etStartDate)).setText(day.format(new Date()));
        ((EditText) form.requireView().findViewById(R.id.etEndDate)).setText(day.format(new Date(System.currentTimeMillis() + 86400000L)));
        AppRunner.find(form.requireView(), PowerSpinnerView.class).selectItemByIndex(1); // location groups
        ContentScreens.idle(300);
        form.requireView().findViewById(R.id.etLocationsGroup).performClick();
        ContentScreens.idle(1000);
        // shown returns null if the picker is not visible after the idle, and the next line would
        // then fail.
        CheckboxFragment picker = AppRunner.shown(main, CheckboxFragment.class);
        AppRunner.textView(picker.requireView(), "Warszawa").performClick();
        picker.requireView().findViewById(R.id.btSave).performClick();
        ContentScreens.idle(1000);
        form.requireView().findViewById(R.id.clAddPhotoSubContainer).performClick();
        ContentScreens.idle(300);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 1 of the source dialog's list is the gallery choice; passing its row view with
        // position and id 1 fires the list's item listener as a tap would.
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1); // choose from gallery
        ContentScreens.idle(300);
        ContentScreens.answerPicker(main, ContentScreens.pictureOnPhone("contest.png"));
        ContentScreens.idle(500);
        ContentScreens.answerCrop(main);
        ContentScreens.idle(500);

        form.requireView().findViewById(R.id.btAddNews).performClick();
        ContentScreens.idle(4000);
        String news = AppRunner.get("__stub/news");
        assertTrue(news, news.contains("\"title\":\"Barista contest\""));
        // Only the exact list [1] passes, so any other group sent alongside would fail this check.
        assertTrue(news, news.contains("\"_locationGroupIds\":[1]"));
        assertTrue(AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.add_news_added)));
        // OK on the notice syncs the app; back on the Work tab the timeline lists the new news.
        AppRunner.tap(AppRunner.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.OK)));
        ContentScreens.idle(3000);
        // Leaves the notice's screen, then switches away to Add news and back to Work so the Work
        // tab is shown anew.
        main.onBackPressed();
        ContentScreens.idle(1000);
        AppRunner.tab(main, "Add news");
        ContentScreens.idle(1000);
        AppRunner.tab(main, "Work");
        // The timeline lists it once the sync's timeline page has arrived.
        for (int i = 0; i < 40 && !AppRunner.texts(ContentScreens.decor(main)).contains("Barista contest"); i++) {
            // Polls up to 40 times at 500 ms, about 20 s, before the final assert reports the
            // screen's absence of the title.
            ContentScreens.idle(500);
        }
        assertTrue(AppRunner.texts(ContentScreens.decor(main)).contains("Barista contest"));
    }
}
