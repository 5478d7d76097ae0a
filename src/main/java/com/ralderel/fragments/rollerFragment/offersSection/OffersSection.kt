/*
 * Shows a horizontal, page-snapping list of vouchers inside a base section view and keeps it in
 * step with the web service. prepareOffersView stores the context, style and list, then places the
 * offers layout into the base view. prepareOffers builds the adapter and must run before getOffers
 * gets a successful response. getOffers fetches vouchers changed since the stored timestamp,
 * merges them by id into the activity's program data and database, refreshes the shown active
 * vouchers and, when given an id, opens one matching voucher in a dialog. The context is cast to
 * MainActivity throughout, so it must be one.
 */
package com.ralderel.fragments.rollerFragment.offersSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import com.ralderel.utils.AppUtils
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.request.GetVouchersRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.GetVouchersResponse

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OffersSection : BaseSection() {

    /**
     * Inflated offers layout holding the RecyclerView, so prepareOffersView must run before
     * prepareOffers reads it.
     */
    private lateinit var viewOffers: View
    /**
     * Shown list: prepareOffersView swaps the reference, getOffers sorts it in place and
     * syncOffers clears and refills it.
     */
    var vouchers = ArrayList<Voucher>()
    private lateinit var offersAdapter: OffersSectionListsAdapter
    private var offersSectionListener: OffersSectionListener? = null
    /**
     * A value of 2 hides the title and divider. It must be set before prepareOffersView to affect
     * them, and it is also handed to the adapter.
     */
    var viewType = 1
    /**
     * Kept from the latest getOffers call and compared against each voucher when the response
     * arrives.
     */
    private var openVoucherConfigId: Long? = null
    private var openVoucherId: Long? = null

    companion object Factory {
        fun create(): OffersSection = OffersSection()
    }

    lateinit var seeAllListener: BaseSection.OnClickSeeAllInterface

    fun prepareOffersView(
            seeAllListener: BaseSection.OnClickSeeAllInterface,
            context: Context,
            style: Style,
            vouchers: ArrayList<Voucher>,
            itemName: String,
            offersSectionListener: OffersSectionListener? = null
    ):
            View {
        this.context = context
        this.seeAllListener = seeAllListener
        this.style = style
        this.vouchers = vouchers
        this.offersSectionListener = offersSectionListener

        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent and attached to llContainer afterwards.
        viewOffers = layoutInflater.inflate(R.layout.offers_view, null)
        super.prepareBaseView(context, style, itemName)
        val llContainer = (baseView.findViewById<View>(R.id.llContainer) as LinearLayout)
        llContainer.addView(viewOffers)
        // The see-all link is always hidden for this section.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        if (viewType == 2) {
            baseView.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
            baseView.findViewById<View>(R.id.divView).visibility = View.GONE
        }
        // An empty list hides the whole section. Only syncOffers can show it again.
        if (vouchers.size < 1) {
            baseView.visibility = View.GONE
        }
        return baseView
    }

    fun getOffers(openVoucherConfigId: Long? = null, openVoucherId: Long? = null) {
        this.openVoucherConfigId = openVoucherConfigId
        this.openVoucherId = openVoucherId
        // The progress dialog is shown only when a specific voucher is to be opened. It is hidden
        // once the request completes.
        if (openVoucherConfigId != null || openVoucherId != null) {
            (context as MainActivity).showProgressDialog()
        }

        // Sent with the request and replaced after each successful sync.
        val timestamp = SharedPrefsUtils.getTimestamp(context, "KEY_TIMESTAMP_VOUCHERS")

        val call = RaldeRelApplication.getRaldeRelClient().erewardMeService.getVoucherItemList(
                GetVouchersRequest(
                        SharedPrefsUtils.getGuestId(context),
                        Locale.getDefault().language,
                        null,
                        timestamp,
                        context.getString(R.string.application_guid)).getQueryMap())

        call.enqueue(object : Callback<GetVouchersResponse> {
            override fun onResponse(
                    call: Call<GetVouchersResponse>,
                    response: Response<GetVouchersResponse>
            ) {
                (context as MainActivity).hideProgressDialog()
                if (response.isSuccessful) {
                    val getSyncDataResponse: GetVouchersResponse? = response.body()
                    // Only statusId 1 counts as success. Other statuses and non-2xx responses
                    // leave data and the list untouched.
                    if (getSyncDataResponse != null && getSyncDataResponse.statusId == ApiStatus.SUCCESS.code) {
                        // A response without a timestamp stores 0.
                        SharedPrefsUtils.setTimestamp(context, "KEY_TIMESTAMP_VOUCHERS", response.body()?.timestamp ?: 0L)

                        // An empty or missing voucher list skips the merge, so the current
                        // vouchers stay as they are.
                        if (!response.body()?.vouchers.isNullOrEmpty()) {
                            syncOffers(response.body()!!.vouchers!!)
                        }
                        // Sorts ascending by listOrder in place, e.g. orders 3, 1, 2 become 1, 2,
                        // 3.
                        vouchers.sortWith(Comparator { v0, v1 -> (v0.listOrder - v1.listOrder) })
                        val vouchersToShow = ArrayList<Voucher>()
                        // A voucher that matches both ids is added twice. Only one voucher is ever
                        // picked below, so the duplicate has no effect.
                        vouchers.forEach {
                            if (openVoucherConfigId != null) {
                                if (it.voucherConfigId == this@OffersSection.openVoucherConfigId) {
                                    vouchersToShow.add(it)
                                }
                            }
                            if (openVoucherId != null) {
                                if (it.id == this@OffersSection.openVoucherId) {
                                    vouchersToShow.add(it)
                                }
                            }
                        }
                        if (vouchersToShow.size > 0) {
                            // The flag is set before the dialog is added, so another response that
                            // arrives meanwhile opens no second dialog.
                            if (!(context as MainActivity).isDialogOpened) {
                                (context as MainActivity).isDialogOpened = true
                                // A missing configuration or account counts as disabled and
                                // selects the plain VoucherDialog.
                                val enspectMeEnabled = (context as MainActivity).currentProgramData.configuration?.account?.isEnspectMeEnabled == true
                                if (enspectMeEnabled) {
                                    // The highest id among the matches is shown, e.g. ids 4 and 7
                                    // give 7.
                                    VoucherQRDialog().newInstance(
                                            vouchersToShow.sortedByDescending { it.id }[0],
                                            style,
                                            (context as MainActivity).currentProgramData.guest.defaultCurrencyCode,
                                            (context as MainActivity).rollerFragment
                                    ).let {
                                        (context as MainActivity).supportFragmentManager.beginTransaction().add(it, VoucherQRDialog.getTag()).commit()
                                    }
                                } else {
                                    VoucherDialog().newInstance(
                                            vouchersToShow.sortedByDescending { it.id }[0],
                                            style,
                                            (context as MainActivity).currentProgramData.guest.defaultCurrencyCode,
                                            (context as MainActivity).rollerFragment,
                                            (context as MainActivity).rollerFragment
                                    ).let {
                                        (context as MainActivity).supportFragmentManager.beginTransaction().add(it, VoucherDialog.getTagName()).commit()
                                    }
                                }
                            }
                        }
                        // Needs offersAdapter set by prepareOffers; otherwise reading the lateinit
                        // property throws.
                        offersAdapter.notifyDataSetChanged()
                    }
                }
            }

            // On failure the current list stays as it is.
            override fun onFailure(call: Call<GetVouchersResponse>, t: Throwable) {
                (context as MainActivity).hideProgressDialog()
            }
        })
    }

    /**
     * Merges by id: a current voucher with the same id as a new one is dropped, and all new ones
     * are appended. For example, current ids 1, 2 and new ids 2, 3 give 1, then the new 2 and 3.
     * The database is cleared and rewritten with the merged list, and the shown list is rebuilt
     * from activeVouchers rather than from the merged list.
     */
    private fun syncOffers(newOffers: List<Voucher>) {
        val currentVouchers: MutableList<Voucher> = (context as MainActivity).currentProgramData.vouchers

        // remove current vouchers that are replaced by the new ones
        val removeList = ArrayList<Voucher>()
        currentVouchers.forEach { currentTransaction ->
            if (newOffers.any { transaction -> currentTransaction.id == transaction.id }) {
                removeList.add(currentTransaction)
            }
        }
        currentVouchers.removeAll(removeList)

        // add the new vouchers
        newOffers.forEach { transaction ->
            currentVouchers.add(transaction)
        }

        (context as MainActivity).databaseHelper.deleteVouchers()
        (context as MainActivity).databaseHelper.saveVouchers(currentVouchers)
        (context as MainActivity).currentProgramData.vouchers = currentVouchers
        // Refilled in place instead of reassigned, so every holder of this list object sees the
        // new contents.
        this.vouchers.clear()
        this.vouchers.addAll((context as MainActivity).currentProgramData.activeVouchers as ArrayList<Voucher>)

        // The section is hidden once no active vouchers remain, and shown again otherwise.
        if (this.vouchers.size == 0) {
            baseView.visibility = View.GONE
        } else {
            baseView.visibility = View.VISIBLE
        }

        // Reports the count after every merge, including zero.
        offersSectionListener?.updateNoOfActiveVouchers(this.vouchers.size)
    }

    /**
     * Call after prepareOffersView, since it reads viewOffers and the stored vouchers, style and
     * viewType.
     */
    fun prepareOffers(onItemClickListener: ((Voucher) -> Unit)? = null) {
        offersAdapter = OffersSectionListsAdapter(vouchers, style, onItemClickListener, viewType)
        viewOffers.findViewById<RecyclerView>(R.id.rvOffers).apply {
            layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The horizontal list does not join the parent's nested scrolling.
            isNestedScrollingEnabled = false

            adapter = offersAdapter
            // Snaps one item into place after each fling, so the list pages like a carousel.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
        }
    }

    /**
     * Can run before prepareOffers, in which case only the visibility check applies. It can hide
     * the section but never shows it again.
     */
    fun notifyDataSetChanged() {
        if (::offersAdapter.isInitialized) {
            offersAdapter.notifyDataSetChanged()
        }
        if (vouchers.size < 1) {
            baseView.visibility = View.GONE
        }
    }

    /**
     * Implemented by the owner to receive the active voucher count after each sync.
     */
    interface OffersSectionListener {
        fun updateNoOfActiveVouchers(noVoucher: Int)
    }
}
