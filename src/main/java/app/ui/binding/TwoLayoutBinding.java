/*
 * Data-binding holder for a layout with a top and a bottom ConstraintLayout. It has no inflate
 * method or Style slot, so a subclass supplies both layouts through the constructor.
 */
package app.ui.binding;

import android.view.View;

public abstract class TwoLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

    protected TwoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }
}
