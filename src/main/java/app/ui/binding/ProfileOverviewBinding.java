/*
 * Declares the views of the fragment_profile_overview layout, which include containers, icons,
 * avatars, a progress indicator, a list, many text fields, dividers and a WebView, together with a
 * Style variable. The constructor only stores the views it receives, and setStyle() is left to a
 * concrete subclass. inflateWithComponent() inflates the layout and casts the binding it gets back
 * to this type. inflate() is the shortcut that supplies the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralderel.model.Style;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileOverviewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The five ConstraintLayout fields are filled from the first five view parameters in the order
     * profile, stats, badge, info and footer; iconLeft is declared among them but is passed with
     * the icons.
     */
    @NonNull
    public final ConstraintLayout profileContainer;

    @NonNull
    public final ConstraintLayout statsContainer;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final ConstraintLayout badgeContainer;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final ConstraintLayout footerContainer;

    /**
     * iconLeft and iconRight are the sixth and seventh view parameters.
     */
    @NonNull
    public final AppCompatImageView iconRight;

    /**
     * The two avatars follow the icons as the eighth and ninth view parameters.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final CircleImageView secondAvatar;

    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    /**
     * The thirteen TextViews are passed in the same order they are declared, from nameText to
     * hintText.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView birthdateText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView hintText;

    /**
     * recyclerView is declared after the texts but passed before them, straight after
     * progressIndicator.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * webView is declared before the dividers but is the last constructor parameter.
     */
    @NonNull
    public final WebView webView;

    /**
     * The four dividers are plain Views passed just before webView.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    /**
     * Nothing in this class assigns it, so getStyle() returns null until outside code sets it.
     */
    protected Style style;

    /**
     * In the places noted above the parameter order differs from the field order, so a subclass
     * passing views by position must follow this parameter list and not the declarations;
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ProfileOverviewBinding(@NonNull final Object bindingComponent,
                                     @NonNull final View root, final int localFieldCount,
                                     @NonNull final ConstraintLayout profileContainer,
                                     @NonNull final ConstraintLayout statsContainer,
                                     @NonNull final ConstraintLayout badgeContainer,
                                     @NonNull final ConstraintLayout infoContainer,
                                     @NonNull final ConstraintLayout footerContainer,
                                     @NonNull final AppCompatImageView iconLeft,
                                     @NonNull final AppCompatImageView iconRight,
                                     @NonNull final CircleImageView avatar,
                                     @NonNull final CircleImageView secondAvatar,
                                     @NonNull final LinearLayout statsLayout,
                                     @NonNull final LinearProgressIndicator progressIndicator,
                                     @NonNull final RecyclerView recyclerView,
                                     @NonNull final TextView nameText,
                                     @NonNull final TextView usernameText,
                                     @NonNull final TextView phoneText,
                                     @NonNull final TextView addressText,
                                     @NonNull final TextView birthdateText,
                                     @NonNull final TextView genderText,
                                     @NonNull final TextView levelText,
                                     @NonNull final TextView pointsText,
                                     @NonNull final TextView rankText,
                                     @NonNull final TextView statusText,
                                     @NonNull final TextView dateText,
                                     @NonNull final TextView codeText,
                                     @NonNull final TextView hintText,
                                     @NonNull final View divider1,
                                     @NonNull final View divider2,
                                     @NonNull final View divider3,
                                     @NonNull final View divider4,
                                     @NonNull final WebView webView) {
        super(bindingComponent,
                root,
                localFieldCount);
        this.profileContainer = profileContainer;
        this.statsContainer = statsContainer;
        this.badgeContainer = badgeContainer;
        this.infoContainer = infoContainer;
        this.footerContainer = footerContainer;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.avatar = avatar;
        this.secondAvatar = secondAvatar;
        this.statsLayout = statsLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.usernameText = usernameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.birthdateText = birthdateText;
        this.genderText = genderText;
        this.levelText = levelText;
        this.pointsText = pointsText;
        this.rankText = rankText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.codeText = codeText;
        this.hintText = hintText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.webView = webView;
    }

    @Nullable
    public Style getStyle() {
        return this.style;
    }

    /**
     * Abstract here; this class keeps only the field and its getter.
     */
    public abstract void setStyle(@Nullable final Style style);

    @NonNull
    public static ProfileOverviewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component, which may be null.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated with no parent and is not attached, so its root's layout parameters
     * are not resolved against a container and the caller must add the root itself; the cast fails
     * with ClassCastException if the layout yields another binding type.
     */
    @Deprecated
    @NonNull
    public static ProfileOverviewBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
                                                             @Nullable final Object bindingComponent) {
        return (ProfileOverviewBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                pl.selvario.mylbpro.R.layout.fragment_profile_overview,
                null,
                false,
                bindingComponent);
    }
}
