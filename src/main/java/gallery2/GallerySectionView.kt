/*
 * Builds a gallery section. buildView stores its settings, inflates the gallery layout into the
 * section's content container, and then either binds images already in the images list or fetches
 * files from the service. loadFiles keeps only image files not marked deleted, newest upload
 * first, and passes them to bindImages; a failed request or an empty result goes to showEmptyState
 * instead. bindImages fills up to four picture slots, or one random picture in compact layout, and
 * wires the See All click. Both bindImages and showEmptyState forward the section's state to the
 * SeeAllListener. buildView must run before showImages, because the views and listener it sets are
 * lateinit.
 */
package gallery2

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.section2.SectionView
import app.ui2.isValidIndex
import app.util.DateUtils
import app.util.FileUtils
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.App
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.GetFilesByFilterRequest
import com.ralderel.webservice.model.response.FileGallery
import com.ralderel.webservice.model.response.GetFilesByFilterResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends SectionView and uses its context, style, baseView and createView. The images state stays
 * in this instance between buildView and any later showImages call.
 */
class GallerySectionView : SectionView() {

    companion object {
        /**
         * Returns a bare instance; all setup happens in buildView.
         */
        fun create(): GallerySectionView {
            return GallerySectionView()
        }
    }

    interface SeeAllListener {
        /**
         * Receives the whole section state on a click, including the current images list, which
         * may be empty when the click comes from the empty state.
         */
        fun onClickSeeAll(
            images: List<FileGallery>,
            itemName: String,
            filterTypeId: Int?,
            filterFolderId: Long?,
            hideSection: Boolean,
            section: GallerySectionView,
            fileCategoryFilter: Int?
        )
    }

    private lateinit var viewGallery: View
    private lateinit var listenerSeeAll: SeeAllListener
    /**
     * Public and mutable. If it is filled before buildView, the network fetch is skipped.
     */
    var images: MutableList<FileGallery> = ArrayList()
    private var compactLayout: Boolean = false
    private var hideSection: Boolean = false
    private var defaultImageUrl: String? = null
    private var filterTypeId: Int? = null
    private var filterFolderId: Long? = null
    /**
     * Not used by loading or binding here; it is only passed through to the listener.
     */
    var fileCategoryFilter: Int? = null
    private var itemName: String = ""

    /**
     * Runs asynchronously: the request is queued and the results arrive in the callbacks, so
     * images stays empty until onResponse fills it. The account id is parsed from a string
     * resource with toLong, which throws if the string is not numeric.
     */
    private fun loadFiles() {
        // Resetting first keeps a repeated call from appending to an earlier result.
        images = ArrayList()
        App.getInstance().raldeRelService.getFilesByFilter(
            GetFilesByFilterRequest(
                objectType = filterTypeId,
                objectId = filterFolderId,
                accountId = context.getString(R.string.account_id).toLong()
            ).queryMap
        ).enqueue(object : Callback<GetFilesByFilterResponse> {
            override fun onFailure(call: Call<GetFilesByFilterResponse>, t: Throwable) {
                // A network or conversion failure shows the empty state rather than leaving the
                // section blank.
                showEmptyState()
            }

            override fun onResponse(
                call: Call<GetFilesByFilterResponse>,
                response: Response<GetFilesByFilterResponse>
            ) {
                // A missing body, data or fileList counts as no files. For example, Retrofit
                // returns a null body for a non-2xx response.
                if (response.body()?.data?.fileList != null) {

                    // Sorting before filtering keeps images ordered newest first, so slot 1 below
                    // shows the latest upload.
                    for (file in response.body()!!.data!!.fileList!!.sortedWith(UploadDateComparator())) {
                        if (FileUtils.isImageFileName(file.fileName!!) && !file.isDeleted!!) {
                            images.add(file)
                        }
                    }

                    if (images.size > 0) {
                        bindImages()
                    } else {
                        showEmptyState()
                    }
                } else
                    showEmptyState()
            }
        })
    }

