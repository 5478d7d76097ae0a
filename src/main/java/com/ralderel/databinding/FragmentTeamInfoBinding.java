/*
 * Holds typed handles for the team info screen: a background image, the root relative layout, the
 * info list and two empty-state texts, one of them an HtmlTextView, plus a bindable style. The
 * subclass supplies the views through the constructor and implements setStyle, and every view
 * field is final and set once.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Abstract base of FragmentTeamInfoBindingImpl (layout fragment_team_info): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style it binds.
 */
public abstract class FragmentTeamInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RelativeLayout rlTeamInfoListRoot;

  @NonNull
  public final RecyclerView rvInfoList;

  @NonNull
  public final HtmlTextView tvEmpty;

  @NonNull
  public final TextView tvEmptyHoliday;

  /**
   * Null until the subclass setter stores a value, which getStyle returns unchanged.
   */
  @Bindable
  protected Style mStyle;

  protected FragmentTeamInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, RelativeLayout rlTeamInfoListRoot, RecyclerView rvInfoList,
      HtmlTextView tvEmpty, TextView tvEmptyHoliday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.rlTeamInfoListRoot = rlTeamInfoListRoot;
    this.rvInfoList = rvInfoList;
    this.tvEmpty = tvEmpty;
    this.tvEmptyHoliday = tvEmptyHoliday;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }
}
