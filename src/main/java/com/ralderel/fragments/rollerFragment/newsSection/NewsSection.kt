/*
 * Shows up to six news items in a horizontal list inside the base section view, and passes item
 * clicks and see-all clicks to outside listeners. prepareNewsView must run first: it stores the
 * listeners, context and style, and builds baseView and viewNews. prepareNews then fills those
 * views. The section is the adapter's listener itself and forwards each item click to
 * onClickListener.
 */
package com.ralderel.fragments.rollerFragment.newsSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.NewsViewBinding
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.fragments.rollerFragment.newsSection.NewsSectionListAdapter.NewsSectionListAdapterListener
import com.ralderel.model.News
import com.ralderel.model.Style

class NewsSection : BaseSection(), NewsSectionListAdapterListener {
    private lateinit var viewNews: View
    private lateinit var title: String

    private lateinit var newsAdapter: NewsSectionListAdapter

    /**
     * Receives the section title and the full news list, without the six-item cap.
     */
    interface SeeAllNewsListener {
        fun onClickNewsSeeAll(title: String, news: List<News>)
    }

    lateinit var seeAllListener: SeeAllNewsListener
    lateinit var onClickListener: NewsSectionListAdapterListener

    fun prepareNewsView(
        seeAllListener: SeeAllNewsListener,
        onClickListener: NewsSectionListAdapterListener,
        context: Context,
        style: Style,
        itemName: String,
    ): View {
        this.context = context
        this.seeAllListener = seeAllListener
        this.onClickListener = onClickListener
        this.style = style

        title = itemName

        viewNews = NewsViewBinding.inflate(LayoutInflater.from(context)).root

        prepareBaseView(context = context, style = style, title = itemName)

        val llContainer = baseView.findViewById<LinearLayout>(R.id.llContainer)
        llContainer.addView(viewNews)
        return baseView
    }

    /**
     * Works on a copy, so capping to six never changes the caller's list.
     */
    fun prepareNews(activity: MainActivity, news: List<News>) {
        var data: MutableList<News> = mutableListOf()
        data.addAll(news)

        // An empty list hides the whole section.
        if (data.size < 1)
            baseView.visibility = View.GONE

        // With more than six items, a tap anywhere on the section opens see-all. For 10 items the
        // list shows 6, while the listener gets all 10.
        if (data.size > 6)
            baseView.setOnClickListener {
                seeAllListener.onClickNewsSeeAll(title, news)
            }

        if (data.size > 6) {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
            // subList is only a view of data, so it is copied into a new ArrayList.
            data = ArrayList(data.subList(0, 6))
        } else {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
            // With six or fewer items, the margins of the hidden see-all label are also cleared.
            val params =
                baseView.findViewById<TextView>(R.id.tvSeeAll).layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            baseView.findViewById<TextView>(R.id.tvSeeAll).setLayoutParams(params)
        }

        // The adapter gets this section as its listener, so item taps arrive in onClickVoucher
        // below.
        newsAdapter = NewsSectionListAdapter(activity, data, style, this)

        viewNews.findViewById<RecyclerView>(R.id.rvNews).setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // Turning nested scrolling off keeps this horizontal list out of the parent's nested
        // scrolling.
        viewNews.findViewById<RecyclerView>(R.id.rvNews).setNestedScrollingEnabled(false)
        viewNews.findViewById<RecyclerView>(R.id.rvNews).setAdapter(newsAdapter)
        newsAdapter.notifyDataSetChanged()
    }

    companion object Factory {
        fun create(): NewsSection = NewsSection()
    }

    /**
     * Called by the adapter when an item is tapped; passes the item on unchanged.
     */
    override fun onClickVoucher(voucher: News) {
        onClickListener.onClickVoucher(voucher)
    }
}
