/*
 * Shows game item collections in a RecyclerView, each row sized to a fifth of the list's height.
 * Each row's image is loaded with the current style. Rows whose item is not scored are dimmed and
 * ignore taps, while scored rows pass their item to onClick. The style and context are vars read
 * at bind time, so later binds use any new value.
 */
package com.ralderel.fragments.briviZo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.RaldeRelApplication
import com.ralderel.databinding.BriviZoListItemBinding
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.GameItemCollection

class CollectItemAdapter (
    private val items: List<GameItemCollection>,
    var style: Style,
    var context: Context,
    private val onClick: (GameItemCollection) -> Unit
) : RecyclerView.Adapter<CollectItemAdapter.CollectItemAdapterHolder>() {

    inner class CollectItemAdapterHolder(val binding: BriviZoListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectItemAdapterHolder {
        val binding = BriviZoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val layoutParams = binding.root.layoutParams
        // With a measured parent of 1000px each row is 200px tall; if the parent has not been
        // measured yet, measuredHeight is 0 and rows get zero height.
        layoutParams.height = parent.measuredHeight / 5
        binding.root.layoutParams = layoutParams
        return CollectItemAdapterHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CollectItemAdapterHolder, position: Int) {
        val item = items[position]
        // Set before loadImage, because that call reads the style back from the binding.
        holder.binding.style = style
        RaldeRelApplication.loadImage(
            context,
            item.objectFileGuid,
            holder.binding.ivItem,
            holder.binding.style
        )
        // isScored is nullable, so null counts as not scored and gets alpha 0.6.
        if (item.isScored == true) {
            holder.binding.ivItem.alpha = 1f
        } else {
            holder.binding.ivItem.alpha = 0.6f
        }

        if (item.isScored == true) {
            holder.binding.clMain.setOnClickListener {
                onClick(item)
            }
        } else {
            // Replaces any listener left by an earlier bind of this recycled holder, so an
            // unscored row cannot call onClick with another item.
            holder.binding.clMain.setOnClickListener { }
        }
    }
}
