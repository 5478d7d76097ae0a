/*
 * Shows vouchers in a RecyclerView using one of two item layouts: a big-picture layout for
 * picture-only vouchers and a small-picture layout for all others. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching data-bound layout, and the holder casts its binding
 * back to the concrete class to set style, voucher and fonts. onBindViewHolder then adds a
 * gradient background, loads the picture and shows or hides the info block. Clicks go to the
 * listener. The adapter keeps the list reference it was given, so the owner can change that list
 * and call notifyDataSetChanged.
 */
package com.ralderel.fragments.voucherListFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.RaldeRelApplication;
import com.ralderel.R;
import com.ralderel.databinding.ItemBigPictureBinding;
import com.ralderel.databinding.ItemSmallPictureBinding;
import com.ralderel.model.Style;
import com.ralderel.model.Voucher;
import com.ralderel.utils.AppUtils;
import com.ralderel.utils.DownloadableFontsUtils;

import java.util.List;

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.VoucherOfferHolder> {

	private static final String TAG = "VoucherListAdapter";
	Context context;
	Style style;
	List<Voucher> voucherList;


	private final VoucherListAdapterListener voucherListAdapterListener;
	private final int TYPE_BIG_PICTURE = 1;
	private final int TYPE_SMALL_PICTURE = 2;

	@Override
	public int getItemViewType(final int position) {
		// Picture-only vouchers map to TYPE_BIG_PICTURE (1) and every other voucher to
		// TYPE_SMALL_PICTURE (2). onBindViewHolder calls this again to decide whether the info
		// block is shown.
		return voucherList.get(position).isPictureOnly() ? TYPE_BIG_PICTURE : TYPE_SMALL_PICTURE;
	}


	/**
	 * The list is stored by reference, not copied, so later changes made by the caller show up
	 * after a notify call.
	 */
	public VoucherListAdapter(final Context context, List<Voucher> voucherList, Style style, VoucherListAdapterListener voucherListAdapterFragmentListener) {
		this.voucherList = voucherList;
		this.context = context;
		this.style = style;
		this.voucherListAdapterListener = voucherListAdapterFragmentListener;
	}

	@Override
	@NonNull
	public VoucherOfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final int layoutId;
		// Any view type other than TYPE_BIG_PICTURE falls back to the small-picture layout.
		if (viewType == TYPE_BIG_PICTURE) {
			layoutId = R.layout.item_big_picture;
		} else {
			layoutId = R.layout.item_small_picture;
		}
		// attachToRoot is false because RecyclerView attaches item views itself. Only the root
		// view is passed on, and the holder gets the binding back from it.
		View view = DataBindingUtil
				.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false)
				.getRoot();
		return new VoucherOfferHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final VoucherOfferHolder holder, int position) {

		final Voucher voucher = voucherList.get(position);

		holder.setData(style, voucher);

		// The listener is set again on every bind, so a recycled row reports the voucher now at
		// its position rather than the one it showed before.
		holder.view.setOnClickListener(view -> {
			voucherListAdapterListener.onClickVoucher(voucher);
		});

		// The gradient uses the voucher's background color, or the style's when the voucher has
		// none. The value passed to AppUtils.addTransparencyToColor is 80 for the top color and 20
		// for the bottom. Color.parseColor throws IllegalArgumentException on a string it cannot
		// parse.
		if (holder.rlHolder.getVisibility() == View.VISIBLE) {
			int startColor = Color.parseColor(AppUtils.addTransparencyToColor((byte) 80, voucher.getBackgroundColor() == null ? style.getBackgroundColor() : voucher.getBackgroundColor()));
			int endColor = Color.parseColor(AppUtils.addTransparencyToColor((byte) 20, voucher.getBackgroundColor() == null ? style.getBackgroundColor() : voucher.getBackgroundColor()));
			GradientDrawable gDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
			gDrawable.setCornerRadius(0f);
			holder.rlHolder.setBackground(gDrawable);
		}

		// Clearing the drawable when there is no picture GUID stops a recycled row from keeping
		// the previous voucher's image.
		if (voucher.pictureGuid != null) {
			RaldeRelApplication.loadImage(context, voucher.pictureGuid, holder.ivVoucher, style);
		} else {
			holder.ivVoucher.setImageDrawable(null);
		}

		// The info block is hidden only for big-picture vouchers whose description is turned off.
		// The explicit VISIBLE branch is needed because recycled rows may still carry GONE from an
		// earlier bind.
		if (getItemViewType(position) == TYPE_BIG_PICTURE && !voucher.getShowDescription()) {
			holder.llVoucherInfo.setVisibility(View.GONE);
		} else {
			holder.llVoucherInfo.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return voucherList.size();
	}

	/**
	 * Looks up the row's child views once per inflation, so binds reuse the references instead of
	 * searching again.
	 */
	public class VoucherOfferHolder extends RecyclerView.ViewHolder {

		public LinearLayout llVoucherInfo;
		private ViewDataBinding binding;
		public ImageView ivVoucher;
		public RelativeLayout rlHolder;
		public View view;

		public VoucherOfferHolder(View view) {
			super(view);
			binding = DataBindingUtil.bind(view);
			llVoucherInfo = binding.getRoot().findViewById(R.id.llVoucherInfo);
			ivVoucher = binding.getRoot().findViewById(R.id.ivVoucher);
			rlHolder = binding.getRoot().findViewById(R.id.rlHolder);
			this.view = binding.getRoot();
		}

		public void setData(Style style, Voucher voucher) {

			// The binding class depends on which layout was inflated. Both branches set the same
			// data and fonts: paragraph font for code, date and description, header-3 font for the
			// name.
			if (binding instanceof ItemSmallPictureBinding) {
				((ItemSmallPictureBinding) binding).setStyle(style);
				((ItemSmallPictureBinding) binding).setVoucherModel(voucher);
				DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemSmallPictureBinding) binding).tvCode);
				DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemSmallPictureBinding) binding).tvVoucherDate);
				DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemSmallPictureBinding) binding).tvVoucherDescription);
				DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), ((ItemSmallPictureBinding) binding).tvVoucherName);
			} else if (binding instanceof ItemBigPictureBinding) {
				((ItemBigPictureBinding) binding).setStyle(style);
				((ItemBigPictureBinding) binding).setVoucherModel(voucher);
				DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemBigPictureBinding) binding).tvCode);
				DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemBigPictureBinding) binding).tvVoucherDate);
				DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemBigPictureBinding) binding).tvVoucherDescription);
				DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), ((ItemBigPictureBinding) binding).tvVoucherName);
			}
			// Applies the new variables immediately, so the row has its final content before
			// RecyclerView measures and draws it.
			binding.executePendingBindings();
		}

	}

	/**
	 * Returns the adapter's own list instance, the same one the fragment changes.
	 */
	public List<Voucher> getVoucherList() {
		return voucherList;
	}

	public interface VoucherListAdapterListener {
		void onClickVoucher(Voucher voucher);
	}
}
