/*
 * Builds a register banner section on top of SectionView's base layout. createRegisterView
 * inflates the base and register views, then loadImages decodes up to three stored style images
 * into a ViewPager and starts a timer that pages back and forth through them every four seconds.
 * The timer is cancelled when the section's root view leaves the window and restarted when it
 * returns. Tapping the banner logs an event and reports to the see-all listener.
 */
package app.banner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.adapters.BannerPagerAdapter
import app.adapters.CarouselPageTransformer
import app.section2.SectionView
import com.ralderel.utils.FileUtils
import app.ui2.logAnalyticsEvent

import com.ralderel.MainActivity
import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration
import com.ralderel.model.Style

import java.io.File
import java.util.Timer

import kotlin.concurrent.fixedRateTimer

import pl.selvario.mylbpro.R

class BannerSectionView : SectionView() {
    /**
     * The factory only returns a fresh instance, and each instance owns its own timer and paging
     * position.
     */
    companion object BannerSectionViewFactory{
        fun create():BannerSectionView {
            return BannerSectionView()
        }
    }
    lateinit var seeAllListener: SectionView.OnSeeAllListener
    /**
     * Holds decoded bitmaps in the order image 1, 2, 3, skipping any style slot whose guid is
     * null, so its size is 0 to 3.
     */
    private lateinit var images:MutableList<Bitmap>
    /**
     * reversing and currentIndex together hold the ping-pong paging state and survive timer
     * restarts, so paging resumes where it stopped after the view is reattached.
     */
    private var reversing=false
    private var currentIndex=0
    /**
     * Non-null only while a timer runs; every cancel is paired with setting it to null, so a new
     * timer is never started while one is held here.
     */
    private var bannerTimer: Timer? = null
    fun createRegisterView(context: Context, style: Style, itemName: String, seeAllListener: SectionView.OnSeeAllListener): View {
        this.context=context
        this.style=style
        this.seeAllListener=seeAllListener
        this.itemName=itemName

        val inflater = LayoutInflater.from(context)
        viewRegister = inflater.inflate(R.layout.register_section, null)
        // createView replaces baseView, so it must run before any lookup on baseView here; it also
        // reassigns context and style from the same arguments.
        createView(context,style,itemName)
        (baseView.findViewById<LinearLayout>(R.id.sectionContent)).addView(viewRegister)
        // The register section has no see-all link; clicks reach the listener through the banner
        // instead.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility=View.GONE

        // Must come after createView because it finds the pager and frame inside baseView.
        loadImages()
        return baseView

    }
    private fun loadImages() {
        images= mutableListOf()
        style.unregisterImage1Guid?.let {
            images.add(
                BitmapFactory.decodeFile(File(context.filesDir, FileUtils.getFilename(null, it)!!).absolutePath)
            )
        }
        style.unregisterImage2Guid?.let {
            images.add(
                BitmapFactory.decodeFile(File(context.filesDir, FileUtils.getFilename(null, it)!!).absolutePath)
            )
        }
        style.unregisterImage3Guid?.let {
            images.add(
                BitmapFactory.decodeFile(File(context.filesDir, FileUtils.getFilename(null, it)!!).absolutePath)
            )
        }
        val adapter = BannerPagerAdapter(context, images, 1f)
        baseView.findViewById<ViewPagerCustomDuration>(R.id.bannerViewPager).setPageTransformer(false,  CarouselPageTransformer())
        baseView.findViewById<ViewPagerCustomDuration>(R.id.bannerViewPager).adapter=adapter
        baseView.findViewById<View>(R.id.bannerViewFrame).visibility=View.VISIBLE
        // An offscreen limit equal to the image count keeps every banner page built, so paging
        // back does not recreate pages.
        baseView.findViewById<ViewPagerCustomDuration>(R.id.bannerViewPager).offscreenPageLimit=images.size
        
        baseView.findViewById<ConstraintLayout>(R.id.bannerLayout).setOnClickListener { onBannerClick(it) }
        
        // Pages back and forth between the first and the last banner
        bannerTimer?.cancel()
        bannerTimer = null
        // The timer ticks on a background thread with no initial delay and then every 4000 ms; the
        // view work is posted to the UI thread through MainActivity, so context must be that
        // activity.
        fun startBannerTimer(): Timer = fixedRateTimer("banner", false, 0L, 4000L) {
            (context as MainActivity).runOnUiThread {
                // Direction flips at the ends; with three images the index runs 0, 1, 2, 1, 0, 1,
                // and the first tick already moves from 0 to 1.
                if (currentIndex == images.size - 1) {
                    reversing = true
                }
                if (currentIndex == 0) {
                    reversing = false
                }
                currentIndex = if (reversing) {
                    currentIndex-1
                } else {
                    currentIndex + 1
                }
                baseView.findViewById<ViewPagerCustomDuration>(R.id.bannerViewPager).setCurrentItem(currentIndex, true)
                adapter.notifyDataSetChanged()
            }
        }
        bannerTimer = startBannerTimer()
        // Captures the current root so the listener acts only while baseView still points at it; a
        // later createView leaves this listener inert.
        val bannerView = baseView
        bannerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Restarts only when no timer is held, so reattaching after a detach resumes
                // paging without doubling timers.
                if (bannerView === baseView && bannerTimer == null) {
                    bannerTimer = startBannerTimer()
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                if (bannerView === baseView) {
                    bannerTimer?.cancel()
                    bannerTimer = null
                }
            }
        })
    }
    private fun onBannerClick(v: View?) {
        logAnalyticsEvent("register_banner")
        // Reports the fixed section position 19 with the section's item name to the listener
        // passed to createRegisterView.
        seeAllListener.onClickSeeAll(19, itemName)
    }
    private lateinit var viewRegister: View
    private var itemName: String = ""
}
