/*
 * Builds an image banner that turns pages on its own, inside the base section view.
 * prepareNewsBanner inflates the layout and must run before initPagerView, which relies on the
 * context, style, listener and baseView it sets. initPagerView loads a bitmap on an IO coroutine
 * for each news item that has a picture. Then, on the main thread, it fills the pager, sizes the
 * click overlay to the pager and, after a first wait, starts a timer that moves the pager one page
 * at a time. The loading job and the timer are shared with the detach listener, which cancels
 * both.
 */
package com.ralderel.fragments.rollerFragment.newsSection

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import app.adapters.NewsBannerPagerAdapter
import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration
import com.ralderel.compontent.banerViewPager.ViewPagerFadeTransformer
import com.ralderel.databinding.NewsBannerSectionBinding
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.News
import com.ralderel.model.Style
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsBannerSection : BaseSection() {
    /**
     * Bitmaps from the latest load; each tick the timer uses their count to find the last page.
     */
    var images: MutableList<Bitmap> = mutableListOf()
    /**
     * Copy of images that is handed to the pager adapter; its size sets the offscreen limit and
     * decides whether the timer starts at all.
     */
    var imagesBanner: MutableList<Bitmap> = mutableListOf()
    /**
     * Page the timer last moved the pager to; it changes by one each tick and turns around at 0
     * and at images.size - 1.
     */
    var currentPosition: Int = 0
    lateinit var newsListener: NewsSectionListAdapter.NewsSectionListAdapterListener
    var itemName = ""
    /**
     * Changes together with currentPosition on every tick, and picks which news item a banner
     * click opens.
     */
    var currentIndex = 0
    /**
     * True while the timer is walking back toward the first page.
     */
    var isFinish = false
    /**
     * Kept so that a later initPagerView call or detaching the view can cancel the load and the
     * wait before the timer starts.
     */
    private var loading: Job? = null
    private var timer: Timer? = null

    companion object Factory {
        /**
         * In milliseconds, and used twice: as the wait before the timer starts and as the timer's
         * period.
         */
        const val BANNER_DELAY = 5000L
        fun create(): NewsBannerSection = NewsBannerSection()
    }

    lateinit var seeAllListener: OnClickSeeAllInterface
    private lateinit var viewBanner: View

    fun prepareNewsBanner(
        context: Context,
        style: Style,
        itemName: String,
        seeAllListener: OnClickSeeAllInterface,
        newsListener: NewsSectionListAdapter.NewsSectionListAdapterListener
    ): View {

        this.context = context
        this.style = style
        this.seeAllListener = seeAllListener

        this.itemName = itemName

        this.newsListener = newsListener

        // The banner layout is placed inside llContainer of the base view that prepareBaseView
        // builds just below.
        viewBanner = NewsBannerSectionBinding.inflate(LayoutInflater.from(context)).root

        prepareBaseView(context = context, style = style, title = itemName)

        val llContainer = baseView.findViewById<LinearLayout>(R.id.llContainer)
        llContainer.addView(viewBanner)

        // Leaving the window stops the banner: its loading and its timer.
        baseView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                loading?.cancel()
                timer?.cancel()
            }
        })

        // The banner never shows the see-all label.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        return baseView
    }

    fun initPagerView(news: List<News>) {
        val hotNewsSection = this

        // A new call replaces the earlier call's loading and timer.
        loading?.cancel()
        timer?.cancel()
        loading = CoroutineScope(Dispatchers.IO).launch {
            // News without a picture id is dropped, so page i of the pager and entry i of this
            // list refer to the same item.
            val onlyNewsWithImages = news.filter { !it.pictureGuid.isNullOrEmpty() }.toMutableList()

            // Bitmaps load one after another on the IO thread, in the same order as the filtered
            // list.
            val data = onlyNewsWithImages.map {
                RaldeRelApplication.loadImageAsBitmap(hotNewsSection.context, it.pictureGuid)
            }.toMutableList()

            hotNewsSection.images = data

            // imagesBanner is replaced rather than refilled in place, so the adapter an earlier
            // call put on the pager keeps its own list until the new adapter replaces it.
            hotNewsSection.imagesBanner = data.toMutableList()

            // The views below are only touched on the main thread.
            withContext(Dispatchers.Main) {
                val adapter = NewsBannerPagerAdapter(
                    hotNewsSection.baseView.context,
                    hotNewsSection.imagesBanner,
                    1f,
                    onlyNewsWithImages,
                    hotNewsSection.style
                )

                hotNewsSection.baseView.findViewById<ViewPagerCustomDuration>(R.id.viewPager)
                    .setPageTransformer(false, ViewPagerFadeTransformer())
                hotNewsSection.baseView.findViewById<ViewPagerCustomDuration>(R.id.viewPager)
                    .setAdapter(adapter)
                // A limit equal to the page count keeps every page built; with 4 images, all 4
                // pages stay alive.
                hotNewsSection.baseView.findViewById<ViewPagerCustomDuration>(R.id.viewPager)
                    .setOffscreenPageLimit(hotNewsSection.imagesBanner.size)

                // After the first layout pass, the clickable overlay gets the pager's measured
                // width and height, and the listener then removes itself so this runs only once.
                hotNewsSection.baseView.findViewById<ViewPagerCustomDuration>(R.id.viewPager).getViewTreeObserver()
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            hotNewsSection.baseView
                                .findViewById<ConstraintLayout>(R.id.clClickableBanner).setLayoutParams(
                                ViewGroup.LayoutParams(
                                    hotNewsSection.baseView
                                        .findViewById<ViewPagerCustomDuration>(R.id.viewPager).getMeasuredWidth(),
                                    hotNewsSection.baseView
                                        .findViewById<ViewPagerCustomDuration>(R.id.viewPager).getMeasuredHeight()
                                )
                            )
                            hotNewsSection.baseView.findViewById<ViewPagerCustomDuration>(R.id.viewPager)
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this)
                        }
                    })

                // A click on the overlay opens the news item at currentIndex, which is the item
                // the timer last moved to.
                hotNewsSection.baseView.findViewById<ConstraintLayout>(R.id.clClickableBanner).setOnClickListener {
                    try {
                        hotNewsSection.newsListener.onClickVoucher(onlyNewsWithImages[hotNewsSection.currentIndex])
                    } catch (e: Exception) {

                    }
                }

                // This wait runs inside the loading coroutine, so cancelling loading during it
                // means the timer never starts.
                kotlinx.coroutines.delay(BANNER_DELAY)

                // With a single image, no timer is made and the pager stays on the first page.
                if (hotNewsSection.imagesBanner.size > 1) {
                    // An initial delay of 0 means the first move comes straight after the 5 second
                    // wait above, then every 5 seconds. The task runs on the timer's own thread,
                    // so the page change is posted to the UI thread. The context must be a
                    // MainActivity for the cast to work.
                    hotNewsSection.timer = fixedRateTimer("banner", false, 0, BANNER_DELAY) {
                        val activity = hotNewsSection.baseView.context as MainActivity
                        activity.runOnUiThread {
                            run {
                                // Bounce back and forth between the first and the last banner
                                if (hotNewsSection.currentPosition == hotNewsSection.images.size - 1)
                                    hotNewsSection.isFinish = true
                                if (hotNewsSection.currentPosition == 0)
                                    hotNewsSection.isFinish = false

                                // With 3 images the pages go 0, 1, 2, 1, 0, 1, and so on. At 2
                                // isFinish turns true and stays true through 1, until reaching 0
                                // sets it false again.
                                if (hotNewsSection.isFinish) {
                                    hotNewsSection.currentPosition -= 1
                                    hotNewsSection.currentIndex -= 1
                                } else {
                                    hotNewsSection.currentPosition += 1
                                    hotNewsSection.currentIndex += 1
                                }
                                hotNewsSection.baseView
                                    .findViewById<ViewPagerCustomDuration>(R.id.viewPager)
                                    .setCurrentItem(
                                        hotNewsSection.currentPosition, true
                                    )

                            }
                        }
                    }
                }
            }

        }
    }
}
