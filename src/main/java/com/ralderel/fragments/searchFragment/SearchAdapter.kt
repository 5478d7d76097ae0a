/*
 * Shows each LastSearch as a plain TextView row styled from the given Style. A tap passes that
 * row's phrase to onLastSearchClick.
 */
package com.ralderel.fragments.searchFragment

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.model.LastSearch
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils

/**
 * List of the last search phrases; a tap hands the phrase back to run the search again.
 */
class SearchAdapter(
    private val lastSearches: List<LastSearch>,
    private val style: Style,
    private val listener: OnSearchAdapterClickListener
) : RecyclerView.Adapter<SearchAdapter.LastSearchHolder>() {

    interface OnSearchAdapterClickListener {
        fun onLastSearchClick(lastSearch: String)
    }

    class LastSearchHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastSearchHolder {
        val textView = TextView(parent.context)
        /**
         * Converts 12 dp to pixels; at density 3.0 this gives 36.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        /**
         * RecyclerView needs its own LayoutParams type; MATCH_PARENT makes the whole row width
         * tappable.
         */
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        /**
         * The text colour is set only when the style yields one, so a null keeps the TextView
         * default.
         */
        style.getColorForLayout(style.paragraphFontColor)?.let { textView.setTextColor(it) }
        DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, textView)
        return LastSearchHolder(textView)
    }

    override fun onBindViewHolder(holder: LastSearchHolder, position: Int) {
        // A null phrase shows as empty text and is handed back as an empty string. The listener is
        // set again on each bind because holders are recycled.
        val phrase = lastSearches[position].lastSearch ?: ""
        holder.textView.text = phrase
        holder.textView.setOnClickListener { listener.onLastSearchClick(phrase) }
    }

    override fun getItemCount(): Int = lastSearches.size
}
