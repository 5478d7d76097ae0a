/*
 * Shows a flat list of AssetListModel entries in a RecyclerView, where each entry's section type
 * picks its row: 0 is an inventory item, and 1 or 2 is a section header. getItemViewType returns
 * the section type, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands
 * the entry to the holder's setData. For item rows it also loads the image and routes taps to the
 * listener. The caller must put headers and items into the single list in display order, since the
 * adapter adds no grouping of its own.
 */
package com.ralderel.fragments.rollerFragment.myInventorySection;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.RaldeRelApplication;
import com.ralderel.R;
import com.ralderel.databinding.ItemHeaderLayoutBinding;
import com.ralderel.databinding.ItemSectionInventoryBinding;
import com.ralderel.model.AssetListModel;
import com.ralderel.model.Style;
import com.ralderel.utils.AppUtils;
import com.ralderel.utils.DownloadableFontsUtils;

import java.util.ArrayList;
import java.util.List;

public class MyInventorySectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, so the adapter reads the caller's
     * own list and sees the caller's later changes to it.
     */
    List<AssetListModel> assets = new ArrayList<>();
    Context context;
    Style style;
    InventoryListAdapterListener callback;
    private String DEFAULT_COLOR;
    private int backgroundColor;

    public MyInventorySectionListAdapter(List<AssetListModel> assets, Context context, Style style, InventoryListAdapterListener callback) {
        this.assets = assets;
        this.context = context;
        this.style = style;
        this.callback = callback;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Masks the ARGB int with 0xFFFFFF to drop the alpha byte and prints six hex digits, so
        // 0xFF336699 becomes "#336699". It is recomputed each time a holder is created.
        DEFAULT_COLOR = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.defaultActivity)));
        // The default color is used only when the header font color resolves to fully transparent;
        // otherwise the style's background color string is used.
        String style_color = (style.getColorForLayout(style.getHeaderFontColor()) == Color.TRANSPARENT) ? DEFAULT_COLOR : style.getBackgroundColor();
        backgroundColor = Color.parseColor(AppUtils.addTransparencyToColor(new Byte((byte) 0), style_color));
        // View types are section types from getItemViewType; both header types share one layout,
        // and HeaderHolder.setData picks the text.
        switch (viewType) {
            // Section headers
            case 1:
            case 2:
                ItemHeaderLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_header_layout, parent, false);
                return new HeaderHolder(binding.getRoot());

            // Inventory item
            case 0:
                ItemSectionInventoryBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_section_inventory, parent, false);
                return new InventorySectionHolder(binding1.getRoot());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AssetListModel asset = assets.get(position);
        if (holder instanceof InventorySectionHolder) {
            InventorySectionHolder inventorySectionHolder = (InventorySectionHolder) holder;
            inventorySectionHolder.setData(style, asset);
            // Without a URL, any pending load is cancelled and the image cleared, so a recycled
            // row shows neither the previous asset's picture nor a late result from its earlier
            // request.
            if (asset.getImgageUrl() != null) {
                RaldeRelApplication.getPicasso().load(asset.getImgageUrl()).into(inventorySectionHolder.ivGuid);
            } else {
                RaldeRelApplication.getPicasso().cancelRequest(inventorySectionHolder.ivGuid);
                inventorySectionHolder.ivGuid.setImageDrawable(null);
            }
            // The listener is replaced on every bind so that it captures this position's asset;
            // header rows get no listener, and a null callback makes taps do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null)
                        callback.onInventoryClick(asset);
                }
            });

        } else if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.setData(style, asset);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each entry's section type drives both the layout choice and the header text.
        return assets.get(position).getSectionType();
    }

    @Override
    public int getItemCount() {
        return assets.size();
    }


    public interface InventoryListAdapterListener {

        void onInventoryClick(AssetListModel asset);

    }

    /**
     * Looks up its views once at construction; setData then only writes fonts and text into them.
     */
    public class InventorySectionHolder extends RecyclerView.ViewHolder {

        private ImageView ivGuid;
        private TextView tvName;
        private TextView tvType;
        private TextView tvAssigned;
        private ViewDataBinding binding;
        private LinearLayout llAssetInfo;

        public InventorySectionHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            ivGuid = (ImageView) binding.getRoot().findViewById(R.id.ivGuid);
            tvName = (TextView) binding.getRoot().findViewById(pl.selvario.mylbpro.R.id.tvName);
            tvType = (TextView) binding.getRoot().findViewById(R.id.tvType);
            tvAssigned = (TextView) binding.getRoot().findViewById(R.id.tvAssigned);
            llAssetInfo = (LinearLayout) binding.getRoot().findViewById(R.id.llAssetInfo);

        }

        /**
         * Text is built by plain concatenation, so manufacturer "M" and model "X" give "M, X", and
         * a null part prints as "null", for example "Depot | null" when no technician is set.
         */
        public void setData(Style style, AssetListModel asset) {

            ((ItemSectionInventoryBinding) binding).setStyle(style);
            DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), tvName);
            DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), tvType);
            DownloadableFontsUtils.setTextViewFont(style.getParagraphFontName(), style.getParagraphFontSize(), tvAssigned);

            // Resets the info panel's background on every bind, so each recycled row starts
            // transparent.
            llAssetInfo.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tvName.setText(asset.getManufacturer() + ", " + asset.getModel());
            String assetType = asset.getBarcode() + ", " + asset.getSerialNumber();
            tvType.setText(assetType);
            String assignedTo = asset.getAssignedToLocationName() + " | " + asset.getAssisgnedToTechnicianName();
            tvAssigned.setText(assignedTo);
        }
    }

    /**
     * Shared by section types 1 and 2; only the label text differs between them.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvInventoryHeader;
        private ViewDataBinding binding;

        public HeaderHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            tvInventoryHeader = (TextView) binding.getRoot().findViewById(R.id.tvInventoryHeader);
        }

        public void setData(Style style, AssetListModel asset) {

            ((ItemHeaderLayoutBinding) binding).setStyle(style);
            DownloadableFontsUtils.setTextViewFont(style.getHeader3FontName(), style.getHeader3FontSize(), tvInventoryHeader);
            // Only types 1 and 2 reach this holder, so one of the two strings is always set.
            if (asset.getSectionType() == 1) {
                tvInventoryHeader.setText(context.getString(R.string.inventory_mine_text));
            } else if (asset.getSectionType() == 2) {
                tvInventoryHeader.setText(context.getString(R.string.inventory_assigned_to_me_text));
            }

        }
    }
}
