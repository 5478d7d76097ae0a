/*
 * Shows one image in a photo view, loaded either from a file on the device or through ImageLoader
 * with the current style. The screen's background image is also taken from that style.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import app.ui.binding.PhotoViewBinding
import app.util.ImageLoader
import pl.selvario.mylbpro.R
import java.io.File

class ImageZoomFragment : BaseFragment() {
    private var path: String? = null
    private lateinit var binding: PhotoViewBinding

    override fun getBackgroundType(): Int = 0

    override fun getBackgroundImageGuid() = style.backgroundImageGuid

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getHeaderGuidFile(): String? = null

    companion object {
        private val TAG: String = ImageZoomFragment::class.java.simpleName

        /**
         * Only the path and a background type go into the arguments; onCreateView reads the path
         * back.
         */
        fun create(path: String?, backgroundType: Int): ImageZoomFragment {
            val bundle = Bundle().apply {
                putString("KEY_EXTRA_PATH", path)
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            }
            val fragment = ImageZoomFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.image_zoom_fragment, container, false)
        // A path already set on the instance is kept; the arguments are read only when it is null
        // or empty.
        if (path.isNullOrEmpty()) {
            path = arguments?.getString("KEY_EXTRA_PATH")
        }
        // The image is loaded during view creation, with the current style passed along.
        // A path FileUtils.openFile hands over is a downloaded file; anything else is a server file guid.
        val localFile = path?.let { File(it) }?.takeIf { it.isFile }
        // isFile is false for a missing file and for a directory, so those paths, and a null path,
        // all go to ImageLoader.
        if (localFile != null) Glide.with(this).load(localFile).into(binding.photoView)
        else ImageLoader.loadImage(requireContext(), path, binding.photoView, style)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
