/*
 * Connects the country code picker layout's views to a data binding. The constructor maps the
 * inflated tree into a three-slot array, passes the list view and the search field to the
 * superclass, and schedules a first binding pass. A change to the Style in observed slot 0 only
 * sets a dirty bit. executeBindings clears the bits without touching any view, so no bound
 * expression updates these views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public class CountryCodePickerBinding extends CountryPickerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the ids of the two views found by id lookup to their slots in the bindings array; slot
     * 0 holds the root, found by its layout tag.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.country_code_picker_search, 1);
        VIEW_IDS.put(R.id.country_code_picker_listview, 2);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any pass
     * runs.
     */
    private long dirtyFlags = -1L;

    public CountryCodePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CountryCodePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 1
                , (ListView) bindings[2]
                , (AppCompatEditText) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root to mark it as a bound view, once mapBindings
        // has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and asks for a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((Style) object, fieldId);
        }
        return false;
    }

    private boolean onStyleChanged(Style style, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object; a change to a single
        // property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
