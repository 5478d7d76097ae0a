/*
 * Binds news items to RecyclerView rows, each row showing a background bitmap, an optional title
 * and the shared style. The item count comes from images, while newsList is read at the same
 * position, so newsList needs at least as many entries as images. Each bound row forwards taps to
 * onClick with its own news item.
 */
package app.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.NewsPagerItemBinding
import app.util.ImageLoader
import app.util.FontCache

import pl.selvario.mylbpro.R
import com.ralderel.model.News
import com.ralderel.model.Style

class NewsAdapter(
		private val images: List<Bitmap>,
		private val newsList: List<News>,
		private val style: Style,
		private val showNames: Boolean?,
		private val onClick: (News) -> Unit
) : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
		val binding = NewsPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return NewsViewHolder(binding)
	}
	
	override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
		holder.bind(images[position], newsList[position], onClick)
	}
	
	/**
	 * The size of images alone sets the row count.
	 */
	override fun getItemCount(): Int = images.size
	
	inner class NewsViewHolder(private val binding: NewsPagerItemBinding) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * Called again each time a holder is recycled, so every view it touches is set on each
		 * path to stop state leaking from an earlier item.
		 */
		fun bind(bitmap: Bitmap, news: News, onClick: (News) -> Unit) {
			binding.setStyle(style)
			FontCache.applyToTextView(
					style.header1FontName, style.header1FontSize, binding.root.findViewById<AppCompatTextView>(R.id.tvName)
			)
			val hasName = !news.name.isNullOrEmpty()
			// The title shows only when the item has a non-empty name and showNames is exactly
			// true; a null showNames hides it just like false.
			if (hasName && showNames == true) {
				binding.titleText.text = news.name
				binding.rootLayout.visibility = View.VISIBLE
			} else {
				binding.rootLayout.visibility = View.GONE
			}
			// Sets the style's background drawable first, and then applyBackgroundBitmap works on
			// the same ivBg view with this row's bitmap.
			binding.root.findViewById<AppCompatImageView>(R.id.ivBg)
					.setImageDrawable(ImageLoader.getBackgroundDrawable(style, itemView.context))
			
			ImageLoader.applyBackgroundBitmap(binding.root.findViewById<AppCompatImageView>(R.id.ivBg), bitmap)
			binding.root.apply {
				// Rebinding replaces the listener, so a recycled row never reports the news item
				// it showed before.
				setOnClickListener { onClick(news) }
			}
		}
	}
}
