/*
 * Binds a list of News items into RecyclerView rows whose layout and sizing depend on one
 * layoutType shared by the whole adapter. Since getItemViewType returns that same value for every
 * position, onCreateViewHolder inflates one layout for all rows, and each NewsSectionListHolder
 * picks its views from the binding type it receives. onAttachedToRecyclerView must run before rows
 * are bound, because it fills the picture sizes that onBindViewHolder applies. Taps on a row or
 * its web view reach the OnNewsClickListener passed in.
 */
package app.news2

import android.content.Context
import android.content.res.Resources
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper

import app.ui.binding.CircleAvatarBinding
import app.ui.binding.NewsItemBinding
import app.ui.binding.NewsItemBinding4

import com.ralderel.MainActivity
import com.ralderel.compontent.ClickableWebView
import com.ralderel.model.News
import com.ralderel.model.Style

import pl.selvario.mylbpro.R

class NewsAdapter(
        private val context: Context,
        private val newsList: List<News>,
        private val style: Style,
        private val showTitles: Boolean?,
        private val layoutType: Int,
        private val newsClickListener: OnNewsClickListener
) : RecyclerView.Adapter<NewsAdapter.NewsSectionListHolder>() {

    /**
     * Stays 0 until onAttachedToRecyclerView sets it to three quarters of the screen width, e.g.
     * 810 px on a 1080 px wide screen.
     */
    private var imageHeight: Int = 0
    /**
     * Computed only for layout type 3, as a quarter of the screen width, e.g. 270 px on a 1080 px
     * screen.
     */
    private var circleSize: Int = 0

    companion object {
        private val TAG = NewsSectionListHolder::class.java.simpleName
    }

    /**
     * Sizes the row from the precomputed dimensions, loads the picture or hides the row when there
     * is none, then lets the holder fill its binding.
     */
    override fun onBindViewHolder(holder: NewsAdapter.NewsSectionListHolder, position: Int) {
        val news = newsList[position]
        holder.rootView.setOnClickListener { onItemClick(news, it) }
        // Layout type 3 uses square pictures sized to a quarter of the screen width
        val imageLayoutParams: ViewGroup.MarginLayoutParams = if (layoutType == 3)
            RelativeLayout.LayoutParams(circleSize, circleSize)
        else LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // For other layouts the picture keeps wrap_content width and gets the imageHeight height;
        // the circle layout leaves the ImageView's own params as inflated.
        if (layoutType != 3) {
            imageLayoutParams.height = imageHeight
            holder.imageView?.layoutParams = imageLayoutParams
        }
        // The root copies width and height from the picture params, so for type 3 it becomes a
        // circleSize square and otherwise wrap_content wide and imageHeight tall, with 7 px side
        // margins.
        val layoutParams = ViewGroup.MarginLayoutParams(imageLayoutParams)
        layoutParams.setMargins(7, 0, 7, 0)
        holder.rootView.layoutParams = layoutParams

        val pictureGuid = news.pictureGuid
        // Rows without a picture guid are set GONE rather than dropped, so getItemCount still
        // counts them.
        if (pictureGuid != null) {
            ImageLoader.loadImage(context, pictureGuid, holder.imageView!!, 720, style, true, false)
            holder.rootView.visibility = View.VISIBLE
        } else {
            holder.rootView.visibility = View.GONE
        }
        holder.bind(style, news)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsAdapter.NewsSectionListHolder {
        // Types 1 and 3 choose their layouts; every other value falls back to the big-picture
        // layout.
        val layout = when (viewType) {
            1 -> R.layout.item_big_picture_news
            3 -> R.layout.item_circle_news
            else -> R.layout.item_big_picture_news
        }
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false).root
        return NewsSectionListHolder(itemView)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    /**
     * Every row shares the adapter's layoutType, so holders of different layouts never mix.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the system display metrics, so sizes follow the full screen width rather than the
        // RecyclerView's own width.
        imageHeight = (Resources.getSystem().displayMetrics.widthPixels * 0.75f).toInt()
        if (layoutType == 3) {
            circleSize = Resources.getSystem().displayMetrics.widthPixels / 4
        }
    }

    private fun onItemClick(news: News, view: View) {
        newsClickListener.onClickNews(news)
    }

    /**
     * Keeps the binding of the inflated layout and the views bind needs; rootView is the binding's
     * root and the row's click target.
     */
    inner class NewsSectionListHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ViewDataBinding?
        private var webView: ClickableWebView? = null
        var imageView: ImageView? = null
        val rootView: View

        init {
            // The binding's type decides which view is looked up: the web view for
            // NewsItemBinding, otherwise the ImageView with id ivVoucher.
            binding = DataBindingUtil.bind<ViewDataBinding>(view)
            if (binding is NewsItemBinding) {
                webView = binding.root.findViewById(R.id.wvHtmlContent)
            } else {
                imageView = binding?.root?.findViewById(R.id.ivVoucher)
            }
            this.rootView = binding?.root!!
        }

        /**
         * Branches on the binding type to set style and, where present, news; all paths end with
         * executePendingBindings so values show now rather than on the next frame.
         */
        fun bind(style: Style, news: News) {
            if (binding is NewsItemBinding) {
                binding.setStyle(style)
                binding.setNews(news)
                val htmlContent = news.htmlContent
                // The HTML is encoded as UTF-8 bytes, then base64, and loadData is told the data
                // is base64.
                val byteData = htmlContent!!.toByteArray(Charsets.UTF_8)
                val base64News =
                        Base64.encodeToString(byteData, Base64.NO_PADDING)
                webView!!.loadData(base64News, "text/html", "base64")
                webView!!.setOnClickListener { onNewsClick(news, it) }
            } else if (binding is NewsItemBinding4) {
                val binding4 = binding
                binding4.setStyle(style)
                ViewHelper.applyBorder(binding4.layoutRight, style)
                binding4.setNews(news)

                FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding4.titleText)
                FontCache.applyToTextView(style.header3FontName, style.header3FontSize, binding4.subtitleText)

                // Limit the title width to the picture width once it is laid out
                binding4.imageTop.post {
                    binding4.titleText.maxWidth = binding4.imageTop.width - 150
                }

                ViewHelper.setBackgroundFillColor(binding4.subtitleText, style.getColorForLayout(style.backgroundColor))
                ViewHelper.applyBorder(binding4.subtitleText, style)

                val name = news.name
                // The title block shows only for a non-empty name and showTitles exactly true;
                // null counts as false.
                if (name != null && name.isNotEmpty() && showTitles == true) {
                    binding4.titleText.text = news.name
                    binding4.rootLayout.visibility = View.VISIBLE
                } else {
                    binding4.titleText.text = ""
                    binding4.rootLayout.visibility = View.GONE
                }
                if (news.contentVoucherConfigId != null) {
                    // The adapter must be built with a MainActivity as context, or this cast
                    // throws.
                    val mainActivity = context as MainActivity
                    val syncResponse = mainActivity.getSyncResponse()
                    // Counts active vouchers whose config id matches this news; three matches show
                    // "3", none hides the subtitle.
                    val count =
                            syncResponse.getActiveVouchers().stream().filter { v -> v.voucherConfigId == news.contentVoucherConfigId }.count()
                    if (count > 0L) {
                        binding4.subtitleText.visibility = View.VISIBLE
                        binding4.subtitleText.text = java.lang.Long.toString(count)
                    } else {
                        binding4.subtitleText.visibility = View.GONE
                        binding4.subtitleText.text = "0"
                    }
                } else binding4.subtitleText.visibility = View.GONE
            } else if (binding is CircleAvatarBinding) {
                val binding1 = binding
                binding1.setStyle(style)
                // Circle rows only get style and border colour; no news is set on this binding.
                binding1.avatarImage.setBorderColor(style.getColorForLayout(style.bordersAndDividersColor))
            }
            binding!!.executePendingBindings()
        }

        private fun onNewsClick(news: News, view: View) {
            newsClickListener.onClickNews(news)
        }
    }

    /**
     * Receives the tapped News from either the row or the web view.
     */
    interface OnNewsClickListener {
        fun onClickNews(news: News)
    }
}
