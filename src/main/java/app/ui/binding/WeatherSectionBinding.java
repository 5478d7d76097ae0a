/*
 * Finds the views of a weather section by id and holds them in final fields, with no observers or
 * variables. inflate builds the layout and passes its root to bind. bind looks up each required
 * child in a fixed order and throws if any is missing, naming that view's resource. The root must
 * be a ConstraintLayout and is exposed both through getRoot and as rootFrame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.selvario.mylbpro.R;
import androidx.viewbinding.ViewBindings;

public final class WeatherSectionBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout rootFrame;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivTempMax;

    @NonNull
    public final AppCompatImageView ivTempMin;

    @NonNull
    public final AppCompatImageView ivWeatherIcon;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTempMax;

    @NonNull
    public final TextView tvTempMin;

    @NonNull
    public final TextView tvTempPerceptible;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private WeatherSectionBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout rootFrame, @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivTempMax, @NonNull AppCompatImageView ivTempMin, @NonNull AppCompatImageView ivWeatherIcon, @NonNull TextView tvDescription, @NonNull TextView tvTemp, @NonNull TextView tvTempMax, @NonNull TextView tvTempMin, @NonNull TextView tvTempPerceptible) {
        this.rootLayout = rootLayout;
        this.clContainer = clContainer;
        this.rootFrame = rootFrame;
        this.ivBackground = ivBackground;
        this.ivTempMax = ivTempMax;
        this.ivTempMin = ivTempMin;
        this.ivWeatherIcon = ivWeatherIcon;
        this.tvDescription = tvDescription;
        this.tvTemp = tvTemp;
        this.tvTempMax = tvTempMax;
        this.tvTempMin = tvTempMin;
        this.tvTempPerceptible = tvTempPerceptible;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static WeatherSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeatherSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root itself,
        // then adds it to parent if asked. attachToParent true needs a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.weather_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherSectionBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up. If a lookup fails, it still names the missing
        // view when the nesting falls through to the throw.
        int id = R.id.clContainer;
        ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        // Each lookup returns null when the view is absent. The checks nest, so the first null
        // skips every later lookup.
        if (clContainer != null) {
            // A root that is not a ConstraintLayout throws ClassCastException here instead of the
            // missing-view error.
            ConstraintLayout rootFrame = (ConstraintLayout) rootView;
            id = R.id.ivBackground;
            AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground != null) {
                id = R.id.ivTempMax;
                AppCompatImageView ivTempMax = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivTempMax != null) {
                    id = R.id.ivTempMin;
                    AppCompatImageView ivTempMin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivTempMin != null) {
                        id = R.id.ivWeatherIcon;
                        AppCompatImageView ivWeatherIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivWeatherIcon != null) {
                            id = R.id.tvDescription;
                            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvDescription != null) {
                                id = R.id.tvTemp;
                                TextView tvTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTemp != null) {
                                    id = R.id.tvTempMax;
                                    TextView tvTempMax = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTempMax != null) {
                                        id = R.id.tvTempMin;
                                        TextView tvTempMin = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvTempMin != null) {
                                            id = R.id.tvTempPerceptible;
                                            TextView tvTempPerceptible = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTempPerceptible != null) {
                                                // The root is passed twice: as rootLayout for
                                                // getRoot, and as rootFrame.
                                                return new WeatherSectionBinding(rootFrame, clContainer, rootFrame, ivBackground, ivTempMax, ivTempMin, ivWeatherIcon, tvDescription, tvTemp, tvTempMax, tvTempMin, tvTempPerceptible);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivTempMin is absent, id still equals R.id.ivTempMin, so the message ends
        // with that id's full resource name. getResourceName throws its own exception if the
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
