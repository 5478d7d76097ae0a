package app.brivizo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BriviZoListItemBinding
import app.util.ImageLoader
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.GameItemCollection

class GameAdapter(
    private val items: List<GameItemCollection>,
    private val style: Style,
    private val context: Context,
    private val onClick: (GameItemCollection) -> Unit
) : RecyclerView.Adapter<GameAdapter.GameViewHolder>() {

    inner class GameViewHolder(
        private val binding: BriviZoListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): BriviZoListItemBinding {
            return binding
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = BriviZoListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val item = items[position]

        holder.getBinding().apply {
            // Set before loading so the image loader gets this adapter's style through the
            // binding.
            this.style = this@GameAdapter.style
            ImageLoader.loadImage(context, item.objectFileGuid, imageView, this.style)
            // A null isScored counts as not scored, so the item is dimmed to half opacity and its
            // tap does nothing.
            imageView.alpha = if (item.isScored == true) 1f else 0.5f

            // Attach click listener based on scored status
            if (item.isScored == true) {
                // Both branches set a listener because holders are recycled. Without the else, a
                // row reused for an unscored item would keep the previous item's forwarding
                // listener.
                rootLayout.setOnClickListener { onItemClick(item) }
            } else {
                rootLayout.setOnClickListener { ignoreClick() }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    private fun onItemClick(item: GameItemCollection) {
        onClick(item)
    }

    private fun ignoreClick() {
        // No action when not scored
    }
}
