/*
 * Shows the guest's vouchers as a list, limited to one location when a positive location id is
 * given and otherwise taken from the active vouchers in currentProgramData. onCreateView fills the
 * adapter from that cached data, then asks the web service for vouchers. Each successful reply is
 * merged into the list, sorted by listOrder and shown. Tapping a voucher opens a QR dialog or a
 * plain voucher dialog, and dialog callbacks reload the list and pass point changes and refresh
 * requests on to the listener given at creation.
 */
package com.ralderel.fragments.offersListFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralderel.App
import app.util.AppPreferences
import app.util.DateUtils
import com.ralderel.webservice.model.request.GetVouchersRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.GetVouchersResponse
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentOfferListBinding
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.rollerFragment.offersSection.OffersSectionItemsAdapter
import com.ralderel.model.Voucher
import com.ralderel.utils.AppUtils
import com.ralderel.utils.OffersUtils
import com.ralderel.utils.SharedPrefsUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Implements VoucherDialog.VoucherListener so the plain voucher dialog can report its dismissal
 * and point changes back here.
 */
class OffersListFragment : BaseFragment(), VoucherDialog.VoucherListener {
    companion object {
        private const val KEY_EXTRA_LOCATION_ID = "KEY_EXTRA_LOCATION_ID"

        /**
         * locationId, background type and title go into the arguments bundle, while the listener
         * is set directly on the new instance; a list the system recreated has none (nothing in
         * the activity implements OffersListListener), so it tells no one.
         */
        fun newInstance(
            locationId: Int,
            backgroundType: Int,
            title: String,
            listener: OffersListListener
        ): OffersListFragment {
            return OffersListFragment().apply {
                this.listener = listener
                arguments = bundleOf(
                    "KEY_EXTRA_BACKGROUND_TYPE" to backgroundType,
                    KEY_EXTRA_LOCATION_ID to locationId,
                    "KEY_EXTRA_FRAGMENT_TITLE" to title
                )
            }
        }
    }

    interface OffersListListener {
        fun changeGuestPoints(points: Int)

        /**
         * Both ids default to null, and onDismissVoucherDialog calls it with neither.
         */
        fun refreshVouchers(openVoucherConfigId: Long? = null, openVoucherId: Long? = null)
    }

    private lateinit var binding: FragmentOfferListBinding

    private var listener: OffersListListener? = null

    /**
     * Stays 0 when the arguments carry no id, and any value of 0 or less means no location filter.
     */
    private var locationId: Int = 0

    /**
     * syncOffers edits this list in place and the reply handler sorts it, so the adapter must be
     * notified after each change.
     */
    private var offers: MutableList<Voucher> = ArrayList()
    private lateinit var offerAdapter: OffersSectionItemsAdapter

    private var viewType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            locationId = it.getInt(KEY_EXTRA_LOCATION_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer_list, container, false)
        binding.style = style

        // With a location, offers are chosen from all vouchers by location; without one, the
        // already active set is used as it stands.
        offers = if (locationId > 0)
            OffersUtils.getActiveOffersByLocationId(
                currentProgramData.vouchers,
                locationId
            )
        else
            currentProgramData.activeVouchers

