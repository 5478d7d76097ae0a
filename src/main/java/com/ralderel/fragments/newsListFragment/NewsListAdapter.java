/*
 * Shows news items in two layouts: a big-picture card for picture-only items and a small-picture
 * row for the rest, both styled from a shared Style. onBindViewHolder lets VoucherOfferHolder fill
 * the bound fields and fonts. It then sets a colour gradient behind the row, loads the picture and
 * decides whether the text block shows. Big-picture cards also carry a badge counting the host
 * activity's active vouchers that match the item's voucher configuration. Taps report the item to
 * the listener, and setNews swaps the whole list and redraws every row.
 */
package com.ralderel.fragments.newsListFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.RaldeRelApplication;
import com.ralderel.MainActivity;
import com.ralderel.R;
import com.ralderel.databinding.ItemBigPictureNewsBinding;
import com.ralderel.databinding.ItemSmallPictureNewsBinding;
import com.ralderel.model.News;
import com.ralderel.model.Style;
import com.ralderel.utils.AppUtils;
import com.ralderel.utils.DownloadableFontsUtils;

import java.util.List;
import java.util.Objects;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.VoucherOfferHolder> {

    private static final String TAG = "NewsListAdapter";

    private final Context context;
    private List<News> newsList;
    private final Style style;
    private final NewsListAdapterListener voucherListAdapterListener;
    /**
     * This is the view type for big-picture items. Every other item gets type 2, which
     * onCreateViewHolder treats as the small layout.
     */
    private final int TYPE_BIG_PICTURE = 1;


    /**
     * Replaces the list reference and refreshes every row, because no finer change notice is
     * given.
     */
    public void setNews(List<News> newsItemList) {
        this.newsList = newsItemList;
        notifyDataSetChanged();
    }


    NewsListAdapter(Context context, List<News> newsList, Style style, NewsListAdapterListener voucherListAdapterListener) {

        this.newsList = newsList;
        this.context = context;
        this.style = style;
        this.voucherListAdapterListener = voucherListAdapterListener;

    }

    @Override
    public int getItemViewType(int position) {
        if (newsList.get(position).isPictureOnly)
            return TYPE_BIG_PICTURE;
        else
            return 2;
    }

    @Override
    public VoucherOfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_BIG_PICTURE falls back to the small layout.
        int layoutType = R.layout.item_small_picture_news;

        if (viewType == TYPE_BIG_PICTURE) {
            layoutType = R.layout.item_big_picture_news;

        }

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutType, parent, false);
        return new VoucherOfferHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(VoucherOfferHolder holder, final int position) {

        final News item = newsList.get(position);
        holder.setData(this.style, item);
        // holder.view is the binding root, the same view as itemView, so the whole row is
        // clickable.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherListAdapterListener.onClickVoucher(item);
            }
        });


        // Vertical gradient from the item's (or style's) background colour, fading in transparency
        if (holder.rlHolder.getVisibility() == View.VISIBLE) {
            // The two gradient stops differ only in the transparency byte passed in: 0x50 for the
            // top and 0x14 for the bottom. The colour string returned must be one Color.parseColor
            // accepts, or it throws IllegalArgumentException.
            int colorStart = Color.parseColor(AppUtils.addTransparencyToColor((byte) 0x50, item.getBackgroundColor() == null ? style.getBackgroundColor() : item.getBackgroundColor()));
            int colorEnd = Color.parseColor(AppUtils.addTransparencyToColor((byte) 0x14, item.getBackgroundColor() == null ? style.getBackgroundColor() : item.getBackgroundColor()));
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colorStart, colorEnd});
            gd.setCornerRadius(0f);
            holder.rlHolder.setBackground(gd);
        }


        // No image is requested when the item has no picture id.
        if (item.pictureGuid != null) {
            RaldeRelApplication.loadImage(context, item.pictureGuid, holder.ivVoucher, style);
        }

        // The else branch matters because holders are recycled, and a holder that hid its text for
        // one item must show it for the next. Example: a picture-only item with showDescription
        // false hides the block, while the same item with it true, or any small item, shows it.
        if (getItemViewType(position) == TYPE_BIG_PICTURE && !item.getShowDescription()) {
            holder.llVoucherInfo.setVisibility(View.GONE);
        } else {
            holder.llVoucherInfo.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Returns the adapter's own list reference, the one last given to the constructor or to
     * setNews.
     */
    public List<News> getNewsList() {
        return newsList;
    }

    public class VoucherOfferHolder extends RecyclerView.ViewHolder {

        /**
         * setData checks the concrete class of this binding to know which layout the holder
         * inflated.
         */
        private final ViewDataBinding binding;
        public LinearLayout llVoucherInfo;
        public ImageView ivVoucher;

        public View view;
        public RelativeLayout rlHolder;


        public VoucherOfferHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            llVoucherInfo = binding.getRoot().findViewById(R.id.llVoucherInfo);
            ivVoucher = binding.getRoot().findViewById(R.id.ivVoucher);
            rlHolder = binding.getRoot().findViewById(R.id.rlHolder);
            this.view = binding.getRoot();
        }

        /**
         * Both layouts bind the style and the item. They apply the paragraph font to the code,
         * date and description, and the third-level header font to the name. Only the big layout
         * has the voucher badge.
         */
        public void setData(Style styleData, News item) {
            if (binding instanceof ItemSmallPictureNewsBinding) {
                ((ItemSmallPictureNewsBinding) this.binding).setStyle(styleData);
                ((ItemSmallPictureNewsBinding) this.binding).setVoucherModel(item);
                DownloadableFontsUtils.setTextViewFont(styleData.getParagraphFontName(), styleData.getParagraphFontSize(), ((ItemSmallPictureNewsBinding) this.binding).tvCode);
                DownloadableFontsUtils.setTextViewFont(styleData.getParagraphFontName(), styleData.getParagraphFontSize(), ((ItemSmallPictureNewsBinding) this.binding).tvVoucherDate);
                DownloadableFontsUtils.setTextViewFont(styleData.getParagraphFontName(), styleData.getParagraphFontSize(), ((ItemSmallPictureNewsBinding) this.binding).tvVoucherDescription);
                DownloadableFontsUtils.setTextViewFont(styleData.getHeader3FontName(), styleData.getHeader3FontSize(), ((ItemSmallPictureNewsBinding) this.binding).tvVoucherName);

            } else if (binding instanceof ItemBigPictureNewsBinding) {
                ((ItemBigPictureNewsBinding) this.binding).setStyle(styleData);
                ((ItemBigPictureNewsBinding) this.binding).setVoucherModel(item);
                DownloadableFontsUtils.setTextViewFont(styleData.getParagraphFontName(), styleData.getParagraphFontSize(), ((ItemBigPictureNewsBinding) this.binding).tvCode);
                DownloadableFontsUtils.setTextViewFont(styleData.getParagraphFontName(), styleData.getParagraphFontSize(), ((ItemBigPictureNewsBinding) this.binding).tvVoucherDate);
                DownloadableFontsUtils.setTextViewFont(styleData.getParagraphFontName(), styleData.getParagraphFontSize(), ((ItemBigPictureNewsBinding) this.binding).tvVoucherDescription);
                DownloadableFontsUtils.setTextViewFont(styleData.getHeader3FontName(), styleData.getHeader3FontSize(), ((ItemBigPictureNewsBinding) this.binding).tvVoucherName);
                DownloadableFontsUtils.setTextViewFont(styleData.getHeader3FontName(), styleData.getHeader3FontSize(), ((ItemBigPictureNewsBinding) this.binding).tvVouchersCount);

                // The badge's background is the style's layout colour for its background colour,
                // and its border comes from the style.
                AppUtils.setBackgroundDrawableColor(((ItemBigPictureNewsBinding) this.binding).tvVouchersCount, styleData.getColorForLayout(styleData.getBackgroundColor()));
                AppUtils.setBorder(((ItemBigPictureNewsBinding) this.binding).tvVouchersCount, styleData);


                // Show how many active vouchers match this news item's voucher config
                if (item.contentVoucherConfigId != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    // The context must be a MainActivity. Streams need API 24, hence the version
                    // check. Below that level, or with no voucher config, the badge is hidden.
                    long count = ((MainActivity) context).getCurrentProgramData().getActiveVouchers().stream().filter(e -> Objects.equals(e.voucherConfigId, item.contentVoucherConfigId)).count();
                    // Example: with three active vouchers, two of them sharing the item's config
                    // id, the badge shows "2". With none matching, the badge is hidden and its
                    // text reset to "0". Objects.equals means a voucher with a null config id
                    // simply does not match.
                    if (count > 0) {
                        ((ItemBigPictureNewsBinding) this.binding).tvVouchersCount.setVisibility(View.VISIBLE);
                        ((ItemBigPictureNewsBinding) this.binding).tvVouchersCount.setText(String.valueOf(count));
                    } else {
                        ((ItemBigPictureNewsBinding) this.binding).tvVouchersCount.setVisibility(View.GONE);
                        ((ItemBigPictureNewsBinding) this.binding).tvVouchersCount.setText(String.valueOf(0));
                    }
                } else {
                    ((ItemBigPictureNewsBinding) this.binding).tvVouchersCount.setVisibility(View.GONE);
                }

            }

            // Applies the bound style and item now rather than on the next frame, so the row holds
            // its data before RecyclerView lays it out.
            this.binding.executePendingBindings();
        }

    }

    public interface NewsListAdapterListener {
        void onClickVoucher(News voucher);
    }
}
