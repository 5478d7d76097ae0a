package pl.selvario.mylbpro;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import com.android.internal.widget.IRemoteViewsFactory;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A home-screen widget placed and its first list row tapped as a launcher does: the row comes from the widget's
 * RemoteViewsService (as a collection item), and the tap sends the list's PendingIntent template with the row's fill-in.
 */
public final class WidgetTap {
    private WidgetTap() {}

    /** Places the widget, shows its first row in the list and taps it; returns the row. */
    public static View firstRow(Class<? extends AppWidgetProvider> provider, int layout, int listId,
            Class<? extends RemoteViewsService> service) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        ListView list = widgets.getViewFor(widgets.createWidget(provider, layout)).findViewById(listId);
        IRemoteViewsFactory rows = IRemoteViewsFactory.Stub.asInterface(
                Robolectric.setupService(service).onBind(new Intent(app, service)));
        // The launcher asks for rows on a binder thread; the main looper keeps turning meanwhile.
        RemoteViews[] row = new RemoteViews[1];
        Thread binder = new Thread(() -> {
            try {
                rows.onDataSetChanged();
                row[0] = rows.getViewAt(0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        binder.start();
        for (int i = 0; i < 200 && binder.isAlive(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View item = row[0].apply(app, list);
        list.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return 1; }
            @Override public Object getItem(int position) { return row[0]; }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convertView, ViewGroup parent) { return item; }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // A fill-in on a view inside the row takes that view's taps; one on the row's root, the list's item taps.
        for (View v : AppRunner.all(item)) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return item;
            }
        }
        list.performItemClick(list.getChildAt(0), 0, 0);
        return item;
    }
}