        // The adapter is created and attached even when there are no offers yet, so a later sync
        // can fill the list.
        run {
            offerAdapter = OffersSectionItemsAdapter(
                offers,
                style,
                requireContext(),
                viewType
            ) {
                // Sets the activity flag before building the dialog, so a second tap while the
                // flag is set opens nothing.
                if (!(activity as MainActivity).isDialogOpened) {
                    (activity as MainActivity).isDialogOpened = true
                    // A null configuration or account counts as disabled and falls through to the
                    // plain voucher dialog.
                    if ((activity as MainActivity).syncResponse.configuration?.account?.isEnspectMeEnabled == true) {
                        VoucherQRDialog().newInstance(
                            it,
                            style,
                            currentProgramData.guest.defaultCurrencyCode,
                            this
                        )?.let { dialog ->
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                fragmentManager.beginTransaction().add(dialog, VoucherQRDialog.getTag())
                                    .commit()
                            }
                        }
                    } else {
                        // The fragment is the dialog's listener, so onDismissVoucherDialog and
                        // changeGuestPoints come back to this class.
                        VoucherDialog().newInstance(
                            it,
                            style,
                            currentProgramData.guest.defaultCurrencyCode,
                            this@OffersListFragment,
                            this
                        )?.let { dialog ->
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                fragmentManager.beginTransaction().add(dialog, VoucherDialog.getTagName())
                                    .commit()
                            }
                        }
                    }
                }
            }
            binding.rvVoucherList.let { rv ->
                rv.layoutManager = LinearLayoutManager(rv.context)
                // Fixed size lets the list skip relayout when items change, and up to 20
                // off-screen rows are kept without rebinding.
                rv.setHasFixedSize(true)
                rv.setItemViewCacheSize(20)
                rv.adapter = offerAdapter
            }
        }
        getOffers()
        return binding.root
    }

    private fun getOffers() {
        // The request carries the timestamp stored after the last successful reply, and this is
        // the only place it is read.
        val call = App.getInstance().getErewardMeService().getVoucherItemList(
            GetVouchersRequest(
                AppPreferences.getGuestId(),
                AppPreferences.getLanguage2(),
                null,
                AppPreferences.readLong("KEY_TIMESTAMP_VOUCHERS"),
                AppPreferences.getApplicationGuid()
            ).getQueryMap()
        )

        call.enqueue(object : Callback<GetVouchersResponse> {
            // A failed call is ignored, so the list keeps showing the cached vouchers.
            override fun onFailure(call: Call<GetVouchersResponse>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<GetVouchersResponse>,
                response: Response<GetVouchersResponse>
            ) {
                // A reply that reaches a list already gone has no context to store the vouchers with.
                if (!isAdded) return
                if (response.isSuccessful && response.body()?.statusId == ApiStatus.SUCCESS.code) {
                    // The timestamp advances on every successful reply, even when it carries no
                    // vouchers.
                    AppPreferences.setLongValue("KEY_TIMESTAMP_VOUCHERS", DateUtils.utcTimestampKey())
                    val vouchers: MutableList<Voucher>? = response.body()?.vouchers?.toMutableList()

                    // For a location list, the expired or deleted vouchers from the reply are
                    // appended to the filtered ones so that syncOffers can drop them from the
                    // list.
                    if (response.body()?.vouchers != null && vouchers != null && vouchers.isNotEmpty()) {
                        syncOffers(
                            if (locationId > 0) OffersUtils.getActiveOffersByLocationId(
                                vouchers,
                                locationId
                            ).apply { addAll(vouchers.filter { it.isExpired || it.isDeleted }) }
                            else vouchers
                        )
                        // syncOffers returns before persisting when a location applies, so the
                        // full reply is merged into all stored vouchers here instead.
                        if (locationId > 0) storeVouchers(vouchers)
                        // Ascending listOrder: orders 3 and 1 give 3 - 1 = 2, a positive result,
                        // so the voucher with order 1 comes first.
                        offers.sortWith(kotlin.Comparator { v1, v2 ->
                            v1.listOrder - v2.listOrder
                        })
                        offerAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    // Replaces updated offers, appends new ones and drops expired or deleted ones, then persists the result
    // when no location filter applies
    private fun syncOffers(newVouchers: MutableList<Voucher>) {
        val vouchersToAdd: MutableList<Voucher> = ArrayList()
        val vouchersToDelete: MutableList<Voucher> = ArrayList()

        // Example: offers ids [1, 2] and a reply of 2 (changed), 3 (new) and 1 (deleted) give [2
        // with the new data, 3]. Matching is by id, and every old entry with that id is affected.
        for (voucher in newVouchers) {
            var isNewVoucher = true
            if (voucher.isExpired || voucher.isDeleted) {
                for (oldVoucher in offers) {
                    if (voucher.id == oldVoucher.id) {
                        // Removals and additions are collected and applied after the loops,
                        // because changing the list's size while iterating it would throw
                        // ConcurrentModificationException; replacing an element in place does not.
                        vouchersToDelete.add(oldVoucher)
                    }
                }
            } else {
                for (oldVoucher in offers) {
                    if (voucher.id == oldVoucher.id) {
                        isNewVoucher = false
                        val index = offers.indexOf(oldVoucher)
                        // indexOf finds the first element equal to oldVoucher, which is the
                        // element just matched.
                        offers[index] = voucher
                    }
                }
                if (isNewVoucher) {
                    vouchersToAdd.add(voucher)
                }
            }
        }

        val databaseHelper = DatabaseHelper(context)
        // Without a location filter, the stored vouchers are cleared and then rewritten from the
        // merged list, so the database and currentProgramData hold the same set.
        offers.removeAll(vouchersToDelete)
        offers.addAll(vouchersToAdd)
        if (locationId > 0) return
        databaseHelper.deleteVouchers()
        databaseHelper.saveVouchers(offers)
        currentProgramData.vouchers = offers
    }

    // Merges the full server list into all stored vouchers and persists them
    private fun storeVouchers(newVouchers: List<Voucher>) {
        val stored = currentProgramData.vouchers.toMutableList()
        for (voucher in newVouchers) {
            // indexOfFirst gives -1 when the id is not stored, and only the first stored match is
            // replaced or removed.
            val index = stored.indexOfFirst { it.id == voucher.id }
            if (voucher.isExpired || voucher.isDeleted) {
                // A deleted or expired voucher that was never stored is skipped.
                if (index >= 0) stored.removeAt(index)
            } else if (index >= 0) {
                stored[index] = voucher
            } else {
                stored.add(voucher)
            }
        }
        val databaseHelper = DatabaseHelper(context)
        databaseHelper.deleteVouchers()
        databaseHelper.saveVouchers(stored)
        currentProgramData.vouchers = stored
    }

    /**
     * The screen's background image comes from the current style.
     */
    override fun getBackgroundGuidFile(): String? {
        return style.backgroundImageGuid
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    /**
     * The adapter is notified at once with the current list, and again by getOffers once a
     * successful reply is merged.
     */
    fun onRedeemRemoveOffer() {
        getOffers()
        offerAdapter.notifyDataSetChanged()
    }

    fun onVoucherDialogClick(voucher: Voucher) {
        offerAdapter.notifyDataSetChanged()
    }

    /**
     * Asks the host to refresh its vouchers, then reloads this list; voucherRedeemed makes no
     * difference.
     */
    override fun onDismissVoucherDialog(voucherRedeemed: Boolean) {
        listener?.refreshVouchers()
        getOffers()
    }

    /**
     * Forwards the new point total to the host; without a listener the change is dropped.
     */
    override fun changeGuestPoints(points: Int) {
        listener?.changeGuestPoints(points)
    }
}
