package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;
import com.rishabhharit.roundedimageview.RoundedImageView;

/**
 * Holds the views of a home screen, with three bound variables: a Style, a brand id and a category
 * id. The views are ConstraintLayouts, a Barrier, a linear layout, four RecyclerViews, a
 * NestedScrollView, a rounded image, several images and labels. Each variable is set through an
 * abstract setter that a concrete subclass implements. Only the Style has a getter here.
 */
public abstract class HomeBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier takes its position from the views it references, so changing
     * those views at runtime moves it too.
     */
    public final Barrier barrier;

    public final ConstraintLayout constraintLayout1;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayout3;

    public final LinearLayout linearLayout;

    public final ConstraintLayout constraintLayout4;

    public final ConstraintLayout constraintLayout5;

    /**
     * This RoundedImageView comes from the rishabhharit library, a different class from the
     * makeramen RoundedImageView cast in the brand row binding, so the two are not
     * interchangeable.
     */
    public final RoundedImageView roundedImageView;

    public final AppCompatImageView imageView1;

    public final AppCompatImageView imageView2;

    public final AppCompatImageView imageView3;

    public final AppCompatImageView imageView4;

    public final AppCompatImageView imageView5;

    /**
     * This class assigns no adapter or layout manager to any of the four RecyclerViews; callers
     * set each one.
     */
    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final RecyclerView recyclerView3;

    public final RecyclerView recyclerView4;

    public final NestedScrollView scrollView;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    protected Style style;

    /**
     * Boxed Integers, so a null id can be held. No getter exists for brandId or categoryId here.
     */
    protected Integer brandId;

    protected Integer categoryId;

    /**
     * Stores each view reference after the ViewDataBinding constructor has run with the given
     * component, root and local field count.
     */
    protected HomeBinding(Object _bindingComponent,View _root,int _localFieldCount,
        Barrier barrier,ConstraintLayout constraintLayout1,ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,LinearLayout linearLayout,ConstraintLayout constraintLayout4,
        ConstraintLayout constraintLayout5,RoundedImageView roundedImageView,
        AppCompatImageView imageView1,AppCompatImageView imageView2,AppCompatImageView imageView3,
        AppCompatImageView imageView4,AppCompatImageView imageView5,RecyclerView recyclerView1,
        RecyclerView recyclerView2,RecyclerView recyclerView3,RecyclerView recyclerView4,
        NestedScrollView scrollView,TextView textView1,TextView textView2,TextView textView3,
        TextView textView4,TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);;
        this.barrier = barrier;;
        this.constraintLayout1 = constraintLayout1;;
        this.constraintLayout2 = constraintLayout2;;
        this.constraintLayout3 = constraintLayout3;;
        this.linearLayout = linearLayout;;
        this.constraintLayout4 = constraintLayout4;;
        this.constraintLayout5 = constraintLayout5;;
        this.roundedImageView = roundedImageView;;
        this.imageView1 = imageView1;;
        this.imageView2 = imageView2;;
        this.imageView3 = imageView3;;
        this.imageView4 = imageView4;;
        this.imageView5 = imageView5;;
        this.recyclerView1 = recyclerView1;;
        this.recyclerView2 = recyclerView2;;
        this.recyclerView3 = recyclerView3;;
        this.recyclerView4 = recyclerView4;;
        this.scrollView = scrollView;;
        this.textView1 = textView1;;
        this.textView2 = textView2;;
        this.textView3 = textView3;;
        this.textView4 = textView4;;
        this.textView5 = textView5;;
    }

    public abstract void setStyle(Style style);
    /**
     * Both id setters are left to the concrete subclass, which decides what a null id does to the
     * views.
     */
    public abstract void setBrandId(Integer brandId);
    public abstract void setCategoryId(Integer categoryId);

    /**
     * Returns the stored field without touching dirty state.
     */
    public Style getStyle() {
        return style;
    }
}
