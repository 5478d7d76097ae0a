/*
 * Shows a horizontal row of brand cards, each with the brand's localized name and, when the brand
 * has a logo file, that logo loaded through ImageLoader. Card sizes come from the device screen
 * width. They are computed when the adapter is attached to its RecyclerView, which happens before
 * any holder is created. Each bind resets the card's layout params and click handler. A click
 * reports the brand together with the sectionId given at construction.
 */
package app.brands2

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding6
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.model.Brand
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class BrandsAdapter(
    val ctx: Context,
    private val brands: MutableList<Brand>,
    private val listener: OnBrandClickListener,
    val style: Style,
    private val sectionId: Int
) : RecyclerView.Adapter<BrandsAdapter.ViewHolder>() {
    /**
     * Both sizes stay 0 until onAttachedToRecyclerView runs; a screen 1080 px wide gives 356 for
     * each (1080 × 0.33 = 356.4, truncated).
     */
    private var itemWidth = 0
    private var itemHeight = 0
    private var imageAspectRatio = 0.45f

    interface OnBrandClickListener {
        fun onBrandClick(brand: Brand, viewType: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind casts this binding to CardItemBinding6, so the inflated layout must produce that
         * binding class or the cast throws.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
        lateinit var brand: Brand

        fun bind(brand: Brand) {
            this.brand = brand

            (binding as CardItemBinding6).titleText!!.text = ViewHelper.localizeText(brand.name, null)
            if (brand.brandLogoFileGuid != null) {
                binding.iconImage!!.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    ctx,
                    brand.brandLogoFileGuid,
                    binding.iconImage!!,
                    720,
                    style
                )
            } else {
                // Holders are recycled, so without this a brand with no logo would still show the
                // previous brand's logo.
                binding.iconImage!!.visibility = View.GONE
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.brand_item_section, parent, false
        )
        val view = binding.root

        // onBindViewHolder replaces the item's layout params, so this width holds only until the
        // first bind.
        view.layoutParams.width = itemWidth

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.height = itemHeight
        val sizeView = holder.itemView.findViewById<AppCompatImageView>(R.id.brandImage)
        sizeView?.layoutParams = lp
        val margin = 7
        // The copy keeps WRAP_CONTENT width and itemHeight height and then adds 7 px side margins,
        // so each bound card is as tall as the attach-time height and as wide as its content.
        val lp1 = ViewGroup.MarginLayoutParams(lp)
        lp1.setMargins(margin, 0, margin, 0)
        holder.itemView.layoutParams = lp1
        // brands is the caller's list, not a copy, so getItemCount and the click handler read it
        // as it stands at that moment.
        holder.bind(brands[position])
        holder.itemView.setOnClickListener {
            listener.onBrandClick(brands[position], sectionId)
        }

    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = displayMetrics.widthPixels
        itemHeight = (screenWidth * 0.33f).toInt()
        itemWidth = ((screenWidth * 0.33) ).toInt()
    }
}
