/*
 * Shows a project's links in a RecyclerView, either as text rows or as image tiles, and opens a
 * link's URL when its item is tapped. The single layoutType is returned as the view type for every
 * position, so one number picks both the inflated layout in onCreateViewHolder and the binding
 * class and styling in bind. The tile width is worked out when the adapter is attached and read
 * when tile holders are created.
 */
package app.links2

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.StyledDividerBinding
import com.ralderel.databinding.LinkTileItemBinding
import com.ralderel.model.Links
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class LinksAdapter(
    private val projectLinksList: List<Links>,
    private val style: Style,
    private val layoutType: Int
) : RecyclerView.Adapter<LinksAdapter.LinkViewHolder>() {

    /**
     * Width in pixels given to each tile root. It is zero until onAttachedToRecyclerView sets it,
     * which RecyclerView does before it creates any holder.
     */
    private var tileWidth = 0

    inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Fetches the binding made by DataBindingUtil.inflate in onCreateViewHolder; the casts in
         * bind depend on layoutType matching the inflated layout.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind<ViewDataBinding>(itemView)

        fun bind(link: Links) {
            // A layoutType of 1 gives a text row in the paragraph font; any other value takes the
            // tile branch with a border and a logo.
            if (layoutType == 1) {
                (binding as StyledDividerBinding).setStyle(style)

                val paragraphFontName = style.paragraphFontName
                val paragraphFontSize = style.paragraphFontSize

                FontCache.applyToTextView(paragraphFontName, paragraphFontSize, itemView.findViewById<TextView>(R.id.tvName))
                itemView.findViewById<TextView>(R.id.tvName).text = link.name
            } else {
                (binding as LinkTileItemBinding).setStyle(style)
                ViewHelper.applyBorder(itemView.findViewById<ConstraintLayout>(R.id.clLinkTile), style)

                val fileGuid = link.fileGuid
                if (fileGuid != null) {
                    ImageLoader.loadImage(
                        itemView.context,
                        fileGuid,
                        itemView.findViewById<AppCompatImageView>(R.id.ivLogo),
                        style
                    )
                }
            }

            // The listener is set again on each bind, so a recycled holder opens the link it
            // currently shows.
            itemView.setOnClickListener { openLink(link, it) }
        }

        private fun openLink(link: Links, view: View) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(link.url)
                itemView.context.startActivity(intent)
            } catch (e: Exception) {
                Snackbar.make(
                    itemView,
                    itemView.context.getString(R.string.error_occurred_open_url),
                    Snackbar.LENGTH_SHORT,
                )
                    .show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        val layout = if (viewType == 2) R.layout.link_tile_item else R.layout.link_item
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        if (viewType == 2) {
            // Only tiles get a fixed width; rows keep the width from their layout.
            binding.root.layoutParams.width = tileWidth
        }
        return LinkViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        holder.bind(projectLinksList[position])
    }

    override fun getItemCount(): Int {
        return projectLinksList.size
    }

    override fun getItemViewType(position: Int): Int {
        return layoutType
    }

    /**
     * On a 1080-pixel-wide screen each tile gets 1080 / 4 - 10 = 260 pixels (integer division),
     * based on the whole screen rather than the RecyclerView's width.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Tiles take about a quarter of the screen width
        tileWidth = Resources.getSystem().displayMetrics.widthPixels / 4 - 10
    }
}
