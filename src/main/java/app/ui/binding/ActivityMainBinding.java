/*
 * Holds direct references to the views of the main activity layout, from the drawer, toolbar and
 * bottom navigation down to six icons, a search field, a progress bar and an animation view. It
 * also keeps the Style and Guest objects that bound expressions read. The class is abstract, so a
 * concrete subclass must provide setStyle and setGuest. The view references are fixed once in the
 * constructor and never reassigned. The data-binding base class receives the binding component,
 * the root view and the count of observed fields, and drives rebinding from there.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ralderel.model.Guest;
import com.ralderel.model.Style;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Unlike the other fields, this is a nested binding object for the included loading layout, so
     * its views are reached through it rather than directly.
     */
    @NonNull
    public final LoadingItemBinding appBar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sidebarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconSix;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final android.view.View dividerView;
    @NonNull

    public final com.airbnb.lottie.LottieAnimationView animationView;

    /**
     * Protected and marked bindable, so a subclass's setStyle can store it and binding expressions
     * can read it; it is null until assigned.
     */
    @Bindable
    protected Style mStyle;
    /**
     * Second bindable value, set through setGuest; like the style it may hold null, because the
     * setter accepts null.
     */
    @Bindable
    protected Guest mGuest;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingItemBinding appBar,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
        androidx.constraintlayout.widget.ConstraintLayout headerLayout,
        androidx.constraintlayout.widget.ConstraintLayout bodyLayout,
        androidx.constraintlayout.widget.ConstraintLayout sidebarLayout,
        androidx.constraintlayout.widget.ConstraintLayout mainLayout,
        androidx.drawerlayout.widget.DrawerLayout drawer,
        androidx.appcompat.widget.AppCompatEditText searchInput,
        android.widget.FrameLayout frame,
        androidx.appcompat.widget.AppCompatImageView iconOne,
        androidx.appcompat.widget.AppCompatImageView iconTwo,
        androidx.appcompat.widget.AppCompatImageView iconThree,
        androidx.appcompat.widget.AppCompatImageView iconFour,
        androidx.appcompat.widget.AppCompatImageView iconFive,
        androidx.appcompat.widget.AppCompatImageView iconSix,
        com.google.android.material.bottomnavigation.BottomNavigationView bottomNav,
        android.widget.ProgressBar progress,
        android.widget.RelativeLayout relativeLayout,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        androidx.appcompat.widget.Toolbar toolbar,
        android.widget.TextView headerText,
        androidx.appcompat.widget.AppCompatTextView titleText,
        android.view.View dividerView,
        com.airbnb.lottie.LottieAnimationView animationView

        ) {
        // The base class is initialised first with the component, the root view and the number of
        // observed field slots. Each view is then stored as passed, and the non-null annotations
        // are not checked here.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.sidebarLayout = sidebarLayout;
        this.mainLayout = mainLayout;
        this.drawer = drawer;
        this.searchInput = searchInput;
        this.frame = frame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.bottomNav = bottomNav;
        this.progress = progress;
        this.relativeLayout = relativeLayout;

        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.animationView = animationView;
    }

    /**
     * Both setters accept null. Outside the package and subclasses, the protected fields can only
     * be set through them. What a setter does, such as scheduling a rebind, is left to the
     * implementing subclass.
     */
    public abstract void setStyle(@Nullable Style style);
    public abstract void setGuest(@Nullable Guest guest);
}
