/*
 * Wraps the note item layout. The static inflate methods build the view hierarchy from
 * R.layout.item_lead_note and return its binding. The binding's public fields expose the note
 * container, text and divider, and the style is read through getStyle and written through the
 * abstract setStyle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class LeadNoteItemBinding extends ViewDataBinding {

    public final ConstraintLayout noteContainer;
    public final AppCompatTextView noteText;
    public final View noteDivider;
    protected Style style;

    protected LeadNoteItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout noteContainer,
                                  AppCompatTextView noteText,
                                  View noteDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noteContainer = noteContainer;
        this.noteText = noteText;
        this.noteDivider = noteDivider;
    }

    /**
     * Uses the library's default binding component; a layout that needs a custom component must go
     * through inflateWithComponent instead.
     */
    public static LeadNoteItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeadNoteItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated root is added to viewGroup. The result is cast to
        // this type, so the layout must be one generated for this binding class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_lead_note, viewGroup, attachToRoot, bindingComponent);
    }

    /**
     * Returns whatever a subclass's setStyle last stored in the protected field, or null before
     * any call.
     */
    public Style getStyle() {
        return this.style;
    }

    public abstract void setStyle(Style style);

}
