/*
 * Abstract binding for the invoices_dialog layout, exposing its close button, layouts, icon,
 * scroll container, RecyclerView, four text views and card as final fields, plus a bindable style.
 * A concrete subclass implements setStyle. Callers get an instance through inflate, which has the
 * data binding library create the class registered for that layout, with no parent and without
 * attaching it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.compontent.CustomButton;

import pl.selvario.mylbpro.R;

public abstract class InvoicesDialogBinding extends ViewDataBinding    {
  /**
   * May be null, since setStyle accepts null.
   */
  @Nullable
    @Bindable
  protected com.ralderel.model.Style mStyle;

  @NonNull
  public final CustomButton btnClose;
  @NonNull
  public final ConstraintLayout clMain;
  @NonNull
  public final AppCompatImageView ivIcon;
  @NonNull
  public final NestedScrollView nestedScroll;
  @NonNull
  public final RecyclerView rvInvoices;
  @NonNull
  public final AppCompatTextView tvBefore;
  @NonNull
  public final AppCompatTextView tvDue;
  @NonNull
  public final AppCompatTextView tvPrice;
  @NonNull
  public final AppCompatTextView tvTitle;
  @NonNull
  public final CardView viewContainer;
  protected InvoicesDialogBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CustomButton btnClose,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView ivIcon,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvInvoices,
      @NonNull AppCompatTextView tvBefore, @NonNull AppCompatTextView tvDue,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTitle,
      @NonNull CardView viewContainer) {
      super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
    this.clMain = clMain;
    this.ivIcon = ivIcon;
    this.nestedScroll = nestedScroll;
    this.rvInvoices = rvInvoices;
    this.tvBefore = tvBefore;
    this.tvDue = tvDue;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
  }
  /**
   * Implemented by the concrete subclass, which decides how the value is stored and when the views
   * are rebound.
   */
  public abstract void setStyle(@Nullable com.ralderel.model.Style style);
  /**
   * Uses the library's default DataBindingComponent, which is null unless one was installed with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static InvoicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoicesDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
      // With a null parent and attachToParent false, the root comes back detached, so the caller
      // must add getRoot() to a container or window itself. The generic return is an unchecked
      // cast to the class the library maps to this layout.
      return ViewDataBinding.<InvoicesDialogBinding>inflateInternal(inflater, R.layout.invoices_dialog, null, false, component);
  }
}
