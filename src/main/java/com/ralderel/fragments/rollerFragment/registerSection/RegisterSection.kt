/*
 * Builds the register section of the roller screen by putting an inflated register layout with a
 * banner pager into the base view from BaseSection. prepareRegister stores the context, style,
 * item name and listener, then initPagerView decodes up to three styled images from app storage
 * into that pager. A background timer turns the banner every four seconds on the UI thread, and a
 * detach listener stops it. Taps on the clickable area go to the listener as a register section
 * event.
 */
package com.ralderel.fragments.rollerFragment.registerSection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralderel.MainActivity
import com.ralderel.R
import app.adapters.BannerPagerAdapter
import com.ralderel.compontent.banerViewPager.ViewPagerCustomDuration
import com.ralderel.compontent.banerViewPager.ViewPagerFadeTransformer
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Style

import java.io.File

import kotlin.concurrent.timer

class RegisterSection() : BaseSection() {
    lateinit var images: MutableList<Bitmap>
    lateinit var seeAllListener: OnClickSeeAllInterface
    var itemName: String = ""
    /**
     * Next page index for the banner timer; it advances after each tick and goes back to 1 once it
     * passes images.size.
     */
    var currentPosition = 0
    var isFinish = false

    private lateinit var viewRegister: View

    /**
     * The fields are set before prepareBaseView and initPagerView because both read context and
     * style; returns the base view with the register layout added to its llContainer.
     */
    fun prepareRegister(
        context: Context,
        style: Style,
        itemName: String,
        seeAllListener: OnClickSeeAllInterface
    ): View {
        this.context = context
        this.style = style
        this.seeAllListener = seeAllListener
        this.itemName = itemName
        val inflater = LayoutInflater.from(context)
        viewRegister = inflater.inflate(R.layout.register_section, null)
        prepareBaseView(context, style, itemName)
        val llContainer: LinearLayout = baseView.findViewById(R.id.llContainer) as LinearLayout
        llContainer.addView(viewRegister)

        (baseView.findViewById(R.id.tvSeeAll) as TextView).visibility = View.GONE
        initPagerView()

        return baseView
    }

    companion object Factory {
        fun create(): RegisterSection = RegisterSection()
    }

    private fun initPagerView() {
        images = mutableListOf()
        // Each unregister image guid that is set adds one bitmap in order, so images holds zero to
        // three entries; a guid whose getFilename is null throws at the !!.
        style.unregisterImage1Guid?.let {
            images.add(
                BitmapFactory.decodeFile(
                    File(
                        context.filesDir,
                        style.getFilename(it)!!
                    ).absolutePath
                )
            )
        }
        style.unregisterImage2Guid?.let {
            images.add(
                BitmapFactory.decodeFile(
                    File(
                        context.filesDir,
                        style.getFilename(it)!!
                    ).absolutePath
                )
            )
        }
        style.unregisterImage3Guid?.let {
            images.add(
                BitmapFactory.decodeFile(
                    File(
                        context.filesDir,
                        style.getFilename(it)!!
                    ).absolutePath
                )
            )
        }
        val adapter: BannerPagerAdapter = BannerPagerAdapter(context, images, 1.0f)
        (baseView.findViewById(R.id.viewPager) as ViewPagerCustomDuration).setPageTransformer(
            false,
            ViewPagerFadeTransformer()
        )
        (baseView.findViewById(R.id.viewPager) as ViewPagerCustomDuration).adapter = adapter
        (baseView.findViewById(R.id.viewPager) as ViewPagerCustomDuration).offscreenPageLimit =
            images.size

        (baseView.findViewById(R.id.clClickableRegister) as ConstraintLayout).setOnClickListener {
            seeAllListener.onClickSeeAll(RollerFragment.SECTION_TYPE_REGISTER, itemName)
        }

        // Advances the banner every 4 seconds on the UI thread until the section leaves the window
        val bannerTimer = timer(name = "banner", initialDelay = 0, period = 4000) {
            (context as MainActivity).runOnUiThread {
                // With three images the ticks pass 0, 1, 2, 3; the index then becomes 4, which is
                // over 3, so it goes back to 1 and the cycle runs 1, 2, 3 again.
                if (currentPosition > images.size) {
                    currentPosition = 1
                }
                (baseView.findViewById(R.id.viewPager) as ViewPagerCustomDuration).setCurrentItem(
                    currentPosition++,
                    true
                )
            }
        }
        baseView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Cancelling on detach ends the timer thread; the attach callback is empty, so a view
            // that is attached again gets no new timer.
            override fun onViewDetachedFromWindow(v: View) = bannerTimer.cancel()
        })
    }
}
