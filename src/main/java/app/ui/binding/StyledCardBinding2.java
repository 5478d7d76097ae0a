/*
 * Abstract binding holder for a card layout with a root ConstraintLayout, two images, a
 * LinearLayout and four TextViews. It also has a protected Style field whose setter the concrete
 * subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class StyledCardBinding2 extends ViewDataBinding {
    public final AppCompatImageView imageA;
    public final TextView textC;
    public final AppCompatImageView imageB;
    public final LinearLayout listLayout;
    public final TextView textB;
    public final TextView textD;
    public final TextView textA;
    public final ConstraintLayout rootLayout;
    protected Style style;

    /**
     * Views are passed positionally. The two images become imageA and imageB, and the four
     * TextViews become textA through textD in argument order, which differs from the field
     * declaration order.
     */
    protected StyledCardBinding2(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.imageA = appCompatImageView;
        this.imageB = appCompatImageView2;
        this.listLayout = linearLayout;
        this.textA = textView;
        this.textB = textView2;
        this.textC = textView3;
        this.textD = textView4;
    }

    public abstract void setStyle(Style style);
}
