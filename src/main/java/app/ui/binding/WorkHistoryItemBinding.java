/*
 * Abstract binding holder for one work-history row. It holds a ConstraintLayout root with two
 * inner ConstraintLayouts, five text views and a divider, plus a Style variable. The static
 * inflate methods build it from item_work_history with a parent chosen by the caller. A subclass
 * applies the style through setStyle, which getStyle reads back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class WorkHistoryItemBinding extends ViewDataBinding {

    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ConstraintLayout layout1;
    @Nullable
    public final ConstraintLayout layout2;
    @Nullable
    public final AppCompatTextView textView1;
    @Nullable
    public final AppCompatTextView textView2;
    @Nullable
    public final AppCompatTextView textView3;
    @Nullable
    public final AppCompatTextView textView4;
    @Nullable
    public final AppCompatTextView textView5;
    @Nullable
    public final View divider;
    // variables
    @Nullable
    protected Style mStyle;

    /**
     * Assigns the nine views in parameter order, so neighbours of the same type must not be
     * swapped.
     */
    protected WorkHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ConstraintLayout layout1
            , ConstraintLayout layout2
            , AppCompatTextView textView1
            , AppCompatTextView textView2
            , AppCompatTextView textView3
            , AppCompatTextView textView4
            , AppCompatTextView textView5
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.divider = divider;
    }
    /**
     * Uses DataBindingUtil's default component, which is null unless one has been set.
     */
    @NonNull
    public static WorkHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorkHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the parent supplies layout parameters but the view
        // is not added. With attachToRoot true, the view is added to root. The cast requires the
        // layout's binding to be a WorkHistoryItemBinding.
        return (WorkHistoryItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.item_work_history, root, attachToRoot, component);
    }

    /**
     * Returns null until a subclass stores a style.
     */
    @Nullable
    public Style getStyle() {
        return mStyle;
    }

    public abstract void setStyle(@Nullable Style Style);
}
