/*
 * Shows a list of EmployeeNotice items in a RecyclerView as two kinds of row: section headers and
 * employee rows. getItemViewType picks the row kind from isTypeHeader. onCreateViewHolder and
 * onBindViewHolder switch on the same value, so each holder cast matches its layout. Employee rows
 * show the name, either a holiday date range or a notice, and an avatar. Tapping the left part of
 * an employee row builds an Employee from the notice and passes it to OnEmployeeClickListener
 * together with two colour strings. Each colour string has a fallback for when the style value is
 * null.
 */
package app.teaminfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ImageRowBinding
import app.ui.binding.ItemRowBinding
import app.util.DateUtils
import app.util.ImageLoader

import com.ralderel.App
import com.ralderel.model.Employee
import com.ralderel.model.EmployeeNotice
import com.ralderel.model.Style

import pl.selvario.mylbpro.R

class TeamInfoAdapter(
        private val teamInfoList: ArrayList<EmployeeNotice>,
        val style: Style,
        val context: Context,
        val listener: OnEmployeeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Fallback background colour as a "#RRGGBB" string. The mask drops the alpha byte so %06X
         * prints exactly six digits, e.g. 0xFF336699 becomes "#336699". It is used only when
         * backgroundColor is null.
         */
        private val backgroundHex = String.format(
                "#%06X",
                ContextCompat.getColor(context, R.color.defaultActivity) and 0x00FFFFFF
        )

        /**
         * Computed once when the adapter is built, and applied to header containers and to the
         * child row's right layout and icon.
         */
        val layoutColor = style.getColorForLayout(ImageLoader.formatColor(0, style.backgroundColor))

        /**
         * Sent to the listener on click. When it is null, backgroundHex is sent instead.
         */
        val backgroundColor = ImageLoader.formatColor(0.toByte(), style.backgroundColor)

        /**
         * Starts as the style value. If that is null, the first click replaces it with white as
         * "#RRGGBB", and later clicks reuse the stored string.
         */
        private var secondaryFontColor = style.secondaryFontColor

        override fun getItemCount(): Int {
                return teamInfoList.size
        }

        /**
         * Header items get firstIndex and every other item gets secondIndex.
         */
        override fun getItemViewType(position: Int): Int {
                return if (teamInfoList[position].isTypeHeader()) {
                        AbsenceView.firstIndex
                } else {
                        AbsenceView.secondIndex
                }
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): RecyclerView.ViewHolder {
                // Only secondIndex gets the child layout, and any other type gets the header
                // layout. Rows are inflated with attachToRoot false because RecyclerView attaches
                // them itself.
                return if (viewType == AbsenceView.secondIndex) {
                        val binding =
                                DataBindingUtil.inflate<ViewDataBinding>(
                                        LayoutInflater.from(parent.getContext()),
                                        R.layout.item_team_info_child, parent, false
                                )
                        ChildViewHolder(binding.root)
                } else {
                        val binding =
                                DataBindingUtil.inflate<ViewDataBinding>(
                                        LayoutInflater.from(parent.getContext()),
                                        R.layout.item_team_info_section_header_child,
                                        parent,
                                        false
                                )
                        SectionHeaderViewHolder(binding.root)
                }
        }

        override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int
        ) {
                val teamInfoModel = teamInfoList[position]
                // Reads the holder's own view type, which matches the layout chosen in
                // onCreateViewHolder, so the cast cannot mismatch.
                if (holder.getItemViewType() == AbsenceView.secondIndex) {
                        (holder as ChildViewHolder).bind(teamInfoModel)
                } else {
                        (holder as SectionHeaderViewHolder).bind(teamInfoModel)
                }
        }

        inner class SectionHeaderViewHolder(itemView: View) :
                RecyclerView.ViewHolder(itemView) {
                /**
                 * The binding is looked up once per holder from the already inflated view, then
                 * cast to ItemRowBinding in bind.
                 */
                private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)
                lateinit var teamInfoModel: EmployeeNotice

                fun bind(teamInfoModel: EmployeeNotice) {
                        this.teamInfoModel = teamInfoModel
                        (binding as ItemRowBinding).container.setBackgroundColor(layoutColor)
                        binding.setStyle(style)
                        binding.labelText.text = teamInfoModel.getText()
                }
        }

        inner class ChildViewHolder(itemView: View) :
                RecyclerView.ViewHolder(itemView) {
                private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)
                lateinit var teamInfoModel: EmployeeNotice

                fun bind(teamInfoModel: EmployeeNotice) {
                        // Stored because the avatar load below reads this.teamInfoModel.
                        this.teamInfoModel = teamInfoModel
                        (binding as ImageRowBinding).setStyle(style)
                        binding.rightLayout.setBackgroundColor(layoutColor)
                        binding.iconImage.setBackgroundColor(layoutColor)
                        binding.titleText.text =
                                teamInfoModel.getFirstName() + " " + teamInfoModel.getLastName()
                        // Shows the holiday range only when getHoliday is non-null and true. Both
                        // ends are converted from "yyyy-MM-dd HH:mm:ss" to "dd.MM.yyyy" and put
                        // into the string resource. A null or false flag shows getBottomNotice
                        // instead.
                        binding.valueText.text =
                                if (teamInfoModel.getHoliday() != null &&
                                        teamInfoModel.getHoliday()!!
                                ) {
                                        String.format(
                                                context.getString(R.string.team_info_holiday_dates),
                                                DateUtils.reformatDate(
                                                        teamInfoModel.getStartHoliday(),
                                                        "yyyy-MM-dd HH:mm:ss",
                                                        "dd.MM.yyyy"
                                                ),
                                                DateUtils.reformatDate(
                                                        teamInfoModel.getEndHoliday(),
                                                        "yyyy-MM-dd HH:mm:ss",
                                                        "dd.MM.yyyy"
                                                )
                                        )
                                } else {
                                        teamInfoModel.getBottomNotice()
                                }
                        // Without an avatar URL, any pending load is cancelled and the image is
                        // cleared. Otherwise a recycled row could keep or later receive the
                        // previous employee's avatar.
                        if (teamInfoModel.getUserAvatarUrl() != null) {
                                App
                                        .imageLoader()
                                        .load(this.teamInfoModel.getUserAvatarUrl())
                                        .into(binding.iconImage)
                        } else {
                                App.imageLoader().cancelRequest(binding.iconImage)
                                binding.iconImage.setImageDrawable(null)
                        }
                        // Set again on every bind so that the closure captures the current item.
                        // Only leftLayout reacts to taps.
                        binding.leftLayout.setOnClickListener { view ->
                                notifyEmployeeSelected(teamInfoModel, this@TeamInfoAdapter, view)
                        }
                        // Applies pending binding changes, such as the style, at once rather than
                        // on the next frame, so the row is drawn with current values.
                        binding.executePendingBindings()
                }

                /**
                 * Builds a new Employee flagged as coming from team info. It copies contact fields
                 * from the notice and joins first and last name with one space as the full name.
                 */
                private fun notifyEmployeeSelected(
                        teamInfoModel: EmployeeNotice,
                        adapter: TeamInfoAdapter,
                        view: View
                ) {
                        val employee = Employee()
                        employee.setFromTeamInfo(true)
                        employee.setAvatarUrl(teamInfoModel.getUserAvatarUrl())
                        employee.setEmployeeId(teamInfoModel.getEmployeeId())
                        employee.setFullName(
                                teamInfoModel.getFirstName() + " " + teamInfoModel.getLastName()
                        )
                        employee.setFirstName(teamInfoModel.getFirstName())
                        employee.setLastName(teamInfoModel.getLastName())
                        employee.setMailAddress(teamInfoModel.getEmail())
                        employee.setPhoneNumber(teamInfoModel.getPhoneNumber())
                        employee.setSkype(teamInfoModel.getSkype())

                        // Resolves the white fallback only when needed and keeps it in the adapter
                        // field, so the non-null assertion below holds.
                        secondaryFontColor =
                                secondaryFontColor ?: String.format(
                                        "#%06X",
                                        ContextCompat.getColor(context, R.color.white) and
                                                0x00FFFFFF
                                )
                        // Background falls back to backgroundHex when the style colour is null.
                        listener.onEmployeeSelected(
                                employee,
                                backgroundColor ?: backgroundHex,
                                secondaryFontColor!!
                        )
                }
        }

        /**
         * Implemented by the screen that owns the list. It receives the built Employee and both
         * colours as "#RRGGBB"-style strings.
         */
        interface OnEmployeeClickListener {
                fun onEmployeeSelected(
                        employee: Employee,
                        backgroundColor: String,
                        secondaryFontColor: String
                )
        }
}
