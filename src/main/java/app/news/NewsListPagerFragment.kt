/*
 * Shows news items as swipeable pages, optionally narrowed to one location. newInstance puts the
 * location id into the arguments and sets the news list and header flag directly on the instance.
 * onCreate reads the id back, and onCreateView picks the news source, filters it and calls
 * initPagerView. That method loads bitmaps on an IO coroutine, then installs the adapter on the
 * main thread. The job is cancelled on each relaunch and in onDestroyView.
 */
package app.news

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.adapters.NewsAdapter
import app.base.BaseFragment
import app.ui.binding.NewsPagerBinding
import app.ui2.logAnalyticsEvent
import app.util.ImageLoader
import com.ralderel.MainActivity
import pl.selvario.mylbpro.R
import com.ralderel.model.Location
import com.ralderel.model.News
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsListPagerFragment : BaseFragment(), NewsListAdapter.OnNewsClickListener {

    private lateinit var binding: NewsPagerBinding
    private var locationId = 0
    private var newsList: MutableList<News> = ArrayList()
    private var allNews: List<News> = emptyList()
    /**
     * Bitmaps that fail to load are dropped by mapNotNull, so this can hold fewer entries than
     * newsList.
     */
    private var pictures: List<Bitmap> = ArrayList()

    /**
     * Passed unchanged to NewsAdapter; newInstance may set it to null.
     */
    private var showHeader: Boolean? = false
    private var pendingNews: News? = null
    private var loadJob: Job? = null

    private fun initPagerView() {
        binding.pager.background = ImageLoader.createBackground(style, requireContext())
        loadJob?.cancel()
        // Cancelling the previous job first means only the latest load installs an adapter.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            pictures = newsList.mapNotNull { news ->
                ensureActive()
                ImageLoader.loadBitmap(mainActivity, news.pictureGuid)
            }
            val adapter: NewsAdapter =
                NewsAdapter(pictures, newsList, style, showHeader) { news: News ->
                    (requireContext() as MainActivity).rollerFragment.onClickNews(
                        news
                    )
                }
            // Views are touched only on the main thread, and view is null after the view is
            // destroyed, so nothing is applied then.
            withContext(Dispatchers.Main) {
                view?.findViewById<ViewPager2>(R.id.NEWS_PAGER)
                    ?.apply {
                        isUserInputEnabled = true
                        this.adapter = adapter
                        // ViewPager2 rejects a limit below 1
                        offscreenPageLimit = pictures.size.coerceAtLeast(1)
                        // Clears the placeholder background set before loading started.
                        background = null
                    }
            }
        }
    }

    override fun getBackgroundAnimationGuid(): String? = null

    /**
     * Falls back to an empty string when the style has no background image.
     */
    override fun getBackgroundImageGuid(): String = style.backgroundImageGuid ?: ""

    override fun getBackgroundType(): Int = 0

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun onClickNews(news: News) {
        (requireContext() as MainActivity).rollerFragment.onClickNews(news)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, locationId keeps the value set by newInstance, or 0.
        if (arguments == null) return
        locationId = requireArguments().getInt("KEY_EXTRA_LOCATION_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewsPagerBinding.inflate(inflater)
        binding.setStyle(style)
        pendingNews?.let { onClickNews(it) }
        logAnalyticsEvent("news_list")
        // An empty list passed to newInstance also triggers this fallback, not just a missing one.
        if (allNews.isEmpty()) {
            // no news passed in: use all active news
            allNews = mainActivity.currentProgramData.activeNews
        }

        // filter news for single location
        newsList =
            if (locationId != 0) News.filterLocationNews(allNews, locationId).toMutableList()
            else allNews as MutableList<News>

        // display pager
        initPagerView()
        return binding.root
    }

    override fun onDestroyView() {
        // Stops a pending image load so it cannot publish into a view that no longer exists.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    companion object {
        private val TAG: String = NewsListPagerFragment::class.java.getSimpleName()
        fun newInstance(
            location: Location, backgroundType: Int, title: String?,
            newsList: List<News>?, showHeader: Boolean?
        ): NewsListPagerFragment {
            val fragment = NewsListPagerFragment()
            val extras = Bundle()
            // For example, location id 42 is stored here and then used as a filter, while id 0
            // shows all news unfiltered.
            extras.putInt("KEY_EXTRA_LOCATION_ID", location.id.toInt())
            extras.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            extras.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            fragment.arguments = extras
            fragment.locationId = location.id.toInt()
            // Null becomes an empty list, which onCreateView replaces with the activity's active
            // news.
            fragment.allNews = newsList ?: emptyList()
            fragment.showHeader = showHeader
            return fragment
        }
    }
}
