/*
 * Maps a clicked roller menu entry, found by its order number, either to a check of whether its
 * target screen would be empty or to navigation to that screen. dispatchMenuItem looks up the
 * MenuItem in the fragment's currentProgramData, then the MenuSet with the same menuSetId, and
 * takes the first MenuSetItem of that set. That item's infWalletCategoryTypeId picks the branch.
 * In check mode the fragment's vouchers, locations, news or game account decide the result. In
 * execute mode mainActivity navigates to a fragment built from the item's fields and the
 * fragment's data.
 */
package app.roller.menu

import addnews.AddNewsFragment
import app.brivizo.BriviZoFragment2
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Location
import com.ralderel.model.MenuItem
import com.ralderel.model.MenuSet
import com.ralderel.model.MenuSetItem
import ui.knowledgebase.KnowledgeBaseFragment
import app.location.LocationsMapFragment
import app.ui.mycard.MyCardFragment
import app.news.NewsListFragment
import app.news.NewsListPagerFragment
import profile.ProfileTabsFragment
import spinningwheel.SpinningWheelFragment
import stickers.StickersFragment

/**
 * Dispatcher for menu item clicks in RollerFragment.
 * Determines whether a menu item click can be handled or should be ignored.
 */
class RollerMenuDispatcher {

    /**
     * Dispatches a menu item click based on the order number.
     * @param orderNo The order number of the clicked menu item
     * @param checkOnly If true, only checks if the action is possible without executing
     * @param rollerFragment The fragment instance to get data from
     * @return -1 if no menu set item matches, the orderNo if there is nothing to show, null otherwise
     */
    fun dispatchMenuItem(
        orderNo: Int?,
        checkOnly: Boolean,
        rollerFragment: RollerFragment
    ): Int? {
        // A null orderNo matches no item, so clickedMenuItem stays null, no menu set matches, and the
        // method returns -1.
        val clickedMenuItem: MenuItem? = rollerFragment.currentProgramData.menuItems.firstOrNull { it: MenuItem? -> orderNo != null && it!!.orderNo == orderNo }
        var menuSetItems: MutableList<MenuSetItem?>?
        val menuSet: MenuSet? = (rollerFragment.currentProgramData.menuSets.firstOrNull { it: MenuSet? -> clickedMenuItem != null && it!!.menuSetId == clickedMenuItem.menuSetId })
        // This also catches a clicked item whose menuSetId matches no set, so both an unknown
        // order number and a dangling set reference give -1.
        if (menuSet == null) {
            return -1
        }
        menuSetItems = menuSet.menuSetItems
        // Only the first entry of the set drives the dispatch, so a set holding [A, B] acts on A
        // alone. A null list or an empty list returns -1.
        val menuItem: MenuSetItem = menuSetItems?.let { items ->
            items.getOrNull(0)
        } ?: return -1

        // Back interception is switched on before branching in both modes, including check calls
        // that navigate nowhere, and no return path here turns it off again.
        rollerFragment.mainActivity.setBackIntercept(true)

        try {
            if (checkOnly) {
                // Check case - return null if action can be handled
                val canShowEmpty = when (menuItem.infWalletCategoryTypeId) {
                    25, 79 -> {
                        // Type 79 counts every active voucher, while type 25 leaves out vouchers
                        // that are deals and can be generated. With three active vouchers that are
                        // all generable deals, type 25 counts as empty but 79 does not.
                        val countAllVouchers = if (menuItem.infWalletCategoryTypeId == 79) true else false
                        val vouchers = if (countAllVouchers) {
                            rollerFragment.currentProgramData.activeVouchers
                        } else {
                            rollerFragment.currentProgramData.activeVouchers
                                .filter { !it.isDealAndCanBeGenerated }
                        }
                        vouchers.isEmpty()
                    }
                    66 -> {
                        // A null result and an empty list both count as empty here. The execute
                        // branch returns early only on null and still navigates with an empty
                        // list.
                        val locations = rollerFragment.getLocations(menuItem.childMenuSetId, false)
                        locations.isNullOrEmpty()
                    }
                    69 -> {
                        val news = rollerFragment.getNews(menuItem.childMenuSetId)
                        news.isEmpty()
                    }
                    71 -> {
                        // A zero account id counts as empty. gameType is not checked here, so an
                        // item with an unlisted gameType and a nonzero account passes the check,
                        // but the execute branch returns null without navigating.
                        menuItem.infGameAccountId == 0L
                    }
                    else -> false
                }
                // For example, orderNo 5 on a type 69 item with no news returns 5. A type with no
                // case here is never empty, so it returns null, meaning the click can be handled.
                return if (canShowEmpty) orderNo else null
            } else {
                // Execute mode - handle the menu item click
                val infWalletCategoryTypeId = menuItem.infWalletCategoryTypeId
                // The clicked menu item's name wins, and the set item's itemName is used only when
                // that name is null.
                val title = clickedMenuItem?.name ?: menuItem.itemName

                when (infWalletCategoryTypeId) {
                    12 -> {
                        // Navigation is skipped while the profile screen is already current, so
                        // repeated clicks don't open it a second time.
                        if (rollerFragment.mainActivity.currentFragment !is ProfileTabsFragment) {
                            rollerFragment.mainActivity.navigateTo(
                                ProfileTabsFragment.newInstance(
                                    2,
                                    title,
                                    rollerFragment
                                )
                            )
                        }
                    }
                    25, 79 -> {
                        // Respect required detailed view visualization type for vouchers
                        val requiredVisualization = menuItem.detailedViewVisualizationType
                        // A null type keeps whatever voucherVisualizationType was already set, and that value
                        // is passed on.
                        if (requiredVisualization != null) {
                            rollerFragment.mainActivity.voucherVisualizationType = requiredVisualization
                        }
                        // The fourth argument is true only for type 79, matching the check branch,
                        // where 79 counts all vouchers and 25 leaves out generable deals.
                        rollerFragment.onClickVoucherSeeAll(
                            title,
                            rollerFragment.mainActivity.voucherVisualizationType,
                            true,
                            menuItem.infWalletCategoryTypeId == 79,
                            rollerFragment.getVouchersByGroup(menuItem.childMenuSetId)
                        )
                    }
                    33 -> {
                        // The card identifier is the fixed prefix joined to the guest id, so guest
                        // id 42 gives "#01#42".
                        rollerFragment.mainActivity.navigateTo(
                            MyCardFragment.newInstance(
                                "#01#" + rollerFragment.currentProgramData.guest.id,
                                rollerFragment,
                                menuItem,
                                clickedMenuItem?.name
                            )
                        )
                    }
                    66 -> {
                        val locations = rollerFragment.getLocations(menuItem.childMenuSetId, false)
                            ?: return null  // disable action if null
                        rollerFragment.mainActivity.navigateTo(
                            LocationsMapFragment.newInstance(
                                2,
                                title,
                                locations
                            )
                        )
                    }
                    69 -> {
                        val news = rollerFragment.getNews(menuItem.childMenuSetId)
                        // Both news screens are given a new Location whose id is set to 0L.
                        val loc = Location()
                        loc.id = 0L
                        val detailedViewVisualizationType = menuItem.detailedViewVisualizationType
                        // This is an exact comparison, so a flags value of 3 does not count as the
                        // starting menu.
                        val isOnStartingMenu = menuItem.parametersFlags == 1

                        // Only visualization type 1 selects the plain list. Null or any other
                        // value selects the pager.
                        val fragment = if (detailedViewVisualizationType != null && detailedViewVisualizationType == 1)
                            NewsListFragment.newInstance(
                                loc,
                                2,
                                title,
                                null,
                                news,
                                isOnStartingMenu
                            ) else
                            NewsListPagerFragment.newInstance(
                                loc,
                                2,
                                title,
                                news,
                                isOnStartingMenu
                            )
                        rollerFragment.mainActivity.navigateTo(fragment)
                    }
                    71 -> {
                        // Only game types 1 and 2 open a screen. Any other value returns null
                        // without navigating.
                        when(menuItem.gameType) {
                            1 -> {
                                rollerFragment.mainActivity.navigateTo(SpinningWheelFragment.newInstance(2, title, menuItem.infGameAccountId))
                            }
                            2 -> {
                                rollerFragment.mainActivity.navigateTo(BriviZoFragment2.newInstance(2, title, menuItem.infGameAccountId))
                            }
                            else ->
                                return null
                        }
                    }
                    78 -> {
                        val sections = menuItem.appComponentSections
                        // When the sections are null, nothing opens and the method falls through
                        // to return null.
                        if (sections != null) {
                            rollerFragment.mainActivity.navigateTo(
                                KnowledgeBaseFragment.newInstance(
                                    2,
                                    title,
                                    sections, rollerFragment
                                )
                            )
                        }
                    }
                    73 -> {
                        // childMenuSetId is used twice, once to fetch the stickers and once as a
                        // separate argument.
                        rollerFragment.mainActivity.navigateTo(
                            StickersFragment.newInstance(
                                2,
                                title,
                                null,
                                rollerFragment.getStickers(menuItem.childMenuSetId), menuItem.childMenuSetId
                            )
                        )
                    }
                    80 -> {
                        // The screen opens only when groupIds is non-null, and it receives
                        // groupIds, not the sections.
                        if (menuItem.groupIds != null) {
                            rollerFragment.mainActivity.navigateTo(
                                AddNewsFragment.create(
                                    2,
                                    title,
                                    menuItem.groupIds
                                )
                            )
                        }
                    }
                }
                // Execute mode returns null whether or not a screen was opened, including for
                // types with no case above.
                return null
            }
        } catch (e: Exception) {
            // Only failures inside the try are caught, since the lookups above it run first. In
            // check mode this null reads as "can be handled", so a check that throws reports the
            // action as possible.
            e.printStackTrace()
            return null
        }
    }
}
