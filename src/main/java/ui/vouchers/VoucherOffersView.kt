/*
 * Builds a section that shows vouchers in a horizontal, page-snapping list and opens a voucher
 * dialog when one is tapped or picked after a fetch. createOffersView must run first: it sets
 * context, style and the voucher list and builds baseView. showOffers then narrows the list by
 * menu set items and attaches the adapter, which resetOffers later refreshes. loadVouchers either
 * opens a voucher already loaded or fetches vouchers, saves them through the activity's database
 * helper, rebuilds voucherList from the activity's active vouchers and picks one to show. Context
 * is cast to MainActivity throughout, so the view works only when hosted there.
 */
package ui.vouchers

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import com.ralderel.webservice.model.request.GetVouchersRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.GetVouchersResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.section2.SectionView
import app.section2.SectionView.OnSeeAllListener
import app.util.AppPreferences
import app.util.DateUtils

class VoucherOffersView : SectionView() {
    private lateinit var viewOffers: View
    /**
     * createOffersView assigns the caller's list here, so storeVouchers' clear and addAll change
     * that list too, until showOffers replaces it with a filtered copy.
     */
    private var voucherList: ArrayList<Voucher> = ArrayList()
    /**
     * Both filters are set by loadVouchers and read later in its response callback.
     */
    private var voucherConfigIdFilter: Long? = null
    private var voucherIdFilter: Long? = null
    private lateinit var offersAdapter: VoucherPagerAdapter
    private var countListener: OnCountChangedListener? = null
    private var dealsOnly: Boolean? = false
    private var menuSetItems: ArrayList<MenuSetItem>? = null

    /**
     * Must be set before createOffersView, which hides the info text and divider when it is 2;
     * showOffers also passes it to the adapter.
     */
    var layoutMode = 1

    lateinit var seeAllListener: OnSeeAllListener

    val vouchers: ArrayList<Voucher>
        get() = voucherList

    interface OnCountChangedListener {
        fun onCountChanged(count: Int)
    }

    /**
     * A null voucher does nothing. isBackHandled is set before the dialog is added, so a second
     * call is ignored while it stays true. When the account has isEnspectMeEnabled, the QR dialog
     * is used; otherwise the plain dialog. Either one gets animateReward set and is added under
     * its own tag.
     */
    private fun showVoucherDialog(voucherById: Voucher?) {
        voucherById?.let {
            // context must be a MainActivity or this cast throws.
            val mainActivity = context as MainActivity
            if (!mainActivity.isBackHandled) {
                mainActivity.isBackHandled = true
                val isEnspect =
                    mainActivity.syncResponse.configuration?.account?.isEnspectMeEnabled == true
                val fragment = if (isEnspect) {
                    VoucherQRDialog().newInstance(
                        voucher = it,
                        style = style,
                        currency = context.getString(R.string.default_currency),
                        voucherDialogListener = mainActivity.rollerFragment
                    ).apply { animateReward = true }
                } else {
                    VoucherDialog().newInstance(
                        voucher = it,
                        style = style,
                        currency = context.getString(R.string.default_currency),
                        voucherCallback = mainActivity.rollerFragment,
                        listener = mainActivity.rollerFragment
                    ).apply { setAnimateReward(true) }
                }
                val ft = mainActivity.supportFragmentManager.beginTransaction()

                ft.add(
                    fragment,
                    if (isEnspect) VoucherQRDialog.getTag() else VoucherDialog.getTagName()
                ).commit()
            }
        }
    }

    /**
     * Saves the fetched vouchers, reloads the whole stored set into syncResponse, then refills
     * voucherList from activeVouchers. The cast throws if activeVouchers is not an ArrayList.
     */
    private fun storeVouchers(vouchers: List<Voucher>) {
        val mainActivity = context as MainActivity
        val dbHelper = mainActivity.getDatabaseHelper3()
        dbHelper.saveVouchers(vouchers)
        mainActivity.syncResponse.vouchers = dbHelper.readVouchers()
        voucherList.clear()
        voucherList.addAll(mainActivity.syncResponse.activeVouchers as ArrayList<Voucher>)

        // Hides the section when empty and shows it again when vouchers return.
        baseView.visibility = if (voucherList.size == 0) View.GONE else View.VISIBLE
        countListener?.onCountChanged(voucherList.size)
    }

    /**
     * Sorts by id in descending order, so element 0 after sorting has the highest id; ids 3, 7 and
     * 5 give 7. A null voucher throws.
     */
    private class VoucherIdComparator : Comparator<Voucher> {
        override fun compare(o1: Voucher?, o2: Voucher?): Int {
            return o2!!.id.compareTo(o1!!.id)
        }
    }

