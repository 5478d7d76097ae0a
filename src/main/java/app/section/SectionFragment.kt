/*
 * Shows one menu section's buttons in a two-column grid. newInstance stores the background type,
 * title and item list in the fragment arguments. onCreate reads the title and items back, and
 * onCreateView inflates the binding and gives it the style. onViewCreated then looks up the
 * section's type and attaches a Udf3Adapter.
 */
package app.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.ui.binding.ButtonsFragmentBinding
import com.ralderel.model.MenuSetItem
import udf.Udf3Adapter

class SectionFragment : BaseFragment() {
    private lateinit var binding: ButtonsFragmentBinding
    private lateinit var sectionName: String
    private var menuItems: List<MenuSetItem> = emptyList()

    companion object {
        private val TAG = SectionFragment::class.java.simpleName

        fun newInstance(
            backgroundType: Int,
            title: String,
            buttonsList: List<MenuSetItem>
        ): SectionFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            // Copied into an ArrayList because putSerializable needs a Serializable value; the
            // MenuSetItem elements must be serializable as well for the Bundle to be saved.
            args.putSerializable("KEY_EXTRA_MENU_ITEMS", ArrayList(buttonsList))
            val fragment = SectionFragment()
            fragment.arguments = args
            // onCreate reads the name (the title) and the items from the arguments Bundle into
            // these fields, which onViewCreated reads.
            return fragment
        }
    }

    override fun getBackgroundType(): Int = 0

    override fun getBackgroundImageGuid(): String? {
        // Falls back to an empty string, so this never returns null.
        return getStyle().backgroundImageGuid ?: ""
    }

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getHeaderGuidFile(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title becomes an empty section name.
        sectionName = requireArguments().getString("KEY_EXTRA_FRAGMENT_TITLE", "")
        // Unchecked cast; a fragment not created through newInstance has no such key and fails
        // here.
        menuItems = requireArguments().getSerializable("KEY_EXTRA_MENU_ITEMS") as ArrayList<MenuSetItem>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  ButtonsFragmentBinding.inflate(inflater)
        // onViewCreated reads binding.style with !!, so this assignment must come first.
        binding.style = style
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.buttonList

        // Favourites of these buttons are stored under the type of the section they came from
        val sectionType = mainActivity.currentProgramData.menuSets.flatMap { it.menuSetItems }
            .firstOrNull { it.itemName == sectionName && it.childMenuSetId != 0 }?.infWalletCategoryTypeId ?: 0
        // sectionType comes from the first item across all menu sets whose itemName equals
        // sectionName and whose childMenuSetId is not 0. With two items named "Drinks", one with
        // child 0 and one with child 5, the second one is used. With no match, or a null type on
        // the match, it is 0.
        val adapter = Udf3Adapter(
            mainActivity.getRollerFragment(),
            list.context,
            menuItems, sectionName, binding.style!!, sectionType
        )
        list.adapter = adapter

        val layoutManager = GridLayoutManager(list.context, 2)
        with(list) {
            this.layoutManager = layoutManager
            // Keeps up to 50 off-screen button views ready for reuse without rebinding.
            setItemViewCacheSize(50)
        }
    }
}
