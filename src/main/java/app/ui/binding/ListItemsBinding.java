/*
 * Abstract binding holder for a list-item layout with three LinearLayouts and five text views,
 * plus a Style variable. No setter or getter is declared for that style, so only subclasses can
 * reach mStyle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

public abstract class ListItemsBinding extends ViewDataBinding {

    @Nullable
    public final LinearLayout layout1;
    @Nullable
    public final LinearLayout layout2;
    @Nullable
    public final LinearLayout layout3;
    @Nullable
    public final TextView textView1;
    @Nullable
    public final TextView textView2;
    @Nullable
    public final TextView textView3;
    @Nullable
    public final TextView textView4;
    @Nullable
    public final TextView textView5;
    // variables
    @Nullable
    protected Style mStyle;

    protected ListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layout1
            , LinearLayout layout2
            , LinearLayout layout3
            , TextView textView1
            , TextView textView2
            , TextView textView3
            , TextView textView4
            , TextView textView5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
}
