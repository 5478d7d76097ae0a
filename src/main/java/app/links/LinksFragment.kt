/*
 * Shows a list of Links in a vertical RecyclerView styled by the inherited style. Instances come
 * from create, which fills the arguments bundle and also sets title and links on the new fragment.
 * onCreateView inflates the layout and binds the style, then onViewCreated attaches the adapter,
 * so binding must exist first.
 */
package app.links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.links2.LinksAdapter
import app.base.BaseFragment
import app.ui.binding.RecyclerBinding2
import com.ralderel.model.Links
import pl.selvario.mylbpro.R

class LinksFragment : BaseFragment() {

    companion object Factory {

        private val TAG = LinksFragment::class.java.simpleName

        /**
         * Only backgroundType and title go into the bundle, while links are assigned straight to
         * the field.
         */
        fun create(backgroundType: Int, title: String, links: List<Links>): LinksFragment {
            val bundle = Bundle()
            bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            bundle.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            val fragment = LinksFragment().apply {
                arguments = bundle
                this.title = title
                this.links = links
            }
            return fragment
        }
    }

    /**
     * Set in onCreateView, and reading it before then throws because it is lateinit.
     */
    private lateinit var binding: RecyclerBinding2

    /**
     * Stays empty when the fragment is built without create, so the adapter gets no rows.
     */
    private var links: List<Links> = mutableListOf()

    private var title: String? = null

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundImageGuid(): String {
        // The return type is non-null, so a missing style guid becomes an empty string.
        return style.backgroundImageGuid ?: ""
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_links, container, false)
        binding.setStyle(style)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            with(binding.recyclerView) {
                // The style was bound in onCreateView, which runs before this.
                adapter = LinksAdapter(links, style, 1)
                // Passing false keeps the list in order, with the first link at the top.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }
    }
}
