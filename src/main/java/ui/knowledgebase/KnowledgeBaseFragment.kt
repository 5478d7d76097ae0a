/*
 * Builds a screen of knowledge base sections, each with a heading, a divider, a four-column tile
 * grid and a list, styled from the base fragment's style. newInstance stores the sections in the
 * arguments bundle, and onCreate reads them back into the sections field. onCreateView must run
 * first because it creates the binding; onViewCreated then makes sure a listener exists and adds
 * one inflated view per section to the container. Clicks from both adapters come back through the
 * adapter callbacks and are handed on to that listener.
 */
package ui.knowledgebase

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.binding.KnowledgeBaseFragmentBinding
import app.util.FontCache
import com.ralderel.model.AppButton
import com.ralderel.model.AppComponentSection
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import forms.tiles.FormsTilesFragment
import forms.tiles.TilesAdapter
import pl.selvario.mylbpro.R
import ui.wideudf.UdfListAdapter

class KnowledgeBaseFragment: BaseFragment(), TilesAdapter.Listener, UdfListAdapter.UdfActionListener {

    private lateinit var binding: KnowledgeBaseFragmentBinding

    private var title: String? = null

    /**
     * Empty until onCreate reads the arguments; if the list is empty, the container gets no
     * section views.
     */
    private var sections: List<AppComponentSection> = emptyList()

    /**
     * Set by newInstance; a screen the system recreated takes the main activity's roller, which
     * every caller passes, when its view is made.
     */
    lateinit var listener: FormsTilesFragment.Listener

    companion object {
        private val TAG = KnowledgeBaseFragment::class.java.simpleName

        /**
         * The sections are copied into an ArrayList because putSerializable needs a Serializable
         * value, and a plain List type does not guarantee that.
         */
        fun newInstance(backgroundType: Int, title: String, sections: List<AppComponentSection>, listener: FormsTilesFragment.Listener): KnowledgeBaseFragment {
            val args = Bundle().apply {
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putString("KEY_EXTRA_FRAGMENT_TITLE", title)
                putSerializable("KEY_EXTRA_SECTIONS", ArrayList(sections))
            }
            // The background type, title and sections go into arguments (onCreate reads the
            // sections back); title and listener are also set directly on the new instance.
            return KnowledgeBaseFragment().apply {
                arguments = args
                setTitle(title)
                this.listener = listener
            }
        }

        /**
         * Private extension helpers, so only the companion sets these private fields from outside
         * an instance.
         */
        private fun KnowledgeBaseFragment.setTitle(title: String) {
            this.title = title
        }

        private fun KnowledgeBaseFragment.setSections(sections: List<AppComponentSection>) {
            this.sections = sections
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast relies on newInstance having stored an ArrayList; a fragment made any
        // other way has no such key, and requireArguments throws if it has no arguments at all.
        setSections(requireArguments().getSerializable("KEY_EXTRA_SECTIONS") as ArrayList<AppComponentSection>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout using its data binding
        binding = KnowledgeBaseFragmentBinding.inflate(inflater)
        // The style is stored on the binding so that addSectionViews can read it back; if it is
        // null there, each section view is added unstyled and without adapters.
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before addSectionViews, so the click callbacks below never meet an
        // uninitialised listener once the view exists.
        if (!::listener.isInitialized) listener = mainActivity.rollerFragment
        addSectionViews()
    }

    private fun addSectionViews() {
        sections.forEach { section ->
            val sectionView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_base, null)
            binding.style?.let { style->
                binding.style = binding.style
                // If menuSetItems is null, both recycler views stay without adapters, but the
                // heading and divider are still styled.
                section.menuSetItems?.let {
                    val dictionaryItems: MutableList<MenuSetItem> = mutableListOf()
                    val udfList: ArrayList<MenuSetItem> = arrayListOf()
                    // Content types 9 and 6 go to the tile grid, 7 to the UDF list
                    for(menuSetItem in it){
                        when(menuSetItem.documentTemplateContentType){
                            // Items with any other content type are shown in neither list.
                            9, 6 -> dictionaryItems.add(menuSetItem)
                            7 -> udfList.add(menuSetItem)
                        }
                    }
                    val tilesAdapter = TilesAdapter(dictionaryItems, this@KnowledgeBaseFragment, "", style, 1)
                    sectionView.findViewById<RecyclerView>(R.id.rvTiles).apply {
                        setItemViewCacheSize(50)
                        layoutManager = GridLayoutManager(context, 4)
                        adapter = tilesAdapter
                    }
                    val udfAdapter = UdfListAdapter(this@KnowledgeBaseFragment, requireContext(), udfList, "", style, 15)
                    sectionView.findViewById<RecyclerView>(R.id.rvUdfList).apply {
                        layoutManager = LinearLayoutManager(context)
                        setItemViewCacheSize(50)
                        adapter = udfAdapter
                    }
                }
                // The width is set before addView, so the changed layout params take effect at the
                // first layout pass without calling setLayoutParams.
                sectionView.findViewById<View>(R.id.divView).setBackgroundColor(style.getColorForLayout(style.mainScreenHeaderLinesColor))
                setDividerWidth(sectionView.findViewById<View>(R.id.divView))
                sectionView.findViewById<AppCompatTextView>(R.id.tvName).text = section.name
                sectionView.findViewById<AppCompatTextView>(R.id.tvName).setTextColor(style.getColorForLayout(style.headerFontColor))
                FontCache.applyToTextView(style.header1FontName, style.header1FontSize, sectionView.findViewById<AppCompatTextView>(R.id.tvName))
            }
            binding.container.addView(sectionView)
        }
    }

    // The divider spans 8% of the screen width
    private fun setDividerWidth(divider: View) {
        // This uses the whole display's width, not the width of this fragment. For example, 1080
        // px gives 1080 × 0.08 = 86.4, which is truncated to 86.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val dividerWidth = (screenWidth * 0.08f).toInt()
        val layoutParams = divider.layoutParams
        layoutParams.width = dividerWidth
    }

    /**
     * This is fixed at 0; the background type stored in the arguments is not read here.
     */
    override fun getBackgroundType(): Int = 0

    override fun getBackgroundAnimationGuid(): String? = null

    /**
     * This falls back to an empty string when the style has no background image.
     */
    override fun getBackgroundImageGuid(): String = style.backgroundImageGuid ?: ""

    override fun getHeaderGuidFile(): String? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tile clicks from TilesAdapter are forwarded unchanged to the listener.
     */
    override fun onButtonClick(appButton: AppButton) {
        listener.onButtonClick(appButton)
    }

    /**
     * Favourite clicks are forwarded the same way, using the listener set in newInstance or in
     * onViewCreated.
     */
    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

}
