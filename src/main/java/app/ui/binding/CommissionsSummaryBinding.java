/*
 * Holds typed references to the views of a commissions summary layout and builds them from an
 * already inflated root view. bind looks up each required child by id in a fixed order. The first
 * lookup that returns null leaves a labeled block and ends in a NullPointerException naming that
 * id's resource, so no instance ever holds a null view. The root view is cast to ConstraintLayout
 * and stored twice, as the private rootLayout and the public contentRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import pl.selvario.mylbpro.R;

/**
 * Every field is final and set once by the private constructor, so an instance does not change
 * after bind returns.
 */
public final class CommissionsSummaryBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final ConstraintLayout clContentDue;

    @NonNull
    public final ConstraintLayout clContentPotential;

    @NonNull
    public final CardView cvTotal;

    @NonNull
    public final Guideline glCenter;

    /**
     * The same view as contentRoot, kept private.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvBillingPeriod;

    @NonNull
    public final AppCompatTextView tvBillingPeriodTitle;

    @NonNull
    public final AppCompatTextView tvDue;

    @NonNull
    public final AppCompatTextView tvDueValue;

    @NonNull
    public final AppCompatTextView tvPotential;

    @NonNull
    public final AppCompatTextView tvPotentialValue;

    @NonNull
    public final AppCompatTextView tvQuarter;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotal;

    @NonNull
    public final AppCompatTextView tvTotalValue;

    @NonNull
    public final AppCompatTextView tvYourCommissions;

    /**
     * Typed as a plain View, so bind does not cast the separator and accepts a view of any class
     * with this id.
     */
    @NonNull
    public final View vSeparator;

    /**
     * Private, so bind is the only way to create an instance. The argument order in bind must
     * match this parameter list exactly: many parameters share a type, so a swap would still
     * compile but wire the wrong view. Parameter names differ from field names, for example
     * dueTitle is stored in tvDue and commissionsText in tvYourCommissions.
     */
    private CommissionsSummaryBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull Barrier barrier,
                                      @NonNull ConstraintLayout contentRoot,
                                      @NonNull ConstraintLayout contentDue,
                                      @NonNull ConstraintLayout contentPotential,
                                      @NonNull CardView totalCard,
                                      @NonNull Guideline centerGuideline,
                                      @NonNull AppCompatTextView billingPeriodText,
                                      @NonNull AppCompatTextView billingPeriodTitle,
                                      @NonNull AppCompatTextView dueTitle,
                                      @NonNull AppCompatTextView dueValue,
                                      @NonNull AppCompatTextView potentialTitle,
                                      @NonNull AppCompatTextView potentialValue,
                                      @NonNull AppCompatTextView quarterText,
                                      @NonNull AppCompatTextView titleText,
                                      @NonNull AppCompatTextView totalTitle,
                                      @NonNull AppCompatTextView totalValue,
                                      @NonNull AppCompatTextView commissionsText,
                                      @NonNull View separator) {
        // No null checks here; the @NonNull annotations hold because bind checks each lookup
        // before calling.
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.contentRoot = contentRoot;
        this.clContentDue = contentDue;
        this.clContentPotential = contentPotential;
        this.cvTotal = totalCard;
        this.glCenter = centerGuideline;
        this.tvBillingPeriod = billingPeriodText;
        this.tvBillingPeriodTitle = billingPeriodTitle;
        this.tvDue = dueTitle;
        this.tvDueValue = dueValue;
        this.tvPotential = potentialTitle;
        this.tvPotentialValue = potentialValue;
        this.tvQuarter = quarterText;
        this.tvTitle = titleText;
        this.tvTotal = totalTitle;
        this.tvTotalValue = totalValue;
        this.tvYourCommissions = commissionsText;
        this.vSeparator = separator;
    }

    @NonNull
    public static CommissionsSummaryBinding bind(@NonNull View view) {
        // Always holds the id of the latest lookup, so after a break the code below the block can
        // name the view that was not found.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and reaching the throw
        // below.
        missingId: {
            id = R.id.barrier;
            // A view found with this id but of another class fails the cast with
            // ClassCastException rather than the NullPointerException below.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier == null) {
                break missingId;
            }

            // The root is cast only after the barrier lookup succeeds, so a missing barrier is
            // reported before a root of the wrong type; a root that is not a ConstraintLayout
            // throws ClassCastException.
            ConstraintLayout rootView = (ConstraintLayout) view;

            // Lookups run in a fixed sequence, so when several views are missing only the first
            // one in this sequence is reported.
            id = R.id.clContentDue;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.clContentPotential;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.cvTotal;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.glCenter;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tvBillingPeriod;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.tvBillingPeriodTitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView2 == null) {
                break missingId;
            }

            id = R.id.tvDue;
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView3 == null) {
                break missingId;
            }

            id = R.id.tvDueValue;
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView4 == null) {
                break missingId;
            }

            id = R.id.tvPotential;
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView5 == null) {
                break missingId;
            }

            id = R.id.tvPotentialValue;
            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView6 == null) {
                break missingId;
            }

            id = R.id.tvQuarter;
            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView7 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView8 == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView9 == null) {
                break missingId;
            }

            id = R.id.tvTotalValue;
            AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView10 == null) {
                break missingId;
            }

            id = R.id.tvYourCommissions;
            AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView11 == null) {
                break missingId;
            }

            id = R.id.vSeparator;
            View sep = ViewBindings.findChildViewById(view, id);
            if (sep == null) {
                break missingId;
            }

            // rootView fills both the rootLayout and contentRoot parameters.
            return new CommissionsSummaryBinding(rootView, barrier, rootView, constraintLayout, constraintLayout2, cardView, guideline, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, sep);
        }
        // getResourceName gives the full resource name of the missing id in package:type/entry
        // form, for example ending in id/tvDue when the due title is absent.
        String resourceName = view.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no throws clause, and a layout lacking any
        // listed id fails at bind time rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
