/*
 * Shows gallery pictures in a RecyclerView. Each row holds up to seven pictures from one inner
 * list, loaded into its image views, and positions 0 and 4 get an upload-date label the first time
 * their date is seen. All rows share adapter-wide state: the selecting flag, the set of checked
 * pictures and the date-to-picture map. A recycled holder restores its check boxes and labels from
 * that state on every bind. A long press, wired only when selectable is false, toggles selection
 * mode, empties the checks when entering it, redraws every row and checks the pressed picture.
 * Taps and check changes are forwarded to the GalleryListener.
 */
package gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StyleSettingsBinding
import app.ui2.isValidIndex
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.FileGallery
import pl.selvario.mylbpro.R

/**
 * images holds one inner list per row, and only the first seven entries of each inner list are
 * shown. Context is used for image loading.
 */
class GalleryAdapter(
    private var context: Context,
    private var images: List<List<FileGallery>>,
    val style: Style,
    val listener: GalleryListener,
    val selectable: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-wide selection mode shared by every holder. bind() shows or hides check boxes from
     * it, and only onLongClick flips it.
     */
    private var selecting = false

    /**
     * Formatted dates (dd-MM-yyyy) already given a label, each with the picture that shows it. A
     * date is never removed here, and other pictures of that date hide their labels.
     */
    private val dateOwners = mutableMapOf<String, FileGallery>()
    /**
     * Pictures ticked in any row. They are kept here rather than in the views so that a recycled
     * holder can restore its boxes in bindCheckBox. Entries are added and removed only by the
     * check-box change listeners.
     */
    private val checkedImages = mutableSetOf<FileGallery>()

    /**
     * Receives selection, check and click events from the gallery items.
     */

    interface GalleryListener {
        // Called twice per long press: first with the mode before the toggle, then with the mode
        // after it.
        fun onSelectionChanged(state: Boolean)
        fun onPictureChecked(image: FileGallery, state: Boolean)
        fun onPictureClicked(image: FileGallery)
    }

    override fun getItemCount(): Int {
        // One item per inner list, so three inner lists give three rows, however many pictures
        // each holds.
        return images.size
    }

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnLongClickListener {

        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        /**
         * Shows the box's stored state for the picture, then reports later changes. Change
         * listeners also fire for checks set in code, as in clearCheckboxes and onLongClick, not
         * only for user taps.
         */
        private fun bindCheckBox(box: CompoundButton, image: List<FileGallery>, index: Int) {
            // The listener is detached first so that setting the restored state below does not
            // add, remove or report the picture as if it had been ticked.
            box.setOnCheckedChangeListener(null)
            // An index past the row's end leaves the box unchecked. For a row of three pictures,
            // boxes 4 to 7 are always off.
            box.isChecked = isValidIndex(image, index) && checkedImages.contains(image[index])
            box.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkedImages.add(image[index]) else checkedImages.remove(image[index])
                listener.onPictureChecked(image[index], isChecked)
            }
        }

        /** A date that fails to parse hides the label, and the picture is still shown. */
        private fun showDate(label: TextView, picture: FileGallery) {
            try{
                val date = DateUtils.parseDateTime(picture.uploadDate)
                val formattedDate = DateUtils.formatDate(date, "dd-MM-yyyy")

                // getOrPut stores this picture as owner when the date is new and returns the
                // stored owner otherwise. The identity check lets the owner keep its label when
                // its row is bound again. Example: pictures A and B share a day and A is bound
                // first, so A's label is visible and B's is gone.
                if(dateOwners.getOrPut(formattedDate) { picture } === picture) {
                    label.text = formattedDate
                    label.visibility = View.VISIBLE
                }else{
                    label.visibility = View.GONE
                }
            }catch (e:Exception){
                e.printStackTrace()
                label.visibility = View.GONE
            }
        }
        /*
        Checkbox handling
         */
        private fun clearCheckboxes() {
            (binding as StyleSettingsBinding).apply {
                // Each assignment fires that box's change listener when its state changes. Checked
                // pictures in this row are therefore removed from checkedImages and reported as
                // unchecked.
                checkBox1.isChecked = false
                checkBox2.isChecked = false
                checkBox3.isChecked = false
                checkBox4.isChecked = false
                checkBox5.isChecked = false
                checkBox6.isChecked = false
                checkBox7.isChecked = false
            }
        }

        /**
         * Boxes follow their picture. With state true, a box shows only where its image view is
         * visible, so callers must set image visibility first. With false, all seven are hidden
         * but keep their space.
         */
        private fun updateCheckboxVisibility(state: Boolean) {
            (binding as StyleSettingsBinding).apply {
                if (state) {
                    checkBox1.visibility =
                        if (imageView1.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
                    checkBox2.visibility =
                        if (imageView2.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
                    checkBox3.visibility =
                        if (imageView3.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
                    checkBox4.visibility =
                        if (imageView4.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
                    checkBox5.visibility = if (imageView5.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
                    checkBox6.visibility =
                        if (imageView6.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
                    checkBox7.visibility = if (imageView7.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
                } else {
                    checkBox1.visibility = View.INVISIBLE
                    checkBox2.visibility = View.INVISIBLE
                    checkBox3.visibility = View.INVISIBLE
                    checkBox4.visibility = View.INVISIBLE
                    checkBox5.visibility = View.INVISIBLE
                    checkBox6.visibility = View.INVISIBLE
                    checkBox7.visibility = View.INVISIBLE
                }
            }

        }

        override fun onLongClick(v: View?): Boolean {

            (binding as StyleSettingsBinding).apply {
                // Both full refreshes rebind every row, so the other rows pick up the new
                // selecting value and checkedImages through bind().
                notifyDataSetChanged()
                // A new selection starts empty: the boxes are cleared before the listener empties
                // its own list, so an earlier selection's pictures are not reported into it.
                if (!selecting) {
                    checkedImages.clear()
                    clearCheckboxes()
                }
                listener.onSelectionChanged(selecting)
                listener.onSelectionChanged(!selecting)
                selecting = !selecting
                updateCheckboxVisibility(!selecting)
                notifyDataSetChanged()
                // Toggles the box of the pressed image view, whose change listener then records
                // and reports it. Example: a first long press on imageView3 clears the selection,
                // turns selection on and leaves picture index 2 as the only checked one.
                if (v != null) {
                    when (v.id) {
                        imageView1.id -> checkBox1.isChecked = !checkBox1.isChecked
                        imageView2.id -> checkBox2.isChecked = !checkBox2.isChecked
                        imageView3.id -> checkBox3.isChecked = !checkBox3.isChecked
                        imageView4.id -> checkBox4.isChecked = !checkBox4.isChecked
                        imageView5.id -> checkBox5.isChecked = !checkBox5.isChecked
                        imageView6.id -> checkBox6.isChecked = !checkBox6.isChecked
                        imageView7.id -> checkBox7.isChecked = !checkBox7.isChecked
                    }
                }
            }

            // Returning true consumes the long press, so the same view's click listener does not
            // also fire.
            return true
        }

        /**
         * The function to bind gallery images to the ViewHolder
         */
        fun bind(image: List<FileGallery>) {

            (binding as StyleSettingsBinding).apply {
                style = this@GalleryAdapter.style

                // Picture 1

                if (isValidIndex(image, 0)) {

                    // Every picture is loaded at size 720 with the cache enabled. Only positions 0
                    // and 4 also get a date label, in textView1 and textView2.
                    ImageLoader.loadImage(context, image[0].fileGuid, imageView1, 720, style, useCache = true)

                    showDate(textView1, image[0])

                    imageView1.visibility = View.VISIBLE
                }else{
                    imageView1.visibility = View.GONE
                }

                // Picture 2

                if (isValidIndex(image, 1)) {

                    ImageLoader.loadImage(context, image[1].fileGuid, imageView2, 720, style, useCache = true)

                    imageView2.visibility = View.VISIBLE

                }else{
                    imageView2.visibility = View.GONE
                }

                // Picture 3

                if (isValidIndex(image, 2)) {

                    ImageLoader.loadImage(context, image[2].fileGuid, imageView3, 720, style, useCache = true)

                    imageView3.visibility = View.VISIBLE

                }else{
                    imageView3.visibility = View.GONE
                }

                // Picture 4

                if (isValidIndex(image, 3)) {

                    ImageLoader.loadImage(context, image[3].fileGuid, imageView4, 720, style, useCache = true)

                    imageView4.visibility = View.VISIBLE

                }else{
                    imageView4.visibility = View.GONE
                }

                // Picture 5

                if (isValidIndex(image, 4)) {

                    ImageLoader.loadImage(context, image[4].fileGuid, imageView5, 720, style, useCache = true)

                    showDate(textView2, image[4])

                    imageView5.visibility = View.VISIBLE

                }else{
                    imageView5.visibility = View.GONE
                    // Hidden along with the picture so that a recycled row with fewer than five
                    // pictures does not keep the previous row's label.
                    textView2.visibility = View.GONE
                }

                // Picture 6

                if (isValidIndex(image, 5)) {

                    ImageLoader.loadImage(context, image[5].fileGuid, imageView6, 720, style, useCache = true)

                    imageView6.visibility = View.VISIBLE

                }else{
                    imageView6.visibility = View.GONE
                }

                // Picture 7

                if (isValidIndex(image, 6)) {
                    ImageLoader.loadImage(context, image[6].fileGuid, imageView7, 720, style, useCache = true)

                    imageView7.visibility = View.VISIBLE

                }else{
                    imageView7.visibility = View.GONE
                }

                // Runs after all seven image visibilities are set, because it reads them. In
                // selection mode it shows boxes only beside pictures that are present.
                updateCheckboxVisibility(selecting)
                // Click handling

                imageView1.setOnClickListener {
                    // A tap hides this row's boxes before reporting the picture. The index lookup
                    // relies on a gone view receiving no clicks, since each image view is visible
                    // only when its index is valid.
                    updateCheckboxVisibility(false)
                    listener.onPictureClicked(image[0])
                }
                imageView2.setOnClickListener {
                    updateCheckboxVisibility(false)
                    listener.onPictureClicked(image[1])
                }
                imageView3.setOnClickListener {
                    updateCheckboxVisibility(false)
                    listener.onPictureClicked(image[2])
                }
                imageView4.setOnClickListener {
                    updateCheckboxVisibility(false)
                    listener.onPictureClicked(image[3])
                }
                imageView5.setOnClickListener {
                    updateCheckboxVisibility(false)
                    listener.onPictureClicked(image[4])
                }
                imageView6.setOnClickListener {
                    updateCheckboxVisibility(false)
                    listener.onPictureClicked(image[5])
                }
                imageView7.setOnClickListener {
                    updateCheckboxVisibility(false)
                    listener.onPictureClicked(image[6])
                }

                // Bound after the image views so each box is restored from checkedImages for this
                // row's pictures, whatever the holder showed before.
                bindCheckBox(checkBox1, image, 0)
                bindCheckBox(checkBox2, image, 1)
                bindCheckBox(checkBox3, image, 2)
                bindCheckBox(checkBox4, image, 3)
                bindCheckBox(checkBox5, image, 4)
                bindCheckBox(checkBox6, image, 5)
                bindCheckBox(checkBox7, image, 6)

                // Both date labels use the style's paragraph font name and size.
                FontCache.applyToTextView(
                    this@GalleryAdapter.style.paragraphFontName,
                    this@GalleryAdapter.style.paragraphFontSize,
                    textView1
                )
                FontCache.applyToTextView(
                    this@GalleryAdapter.style.paragraphFontName,
                    this@GalleryAdapter.style.paragraphFontSize,
                    textView2
                )

                // Long-press selection is wired only when selectable is false.
                if (!selectable) {
                    imageView1.setOnLongClickListener(this@GalleryViewHolder)
                    imageView2.setOnLongClickListener(this@GalleryViewHolder)
                    imageView3.setOnLongClickListener(this@GalleryViewHolder)
                    imageView4.setOnLongClickListener(this@GalleryViewHolder)
                    imageView5.setOnLongClickListener(this@GalleryViewHolder)
                    imageView6.setOnLongClickListener(this@GalleryViewHolder)
                    imageView7.setOnLongClickListener(this@GalleryViewHolder)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        val galleryViewHolder = holder as GalleryViewHolder
        galleryViewHolder.bind(images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The item_gallery layout yields a StyleSettingsBinding. bind() in the holder relies on
        // this to cast its own binding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_gallery, parent, false)
        // The holder builds its own binding from this root view, which it later casts to
        // StyleSettingsBinding.
        return GalleryViewHolder(binding.root)
    }

}
