/*
 * Binds a list of news items to large picture rows, one row layout for every item. The owning
 * screen passes in the news list, a style, a flag for showing names and a click listener. For each
 * position, onBindViewHolder asks the view holder to fill its data-binding fields, sets the row
 * click, and starts the picture load. When the bound layout is a NewsItemBinding4, the holder also
 * applies fonts and border, shows or hides the title row, and shows the number of the user's
 * active vouchers that match the news item.
 */
package app.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NewsItemBinding4
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.MainActivity
import com.ralderel.model.News
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class NewsListAdapter(
    private val context: Context,
    private var newsList: List<News>,
    private val style: Style,
    private val showNames: Boolean?,
    private val listener: OnNewsClickListener
) :
    RecyclerView.Adapter<NewsListAdapter.NewsViewHolder>() {

    private val layoutType = 1

    interface OnNewsClickListener {
        fun onClickNews(news: News)
    }

    /**
     * Runs on every bind, including recycled rows, so the click listener is replaced each time and
     * always captures the news at the current position.
     */
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val news = newsList[position]
        holder.bind(style, news)

        holder.rootView.setOnClickListener { listener.onClickNews(news) }
        // News without a picture GUID starts no image load.
        news.pictureGuid
            ?.let {
                // The last argument is true only while the whole list has fewer than six items, so
                // a list of five passes true and a list of six passes false.
                ImageLoader.loadImage(
                    context,
                    it,
                    holder.imageView,
                    720,
                    style,
                    true,
                    newsList.size < 6
                )
            }
    }

    /**
     * The holder's init reads the binding back from this root with getBinding, so the row has to
     * be built through DataBindingUtil.inflate and not a plain inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewsViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_big_picture_news,
                parent,
                false
            ).root
        )

    /**
     * Swaps the list reference and redraws every row, because notifyDataSetChanged does not
     * compute item-level differences.
     */
    fun updateNews(news: List<News>) {
        newsList = news
        notifyDataSetChanged()
    }

    override fun getItemCount() = newsList.size

    inner class NewsViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!) {

        val imageView: ImageView
        private val binding: ViewDataBinding?
        val rootView: View

        /**
         * The root of the inflated binding is the item view itself, so rootView and itemView are
         * the same view.
         */
        init {
            binding = DataBindingUtil.getBinding(this.itemView)
            imageView = binding!!.root.findViewById(R.id.ivVoucher)
            rootView = binding.root
        }

        fun bind(style: Style, news: News) {

            // Only NewsItemBinding4 gets its fields set; any other binding type gets only
            // executePendingBindings.
            when (binding) {
                is NewsItemBinding4 -> {
                    binding.setStyle(style)
                    binding.setNews(news)
                    FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.titleText)
                    FontCache.applyToTextView(style.header3FontName, style.header3FontSize, binding.subtitleText)
                    ViewHelper.setBackgroundFillColor(binding.subtitleText, style.getColorForLayout(style.backgroundColor))
                    ViewHelper.applyBorder(binding.subtitleText, style)

                    // A null name counts as empty, and showNames must be exactly true, so null
                    // hides the title row just as false does.
                    val hasContent: Boolean = (news.name ?: "").isNotEmpty()
                    if (hasContent && showNames == true) {
                        binding.titleText.text = news.name
                        binding.rootLayout.visibility = View.VISIBLE
                    } else {
                        binding.rootLayout.visibility = View.GONE
                    }

                    if (news.contentVoucherConfigId != null) {
                        // The context must be a MainActivity, because it is cast here on every
                        // bind of an item that has a voucher configuration.
                        val activeVouchers =
                            (context as MainActivity).currentProgramData.activeVouchers
                        val count = activeVouchers.stream()
                            .filter { v -> v.voucherConfigId == news.contentVoucherConfigId }
                            .count()

                        // For example, two active vouchers with the matching config id show "2",
                        // while no match hides the subtitle.
                        if (count > 0) {
                            binding.subtitleText.visibility = View.VISIBLE
                            binding.subtitleText.text = "$count"
                        } else {
                            binding.subtitleText.visibility = View.GONE
                            binding.subtitleText.text = "0"
                        }
                    } else {
                        binding.subtitleText.visibility = View.GONE
                    }
                }
            }

            // Applies the variables set above at once instead of on the next frame, so a recycled
            // row does not briefly show the previous item's data.
            binding!!.executePendingBindings()
        }
    }

    companion object {
        private val TAG = NewsListAdapter::class.java.simpleName
    }
}
