/*
 * Renders news entries as picture cards in a RecyclerView. getItemViewType picks a big-picture
 * layout for entries with HTML content or picture-only entries, and a small-picture layout for the
 * rest. Binding runs in two stages: the holder's setData first pushes the style, the model and
 * fonts into the layout, then onBindViewHolder adds the row click, a gradient background, the
 * image load and a fixed image height. That height comes from itemHeight, which is set when the
 * adapter is attached to a RecyclerView. Taps on a row and on web content both go to the same
 * listener.
 */
package com.ralderel.fragments.rollerFragment.newsSection;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Base64;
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
import com.ralderel.compontent.ClickableWebView;
import com.ralderel.databinding.ItemBigPictureNewsSectionBinding;
import com.ralderel.databinding.ItemHtmlNewsSectonBinding;
import com.ralderel.databinding.ItemSmallPictureNewsBinding;
import com.ralderel.model.News;
import com.ralderel.model.Style;
import com.ralderel.utils.AppUtils;
import com.ralderel.utils.DownloadableFontsUtils;

import java.util.List;
import java.util.Objects;

public class NewsSectionListAdapter extends RecyclerView.Adapter<NewsSectionListAdapter.NewsSectionListHolder> {


    private static final String TAG = NewsSectionListHolder.class.getSimpleName();
    private final Context context;
    private final List<News> newsList;
    private final NewsSectionListAdapterListener voucherListAdapterListener;
    private final Style style;
    private final int TYPE_BIG_PICTURE = 1;
    private final int TYPE_SMALL_PICTURE = 2;
    private final int TYPE_HTML_NEWS = 3;
    /**
     * Stays 0 until onAttachedToRecyclerView runs, and every bind applies it as the image height.
     */
    private int itemHeight = 0;

    public NewsSectionListAdapter(Context context, List<News> newsList, Style style, NewsSectionListAdapterListener voucherListAdapterListener) {
        this.newsList = newsList;
        this.context = context;
        this.style = style;
        this.voucherListAdapterListener = voucherListAdapterListener;
    }

    @Override
    public int getItemViewType(int position) {
        // HTML content is checked first, so such an entry is big-picture whatever isPictureOnly
        // says.
        if (newsList.get(position).htmlContent != null) {
            return TYPE_BIG_PICTURE;
        } else {
            if (newsList.get(position).isPictureOnly) {
                return TYPE_BIG_PICTURE;
            } else
                return TYPE_SMALL_PICTURE;
        }

    }

