/*
 * Binds the main activity layout to a Style model: it colours the bottom navigation bar and the
 * toolbar, and it shows or hides the welcome background. The views are located once through
 * mapBindings, and the style is watched for change notices. Setters and change callbacks only set
 * bits in mDirtyFlags under a lock and then ask for a rebind. executeBindings later takes and
 * clears those bits, chooses which style getters to read, and writes the views. A style change
 * (bit 0x1) and a full invalidation (bit 0x4) take the same path, so every null style value falls
 * back to the white colour resource or to a hidden welcome background.
 */
package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralderel.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that is found only by its id to a fixed slot in the bindings array, covering
     * slots 4 to 18. Slots 0 to 3 hold the root and the three views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawer_layout, 4);
        sViewsWithIds.put(R.id.rlBase, 5);
        sViewsWithIds.put(R.id.vIsTest, 6);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.ivBackground, 7);
        sViewsWithIds.put(R.id.clOffline, 8);
        sViewsWithIds.put(R.id.tvOffline, 9);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.rlToolbar, 10);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.toolbarText, 11);
        sViewsWithIds.put(R.id.clSearch, 12);
        sViewsWithIds.put(R.id.ivSearch, 13);
        sViewsWithIds.put(pl.selvario.mylbpro.R.id.etSearch, 14);
        sViewsWithIds.put(R.id.ivDelete, 15);
        sViewsWithIds.put(R.id.flContainer, 16);
        sViewsWithIds.put(R.id.clWelcomeAnimation, 17);
        sViewsWithIds.put(R.id.welcomeAnimation, 18);
    }
    /**
     * Root CoordinatorLayout taken from slot 0. It is not among the views handed to the superclass
     * constructor, so it is kept here for its tag reset.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root and fills a 19-entry array (slots 0 to 18), and the private
     * constructor then casts that array into typed view fields.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the count of local observable slots, matching ids 0 (style) and 1
     * (guest) in onFieldChange. Each cast assumes the view in that slot has exactly that class;
     * otherwise a ClassCastException is thrown here.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then attaches this
        // binding to the root, and invalidateAll queues the first full pass.
        this.ivWelcomeBackground.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navBottom.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4, which falls inside the 0x5 mask tested in
     * executeBindings. The next pass therefore recomputes every bound attribute, even while style
     * is null.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a setter call, change notice or invalidation has not yet
     * been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 29 is routed to setStyle and id 19 to setGuest. Any other id changes nothing and returns
     * false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setStyle((com.ralderel.model.Style) variable);
        }
        else if (19 == variableId) {
            setGuest((com.ralderel.model.Guest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters here. updateRegistration first moves the change listener to the new style
     * at local slot 0, then the field is stored and bit 0x1 is set under the lock before the
     * rebind is requested, so the pass that runs sees both the new object and its dirty bit.
     */
    public void setStyle(@Nullable com.ralderel.model.Style Style) {
        updateRegistration(0, Style);
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setGuest(@Nullable com.ralderel.model.Guest Guest) {
        this.mGuest = Guest;
    }

    /**
     * Called when a registered observable reports a change. localFieldId names the slot it came
     * from, and a true return makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((com.ralderel.model.Style) object, fieldId);
            case 1 :
                return onChangeGuest((com.ralderel.model.Guest) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice carrying field id 0 marks the style dirty. Any other field id returns false,
     * and no rebind follows.
     */
    private boolean onChangeStyle(com.ralderel.model.Style Style, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeStyle, applied to local slot 1 and setting bit 0x2.
     */
    private boolean onChangeGuest(com.ralderel.model.Guest Guest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock. A setter call or change notice that arrives
     * during this pass sets fresh bits and triggers a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stylePageGuid = null;
        com.ralderel.model.Style style = mStyle;
        java.lang.String styleBottomBarBackgroundColor = null;
        java.lang.String styleTopBarColor = null;
        boolean styleTopBarColorNullJavaLangObjectNull = false;
        boolean stylePageGuidNullJavaLangObjectNull = false;
        boolean styleBottomBarBackgroundColorNullJavaLangObjectNull = false;
        java.lang.Integer styleColorForLayoutStyleBottomBarBackgroundColor = null;
        java.lang.Integer styleColorForLayoutStyleTopBarColor = null;
        int styleColorForLayoutStyleBottomBarBackgroundColorViewXMLWhiteViewJavaLangObjectBothViewJavaLangObjectViewXMLWhite = 0;
        int styleColorForLayoutStyleTopBarColorViewXMLWhiteViewJavaLangObjectBothViewJavaLangObjectViewXMLWhite = 0;
        int stylePageGuidIseeVisibleGoneStylePageGuidViewGONEViewVISIBLE = 0;

        // The style getters are re-read only for a style change or a full invalidation. With a
        // null style, all three strings stay null and each attribute takes its default.
        if ((dirtyFlags & 0x5L) != 0) {

                if (style != null) {
                    // read style.welcomePageGuid
                    stylePageGuid = style.getWelcomePageGuid();
                    // read style.bottomBarBackgroundColor
                    styleBottomBarBackgroundColor = style.getBottomBarBackgroundColor();
                    // read style.topBarColor
                    styleTopBarColor = style.getTopBarColor();
                }


                // read style.welcomePageGuid == null
                stylePageGuidNullJavaLangObjectNull = (stylePageGuid) == (null);
                // read style.bottomBarBackgroundColor == null
                styleBottomBarBackgroundColorNullJavaLangObjectNull = (styleBottomBarBackgroundColor) == (null);
                // read style.topBarColor == null
                styleTopBarColorNullJavaLangObjectNull = (styleTopBarColor) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                // Both branches give GONE for a null welcomePageGuid and VISIBLE otherwise. The
                // 0x40 or 0x20 bit records which case applied.
                if(stylePageGuidNullJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                    // read style.welcomePageGuid == null ? View.GONE : View.VISIBLE
                    stylePageGuidIseeVisibleGoneStylePageGuidViewGONEViewVISIBLE = ((stylePageGuidNullJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                else {
                        dirtyFlags |= 0x20L;
                    // read style.welcomePageGuid == null ? View.GONE : View.VISIBLE
                    stylePageGuidIseeVisibleGoneStylePageGuidViewGONEViewVISIBLE = ((stylePageGuidNullJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // The local copy gains one bit per null test, so the blocks below call
            // getColorForLayout only for colours that are present.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBottomBarBackgroundColorNullJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleTopBarColorNullJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Bit 0x8 comes from the non-null branch for bottomBarBackgroundColor, so this lookup runs
        // only when that string exists.
        if ((dirtyFlags & 0x8L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.bottomBarBackgroundColor)
                    styleColorForLayoutStyleBottomBarBackgroundColor = style.getColorForLayout(styleBottomBarBackgroundColor);
                }
        }

        // For example, a style with a non-null topBarColor and a null bottomBarBackgroundColor
        // adds bits 0x80 and 0x10. Only the toolbar colour is resolved here, and navBottom later
        // gets the white resource.
        if ((dirtyFlags & 0x80L) != 0) {
                if (style != null) {
                    // read style.getColorForLayout(style.topBarColor)
                    styleColorForLayoutStyleTopBarColor = style.getColorForLayout(styleTopBarColor);
                }
        }

        // Each bar takes the white resource when its style string is null, and otherwise takes the
        // resolved colour. safeUnbox turns a null result from getColorForLayout into 0 before it
        // is wrapped in a ColorDrawable.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivWelcomeBackground.setVisibility(stylePageGuidIseeVisibleGoneStylePageGuidViewGONEViewVISIBLE);
            if (styleBottomBarBackgroundColorNullJavaLangObjectNull) {
                // read @color/white
                styleColorForLayoutStyleBottomBarBackgroundColorViewXMLWhiteViewJavaLangObjectBothViewJavaLangObjectViewXMLWhite = getColorFromResource(this.navBottom, R.color.white);
            }
            else {
                // read safeUnbox(style.getColorForLayout(style.bottomBarBackgroundColor))
                styleColorForLayoutStyleBottomBarBackgroundColorViewXMLWhiteViewJavaLangObjectBothViewJavaLangObjectViewXMLWhite = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutStyleBottomBarBackgroundColor);
            }
            ViewBindingAdapter.setBackground(this.navBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(styleColorForLayoutStyleBottomBarBackgroundColorViewXMLWhiteViewJavaLangObjectBothViewJavaLangObjectViewXMLWhite));
            // The toolbar's fallback white is read through the toolbar's own context, just as
            // navBottom's is read through navBottom's.
            if (styleTopBarColorNullJavaLangObjectNull) {
                // read @color/white
                styleColorForLayoutStyleTopBarColorViewXMLWhiteViewJavaLangObjectBothViewJavaLangObjectViewXMLWhite = getColorFromResource(this.toolbar, R.color.white);
            }
            else {
                // read safeUnbox(style.getColorForLayout(style.topBarColor))
                styleColorForLayoutStyleTopBarColorViewXMLWhiteViewJavaLangObjectBothViewJavaLangObjectViewXMLWhite = androidx.databinding.ViewDataBinding.safeUnbox(styleColorForLayoutStyleTopBarColor);
            }
            ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(styleColorForLayoutStyleTopBarColorViewXMLWhiteViewJavaLangObjectBothViewJavaLangObjectViewXMLWhite));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): guest
        flag 2 (0x4L): null
        flag 3 (0x8L): style.bottomBarBackgroundColor != null
        flag 4 (0x10L): style.bottomBarBackgroundColor == null
        flag 5 (0x20L): style.welcomePageGuid != null
        flag 6 (0x40L): style.welcomePageGuid == null
        flag 7 (0x80L): style.topBarColor != null
        flag 8 (0x100L): style.topBarColor == null
    flag mapping end*/
}
