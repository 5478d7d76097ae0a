/*
 * Gives typed access to the views of the fragment_checkbox_list layout, which include a
 * RecyclerView, a checkbox row with icon and label, and an action button. It also carries one
 * bindable Style variable. A concrete subclass implements setStyle and stores the value in mStyle,
 * which getStyle reads back. inflate builds that subclass without attaching it to any parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.CustomButton;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class FragmentCheckboxListBinding extends ViewDataBinding {
  public final CustomButton btnAction;

  public final AppCompatCheckBox cbItem;

  /**
   * Guidelines only position other children inside a ConstraintLayout and draw nothing themselves.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final AppCompatImageView ivIcon;

  public final ConstraintLayout layoutContainer;

  public final RecyclerView recyclerView;

  public final AppCompatTextView tvLabel;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View viewDivider;

  protected Style mStyle;

  protected FragmentCheckboxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnAction, AppCompatCheckBox cbItem, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatImageView ivIcon, ConstraintLayout layoutContainer,
      RecyclerView recyclerView, AppCompatTextView tvLabel, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.cbItem = cbItem;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivIcon = ivIcon;
    this.layoutContainer = layoutContainer;
    this.recyclerView = recyclerView;
    this.tvLabel = tvLabel;
    this.viewDivider = viewDivider;
  }

  public abstract void setStyle(Style style);

  /**
   * Returns null until a subclass stores a Style in mStyle.
   */
  public Style getStyle() {
    return mStyle;
  }

  public static FragmentCheckboxListBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default binding component, so binding adapters registered on it apply to
    // this layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckboxListBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and nothing is attached, so the caller places getRoot() into a container.
    return ViewDataBinding.<FragmentCheckboxListBinding>inflateInternal(inflater, R.layout.fragment_checkbox_list, null, false, component);
  }
}
