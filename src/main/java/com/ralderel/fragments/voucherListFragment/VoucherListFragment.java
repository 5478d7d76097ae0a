/*
 * Shows the guest's active vouchers. The list starts from the current program data, is displayed
 * through VoucherListAdapter, and is then updated in place from a web service request for changes
 * since a stored timestamp. On a successful response the timestamp advances; expired or deleted
 * vouchers are removed, known ones are replaced, new ones are appended, and the list is sorted by
 * listOrder before the adapter refreshes. Tapping a voucher opens a QR dialog or a plain voucher
 * dialog depending on account configuration, and dismissing a dialog fetches again. The vouchers
 * field and the adapter share one list, so every change must be made on that instance.
 */
package com.ralderel.fragments.voucherListFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.RaldeRelApplication;
import com.ralderel.MainActivity;
import com.ralderel.R;
import com.ralderel.databinding.FragmentVoucherListBinding;
import com.ralderel.dialogs.VoucherDialog;
import com.ralderel.dialogs.VoucherQRDialog;
import com.ralderel.fragments.BaseFragment;
import com.ralderel.model.Offer;
import com.ralderel.model.Voucher;
import com.ralderel.model.WalletMenuType;
import com.ralderel.utils.AppUtils;
import com.ralderel.utils.DownloadableFontsUtils;
import com.ralderel.utils.SharedPrefsUtils;
import com.ralderel.webservice.model.request.GetVouchersRequest;
import com.ralderel.webservice.model.response.ApiStatus;
import com.ralderel.webservice.model.response.GetVouchersResponse;
import app.util.AppPreferences;
import app.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherListFragment extends BaseFragment implements VoucherListAdapter.VoucherListAdapterListener, VoucherDialog.VoucherListener {

    private static final String TAG = "VoucherListFragment";

    FragmentVoucherListBinding binding;

    private VoucherListAdapter adapter;
    private List<Voucher> vouchers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voucher_list, container, false);
        binding.setStyle(style);

        binding.tvTitle.setText(getCurrentProgramData().getMenuItemByType(WalletMenuType.VOUCHER.getType()).getNameForLayoutFragment(getContext(), getCurrentProgramData().getStyle()));
        DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), binding.tvTitle);

        RecyclerView recyclerView = binding.rvVoucherList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is given this same list object, which later lets syncVouchers and the sort
        // change the displayed data directly.
        vouchers = ((MainActivity) getActivity()).getCurrentProgramData().getActiveVouchers();

        adapter = new VoucherListAdapter(getActivity(), vouchers, ((MainActivity) getActivity()).getCurrentStyle(), this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setAdapter(adapter);

        // Called after the adapter is attached, so the asynchronous response has an adapter to
        // notify.
        getVouchers();

        return binding.getRoot();
    }

    /**
     * Keeps the latest modification date, despite the method's name: result is replaced whenever
     * it parses as earlier than the candidate. The first voucher's date is taken without parsing,
     * because result is still null. Later unparseable dates are skipped by the catch, and an empty
     * list returns null.
     */
    private String getVoucherMinDate() {
        String result = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Voucher voucher : adapter.getVoucherList()) {
            try {
                if (result == null || format.parse(result).before(format.parse(voucher.getModDate()))) {
                    result = voucher.getModDate();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    private void getVouchers() {
        // The timestamp stored after the last successful sync is sent with the request, so the
        // service is asked for changes since then.
        long timeStamp = AppPreferences.readLong("KEY_TIMESTAMP_VOUCHERS");
        RaldeRelApplication.getRaldeRelClient().getErewardMeService().getVoucherItemList(
                        new GetVouchersRequest(
                                AppPreferences.getGuestId(),
                                AppPreferences.INSTANCE.getLanguage2(),
                                null,
                                timeStamp,
                                AppPreferences.getApplicationGuid()
                        ).getQueryMap()
                )
                .enqueue(new Callback<GetVouchersResponse>() {
                    @Override
                    public void onResponse(Call<GetVouchersResponse> call, Response<GetVouchersResponse> response) {
                        // The success check runs first and short-circuits, so body() is only read
                        // on a successful HTTP response. Any other outcome leaves both the list
                        // and the timestamp untouched.
                        if (response.isSuccessful() && response.body().getStatusId() == ApiStatus.SUCCESS.getCode()) {

                            // Stored before the vouchers are checked, so the timestamp advances
                            // even when the response carries no vouchers.
                            AppPreferences.setLongValue("KEY_TIMESTAMP_VOUCHERS", DateUtils.INSTANCE.utcTimestampKey());

                            if (response.body().vouchers != null && !response.body().vouchers.isEmpty()) {

                                syncVouchers(response.body().vouchers);

                                // Sorts ascending by listOrder. For listOrder 3 against 1 the
                                // result is 2, which is positive, so the voucher with 1 comes
                                // first.
                                Collections.sort(vouchers, new Comparator<Voucher>() {
                                    @Override
                                    public int compare(Voucher item1, Voucher item2) {
                                        return item1.listOrder - item2.listOrder;
                                    }
                                });
                                // A full refresh is used because a sync can add, remove and
                                // reorder rows all at once.
                                adapter.notifyDataSetChanged();

                            }
                        }
                    }

                    // Network failures are ignored, and the list stays as it was loaded.
                    @Override
                    public void onFailure(Call<GetVouchersResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Merges downloaded vouchers into the shared list by id. Example: local [A(1), B(2)] with
     * downloaded [B'(2), C(3), A expired(1)]. B' replaces B in place, C is queued to add, and A is
     * queued to remove, giving [B', C].
     */
    private void syncVouchers(List<? extends Voucher> downloadedVouchers) {
        List<Voucher> listToAdd = new ArrayList<>();
        List<Voucher> listToRefresh = new ArrayList<>();


        for (Voucher downloadedVoucher : downloadedVouchers) {
            // Expired or deleted vouchers are never added. Only their local counterparts are
            // collected for removal.
            if (downloadedVoucher.isExpired || downloadedVoucher.isDeleted) {
                for (Voucher voucherElement : vouchers) {
                    if (downloadedVoucher.id == voucherElement.id) {
                        listToRefresh.add(voucherElement);
                    }
                }
            } else {
                boolean isAdded = true;
                for (Voucher voucherElement : vouchers) {
                    if (downloadedVoucher.id == voucherElement.id) {
                        isAdded = false;
                        // Replaces the element in place, so the list keeps its size and order
                        // while it is being iterated. indexOf finds the first element equal to the
                        // matched one.
                        int index = vouchers.indexOf(voucherElement);
                        vouchers.set(index, downloadedVoucher);
                    }
                }
                if (isAdded) {
                    listToAdd.add(downloadedVoucher);
                }
            }
        }
        // Removal and appending wait until the loop has finished, so the list is never resized
        // while it is being traversed.
        vouchers.removeAll(listToRefresh);
        vouchers.addAll(listToAdd);
    }

    @Override
    public void onClickVoucher(Voucher voucher) {
        // Ignores taps while another dialog is open, so two voucher dialogs cannot stack.
        if(!((MainActivity) requireActivity()).isDialogOpened()) {
            // Boolean.TRUE.equals treats a null flag as false, which selects the plain voucher
            // dialog.
            if (Boolean.TRUE.equals(currentProgramData.getConfiguration().getAccount().isEnspectMeEnabled())) {
                requireActivity().getSupportFragmentManager().beginTransaction().add(Objects.requireNonNull(new VoucherQRDialog().newInstance(voucher, style, currentProgramData.getGuest().getDefaultCurrencyCode(), this)), VoucherQRDialog.Companion.getTag()).commit();
            } else {
                requireActivity().getSupportFragmentManager().beginTransaction().add(Objects.requireNonNull(new VoucherDialog().newInstance(voucher, style, currentProgramData.getGuest().getDefaultCurrencyCode(), this, this)), VoucherDialog.Companion.getTagName()).commit();
            }
        }
    }

    /**
     * The fragment background comes from the style's background image GUID.
     */
    @Override
    public String getBackgroundGuidFile() {
        return style.getBackgroundImageGuid();
    }

    public void onVoucherDialogClick(Voucher voucher) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches again on every dismissal, whether or not the voucher was redeemed.
     */
    @Override public void onDismissVoucherDialog(boolean voucherRedeemed) {
        getVouchers();
    }

    /**
     * The immediate notify redraws the current data. The fetched changes trigger their own refresh
     * later in onResponse.
     */
    public void onRedeemRemoveOffer(Offer offer) {
        getVouchers();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void changeGuestPoints(int newGuestPoints) {

    }

    @Override
    public int getBackgroundLayout() {
        return 0;
    }
}