    private fun bindImages() {
        // Makes the section visible even when buildView hid it for hideSection.
        baseView.visibility = View.VISIBLE
        if (!images.isEmpty()) {
            viewGallery.findViewById<AppCompatImageView>(R.id.ivDefaultGallery).visibility = View.GONE
            viewGallery.findViewById<ConstraintLayout>(R.id.imagesContainer).visibility = View.VISIBLE
            // Compact layout with 1 image hides See All. Compact layout with 2 or more images, or
            // non-compact layout with any count, shows it.
            if (compactLayout && images.size <= 1) {
                baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
            } else {
                baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
            }
            if (!compactLayout) {
                // Each of the four slots is filled from the matching index or hidden, so with 2
                // images slots 3 and 4 are gone.
                if (isValidIndex(images, 0)) {
                    ImageLoader.loadGalleryImage(
                        viewGallery.context,
                        images[0].fileGuid,
                        viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture1),
                        style,
                        false
                    )
                    // Only the first slot gets a date, parsed from uploadDate and reformatted. The
                    // ?. skips it when tvDate1 is not found in the layout.
                    viewGallery.findViewById<TextView>(R.id.tvDate1)?.text = DateUtils.formatDate(
                        DateUtils.parseDateTime(images[0].uploadDate), "dd-MM-yyyy"
                    )
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture1).visibility = View.VISIBLE
                } else {
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture1).visibility = View.GONE
                }

