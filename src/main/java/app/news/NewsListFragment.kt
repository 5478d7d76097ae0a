/*
 * Shows the news list screen, optionally limited to one location. newInstance puts the location
 * id, title and background type in the arguments and sets the pending news, source list and name
 * flag directly on the fragment. onCreateView opens any pending news, chooses the list to show,
 * and attaches a NewsListAdapter to it. Clicks from the adapter are forwarded to MainActivity's
 * rollerFragment.
 */
package app.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.NewsDefaultListBinding
import app.ui2.logAnalyticsEvent
import app.util.FontCache
import com.ralderel.MainActivity
import com.ralderel.model.Location
import com.ralderel.model.News

class NewsListFragment : BaseFragment(), NewsListAdapter.OnNewsClickListener {

    private var pendingNews: News? = null
    private var locationId = 0
    private lateinit var binding: NewsDefaultListBinding
    private var newsListAdapter: NewsListAdapter? = null

    private var displayedNews = mutableListOf<News>()
    private var allNews: List<News> = emptyList()
    private var showNames: Boolean? = false

    /**
     * Returns an empty string when the style has no background image.
     */
    override fun getBackgroundImageGuid(): String {
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundType() = 0

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun onClickNews(news: News) {
        (requireContext() as MainActivity).rollerFragment.onClickNews(news)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the location id back from the arguments, where newInstance also stored it.
        if (arguments != null)
            locationId = requireArguments().getInt("KEY_EXTRA_LOCATION_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewsDefaultListBinding.inflate(inflater)
        binding.setStyle(style)

        // Open the news handed over to newInstance, if any
        if (pendingNews != null) {
            onClickNews(pendingNews!!)
            pendingNews = null
        }

        logAnalyticsEvent("news_list")

        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.title)
        binding.list.layoutManager = LinearLayoutManager(activity)

        // An empty or missing list from newInstance falls back to the activity's active news.
        if (allNews.isEmpty()) allNews = mainActivity.currentProgramData.activeNews
        // A location id of 0 means no filtering, so every news item in allNews is shown.
        displayedNews =
            if (locationId != 0) News.filterLocationNews(
                allNews,
                locationId
            ).toMutableList() else allNews as MutableList<News>

        newsListAdapter =
            NewsListAdapter(requireActivity(), displayedNews, style, showNames, this)
        binding.list.setHasFixedSize(true)
        binding.list.setItemViewCacheSize(20)
        binding.list.adapter = newsListAdapter
        // Hands the adapter a copy, so later changes to displayedNews do not reach the adapter
        // unless updateNews is called again.
        newsListAdapter!!.updateNews(displayedNews.toList())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = NewsListFragment::class.java.simpleName

        fun newInstance(
            location: Location, backgroundType: Int,
            fragmentTitle: String?,
            pendingNews: News?,
            allNews: List<News>?,
            showNames: Boolean?
        ): NewsListFragment {
            val newsListFragment = NewsListFragment()
            val bundle = Bundle()
            // The location id is stored both in the arguments and in the field, so onCreate and
            // onCreateView see the same value.
            bundle.putInt("KEY_EXTRA_LOCATION_ID", location.id.toInt())
            bundle.putString("KEY_EXTRA_FRAGMENT_TITLE", fragmentTitle)
            bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            newsListFragment.arguments = bundle
            newsListFragment.locationId = location.id.toInt()
            newsListFragment.pendingNews = pendingNews
            newsListFragment.allNews = allNews ?: emptyList()
            newsListFragment.showNames = showNames
            return newsListFragment
        }
    }
}
