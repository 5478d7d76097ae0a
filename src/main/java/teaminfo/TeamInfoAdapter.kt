/*
 * Feeds a RecyclerView with one flat list of EmployeeNotice rows, where rows flagged as headers
 * render as section titles and all others render as employee cards. getItemViewType reads the
 * header flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder back to the kind chosen for that position. Both holders read the adapter's Style and the
 * colors derived from it at construction. Tapping a card's top row rebuilds an Employee from the
 * notice and passes it, with background and text colors, to the OnEmployeeClickListener.
 */
package teaminfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.App
import app.ui.binding.InfoCardBinding
import app.ui.binding.StyledLinearBinding
import app.util.DateUtils
import com.ralderel.model.Employee
import com.ralderel.model.EmployeeNotice
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

/**
 * A null notices list yields zero items; the list is read on every call, so a caller that changes
 * it in place must call notifyDataSetChanged afterwards.
 */
class TeamInfoAdapter(
    private var notices: List<EmployeeNotice>?,
    val style: Style,
    private val context: Context,
    private val clickListener: OnEmployeeClickListener
) :  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; any
         * value other than TYPE_ITEM is handled as a header.
         */
        private const val TYPE_SECTION_HEADER = 1
        private const val TYPE_ITEM = 2
    }

    /**
     * Computed once from the style's background color and painted on every header container.
     */
    private val layoutColor = style.getColorForLayout(style.backgroundColor)
    private val backgroundColor = style.backgroundColor
    /**
     * Starts as the style's secondary font color; if that is null, the first card tap fills it and
     * later taps reuse the stored value.
     */
    private var secondaryFontColor: String? = style.secondaryFontColor

    /**
     * Receives an Employee built from the tapped notice, together with the colors the detail
     * screen should use.
     */
    interface OnEmployeeClickListener {
        fun onEmployeeSelected(employee: Employee, backgroundColor: String, textColor: String)
    }

    inner class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * bind returns null for a view without a data-binding layout, so the cast in bind expects
         * the header layout to be a StyledLinearBinding.
         */
        private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)
        private var notice: EmployeeNotice? = null

        fun bind(teamInfoModel: EmployeeNotice) {

            notice = teamInfoModel

            (binding as StyledLinearBinding?)!!.container.setBackgroundColor(layoutColor)
            binding?.setStyle(style)
            binding?.textView?.text = teamInfoModel.getText()
        }
    }

    inner class TeamMemberViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Asserted non-null because the card layout must be a data-binding layout; bind then casts
         * it to InfoCardBinding.
         */
        private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!

        /**
         * Builds a fresh Employee marked as coming from team info and copies the notice's avatar,
         * id, name and contact fields into it.
         */
        private fun notifyEmployeeSelected(teamInfoModel: EmployeeNotice, adapter: TeamInfoAdapter, view: View) {
            var viewEmployee = Employee()
            viewEmployee.setFromTeamInfo(true)
            viewEmployee.setAvatarUrl(teamInfoModel.getUserAvatarUrl())
            viewEmployee.setEmployeeId(teamInfoModel.getEmployeeId())
            viewEmployee.setFirstName(teamInfoModel.getFirstName())
            viewEmployee.setLastName(teamInfoModel.getLastName())
            viewEmployee.setMailAddress(teamInfoModel.getEmail())
            viewEmployee.setPhoneNumber(teamInfoModel.getPhoneNumber())
            viewEmployee.setSkype(teamInfoModel.getSkype())
            // Fallback text color: masking with 0xFFFFFF drops the alpha byte before formatting,
            // so an ARGB int of 0xFF336699 becomes "#336699".
            if (adapter.secondaryFontColor == null) adapter.secondaryFontColor = String.format(
                "#%06X",
                ContextCompat.getColor(adapter.context, R.color.white) and 0xFFFFFF
            )
            adapter.clickListener.onEmployeeSelected(viewEmployee, adapter.backgroundColor, adapter.secondaryFontColor!!)
        }

        fun bind(teamInfoModel: EmployeeNotice) {
            with ((binding as InfoCardBinding)) {
                this.style = this@TeamInfoAdapter.style
                titleText.text = context.getString(R.string.s__s, teamInfoModel.getFirstName(), teamInfoModel.getLastName())

                // Holiday notices show the date range in the subtitle, with each date reformatted
                // from "yyyy-MM-dd HH:mm:ss" to "dd.MM.yyyy", and move the bottom notice to the
                // value line below the divider.
                if (teamInfoModel.getHoliday()) {

                    divider.visibility = View.VISIBLE
                    subtitleText.text = String.format(
                        context.getString(R.string.team_info_holiday_dates),
                        DateUtils.reformatDate(teamInfoModel.getStartHoliday(), "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy"),
                        DateUtils.reformatDate(teamInfoModel.getEndHoliday(), "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy")
                    )
                    valueText.text = teamInfoModel.getBottomNotice()
                } else {
                    // Recycled cards can come from holiday rows, so the divider is hidden and the
                    // value text is cleared to drop the previous row's content.
                    divider.visibility = View.GONE
                    subtitleText.text = teamInfoModel.getBottomNotice()
                    valueText.text = ""
                }

                // Without an avatar URL, any pending load for this recycled ImageView is cancelled
                // and the image is cleared, so an earlier row's avatar cannot arrive late.
                if (teamInfoModel.getUserAvatarUrl() != null) {
                    App.imageLoader().load(teamInfoModel.getUserAvatarUrl()).into(icon)
                } else {
                    App.imageLoader().cancelRequest(icon)
                    icon.setImageDrawable(null)
                }

                // Set again on every bind so the click captures the notice currently shown, not
                // the one from an earlier binding.
                topRow.setOnClickListener { notifyEmployeeSelected(teamInfoModel, this@TeamInfoAdapter, it) }
            }
        }
    }

    override fun getItemCount(): Int {
        return notices?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only called for positions below getItemCount, which is zero when the list is null, so
        // the non-null assertion holds while the count is positive.
        return if (notices!![position].isTypeHeader()) TYPE_SECTION_HEADER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val teamInfoModel = notices!![position]
        // Holder kind follows the same type mapping used in onCreateViewHolder, so each cast
        // matches the holder created for that view type.
        if (holder.itemViewType == TYPE_ITEM) {
            (holder as TeamMemberViewHolder).bind(teamInfoModel)
        } else {
            (holder as HeaderViewHolder).bind(teamInfoModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        if (viewType == TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_team_info, parent, false
            )
            return TeamMemberViewHolder(binding.root)

        } else {

            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_team_info_section_header, parent, false
            )
            return HeaderViewHolder(binding.root)
        }
    }
}
