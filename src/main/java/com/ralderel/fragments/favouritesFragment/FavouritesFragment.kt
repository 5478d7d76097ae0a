/*
 * Shows the user's saved favourites grouped under section headers and routes taps on them to the
 * roller fragment or the main activity. onViewCreated takes the roller fragment and database
 * helper from MainActivity, builds the grouped list with getFavourites, installs it in the
 * RecyclerView, then flattens the program's menu set items into menuSectionItemsList.
 * onElementClick scans that flattened list to decide which action a favourite triggers, so the
 * list must be filled before any click arrives. onFavouriteClick deletes a favourite, rebuilds the
 * grouped list and asks the roller fragment to refresh.
 */
package com.ralderel.fragments.favouritesFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentFavouritesBinding
import com.ralderel.fragments.BaseFragment
import app.employees.EmployeeCardFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.AppButton
import com.ralderel.model.AppComponent
import com.ralderel.model.Employee
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import java.util.Collections

/**
 * Receives row taps and favourite-icon taps from FavouritesAdapter through its click listener
 * interface.
 */
class FavouritesFragment : BaseFragment(), FavouritesAdapter.OnFavouritesAdapterClickListener{

    private lateinit var binding: FragmentFavouritesBinding
    lateinit var adapter: FavouritesAdapter
    /**
     * Holds the rows from the last database read in database order, before grouping.
     */
    var favouritesList: List<Favourites> = ArrayList()
    lateinit var rollerFragment: RollerFragment
    /**
     * Set items of every program menu item, in menu item order and then by listOrder within each
     * set; a set's items appear once per menu item that points at that set.
     */
    var menuSectionItemsList: MutableList<MenuSetItem> = mutableListOf()


