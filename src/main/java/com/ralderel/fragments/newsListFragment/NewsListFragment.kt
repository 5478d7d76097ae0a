/*
 * Shows a scrollable list of news items inside the main activity, optionally narrowed to the items
 * tagged with one location id. newInstance stores the location id, an item to open and a preloaded
 * list on the fragment; onCreateView falls back to the activity's active news when no list was
 * given, filters it and passes it to the adapter. getNews fetches changes since a stored
 * timestamp, saves them to the database, merges the stored news into the shown list through
 * syncVouchers and refreshes the adapter with the active subset. Item taps go to the activity's
 * roller fragment.
 */
package com.ralderel.fragments.newsListFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralderel.App
import app.util.AppPreferences
import com.ralderel.webservice.model.request.GetNewsRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentNewsListBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.model.Location
import com.ralderel.model.News
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.response.GetNewsResponse
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsListFragment : BaseFragment(), NewsListAdapter.NewsListAdapterListener {

    private lateinit var binding: FragmentNewsListBinding
    private var adapter: NewsListAdapter? = null
    /**
     * The list being shown. When locationId is 0 it is the same object as allNews, so changes made
     * by syncVouchers also show up in allNews.
     */
    private var news: MutableList<News> = ArrayList<News>()
    /**
     * Held only in this field and not in the arguments bundle.
     */
    private var newsToOpen: News? = null
    /**
     * 0 means no location filter.
     */
    private var locationId = 0
    /**
     * Filled by newInstance; an empty list makes onCreateView load the activity's active news
     * instead.
     */
    private var allNews: List<News> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<FragmentNewsListBinding>(
            inflater,
            R.layout.fragment_news_list,
            container,
            false
        )

        binding.setStyle(this.style)
        // Opened once; newsToOpen is cleared so a recreated view stays on the list.
        newsToOpen?.let {
            newsToOpen = null
            onClickVoucher(it)
        }

        DownloadableFontsUtils.setTextViewFont(
            style.header2FontName,
            style.header2FontSize,
            binding.tvTitle
        )
        binding.rvVoucherList.setLayoutManager(LinearLayoutManager(activity))

        if (allNews.isEmpty()) {
            // The cast and !! require the host activity to be a MainActivity.
            allNews = (activity as MainActivity?)!!.currentProgramData.activeNews
        }

        // Without a location the list is shared with allNews rather than copied
        news = if (locationId != 0) {
            // With locationId 5, only items whose locationIds contain 5 are kept, in a new list.
            filterLocationNews(allNews, locationId)
        } else {
            allNews as MutableList<News>
        }

        adapter = NewsListAdapter(activity, news, (activity as MainActivity?)!!.currentStyle, this)
        binding.rvVoucherList.setHasFixedSize(true)
        // Keeps up to 20 off-screen item views cached.
        binding.rvVoucherList.setItemViewCacheSize(20)
        binding.rvVoucherList.setAdapter(adapter)
        adapter!!.setNews(news)
        return binding.getRoot()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            // Rereads the id that newInstance also set on the field, so the filter comes from the
            // arguments when the fragment is rebuilt from them.
            locationId = requireArguments().getInt(KEY_EXTRA_LOCATION_ID)
        }
    }

    companion object {
        private const val TAG = "NewsListFragment"

        private const val KEY_EXTRA_LOCATION_ID = "KEY_EXTRA_LOCATION_ID"

        /**
         * The location id goes into both the arguments and the field, the title and background
         * type only into the arguments, and the item to open and the list only into fields.
         */
        fun newInstance(
            location: Location,
            backgroundType: Int,
            title: String?,
            newsToOpen: News?,
            news: List<News>?
        ): NewsListFragment {
            val fragment = NewsListFragment()
            val args = Bundle()
            args.putInt(KEY_EXTRA_LOCATION_ID, location.id.toInt())
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            fragment.setArguments(args)
            fragment.locationId = location.id.toInt()
            fragment.newsToOpen = newsToOpen
            fragment.allNews = news ?: emptyList()
            return fragment
        }
    }

    private fun getNews() {
        val timestamp =
            SharedPrefsUtils.getTimestamp(this.context, "KEY_TIMESTAMP_NEWS")
        App.raldeRelClient2.erewardMeService.getNews(
            GetNewsRequest(
                getString(R.string.account_id).toInt(),
                AppPreferences.applicationGuid,
                SharedPrefsUtils.getGuestId(this.context),
                timestamp,
                Locale.getDefault().getLanguage()
            ).getQueryMap()
        ).enqueue(object : Callback<BaseResponseWithData<GetNewsResponse>> {
            override fun onResponse(
                call: Call<BaseResponseWithData<GetNewsResponse>>,
                response: Response<BaseResponseWithData<GetNewsResponse>>
            ) {
                val data = response.body()?.data
                if (response.isSuccessful && data != null) {
                    // Only a success status moves the stored timestamp forward. Any other status
                    // leaves the timestamp and the list unchanged, so the next request starts from
                    // the same point.
                    if (response.body()!!.statusId == ApiStatus.SUCCESS.code) {
                        SharedPrefsUtils.setTimestamp(
                            requireContext(),
                            "KEY_TIMESTAMP_NEWS",
                            data.timestamp
                        )
                        val dataBase = DatabaseHelper(this@NewsListFragment.requireContext())
                        if (!data.news.isNullOrEmpty()) {
                            dataBase.saveNews(data.news)
                        }
                        // Reads all stored news, not just this response's batch, so the merge
                        // below sees the full set.
                        val mergedList: MutableList<News> = dataBase.readNews()

                        syncVouchers(mergedList)

                        if (locationId != 0) {
                            // Filters again after the merge because syncVouchers appends new items
                            // for every location. The filtered copy is made before news is cleared
                            // and refilled in place.
                            val sortedVouchers: List<News> = ArrayList<News>(filterLocationNews(news, locationId))
                            news.clear()
                            news.addAll(sortedVouchers)
                        }

                        val activeNewsDB: MutableList<News> =
                            currentProgramData.getActiveNewsDB(news)

                        // The adapter gets only the active subset, while news keeps the full
                        // merged list.
                        adapter!!.setNews(activeNewsDB)
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }

            // Failures are ignored, and the shown list stays as it was.
            override fun onFailure(call: Call<BaseResponseWithData<GetNewsResponse>>, t: Throwable) {
            }
        })
    }

    /**
     * Items with null locationIds never match. Order is kept, and the input is not modified.
     */
    private fun filterLocationNews(news: List<News>, locationId: Int): MutableList<News> {
        val locationNews: MutableList<News> = ArrayList<News>()
        for (n in news) {
            if (n.locationIds != null) {
                if (n.locationIds?.contains(locationId) == true) {
                    locationNews.add(n)
                }
            }
        }
        return locationNews
    }

    /**
     * Merges by id. If news holds ids [1,2,3] and newVouchers has 2 expired, an updated 3 and a
     * new 4, news becomes [1,3 updated,4]. Expired or deleted items that are not in news are
     * dropped. Removals and additions are collected and applied after the loops, so news is only
     * changed in place while it is being iterated. The result is then stored on
     * currentProgramData.
     */
    private fun syncVouchers(newVouchers: List<News>) {
        val vouchersToAdd: MutableList<News> = ArrayList<News>()
        val vouchersToDelete: MutableList<News> = ArrayList<News>()
        for (voucher in newVouchers) {
            if (voucher.isExpired || voucher.isDeleted) {
                for (localVoucher in news) {
                    if (voucher.id == localVoucher.id) {
                        vouchersToDelete.add(localVoucher)
                    }
                }
            } else {
                var isNeedAdd = true
                for (localVoucher in news) {
                    if (voucher.id == localVoucher.id) {
                        val indexOfVoucher: Int = news.indexOf(localVoucher)
                        // Replacing the item keeps its position in the list.
                        news.set(indexOfVoucher, voucher)
                        isNeedAdd = false
                    }
                }
                if (isNeedAdd) {
                    vouchersToAdd.add(voucher)
                }
            }
        }
        news.removeAll(vouchersToDelete)
        news.addAll(vouchersToAdd)
        currentProgramData.setNews(news)
    }

    /**
     * Casts the context, so the fragment must be attached to a MainActivity.
     */
    override fun onClickVoucher(news: News) {
        (requireContext() as MainActivity).rollerFragment.onClickNews(news)
    }

    override fun getBackgroundGuidFile(): String {
        // Falls back to an empty string when the style has no background image.
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }
}
