/*
 * Lists inventory assets in sections, where each AssetListModel's section type picks its row kind:
 * 0 is an asset row, and 1 and 2 are section headers. onCreateViewHolder inflates the matching
 * layout. onBindViewHolder passes the shared Style and the asset to InventoryHolder or
 * HeaderHolder. Asset rows also load their picture and report taps to the listener. The adapter
 * reads the caller's list directly, so both share that list.
 */
package com.ralderel.fragments.inventoryListFragment;

import android.content.Context;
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
import com.ralderel.databinding.ItemInventoryBinding;
import com.ralderel.model.AssetListModel;
import com.ralderel.model.Style;

import java.util.ArrayList;
import java.util.List;

public class InventoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<AssetListModel> assets = new ArrayList<>();
    Context context;
    Style style;
    InventoryListAdapterListener callback;
    private int backgroundColor;
    private String DEFAULT_COLOR;

    public InventoryListAdapter(List<AssetListModel> assets, Context ctx, Style style, InventoryListAdapterListener callback) {
        this.assets = assets;
        this.context = ctx;
        this.style = style;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Masking drops the alpha byte and the rest is formatted as six hex digits, so a colour of
        // 0xFF336699 becomes "#336699". The value is recomputed each time a holder is created.
        DEFAULT_COLOR = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, R.color.defaultActivity));

        switch (viewType) {
            case 0: {
                ItemInventoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_inventory, parent, false);
                return new InventoryHolder(binding.getRoot());
            }
            // Both header section types share one layout, and HeaderHolder.setData picks the text
            // from the section type.
            case 1:
            case 2: {
                ItemHeaderLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_header_layout, parent, false);
                return new HeaderHolder(binding.getRoot());
            }
            // Section types other than 0, 1 and 2 get no holder.
            default: {
                return null;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The section type doubles as the view type, so it must be one of the values
        // onCreateViewHolder handles.
        return assets.get(position).getSectionType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final AssetListModel asset = assets.get(position);

        if (holder instanceof InventoryHolder) {

            ((InventoryHolder) holder).setData(this.style, asset);

            if (asset.getImgageUrl() != null)
                RaldeRelApplication.getPicasso()
                        .load(asset.getImgageUrl())
                        .into(((InventoryHolder) holder).ivGuid);
            else {
                // Holders are recycled, so a request still pending from an earlier asset would
                // otherwise land in this row. Clearing the drawable also removes any picture
                // already shown.
                RaldeRelApplication.getPicasso().cancelRequest(((InventoryHolder) holder).ivGuid);
                ((InventoryHolder) holder).ivGuid.setImageDrawable(null);
            }

            // The listener captures this row's asset, so a tap reports the asset bound here.
            // Nothing happens when no callback was supplied.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (callback != null)
                        callback.onInventoryClick(asset);
                }
            });

        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).setData(this.style, asset);
        }

    }


    @Override
    public int getItemCount() {
        return assets.size();
    }


    public interface InventoryListAdapterListener {
        void onInventoryClick(AssetListModel asset);
    }

    public class InventoryHolder extends RecyclerView.ViewHolder {
        private ImageView ivGuid;
        private TextView tvName, tvType, tvAssigned;
        private ViewDataBinding binding;
        private LinearLayout llAssetInfo;

        public InventoryHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            ivGuid = binding.getRoot().findViewById(R.id.ivGuid);
            tvName = binding.getRoot().findViewById(R.id.tvName);
            tvType = binding.getRoot().findViewById(R.id.tvType);
            tvAssigned = binding.getRoot().findViewById(R.id.tvAssigned);
            llAssetInfo = binding.getRoot().findViewById(R.id.llAssetInfo);
        }

        public void setData(Style style, AssetListModel assetListModel) {
            ((ItemInventoryBinding) this.binding).setStyle(style);
            llAssetInfo.setBackgroundColor(backgroundColor);
            // Example: manufacturer "Acme" and model "X1" give "Acme, X1", and the serial line
            // reads "SN: 123, BC: 456". A null part prints as "null" through string concatenation.
            tvName.setText(assetListModel.getManufacturer() + ", " + assetListModel.getModel());
            tvType.setText("SN: " + assetListModel.getSerialNumber() + ", BC: " + assetListModel.getBarcode());
            // Assets that belong to the user show the location and technician they are assigned
            // to, and the rest show the owning location and technician. Each format string
            // receives the location name first and the technician name second.
            if (assetListModel.getBelongToMe()) {
                tvAssigned.setText(String.format(context.getString(R.string.assigned_to_text), assetListModel.getAssignedToLocationName(), assetListModel.getAssisgnedToTechnicianName()));
            } else {
                tvAssigned.setText(String.format(context.getString(R.string.belongs_to_text), assetListModel.getBelongToLocationName(), assetListModel.getBelongToTechnicianName()));
            }
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvInventoryHeader;
        private ViewDataBinding binding;


        public HeaderHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            tvInventoryHeader = binding.getRoot().findViewById(R.id.tvInventoryHeader);
        }

        public void setData(Style style, AssetListModel assetListModel) {
            ((ItemHeaderLayoutBinding) this.binding).setStyle(style);
            // Only section types 1 and 2 set text, so any other value leaves the text the view
            // already had.
            if (assetListModel.getSectionType() == 1) {
                tvInventoryHeader.setText(context.getString(R.string.inventory_mine_text));
            } else if (assetListModel.getSectionType() == 2) {
                tvInventoryHeader.setText(context.getString(R.string.inventory_assigned_to_me_text));
            }
        }
    }
}
