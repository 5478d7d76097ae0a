/*
 * Builds a home-screen section that shows how many fresh sales leads exist and opens the full list
 * when tapped. buildSection must run first: it stores the context, style, listener and title,
 * inflates the title/subtitle layout into the base view, loads the background and shows a progress
 * state. It then loads the component style by id, and that callback starts requestLeads. A
 * non-empty result goes to renderLeads, which fills the texts, styles them and wires the tap. A
 * failure, an unsuccessful response or an empty list hides the whole section.
 */
package app.leads.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralderel.model.LeadStatus
import app.managers.StyleAppManager
import app.section2.SectionView
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.GetFreshSalesLeadsRequest
import com.ralderel.webservice.model.response.FreshSalesLead
import com.ralderel.webservice.model.response.GetFreshSalesLeadsResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Create it with Factory.create() and call buildSection before anything else, because the lateinit
 * viewLeads and listenerSeeAll are set only there.
 */
class LeadsSection : SectionView() {
    companion object Factory {
        fun create(): LeadsSection {
            return LeadsSection()
        }
    }

    /**
     * Set in the style-load callback of buildSection and forwarded unchanged to the see-all
     * listener, so it stays null until that callback runs or when the load yields null.
     */
    private var componentStyle: Style? = null
    /**
     * The inflated title_subtitle_section layout, added as a child of llContainer inside baseView.
     */
    private lateinit var viewLeads: View
    private lateinit var listenerSeeAll: OnSeeAllListener

    /**
     * this.context must be a MainActivity. The guest's default location and the default status ids
     * filter the request.
     */
    private fun requestLeads() {
        // The cast throws ClassCastException when buildSection was given a context that is not a
        // MainActivity.
        val context = this.context as MainActivity
        val erewardMeService = App.instance.erewardMeService
        val request = GetFreshSalesLeadsRequest(
            context.syncResponse.guest.defaultLocationName,
            null,
            LeadStatus.defaultStatusIds()
        )
        // The request is turned into a query map, and enqueue runs the call asynchronously, so the
        // section shows its progress state until one of the callbacks below runs.
        val call = erewardMeService.getFreshSalesLeads(request.getQueryMap())
        call.enqueue(object : Callback<GetFreshSalesLeadsResponse> {
            // On failure the progress indicator and the whole section are hidden.
            override fun onFailure(call: Call<GetFreshSalesLeadsResponse>, t: Throwable) {
                hideProgress()
                baseView.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<GetFreshSalesLeadsResponse>,
                response: Response<GetFreshSalesLeadsResponse>
            ) {
                // An unsuccessful response also hides the whole section.
                if (response.isSuccessful) {
                    hideProgress()
                    // A null body, null data or an empty list all fall through to the run branch.
                    // For example, zero leads hide the section rather than showing a count of 0.
                    response.body()?.data?.takeIf { it.isNotEmpty() }?.also {
                        renderLeads(it)
                    } ?: kotlin.run {
                        baseView.visibility = View.GONE
                    }
                } else {
                    hideProgress()
                    baseView.visibility = View.GONE
                }
            }
        })
    }

    private fun renderLeads(leads: List<FreshSalesLead>) {
        hideProgress()
        // clSection is made visible only on this path, after leads have arrived.
        viewLeads.findViewById<ConstraintLayout>(R.id.clSection).visibility = View.VISIBLE

        viewLeads.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
        // The lead count is passed as a string argument to leads_leads, so three leads give the
        // argument "3".
        viewLeads.findViewById<AppCompatTextView>(R.id.tvSubtitle).text =
            viewLeads.context.getString(R.string.leads_leads, leads.size.toString())

        // The click listener is attached only after a successful render. A tap anywhere on the
        // base view opens the list.
        baseView.setOnClickListener {
            onSeeAllClicked(it)
        }

        applyTextStyles()
    }

    private fun onSeeAllClicked(view: View) {
        // This passes componentStyle, the style loaded for the component, which may be null. It is not
        // the section style.
        listenerSeeAll.onClickFreshSalesLeadsSeeAll(
            title, componentStyle
        )
    }


    private fun applyTextStyles() {
        // Fonts and colours come from this.style, the style given to buildSection.
        val s = this.style
        FontCache.applyToTextView(
            s.header1FontName,
            s.header1FontSize,
            viewLeads.findViewById(R.id.tvTitle),
            true
        )
        FontCache.applyToTextView(
            s.paragraphFontName,
            s.paragraphFontSize,
            viewLeads.findViewById(R.id.tvSubtitle)
        )

        // Title and subtitle take the same colour, resolved from the style's colour name through
        // getColorForLayout.
        viewLeads.findViewById<AppCompatTextView>(R.id.tvTitle)
            .setTextColor(s.getColorForLayout(s.vacationsFontOnThePhotoColor))
        viewLeads.findViewById<AppCompatTextView>(R.id.tvSubtitle)
            .setTextColor(s.getColorForLayout(s.vacationsFontOnThePhotoColor))
    }


    /**
     * Returns baseView immediately. The leads arrive later and may still hide it. buttonFileGuid
     * only selects the background image.
     */
    fun buildSection(
        listener: OnSeeAllListener, buttonFileGuid: String, context: Context,
        style: Style, itemName: String, componentId: Int
    ): View {
        this.context = context
        this.style = style
        this.listenerSeeAll = listener
        title = itemName

        // With a null parent the inflated root gets no layout params from a container. It is added
        // to llContainer just below.
        viewLeads = LayoutInflater.from(context).inflate(R.layout.title_subtitle_section, null)
        // baseView is looked up only after createView, so the findViewById calls that follow
        // depend on this order.
        createView(context, style, itemName)
        val container = baseView.findViewById<LinearLayout>(R.id.llContainer)
        container.addView(viewLeads)

        ImageLoader.loadBackground(
            context, buttonFileGuid,
            baseView.findViewById(R.id.ivBackground),
            style
        )

        // The section's own title, header and label are hidden because the title is shown in
        // tvTitle of the inflated layout instead.
        showProgress()
        hideTitle()
        hideHeaderContainer()
        baseView.findViewById<TextView>(R.id.tvLabel).setVisibility(View.GONE)
        // Leads are requested once the component's style has been loaded
        StyleAppManager(context as MainActivity)
            .loadStyleByComponentId(componentId) { style: Style? ->
                requestLeads()
                componentStyle = style
            }

        return baseView
    }

    interface OnSeeAllListener {
        fun onClickFreshSalesLeadsSeeAll(title: String, style: Style?)
    }
}
