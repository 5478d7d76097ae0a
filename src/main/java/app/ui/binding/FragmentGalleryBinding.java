/*
 * Gives typed access to the views of the fragment_gallery layout: top and bottom containers, a
 * card with two images, a progress bar, a RecyclerView and two text views. It also carries a
 * bindable Style that a concrete subclass receives through setStyle. inflate creates that subclass
 * through the data binding runtime, without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  public final CardView cardImage;

  public final AppCompatImageView ivPrimary;

  public final AppCompatImageView ivSecondary;

  public final ConstraintLayout layoutBottom;

  public final ConstraintLayout layoutTop;

  public final ProgressBar progressLoading;

  public final RecyclerView recyclerGallery;

  public final TextView tvCaption;

  public final TextView tvTitle;

  /**
   * Protected and without a getter here, so only subclasses and this package can read the last
   * Style a subclass stored.
   */
  protected Style mStyle;

  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, CardView cardImage,
      AppCompatImageView ivPrimary, AppCompatImageView ivSecondary, ProgressBar progressLoading,
      RecyclerView recyclerGallery, TextView tvTitle, TextView tvCaption) {
    // Stores each reference as given. The parameter order differs from the field order, so
    // positional callers must follow the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.cardImage = cardImage;
    this.ivPrimary = ivPrimary;
    this.ivSecondary = ivSecondary;
    this.progressLoading = progressLoading;
    this.recyclerGallery = recyclerGallery;
    this.tvTitle = tvTitle;
    this.tvCaption = tvCaption;
  }

  public abstract void setStyle(Style style);

  public static FragmentGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without attaching to a parent. The deprecated overload lets a caller pass a
    // specific binding component instead of the default.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }
}
