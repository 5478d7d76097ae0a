/*
 * Abstract data-binding base that exposes a constraint-layout root and four text views as public
 * final fields, so subclasses and callers reach the views directly without lookups.
 */
package app.ui.binding;

import android.view.View;

public abstract class ConstraintTextBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
    public final android.widget.TextView textThird;
    public final android.widget.TextView textFourth;

    /**
     * Stores each view the concrete binding passes in, after the superclass constructor runs; the
     * caller decides which inflated view lands in which field, so swapping two TextView arguments
     * silently swaps those fields.
     */
    protected ConstraintTextBinding(Object bindingComponent, View rootView, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
        , android.widget.TextView textFourth
    ) {
        super( bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }
}
