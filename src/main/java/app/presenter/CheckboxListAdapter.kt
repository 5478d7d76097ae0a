/*
 * Binds CheckboxFragment's items to checkbox rows, styling each row from the shared Style. A
 * checkbox toggle writes the new state straight into the bound item object, while a tap on the row
 * passes the item to the onClick callback given by the fragment. The fragment calls updateList
 * when select-all changes many items at once.
 */
package app.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import app.presenter.CheckboxFragment.CheckboxListItem
import app.ui.binding.CheckboxItemBinding
import app.util.FontCache.applyToCheckBox
import com.ralderel.model.Style

internal class CheckboxListAdapter(
    private var items: List<CheckboxListItem>,
    val style: Style?,
    private val context: Context,
    private val onClick: (CheckboxListItem) -> Unit
) :
    RecyclerView.Adapter<CheckboxListAdapter.CheckboxViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxViewHolder {
        val binding = CheckboxItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CheckboxViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<CheckboxListItem>) {
        // Keeps a new list holding the same item objects, then redraws every row, since any number
        // of selections may have changed.
        items = newList.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, onClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CheckboxViewHolder(private val binding: CheckboxItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(cbItem: CheckboxListItem, onClick: (CheckboxListItem) -> Unit) {
            binding.style = style
            // Everything in this block, including the row's text and check state, runs only when a
            // style is set.
            binding.style?.let { style ->
                applyToCheckBox(
                    style.paragraphFontName,
                    style.paragraphFontSize,
                    binding.checkBox
                )
                val checked = intArrayOf(android.R.attr.state_checked)
                val unchecked = intArrayOf(-android.R.attr.state_checked)
                val colors = intArrayOf(
                    style.getColorForLayout(style.activeElementsColor),
                    style.getColorForLayout(style.activeElementsColor)
                )
                CompoundButtonCompat.setButtonTintList(
                    binding.checkBox, ColorStateList(
                        arrayOf(
                            unchecked, checked
                        ), colors
                    )
                )


                binding.checkBox.text = cbItem.name
                // Clears the listener of a recycled row first, so setting isChecked below cannot
                // write into the item that row showed before.
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.isChecked = cbItem.isSelected
                // Writes into the shared item object, so the fragment's full and filtered lists
                // see the change without any callback.
                binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    cbItem.isSelected = isChecked
                }
            }

            // A row tap hands the item back to the fragment, which puts it into its full list by
            // the item itself.
            itemView.setOnClickListener {
                onClick(cbItem)
            }
        }
    }
}
