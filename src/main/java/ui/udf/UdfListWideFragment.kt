/*
 * Shows a list of menu-set items in a RecyclerView and forwards favourite and button taps to an
 * outside listener. newInstance packs the title, items and selected index into the arguments
 * bundle and sets the listener. onCreate unpacks the bundle, and onCreateView builds the adapter
 * with this fragment as its action listener, so taps travel from the adapter through this fragment
 * to listener. The background hooks report a fixed type, no animation and no header, and take the
 * image from the style.
 */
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

class UdfListWideFragment : BaseFragment(), UdfListAdapter.UdfActionListener {

    private lateinit var udfs: ArrayList<MenuSetItem>
    private var title: String? = null
    lateinit var listener: UdfListAdapter.UdfActionListener
    private var selectedIndex: Int? = null

    /**
     * listener is set by newInstance; a list the system recreated takes the main activity's roller,
     * the listener every caller passes, when its view is made.
     */
    override fun onFavouriteClick(favourites: Favourites) {
        // Forwarding reads the lateinit listener at tap time, so newInstance or the fallback in
        // onCreateView must have set it first.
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
        // Only the background image comes from the shared style; the type is fixed at 0, and the
        // animation and header are absent.
        return style.backgroundImageGuid
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    companion object Factory {
        /**
         * The title, udfs and selectedIndex go into the arguments bundle, and onCreate reads them
         * back; only the listener is held in a field.
         */
        fun newInstance(
            udfs: ArrayList<MenuSetItem>,
            title: String,
            listener: UdfListAdapter.UdfActionListener,
            selectedIndex: Int
        ): UdfListWideFragment {
            val bundle = Bundle()
            // These keys must match the ones read in onCreate exactly.
            bundle.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            bundle.putSerializable("KEY_EXTRA_UDFS", udfs)
            bundle.putInt("KEY_EXTRA_SELECTED_INDEX", selectedIndex)
            val fragment = UdfListWideFragment()
            fragment.listener = listener
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireArguments()) {
            title = getString("KEY_EXTRA_FRAGMENT_TITLE")
            // The unchecked cast holds because newInstance stores an ArrayList<MenuSetItem> under
            // this key.
            udfs = getSerializable("KEY_EXTRA_UDFS") as ArrayList<MenuSetItem>
            // getInt returns 0 when the key is absent, so selectedIndex is non-null after onCreate
            // and the later !! does not fail.
            selectedIndex = getInt("KEY_EXTRA_SELECTED_INDEX")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.udf_list_wide_fragment, container, false)
        // A list the system recreated reports to the activity's roller, the listener newInstance is given.
        if (!::listener.isInitialized) listener = mainActivity.rollerFragment
        // Passing this rather than listener routes the adapter's callbacks through the overrides
        // above.
        adapter = UdfListAdapter(this, requireContext(), udfs, title!!, style, selectedIndex!!)
        val rv = view.findViewById<RecyclerView>(R.id.rvUdfListWide)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter

        // Keeps up to 50 off-screen item views cached, so scrolling back to them needs no rebind.
        rv.setItemViewCacheSize(50);
        adapter.notifyDataSetChanged()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
