/*
 * Applies a Style's colors to a weather screen: the background tint of the root scroll view and
 * the text colors of six text views. Setting a style, or a field-0 notification from it, sets bit
 * 0x1 in mDirtyFlags and schedules a rebind. executeBindings then snapshots the flags and reads
 * the header, paragraph and background colors. Each color is converted through getColorForLayout
 * when present, or else falls back to a color resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import androidx.databinding.adapters.Converters;
import pl.selvario.mylbpro.R;

public class StyledHeaderBinding2 extends WeatherFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ivTempMax and ivTempMin fill slots 7 and 8, and the daily and hourly recyclers slots 10
        // and 9; the private constructor reads the same indices, so both places must change
        // together.
        sViewsWithIds.put(R.id.ivTempMax, 7);
        sViewsWithIds.put(R.id.ivTempMin, 8);
        sViewsWithIds.put(R.id.rvWeatherHourly, 9);
        sViewsWithIds.put(R.id.rvWeatherDaily, 10);
    }

    @NonNull
    private final NestedScrollView scrollView;

    /**
     * 0x1 marks a style change and 0x4 a full invalidation; executeBindings adds higher bits only
     * to its local copy, recording which null branch each color took.
     */
    private long mDirtyFlags = -1L;

    public StyledHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the hierarchy into an array of 11 views, slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StyledHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the style at index 0. The cast order must match the parent
        // constructor; slot 10 is passed before slot 9.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // Slot 0 is the root NestedScrollView, kept privately because executeBindings tints it.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.temperatureView.setTag(null);
        this.humidityView.setTag(null);
        this.windView.setTag(null);
        this.summaryView.setTag(null);
        this.cityView.setTag(null);
        this.dateView.setTag(null);
        // The first bind runs even with no style set: style is null, every color string stays
        // null, so text becomes black and the tint transparent.
        setRootTag(root);
        invalidateAll();        
    }

    private boolean onStyleChanged(Style obj, int fieldId) {
        // Only field id 0 marks the style dirty and returns true; any other id is ignored and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4 rather than OR-ing; because executeBindings tests 0x5,
            // this recomputes every color just as a style change does.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.mStyle;
        String styleBackgroundColor = null;
        boolean styleBackgroundColorJavaLangObjectNull = false;
        int styleColorForLayoutAndroidWidgetButtonColor = 0;
        int styleColorForLayoutAndroidColorTransparent = 0;
        int styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild1 = 0;
        int styleHeaderFontColor = 0;
        int styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild = 0;
        int styleColorForLayoutAndroidWidgetScrollViewAndroidRConstantsWild2 = 0;
        int styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild0 = 0;
        String stylePdfBackgroundColor = null;
        boolean stylePdfBackgroundColorJavaLangObjectNull = false;
        String styleHeaderFontColor1 = null;
        boolean styleHeaderFontColorJavaLangObjectNull = false;
        int styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild2 = 0;
        int styleColorForLayoutAndroidColorBlack = 0;



        if ((dirtyFlags & 0x5L) != 0) {



                // stylePdfBackgroundColor holds the header font color and styleHeaderFontColor1
                // the paragraph font color.
                if (style != null) {
                    // read style.headerFontColor
                    stylePdfBackgroundColor = style.getHeaderFontColor();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.paragraphFontColor
                    styleHeaderFontColor1 = style.getParagraphFontColor();
                }


                // read style.headerFontColor == null
                stylePdfBackgroundColorJavaLangObjectNull = (stylePdfBackgroundColor) == (null);
                // read style.backgroundColor == null
                styleBackgroundColorJavaLangObjectNull = (styleBackgroundColor) == (null);
                // read style.paragraphFontColor == null
                styleHeaderFontColorJavaLangObjectNull = (styleHeaderFontColor1) == (null);
            // Header null sets 0x400 and 0x1000; set gives 0x200 and 0x800, the pair tested as
            // 0xa00 below.
            if((dirtyFlags & 0x5L) != 0) {
                if(stylePdfBackgroundColorJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBackgroundColorJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: paragraph set and header null adds 0x20a8 and 0x1400, so only the paragraph
            // color is converted.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleHeaderFontColorJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // One paragraph conversion is shared by the four views that use it.
        if ((dirtyFlags & 0x20a8L) != 0) {



                if (style != null) {
                    // read style.getColorForLayout(style.paragraphFontColor)
                    styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild1 = style.getColorForLayout(styleHeaderFontColor1);
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {



                if (style != null) {
                    // read style.getColorForLayout(style.backgroundColor)
                    styleColorForLayoutAndroidWidgetButtonColor = style.getColorForLayout(styleBackgroundColor);
                }
        }
        // Skipped when the header is null, since its 0x200 and 0x800 bits were never set.
        if ((dirtyFlags & 0xa00L) != 0) {



                if (style != null) {
                    // read style.getColorForLayout(style.headerFontColor)
                    styleColorForLayoutAndroidColorTransparent = style.getColorForLayout(stylePdfBackgroundColor);
                }
        }
        int styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild5 = 0;
        // Fallbacks are resolved against each view's own context; the null tests reuse those
        // above, so a skipped conversion is never read.
        if ((dirtyFlags & 0x5L) != 0) {



                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                styleHeaderFontColor = ((stylePdfBackgroundColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(humidityView, android.R.color.black)) : (styleColorForLayoutAndroidColorTransparent));
                // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild = ((styleHeaderFontColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(temperatureView, android.R.color.black)) : (styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild1));
                // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                styleColorForLayoutAndroidWidgetScrollViewAndroidRConstantsWild2 = ((styleHeaderFontColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(summaryView, android.R.color.black)) : (styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild1));
                // read style.headerFontColor == null ? @android:color/black : style.getColorForLayout(style.headerFontColor)
                styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild0 = ((stylePdfBackgroundColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(windView, android.R.color.black)) : (styleColorForLayoutAndroidColorTransparent));
                // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild5 = ((styleHeaderFontColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(cityView, android.R.color.black)) : (styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild1));
                // read style.paragraphFontColor == null ? @android:color/black : style.getColorForLayout(style.paragraphFontColor)
                styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild2 = ((styleHeaderFontColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(dateView, android.R.color.black)) : (styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild1));
                // read style.backgroundColor == null ? @color/transparent : style.getColorForLayout(style.backgroundColor)
                styleColorForLayoutAndroidColorBlack = ((styleBackgroundColorJavaLangObjectNull) ? (ViewDataBinding.getColorFromResource(scrollView, R.color.transparent)) : (styleColorForLayoutAndroidWidgetButtonColor));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

                // The background is applied as a tint list built from one color, not as a
                // drawable.
                this.scrollView.setBackgroundTintList(Converters.convertColorToColorStateList(styleColorForLayoutAndroidColorBlack));
                // Temperature, summary, city and date take the paragraph color; humidity and wind
                // take the header color.
                this.temperatureView.setTextColor(styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild);
                this.humidityView.setTextColor(styleHeaderFontColor);
                this.windView.setTextColor(styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild0);
                this.summaryView.setTextColor(styleColorForLayoutAndroidWidgetScrollViewAndroidRConstantsWild2);
                this.cityView.setTextColor(styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild5);
                this.dateView.setTextColor(styleColorForLayoutAndroidWidgetTextViewAndroidRConstantsWild2);
        }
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
    public void setStyle(@Nullable Style style) {
        // Re-registers local field 0 on the new style, dropping the listener on the previous one.
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // Several setStyle calls before the scheduled bind collapse into one pass using the last
        // style.
        super.requestRebind();
    }

}
