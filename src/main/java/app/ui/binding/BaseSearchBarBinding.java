/*
 * Abstract view holder for a search bar layout. It exposes the text input, its linear container
 * and the outer relative layout as public final fields that a subclass fills in through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSearchBarBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final LinearLayout container;
    public final RelativeLayout searchContainer;

    protected BaseSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   EditText searchInput, LinearLayout container, RelativeLayout searchContainer) {
        // The three views are stored exactly as passed, with no null checks, so a subclass must
        // supply the views that match the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.container = container;
        this.searchContainer = searchContainer;
    }
}