    companion object {
        private const val TAG = "FavouritesFragment"

        /**
         * A static function returning an instance of FavouritesFragment.
         */
        @JvmStatic
        fun newInstance(
            backgroundType: Int,
            title: String,
            rollerFragment: RollerFragment
        ): FavouritesFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            val instance = FavouritesFragment()
            instance.arguments = args
            // Not stored in the arguments bundle; every click handler below reads it, and after a
            // recreation onViewCreated takes it from the main activity.
            instance.rollerFragment = rollerFragment
            return instance
        }
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    override fun getBackgroundGuidFile(): String{
        return style.backgroundImageGuid ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_favourites, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as MainActivity
        if (!::rollerFragment.isInitialized) rollerFragment = mainActivity.rollerFragment
        databaseHelper = mainActivity.databaseHelper
        binding.style = style
        DownloadableFontsUtils.setTextViewFont(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.tvFavouritesEmpty
        )
        // Runs only after onCreateView, because getFavourites toggles views through requireView
        // and would throw before the view exists.
        val favourites = getFavourites()
        adapter = FavouritesAdapter(favourites, style, this)
        requireView().findViewById<RecyclerView>(R.id.rvFavourites).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvFavourites).layoutManager =
            LinearLayoutManager(context)
        adapter.notifyDataSetChanged()
        // Cleared first so that a second onViewCreated, such as after returning from the back
        // stack, does not append duplicates.
        menuSectionItemsList.clear()
        currentProgramData.menuItems?.let { menuItems ->
            for (menuItem in menuItems) {
                currentProgramData.menuSets.forEach { menuSet ->
                    if (menuItem.menuSetId == menuSet.menuSetId) {
                        val setItems = menuSet.menuSetItems
                        // Sorts the set's own list in place, so the program data keeps this
                        // listOrder ordering afterwards.
                        Collections.sort(setItems) { t1, t2 ->
                            (t1.listOrder)
                                .compareTo((t2.listOrder))
                        }
                        setItems.forEach { menuSetItem ->
                            menuSectionItemsList.add(menuSetItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a flat list with a header entry built as Favourites(sectionName, true) before each
     * section's rows; for rows A:x, B:y, A:z it yields header A, x, z, header B, y, with rows
     * inside a section kept in database order.
     */
    private fun getFavourites(): MutableList<Favourites> {
        // Holds the name of the last header added, so each section gets a header only before its
        // first row.
        var sectionName = ""
        val list = databaseHelper.readFavourites()
        // Shows the empty-state text when there are no rows and the list otherwise; both branches
        // store the read rows.
        if (list.size > 0) {
            requireView().findViewById<TextView>(R.id.tvFavouritesEmpty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvFavourites).visibility = View.VISIBLE
            // The field is replaced with the rows read from the database, including an empty
            // result.
            favouritesList = list
        } else {
            requireView().findViewById<TextView>(R.id.tvFavouritesEmpty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvFavourites).visibility = View.GONE
            favouritesList = list
        }
        val favouritesListSorted: MutableList<Favourites> = mutableListOf()
        val sortedBySection = favouritesList.sortedBy { it.sectionName }
        val set: MutableSet<String?> = HashSet()
        // One entry per section, in sorted order
        val result = sortedBySection.filter { set.add(it.sectionName) }

        // For each distinct section, walks the whole database list, so the cost grows with rows
        // times sections.
        result.toMutableList().forEach { favourites ->
            favouritesList.forEach { element ->
                if (favourites.sectionName == element.sectionName) {
                    if (sectionName != favourites.sectionName) {
                        sectionName = favourites.sectionName
                        favouritesListSorted.add(Favourites(sectionName, true))
                    }
                    favouritesListSorted.add(element)
                }
            }
        }
        return favouritesListSorted
    }

    /**
     * Visits every flattened menu item, and each branch below can fire once per item that matches;
     * only the project branch stops the scan early.
     */
    override fun onElementClick(favourites: Favourites) {
        loop@ for (menuSectionItem in menuSectionItemsList) {
            // Files, URL and forms favourites match a menu item whose type is any of those three
            // and whose name equals the favourite's section name.
            if ((favourites.sectionType == AppComponent.SECTION_FILES || favourites.sectionType == AppComponent.SECTION_URL || favourites.sectionType == AppComponent.SECTION_FORMS) && (menuSectionItem.infWalletCategoryTypeId == AppComponent.SECTION_FILES || menuSectionItem.infWalletCategoryTypeId == AppComponent.SECTION_URL || menuSectionItem.infWalletCategoryTypeId == AppComponent.SECTION_FORMS) && menuSectionItem.itemName == favourites.sectionName) {
                // Looks up the entries under that menu item's child set and keeps those named like
                // the favourite.
                val udfs = rollerFragment.getUdfs(menuSectionItem.childMenuSetId)
                val filteredUdfsList = mutableListOf<MenuSetItem>()
                udfs.forEach {
                    if (it.itemName == favourites.itemName) {
                        filteredUdfsList.add(it)
                    }
                }
                // Each kept entry becomes an AppButton handed to the roller fragment, so two
                // entries with the same name give two button clicks.
                filteredUdfsList.forEach { menuSetItem ->
                    val button: AppButton = AppButton(
                        name = menuSetItem.itemName,
                        objectType = menuSetItem.documentTemplateContentType,
                        sourceObjectId = menuSetItem.infGameAccountId,
                        fileGuid = menuSetItem.fileGuid,
                        fileExtension = menuSetItem.documentTemplateExtension,
                        url = menuSetItem.documentTemplateContent,
                    )
                    rollerFragment.onButtonClick(button)
                }
            }
            // This check looks only at the favourite's type, so the prize list is looked up with
            // every menu item's childMenuSetId, and a prize matching both id and name is clicked
            // for each item that lists it.
            if (favourites.sectionType == AppComponent.SECTION_REWARD) {
                val prizeList = rollerFragment.findPrizeList(menuSectionItem.childMenuSetId)
                prizeList.forEach { prize ->
                    if (prize.id == favourites.elementId && prize.name == favourites.itemName) {
                        rollerFragment.onPrizeClick(prize)
                    }
                }
            }
            // Employee favourites need an all-employees menu item; the card is opened once for
            // each such item.
            if (favourites.sectionType == AppComponent.SECTION_ALL_EMPLOYEES && menuSectionItem.infWalletCategoryTypeId == AppComponent.SECTION_ALL_EMPLOYEES) {
                val employees = databaseHelper.readEmployees(null)
                var employee: Employee? = null
                // Keeps the last employee whose employeeId equals the favourite's elementId; if
                // none match, nothing is opened.
                employees.forEach {
                    if (it.employeeId == favourites.elementId) {
                        employee = it
                    }
                }
                val paragraphFontColor =
                    AppUtils.addTransparencyToColor(0x00, style.paragraphFontColor)
                val activeElementsColor =
                    AppUtils.addTransparencyToColor(0x00, style.activeElementsColor)
                if (employee != null) {
                    (context as MainActivity).addContent(
                        EmployeeCardFragment.getInstance(
                            employee!!,
                            2,
                            activeElementsColor,
                            paragraphFontColor,
                            rollerFragment, 0
                        )
                    )
                }
            }
            // Project favourites need both the favourite and the menu item to have this section
            // type, and open only a project whose id and name both match the favourite.
            if (favourites.sectionType == 58) {
                if (menuSectionItem.infWalletCategoryTypeId == 58) {
                    val projects = databaseHelper.readProjects()
                    for (project in projects) {
                        if (project.projectId == favourites.elementId && project.name == favourites.itemName) {
                            rollerFragment.onProjectClick(
                                favourites.elementId,
                                favourites.sectionName,
                                favourites.itemName
                            )
                            // Stop handling further menu items once a project was opened
                            break@loop
                        }
                    }
                }
            }
        }
    }

    /**
     * The row is deleted before getFavourites reads the database again, so the rebuilt list and
     * the empty-state toggle reflect the removal before the roller fragment is told to refresh.
     */
    override fun onFavouriteClick(favourites: Favourites, position: Int) {
        databaseHelper.deleteFavourites(favourites)
        adapter.changeList(getFavourites())
        rollerFragment.refreshFavourites()
    }
}
