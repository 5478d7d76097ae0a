/*
 * Shows news as a horizontal list, capped at six items with a see-all label unless layoutType is
 * 3. createView stores the settings and must run before bindNews, which reads baseView, viewNews,
 * style and layoutType. Item clicks go from NewsAdapter to this section and then on to the
 * listener given to createView.
 */
package app.news2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NewsViewBinding
import com.ralderel.MainActivity
import pl.selvario.mylbpro.R
import com.ralderel.model.News
import com.ralderel.model.Style
import app.section2.SectionView

class NewsRollerSection : SectionView(), NewsAdapter.OnNewsClickListener {
    companion object {
        fun create(): NewsRollerSection = NewsRollerSection()
    }

    /**
     * Receives the full, uncut news list along with the display settings.
     */
    interface SeeAllListener {
        fun onClickNewsSeeAll(
            title: String,
            news: List<News>,
            displayCount: Int?,
            seeAllVisible: Boolean?
        )
    }

    lateinit var seeAllListener: SeeAllListener
    private lateinit var onClickListener: NewsAdapter.OnNewsClickListener
    private lateinit var viewNews: View
    private lateinit var newsAdapter: NewsAdapter
    /**
     * Stays 1 when createView is given a null count.
     */
    private var displayCount = 1
    private var seeAllVisible: Boolean? = false
    private var layoutType = 1

    fun bindNews(
        activity: MainActivity,
        news: List<News>
    ) {
        var limitedNews =
            ArrayList(news)
        // Hides the section but keeps going, so an empty adapter is still attached.
        if (limitedNews.size < 1) {
            baseView.visibility = View.GONE
        }

        // Set whenever there are more than six items, even for layoutType 3: 8 items in layoutType
        // 3 shows all 8 with no label, yet tapping the section still calls onClickNewsSeeAll.
        if (limitedNews.size > 6) {
            baseView.setOnClickListener {
                seeAllListener.onClickNewsSeeAll(
                    title,
                    news,
                    displayCount,
                    seeAllVisible
                )
            }
        }

        // For example, 10 items in layoutType 1 show the label and only the first 6; the ArrayList
        // copy detaches the shorter list from the subList view.
        if (limitedNews.size > 6 && layoutType != 3) {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
            limitedNews =
                ArrayList(limitedNews.subList(0, 6))
        } else {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
            val layoutParams =
                baseView.findViewById<TextView>(R.id.tvSeeAll).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0) // Set left, top, right, bottom margins in pixels
            baseView.findViewById<TextView>(R.id.tvSeeAll).layoutParams = layoutParams
        }

        // A new adapter is built on each call, with this section as the click listener.
        newsAdapter =
            NewsAdapter(
                activity,
                limitedNews,
                style,
                seeAllVisible,
                layoutType,
                this@NewsRollerSection
            )
        val recyclerView: RecyclerView = viewNews.findViewById(R.id.newsRecycler)
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Keeps the horizontal list from taking part in an enclosing scroll.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = newsAdapter
        // Keeps up to 20 item views bound off screen.
        recyclerView.setItemViewCacheSize(20)
        newsAdapter.notifyDataSetChanged()
    }

    fun createView(
        seeAllListener: SeeAllListener,
        onClickListener: NewsAdapter.OnNewsClickListener, context: Context, style: Style, itemName: String,
        displayCount: Int?, layoutType: Int, seeAllVisible: Boolean?
    ): View {
        this.context = context
        this.seeAllListener = seeAllListener
        this.onClickListener = onClickListener
        this.style = style
        this.title = itemName
        this.seeAllVisible = seeAllVisible
        this.layoutType = layoutType
        // Use let to safely handle a nullable Int
        displayCount?.let {
            this.displayCount = it
        }

        viewNews = NewsViewBinding.inflate(LayoutInflater.from(context)).root

        super.createView(context, style, itemName)

        baseView.findViewById<LinearLayout>(R.id.contentContainer)
            .addView(viewNews)

        return baseView
    }

    /**
     * Passes the clicked item to the listener stored in createView.
     */
    override fun onClickNews(news: News) {
        onClickListener.onClickNews(news)
    }
}
