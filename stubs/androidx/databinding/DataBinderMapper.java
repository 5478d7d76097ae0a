/*
 * Stand-in for the AndroidX data binding runtime (not served by any registry): DataBinderMapper,
 * the lookup from a layout id (or root tag "layout/<name>_0") to the layout's binding class.
 * The project's com.ralderel.DataBinderMapperImpl implements it.
 */
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    /** BR id to name; the project's mapper has no BR table, so the base answers null. */
    public String convertBrIdToString(int id) {
        return null;
    }

    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
