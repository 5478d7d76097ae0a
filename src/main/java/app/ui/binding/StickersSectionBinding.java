/*
 * Holds typed references to the views of the stickers section layout. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each required child by id and builds
 * the holder only if all eight are found; otherwise it throws with the missing view's resource
 * name. The instance's final fields are set once in the constructor and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import pl.selvario.mylbpro.R;

public final class StickersSectionBinding {

    private final ConstraintLayout rootView;
    public final ConstraintLayout clMain;
    public final ConstraintLayout clProgress;
    public final ConstraintLayout clStickers;
    public final LottieAnimationView lavBgAnimation;
    public final LottieAnimationView lavSticker;
    public final CircularProgressIndicator progressBarSticker;
    public final TextView tvDescription;
    public final TextView tvTitle;

    private StickersSectionBinding(ConstraintLayout rootView,
            ConstraintLayout clMain, ConstraintLayout clProgress,
            ConstraintLayout clStickers, LottieAnimationView lavBgAnimation,
            LottieAnimationView lavSticker,
            CircularProgressIndicator progressBarSticker,
            TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.clProgress = clProgress;
        this.clStickers = clStickers;
        this.lavBgAnimation = lavBgAnimation;
        this.lavSticker = lavSticker;
        this.progressBarSticker = progressBarSticker;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is created without parent layout params and is not
     * attached anywhere.
     */
    public static StickersSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StickersSectionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind always receives the stickers root; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.stickers_section, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StickersSectionBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, so a break out of this block leaves id naming the first
        // view not found; the checks run in field order and stop at the first miss.
        missingId: {
            id = R.id.clMain;
            ConstraintLayout clMain = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clMain);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.clProgress;
            ConstraintLayout clProgress = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clProgress);
            if (clProgress == null) {
                break missingId;
            }

            id = R.id.clStickers;
            ConstraintLayout clStickers = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clStickers);
            if (clStickers == null) {
                break missingId;
            }

            id = R.id.lavBgAnimation;
            LottieAnimationView lavBgAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lavBgAnimation);
            if (lavBgAnimation == null) {
                break missingId;
            }

            id = R.id.lavSticker;
            LottieAnimationView lavSticker = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lavSticker);
            if (lavSticker == null) {
                break missingId;
            }

            id = R.id.progressBarSticker;
            CircularProgressIndicator progressBarSticker = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    R.id.progressBarSticker);
            if (progressBarSticker == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvDescription);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so binding a root of another type throws
            // ClassCastException.
            return new StickersSectionBinding((ConstraintLayout) rootView, clMain, clProgress,
                    clStickers, lavBgAnimation, lavSticker, progressBarSticker, tvDescription,
                    tvTitle);
        }
        // Turns the numeric id into its resource name for the message; for example, if only
        // tvTitle is absent, the message names the tvTitle resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
