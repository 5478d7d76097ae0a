/*
 * Builds a titled, horizontally scrolling strip of brands for the roller screen and passes brand
 * taps on to another listener. prepareBaseBrandListView must run first: it stores the context,
 * style, listeners and view type, and inflates the views that prepareBrands later fills with an
 * adapter. Taps travel from the adapter to this section, which forwards them to the stored
 * listener.
 */
package com.ralderel.fragments.rollerFragment.brandListSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.R
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Brand
import com.ralderel.model.Style

class BrandListSection : BaseSection(), BrandListSectionAdapter.OnBrandClickListener {

    lateinit var brandsAdapter: BrandListSectionAdapter
    lateinit var listener: BrandListSectionAdapter.OnBrandClickListener
    lateinit var seeAllListener: OnClickSeeAllInterface
    private lateinit var viewBrandList: View
    /**
     * Holds a default only until prepareBaseBrandListView replaces it; the adapter receives this
     * value and returns it with every click.
     */
    private var viewType = 6

    companion object Factory {
        fun create() : BrandListSection = BrandListSection()
    }

    fun prepareBaseBrandListView(
        listener: BrandListSectionAdapter.OnBrandClickListener,
        seeAllListener : OnClickSeeAllInterface,
        context: Context,
        style: Style,
        itemName : String,
        viewType: Int
    ): View {
        this.context = context
        this.style = style
        this.listener = listener
        this.seeAllListener = seeAllListener
        this.viewType = viewType

        val inflater = LayoutInflater.from(context)
        // Kept in a field because prepareBrands later looks up the RecyclerView inside this view.
        viewBrandList = inflater.inflate(R.layout.brands_view, null)
        prepareBaseView(context, style, itemName)


        // baseView is read only after prepareBaseView has run, and the brand view is added into
        // its llContainer.
        val container = baseView.findViewById<LinearLayout>(R.id.llContainer)
        container.addView(viewBrandList)

        val tvSeeAll = baseView.findViewById<TextView>(R.id.tvSeeAll)
        // The See all label starts hidden and prepareBrands shows it only for long lists; a tap
        // reports the brand-list section type together with the item name.
        tvSeeAll.visibility = View.GONE
        tvSeeAll.setOnClickListener {
            seeAllListener.onClickSeeAll(RollerFragment.SECTION_TYPE_BRAND_LIST, itemName)
        }

        return baseView
    }

    fun prepareBrands(brands: List<Brand>) {
        // Needs prepareBaseBrandListView to have run, because context, style, viewType and
        // viewBrandList come from it; the section passes itself as the click listener.
        brandsAdapter = BrandListSectionAdapter(context, brands, this, style, this.viewType)

        // Example: four brands show See all, while three or fewer keep it hidden.
        if(brands.size > 3){
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
        }

        val rvOfferNews : RecyclerView = viewBrandList.findViewById(R.id.rvBrands)
        rvOfferNews.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With nested scrolling off, this horizontal list does not pass its scroll events up to an
        // enclosing scrolling parent.
        rvOfferNews.isNestedScrollingEnabled = false
        rvOfferNews.adapter = brandsAdapter
        brandsAdapter.notifyDataSetChanged()
    }

    /**
     * Forwards the click unchanged to the listener set in prepareBaseBrandListView; because
     * listener is lateinit, a call before that throws.
     */
    override fun onBrandClick(brand: Brand, viewType: Int) {
        listener.onBrandClick(brand, viewType)
    }
}
