/*
 * Wraps the survey screen's view hierarchy in one object that holds a typed, non-null reference to
 * each view it exposes. Either inflate method builds the hierarchy from R.layout.fragment_survey
 * and hands its root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. If any lookup comes back null, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.ralderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralderel.R;

public final class FragmentSurveyBinding implements ViewBinding {

    /**
     * Not a separate child: bind fills it by casting the root view itself, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clSurveyBg;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivEnd;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final LinearLayout llSurvey;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollSurvey;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPage;

    @NonNull
    public final TextView tvPageNo;

    @NonNull
    public final TextView tvSurveyTitle;

    /**
     * Private so that instances only come from bind, after every looked-up view has been found
     * non-null.
     */
    private FragmentSurveyBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clSurveyBg, @NonNull AppCompatImageView ivBack,
                                  @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView ivNext,
                                  @NonNull LinearLayout llSurvey, @NonNull ProgressBar progressBar,
                                  @NonNull NestedScrollView scrollSurvey, @NonNull TextView tvBack,
                                  @NonNull TextView tvEnd, @NonNull TextView tvNext, @NonNull TextView tvPage,
                                  @NonNull TextView tvPageNo, @NonNull TextView tvSurveyTitle) {
        this.rootView = rootView;
        this.clSurveyBg = clSurveyBg;
        this.ivBack = ivBack;
        this.ivEnd = ivEnd;
        this.ivNext = ivNext;
        this.llSurvey = llSurvey;
        this.progressBar = progressBar;
        this.scrollSurvey = scrollSurvey;
        this.tvBack = tvBack;
        this.tvEnd = tvEnd;
        this.tvNext = tvNext;
        this.tvPage = tvPage;
        this.tvPageNo = tvPageNo;
        this.tvSurveyTitle = tvSurveyTitle;
    }

    /**
     * Root of the bound hierarchy, held apart from the child fields and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflater returns the layout's own root
        // rather than the parent; attaching, when asked, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_survey, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurveyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Labelled block: a failed lookup breaks to the code after it, skipping the return and
        // reaching the throw.
        missingId: {
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout clSurveyBg = (ConstraintLayout) rootView;

            id = pl.selvario.mylbpro.R.id.ivBack;
            // The first null result ends the sequence, so views later in the order are not looked
            // up at all.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.ivEnd;
            AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.ivNext;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.llSurvey;
            LinearLayout llSurvey = ViewBindings.findChildViewById(rootView, id);
            if (llSurvey == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.scrollSurvey;
            NestedScrollView scrollSurvey = ViewBindings.findChildViewById(rootView, id);
            if (scrollSurvey == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.tvEnd;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.tvPage;
            TextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.tvPageNo;
            TextView tvPageNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPageNo == null) {
                break missingId;
            }

            id = pl.selvario.mylbpro.R.id.tvSurveyTitle;
            TextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSurveyTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so every constructor argument is
            // non-null.
            return new FragmentSurveyBinding((ConstraintLayout) rootView, clSurveyBg, ivBack, ivEnd,
                    ivNext, llSurvey, progressBar, scrollSurvey, tvBack, tvEnd, tvNext, tvPage,
                    tvPageNo, tvSurveyTitle);
        }
        // Turns the numeric id into its full resource name; for example, if tvPageNo is absent the
        // message ends with a name of the form package:id/tvPageNo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
