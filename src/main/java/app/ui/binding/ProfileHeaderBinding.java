/*
 * Binds a profile header layout by looking up each child under an already inflated root, without
 * the data binding library: a centre guideline, a full name, and points and vouchers with their
 * values. bind checks the children one by one and either returns a fully populated binding or
 * throws naming the first id it could not find, so a caller never gets a binding holding a null
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import pl.selvario.mylbpro.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding {
    public final ConstraintLayout contentLayout;
    public final Guideline guideline;
    /**
     * rootLayout and contentLayout end up as the same ConstraintLayout object, because bind passes
     * the root view for both.
     */
    private final ConstraintLayout rootLayout;
    public final TextView fullNameText, pointsText, pointsContentText, vouchersText, vouchersContentText;

    private ProfileHeaderBinding(ConstraintLayout root, ConstraintLayout contentLayout, Guideline guideline, TextView fullNameText, TextView pointsText, TextView pointsContentText, TextView vouchersText, TextView vouchersContentText) {
        this.rootLayout = root;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.fullNameText = fullNameText;
        this.pointsText = pointsText;
        this.pointsContentText = pointsContentText;
        this.vouchersText = vouchersText;
        this.vouchersContentText = vouchersContentText;
    }

    /**
     * The view must itself be the ConstraintLayout root; any other view type fails the cast with a
     * ClassCastException before any lookup. Example: if tvPoints is absent, the chain passes
     * glCenter and tvFullName, stops with id still equal to R.id.tvPoints, and the message names
     * that resource.
     */
    public static ProfileHeaderBinding bind(View view) {
        ConstraintLayout root = (ConstraintLayout) view;
        // Each lookup records its id so a missing view can be reported by name.
        int id = R.id.glCenter;
        Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (centerGuideline != null) {
            id = R.id.tvFullName;
            TextView fullName = (TextView) ViewBindings.findChildViewById(view, id);
            if (fullName != null) {
                id = R.id.tvPoints;
                TextView points = (TextView) ViewBindings.findChildViewById(view, id);
                if (points != null) {
                    id = R.id.tvPointsContent;
                    TextView pointsContent = (TextView) ViewBindings.findChildViewById(view, id);
                    if (pointsContent != null) {
                        id = R.id.tvVouchers;
                        TextView vouchers = (TextView) ViewBindings.findChildViewById(view, id);
                        if (vouchers != null) {
                            id = R.id.tvVouchersContent;
                            TextView vouchersContent = (TextView) ViewBindings.findChildViewById(view, id);
                            if (vouchersContent != null) {
                                return new ProfileHeaderBinding(root, root, centerGuideline, fullName, points, pointsContent, vouchers, vouchersContent);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into a
        // readable package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here rather than returning null means callers of bind never need a null check
        // on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
