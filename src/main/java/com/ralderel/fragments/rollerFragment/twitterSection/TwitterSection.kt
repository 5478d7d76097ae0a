package com.ralderel.fragments.rollerFragment.twitterSection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils

/**
 * Section showing the guest's Twitter account; a tap opens the account's profile page.
 * Hidden until initializeTwitter gives it an account name.
 */
class TwitterSection : BaseSection() {

    private lateinit var tvAccount: TextView

    /** Receiver type of the section's clicks in the roller. */
    interface OnLbprostoClickListener

    fun prepareTwitterView(
        context: Context,
        style: Style,
        listener: OnLbprostoClickListener,
        itemName: String
    ): View {
        prepareBaseView(context, style, itemName)
        tvAccount = TextView(context)
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        tvAccount.setPadding(padding, padding, padding, padding)
        style.getColorForLayout(style.paragraphFontColor)?.let { tvAccount.setTextColor(it) }
        DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, tvAccount)
        baseView.findViewById<LinearLayout>(R.id.llContainer).addView(tvAccount)
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        baseView.visibility = View.GONE
        return baseView
    }

    /**
     * Shows "@account" and opens https://twitter.com/account on a tap. A null or blank account
     * leaves the section hidden.
     */
    fun initializeTwitter(activity: MainActivity, twitterAccount: String?) {
        if (twitterAccount.isNullOrBlank()) {
            baseView.visibility = View.GONE
            return
        }
        tvAccount.text = "@$twitterAccount"
        baseView.visibility = View.VISIBLE
        baseView.setOnClickListener {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/$twitterAccount")))
        }
    }

    companion object Factory {
        fun create(): TwitterSection = TwitterSection()
    }
}
