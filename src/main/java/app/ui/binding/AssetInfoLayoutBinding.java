package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of AssetInfoBinding (layout item_section_inventory): the asset image, the info
 * rows and the three texts, in the order AssetInfoBinding passes them. AssetInfoBinding reads
 * style when it binds.
 */
public abstract class AssetInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGuid;

    @NonNull
    public final LinearLayout llAssetInfo;

    @NonNull
    public final RelativeLayout rlVoucherName;

    @NonNull
    public final TextView textExtra;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView textSecondary;

    protected Style style;

    protected AssetInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGuid, LinearLayout llAssetInfo, RelativeLayout rlVoucherName,
            TextView textExtra, TextView textLabel, TextView textSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGuid = ivGuid;
        this.llAssetInfo = llAssetInfo;
        this.rlVoucherName = rlVoucherName;
        this.textExtra = textExtra;
        this.textLabel = textLabel;
        this.textSecondary = textSecondary;
    }
}
