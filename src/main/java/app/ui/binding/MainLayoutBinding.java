/*
 * Main screen binding that colors the top bar, bottom navigation and header from a Style, and
 * shows or hides one icon depending on whether the style has a welcome page guid. It keeps two
 * observed slots, the style at 0 and the guest at 1, and holds their dirty bits in mDirtyFlags
 * under the object lock. setStyle and style change events mark bit 0x1 and request a rebind.
 * executeBindings takes the bits, works out each color from the style or a white resource
 * fallback, and writes them to the views. Only the style bit and the invalidate-all bit lead to
 * view updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralderel.model.Guest;
import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class MainLayoutBinding extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps ids to slots 5 to 23; slots 0 to 4 come from view tags. Slot 5 holds an included
        // layout that the constructor wraps in its own binding.
        sViewsWithIds.put(R.id.appPermissionsBlockerLayout, 5);
        sViewsWithIds.put(R.id.drawer_layout, 6);
        sViewsWithIds.put(R.id.rlBase, 7);
        sViewsWithIds.put(R.id.ivBackground, 8);
        sViewsWithIds.put(R.id.rlToolbar, 9);
        sViewsWithIds.put(R.id.ivMenu, 10);
        sViewsWithIds.put(R.id.ivRefresh, 11);
        sViewsWithIds.put(R.id.toolbarText, 12);
        sViewsWithIds.put(R.id.clSearch, 13);
        sViewsWithIds.put(R.id.ivSearch, 14);
        sViewsWithIds.put(R.id.etSearch, 15);
        sViewsWithIds.put(R.id.ivDelete, 16);
        sViewsWithIds.put(R.id.flContainer, 17);
        sViewsWithIds.put(R.id.navBottomProgress, 18);
        sViewsWithIds.put(R.id.vIsTest, 19);
        sViewsWithIds.put(R.id.clOffline, 20);
        sViewsWithIds.put(R.id.tvOffline, 21);
        sViewsWithIds.put(R.id.clWelcomeAnimation, 22);
        sViewsWithIds.put(R.id.welcomeAnimation, 23);
    }
    // bit 0x1: style, bit 0x2: guest, bit 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots, for indexes 0 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the style at id 0 and the guest at id 1.
        super(bindingComponent, root, 2
            , bindings[5] != null ? LoadingItemBinding.bind((View) bindings[5]) : null
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[22]
            , (DrawerLayout) bindings[6]
            , (AppCompatEditText) bindings[15]
            , (FrameLayout) bindings[17]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[4]
            , (BottomNavigationView) bindings[2]
            , (ProgressBar) bindings[18]
            , (RelativeLayout) bindings[7]
            , (ConstraintLayout) bindings[9]
            , (Toolbar) bindings[1]
            , (TextView) bindings[12]
            , (AppCompatTextView) bindings[21]
            , (View) bindings[19]
            , (LottieAnimationView) bindings[23]
            );
        // These five tag-mapped views (slots 0 to 4) have their tags cleared after mapping.
        this.coordinator.setTag(null);
        this.headerLayout.setTag(null);
        this.iconSix.setTag(null);
        this.bottomNav.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) variable, fieldId);
            case 1 :
                // A guest reported under local id 1 only sets bit 0x2.
                return onGuestChanged((Guest) variable, fieldId);
        }
        return false;
    }
    private boolean onStyleChanged(Style Style, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGuestChanged(Guest Guest, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGuest(Guest guest) {
        // Stores the reference only. There is no registration, no dirty bit and no rebind request
        // here, and executeBindings never reads mGuest.
        this.mGuest = guest;
    }

    @Override
    public void setStyle(Style style) {
        updateRegistration(0, style);
        this.mStyle = style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = this.mStyle;
        String styleTopBarColor = null;
        int headerLayoutBackgroundColor = 0;
        String styleBottomBarBackgroundColor;
        boolean styleTopBarColorIsNull;
        boolean styleBottomBarBackgroundColorIsNull;
        int iconSixVisibility;

        // Mask 0x5 is the style bit or the invalidate-all bit; the guest bit 0x2 is not in it, so
        // a guest-only change writes nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            String styleWelcomePageGuid;
            String styleTopBarColorValue;
            if (style != null) {
                // read style.welcomePageGuid
                styleWelcomePageGuid = style.getWelcomePageGuid();
                // read style.bottomBarBackgroundColor
                styleBottomBarBackgroundColor = style.getBottomBarBackgroundColor();
                // read style.topBarColor
                styleTopBarColorValue = style.getTopBarColor();
            } else {
                styleWelcomePageGuid = null;
                styleBottomBarBackgroundColor = null;
                styleTopBarColorValue = null;
            }

            boolean styleWelcomePageGuidIsNull = styleWelcomePageGuid == null;
            styleBottomBarBackgroundColorIsNull = styleBottomBarBackgroundColor == null;
            styleTopBarColorIsNull = styleTopBarColorValue == null;
            // Local choice bits: welcome guid 0x80 present or 0x100 null; bottom bar 0x8 and 0x20
            // present or 0x10 and 0x40 null; top bar 0x200 present or 0x400 null.
            if((dirtyFlags & 0x5L) != 0) {
                if(styleWelcomePageGuidIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleBottomBarBackgroundColorIsNull) {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(styleTopBarColorIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read (style.welcomePageGuid) == (null) ? (View.GONE) : (View.VISIBLE)
            iconSixVisibility = styleWelcomePageGuidIsNull ? View.GONE : View.VISIBLE;
        } else {
            // These zero values are never applied, because the same 0x5 mask gates every view
            // write below.
            styleBottomBarBackgroundColor = null;
            iconSixVisibility = 0;
            styleTopBarColorIsNull = false;
            styleBottomBarBackgroundColorIsNull = false;
        }

        int styleColorForLayoutBottomBar;
        // 0x28 covers both present bits of the bottom bar pair, so one getColorForLayout result
        // serves both the bottom navigation and the header.
        if ((dirtyFlags & 0x28L) != 0 && style != null) {
            // read style.getColorForLayout(style.bottomBarBackgroundColor)
            styleColorForLayoutBottomBar = style.getColorForLayout(styleBottomBarBackgroundColor);
        } else {
            styleColorForLayoutBottomBar = 0;
        }
        int styleColorForLayoutTopBar;
        // Reads getTopBarColor again into the outer variable when the present bit 0x200 is set,
        // rather than reusing the value read above.
        if ((dirtyFlags & 0x200L) != 0) {
            if (style != null) {
                // read style.topBarColor
                styleTopBarColor = style.getTopBarColor();
            }
            if (style != null) {
                // read style.getColorForLayout(style.topBarColor)
                styleColorForLayoutTopBar = style.getColorForLayout(styleTopBarColor);
            } else {
                styleColorForLayoutTopBar = 0;
            }
        } else {
            styleColorForLayoutTopBar = 0;
        }

        int bottomNavBackgroundColor;
        int toolbarBackgroundColor;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a null bottom bar string sets 0x10, the style color stays 0, and both
            // bottomNav and headerLayout get the white resource; a non-null string gives both of
            // them the same converted color.
            bottomNavBackgroundColor = styleBottomBarBackgroundColorIsNull
                    ? getColorFromResource(bottomNav, R.color.white)
                    : styleColorForLayoutBottomBar;
            // The header follows the bottom bar color, not the top bar color.
            headerLayoutBackgroundColor = styleBottomBarBackgroundColorIsNull
                    ? getColorFromResource(headerLayout, R.color.white)
                    : styleColorForLayoutBottomBar;
            // The toolbar alone uses the top bar color, also with a white fallback.
            toolbarBackgroundColor = styleTopBarColorIsNull
                    ? getColorFromResource(toolbar, R.color.white)
                    : styleColorForLayoutTopBar;
        } else {
            bottomNavBackgroundColor = 0;
            toolbarBackgroundColor = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All four writes sit behind the same mask as the computations, so the iconSix
            // visibility and the colors are only ever set from values computed in this pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(headerLayoutBackgroundColor));
            this.iconSix.setVisibility(iconSixVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomNav, androidx.databinding.adapters.Converters.convertColorToDrawable(bottomNavBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(toolbarBackgroundColor));
        }
    }
}
