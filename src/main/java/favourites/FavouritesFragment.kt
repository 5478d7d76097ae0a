/*
 * Lists the favourites read from databaseHelper, grouped under section headers, and reacts when
 * the user picks or deletes one. onViewCreated builds the adapter from loadFavourites and collects
 * the menu set items of every menu set referenced by the program's menu items. When a favourite is
 * picked, it is matched against those items, and rollerFragment is asked to open the matching
 * file, URL or form button, prize, employee card or project. Deleting removes the record from the
 * database, rebuilds the list and asks rollerFragment to refresh its favourites. rollerFragment
 * must be set by newInstance or taken from the main activity before any of this runs.
 */
package favourites

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.ralderel.MainActivity
import com.ralderel.databinding.FragmentFavouritesBinding
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.AppButton
import com.ralderel.model.AppComponent
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import app.employees.EmployeeCardFragment
import pl.selvario.mylbpro.R
import app.ui2.logAnalyticsEvent
import app.util.FontCache
import app.util.ImageLoader
import java.util.Collections

class FavouritesFragment : BaseFragment(), FavouritesAdapter.FavouriteListener {

    private lateinit var binding: FragmentFavouritesBinding
    /**
     * Set by newInstance and not kept in the arguments. After a recreation onViewCreated takes it
     * from the main activity.
     */
    lateinit var rollerFragment: RollerFragment

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A fixed background type of 0. The background image comes from the style, and a missing GUID
     * is reported as an empty string.
     */
    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getBackgroundImageGuid(): String {
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourites, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit check keeps the instance passed to newInstance and only falls back to the
        // activity's instance when the field is unset.
        if (!::rollerFragment.isInitialized) rollerFragment = mainActivity.rollerFragment
        binding.style = style

        logAnalyticsEvent("favourites")
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.tvFavouritesEmpty)
        // The string resource holds HTML markup, which is rendered with the legacy mode.
        binding.tvFavouritesEmpty.text = Html.fromHtml(getString(R.string.favourites_empty), Html.FROM_HTML_MODE_LEGACY)

