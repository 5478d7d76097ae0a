/*
 * Binds the scan status dialog layout to a Style, turning its colour strings into the backgrounds
 * of the root and scroll container, the status text colour and the card background. setStyle
 * registers the style for change events, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * onChangeStyle sets the same bit on a whole-object change, while invalidateAll sets bit 0x4.
 * executeBindings takes and clears the flags under the instance lock, then reads the colour
 * strings. It resolves each string through the style's getColorForLayout, or falls back to a
 * colour resource when the string is null, and then applies the four colours. The dialog variable
 * is stored without touching the flags.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.compontent.CustomButton;

import pl.selvario.mylbpro.R;

public class BriviZoScanStatusDialogBindingImpl extends BriviZoScanStatusDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views at indices 4 to 6 are found by id. Indices 1 to 3 reach the bindings array through
    // their layout tags, and index 0 is the root.
    sViewsWithIds.put(R.id.ivCancel, 4);
    sViewsWithIds.put(com.ralderel.R.id.statusAnimation, 5);
    sViewsWithIds.put(R.id.btOk, 6);
  }

  public BriviZoScanStatusDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, one more than the highest index used, 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BriviZoScanStatusDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 gives one observable slot, index 0, which setStyle uses for the
    // style.
    super(bindingComponent
    , root
    , 1
    , (CustomButton) bindings[6]
    , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
    , (androidx.core.widget.NestedScrollView) bindings[1]
    , (com.airbnb.lottie.LottieAnimationView) bindings[5]
    , (android.widget.TextView) bindings[3]
    , (androidx.cardview.widget.CardView) bindings[2]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The views that were found through layout tags have those tags cleared once captured.
    this.mboundView0.setTag(null);
    this.nsv.setTag(null);
    this.tvStatus.setTag(null);
    this.viewCancel.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x4 set, which the 0x5 checks in executeBindings accept, so the first pass
    // applies every colour even with no style.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (14 == variableId) {
      setDialog((com.ralderel.dialogs.BriviZoScanStatusDialog) variable);
    }
    else if (29 == variableId) {
      setStyle((com.ralderel.model.Style) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialog(@Nullable com.ralderel.dialogs.BriviZoScanStatusDialog Dialog) {
    this.mDialog = Dialog;
  }

  public void setStyle(@Nullable com.ralderel.model.Style Style) {
    // Moves the change listener from any previous style to this one at slot 0, so later change
    // events arrive in onFieldChange. A null style just drops the listener.
    updateRegistration(0, Style);
    this.mStyle = Style;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces variable id 29 as changed to listeners of this binding, then schedules
    // executeBindings.
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeStyle((com.ralderel.model.Style) object, fieldId);
    }
    return false;
  }

  private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
    // Field id 0 is the whole-object change, and returning true asks for a rebind. Any other field
    // id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralderel.model.Style style = mStyle;
    java.lang.String styleImageTextLightColor = null;
    java.lang.String styleHeaderFontColor = null;
    java.lang.String styleBackgroundColor = null;
    boolean styleImageTextLightColorIsNull = false;
    boolean styleHeaderFontColorIsNull = false;
    boolean styleBackgroundColorIsNull = false;
    int styleGetColorForLayoutStyleBackgroundColor = 0;
    int styleGetColorForLayoutStyleImageTextLightColor = 0;
    int styleGetColorForLayoutStyleHeaderFontColor = 0;
    int mboundView0BackgroundColor = 0;
    int nsvBackgroundColor = 0;
    int tvStatusTextColor = 0;
    int viewCancelCardBackgroundColor = 0;

    // Bits 0x1 (style set or changed) and 0x4 (full invalidation) both lead here, and each colour
    // string is then tested for null to choose its branch bit.
    if ((dirtyFlags & 0x5L) != 0) {
      // With no style, every string stays null, so every colour later takes its resource fallback
      // and getColorForLayout is never called.
      if (style != null) {
        // read style.imageTextLightColor
        styleImageTextLightColor = style.getImageTextLightColor();
        // read style.headerFontColor
        styleHeaderFontColor = style.getHeaderFontColor();
        // read style.backgroundColor
        styleBackgroundColor = style.getBackgroundColor();
      }

      styleImageTextLightColorIsNull = (styleImageTextLightColor) == (null);
      styleHeaderFontColorIsNull = (styleHeaderFontColor) == (null);
      styleBackgroundColorIsNull = (styleBackgroundColor) == (null);
      // mark which colour branches have to be resolved below
      if ((dirtyFlags & 0x5L) != 0) {
        if (styleImageTextLightColorIsNull) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (styleHeaderFontColorIsNull) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        // The background branch sets two bits because two views, the root and the scroll
        // container, take their colour from it.
        if (styleBackgroundColorIsNull) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
      }
    }

    // 0xa0 combines the two non-null background bits, 0x20 and 0x80. safeUnbox turns a null
    // Integer result into 0.
    if ((dirtyFlags & 0xa0L) != 0) {
      // read style.getColorForLayout(style.backgroundColor)
      styleGetColorForLayoutStyleBackgroundColor = ViewDataBinding.safeUnbox((style != null) ? (style.getColorForLayout(styleBackgroundColor)) : (null));
    }
    if ((dirtyFlags & 0x200L) != 0) {
      // read style.getColorForLayout(style.imageTextLightColor)
      styleGetColorForLayoutStyleImageTextLightColor = ViewDataBinding.safeUnbox((style != null) ? (style.getColorForLayout(styleImageTextLightColor)) : (null));
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // read style.getColorForLayout(style.headerFontColor)
      styleGetColorForLayoutStyleHeaderFontColor = ViewDataBinding.safeUnbox((style != null) ? (style.getColorForLayout(styleHeaderFontColor)) : (null));
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // Example: with headerFontColor null and backgroundColor set, tvStatus gets the black
      // resource, while the root and scroll view both get the one colour resolved from
      // backgroundColor. With backgroundColor null, the root falls back to transparent and the
      // scroll view to white.
      tvStatusTextColor = (styleHeaderFontColorIsNull) ? (getColorFromResource(tvStatus, android.R.color.black)) : (styleGetColorForLayoutStyleHeaderFontColor);
      nsvBackgroundColor = (styleBackgroundColorIsNull) ? (getColorFromResource(nsv, com.ralderel.R.color.white)) : (styleGetColorForLayoutStyleBackgroundColor);
      mboundView0BackgroundColor = (styleBackgroundColorIsNull) ? (getColorFromResource(mboundView0, com.ralderel.R.color.transparent)) : (styleGetColorForLayoutStyleBackgroundColor);
      viewCancelCardBackgroundColor = (styleImageTextLightColorIsNull) ? (getColorFromResource(viewCancel, com.ralderel.R.color.white)) : (styleGetColorForLayoutStyleImageTextLightColor);
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // The colour ints are wrapped as drawables because setBackground takes a drawable rather
      // than an int.
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
      ViewBindingAdapter.setBackground(this.nsv, Converters.convertColorToDrawable(nsvBackgroundColor));
      this.tvStatus.setTextColor(tvStatusTextColor);
      this.viewCancel.setCardBackgroundColor(viewCancelCardBackgroundColor);
    }
  }

}
