package pl.selvario.mylbpro;

import static org.junit.Assert.assertNotNull;

import app.base.ImageZoomFragment;
import com.ralderel.widgets.ScrollNewsWidget;
import com.ralderel.widgets.ScrollNewsWidgetService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news widget lists the active news kept on the phone; tapping one opens the app on that news. */
@RunWith(RobolectricTestRunner.class)
public class NewsWidgetTest {
    @Test
    public void tappedWidgetNewsOpensInTheApp() throws Exception {
        AppRunner.onlyComponents("69");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);

        // The first row is the newest news, "Latte art gallery", a picture only: it opens zoomed.
        WidgetTap.firstRow(ScrollNewsWidget.class, R.layout.scroll_news_widget, R.id.lvNews, ScrollNewsWidgetService.class);
        r.follow(8000, null);
        assertNotNull(AppRunner.shown(r.current, ImageZoomFragment.class));
    }
}
