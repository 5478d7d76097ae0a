/*
 * Plays one YouTube video full screen and undoes the screen changes when the user goes back.
 * onCreateView unlocks rotation, hides the top bar, turns fullscreen on, shows a progress dialog
 * and then starts the player. When the player is ready, the dialog is hidden and the video from
 * the arguments plays from the start. onBackPressedSupport reverses those changes and locks
 * portrait, and onDestroyView releases the player.
 */
package app.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.YoutubeFragmentBinding
import app.util.ImageLoader
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class YouTubeFragment: BaseFragment(){
    private lateinit var binding: YoutubeFragmentBinding
    private var videoId: String? = null

    companion object{
        private val TAG = YouTubeFragment::class.java.simpleName

        /**
         * The title and background type are stored in the arguments, but only the video id is read
         * back.
         */
        fun create(
            videoId: String?,
            backgroundType: Int,
            fragmentTitle: String?
        ): YouTubeFragment {
            val bundle = Bundle().apply {
                putString("KEY_EXTRA_VIDEO_ID", videoId)
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putString("KEY_EXTRA_FRAGMENT_TITLE", fragmentTitle)
            }
            val fragment = YouTubeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBackgroundType(): Int = 0

    override fun getBackgroundImageGuid() = style.backgroundImageGuid

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getHeaderGuidFile(): String? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressedSupport(): Boolean {
        mainActivity.run {
            showTopBar()
            ImageLoader.setFullscreen(this, false)
            setNavVisible(false)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        return super.onBackPressedSupport()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = YoutubeFragmentBinding.inflate(inflater)
        binding.setStyle(style)
        this.videoId = this.arguments?.getString("KEY_EXTRA_VIDEO_ID")
        // Clearing the orientation lock lets the screen rotate with the device while the player is
        // shown.
        activity?.apply { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
        showProgressDialog()
        mainActivity.run {
            hideTopBar()
            setNavVisible(true)
            ImageLoader.setFullscreen(this, true)
        }
        val playerOptions = IFramePlayerOptions.Builder()
            .controls(1)
            .build()
        // The listener runs once the player is ready. The progress dialog is hidden only when a
        // video id exists, so without one it stays up.
        binding.youtubePlayer.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                videoId?.let{
                    hideProgressDialog()
                    youTubePlayer.loadVideo(it, 0f)
                    youTubePlayer.play()
                }
            }
        }, playerOptions)
        return binding.root
    }

    override fun onDestroyView() {
        // The player is released while the binding still holds it, before the base teardown runs.
        binding.youtubePlayer.release()
        super.onDestroyView()
    }
}
