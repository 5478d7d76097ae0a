/*
 * Shows a vertical list of timeline news loaded page by page from the web service, limited to one
 * assignment. newInstance packs the arguments and sets rollerFragment, onCreate reads the
 * assignment back, and onViewCreated builds the list and loads the first page with a null offset.
 * Scrolling to the bottom requests the next page, using the last item's rowId as the offset. Each
 * page is appended to timelineItems, the list the adapter shares. If the first request fails,
 * cached news from the database is shown instead.
 */
package timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.timeline.TimelineNewsAdapter
import app.ui.binding.SingleListStyleBinding
import app.ui2.logAnalyticsEvent
import app.util.AppPreferences
import com.ralderel.App
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.TimelineNews
import com.ralderel.webservice.model.request.GetNewsForTimelineAssignment
import com.ralderel.webservice.model.request.GetNewsForTimelineRequest
import com.ralderel.webservice.model.response.GetNewsForTimelineResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineFragment : BaseFragment() {
    private lateinit var binding: SingleListStyleBinding
    private lateinit var rollerFragment: RollerFragment
    /**
     * Read from the arguments in onCreate; when null, the request still sends one assignment whose
     * type and id are both null.
     */
    private var timelineAssignment: GetNewsForTimelineAssignment? = null

    private lateinit var timelineAdapter: TimelineNewsAdapter

    /**
     * The adapter holds this same list, so fetchNews appends to it and then notifies the adapter;
     * nothing here ever clears it.
     */
    private val timelineItems: MutableList<TimelineNews> = ArrayList()

    companion object {
        private val TAG = TimelineFragment::class.java.simpleName

        fun newInstance(backgroundType: Int, fragmentTitle: String, rollerFragment: RollerFragment, timelineAssignment: GetNewsForTimelineAssignment): TimelineFragment {
            val args = Bundle()

            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", fragmentTitle)
            args.putSerializable("KEY_EXTRA_TIMELINE_ASSIGNMENT", timelineAssignment)

            val fragment = TimelineFragment()
            fragment.arguments = args
            // rollerFragment is not in the arguments, so it lives only on this instance and is
            // lost if the system recreates the fragment.
            fragment.rollerFragment = rollerFragment
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timelineAssignment = requireArguments().getSerializable("KEY_EXTRA_TIMELINE_ASSIGNMENT") as GetNewsForTimelineAssignment?
    }

    override fun getBackgroundType(): Int = 0

    override fun getHeaderGuidFile(): String? = null

    /**
     * Falls back to an empty string when the style has no background image guid.
     */
    override fun getBackgroundImageGuid(): String = style.backgroundImageGuid ?: ""

    override fun getBackgroundAnimationGuid(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timeline, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::rollerFragment.isInitialized) rollerFragment = mainActivity.rollerFragment

        logAnalyticsEvent("timeline_list")

        setUpTimelineList()
    }

    private fun setUpTimelineList() {
        // Taps are forwarded to rollerFragment, set by newInstance or, on a screen the system
        // recreated, taken from the main activity when the view is made.
        timelineAdapter = TimelineNewsAdapter(timelineItems, context, style) { item -> rollerFragment.onClickTimelineNews(item) }

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = timelineAdapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // the last row is in view.
                if (!recyclerView.canScrollVertically(1)) {
                    // end of recycler view
                    if (dy > 0 && timelineItems.size > 0) {
                        // For example, if the last item's rowId is 120, the next request is sent
                        // with offset 120 and asks for up to 20 rows.
                        fetchNews(timelineItems[timelineItems.size - 1].rowId)
                    }
                }
            }
        })

        fetchNews(null)
    }

    /**
     * A null offset means the first page; otherwise it is the rowId of the last item already
     * shown.
     */
    private fun fetchNews(offset: Long?) {
        showProgressDialog()

        // The account id string resource is parsed with toLong, which throws if the text is not a
        // whole number; the id becomes null only when there is no context.
        App.getInstance().raldeRelService.getNewsForTimeline(GetNewsForTimelineRequest(
                databaseHelper.readGuest().id,
                context?.getString(R.string.account_id)?.toLong(),
                AppPreferences.language2,
                offset,
                maxRows = 20,
                assignmentList = listOf(GetNewsForTimelineAssignment(timelineAssignment?.objectType, timelineAssignment?.objectId))
        )).enqueue(object : Callback<GetNewsForTimelineResponse?> {
            override fun onFailure(call: Call<GetNewsForTimelineResponse?>, t: Throwable) {
                val timelineNewsCache = databaseHelper.readTimelineNewsList()

                // The cache is used only for the first page and only when it has rows, so a failed
                // next-page load leaves the list as it is.
                if (offset == null && timelineNewsCache != null && timelineNewsCache.isNotEmpty()) {
                    timelineItems.addAll(databaseHelper.readTimelineNewsList())
                    timelineAdapter.notifyDataSetChanged()
                }

                hideProgressDialog()
            }

            override fun onResponse(call: Call<GetNewsForTimelineResponse?>, response: Response<GetNewsForTimelineResponse?>) {
                // The progress dialog is hidden before the success check, so an unsuccessful
                // response also hides it but adds no rows.
                hideProgressDialog()

                if (response.isSuccessful) {
                    val timeline: List<TimelineNews>? = response.body()?.data?.items
                    timeline?.let {
                        // Only items that pass isTimelineNewsAfterStartDate for their own
                        // startDate are appended, in the order the response gives them.
                        it.filter { timelineNews -> timelineNews.isTimelineNewsAfterStartDate(timelineNews.startDate) }.forEach { timelineNews ->
                                    if (timelineNews.isTimelineNewsAfterStartDate(timelineNews.startDate)) {
                                        timelineItems.add(timelineNews)
                                    }
                            }

                        // The whole data set is signalled as changed, even though rows were only
                        // appended at the end.
                        timelineAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }
}
