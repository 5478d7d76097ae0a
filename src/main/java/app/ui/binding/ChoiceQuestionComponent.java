package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

/**
 * Abstract base of ItemImageBinding: the root ConstraintLayout and its image (id ivItem), plus
 * the style variable ItemImageBinding stores.
 */
public abstract class ChoiceQuestionComponent extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivItem;

    protected Style style;

    protected ChoiceQuestionComponent(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, AppCompatImageView ivItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivItem = ivItem;
    }

    public abstract void setStyle(Style style);
}
