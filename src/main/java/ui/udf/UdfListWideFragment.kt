package ui.udf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import pl.selvario.mylbpro.R
import ui.wideudf.UdfListAdapter

/**
 * Shows a list of menu set items and forwards the adapter's favourite and button callbacks to
 * listener.
 */
class UdfListWideFragment : BaseFragment(), UdfListAdapter.UdfActionListener {

    private lateinit var udfs: ArrayList<MenuSetItem>
    private var title: String? = null
    lateinit var listener: UdfListAdapter.UdfActionListener
    private var selectedIndex: Int? = null

    /**
     * listener is lateinit and set only by newInstance, so a callback before that throws.
     */
    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

    override fun onButtonClick(appButton: AppButton) {
        listener.onButtonClick(appButton)
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    private lateinit var adapter: UdfListAdapter

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    companion object Factory {
        /**
         * Only the title goes into the arguments bundle; udfs, listener and selectedIndex are held
         * in fields alone.
         */
        fun newInstance(
            udfs: ArrayList<MenuSetItem>,
            title: String,
            listener: UdfListAdapter.UdfActionListener,
            selectedIndex: Int
        ): UdfListWideFragment {
            val bundle = Bundle()
            bundle.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            val fragment = UdfListWideFragment()
            fragment.title = title
            fragment.udfs = udfs
            fragment.listener = listener
            fragment.arguments = bundle
            fragment.selectedIndex = selectedIndex
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.udf_list_wide_fragment, container, false)
        // udfs, title and selectedIndex must have been set through newInstance; the !! calls throw
        // otherwise.
        adapter = UdfListAdapter(this, requireContext(), udfs, title!!, style, selectedIndex!!)
        val rv = view.findViewById<RecyclerView>(R.id.rvUdfListWide)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter

        // Keeps up to 50 off-screen item views so scrolling back to them skips rebinding.
        rv.setItemViewCacheSize(50);
        adapter.notifyDataSetChanged()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
