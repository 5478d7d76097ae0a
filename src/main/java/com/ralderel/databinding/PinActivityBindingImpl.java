/*
 * Wires the pin_activity views to a Style so that text colours, the root background and the
 * background image follow it. setStyle registers the Style as observable field 0, marks dirty bit
 * 0x1 and requests a rebind, while invalidateAll marks bit 0x4. executeBindings then takes and
 * clears the flags under the lock and reads four Style strings. It records which strings are null
 * as extra branch bits, converts the non-null ones with getColorForLayout and falls back to
 * resource colours for the rest. The pin activity object is stored but read by no binding
 * expression here.
 */
package com.ralderel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.PinActivity;
import com.ralderel.R;
import com.ralderel.model.Style;

public class PinActivityBindingImpl extends PinActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5–10 are views found by id. Slots 1–4 hold the views whose tags the constructor
    // clears, and slot 0 is the root, which gives the 11 slots requested from mapBindings.
    sViewsWithIds.put(R.id.animationPinLottie, 5);
    sViewsWithIds.put(R.id.llContent, 6);
    sViewsWithIds.put(pl.selvario.mylbpro.R.id.otpPin, 7);
    sViewsWithIds.put(R.id.layoutIncorrect, 8);
    sViewsWithIds.put(R.id.btBack, 9);
    sViewsWithIds.put(R.id.btSend, 10);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;
  public PinActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PinActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0, which setStyle fills through
    // updateRegistration(0, ...).
    super(bindingComponent, root, 1
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (com.ralderel.compontent.CustomButton) bindings[9]
        , (com.ralderel.compontent.CustomButton) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (com.mukesh.OtpView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.ivBackgroundImage.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvContent.setTag(null);
    this.tvProgramName.setTag(null);
    this.tvVerification.setTag(null);
    setRootTag(root);
    // Sets bit 0x4 so the first executeBindings applies defaults even if no Style is ever set.
    // With a null style every text turns black, the root gets defaultMainPageBackgroundColor and
    // the background image is GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any id other than 24 or 29, so the caller knows this binding has no such
    // variable.
    if (24 == variableId) {
      setPinActivity((com.ralderel.PinActivity) variable);
    }
    else if (29 == variableId) {
      setStyle((com.ralderel.model.Style) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPinActivity(@Nullable PinActivity PinActivity) {
    // Only stores the value; unlike setStyle it sets no dirty bit and requests no rebind.
    this.mPinActivity = PinActivity;
  }

  @Override
  public void setStyle(@Nullable Style Style) {
    // Moves observer slot 0 from the previous Style to this one, so later changes on the new
    // object reach onFieldChange(0, ...).
    updateRegistration(0, Style);
    this.mStyle = Style;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    // Bit 0x1 makes the next executeBindings recompute every Style-driven attribute, since each
    // branch there tests mask 0x5.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStyle((com.ralderel.model.Style) object, fieldId);
      default:
        return false;
    }
  }
  private boolean onChangeStyle(com.ralderel.model.Style object, int fieldId) {
    // Only field id 0 marks the binding dirty and returns true; changes reported with any other
    // field id are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a setStyle call arriving during the
      // rebind sets fresh bits and schedules another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String styleBackgroundImageGuid = null;
    com.ralderel.model.Style style = mStyle;
    java.lang.String styleHeaderFontColor = null;
    java.lang.String styleBackgroundColor = null;
    java.lang.String styleParagraphFontColor = null;
    java.lang.Integer styleGetColorForLayoutHeaderFontColor = null;
    int rootLayoutBackgroundColor = 0;
    int ivBackgroundImageVisibility = 0;
    boolean styleBackgroundImageGuidIsNull = false;
    boolean styleHeaderFontColorIsNull = false;
    int styleHeaderFontColorValue = 0;
    int tvVerificationTextColor = 0;
    int tvProgramNameTextColor = 0;
    java.lang.Integer styleGetColorForLayoutParagraphFontColor = null;
    int styleParagraphFontColorValue = 0;
    int tvContentTextColor = 0;
    java.lang.Integer styleGetColorForLayoutBackgroundColor = null;
    int styleBackgroundColorValue = 0;
    boolean styleBackgroundColorIsNull = false;
    boolean styleParagraphFontColorIsNull = false;

    // Mask 0x5 covers bit 0x1, from setStyle or a Style change, and bit 0x4, from invalidateAll.
    if ((dirtyFlags & 0x5L) != 0) {



        if (style != null) {
            // read style.backgroundImageGuid
            styleBackgroundImageGuid = style.getBackgroundImageGuid();
            // read style.headerFontColor
            styleHeaderFontColor = style.getHeaderFontColor();
            // read style.backgroundColor
            styleBackgroundColor = style.getBackgroundColor();
            // read style.paragraphFontColor
            styleParagraphFontColor = style.getParagraphFontColor();
        }


        // read style.backgroundImageGuid == null
        styleBackgroundImageGuidIsNull = styleBackgroundImageGuid == null;
        // read style.headerFontColor == null
        styleHeaderFontColorIsNull = styleHeaderFontColor == null;
        // read style.backgroundColor == null
        styleBackgroundColorIsNull = styleBackgroundColor == null;
        // read style.paragraphFontColor == null
        styleParagraphFontColorIsNull = styleParagraphFontColor == null;
        // Each block picks one of two branch bits per Style string: 0x8/0x10 for the paragraph
        // colour, 0x20 plus 0x800 versus 0x40 plus 0x1000 for the header colour, 0x200/0x400 for
        // the background colour and 0x80/0x100 for the image guid. Only the non-null bits gate the
        // getColorForLayout calls below.
        if((dirtyFlags & 0x5L) != 0) {
            if(styleBackgroundImageGuidIsNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(styleHeaderFontColorIsNull) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(styleBackgroundColorIsNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(styleParagraphFontColorIsNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // hide the background image when the style has none
        ivBackgroundImageVisibility = styleBackgroundImageGuidIsNull ? View.GONE : View.VISIBLE;
    }

    // Runs when the paragraph colour string was found non-null; safeUnbox turns a null result from
    // getColorForLayout into 0.
    if ((dirtyFlags & 0x8L) != 0) {



        if (style != null) {
            // read style.getColorForLayout(style.paragraphFontColor)
            styleGetColorForLayoutParagraphFontColor = style.getColorForLayout(styleParagraphFontColor);
        }


        styleParagraphFontColorValue = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutParagraphFontColor);
    }

    if ((dirtyFlags & 0x200L) != 0) {



        if (style != null) {
            // read style.getColorForLayout(style.backgroundColor)
            styleGetColorForLayoutBackgroundColor = style.getColorForLayout(styleBackgroundColor);
        }


        styleBackgroundColorValue = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutBackgroundColor);
    }

    // 0x820 is the pair of non-null header bits, so one conversion feeds both tvVerification and
    // tvProgramName.
    if ((dirtyFlags & 0x820L) != 0) {



        if (style != null) {
            // read style.getColorForLayout(style.headerFontColor)
            styleGetColorForLayoutHeaderFontColor = style.getColorForLayout(styleHeaderFontColor);
        }


        styleHeaderFontColorValue = androidx.databinding.ViewDataBinding.safeUnbox(styleGetColorForLayoutHeaderFontColor);
    }

    // Example: a Style with headerFontColor null and paragraphFontColor set gives black for
    // tvVerification and tvProgramName, while tvContent gets the converted paragraph colour.
    if ((dirtyFlags & 0x5L) != 0) {

            // fall back to default colors where the style leaves one unset
            tvContentTextColor = styleParagraphFontColorIsNull ? getColorFromResource(tvContent, android.R.color.black) : styleParagraphFontColorValue;
            tvVerificationTextColor = styleHeaderFontColorIsNull ? getColorFromResource(tvVerification, android.R.color.black) : styleHeaderFontColorValue;
            rootLayoutBackgroundColor = styleBackgroundColorIsNull ? getColorFromResource(rootLayout, R.color.defaultMainPageBackgroundColor) : styleBackgroundColorValue;
            tvProgramNameTextColor = styleHeaderFontColorIsNull ? getColorFromResource(tvProgramName, android.R.color.black) : styleHeaderFontColorValue;
    }


    if ((dirtyFlags & 0x5L) != 0) {

        this.ivBackgroundImage.setVisibility(ivBackgroundImageVisibility);
        // The background colour int becomes a ColorDrawable via convertColorToDrawable before it
        // is set as the root background.
        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
        this.tvContent.setTextColor(tvContentTextColor);
        this.tvProgramName.setTextColor(tvProgramNameTextColor);
        this.tvVerification.setTextColor(tvVerificationTextColor);
    }
  }
}
