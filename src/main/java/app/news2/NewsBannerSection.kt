/*
 * Shows news pictures in a pager that scrolls itself back and forth every five seconds while the
 * section is attached to a window. showNews loads the pictures off the main thread, then builds
 * the pager on the main thread and starts a Timer. Each timer tick posts a PageAdvancer to the UI
 * thread, which moves pagerIndex one step and bounces at both ends. Attach and detach callbacks
 * registered in createView start and cancel that timer, so createView must run before showNews.
 */
package app.news2

import app.adapters.CarouselPageTransformer
import app.adapters.NewsBannerPagerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BannerSectionBinding
import com.ralderel.MainActivity
import pl.selvario.mylbpro.R
import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration
import com.ralderel.model.News
import com.ralderel.model.Style
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.section2.SectionView
import app.util.ImageLoader

/**
 * Shows news pictures as a pager that scrolls itself. The click target is the page the pager
 * shows.
 */
class NewsBannerSection : SectionView() {
    /**
     * Returns a fresh section; createView must be called on it before its views are used.
     */
    companion object {
        fun create(): NewsBannerSection = NewsBannerSection()
    }

    lateinit var seeAllListener: SectionView.OnSeeAllListener
    private var itemName = ""
    /**
     * Used by PageAdvancer to find the last page index; it holds the same bitmaps as
     * adapterBitmaps.
     */
    private var loadedBitmaps: List<Bitmap> = ArrayList()
    /**
     * Given to the pager adapter; its size decides whether autoscroll runs at all.
     */
    private var adapterBitmaps: MutableList<Bitmap> = ArrayList()
    private lateinit var newsListener: NewsAdapter.OnNewsClickListener

    /**
     * Page the autoscroll last moved to, shared between timer ticks and changed only on the UI
     * thread through PageAdvancer.
     */
    private var pagerIndex = 0
    private var reversing = false
    private lateinit var viewBanner: View
    /**
     * Null whenever no autoscroll is running, which the attach callback checks before starting
     * one.
     */
    private var timer: Timer? = null

    /**
     * Cancels any running timer first, so at most one timer drives the pager; after initialDelay
     * it ticks every 5000 ms on its own non-daemon thread.
     */
    private fun startTimer(initialDelay: Long) {
        timer?.cancel()
        timer = Timer("banner", false).also {
            it.scheduleAtFixedRate(AutoScrollTask(baseView, this), initialDelay, 5000L)
        }
    }

    fun showNews(news: List<News>) {
        if (news.isNotEmpty()) {
            CoroutineScope(Dispatchers.Default).launch {
                // Only news that have a picture are shown in the banner
                val limitedNews = news.filter {
                    it.pictureGuid.isNullOrEmpty() == false
                }

                // A picture that fails to load becomes a 1x1 bitmap, so bitmap indices stay
                // aligned with limitedNews and with pager.currentItem in the click handler.
                loadedBitmaps =
                    limitedNews.map { ImageLoader.loadBitmap(context, it.pictureGuid) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }
                adapterBitmaps = loadedBitmaps.toMutableList()

                withContext(Dispatchers.Main) {
                    val adapter = NewsBannerPagerAdapter(
                        baseView.context, adapterBitmaps,
                        1f,
                        limitedNews, style
                    )

                    val pager: ViewPagerCustomDuration = baseView.findViewById(R.id.bannerPager)
                    pager.setPageTransformer(false, CarouselPageTransformer())
                    pager.adapter = adapter
                    // Keeps every page alive, so scrolling never rebuilds a page.
                    pager.offscreenPageLimit = adapterBitmaps.size

                    // Runs once: the listener removes itself after copying the pager's measured
                    // size onto the container.
                    pager.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Size the clickable container to the measured pager
                            baseView.findViewById<ConstraintLayout>(R.id.bannerContainer)
                                .layoutParams = ViewGroup.LayoutParams(
                                baseView.findViewById<ViewPagerCustomDuration>(
                                    R.id.bannerPager
                                )
                                    .measuredWidth,
                                baseView.findViewById<ViewPagerCustomDuration>(
                                    R.id.bannerPager
                                ).measuredHeight
                            )
                            baseView.findViewById<ViewPagerCustomDuration>(R.id.bannerPager)
                                .viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                        }
                    })

                    // A tap opens the news of the page the pager currently shows.
                    baseView.findViewById<ConstraintLayout>(R.id.bannerContainer).setOnClickListener {
                        try {
                            newsListener.onClickNews(limitedNews[pager.currentItem])
                        } catch (_: Exception) {
                        }
                    }
                    // Suspends without blocking the main thread, so the first autoscroll step
                    // comes five seconds after the pager is shown.
                    delay(5000)
                    // A single picture needs no scrolling, so no timer is started. A section that is
                    // not attached starts its timer when it is attached.
                    if (adapterBitmaps.size > 1 && baseView.isAttachedToWindow) {
                        // Run the autoscroll code
                        startTimer(0)
                    }
                }
            }
        } else {
            // An empty list hides the whole section; a list where no news has a picture instead
            // gives an empty pager with no timer.
            baseView.visibility = View.GONE
        }
    }

    fun createView(
        context: Context,
        style: Style,
        itemName: String,
        seeAllListener: SectionView.OnSeeAllListener, newsListener: NewsAdapter.OnNewsClickListener,
    ): View {
        this.context = context
        this.style = style
        this.seeAllListener = seeAllListener
        this.itemName = itemName
        this.newsListener = newsListener

        viewBanner =
            BannerSectionBinding.inflate(
                LayoutInflater.from(context)
            ).root

        // baseView is read only after the superclass createView call.
        super.createView(context, style, itemName)

        baseView.findViewById<LinearLayout>(R.id.contentContainer)
            .addView(viewBanner)

        baseView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Starts only if showNews has already loaded more than one picture; the 5000 ms
                // delay matches the wait in showNews.
                if (timer == null && adapterBitmaps.size > 1) startTimer(5000L)
            }

            // Stops the ticks while off screen; setting timer to null lets the next attach start a
            // new one.
            override fun onViewDetachedFromWindow(v: View) {
                timer?.cancel()
                timer = null
            }
        })

        // The banner never offers a see-all link.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility =
            View.GONE

        return baseView
    }

    /**
     * Bounces between the ends: with 3 pictures, index runs 0, 1, 2, 1, 0, 1, and so on. At the
     * last index reversing turns on, and at 0 it turns off before the step.
     */
    private class PageAdvancer(private val section: NewsBannerSection) : Runnable {
        override fun run() {
            if (section.pagerIndex == section.loadedBitmaps.size - 1) {
                section.reversing = true
            }

            if (section.pagerIndex == 0) {
                section.reversing = false
            }

            if (section.reversing) {
                section.pagerIndex--
            } else {
                section.pagerIndex++
            }
            section.baseView.findViewById<ViewPagerCustomDuration>(R.id.bannerPager)
                .setCurrentItem(section.pagerIndex, true)
        }
    }

    /**
     * Runs on the timer thread, so it hands the page change to the UI thread; the view's context
     * must be a MainActivity.
     */
    private class AutoScrollTask(private val view: View, private val section: NewsBannerSection) :
        TimerTask() {
        override fun run() {
            (view.context as MainActivity).runOnUiThread(PageAdvancer(section))
        }
    }

}
