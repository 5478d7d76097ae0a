/*
 * Lays out groups of employee notices as equally wide cards, each holding its own vertical list.
 * The card width is computed once in onAttachedToRecyclerView as a fraction of the screen width.
 * onCreateViewHolder stamps that width onto every card layout it creates. Binding a card builds a
 * fresh TeamInfoAdapter over that group's list, with this adapter's style, context and click
 * listener, and attaches it to the inner recyclerView of the card's binding.
 */
package app.teaminfo

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseRecyclerStyleBinding
import com.ralderel.model.EmployeeNotice
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class AbsenceSectionAdapter(private val sections: ArrayList<ArrayList<EmployeeNotice>>, val style: Style, val context: Context, val listener: TeamInfoAdapter.OnEmployeeClickListener) : RecyclerView.Adapter<AbsenceSectionAdapter.SectionViewHolder>() {

    /**
     * Card width in pixels; it stays 0 until the adapter is attached to a RecyclerView.
     */
    private var itemWidth: Int = 0
    private val widthFraction = 0.75f

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val layout: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_absence_section, parent, false)
        layout.root.getLayoutParams().width = itemWidth
        return SectionViewHolder(layout.root)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder created for one section is never
        // reused for another section.
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // For a screen 1080 px wide this gives 1080 × 0.75 = 810 px per card.
        itemWidth = (Resources.getSystem().displayMetrics.widthPixels * widthFraction).toInt()
    }

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var teamInfoList: ArrayList<EmployeeNotice>
        lateinit var adapter: TeamInfoAdapter
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
        fun bind(teamInfoList: ArrayList<EmployeeNotice>) {
            this.teamInfoList = teamInfoList
            // A new inner adapter is built on every bind, so the inner list always shows the list
            // passed in here.
            adapter = TeamInfoAdapter(teamInfoList, style, context, listener)

            (binding as BaseRecyclerStyleBinding).setStyle(style)
            val layoutManager = LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.setLayoutManager(layoutManager)
            binding.recyclerView.setNestedScrollingEnabled(false)
            binding.recyclerView.setAdapter(adapter)
            binding.executePendingBindings()
        }
    }

}