    /**
     * Load or refresh vouchers
     * @param configId Filter voucher by given configId
     * @param voucherId Filter vouchers by given id
     * @param refreshOnly false -> show the voucher matching the filters, otherwise -> show the first newly loaded voucher
     * @param showMenuOnEmpty If no new voucher was loaded, request a sync (true) or do nothing (false)
     */
    fun loadVouchers(
        configId: Long?=null,
                     voucherId: Long?=null,
                     refreshOnly: Boolean?=false,
                     showMenuOnEmpty: Boolean?=false,
                     onDone: (() -> Unit)?=null) {
        voucherConfigIdFilter = configId
        voucherIdFilter = voucherId

        val mainActivity = context as MainActivity
        // Captured before the request so that the refreshOnly branch can tell which vouchers are
        // new.
        val oldVouchers = mainActivity.syncResponse.activeVouchers

        // An already loaded voucher is shown without fetching
        if (configId != null && refreshOnly == false) {
            // Only configId is matched here; voucherId is ignored. When nothing matches, no dialog
            // opens and no fetch is made.
            showVoucherDialog(oldVouchers.firstOrNull {
                it.voucherConfigId == configId
            })
            return
        }

        App.getInstance().getErewardMeService()
            .getVoucherItemList(
                GetVouchersRequest(
                    AppPreferences.getGuestId(),
                    AppPreferences.getLanguage2(),
                    null,
                    AppPreferences.readLong("KEY_TIMESTAMP_VOUCHERS"),
                    AppPreferences.getApplicationGuid()
                ).getQueryMap()
            ).enqueue(object : Callback<GetVouchersResponse> {
                override fun onResponse(
                    call: Call<GetVouchersResponse>,
                    response: Response<GetVouchersResponse>
                ) {
                    // Any other response skips the rest of this method, including resetOffers and
                    // onDone.
                    if (response.isSuccessful && response.body()?.statusId == ApiStatus.SUCCESS.code) {
                        // The timestamp is updated even when the response has no vouchers.
                        AppPreferences.setLongValue("KEY_TIMESTAMP_VOUCHERS", DateUtils.utcTimestampKey())
                        response.body()?.vouchers?.let {
                            // An empty list leaves storage and voucherList as they are.
                            if (it.isNotEmpty())
                                storeVouchers(it)
                        }

                        val listToShow = arrayListOf<Voucher>()

                        // When both filters are given, a voucher that matches both is added twice.
                        // Only the highest id is shown, so this has no effect on the result.
                        if (refreshOnly == false) {
                            voucherList.forEach { voucher ->
                                configId?.let {
                                    if (voucher.voucherConfigId == voucherConfigIdFilter) listToShow.add(voucher)
                                }
                                voucherId?.let {
                                    if (voucher.id == voucherIdFilter) listToShow.add(voucher)

                                }
                            }
                        } else {
                            // New means an id not present before the fetch; old ids {1, 2} and
                            // current ids {1, 2, 4} give [4].
                            val newVouchers = voucherList.filter {
                                oldVouchers.none { oldVoucher -> oldVoucher.id == it.id }
                            }

                            if (newVouchers.isNotEmpty()) {
                                // Takes the first new voucher in list order, so the sort below has
                                // only one element to order.
                                listToShow.add(newVouchers.first())
                            } else {
                                showMenuOnEmpty?.let {
                                    if (it) (context as MainActivity).requestSync(true)
                                }
                            }
                        }

                        if (listToShow.size > 0) showVoucherDialog(listToShow.sortedWith(
                            VoucherIdComparator()
                        )[0])
                        // The pager is refreshed even when no dialog is shown.
                        resetOffers()
                        onDone?.invoke()
                    }
                }

                // Clears the activity cache and still calls onDone, so callers are notified on
                // network failure.
                override fun onFailure(call: Call<GetVouchersResponse>, t: Throwable) {
                    (context as MainActivity).clearCache()
                    onDone?.invoke()
                }
            })
    }

    /**
     * With dealsOnly false, the filter keeps vouchers whose isDealAndCanBeGenerated is false, plus
     * every deal.
     */
    @SuppressLint("NotifyDataSetChanged")
    /** The vouchers the pager shows: the deals this view is for, and every deal. */
    private fun offeredVouchers() = voucherList.filter { it.isDealAndCanBeGenerated == dealsOnly || it.isDeal }

