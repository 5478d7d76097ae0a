package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.model.Style;

/**
 * Exposes a single RecyclerView and a Style variable. The Style is set through the abstract
 * setStyle and read back by getStyle from the protected field, which this class never assigns.
 */
public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected Style style;

    protected RecyclerBinding2(Object _bindingComponent,View _root,int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);;
        this.recyclerView = recyclerView;;
    }

    public abstract void setStyle(Style style);

    public Style getStyle() {
        return style;
    }
}
