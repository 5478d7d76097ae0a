/*
 * Builds a timeline section and fills it with news for one assignment, given as an object type and
 * id. createView must run first: it stores context, style, listener and assignment, inflates the
 * timeline layout into the section container and hides the section. If newsItems is empty, it
 * calls loadNews, which requests up to 20 entries asynchronously, replaces the stored timeline
 * news in the database with the response, and shows the section once items arrive. Otherwise it
 * shows the items already held. In both paths, at most the first three items, filtered by start
 * date, go to a TimelineNewsAdapter, and the see-all label appears only when more than three items
 * were received.
 */
package app.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section2.SectionView
import app.util.AppPreferences
import com.ralderel.App
import com.ralderel.model.Style
import com.ralderel.model.TimelineNews
import com.ralderel.webservice.model.request.GetNewsForTimelineAssignment
import com.ralderel.webservice.model.request.GetNewsForTimelineRequest
import com.ralderel.webservice.model.response.GetNewsForTimelineResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineSection : SectionView() {
     /**
      * This list is kept between createView calls; a non-empty list skips the network request.
      */
     var newsItems: List<TimelineNews> = ArrayList()

    /**
     * Set by createView and sent as the only assignment in the request.
     */
    private var assignmentType: Int? = null

    private var assignmentValue: Long? = null


    private lateinit var timelineView: View

    companion object Factory {

        /**
         * @return TimelineSection
         */
        fun create(): TimelineSection {
            return TimelineSection()
        }

    }

    /**
     * Must be set by createView before the request callback or a row click uses it.
     */
    lateinit var timelineListener: Listener

    /**
     * Listener'll be informed when some user interaction occurred (click)
     */
    interface Listener {

        /**
         * Is called when the timeline section was clicked
         * @param title Timeline title
         * @param assignment assignment
         */
        fun onClickTimelineSeeAll(title: String, assignment: GetNewsForTimelineAssignment)


        fun onClickTimelineNews(timelineNews: TimelineNews)
    }
    private fun loadNews(){
        // Both lookups below need the context and database to be available, so loadNews only runs
        // from createView.
        val service = App.getInstance().raldeRelService
        val guest = database.readGuest()
        val request = GetNewsForTimelineRequest(guestId = guest.id,
            accountId = this.context.getString(R.string.account_id).toLong(),isoLang = AppPreferences.getLanguage2(),
            assignmentList = listOf(GetNewsForTimelineAssignment(
                objectType = assignmentType, objectId = assignmentValue)),
            maxRows = 20)

        val getNewsForTimeline = service.getNewsForTimeline(request)
        getNewsForTimeline.enqueue(object : Callback<GetNewsForTimelineResponse> {
            override fun onResponse(
                call: Call<GetNewsForTimelineResponse>,
                response: Response<GetNewsForTimelineResponse>
            ) {
                // An unsuccessful response or a missing item list leaves the section hidden, as
                // createView left it.
                if (response.isSuccessful)
                {
                    val items = response?.body()?.data?.items
                    items?.let { list ->
                        val recyclerView = baseView.findViewById<RecyclerView>(R.id.rvTimeline)

                        recyclerView?.apply {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            newsItems = response.body()!!.data!!.items!!
                            // Deleting before saving replaces the stored timeline news with this
                            // response; an empty list still clears what was stored.
                            database.deleteTimelineNews()
                            database.saveTimelineNews(newsItems)
                            // The list is cut to three before filtering, so entries among the
                            // first three that fail the date check are dropped, not replaced by
                            // later ones.
                            val shownNews = newsItems.take(3).filter {  it.isTimelineNewsAfterStartDate(it.startDate)}
                            adapter = TimelineNewsAdapter(shownNews, this@TimelineSection.context, this@TimelineSection.style) {
                                timelineListener.onClickTimelineNews(it)
                            }
                        }
                        // Counts every received item, not only the shown ones; for example, 5
                        // received shows the label.
                        if (newsItems.count()>3){
                            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE

                        }

                        // The section shows when anything arrived, even if the filter leaves the
                        // adapter empty.
                        if (newsItems.size > 0) {
                            baseView.visibility = View.VISIBLE
                        }
                    }
                }

            }

            // A failed request leaves the section hidden.
            override fun onFailure(call: Call<GetNewsForTimelineResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Creates timeline view
     * @param context Context
     * @param style Style
     * @param title Timeline title
     * @param timelineListener Listener
     * @return View
     */
    @SuppressLint("InflateParams")
    fun createView(
        context: Context,
        style: Style,
        title: String,
        timelineListener: Listener, assignmentType: Int, assignmentValue: Long
    ): View {
        // Stored before anything else, because loadNews and the adapters read context and style.
        this.context = context
        this.style = style

        this.timelineListener = timelineListener
        this.assignmentType = assignmentType
        this.assignmentValue = assignmentValue
        val layoutInflater = LayoutInflater.from(context)
        // There is no parent at inflate time, hence the lint suppression; the view is added to the
        // container below.
        timelineView = layoutInflater.inflate(R.layout.timeline_section, null)

        // The base overload sets up baseView, and the sectionContainer lookup below depends on it.
        createView(context, style, title)

        val sectionContainerLayout = baseView.findViewById<LinearLayout>(R.id.sectionContainer)
        sectionContainerLayout.addView(timelineView)

        // INVISIBLE keeps the label's space until enough items are known.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.INVISIBLE
        // A click anywhere on the section asks for the full list with the same title and
        // assignment.
        baseView.setOnClickListener {
            timelineListener.onClickTimelineSeeAll(title,
                GetNewsForTimelineAssignment(assignmentType, assignmentValue))
        }


        // Hidden until items are known, whether they come from the cache or the request.
        baseView.visibility = View.GONE

        if (newsItems.isEmpty()) {
            loadNews()
        }
        else{
            // Mirrors the request callback, using the items already held.
            if (newsItems.count()>3){
                baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE

            }
            baseView.visibility = View.VISIBLE
            val recyclerView =  baseView.findViewById<RecyclerView>(R.id.rvTimeline)
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = TimelineNewsAdapter(newsItems.take(3).filter { it.isTimelineNewsAfterStartDate(it.startDate) }, context, style) {
                    this@TimelineSection.timelineListener.onClickTimelineNews(it)
                }
            }
        }



        // Returns the section's base view, which contains the inflated timeline layout.
        return baseView
    }

}
