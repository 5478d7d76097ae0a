/*
 * Turns a list of brands into cards laid out side by side, each sized to a fixed share of the
 * screen width. When the adapter is attached to a RecyclerView it computes the card width,
 * onCreateViewHolder applies that width to each inflated card, and the holder fills in the name,
 * text colour and logo from the brand. A tap on a card reports the brand and the view type given
 * at construction to the supplied listener.
 */
package com.ralderel.fragments.rollerFragment.brandListSection

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.RaldeRelApplication
import com.ralderel.R
import com.ralderel.databinding.BrandItemSectionBinding
import com.ralderel.model.Brand
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils

class BrandListSectionAdapter(var ctx: Context, var brands: List<Brand>, var listener: OnBrandClickListener, var style: Style, var viewType: Int) : RecyclerView.Adapter<BrandListSectionAdapter.BrandsViewHolder>() {

    /**
     * Stays 0 until onAttachedToRecyclerView runs; RecyclerView calls that when the adapter is
     * set, before it creates any holders.
     */
    private var itemWidth = 0
    /**
     * Share of the screen width given to each card; for example, 1080 px × 0.45 = 486 px.
     */
    private var ratio : Float = 0.45F

    inner class BrandsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding : ViewDataBinding? = DataBindingUtil.bind(itemView)
        lateinit var brand: Brand

        fun setData(brand: Brand){
            this.brand = brand
            // This cast also works as a smart cast, so the following lines can use the generated
            // binding fields.
            binding as BrandItemSectionBinding
            binding.textViewBrand.text = AppUtils.getTranslation(brand.name, null)

            // A missing or blank colour falls back to black; a non-blank value must be a string
            // that Color.parseColor accepts, or the call throws.
            if(brand.fontColor != null && !brand.fontColor!!.isBlank())
                binding.textViewBrand.setTextColor(Color.parseColor(brand.fontColor))
            else binding.textViewBrand.setTextColor(ContextCompat.getColor(ctx, R.color.black))


            // Without a logo id the image is hidden, so a recycled card does not keep showing the
            // previous brand's logo.
            if (brand.brandLogoFileGuid != null) {
                binding.imageViewBrand.visibility = View.VISIBLE
                RaldeRelApplication.loadImage(ctx, brand.brandLogoFileGuid, binding.imageViewBrand, 640, style)
            } else binding.imageViewBrand.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandsViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.brand_item_section, parent, false).root
        // Replaces the layout's own width with the screen-based width computed on attach.
        view.layoutParams.width = itemWidth
        return BrandsViewHolder(view as View)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: BrandsViewHolder, position: Int) {
        holder.setData(brands[position])
        holder.itemView.setOnClickListener {
            // Reports the adapter's own viewType property, not the viewType parameter of
            // onCreateViewHolder.
            listener.onBrandClick(brands[position], viewType)
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Resources.getSystem gives the metrics of the whole screen, not the width of the
        // RecyclerView.
        val displayMetrics = Resources.getSystem().displayMetrics
        itemWidth = (displayMetrics.widthPixels * ratio).toInt()
    }

    interface OnBrandClickListener {
        fun onBrandClick(brand: Brand, viewType: Int)
    }
}