        // loadFavourites uses requireView to toggle the empty text and the list, so it can only
        // run once onCreateView has returned the view.
        adapter = FavouritesAdapter(loadFavourites(), style, this)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.rvFavourites)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        adapter.notifyDataSetChanged()

        // The list is cleared first, so recreating the view does not append the same items twice.
        menuSetItems.clear()
        if (currentProgramData.menuItems != null) {
            for (menuItem in currentProgramData.menuItems) {
                for (menuSet in currentProgramData.menuSets) {
                    // A menu set used by several menu items is appended once for each of them.
                    if (menuItem.menuSetId == menuSet.menuSetId) {
                        val setItems = menuSet.menuSetItems
                        // Collections.sort reorders the menu set's own list in place, in ascending
                        // listOrder.
                        Collections.sort(setItems) { first: MenuSetItem, second: MenuSetItem ->
                            val firstOrder: Int = first.listOrder
                            val secondOrder: Int = second.listOrder
                            firstOrder.compareTo(secondOrder)
                        }
                        for (item in setItems) {
                            menuSetItems.add(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Also switches between the empty message and the list, depending on whether the database
     * returned any favourites.
     */
    private fun loadFavourites(): List<Favourites> {
        val readFavourites = databaseHelper.readFavourites()
        if(readFavourites.size > 0) {
            requireView().findViewById<TextView>(R.id.tvFavouritesEmpty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvFavourites).visibility = View.VISIBLE
            favourites = readFavourites
        } else {
            requireView().findViewById<TextView>(R.id.tvFavouritesEmpty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvFavourites).visibility = View.GONE
            favourites = readFavourites
        }

        val filterSections: MutableList<Favourites> = ArrayList()

        // One representative per section name, in ascending name order, because distinctBy keeps
        // the first entry of each name after sorting.
        val sections = favourites
            .sortedBy { it.sectionName }
            .distinctBy { it.sectionName }

        var lastSection = ""

        // Each section gets a header item followed by its favourites
        sections.toList().forEach {
            // Produces headers in section-name order, with each section's favourites in database
            // order. For example, A(x), B(y), C(x) becomes header x, A, C, header y, B.
            favourites.forEach { t ->
                if (it.sectionName == t.sectionName) {
                    if(lastSection != it.sectionName) {
                        lastSection = it.sectionName
                        filterSections.add(Favourites(lastSection, true))
                    }
                    filterSections.add(t)
                }
            }
        }

        return filterSections
    }

    lateinit var adapter: FavouritesAdapter
    private var favourites: List<Favourites> = ArrayList()
    private val menuSetItems: MutableList<MenuSetItem> = ArrayList()

    /**
     * The position argument is not used. The whole list is reloaded from the database, and
     * rollerFragment is told so that its own favourites stay in step.
     */
    override fun onFavouriteDeleted(favourites: Favourites, position: Int) {
        databaseHelper.deleteFavourites(favourites)
        adapter.setFavourites(loadFavourites())
        rollerFragment.refreshFavourites()
    }

    override fun onFavouriteSelected(favourites: Favourites) {
        // Every menu set item is checked, so one selection can trigger several actions, except for
        // projects, which return at the first match.
        for (menuSetItem in menuSetItems) {
            // Both the favourite's section type and the menu item's category must be one of files,
            // URL or forms, and the menu item's name must equal the section name.
            if ((favourites.sectionType == AppComponent.SECTION_FILES || favourites.sectionType == AppComponent.SECTION_URL || favourites.sectionType == AppComponent.SECTION_FORMS)
                && (menuSetItem.infWalletCategoryTypeId == AppComponent.SECTION_FILES || menuSetItem.infWalletCategoryTypeId == AppComponent.SECTION_URL || menuSetItem.infWalletCategoryTypeId == AppComponent.SECTION_FORMS)
                && menuSetItem.itemName == favourites.sectionName) {
                // Every entry in the child set whose documentTemplateId equals the favourite's
                // elementId is opened as a button.
                val udfs = rollerFragment.getUdfs(menuSetItem.childMenuSetId)
                val filterSections: MutableList<MenuSetItem> = ArrayList()
                udfs
                    .forEach {
                        if(it.documentTemplateId == favourites.elementId) {
                            filterSections.add(it)
                        }
                    }
                filterSections
                    .forEach {
                        val button = AppButton(
                            name = it.itemName,
                            objectType = it.documentTemplateContentType,
                            fileGuid = it.fileGuid,
                            sourceObjectId = it.infGameAccountId,
                            url = it.documentTemplateContent,
                            fileExtension = it.documentTemplateExtension
                        )
                        rollerFragment.onButtonClick(button)
                    }
            }

            // This branch does not check the menu item's category, so the prize list of every menu
            // set item's child set is searched.
            if(favourites.sectionType == AppComponent.SECTION_REWARD) {
                val prizeList = rollerFragment.findPrizeList(menuSetItem.childMenuSetId)
                prizeList.forEach {
                    if(it.id == favourites.elementId && it.name == favourites.itemName) {
                        rollerFragment.onPrizeClick(it)
                    }
                }
            }

            if (favourites.sectionType == AppComponent.SECTION_ALL_EMPLOYEES && menuSetItem.infWalletCategoryTypeId == AppComponent.SECTION_ALL_EMPLOYEES) {
                // If several employees share the id, lastOrNull picks the last one.
                val emp = databaseHelper.readEmployees(null)
                    .lastOrNull {
                        it.employeeId == favourites.elementId
                    }
                // The return values of these two calls are not used.
                ImageLoader.withAlpha(0, style.paragraphFontColor)
                ImageLoader.withAlpha(0, style.activeElementsColor)
                if (emp != null) {
                    (context as MainActivity).openFragment(
                        EmployeeCardFragment.newInstance(
                            emp = emp,
                            backgroundType = 2,
                            headerBackgroundColor = style.headerFontColor,
                            headerFontColor = style.backgroundColor,
                            rollerFragment,
                            0
                        )
                    )
                }
            }

            // A project opens only when both its id and its name match the favourite. The return
            // then ends the search over all menu set items.
            if(menuSetItem.infWalletCategoryTypeId == AppComponent.SECTION_PROJECTS
                && favourites.sectionType == AppComponent.SECTION_PROJECTS) {
                val projects = databaseHelper.readProjects()
                projects.forEach {
                    if(it.projectId != null
                        && it.projectId == favourites.elementId) {
                        if(it.name == favourites.itemName) {
                            rollerFragment.onProjectClick(favourites.elementId, favourites.sectionName, favourites.itemName ?: "")
                            return
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = FavouritesFragment::class.java.simpleName

        fun newInstance(
            backgroundType: Int,
            title: String,
            rollerFragment: RollerFragment
        ): FavouritesFragment {
            // Only backgroundType and title go into the arguments. rollerFragment is kept as a
            // plain field, taken from the main activity after a recreation.
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            val fragment = FavouritesFragment()
            fragment.arguments = args
            fragment.rollerFragment = rollerFragment
            return fragment
        }
    }
}