    /**
     * Does nothing to the adapter before showOffers creates it. It only ever hides the section;
     * storeVouchers is what shows it again. The emptiness check uses the full list, not the
     * filtered offers.
     */
    fun resetOffers() {
        if (::offersAdapter.isInitialized) {
            offersAdapter.refreshVouchers(offeredVouchers())
            offersAdapter.notifyDataSetChanged()
        }
        if (vouchers.size < 1)
            baseView.visibility = View.GONE
    }

    fun createOffersView(
        seeAllListener: OnSeeAllListener,
        context: Context,
        style: Style,
        vouchers: ArrayList<Voucher>,
        itemName: String,
        countListener: OnCountChangedListener? = null,
        dealsOnly: Boolean? = false,
        menuSetItems: ArrayList<MenuSetItem>? = null,
    ): View {
        // context and style belong to SectionView, and createView reads them, so these assignments
        // must come first.
        this.context = context
        this.seeAllListener = seeAllListener
        this.style = style
        this.voucherList = vouchers
        this.countListener = countListener
        this.dealsOnly = dealsOnly

        val inflater = LayoutInflater.from(context)
        // Inflated without a parent and attached to viewWrapper once baseView exists.
        viewOffers = inflater.inflate(R.layout.vouchers_view, null)

        // Runs after context and style are set and before baseView is queried below.
        createView(context, style, itemName)

        val viewWrapper = baseView.findViewById<LinearLayout>(R.id.viewWrapper)
        viewWrapper.addView(viewOffers)

        // The see-all link is always hidden here, even though the listener is stored.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        // Read by showOffers, which must be called after this method.
        this.menuSetItems = menuSetItems

        if (layoutMode == 2) {
            baseView.findViewById<TextView>(R.id.txtSectionInfo3).visibility = View.GONE
            baseView.findViewById<View>(R.id.sectionDivider3).visibility = View.GONE
        }

        return baseView
    }

    /**
     * Needs viewOffers and baseView from createOffersView. Each call builds a new adapter.
     */
    fun showOffers(rollerFragment: RollerFragment) {
        voucherList.forEach {
            // Clears groupPictureGuid on every voucher object, including those shared with the
            // caller's list.
            it.groupPictureGuid = ""
        }

        // Keeps vouchers whose config id equals some item's documentTemplateId; items with ids 4
        // and 9 keep only vouchers with config id 4 or 9. storeVouchers does not apply this filter
        // again.
        menuSetItems?.let {
            val modifiedVoucherList = arrayListOf<Voucher>()
            voucherList.forEach { voucher ->
                if (it.any { it.documentTemplateId.toLong() == voucher.voucherConfigId })
                    modifiedVoucherList.add(voucher)
            }
            voucherList = modifiedVoucherList
        }

        if (voucherList.size < 1)
            baseView.visibility = View.GONE


        // The adapter gets a copy of the offered vouchers. Unlike showVoucherDialog, the click
        // handler does not set isBackHandled or animateReward, and it uses the rollerFragment
        // passed in.
        offersAdapter = VoucherPagerAdapter(
            context,
            offeredVouchers().toMutableList(),
            style,
            layoutMode,
            1,
            onVoucherClick = {
                val mainActivity = context as MainActivity
                if (!mainActivity.isBackHandled) {
                    val isEnspect =
                        mainActivity.syncResponse.configuration?.account?.isEnspectMeEnabled == true
                    val fragment =
                        if (isEnspect) {
                            VoucherQRDialog().newInstance(it, style, context.getString(R.string.default_currency), rollerFragment)
                        } else {
                            VoucherDialog().newInstance(it, style, context.getString(R.string.default_currency), rollerFragment, rollerFragment)
                        }

                    val ft = (context as MainActivity).supportFragmentManager.beginTransaction()
                    ft.add(fragment,
                        if (isEnspect) VoucherQRDialog.getTag() else VoucherDialog.getTagName()).commit()
                }
            })
        // Limits the adapter to its reduced view rather than every voucher.
        offersAdapter.showAll = false

        val offersRecyclerView = viewOffers.findViewById<RecyclerView>(R.id.rvVouchers)
        val layoutManager = LinearLayoutManager(offersRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        offersRecyclerView.layoutManager = layoutManager
        // Keeps the horizontal list out of nested scrolling with a scrolling parent.
        offersRecyclerView.isNestedScrollingEnabled = false

        offersRecyclerView.adapter = offersAdapter

        // Makes each fling settle on exactly one voucher card.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(offersRecyclerView)
    }

    companion object Factory {
        /**
         * Returns a new, unconfigured view; createOffersView must be called on it next.
         */
        fun create(): VoucherOffersView = VoucherOffersView()
    }
}