    @Override
    public NewsSectionListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than big picture falls to the small-picture layout.
        int layoutId = (viewType == TYPE_BIG_PICTURE) ? R.layout.item_big_picture_news_section : R.layout.item_small_picture_news;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);

        return new NewsSectionListHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(NewsSectionListHolder holder, int position) {

        final News voucher = newsList.get(position);
        holder.setData(style, voucher);
        // No null check is made here, so the listener passed to the constructor must be non-null.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voucherListAdapterListener.onClickVoucher(voucher);
            }
        });
        // This check runs after setData, whose executePendingBindings has already applied the
        // bound state. The color is the entry's own or, when null, the style's, sent to
        // addTransparencyToColor with byte 80 for the top and 20 for the bottom of the gradient.
        if (holder.rlHolder.getVisibility() == View.VISIBLE) {
            int topColor = Color.parseColor(AppUtils.addTransparencyToColor(new Byte((byte) 80), (voucher.getBackgroundColor() == null) ? style.getBackgroundColor() : voucher.getBackgroundColor()));
            int bottomColor = Color.parseColor(AppUtils.addTransparencyToColor(new Byte((byte) 20), (voucher.getBackgroundColor() == null) ? style.getBackgroundColor() : voucher.getBackgroundColor()));
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor});
            gradient.setCornerRadius(0f);
            holder.rlHolder.setBackground(gradient);
        }

        // Small-picture rows always load an image, and big-picture rows only when pictureGuid is
        // set. The info panel is hidden only for big-picture rows whose showDescription is false.
        if ((voucher.pictureGuid != null && getItemViewType(position) == TYPE_BIG_PICTURE) || getItemViewType(position) == TYPE_SMALL_PICTURE) {
            RaldeRelApplication.loadImage(context, voucher.pictureGuid, holder.ivVoucher, style);
            if (getItemViewType(position) == TYPE_BIG_PICTURE && voucher.getShowDescription() == false) {
                holder.llVoucherInfo.setVisibility(View.GONE);
            } else
                holder.llVoucherInfo.setVisibility(View.VISIBLE);
        }
        // New parameters are set on every bind, so a recycled image view always gets the current
        // itemHeight rather than a size left from another row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = itemHeight;
        holder.ivVoucher.setLayoutParams(params);

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context.getResources();
        // Uses the system's display width, so a 1080 px wide screen gives 1080 × 0.75 = 810 px.
        itemHeight = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.75f);

    }

    /**
     * Returns the same list the adapter reads, so changes made through it appear in the rows once
     * the adapter is notified.
     */
    public List<News> getNewsList() {
        return newsList;
    }

    public interface NewsSectionListAdapterListener {
        void onClickVoucher(News voucher);
    }

    public class NewsSectionListHolder extends RecyclerView.ViewHolder {

        public View view;
        public ClickableWebView wvHtmlContent;
        public LinearLayout llVoucherInfo;
        public ImageView ivVoucher;
        public RelativeLayout rlHolder;
        private final ViewDataBinding binding;

        /**
         * Picks the views by binding type: the HTML layout provides only the web view, and the
         * others provide the info panel and the image. rlHolder is looked up for every layout.
         */
        NewsSectionListHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            if (binding instanceof ItemHtmlNewsSectonBinding) {
                wvHtmlContent = binding.getRoot().findViewById(R.id.wvHtmlContent);
            } else {
                llVoucherInfo = (LinearLayout) binding.getRoot().findViewById(R.id.llVoucherInfo);
                ivVoucher = (ImageView) binding.getRoot().findViewById(pl.selvario.mylbpro.R.id.ivVoucher);
            }
            rlHolder = (RelativeLayout) binding.getRoot().findViewById(R.id.rlHolder);
            view = binding.getRoot();
        }

        /**
         * Branches on the concrete binding class, so the layout chosen in onCreateViewHolder
         * decides which branch runs.
         */
        public void setData(Style style, News voucher) {

            if (binding instanceof ItemSmallPictureNewsBinding) {
                ((ItemSmallPictureNewsBinding) binding).setStyle(style);
                ((ItemSmallPictureNewsBinding) binding).setVoucherModel(voucher);

                DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemSmallPictureNewsBinding) binding).tvCode);
                DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemSmallPictureNewsBinding) binding).tvVoucherDate);
                DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemSmallPictureNewsBinding) binding).tvVoucherDescription);
                DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), ((ItemSmallPictureNewsBinding) binding).tvVoucherName);

            } else if (binding instanceof ItemBigPictureNewsSectionBinding) {
                ((ItemBigPictureNewsSectionBinding) binding).setStyle(style);

                // Border and model are set before the fonts and the count badge, which write into
                // the same bound layout.
                AppUtils.setBorder(((ItemBigPictureNewsSectionBinding) binding).rlMain, style);
                ((ItemBigPictureNewsSectionBinding) binding).setVoucherModel(voucher);

                DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemBigPictureNewsSectionBinding) binding).tvCode);
                DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemBigPictureNewsSectionBinding) binding).tvVoucherDate);
                DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), ((ItemBigPictureNewsSectionBinding) binding).tvVoucherDescription);
                DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), ((ItemBigPictureNewsSectionBinding) binding).tvVoucherName);
                DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), ((ItemBigPictureNewsSectionBinding) binding).tvVoucherName);
                DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), ((ItemBigPictureNewsSectionBinding) binding).tvVouchersCount);

                // The count badge takes the style's background color and the style's border.
                AppUtils.setBackgroundDrawableColor(((ItemBigPictureNewsSectionBinding) binding).tvVouchersCount, style.getColorForLayout(style.getBackgroundColor()));
                AppUtils.setBorder(((ItemBigPictureNewsSectionBinding) binding).tvVouchersCount, style);

                // The context must be a MainActivity for this cast. Objects.equals compares config
                // ids that may be null, so 3 active vouchers with a matching id show "3" and none
                // hides the badge. Below API 24 the stream call is skipped and the badge is left
                // unchanged.
                if (voucher.contentVoucherConfigId != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Count active vouchers belonging to this news item's voucher config
                        long voucherCount = ((MainActivity) context).getCurrentProgramData().getActiveVouchers().stream().filter(voucher1 -> Objects.equals(voucher1.voucherConfigId, voucher.contentVoucherConfigId)).count();
                        if (voucherCount > 0) {
                            ((ItemBigPictureNewsSectionBinding) binding).tvVouchersCount.setVisibility(View.VISIBLE);
                            ((ItemBigPictureNewsSectionBinding) binding).tvVouchersCount.setText(String.valueOf(voucherCount));
                        } else {
                            ((ItemBigPictureNewsSectionBinding) binding).tvVouchersCount.setVisibility(View.GONE);
                            ((ItemBigPictureNewsSectionBinding) binding).tvVouchersCount.setText(String.valueOf(0));
                        }

                    }


                } else {
                    ((ItemBigPictureNewsSectionBinding) binding).tvVouchersCount.setVisibility(View.GONE);
                }
            } else if (binding instanceof ItemHtmlNewsSectonBinding) {
                ((ItemHtmlNewsSectonBinding) binding).setStyle(style);

                ((ItemHtmlNewsSectonBinding) binding).setVoucherModel(voucher);

                // The markup is base64-encoded and loaded with the "base64" encoding, so
                // characters such as '#' or '%' in the HTML are not read as URL syntax by the
                // WebView.
                String encodedHtml = Base64.encodeToString(voucher.htmlContent.getBytes(), Base64.NO_PADDING);
                wvHtmlContent.loadData(encodedHtml, "text/html", "base64");

                // Taps on the web content are sent to the same listener as a tap on the row.
                wvHtmlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        voucherListAdapterListener.onClickVoucher(voucher);
                    }
                });
            }
            // Applies the bound variables now rather than on the next frame, so visibility and
            // text are current before onBindViewHolder reads rlHolder and the list measures the
            // row.
            binding.executePendingBindings();
        }
    }
}
