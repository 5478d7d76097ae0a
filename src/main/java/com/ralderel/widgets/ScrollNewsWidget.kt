/*
 * Home-screen widget provider for a scrolling news list. For each widget id, onUpdate builds a
 * layout whose list is backed by ScrollNewsWidgetService. All rows share one broadcast template
 * with the action KEY_ACTION_NEWS, and onReceive turns that broadcast into a MainActivity launch
 * carrying the tapped news item.
 */
package com.ralderel.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.ralderel.MainActivity
import org.parceler.Parcels
import com.ralderel.model.News
import pl.selvario.mylbpro.R

class ScrollNewsWidget: AppWidgetProvider() {

    /**
     * The adapter is set unconditionally, so when there is no news the widget shows an empty list
     * rather than a placeholder text.
     */
    private fun updateWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int ) {
        val widget = RemoteViews(context.packageName, R.layout.scroll_news_widget)
        val clickIntentTemplate = Intent(context, ScrollNewsWidget::class.java)
        clickIntentTemplate.action = "KEY_ACTION_NEWS"
        // The mutable template lets each row's fill-in intent add its KEY_CLICKED_NEWS extra on a
        // tap.
        widget.setPendingIntentTemplate(R.id.lvNews,
                PendingIntent.getBroadcast(context, 0, clickIntentTemplate, PendingIntent.FLAG_MUTABLE)
        )
        widget.setImageViewResource(R.id.ivLogo, R.mipmap.ic_launcher)
        widget.setImageViewResource(R.id.ivLine, R.drawable.gray_dashed_line)
        widget.setRemoteAdapter(R.id.lvNews, Intent(context, ScrollNewsWidgetService::class.java))
        manager.updateAppWidget(appWidgetId, widget)
    }

    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent) {
        if ("KEY_ACTION_NEWS" == intent.action) {
            val appIntent = Intent(context, MainActivity::class.java)
            appIntent.putExtra("KEY_OPEN_FRAGMENT", "KEY_FRAGMENT_WIDGET_NEWS")
            // The tapped item comes from the row's fill-in extra and is wrapped again under
            // KEY_NEWS_WIDGET for MainActivity.
            appIntent.putExtra("KEY_NEWS_WIDGET", Parcels.wrap(Parcels.unwrap<News>(intent.getParcelableExtra("KEY_CLICKED_NEWS"))))
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(appIntent)
        }
        // super runs for every broadcast, so update broadcasts still reach onUpdate.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { appWidgetId ->
            // Widget update
            this.updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    companion object
}
