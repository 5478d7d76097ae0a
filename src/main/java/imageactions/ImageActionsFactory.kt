package imageactions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.base.ImageZoomFragment
import com.ralderel.webservice.model.response.FileGallery

/**
 * Builds the screen that shows one gallery picture full size. The listener hears
 * refreshOnResume when that screen is destroyed, so the gallery can refresh what it shows.
 */
object ImageActionsFactory {

    interface ImageActionsListener {
        fun refreshOnResume()
    }

    /**
     * Shows [path] when given, else the file of [image]. [images] is the gallery the picture
     * belongs to.
     */
    fun create(
        path: String?,
        image: FileGallery?,
        images: List<FileGallery>,
        backgroundType: Int,
        listener: ImageActionsListener?
    ): Fragment {
        val fragment = ImageZoomFragment.create(path ?: image?.fileGuid, backgroundType)
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) listener?.refreshOnResume()
        })
        return fragment
    }
}
