package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds references to two ConstraintLayouts, two image views and two text views, and declares no
 * bound variables. Nothing here writes values into the views, so callers set them directly through
 * the public fields.
 */
public abstract class CardPairBinding extends ViewDataBinding {
    public final ConstraintLayout layout1;

    public final ConstraintLayout layout2;

    public final AppCompatImageView imageView1;

    public final AppCompatImageView imageView2;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    /**
     * Passes the root and local field count to ViewDataBinding, then stores each view reference
     * once. The fields are final after that.
     */
    protected CardPairBinding(Object _bindingComponent,View _root,int _localFieldCount,
        ConstraintLayout layout1,ConstraintLayout layout2,AppCompatImageView imageView1,
        AppCompatImageView imageView2,AppCompatTextView textView1,AppCompatTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);;
        this.layout1 = layout1;;
        this.layout2 = layout2;;
        this.imageView1 = imageView1;;
        this.imageView2 = imageView2;;
        this.textView1 = textView1;;
        this.textView2 = textView2;;
    }
}
