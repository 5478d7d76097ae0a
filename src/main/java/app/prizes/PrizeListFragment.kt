/*
 * Hosts a list of prizes whose content comes from fragment arguments set by newInstance.
 * onCreateView reads those arguments and marks each prize as purchased when an active voucher
 * shares its voucherConfigId, and as a favourite when a stored favourite of type 70 has its id. It
 * then sorts purchased prizes first and picks one of three adapters by display type. The adapter
 * reports taps back here: purchased rewards open the reward animation, and others open a details
 * dialog. Favourite changes are forwarded to the PrizeListListener, which newInstance sets or
 * onCreateView recovers from the main activity.
 */
package app.prizes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui2.logAnalyticsEvent
import com.ralderel.dialogs.PrizeDetailsDialog
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import pl.selvario.mylbpro.R

class PrizeListFragment : BaseFragment(), PrizeClickListener {

    private var prizes: ArrayList<Prize> = ArrayList()
    var title: String = ""
        private set
    private var points: Int? = null

    /**
     * Assigned only in onCreateView, for display types 2, 3 and 4.
     */
    lateinit var adapter: RecyclerView.Adapter<*>
    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    /**
     * Only the background image follows the style; no background animation or header file is used.
     */
    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid;
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.prizes_list_fragment, container, false)
        logAnalyticsEvent("rewards_list")
        prizes = arguments?.getSerializable("KEY_EXTRA_PRIZE_LIST") as ArrayList<Prize>
        title = arguments?.getString("KEY_EXTRA_TITLE")!!
        // getInt would return 0 for a missing key, so containsKey keeps "no limit" (null) apart
        // from a limit of 0.
        points = if (arguments?.containsKey("POINTS") == true) arguments?.getInt("POINTS") else null
        // A listener set by newInstance is kept; otherwise the main activity's rollerFragment is
        // used.
        if (!::prizeListInterface.isInitialized) prizeListInterface = mainActivity.rollerFragment

        val favourites = databaseHelper.readFavourites()

        val vouchers = mainActivity.currentProgramData.activeVouchers

        val vouchersId: Set<Long?> = vouchers.map { it.voucherConfigId }.toSet()
        // Only favourites of section type 70 are matched against prize ids
        val favouritesId: Set<Int> = favourites.filter { it.sectionType == 70 }.map { it.elementId}.toSet()

        // Both flags are recomputed on every view creation, replacing whatever the Prize objects
        // held before.
        prizes.forEach {
            it.isRewardPurchased = vouchersId.contains(it.voucherConfigId)
            it.isFavourites = favouritesId.contains(it.id)
        }

        // sortedWith is stable, so prizes keep their argument order within the purchased group and
        // within the unpurchased group.
        val sortedPrize = prizes.sortedWith(PrizeComparator())

        val displayType = arguments?.getInt("KEY_EXTRA_PRIZE_LIST_DISPLAY_TYPE");

        if (displayType == 2) {
            adapter = PrizeAdapter(this, requireContext(), sortedPrize, style, points, title, 1f)
        } else if (displayType == 4) {
            adapter = SquarePrizeAdapter(this, requireContext(), sortedPrize, style, points, title, 1f)
        } else if (displayType == 3) {
            adapter = PrizeAdapter2(this, requireContext(), sortedPrize, style, points, title)
        }
        view.findViewById<RecyclerView>(R.id.prizesRecyclerView).adapter = adapter
        // All three adapters get the same vertical linear layout.
        view.findViewById<RecyclerView>(R.id.prizesRecyclerView).layoutManager = LinearLayoutManager(context)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFavouriteClick(favourites: Favourites) {
        // The listener is told of the change before it is asked to refresh.
        prizeListInterface.onFavouriteClick(favourites)
        prizeListInterface.refreshFavourites()
    }

    override fun onPrizeClick(prize: Prize) {
        // While the back-handled flag is set, taps are ignored.
        if (!mainActivity.isBackHandled()) {
            if (prize.isRewardPurchased == true) {
                // The progress dialog is shown before the reward animation is requested for the
                // prize's voucher configuration.
                showProgressDialog()
                mainActivity.openRewardAnimation(prize.voucherConfigId)
            } else {
                // Set before the dialog opens, so further taps do nothing until the flag is
                // cleared.
                mainActivity.setBackHandled(true)
                PrizeDetailsDialog.newInstance(prize, points).show(mainActivity.supportFragmentManager, PrizeDetailsDialog.getTag());
            }
        }
    }

    /**
     * Set by newInstance and not kept in the arguments. After a recreation onCreateView takes it
     * from the main activity.
     */
    lateinit var prizeListInterface: PrizeListListener;

    companion object Factory {
        fun newInstance(backgroundType: Int, prizes: ArrayList<Prize>, displayType: Int, title: String, points: Int?, prizeListInterface: PrizeListListener): PrizeListFragment {
            val prizeListFragment = PrizeListFragment();
            val bundle = Bundle().apply {
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putString("KEY_EXTRA_TITLE", title)
                putInt("KEY_EXTRA_PRIZE_LIST_DISPLAY_TYPE", displayType)
                putSerializable("KEY_EXTRA_PRIZE_LIST", prizes)
                // The key is written only for a non-null limit, which is what the containsKey
                // check in onCreateView relies on.
                points?.let { putInt("POINTS", it) }
            }
            prizeListFragment.arguments = bundle;
            prizeListFragment.prizeListInterface = prizeListInterface;
            return prizeListFragment;
        }
    }

    // Purchased rewards are sorted before the others
    class PrizeComparator : Comparator<Prize> {
        /**
         * Maps each prize to whether it is not purchased. Since false sorts before true, comparing
         * a purchased prize with an unpurchased one gives a negative result. Null prizes and null
         * flags count as unpurchased.
         */
        override fun compare(o1: Prize?, o2: Prize?): Int {
            return compareValues(o1?.isRewardPurchased != true, o2?.isRewardPurchased != true)
        }
    }

    interface PrizeListListener {
        fun onFavouriteClick(favourites: Favourites)
        fun refreshFavourites()
    }
}
