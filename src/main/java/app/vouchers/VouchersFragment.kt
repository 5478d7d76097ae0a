/*
 * Shows one group's vouchers, first from cached program data and then from a network fetch.
 * newInstance writes the settings into the arguments, onCreate reads them back, and onCreateView
 * filters the cached vouchers into the adapter's list and starts fetchVouchers. A successful fetch
 * saves the vouchers, refilters them into that same list object and notifies the adapter. Tapping
 * a voucher opens one of two dialogs; dismissing it asks the listener to refresh, makes the list
 * unclickable and fetches again.
 */
package app.vouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.FragmentVoucherListBinding
import app.ui2.logAnalyticsEvent
import app.util.AppPreferences
import app.util.DateUtils
import app.util.GuestVoucherHelper
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Voucher
import com.ralderel.webservice.model.request.GetVouchersRequest
import com.ralderel.webservice.model.response.GetVouchersResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.vouchers.VoucherAdapter

class VouchersFragment : BaseFragment(), VoucherDialog.VoucherListener {

    /**
     * Gets point changes passed through from the dialog; refreshVouchers is called here with all
     * of its defaults.
     */
    interface VoucherListener {
        fun changeGuestPoints(points: Int)
        fun refreshVouchers(dateFrom: Long? = null, dateTo: Long? = null, force: Boolean? = false, silent: Boolean? = false)
    }

    private lateinit var binding: FragmentVoucherListBinding

    private lateinit var voucherAdapter: VoucherAdapter

    /**
     * Zero uses the program's active vouchers as they are, and any value above zero filters all
     * vouchers through GuestVoucherHelper for that group.
     */
    private var groupIndex: Int = 0
    private lateinit var listener: VoucherListener
    /**
     * The list the adapter is built on: onCreateView replaces it, and storeVouchers refills it in
     * place.
     */
    private var vouchers = mutableListOf<Voucher>()
    private var pageNumber = 1
    private var pageSize = 1
    /**
     * When true, the adapter starts out unclickable.
     */
    private var dealsOnly = false
    private var includeDeals = true
    /**
     * When set, it supplies the picture GUIDs and limits the list to its document templates.
     */
    private var menuSetItems: ArrayList<MenuSetItem>? = null

    fun isDealsOnly(): Boolean {
        return dealsOnly
    }

    fun setDealsOnly(dealsOnly: Boolean) {
        this.dealsOnly = dealsOnly
    }


    /**
     * Picks a source list by groupIndex, keeps deals or non-deals by includeDeals, attaches
     * picture GUIDs, and with menu items keeps only the matching templates.
     */
    private fun filterVouchers(): MutableList<Voucher> {
        var vouchersList: MutableList<Voucher> = (if (includeDeals) {
            val activeVouchers = if (groupIndex > 0) {
                GuestVoucherHelper.filterValidVouchers(currentProgramData.vouchers, groupIndex).toMutableList()
            } else currentProgramData.activeVouchers
            // With includeDeals true, only vouchers that are deals, or deals that can be
            // generated, are kept.
            activeVouchers.filter { it.isDealAndCanBeGenerated || it.isDeal }
        } else {
            val activeVouchers = if (groupIndex > 0) {
                GuestVoucherHelper.filterValidVouchers(currentProgramData.vouchers, groupIndex).toMutableList()
            } else currentProgramData.activeVouchers
            // Otherwise only vouchers that are deals that can be generated are dropped, so a plain
            // deal still stays.
            activeVouchers.filter { it.isDealAndCanBeGenerated != true }
        }).toMutableList()

        // Picture GUIDs keyed by voucher config id
        val voucherLogoData: Map<Long, String?> = if (menuSetItems != null) {
            (menuSetItems ?: emptyList()).associate { it.documentTemplateId.toLong() to it.buttonFileGuid }
        } else {
            (databaseHelper.readAppComponentBySourceObjectIds(vouchersList.map { it.voucherConfigId }) ?: emptyList()).associate { it.sourceObjectId!! to it.logoGuid!! }
        }

        // A voucher with no matching config id gets a null GUID.
        vouchersList.forEach { voucher -> voucher.groupPictureGuid = voucherLogoData[voucher.voucherConfigId] }

        // For example, templates 5 and 7 with vouchers whose config ids are 5, 6 and 7 leave only
        // 5 and 7.
        if (menuSetItems != null) {
            vouchersList = vouchersList.filter { voucher ->
                menuSetItems?.any { it.documentTemplateId.toLong() == voucher.voucherConfigId } == true
            }.toMutableList()
        }

        return vouchersList
    }