                if (isValidIndex(images, 1)) {
                    ImageLoader.loadGalleryImage(
                        viewGallery.context,
                        images[1].fileGuid,
                        viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture2),
                        style,
                        false
                    )
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture2).visibility = View.VISIBLE
                } else {
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture2).visibility = View.GONE
                }

                if (isValidIndex(images, 2)) {
                    ImageLoader.loadGalleryImage(
                        viewGallery.context,
                        images[2].fileGuid,
                        viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture3),
                        style,
                        false
                    )
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture3).visibility = View.VISIBLE
                } else {
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture3).visibility = View.GONE
                }
                if (isValidIndex(images, 3)) {
                    ImageLoader.loadGalleryImage(
                        viewGallery.context,
                        images[3].fileGuid,
                        viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture4),
                        style,
                        false
                    )
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture4).visibility = View.VISIBLE
                } else {
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture4).visibility = View.GONE
                }
            } else {
                // With one image there is nothing to pick from, so the index
                // falls back to 0.
                if (isValidIndex(images, 0)) {

                    // Compact layout shows a single randomly picked picture
                    val index: Int = if (images.size - 1 > 0) {
                        // until excludes the size, so with 3 images the index is 0, 1 or 2.
                        val range = 0 until images.size
                        range.random()
                    } else 0

                    // Compact mode uses loadImage, not loadGalleryImage, and only hides slots 2 to
                    // 4, leaving slot 1's visibility as it was.
                    ImageLoader.loadImage(
                        viewGallery.context,
                        images[index].fileGuid,
                        viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture1),
                        style
                    )
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture2).visibility = View.GONE
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture3).visibility = View.GONE
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivGalleryPicture4).visibility = View.GONE
                }
            }
        } else {
            // Reached only through showImages with an empty list, because loadFiles and buildView
            // call bindImages only with a non-empty list.
            showEmptyState()
        }

        // The click is tied to See All visibility, so a compact section with one image gets no
        // listener from here. The listener covers the whole baseView, not just the text.
        val button = baseView.findViewById<TextView>(R.id.tvSeeAll)
        if (button.visibility == View.VISIBLE)
            baseView.setOnClickListener {
                listenerSeeAll.onClickSeeAll(
                    images,
                    itemName,
                    filterTypeId,
                    filterFolderId,
                    hideSection,
                    this@GallerySectionView,
                    fileCategoryFilter
                )
            }
    }

    /**
     * Hides the images container and makes the gallery view itself clickable, so the user can
     * still open the gallery with the current, possibly empty, images.
     */
    private fun showEmptyState() {
        ViewHelper.applyBorder(
            viewGallery.findViewById<ConstraintLayout>(R.id.statesContainer),
            style
        )
        viewGallery.findViewById<ConstraintLayout>(R.id.imagesContainer).visibility = View.GONE
        viewGallery.setOnClickListener {
            listenerSeeAll.onClickSeeAll(
                images,
                itemName,
                filterTypeId,
                filterFolderId,
                hideSection,
                this,
                fileCategoryFilter
            )
        }
    }

    fun buildView(
        listenerSeeAll: SeeAllListener,
        context: Context,
        style: Style,
        itemName: String,
        filterTypeId: Int?,
        filterFolderId: Long?,
        compactLayout: Boolean,
        hideSection: Boolean,
        defaultImageUrl: String?
    ): View {
        // All settings are stored before any lookup, because loadFiles, bindImages and the click
        // listeners read these fields later.
        this.context = context
        this.style = style
        this.listenerSeeAll = listenerSeeAll
        this.compactLayout = compactLayout
        this.hideSection = hideSection
        this.defaultImageUrl = defaultImageUrl
        this.filterTypeId = filterTypeId
        this.filterFolderId = filterFolderId
        this.itemName = itemName


        // Inflated without a parent, then added to contentContainer below.
        viewGallery = LayoutInflater.from(context).inflate(R.layout.gallery_section, null)

        // baseView is first read after this call.
        createView(context, style, itemName)

        val container: LinearLayout = baseView.findViewById(R.id.contentContainer)
        container.addView(viewGallery)

        // Compact or hidden sections show the default image when one is set, otherwise the go-to-gallery button
        if (compactLayout || hideSection) {

            // isNullOrEmpty treats both a null and an empty URL as no default image; then the
            // go-to-gallery button is shown instead.
            if (!defaultImageUrl.isNullOrEmpty()) {
                ImageLoader.loadImage(
                    context,
                    defaultImageUrl,
                    viewGallery.findViewById<AppCompatImageView>(R.id.ivDefaultGallery),
                    style
                )
            } else {
                viewGallery.findViewById<AppCompatImageView>(R.id.ivDefaultGallery).visibility = View.GONE
                viewGallery.findViewById<ConstraintLayout>(R.id.goToGalleryContainer).visibility = View.VISIBLE
                FontCache.applyToTextView(
                    style.header3FontName,
                    style.header3FontSize,
                    viewGallery.findViewById<TextView>(R.id.tvGoToGallery)
                )
                viewGallery.findViewById<TextView>(R.id.tvGoToGallery)
                    .setTextColor(style.getColorForLayout(style.activeElementsColor))
                viewGallery.findViewById<AppCompatImageView>(R.id.link).setColorFilter(
                    style.getColorForLayout(style.activeElementsColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        } else {
            // A non-compact, visible section always shows the go-to-gallery button with the
            // style's header3 font and active color.
            viewGallery.findViewById<AppCompatImageView>(R.id.ivDefaultGallery).visibility = View.GONE
            viewGallery.findViewById<ConstraintLayout>(R.id.goToGalleryContainer).visibility = View.VISIBLE
            FontCache.applyToTextView(
                style.header3FontName,
                style.header3FontSize,
                viewGallery.findViewById<TextView>(R.id.tvGoToGallery)
            )
            viewGallery.findViewById<TextView>(R.id.tvGoToGallery)
                .setTextColor(style.getColorForLayout(style.activeElementsColor))
            viewGallery.findViewById<AppCompatImageView>(R.id.link).setColorFilter(
                style.getColorForLayout(style.activeElementsColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        // Set after both branches, so the label text is the same whichever one ran.
        viewGallery.findViewById<TextView>(R.id.tvGoToGallery).text =
            context.getString(R.string.gallery_go_to_gallery)

        // Hidden only until bindImages runs, which sets baseView visible again.
        if (hideSection) {
            baseView.visibility = View.GONE

        }

        // See All starts hidden; bindImages decides whether to show it.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        // Pre-filled images are bound at once; otherwise they are fetched.
        if (images.isEmpty()) {
            loadFiles()
        } else {
            bindImages()
        }
        // Returned before any fetch completes; the pictures appear later through the callback.
        return baseView
    }

    /**
     * Replaces the list and rebinds. Needs buildView to have run first, since viewGallery and
     * listenerSeeAll are lateinit.
     */
    fun showImages(images: MutableList<FileGallery>) {
        this.images = images
        bindImages()
    }

}
