/*
 * Binds a banner layout and colors its root background and two text views from two Style objects.
 * The constructor maps 13 views, passes all but the root to the superclass, and calls
 * invalidateAll, which marks everything dirty and schedules a rebind. Each style setter or style
 * change notification sets its own bit in mDirtyFlags under the object lock. executeBindings takes
 * and clears those bits and recomputes colors only for the dirty style. It falls back to resource
 * colors when a style string or the style itself is null, then applies the results.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class AnimatedBannerBinding extends BriviZoStartBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 12 of the bindings array; slots 0 to 2 are not listed, so
     * mapBindings fills them from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks the primary style dirty, 0x2 the secondary style and 0x4 a full invalidate;
     * bits 0x8 to 0x100 appear only in the local copy inside executeBindings. Every read and write
     * happens inside a synchronized block on this.
     */
    private long mDirtyFlags;

    public AnimatedBannerBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, matching indices 0 to 12 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AnimatedBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching ids 0 and 1 that the style setters
        // register and onFieldChange handles.
        super(bindingComponent, root, 2
                , (LottieAnimationView) bindings[7]
                , (LottieAnimationView) bindings[9]
                , (LottieAnimationView) bindings[12]
                , (Guideline) bindings[6]
                , (Guideline) bindings[4]
                , (Guideline) bindings[3]
                , (Guideline) bindings[5]
                , (ProgressBar) bindings[10]
                , (LottieAnimationView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (WebView) bindings[11]
        );
        // The constructor ends with invalidateAll, which replaces this value with 4 before any
        // binding runs.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves the views' tags free.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 falls inside both the 0x5 and 0x6 masks, so the next pass recomputes both color
            // groups; plain assignment is enough because this bit already covers any pending 0x1
            // or 0x2.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSecondaryStyle(@Nullable Style SecondaryStyle) {
        // Local id 1 routes later change notifications from this style through onFieldChange to
        // onChangeButtonStyle; setting bit 0x2 then limits the rebind to titleText's color.
        this.updateRegistration(1, SecondaryStyle);
        this.secondaryStyle = SecondaryStyle;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setPrimaryStyle(@Nullable Style Style) {
        // Local id 0 routes this style's notifications to onChangeStyle, and bit 0x1 limits the
        // rebind to the root background and subtitleText.
        this.updateRegistration(0, Style);
        this.primaryStyle = Style;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStyle((Style) object, fieldId);
            case 1:
                return onChangeButtonStyle((Style) object, fieldId);
        }
        return false;
    }

    private boolean onChangeButtonStyle(Style buttonStyle, int fieldId) {
        // Only fieldId 0 marks the secondary group dirty and returns true; a change reported for
        // any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeStyle(Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int primaryTextColor = 0;
        int backgroundColor = 0;
        long dirtyFlags = 0;
        String primaryFontColor = null;
        String backgroundColorString = null;
        boolean listNull = false;
        int listNullJavaLangInt = 0;
        int listNullJavaLangInt1 = 0;
        String secondaryFontColor = null;
        int secondaryTextColor = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a change arriving while this method runs sets
            // fresh bits and leads to another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Style Style = this.primaryStyle;
        Style buttonStyle1 = this.secondaryStyle;

        // 0x5 matches a primary style change (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & (0x5L))!= 0) {
            if (Style != null) {
                backgroundColorString = Style.getBackgroundColor();
                primaryFontColor = Style.getActiveElementsColor();
            }

            listNull = (backgroundColorString) == (null);
            listNullJavaLangInt = ((primaryFontColor) == (null)) ? 1 : 0;
            // Repeats the outer test, so it always holds here; 0x40 selects the white fallback for
            // the background and 0x20 the conversion of the style string.
            if ((dirtyFlags & (0x5L))!= 0) {
                if (listNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & (0x5L))!= 0) {
                // 0x100 selects the black fallback for subtitleText and 0x80 the conversion of the
                // active elements color.
                if (listNullJavaLangInt != 0) dirtyFlags |= 0x100;
                else dirtyFlags |= 0x80;
            }

        }
        // 0x6 matches a secondary style change (0x2) or a full invalidate; 0x10 then selects the
        // black fallback for titleText and 0x8 the conversion of the button font color.
        if ((dirtyFlags & (0x6L))!= 0) {
            if (buttonStyle1 != null) {
                secondaryFontColor = buttonStyle1.getBriviZoButtonFontColor();
            }

            listNullJavaLangInt1 = ((secondaryFontColor) == (null)) ? 1 : 0;
            if ((dirtyFlags & (0x6L))!= 0) {
                if (listNullJavaLangInt1 != 0) dirtyFlags |= 0x10;
                else dirtyFlags |= 0x8;
            }
        }

        // Example: setSecondaryStyle with a style whose button font color is non-null gives flags
        // 0x2 and then 0x8, so the string is converted here and applied at the end; with a null
        // string or a null style, 0x10 is set instead and black is used.
        if ((dirtyFlags & (0x8L))!= 0) {
            if (buttonStyle1 != null) {
                secondaryTextColor = buttonStyle1.getColorForLayout(secondaryFontColor);
            }
        }
        if ((dirtyFlags & (0x20L))!= 0) {
            if (Style != null) {
                backgroundColor = Style.getColorForLayout(backgroundColorString);
            }
        }
        if ((dirtyFlags & (0x80L))!= 0) {
            if (Style != null) {
                primaryTextColor = Style.getColorForLayout(primaryFontColor);
            }
        }

        // A null style also leaves the string null, so this fallback covers a missing style as
        // well.
        if ((dirtyFlags & (0x6L))!= 0) {
            if(listNullJavaLangInt1 != 0) {
                secondaryTextColor = ViewDataBinding.getColorFromResource(titleText, android.R.color.black);
            }
        }
        if ((dirtyFlags & (0x5L))!= 0) {
            if(listNull){
                // The background falls back to the app's white resource, while the subtitle falls
                // back to the platform black.
                backgroundColor = ViewDataBinding.getColorFromResource(rootLayout, R.color.white);
            }

            if(listNullJavaLangInt != 0){
                primaryTextColor = ViewDataBinding.getColorFromResource(subtitleText, android.R.color.black);
            }
        }

        if ((dirtyFlags & (0x5L))!= 0) {
            // The int color is wrapped in a drawable because the root takes it as its background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.subtitleText.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & (0x6L))!= 0) {
            // titleText is touched only when the secondary group is dirty, so a primary-only
            // change leaves its color as it was.
            this.titleText.setTextColor(secondaryTextColor);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glStart, 3);
        sViewsWithIds.put(R.id.glEnd, 4);
        sViewsWithIds.put(R.id.glTop, 5);
        sViewsWithIds.put(R.id.glBottom, 6);
        sViewsWithIds.put(R.id.bgAnimation, 7);
        sViewsWithIds.put(R.id.textAnimation, 8);
        sViewsWithIds.put(R.id.bgDescription, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.wvDescription, 11);
        sViewsWithIds.put(R.id.btnStart, 12);
    }
}
