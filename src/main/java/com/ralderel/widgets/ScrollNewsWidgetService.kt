/*
 * Produces the image rows of the news widget list. NewsFactory loads news in onCreate through its
 * own DatabaseHelper and filters it with GetSyncDataResponse.getActiveNewsDB. getViewAt then shows
 * each item's picture with a fill-in intent carrying the item, which the provider's
 * KEY_ACTION_NEWS template turns into a broadcast.
 */
package com.ralderel.widgets

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.ralderel.database.DatabaseHelper
import com.ralderel.model.News
import com.ralderel.webservice.model.response.GetSyncDataResponse
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import app.util.ImageLoader

class ScrollNewsWidgetService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return NewsFactory(applicationContext)
    }

    inner class NewsFactory(private val context: Context): RemoteViewsFactory {
        // DB reading
        private var news: MutableList<News>? = null

        private fun refresh() {
        }

        override fun getCount(): Int {
            return news?.size ?: 0
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        /**
         * Each row holds only the picture, and that same image view receives the click.
         */
        override fun getViewAt(position: Int): RemoteViews {
            val itemView = RemoteViews(this.context.packageName, R.layout.news_widget_item)
            itemView.setImageViewBitmap(R.id.ivNews, ImageLoader.getBitmap(
                    context,
                    news!![position].pictureGuid,
                    null,
                    false
            ))

            val fillInIntent = Intent()
            fillInIntent.putExtra("KEY_CLICKED_NEWS", Parcels.wrap(news!![position]))
            itemView.setOnClickFillInIntent(R.id.ivNews, fillInIntent)
            return itemView
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        /**
         * Builds a new DatabaseHelper from the factory's context, unlike the favourites factory,
         * which takes the helper from App.
         */
        override fun onCreate() {
            // Only the currently active news from the database
            this.news = GetSyncDataResponse().getActiveNewsDB(DatabaseHelper(this.context).readNews())
            this.refresh()
        }

        override fun onDataSetChanged() {
            this.refresh()
        }

        override fun onDestroy() {
        }

    }
}
