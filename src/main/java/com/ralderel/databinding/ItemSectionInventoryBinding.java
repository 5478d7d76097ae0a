/*
 * Holds the six views of an inventory row together with an asset model, two boxed colors and a
 * style, which a concrete subclass fills in and binds. The constructor passes the root and the
 * observed-field count to ViewDataBinding, then stores each view once in a final field. All four
 * setters are abstract, so every write of a bindable value goes through the subclass. The getters
 * just read the protected fields back.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.AssetListModel;
import com.ralderel.model.Style;

/**
 * Abstract base of ItemSectionInventoryBindingImpl (layout item_section_inventory): the views that class finds, as public fields in
 * the order its super call passes them, and the variables assetModel, backgroundColor, fontColor, style it binds.
 */
public abstract class ItemSectionInventoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuid;

  @NonNull
  public final LinearLayout llAssetInfo;

  @NonNull
  public final RelativeLayout rlVoucherName;

  @NonNull
  public final TextView tvAssigned;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Stays null until a subclass setter writes it, because getAssetModel() reads the field
   * directly.
   */
  @Bindable
  protected AssetListModel mAssetModel;

  /**
   * Boxed Integer, so null is a possible value apart from every color int. A caller that unboxes
   * getBackgroundColor() before any set gets a NullPointerException.
   */
  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Integer mFontColor;

  @Bindable
  protected Style mStyle;

  /**
   * Views are matched by position. For example, a subclass that passed tvType where tvName belongs
   * would still compile, because both are TextView, and the two fields would silently swap.
   */
  protected ItemSectionInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuid, LinearLayout llAssetInfo, RelativeLayout rlVoucherName, TextView tvAssigned,
      TextView tvName, TextView tvType) {
    // Java requires this call first. _localFieldCount tells ViewDataBinding how many observable
    // fields it tracks for change events.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuid = ivGuid;
    this.llAssetInfo = llAssetInfo;
    this.rlVoucherName = rlVoucherName;
    this.tvAssigned = tvAssigned;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  /**
   * Abstract, so the storing of mAssetModel and any rebinding it triggers are decided by the
   * subclass.
   */
  public abstract void setAssetModel(@Nullable AssetListModel assetModel);

  @Nullable
  public AssetListModel getAssetModel() {
    return mAssetModel;
  }

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
