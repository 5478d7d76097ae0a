package pl.selvario.mylbpro;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.RemoteViewsService;
import app.base.HtmlFragment;
import com.ralderel.MainActivity;
import com.ralderel.model.News;
import com.ralderel.widgets.ScrollNewsWidget;
import com.ralderel.widgets.ScrollNewsWidgetService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news widget lists the active news kept on the phone; tapping one opens the app on that news. */
@RunWith(RobolectricTestRunner.class)
public class NewsWidgetTest {
    @Test
    public void tappedWidgetNewsOpensInTheApp() throws Exception {
        AppRunner.onlyComponents("69");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;

        ScrollNewsWidgetService service = Robolectric.setupService(ScrollNewsWidgetService.class);
        RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(new Intent());
        rows.onCreate();
        assertTrue(rows.getCount() > 0);

        News autumn = null;
        for (News n : main.getSyncResponse().getActiveNews()) if (n.id == 701) autumn = n;
        // The row's tap: the widget's KEY_ACTION_NEWS broadcast carrying the news.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), ScrollNewsWidget.class)
                .setAction("KEY_ACTION_NEWS").putExtra("KEY_CLICKED_NEWS", Parcels.wrap(autumn));
        new ScrollNewsWidget().onReceive(RuntimeEnvironment.getApplication(), tap);
        r.follow(8000, null);
        assertNotNull(AppRunner.shown(r.current, HtmlFragment.class));
    }
}
