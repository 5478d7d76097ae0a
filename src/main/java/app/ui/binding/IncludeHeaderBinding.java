/*
 * Declares typed references to the four views of a header: a RelativeLayout holding a title and a
 * start and an end image. It also has a protected Style slot for subclasses. The class is
 * abstract, its constructor is protected, and it declares no inflate or bind methods, so instances
 * come only from subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class IncludeHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView ivEnd;

  public final AppCompatImageView ivStart;

  public final RelativeLayout rlHeader;

  public final TextView tvHeaderTitle;

  protected Style mStyle;

  protected IncludeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEnd, AppCompatImageView ivStart, RelativeLayout rlHeader,
      TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.rlHeader = rlHeader;
    this.tvHeaderTitle = tvHeaderTitle;
  }
}
