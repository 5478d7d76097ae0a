/*
 * Shows a list or grid of collectable items with a score counter, over a background taken from a
 * style. newInstance packs the account id, game result and style into the fragment arguments, and
 * onCreate reads them back. onCreateView binds the layout to both the inherited style and the game
 * style. onViewCreated hides the activity's toolbar and then calls initView, which applies the
 * style, fills the RecyclerView and sets the counter text. Tapping an item opens a project or
 * location details screen through MainActivity, depending on the result's object type.
 */
package com.ralderel.fragments.briviZo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.FragmentBriviZoListBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.locationFragment.LocationDetailsFragment
import com.ralderel.fragments.projectFragment.ProjectDetailsFragment
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResult
import org.parceler.Parcels

class BriviZoListFragment : BaseFragment() {
    private lateinit var binding: FragmentBriviZoListBinding
    private lateinit var gameInfo: GetScoreAndCollectItemResult
    private var gameAccountId: Long? = null
    private lateinit var gameStyle: Style

    companion object {

        private const val TAG = "BriviZoListFragment"

        @JvmStatic
        fun newInstance(
            backgroundType: Int,
            title: String,
            gameAccountId: Long,
            gameInfo: GetScoreAndCollectItemResult,
            gameStyle: Style
        ): BriviZoListFragment {
            // The key strings here must match the ones read in onCreate, or the values come back
            // missing when the fragment is recreated. The game result goes in as a Serializable,
            // while the style is wrapped with Parceler so it can be stored as a Parcelable.
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            // The account id, style and game info go into the arguments too, so onCreate reads
            // them back also when the system recreates this fragment.
            args.putLong("KEY_EXTRA_GAME_ID", gameAccountId)
            args.putSerializable("KEY_EXTRA_GAME_INFO", gameInfo)
            args.putParcelable("KEY_EXTRA_GAME_STYLE", Parcels.wrap(gameStyle))
            return BriviZoListFragment().apply {
                arguments = args
            }
        }
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    override fun getBackgroundGuidFile(): String {
        // When the inherited style has no background image guid, this returns an empty string
        // instead of null.
        return style.backgroundImageGuid ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameAccountId = requireArguments().getLong("KEY_EXTRA_GAME_ID")
        // If this argument is missing, the cast of null to a non-null type throws, so this
        // fragment must be created through newInstance.
        gameInfo = requireArguments().getSerializable("KEY_EXTRA_GAME_INFO") as GetScoreAndCollectItemResult
        // This must run before onCreateView, which binds gameStyle to the layout.
        gameStyle = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_GAME_STYLE"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBriviZoListBinding.inflate(inflater)
        binding.style = style
        binding.gameStyle = gameStyle
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        (activity as MainActivity).findViewById<ConstraintLayout>(R.id.rlToolbar).visibility = View.GONE
        // This relies on the binding that onCreateView has already set.
        initView()
    }

    private fun initView() {
        binding.run {
            setStyle()

            // When the result has no items, nothing below runs. The RecyclerView then gets no
            // adapter or layout manager, and the counter text is left unset.
            gameInfo.items?.let {
                // Unscored items first, each group ordered by name
                val sorteByName = it.sortedBy { it.objectName }.sortedBy { it.isScored }.toMutableList()
                // sortedBy keeps equal items in their order, so the second pass keeps the name
                // order inside each group. For example, A scored, B unscored and C scored become
                // B, A, C. A tap is ignored when the object type is neither 7 nor 5, or when the
                // item has no objectId.
                val collectItemAdapter =
                    CollectItemAdapter(sorteByName, gameStyle!!, requireContext(), onClick = { item ->
                        when (gameInfo.gameParameterObjectType) {
                            // Project
                            7 -> item.objectId?.let { projectId ->
                                (activity as MainActivity).addContent(
                                    ProjectDetailsFragment.newInstance(
                                        2,
                                        item.objectName ?: "",
                                        projectId.toInt(),
                                        item.objectName ?: "",
                                        (activity as MainActivity).rollerFragment!!
                                    )
                                )
                            }
                            // Location
                            5 -> item.objectId?.let { locationId ->
                                val location = (activity as MainActivity).databaseHelper.readLocationById(locationId)
                                // If the local database has no location with this id, the tap does
                                // nothing.
                                location?.let {
                                    (activity as MainActivity).addContent(
                                        LocationDetailsFragment.newInstance(
                                            2,
                                            it,
                                            (activity as MainActivity).rollerFragment,
                                            (activity as MainActivity).rollerFragment
                                        )
                                    )
                                }
                            }
                        }

                    })
                rvCollect.adapter = collectItemAdapter
                // A goalViewType of 1 gives a single-column list and 2 gives a grid with three
                // columns. Any other value sets no layout manager, so the RecyclerView lays out no
                // items.
                when (gameInfo.goalViewType) {
                    1 -> rvCollect.layoutManager = LinearLayoutManager(requireContext())
                    2 -> rvCollect.layoutManager = GridLayoutManager(requireContext(), 3)
                }
                // The current score and the goal number are passed, in that order, as the two
                // format arguments of R.string.slash.
                tvCount.text = getString(
                    R.string.slash,
                    gameInfo.currentScore.toString(),
                    gameInfo.goalNumberByType.toString()
                )
            }
        }
    }

    private fun setStyle() {
        binding.run {
            gameStyle?.let { gameStyle ->
                DownloadableFontsUtils.setTextViewFont(
                    gameStyle.briviZoCollectedNumberFontName, gameStyle.briviZoCollectedNumberFontSize,
                    tvCount
                )
                // A background animation takes priority. The image is loaded only when no
                // animation guid is set, and if neither is set the background view is left
                // unchanged.
                gameStyle.briviZoMainBackgroundAnimation?.let { animationGuid ->
                    AppUtils.setAnimationFromFile(
                        gameStyle.getFilename(animationGuid),
                        bgAnimation,
                        requireContext()
                    )
                } ?: run {
                    // The image is loaded into the same bgAnimation view that the animation would
                    // use, and the inherited style is passed along to the loader.
                    gameStyle.briviZoMainBackgroundImage?.let { imageUrl ->
                        RaldeRelApplication.loadImage(
                            requireContext(),
                            imageUrl,
                            bgAnimation,
                            style
                        )
                    }
                }
            }
        }
    }
}
