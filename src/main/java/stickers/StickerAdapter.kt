/*
 * Shows sticker images in a RecyclerView grid, one cell per string in the list. Each holder is
 * made one fifth as tall as the list's measured height. On bind, each cell gets the shared style
 * and its image is loaded through ImageLoader. An empty string is shown as the style's placeholder
 * image, or as an empty source when the style has none.
 */
package stickers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StickerItemBinding
import app.util.ImageLoader
import com.ralderel.model.Style

class StickerAdapter(
    private val items: List<String>,
    private val componentStyle: Style,
    private val context: Context
) : RecyclerView.Adapter<StickerAdapter.StickerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = StickerItemBinding.inflate(layoutInflater, parent, false)
        val layoutParams = itemBinding.root.layoutParams

        // Five rows of stickers fill the visible list height
        layoutParams.height = parent.measuredHeight / 5
        itemBinding.root.layoutParams = layoutParams
        return StickerHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val itemBinding = holder.getBinding()
        itemBinding.setStyle(componentStyle)
        // The fragment maps a null logo to an empty string, so empty entries are stickers without
        // their own image.
        if (items[position].isEmpty()) {
            val sticker = componentStyle.stickerPlaceholderImage ?: ""
            ImageLoader.loadImage(context, sticker, itemBinding.ivIcon, componentStyle)
        } else {
            ImageLoader.loadImage(context, items[position], itemBinding.ivIcon, componentStyle)
        }
    }

    inner class StickerHolder(private val itemBinding: StickerItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun getBinding(): StickerItemBinding = itemBinding
    }
}
