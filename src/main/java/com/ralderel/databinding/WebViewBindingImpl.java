/*
 * Data binding for the web view layout that colours three views without ids from a Style object.
 * Construction maps the inflated tree into a seven-slot array and hands the id-bearing views to
 * the superclass. It keeps the other three privately, then marks everything dirty so the first
 * pass paints fallback colours. setStyle, or a whole-object change reported by the registered
 * Style, sets a dirty bit and queues a rebind. executeBindings later snapshots and clears the bits
 * under the lock, works out which colours the style defines, and applies either those colours or
 * resource fallbacks; mDirtyFlags is the state these callers share.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

public class WebViewBindingImpl extends WebViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to their slots in the bindings array. Slot 0 is the root and slots 1 to
        // 3 hold the views found by binding tag, so the ids take slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.progressBarWebView, 5);
        sViewsWithIds.put(R.id.llError, 6);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public WebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: the root, three tagged views and three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may register; it is used for the
        // Style at local id 0. Slot 0 is cast to RelativeLayout and becomes rlWebViewRoot.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to find this view, which frees the tag for other
        // code.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlWebViewRoot.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first bind. The views
        // therefore get their fallback colours even if no style is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; executeBindings treats it like a style change
                // through the 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a bit set by setStyle, a Style change or invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 goes to setStyle, the same id setStyle announces through notifyPropertyChanged, and
        // 32 goes to setView. Any other id returns false to report that it was not handled.
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (32 == variableId) {
            setView((app.viewmodel.WebPageClient) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        // Moves the change listener from the previous Style to this one under local field id 0, so
        // later notifications from it arrive in onFieldChange.
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 29 changed, then queues a rebind so the
        // colours are repainted.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setView(@Nullable app.viewmodel.WebPageClient View) {
        // Stores the client reference only; unlike setStyle, it marks nothing dirty and queues no
        // rebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the registered Style; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        // fieldId 0 means the whole object changed. A change to a single Style property returns
        // false and queues no rebind.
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
        // Snapshot and reset happen under the lock, so a change that arrives during the pass sets
        // a fresh bit and is picked up by the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleSecondaryFontColor = null;
        java.lang.String styleBordersAndDividersColor = null;
        int styleSecondaryFontColorValue = 0;
        int styleBordersAndDividersColorValue = 0;
        int mboundView1TextColor = 0;
        int mboundView2BackgroundColor = 0;
        int mboundView3TextColor = 0;
        boolean styleSecondaryFontColorIsNull = false;
        boolean styleBordersAndDividersColorIsNull = false;

        // 0x5 covers a style change (0x1) and invalidate-all (0x4). A null style leaves both
        // colour strings null, so both colours fall back.
        if ((dirtyFlags & 0x5L) != 0) {

                if (style != null) {
                    // read style.secondaryFontColor
                    styleSecondaryFontColor = style.getSecondaryFontColor();
                    // read style.bordersAndDividersColor
                    styleBordersAndDividersColor = style.getBordersAndDividersColor();
                }

                // read (style.secondaryFontColor) == (null)
                styleSecondaryFontColorIsNull = (styleSecondaryFontColor) == (null);
                // read (style.bordersAndDividersColor) == (null)
                styleBordersAndDividersColorIsNull = (styleBordersAndDividersColor) == (null);
            // Records each branch as extra bits in the local copy only. A null secondary colour
            // sets 0x40 and 0x100, otherwise 0x20 and 0x80; a null borders colour sets 0x10,
            // otherwise 0x8.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleSecondaryFontColorIsNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBordersAndDividersColorIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // style colours are only looked up when the style defines them
        if ((dirtyFlags & 0x8L) != 0) {
            // read safeUnbox(style.getColorForLayout(styleBordersAndDividersColor))
            styleBordersAndDividersColorValue = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleBordersAndDividersColor) : null);
        }
        // 0xa0 is 0x20 plus 0x80, bits set only when secondaryFontColor is non-null. Example:
        // setStyle with secondaryFontColor present and bordersAndDividersColor null gives 0x1,
        // then 0x1|0x20|0x80|0x10 = 0xB1. 0x8 is clear, so the borders lookup is skipped, while
        // 0xB1 & 0xa0 is non-zero, so the secondary colour is resolved. safeUnbox turns a null
        // result into 0.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read safeUnbox(style.getColorForLayout(styleSecondaryFontColor))
            styleSecondaryFontColorValue = androidx.databinding.ViewDataBinding.safeUnbox(style != null ? style.getColorForLayout(styleSecondaryFontColor) : null);
        }
        // Each view takes the style colour when its string was present and otherwise a resource
        // colour read through that view. Views 1 and 3 share the secondary colour.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (styleBordersAndDividersColorIsNull) ? (@color/defaultMainPageTextFieldsFontColor) : (styleBordersAndDividersColorValue)
            mboundView2BackgroundColor = ((styleBordersAndDividersColorIsNull) ? (getColorFromResource(mboundView2, R.color.defaultMainPageTextFieldsFontColor)) : (styleBordersAndDividersColorValue));
            // read (styleSecondaryFontColorIsNull) ? (@android:color/black) : (styleSecondaryFontColorValue)
            mboundView3TextColor = ((styleSecondaryFontColorIsNull) ? (getColorFromResource(mboundView3, android.R.color.black)) : (styleSecondaryFontColorValue));
            // read (styleSecondaryFontColorIsNull) ? (@android:color/black) : (styleSecondaryFontColorValue)
            mboundView1TextColor = ((styleSecondaryFontColorIsNull) ? (getColorFromResource(mboundView1, android.R.color.black)) : (styleSecondaryFontColorValue));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(mboundView1TextColor);
            // setBackground takes a drawable, so the colour is converted to one first.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
            this.mboundView3.setTextColor(mboundView3TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
