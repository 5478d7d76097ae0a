/*
 * Inflates the work-history screen and exposes its views plus a bindable style with a getter and
 * an abstract setter. The views are a ConstraintLayout container, a RecyclerView, title and
 * subtitle texts, two buttons and a constraint Barrier. Callers create it with inflate, attach the
 * detached root themselves and drive the list through recyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class WorkHistoryFragmentBinding extends ViewDataBinding {

    @Bindable
    protected Style style;

    /**
     * A ConstraintLayout Barrier draws nothing; its position follows the outermost edge of the
     * views it references.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * All seven fields are final and assigned only here, in parameter order.
     */
    protected WorkHistoryFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , AppCompatButton primaryButton
        , AppCompatButton secondaryButton
        , ConstraintLayout container
        , RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setStyle(@Nullable Style style);
    /**
     * Returns the last stored style, or null before setStyle is called.
     */
    @Nullable
    public Style getStyle() {
        return style;
    }

    @NonNull
    public static WorkHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component registered with DataBindingUtil, which is null when
        // none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with a null parent and attachToParent false, so the returned root is detached
        // and must be added by the caller.
        return (WorkHistoryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_history, null, false, bindingComponent);
    }


}