    /**
     * Sends the guest id, language, stored timestamp and application GUID as a query map; a
     * failure is ignored and the current list stays.
     */
    private fun fetchVouchers() {
        App.getInstance().getErewardMeService().getVoucherItemList(GetVouchersRequest(guestId = AppPreferences.getGuestId(), iSOLang = AppPreferences.getMenuLanguage2(),
            timestamp = AppPreferences.readLong("KEY_TIMESTAMP_VOUCHERS"), applicationGuid = AppPreferences.getApplicationGuid()).getQueryMap()).enqueue(object : Callback<GetVouchersResponse> {

            override fun onFailure(call: Call<GetVouchersResponse?>, t: Throwable) {}

            override fun onResponse(call: Call<GetVouchersResponse?>, response: Response<GetVouchersResponse?>) {
                // Only a statusId of 1 counts as success, and only then is the timestamp moved
                // forward.
                if (response.isSuccessful && response.body()?.statusId == 1) {
                    AppPreferences.setLongValue("KEY_TIMESTAMP_VOUCHERS", DateUtils.utcTimestampKey())
                    val vouchersList = response.body()?.vouchers
                    // A null or empty voucher list leaves the cache and the adapter untouched.
                    if (!vouchersList.isNullOrEmpty()) {
                        storeVouchers(
                            if (groupIndex > 0) {
                                GuestVoucherHelper.filterValidVouchers(vouchersList, groupIndex)
                            } else vouchersList)
                        // The adapter exists only once onCreateView has run.
                        if (::voucherAdapter.isInitialized)
                            voucherAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Opens only while isBackHandled is false and sets it at once, so further taps do nothing
     * until the flag is cleared.
     */
    private fun openVoucherDialog(voucher: Voucher) {
        if (!getMainActivity().isBackHandled) {
            getMainActivity().isBackHandled = true

            val configuration = currentProgramData.configuration
            val enspectMeEnabled = configuration?.account?.isEnspectMeEnabled == true

            // Accounts with the flag enabled get the QR dialog; the others get VoucherDialog,
            // which takes this fragment for both listener parameters.
            if (enspectMeEnabled == true) {
                VoucherQRDialog().newInstance(voucher, style, getString(R.string.default_currency), this).also {
                    activity?.supportFragmentManager?.beginTransaction()?.add(it, VoucherQRDialog.getTag())?.commit() ?: return@also
                }
            } else {
                VoucherDialog().newInstance(voucher, style, getString(R.string.default_currency), this, this).also {
                    activity?.supportFragmentManager?.beginTransaction()?.add(it, VoucherDialog.getTagName())?.commit() ?: return@also
                }
            }
        }
    }

    /**
     * Saves the vouchers first, then does the rest only while the fragment has a context.
     */
    private fun storeVouchers(vouchers: List<Voucher>) {
        databaseHelper.saveVouchers(vouchers)

        context?.let {
            (it as MainActivity).syncResponse.setVouchers(databaseHelper.readVouchers())
            // Clears and refills in place so the adapter keeps the same list object.
            this.vouchers.clear()
            this.vouchers.addAll(filterVouchers())
            // If nothing passes the filters, the activity is asked to sync.
            if (this.vouchers.isEmpty()) {
                getMainActivity().requestSync(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if there are no arguments; each key falls back to the field's
        // current value.
        with(requireArguments()) {
            groupIndex = getInt("KEY_EXTRA_GROUP_INDEX", groupIndex)
            pageSize = getInt("KEY_EXTRA_PAGE_SIZE", pageSize)
            setDealsOnly(getBoolean("KEY_EXTRA_DEALS_ONLY", dealsOnly))
            includeDeals = getBoolean("KEY_EXTRA_INCLUDE_DEALS", includeDeals)
            // Unchecked cast; a missing key gives null, which turns off menu filtering.
            menuSetItems = getSerializable("KEY_EXTRA_MENU_ITEMS") as ArrayList<MenuSetItem>?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A list the system recreated reports to the activity's roller, the listener newInstance is given.
        if (!::listener.isInitialized) listener = mainActivity.rollerFragment
        binding = FragmentVoucherListBinding.inflate(inflater)
        binding.setStyle(style)
        logAnalyticsEvent("vouchers_list")

        (requireActivity() as MainActivity).showTopBar()

        // A new list object; later fetches refill this one.
        vouchers = filterVouchers()

        // The adapter is attached even to an empty cached list, so a later fetch can show data.
        run {
            voucherAdapter = VoucherAdapter(
                vouchers,
                style,
                requireContext(),
                pageNumber,
                pageSize,
                onVoucherClick = { voucher ->
                    openVoucherDialog(voucher)
                })
            // Deal-only lists start unclickable.
            voucherAdapter.isClickable = !dealsOnly

            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)
            // Keeps up to 20 offscreen item views instead of rebinding them.
            recyclerView.setItemViewCacheSize(20)
            recyclerView.adapter = voucherAdapter
        }

        // Runs on every view creation, even when the cached list already has data.
        fetchVouchers()

        hideProgressDialog()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Whatever refreshList holds, the listener refreshes, the list turns unclickable and is
     * redrawn, and a new fetch starts.
     */
    override fun onDismissVoucherDialog(refreshList: Boolean) {
        listener.refreshVouchers()

        voucherAdapter.isClickable = false
        voucherAdapter.notifyDataSetChanged()

        fetchVouchers()
    }

    override fun changeGuestPoints(guestPoints: Int) {
        listener.changeGuestPoints(guestPoints)
    }

    /**
     * Only the background image comes from the style; there is no animation or header, and the
     * background type is 0.
     */
    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    companion object {

        /**
         * The values go into the arguments, and onCreate reads them back; only the listener is kept
         * in a field. A null pageSize, dealsOnly or includeDeals keeps its default of 1, false and
         * true.
         */
        fun newInstance(groupIndex: Int, backgroundType: Int, title: String, listener: VoucherListener, pageSize: Int?, dealsOnly: Boolean?, includeDeals: Boolean?, menuSetItems: ArrayList<MenuSetItem>?) =
            VouchersFragment().apply {
                this.listener = listener
                pageSize?.let {
                    this.pageSize = it
                }
                dealsOnly?.let {
                    this.setDealsOnly(it)
                }
                includeDeals?.let {
                    this.includeDeals = it
                }
                menuSetItems?.let {
                    this.menuSetItems = it
                }
                // groupIndex is always set, unlike the optional values above, so the arguments
                // always hold the value passed in.
                this.groupIndex = groupIndex
                arguments = bundleOf("KEY_EXTRA_BACKGROUND_TYPE" to backgroundType, "KEY_EXTRA_FRAGMENT_TITLE" to title,
                    "KEY_EXTRA_GROUP_INDEX" to this.groupIndex, "KEY_EXTRA_PAGE_SIZE" to this.pageSize, "KEY_EXTRA_DEALS_ONLY" to isDealsOnly(),
                    "KEY_EXTRA_INCLUDE_DEALS" to this.includeDeals, "KEY_EXTRA_MENU_ITEMS" to this.menuSetItems)
            }
    }
}
