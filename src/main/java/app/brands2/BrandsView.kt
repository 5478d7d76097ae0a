/*
 * Builds a titled section that holds a horizontal list of brands and passes brand clicks on to an
 * outer listener. createView must be called first: it stores the context, style, listeners and
 * viewType, puts the list layout into the section container and hides the see-all link. bindBrands
 * then reads those values, and without them it fails on uninitialized lateinit fields. Each
 * bindBrands call creates a new adapter.
 */
package app.brands2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section2.SectionView
import com.ralderel.model.Brand
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class BrandsView : SectionView(), BrandsAdapter.OnBrandClickListener {
    private var viewType = 6
    private lateinit var viewBrandList: View
    lateinit var listener: BrandsAdapter.OnBrandClickListener
    lateinit var seeAllListener: OnSeeAllListener
    lateinit var brandsAdapter: BrandsAdapter


    companion object {
        fun create(): BrandsView {
            return BrandsView()
        }
    }



    fun createView(
        listener: BrandsAdapter.OnBrandClickListener,
        seeAllListener: OnSeeAllListener,
        context: Context,
        style: Style,
        itemName: String,
        viewType: Int
    ): View {
        this.context = context
        this.style = style
        this.listener = listener
        this.seeAllListener = seeAllListener
        this.viewType = viewType
        // Inflated without a parent, so the root's layout attributes are dropped and addView below
        // gives it the container's default params.
        viewBrandList = LayoutInflater.from(context).inflate(R.layout.brands_view, null)
        // baseView is read only after this call.
        super.createView(context, style, itemName)

        val srvView = baseView.findViewById<LinearLayout>(R.id.sectionContainer)
        srvView.addView(viewBrandList)
        val seeAll = baseView.findViewById<TextView>(R.id.tvSeeAll)
        seeAll.visibility = View.GONE
        seeAll.setOnClickListener { seeAllListener.onClickSeeAll(14, itemName) }
        return baseView
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindBrands(brands: MutableList<Brand>) {
        // viewType is handed over as the adapter's sectionId, which is the value onBrandClick
        // reports as its second argument.
        brandsAdapter = BrandsAdapter(context, brands, this, style, viewType)
        // An empty list hides the whole section, including its title.
        if (brands.isEmpty()) {
            baseView.visibility = View.GONE
        }
        // With four or more brands the see-all link appears; with three or fewer it keeps the GONE
        // set in createView.
        if (brands.size > 3) {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
        }
        (viewBrandList.findViewById<View>(R.id.rvBrands) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@BrandsView.context, LinearLayoutManager.HORIZONTAL, false)
            setNestedScrollingEnabled(false)
            adapter = brandsAdapter
            visibility = View.VISIBLE
        }
        brandsAdapter.notifyDataSetChanged()
    }

    override fun onBrandClick(brand: Brand, viewType: Int) {
        // Adapter clicks arrive here and are forwarded unchanged to the listener given to
        // createView.
        listener.onBrandClick(brand, viewType)
    }
}
