/*
 * Binds three views of an inventory row, a CardView, an image view and a name text, plus four
 * bindable slots: the AssetListModel shown, boxed background and font colors, and a Style. Each
 * slot is written by a subclass through an abstract setter and returned unchanged by its getter.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.AssetListModel;
import com.ralderel.model.Style;

/**
 * Abstract base of ItemSectionInventory2BindingImpl (layout item_section_inventory_2): the views that class finds, as public fields in
 * the order its super call passes them, and the variables assetModel, backgroundColor, style, fontColor it binds.
 */
public abstract class ItemSectionInventory2Binding extends ViewDataBinding {
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivGuid;

  @NonNull
  public final TextView tvName;

  /**
   * Starts null; getAssetModel returns the reference a subclass last stored, without copying it.
   */
  @Bindable
  protected AssetListModel mAssetModel;

  /**
   * Boxed Integer, so null can mean no color; unbox it only after a null check.
   */
  @Bindable
  protected Integer mBackgroundColor;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected Integer mFontColor;

  /**
   * Each view here has a distinct, unrelated type, so a swapped argument fails to compile rather
   * than binding the wrong view.
   */
  protected ItemSectionInventory2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImage, ImageView ivGuid, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.ivGuid = ivGuid;
    this.tvName = tvName;
  }

  /**
   * Abstract: the subclass decides how the asset is stored and when the row rebinds.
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

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }
}
